/*
 * The pay types of the init data (InitBean.getList()) in the pay screen's grid: one item each,
 * named by payName (or payChannelName), the selected one highlighted.
 */
package com.sdk.game.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.game.DrawableRes;
import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.bean.InitBean;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {
    final Activity activity;
    final List<InitBean.PayTypesBean> payTypes;
    /**
     * Defaults to 0, so the first pay type is highlighted before any choice. The value is not
     * range-checked, so one outside the list highlights no item.
     */
    int selectedPosition;

    public PayTypeAdapter(Activity activity) {
        this.activity = activity;
        // Read once from SDKService.initBean, which must already be set; the adapter keeps that
        // list object.
        this.payTypes = SDKService.initBean.getList();
    }

    public List getPayTypes() {
        return payTypes;
    }

    /**
     * Only the highlight changes; each redraw compares its own position with this value.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutRes.adapterPayModeItem, parent, false);
        }
        InitBean.PayTypesBean payType = payTypes.get(position);
        TextView nameView = (TextView) convertView.findViewById(ResIds.payModeName);
        // payName is preferred, and a null or empty one falls back to payChannelName.
        nameView.setText(TextUtils.isEmpty(payType.getPayName()) ? payType.getPayChannelName() : payType.getPayName());
        // Both backgrounds are set explicitly so a recycled item drops an old highlight.
        convertView.setBackgroundResource(position == selectedPosition ? DrawableRes.rechargePayItemPressed : DrawableRes.rechargePayItemNormal);
        return convertView;
    }
}
