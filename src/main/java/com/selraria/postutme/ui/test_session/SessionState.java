/*
 * Ordinals follow declaration order: OFF 0, IN_PROGRESS 1, ON_PAUSED 2.
 */
package com.selraria.postutme.ui.test_session;

public enum SessionState
{
    OFF,
    IN_PROGRESS,
    ON_PAUSED
}
