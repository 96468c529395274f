/*
 * A gift packages list (GameGiftFragment): name and content of each gift. Given an item listener it
 * is the claimable list, each row with a "领取" button that hands the gift to the listener; without
 * one it lists the user's claimed gifts with their codes.
 */
package com.sdk.game.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GiftPackageAdapter extends BaseAdapter {
    final Activity activity;
    final OnItemClickListener listener;
    final List<GameGiftPackageBean> gifts = new ArrayList<GameGiftPackageBean>();

    public GiftPackageAdapter(Activity activity, OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setData(List<GameGiftPackageBean> list) {
        gifts.clear();
        gifts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(listener != null ? LayoutRes.adapterGiftPackageCollection
                    : LayoutRes.adapterGiftPackageReceived, parent, false);
        }
        GameGiftPackageBean gift = gifts.get(position);
        ((TextView) convertView.findViewById(ResIds.giftItemName)).setText(gift.getGiftName());
        if (listener != null) {
            ((TextView) convertView.findViewById(ResIds.giftItemContent)).setText(gift.getGiftContent());
            convertView.findViewById(ResIds.giftItemButton).setOnClickListener(new GiftClaimClickListener(this, position));
        } else {
            ((TextView) convertView.findViewById(ResIds.giftItemContent)).setText("礼包码：" + gift.getGiftCode());
        }
        return convertView;
    }
}
