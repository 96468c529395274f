/*
 * Gifts tab of the current game (TabContainerFragment): the gift packages the user may claim
 * (welfare/productGift) and those already claimed with their codes (welfare/userGift). Claiming
 * one (POST welfare/productGift) shows its code in the gift dialog, with copy, and reloads both
 * lists.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.adapter.GiftPackageAdapter;
import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;

public class GameGiftFragment extends BaseFragment {
    /**
     * This adapter is built with a GiftItemClickListener, which calls receiveGift with the tapped
     * gift taken from its params.
     */
    GiftPackageAdapter productAdapter;
    /**
     * This adapter is built with a null listener, unlike productAdapter, so no claim handler is
     * passed to it.
     */
    GiftPackageAdapter userAdapter;

    public GameGiftFragment() {
    }

    public GameGiftFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static GameGiftFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        GameGiftFragment fragment = new GameGiftFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        ListView productList = rootView.findViewById(ResIds.giftProductList);
        ListView userList = rootView.findViewById(ResIds.giftUserList);
        // Both adapters must exist before loadGifts runs, because each GiftListCallback keeps a
        // reference to the adapter it fills.
        productAdapter = new GiftPackageAdapter(activity, new GiftItemClickListener(this));
        productList.setAdapter(productAdapter);
        userAdapter = new GiftPackageAdapter(activity, null);
        userList.setAdapter(userAdapter);
        loadGifts();
    }

    /**
     * The two requests are independent, and each callback holds its own adapter. Either list may
     * fill first, and a failure of one leaves the other as it was. ReceiveGiftCallback calls this
     * again after a successful claim.
     */
    final void loadGifts() {
        RequestManager.getInstance(activity).getProductGifts(new GiftListCallback(this, productAdapter));
        RequestManager.getInstance(activity).getUserGifts(new GiftListCallback(this, userAdapter));
    }

    final void receiveGift(GameGiftPackageBean gift) {
        // The gift object itself goes into the callback, which writes the returned code into it
        // before showing the dialog.
        RequestManager.getInstance(activity).receiveProductGift(gift.getId(), new ReceiveGiftCallback(this, gift));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent root; the fragment manager attaches the returned
        // view.
        View rootView = inflater.inflate(LayoutRes.fragmentGameGiftPackage, null, false);
        initViews(rootView);
        return rootView;
    }
}
