package com.selraria.postutme.ui.test_session;

import android.view.View;

/**
 * Click listener that forwards a press to the owning handler's session; it keeps no state of its
 * own.
 */
final class SessionClickListener implements View.OnClickListener
{
    final SubmitDialogHandler owner;

    SessionClickListener(SubmitDialogHandler handler)
    {
        this.owner = handler;
    }

    @Override public final void onClick(View view)
    {
        // Resolves owner.parent.session on each click rather than at construction, so it sees
        // whatever session the parent holds when the click happens.
        TestSession.requestSubmit(owner.parent.session);
    }
}
