/*
 * Shows the player's coupons in two tabs, available and used, each with its own ListView and
 * CouponAdapter, both using one empty-state layout. Creating the view selects the available tab
 * and requests its coupons. Tapping a tab hides both panes, highlights the chosen one, clears its
 * backing list and requests it again. Results arrive in AvailableCouponsCallback and
 * UsedCouponsCallback, which fill availableCoupons or usedCoupons and rebind the matching adapter.
 * Tapping an available coupon goes through CouponItemClickListener to redeemCoupon.
 */
package com.sdk.game.account;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.adapter.CouponAdapter;
import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = CouponFragment.class.getSimpleName();

    public CouponFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static CouponFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attach set to false, so the container's layout
        // parameters are not applied to the root view.
        View view = inflater.inflate(LayoutRes.fragmentGameCoupon, null, false);
        initViews(view);
        return view;
    }


    private void initViews(View view){
        LinearLayout emptyLayout = view.findViewById(ResIds.couponEmptyLayout);

        RelativeLayout availableTab = view.findViewById(ResIds.couponAvailableTab);
        availableIndicator = view.findViewById(ResIds.couponAvailableIndicator);
        availableText = view.findViewById(ResIds.couponAvailableText);

        RelativeLayout usedTab = view.findViewById(ResIds.couponUsedTab);
        usedIndicator = view.findViewById(ResIds.couponUsedIndicator);
        usedText = view.findViewById(ResIds.couponUsedText);

        availableContainer = view.findViewById(ResIds.couponAvailableContainer);
        availableList = view.findViewById(ResIds.couponAvailableList);

        usedContainer = view.findViewById(ResIds.couponUsedContainer);
        usedList = view.findViewById(ResIds.couponUsedList);

        availableTab.setOnClickListener(this);
        usedTab.setOnClickListener(this);

        // Available tab
        availableAdapter = new CouponAdapter(activity, new CouponItemClickListener(this));
        availableList.setAdapter(availableAdapter);
        availableList.setEmptyView(emptyLayout);

        // Used tab
        usedAdapter = new CouponAdapter(activity, null);
        usedList.setAdapter(usedAdapter);
        usedList.setEmptyView(emptyLayout);

        // Default state on view creation: the available tab is highlighted and loaded, and the
        // used pane keeps the visibility its layout declares.
        availableText.setTextColor(Color.parseColor("#3B301D"));
        availableIndicator.setVisibility(View.VISIBLE);
        availableContainer.setVisibility(View.VISIBLE);
        // Cleared before loading because the callback appends with addAll; without this,
        // rebuilding the view would duplicate coupons.
        availableCoupons.clear();
        loadAvailableCoupons();
    }

    RelativeLayout availableContainer;
    RelativeLayout usedContainer;

    ListView availableList;
    ListView usedList;

    CouponAdapter availableAdapter;
    CouponAdapter usedAdapter;

    /**
     * Owned by the fragment and filled by the callbacks; these same list objects are handed to the
     * adapters.
     */
    List<GameCouponBean> availableCoupons = new ArrayList<GameCouponBean>();
    List<GameCouponBean> usedCoupons = new ArrayList<GameCouponBean>();

    TextView availableText;
    TextView usedText;

    View availableIndicator;
    View usedIndicator;

    private void loadAvailableCoupons() {
        RequestManager.getInstance(activity).getProductCoupons(new AvailableCouponsCallback(this));
    }

    private void loadUsedCoupons() {
        RequestManager.getInstance(activity).getUserCoupons(new UsedCouponsCallback(this));
    }

    /**
     * Sends the coupon id to receiveProductCoupon; RedeemCallback keeps the item so it can refresh
     * that row and show it in a dialog on success.
     */
    void redeemCoupon(GameCouponBean item) {
        RequestManager.getInstance(activity).receiveProductCoupon(item.getId(),
                new RedeemCallback(this, item));
    }


    @Override
    public void onClick(View v) {
        // Both tabs are reset to the inactive state first, so at most one ends up active; a click
        // from any other view leaves both panes hidden.
        availableText.setTextColor(Color.parseColor("#999999"));
        usedText.setTextColor(Color.parseColor("#999999"));
        availableIndicator.setVisibility(View.GONE);
        usedIndicator.setVisibility(View.GONE);
        availableContainer.setVisibility(View.GONE);
        usedContainer.setVisibility(View.GONE);

        if (v.getId() == ResIds.couponAvailableTab) {
            availableText.setTextColor(Color.parseColor("#3B301D"));
            availableIndicator.setVisibility(View.VISIBLE);
            availableContainer.setVisibility(View.VISIBLE);
            // Clearing before reloading keeps a repeated tap on the same tab from doubling the
            // list, since the callbacks append.
            availableCoupons.clear();
            loadAvailableCoupons();
        } else if (v.getId() == ResIds.couponUsedTab) {
            usedText.setTextColor(Color.parseColor("#3B301D"));
            usedIndicator.setVisibility(View.VISIBLE);
            usedContainer.setVisibility(View.VISIBLE);
            usedCoupons.clear();
            loadUsedCoupons();
        }
    }
}
