/*
 * The record detail page (DetailFragment) for a record given as a ConsumeRecordBean.
 */
package com.sdk.game.account;

import android.os.Bundle;

import com.sdk.game.bean.ConsumeRecordBean;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.JsonUtil;

/**
 * Adds only a factory on top of DetailFragment.
 */
public class ConsumeRecordDetailFragment extends DetailFragment {
    public static String TAG = ConsumeRecordDetailFragment.class.getSimpleName();

    /**
     * The no-argument constructor lets the system recreate the fragment; its arguments survive but
     * the jump listener does not, so dismiss then does nothing.
     */
    public ConsumeRecordDetailFragment() {
    }

    public ConsumeRecordDetailFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static ConsumeRecordDetailFragment newInstance(OnFragmentJumpListener listener, ConsumeRecordBean record) {
        Bundle args = new Bundle();
        // The record travels as a JSON string in the arguments bundle under the key "json" rather
        // than as an object.
        args.putString("json", JsonUtil.toJson(record));
        ConsumeRecordDetailFragment fragment = new ConsumeRecordDetailFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }
}
