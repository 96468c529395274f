/*
 * Blank placeholder page. It inflates the fragmentGameRecharge layout and attaches no listeners or
 * data, because initViews does nothing.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.game.LayoutRes;
import com.sdk.game.listener.OnFragmentJumpListener;

/**
 *     desc   : 空白页面
 */

public class EmptyFragment extends BaseFragment {


    public EmptyFragment() {

    }

    public EmptyFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    /**
     * Attaches an empty argument Bundle. The listener reaches BaseFragment only through the
     * constructor, so the no-argument constructor yields a page without one.
     */
    public static EmptyFragment newInstance(OnFragmentJumpListener listener) {
        Bundle bundle = new Bundle();
        EmptyFragment emptyFragment = new EmptyFragment(listener);
        emptyFragment.setArguments(bundle);

        return emptyFragment;
    }

    private void initViews(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root's layout attributes are not
        // applied.
        View view = inflater.inflate(LayoutRes.fragmentGameRecharge, null, false);
        initViews(view);
        return view;
    }
}
