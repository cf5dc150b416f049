package com.selraria.postutme.ui.test_session;

/** Maps SessionState ordinals to switch case labels. */
public final class SessionStateSwitchMap
{
    /**
     * Indexed by ordinal, so the table must be sized from values() and rebuilt if SessionState
     * constants are added or reordered.
     */
    public static final int[] $SwitchMap$com$selraria$postutme$ui$test_session$SessionState = new int[SessionState.values().length];

    static
    {
        // Only IN_PROGRESS and OFF get labels; ON_PAUSED stays 0, which falls to the default
        // branch of any switch using this table.
        $SwitchMap$com$selraria$postutme$ui$test_session$SessionState[SessionState.IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$com$selraria$postutme$ui$test_session$SessionState[SessionState.OFF.ordinal()] = 2;
    }
}
