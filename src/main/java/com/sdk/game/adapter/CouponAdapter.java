/*
 * A coupons list: name, amount, rule and validity of each coupon. Given an item listener it is the
 * claimable list (CouponFragment): each row has a "领取" button that hands the coupon to the
 * listener, and refreshItem marks a claimed coupon "已领取". Without one it lists the user's own
 * coupons.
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
import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.listener.OnItemClickListener;
import com.sdk.game.util.AmountFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows come only from the internal copy set by setData. Whether the list is claimable is fixed for
 * the adapter's life, because listener is final.
 */
public class CouponAdapter extends BaseAdapter {
    final Activity activity;
    final OnItemClickListener listener;
    final List<GameCouponBean> coupons = new ArrayList<GameCouponBean>();
    /**
     * Holds the ids claimed during this adapter's life. setData does not clear it, so a coupon
     * listed again with the same id still shows as claimed.
     */
    final Set<Integer> claimedIds = new HashSet<Integer>();

    public CouponAdapter(Activity activity, OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Replaces every row with a copy of list; later changes to the caller's list are not seen.
     */
    public void setData(List<GameCouponBean> list) {
        coupons.clear();
        coupons.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the id is recorded; the button state is redrawn from claimedIds, not from the coupon's
     * fields.
     */
    public void refreshItem(GameCouponBean coupon) {
        claimedIds.add(coupon.getId());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view always has the layout this adapter inflates, since the layout choice
        // depends only on the final listener.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(listener != null ? LayoutRes.adapterCouponCollection
                    : LayoutRes.adapterCouponMy, parent, false);
        }
        // Amounts are in hundredths of a yuan and are divided by 100.0, so 1050 is shown as
        // AmountFormatter.format(10.5) plus 元. A rule amount of 0 means any spend qualifies. The
        // end time is taken as seconds, multiplied by 1000L, and formatted in the default time
        // zone.
        GameCouponBean coupon = coupons.get(position);
        ((TextView) convertView.findViewById(ResIds.couponItemName)).setText(coupon.getCouponName());
        ((TextView) convertView.findViewById(ResIds.couponItemAmount)).setText(AmountFormatter.format(coupon.getAmount() / 100.0) + "元");
        ((TextView) convertView.findViewById(ResIds.couponItemRule)).setText(coupon.getRuleAmount() == 0 ? "消费任意金额可用"
                : "消费满" + AmountFormatter.format(coupon.getRuleAmount() / 100.0) + "元可用");
        ((TextView) convertView.findViewById(ResIds.couponItemValidity)).setText("有效期："
                + new SimpleDateFormat("yyyy.MM.dd").format(new Date(coupon.getEndTime() * 1000L)));
        // A claimed row gets a disabled 已领取 button, so it fires no claim. Text and enabled state
        // are set on both paths because views are recycled.
        if (listener != null) {
            TextView button = (TextView) convertView.findViewById(ResIds.couponItemButton);
            boolean claimed = claimedIds.contains(coupon.getId());
            button.setText(claimed ? "已领取" : "领取");
            button.setEnabled(!claimed);
            // The listener keeps the position, not the coupon, and looks the coupon up at click
            // time.
            button.setOnClickListener(new CouponClaimClickListener(this, position));
        }
        return convertView;
    }
}
