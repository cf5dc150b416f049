/*
 * Binds a fixed list position to a click so that one ClickHandler can serve many views; each click
 * forwards the stored position and the clicked view to the handler.
 */
package com.selraria.postutme.ui.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final int position;
    final ClickHandler clickHandler;
    public ClickListener(ClickHandler clickHandler, int position){
        this.clickHandler = clickHandler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        clickHandler.handleClick(position, v);
    }

    public interface ClickHandler{
        void handleClick(int position, View view);
    }

}
