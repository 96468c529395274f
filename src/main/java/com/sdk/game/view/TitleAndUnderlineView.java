/*
 * One tab header of the login dialog: the login channel's name over an underline. Selected, the
 * title takes the brand colour and the underline shows. getTid() is the channel the tab stands for
 * (the LoginTypeBean given to setData), which TabClickListener looks up among the pages.
 */
package com.sdk.game.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.InitBean;
import com.sdk.game.util.ViewUtils;

public class TitleAndUnderlineView extends LinearLayout {
    private TextView titleText;
    private View underline;
    private InitBean.LoginTypeBean loginType;

    public TitleAndUnderlineView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutRes.titleAndUnderlineView, this, true);
        titleText = findViewById(ResIds.tabTitle);
        underline = findViewById(ResIds.tabUnderline);
    }

    public void setSelect(boolean selected) {
        titleText.setTextColor(selected ? ViewUtils.getDefaultMainColor() : Color.GRAY);
        underline.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitleUnderlineColor(Drawable drawable) {
        underline.setBackground(drawable);
    }

    public void setData(String title, InitBean.LoginTypeBean loginType) {
        this.loginType = loginType;
        titleText.setText(title);
    }

    public InitBean.LoginTypeBean getTid() {
        return loginType;
    }
}
