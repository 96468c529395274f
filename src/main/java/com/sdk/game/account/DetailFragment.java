/*
 * One consumption record of the user centre, given as JSON (ConsumeRecordBean): order number,
 * goods, amount, pay type and time.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.ConsumeRecordBean;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.AmountFormatter;
import com.sdk.game.util.JsonUtil;

/**
 * Each instance opens a single record, taken from the "json" argument rather than from fields, so
 * the record comes back with the arguments when the fragment is restored.
 */
public class DetailFragment extends BaseFragment {
    public static String TAG = DetailFragment.class.getSimpleName();

    public DetailFragment() {
    }

    public DetailFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    /**
     * The record JSON is stored under "json", which initViews reads back; the listener goes to
     * BaseFragment through the constructor and is not part of the arguments.
     */
    public static DetailFragment newInstance(OnFragmentJumpListener listener, String json) {
        Bundle args = new Bundle();
        args.putString("json", json);
        DetailFragment fragment = new DetailFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        rootView.findViewById(ResIds.detailBack).setOnClickListener(new PageBackClickListener(this));
        // The back button is wired before the parse, so it works even when fromJson returns null
        // and none of the labels below are filled.
        ConsumeRecordBean record = (ConsumeRecordBean) JsonUtil.fromJson(getArguments().getString("json"), ConsumeRecordBean.class);
        // The amount is kept in hundredths of a yuan, so a record amount of 1999 becomes 19.99
        // before AmountFormatter formats it and 元 is appended.
        if (record != null) {
            ((TextView) rootView.findViewById(ResIds.detailOrderId)).setText("订单号：" + record.getOrderId());
            ((TextView) rootView.findViewById(ResIds.detailGoodsName)).setText("商品：" + record.getGoodsName());
            ((TextView) rootView.findViewById(ResIds.detailAmount)).setText("金额：" + AmountFormatter.format(record.getAmount() / 100.0) + "元");
            ((TextView) rootView.findViewById(ResIds.detailPayType)).setText("支付方式：" + record.getPayTypeName());
            ((TextView) rootView.findViewById(ResIds.detailTime)).setText("时间：" + record.getCreateTime());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent root, so the container's layout params are not
        // applied; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(LayoutRes.fragmentOrderDetail, null, false);
        initViews(rootView);
        return rootView;
    }
}
