/*
 * The platform-coin page the pay screen opens when the balance is too small ("isBack": with a back
 * row to the pay screen). It shows the recharge layout with the user's platform-coin balance.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.AmountFormatter;

public class RechargeFragment extends BaseFragment {
    public static String TAG = RechargeFragment.class.getSimpleName();

    public RechargeFragment() {
    }

    public RechargeFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    /**
     * The data value decides the back row: "isBack" shows it, and any other value, null included,
     * hides it. NavigateFragment always passes "isBack".
     */
    public static RechargeFragment newInstance(OnFragmentJumpListener listener, String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        RechargeFragment fragment = new RechargeFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentGameRecharge, null, false);
        TextView balanceView = view.findViewById(ResIds.rechargeBalance);
        // SDKService.userInfo must be set when the view is created. The coin count is in
        // hundredths, so 12345 is shown as 123.45.
        balanceView.setText("平台币余额：" + AmountFormatter.format(SDKService.userInfo.getUserCoin() / 100.0));
        View backView = view.findViewById(ResIds.rechargeBack);
        backView.setVisibility("isBack".equals(getArguments().getString("data")) ? View.VISIBLE : View.GONE);
        // The listener is attached even when the row is hidden, but a GONE view receives no taps.
        backView.setOnClickListener(new RechargeBackClickListener(this));
        // A clickable root takes the taps that land on this page, so they do not reach views
        // underneath it.
        view.setClickable(true);
        return view;
    }
}
