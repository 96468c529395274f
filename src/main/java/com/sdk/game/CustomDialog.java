/*
 * Dialog subclass that builds its window from a DialogParams: content view or inflated layout,
 * title feature, cancelability, size, gravity and an optional animation. setupDialog applies these
 * in an order that lets a no-title request reach the window before any content is attached.
 */
package com.sdk.game;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class CustomDialog extends Dialog {

    private View contentView;
    private static int defaultWidth = 0;
    private static int defaultHeight = 0;

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Throws when p gives neither a view nor a layout id; otherwise p.view is used when non-null
     * and p.layoutResId is inflated when it is null.
     */
    void setupDialog(DialogParams p) {
        if ((p.view == null) && (p.layoutResId == 0)) {
            throw new NullPointerException("请设置布局!!! 请检查是否有拷贝布局文件到项目中");
        }
        this.contentView = p.view;
        if (this.contentView == null) {
            this.contentView = View.inflate(p.context, p.layoutResId, null);
        }

        // requestWindowFeature must come before setContentView, so with noTitle the content is
        // attached only at the end; without it, the content is attached first.
        if (p.noTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (!p.noTitle) {
            setContentView(this.contentView);
        }
        setCancelable(p.cancelable);
        Window window = getWindow();
        window.setLayout(p.width, p.height);
        window.setGravity(p.gravity);
        window.getDecorView().setDrawingCacheEnabled(true);
        window.getDecorView().buildDrawingCache();
        // An id of 0 means no animation resource, so the window keeps its default animations.
        if (p.animationResId != 0) {
            window.setWindowAnimations(p.animationResId);
        }
        if (p.noTitle) {
            setContentView(this.contentView);
        }
    }

    public View findView(int resId) {
        return findViewById(resId);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
