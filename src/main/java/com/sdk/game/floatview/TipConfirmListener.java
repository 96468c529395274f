/*
 * Answers the hide tip shown when the ball is dropped on the delete area: the confirm button
 * (a view) removes the ball, the cancel button (null) snaps it back to an edge.
 */
package com.sdk.game.floatview;

import android.view.View;

class TipConfirmListener implements View.OnClickListener {
    final FloatTouchListener touchListener;

    TipConfirmListener(FloatTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            touchListener.floatWindow.remove();
        } else {
            touchListener.floatWindow.updatePosition();
        }
    }
}
