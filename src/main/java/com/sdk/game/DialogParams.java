/*
 * The options ConfigBuilder collects for one CustomDialog: context and theme, the layout to inflate
 * (or a ready view), cancelability, title feature, window size, gravity and animation. A dialog
 * whose builder sets no size is WRAP_CONTENT both ways and centred.
 */
package com.sdk.game;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class DialogParams {
    public Context context;
    public int themeRes;
    public View view;
    public int layoutResId;
    public boolean cancelable;
    public boolean noTitle;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.CENTER;
    public int animationResId;

    public DialogParams(Context context, int themeRes) {
        this.context = context;
        this.themeRes = themeRes;
    }
}
