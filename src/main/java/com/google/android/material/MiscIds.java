/*
 * Declares a single named int constant, 2131755008, for callers to use by name.
 */
package com.google.android.material;

public final class MiscIds
{
    public static final int mtrl_badge_content_description = 2131755008;
}
