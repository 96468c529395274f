/*
 * "我的优惠券" tab of the current game (TabContainerFragment): the user's coupons
 * (welfare/userCoupon).
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.adapter.CouponAdapter;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;

public class MyCouponFragment extends BaseFragment {
    CouponAdapter adapter;

    public MyCouponFragment() {
    }

    public MyCouponFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static MyCouponFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        MyCouponFragment fragment = new MyCouponFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        ListView listView = rootView.findViewById(ResIds.myCouponList);
        // Null is passed where GameGiftFragment passes its item listener, so this list only shows
        // coupons.
        adapter = new CouponAdapter(activity, null);
        listView.setAdapter(adapter);
        // The empty view is shown while the adapter has no rows, which covers the time before the
        // request answers and the case where it fails.
        listView.setEmptyView(rootView.findViewById(ResIds.myCouponEmpty));
        // The coupons are requested once per view creation. MyCouponsCallback reaches the adapter
        // through this fragment's field, so the adapter must be assigned above first.
        RequestManager.getInstance(activity).getUserCoupons(new MyCouponsCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentMyCoupon, null, false);
        initViews(rootView);
        return rootView;
    }
}
