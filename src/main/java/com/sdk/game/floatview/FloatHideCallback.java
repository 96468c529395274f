/*
 * Reacts to the foreground watcher while the SDK service runs, removing the ball if it was added
 * and otherwise trying to show it.
 */
package com.sdk.game.floatview;

import com.sdk.game.SDKService;

class FloatHideCallback implements ActionCallback {
    final FloatWindow floatWindow;


    FloatHideCallback(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public void onAction() {
        floatWindow.isFirst = false;
        if (SDKService.running) {
            if (floatWindow.isAdded) {
                floatWindow.remove();
            } else {
                // 显示悬浮图标
                floatWindow.showIfReady();
            }
        }
    }
}
