/*
 * The stored-account dropdown of the login fragments: a list over the AccountAdapter, shown under
 * the account input (showAsDropDown). Focusable, so a tap outside closes it; with more than three
 * accounts its height is fixed and the list scrolls.
 */
package com.sdk.game.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sdk.game.adapter.AccountAdapter;
import com.sdk.game.util.DensityUtil;

public class AccountPopupWindow extends PopupWindow {

    public AccountPopupWindow(Activity activity, AccountAdapter adapter) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(adapter.getCount() > 3 ? DensityUtil.dipToPx(activity, 160) : ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
