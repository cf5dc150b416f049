/*
 * Holds static lookup data for subjects and builds store links for sharing. A single, eagerly
 * created INSTANCE exposes two maps filled once in the static initializer: subject name to numeric
 * id, and subject name to drawable icon resource. Both maps use the same lowercase keys, so a name
 * found in one is found in the other.
 */
package com.selraria.postutme.share;

import com.brimatel.postutmeoau.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ShareLinkProvider {
    public static final ShareLinkProvider INSTANCE;
    private static final HashMap<String, Integer> subjectIds;
    private static final HashMap<String, Integer> subjectIcons;

    private ShareLinkProvider() {
    }

    public final String getPlayStoreLink(String packageName){
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        // Appends the package name verbatim with no encoding, so it must already be a valid
        // package identifier.
        return "http://play.google.com/store/apps/details?id=" + packageName;

    }

    /**
     * Returns the shared map itself, so any change a caller makes is visible to every other
     * caller.
     */
    public final HashMap<String, Integer> getSubjectIcons() {
        return subjectIcons;
    }

    public final HashMap<String, Integer> getSubjectIds() {
        return subjectIds;
    }

    static {
        INSTANCE = new ShareLinkProvider();
        HashMap<String, Integer> ids = new HashMap();
        // Keys are lowercase and HashMap lookups are case-sensitive, so a lookup with other
        // casing, such as Mathematics, returns null.
        ids.put("mathematics", Integer.valueOf(1));
        ids.put("english", Integer.valueOf(2));
        ids.put("biology", Integer.valueOf(3));
        ids.put("physics", Integer.valueOf(4));
        ids.put("chemistry", Integer.valueOf(5));
        ids.put("economics", Integer.valueOf(6));
        ids.put("agriculture", Integer.valueOf(7));
        ids.put("geography", Integer.valueOf(8));
        ids.put("crk", Integer.valueOf(9));
        ids.put("government", Integer.valueOf(10));
        ids.put("history", Integer.valueOf(11));
        ids.put("commerce", Integer.valueOf(12));
        ids.put("account", Integer.valueOf(13));
        ids.put("literature", Integer.valueOf(14));
        // Ids run from 1 to 18 with no entry for 15, so callers must not assume that ids are
        // contiguous or equal to an index.
        ids.put("general paper", Integer.valueOf(16));
        ids.put("irk", Integer.valueOf(17));
        ids.put("geology", Integer.valueOf(18));
        subjectIds = ids;
        HashMap<String, Integer> icons = new HashMap();
        icons.put("mathematics", Integer.valueOf(R.drawable.mathematics_icon));
        icons.put("english", Integer.valueOf(R.drawable.english_icon));
        icons.put("biology", Integer.valueOf(R.drawable.biology_icon));
        icons.put("physics", Integer.valueOf(R.drawable.physics_icon));
        icons.put("chemistry", Integer.valueOf(R.drawable.chemistry_icon));
        icons.put("economics", Integer.valueOf(R.drawable.economics_icon));
        icons.put("agriculture", Integer.valueOf(R.drawable.agriculture_icon));
        icons.put("geography", Integer.valueOf(R.drawable.geography_icon));
        icons.put("crk", Integer.valueOf(R.drawable.crk_icon));
        icons.put("government", Integer.valueOf(R.drawable.government_icon));
        icons.put("history", Integer.valueOf(R.drawable.history_icon));
        icons.put("commerce", Integer.valueOf(R.drawable.commerce_icon));
        // The key stays account, matching the ids map, although the drawable resource is named
        // accounting_icon.
        icons.put("account", Integer.valueOf(R.drawable.accounting_icon));
        icons.put("literature", Integer.valueOf(R.drawable.literature_icon));
        icons.put("general paper", Integer.valueOf(R.drawable.general_paper_icon));
        icons.put("irk", Integer.valueOf(R.drawable.irk_icon));
        icons.put("geology", Integer.valueOf(R.drawable.geology_icon));
        subjectIcons = icons;
    }
}
