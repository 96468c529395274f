/*
 * Drives dragging of the floating ball: every event moves the window under the finger, and the
 * action type decides what else happens. Down records the start point and the delete target's
 * bounds. Move reveals and highlights the target. Up either removes the ball, after a confirmation
 * dialog until isFloatShowTigs is set, or snaps it to an edge. Returning true after a long drag
 * consumes the release so no click fires.
 */
package com.sdk.game.floatview;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.sdk.game.bean.sp.PreferencesUtil;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DensityUtil;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.LogUtil;

class FloatTouchListener implements View.OnTouchListener {
    final FloatWindow floatWindow;


    FloatTouchListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        floatWindow.isFirst = false;
        // 防止拉起窗口的时候，半隐藏状态
        floatWindow.mHandler.removeMessages(1);
        //拖动出竖直的背景
        if (floatWindow.floatLayout != null) {
            // Margins set by the collapse are reset to 0, so the ball is fully visible while it is
            // touched.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatWindow.floatImage.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            floatWindow.floatImage.setLayoutParams(layoutParams);
        }
        if (floatWindow.guideImage != null) {
            floatWindow.guideImage.setVisibility(View.GONE);
        }

        // 设置悬浮窗透明度
        floatWindow.floatParams.alpha = 10.0f;

        // Centres the ball horizontally on the finger and puts its bottom at the finger, lowered
        // by 28 dp; half the notch height comes off y or x depending on isVersionUpgraded. Raw
        // (500, 900), a 120x120 ball and 28 dp as 84 px with no notch give x 440 and y 864.
        if (!AppUtils.isVersionUpgraded(floatWindow.activity)) {
            floatWindow.floatParams.x = (int) event.getRawX() - floatWindow.floatImage.getMeasuredWidth() / 2;
            floatWindow.floatParams.y = (int) event.getRawY() - floatWindow.floatImage.getMeasuredHeight() + DensityUtil.dipToPx(floatWindow.activity, 28) - floatWindow.statusBarHeight / 2;
        } else {
            floatWindow.floatParams.x = (int) event.getRawX() - floatWindow.floatImage.getMeasuredWidth() / 2 - floatWindow.statusBarHeight / 2;
            floatWindow.floatParams.y = (int) event.getRawY() - floatWindow.floatImage.getMeasuredHeight() + DensityUtil.dipToPx(floatWindow.activity, 28);
        }
        if (!TextUtils.isEmpty(floatWindow.iconUrl)) {
            Glide.with(floatWindow.activity).load(floatWindow.iconUrl).into(floatWindow.floatImage);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //改变透明度
                floatWindow.floatImage.setAlpha(0xFF);
                floatWindow.downRawX = (int) event.getRawX();
                floatWindow.downRawY = (int) event.getRawY();
                // Captured at touch-down and reused by the move and up hit tests.
                floatWindow.deleteViewWidth = floatWindow.deleteImage.getMeasuredWidth();
                floatWindow.deleteImage.getLocationInWindow(floatWindow.deleteViewLocation);
                //记录移动误差位置
                floatWindow.offsetX = (int) (event.getRawX() - floatWindow.floatImage.getMeasuredWidth() / 2);
                floatWindow.offsetY = (int) event.getRawY() - floatWindow.floatImage.getMeasuredHeight() / 2;
                break;
            case MotionEvent.ACTION_MOVE:
                //改变透明度
                floatWindow.floatImage.setAlpha(0xFF);
                // Only move events push floatParams to the window; down recomputes them without
                // applying them.
                floatWindow.windowManager.updateViewLayout(floatWindow.floatLayout, floatWindow.floatParams);
                // 刷新
                int moveX = (int) event.getRawX() - floatWindow.downRawX;
                int moveY = (int) event.getRawY() - floatWindow.downRawY;
                // The target appears once the finger has gone more than 30 px right or down. Moves
                // left or up do not count, because the differences are not made absolute.
                if (floatWindow.deleteImage.getVisibility() != View.VISIBLE && (moveY > 30 || moveX > 30)) {
                    floatWindow.deleteImage.setVisibility(View.VISIBLE);
                }
                // The hit test uses deleteViewWidth for both sides, and its bounds are exclusive.
                if (event.getRawX() < floatWindow.deleteViewLocation[0] + floatWindow.deleteViewWidth && event.getRawX() > floatWindow.deleteViewLocation[0]
                        && event.getRawY() < floatWindow.deleteViewLocation[1] + floatWindow.deleteViewWidth && event.getRawY() > floatWindow.deleteViewLocation[1]) {
                    floatWindow.deleteImage.setSelected(true);

                } else {
                    floatWindow.deleteImage.setSelected(false);
                }
                LogUtil.logDebug("FloatViewImp", "x=" + floatWindow.floatParams.x + "---MOVE----y=" + floatWindow.floatParams.y);
                break;
            case MotionEvent.ACTION_UP:
                // updatePosition() reads lastX to pick the edge and topMargin for the height.
                floatWindow.lastX = (int) event.getRawX() - floatWindow.floatImage.getMeasuredWidth() / 2;
                floatWindow.topMargin = (int) event.getRawY() - floatWindow.floatImage.getMeasuredHeight();
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                System.out.println("removeView =======ACTION_UP=====0=======rawX="
                        + rawX
                        + "--rawY="
                        + rawY
                        + "--deleteViewPositioning[0]="
                        + floatWindow.deleteViewLocation[0]
                        + "--deleteViewPositioning[1]="
                        + floatWindow.deleteViewLocation[1]
                        + "=");
                // If the release is inside the delete target, the ball is removed directly once
                // isFloatShowTigs is true; otherwise a type 2 dialog is shown, whose answer
                // TipConfirmListener handles.
                if (rawX < floatWindow.deleteViewLocation[0] + floatWindow.deleteViewWidth && rawX > floatWindow.deleteViewLocation[0]
                        && rawY < floatWindow.deleteViewLocation[1] + floatWindow.deleteViewWidth && rawY > floatWindow.deleteViewLocation[1]) {
                    // 真正删除的地方
                    if (!PreferencesUtil.getBoolean(floatWindow.activity, "isFloatShowTigs")) {
                        DialogHelper
                                .showLaunchTipDialog(
                                        floatWindow.activity,
                                        2,
                                        new TipConfirmListener(this));
                    } else {
                        floatWindow.remove();
                    }

                } else {
                    floatWindow.updatePosition();
                }
                floatWindow.deleteImage.setVisibility(View.GONE);
                // 位置移动不超过60像素才响应点击事件
                if (Math.abs(floatWindow.offsetX - floatWindow.lastX) > 60 || Math.abs(floatWindow.offsetY - floatWindow.topMargin - floatWindow.floatImage.getMeasuredHeight() / 2) > 60) {

                    // The test compares the down and up finger positions: down at x 500 and up at
                    // x 580 differ by 80, which is more than 60, so the release is consumed and no
                    // click fires.
                    LogUtil.logDebug("FloatViewImp", "x=" + floatWindow.floatParams.x + "---UP----y=" + floatWindow.floatParams.y);
                    return true;
                }

                break;
            default:
                break;
        }
        // Returning false lets the view's own touch handling run, so a short tap reaches
        // FloatClickListener.
        return false;
    }

}
