/*
 * Shows the current user's sub-accounts in a list built from the shared user info. A back control
 * closes the screen, and a row tap leads to a confirm-and-switch flow. Views are bound in
 * onCreateView, and the click listeners refer back to this fragment for its activity and for
 * dismissing it.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.adapter.TrumpetAdapter;
import com.sdk.game.listener.OnFragmentJumpListener;

public class AccountListFragment extends BaseFragment {
    public static String TAG = AccountListFragment.class.getSimpleName();

    public AccountListFragment() {
    }

    public AccountListFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    /**
     * The arguments Bundle stays empty; the listener is passed through the constructor instead.
     */
    public static AccountListFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();

        AccountListFragment fragment = new AccountListFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        View backView = rootView.findViewById(ResIds.trumpetBack);
        ListView listView = rootView.findViewById(ResIds.trumpetList);

        // The adapter gets the same shared user info object that the item listener later indexes
        // into by row position.
        listView.setAdapter(new TrumpetAdapter(SDKService.userInfo, activity));

        backView.setOnClickListener(new AccountBackClickListener(this));

        listView.setOnItemClickListener(new AccountItemClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentTrumpetManage, null, false);
        initViews(rootView);
        return rootView;
    }
}
