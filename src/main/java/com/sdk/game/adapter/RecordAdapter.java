/*
 * The consumption records list (ListFragment): goods, amount and time of each record.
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
import com.sdk.game.bean.ConsumeRecordBean;
import com.sdk.game.util.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come only from the internal copy set by setData.
 */
public class RecordAdapter extends BaseAdapter {
    final Activity activity;
    final List<ConsumeRecordBean> records = new ArrayList<ConsumeRecordBean>();

    public RecordAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call replaces all rows, so a list built across pages has to be passed whole. The raw
     * List is copied unchecked, and its elements must be ConsumeRecordBean for getView to read
     * them.
     */
    public void setData(List list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutRes.adapterConsumeRecord, parent, false);
        }
        // The amount is in hundredths of a yuan: 2500 becomes AmountFormatter.format(25.0) plus 元.
        // The create time is shown as it arrives.
        ConsumeRecordBean record = records.get(position);
        ((TextView) convertView.findViewById(ResIds.recordItemName)).setText(record.getGoodsName());
        ((TextView) convertView.findViewById(ResIds.recordItemAmount)).setText(AmountFormatter.format(record.getAmount() / 100.0) + "元");
        ((TextView) convertView.findViewById(ResIds.recordItemTime)).setText(record.getCreateTime());
        return convertView;
    }
}
