package com.selraria.postutme.ui.test_session;

/** Maps SessionState ordinals to switch case labels. */
public final class SessionStateSwitchMap
{
    /**
     * Indexed by ordinal, so the table must be sized from values() and rebuilt if SessionState
     * constants are added or reordered.
     */
    public static final int[] CASE_BY_ORDINAL = new int[SessionState.values().length];

    static
    {
        // Only IN_PROGRESS and OFF get labels; ON_PAUSED stays 0, which falls to the default
        // branch of any switch using this table.
        CASE_BY_ORDINAL[SessionState.IN_PROGRESS.ordinal()] = 1;
        CASE_BY_ORDINAL[SessionState.OFF.ordinal()] = 2;
    }
}
