/*
 * The left menu of the user centre (SDKActivity): one row per LeftMainBean with its icon (a
 * resource id, or a URL loaded by Glide) and title; the selected row gets the selected background.
 * getItems and getData give the same list.
 */
package com.sdk.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.game.DrawableRes;
import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.LeftMainBean;

import java.util.List;

/**
 * Rows come straight from the caller's list, and selection lives on the beans themselves.
 */
public class LeftMenuAdapter extends BaseAdapter {
    final Context context;
    /**
     * Kept by reference: changes made by the caller, or through getItems or getData, show after
     * notifyDataSetChanged.
     */
    final List<LeftMainBean> items;

    public LeftMenuAdapter(Context context, List<LeftMainBean> items) {
        this.context = context;
        this.items = items;
    }

    public List<LeftMainBean> getItems() {
        return items;
    }

    public List<LeftMainBean> getData() {
        return items;
    }

    /**
     * Selects this item only.
     */
    public void setSelectedItem(LeftMainBean selectedItem) {
        // Compares by identity, so an equal but distinct bean is not matched; null or an item not
        // in the list leaves every row unselected.
        for (LeftMainBean item : items) {
            item.setSelected(item == selectedItem);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.adapterLeftMainItem, parent, false);
        }
        LeftMainBean item = items.get(position);
        ImageView iconView = (ImageView) convertView.findViewById(ResIds.leftMainIcon);
        TextView textView = (TextView) convertView.findViewById(ResIds.leftMainText);
        textView.setText(item.getContent());
        // A resource id takes precedence over a URL, and 0 means no resource. For example, an item
        // with id 0 and a non-empty URL is loaded by Glide.
        if (item.getIconId() != 0) {
            iconView.setImageResource(item.getIconId());
        } else if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context).load(item.getIconUrl()).into(iconView);
        } else {
            // Clears the icon so that a recycled row does not keep the previous item's image.
            iconView.setImageDrawable(null);
        }
        // The background is set on both branches because rows are recycled.
        if (item.isSelected()) {
            convertView.setBackgroundResource(DrawableRes.leftMainSelectedBg);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }
}
