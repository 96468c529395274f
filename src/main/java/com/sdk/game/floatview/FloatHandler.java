/*
 * Runs the delayed collapse of the floating ball. Message 1, posted three seconds after each
 * placement, shifts the ball half its width past the edge it sits on and dims it 1.5 seconds
 * later.
 */
package com.sdk.game.floatview;

import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

class FloatHandler extends Handler {
    final FloatWindow floatWindow;


    FloatHandler(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    /**
     * 处理信息
     */
    @Override
    public void handleMessage(Message msg) {
        //设置状态为完成
        floatWindow.isAnimating = false;
        switch (msg.what) {
            case 1:
                // Ignores the message after remove(), which clears windowManager.
                if (floatWindow.windowManager == null) {
                    return;
                }
                if (floatWindow.isOnLeft) {
                    //缩起
                    if (null != floatWindow.floatLayout) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatWindow.floatImage.getLayoutParams();
                        // A negative margin of half the measured width pushes half the ball off
                        // screen; a 120-px ball gets a left margin of -60.
                        layoutParams.leftMargin = -floatWindow.floatImage.getMeasuredWidth() / 2;
                        floatWindow.floatImage.setLayoutParams(layoutParams);
                    }
                    // The dim step is posted on the image itself, so it runs on the UI thread
                    // after 1.5 s.
                    floatWindow.floatImage.postDelayed(new LeftFadeTask(this), 1500);
                } else {
                    if (null != floatWindow.floatLayout) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatWindow.floatImage.getLayoutParams();
                        layoutParams.rightMargin = -floatWindow.floatImage.getMeasuredWidth() / 2;
                        floatWindow.floatImage.setLayoutParams(layoutParams);
                    }
                    floatWindow.floatImage.postDelayed(new RightFadeTask(this), 1500);
                }
                break;
            default:
                break;
        }
    }

}
