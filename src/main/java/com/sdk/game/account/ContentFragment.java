/*
 * One notice of the user centre, given as JSON: its title and its content.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.NoticeInfo;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.JsonUtil;

public class ContentFragment extends BaseFragment {
    public static String TAG = ContentFragment.class.getSimpleName();

    /**
     * Used when the system recreates the fragment; the arguments come back but the jump listener
     * stays null, so the back button then does nothing.
     */
    public ContentFragment() {
    }

    public ContentFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    /**
     * The json is kept unparsed in the arguments and is only turned into a NoticeInfo when the
     * view is built.
     */
    public static ContentFragment newInstance(OnFragmentJumpListener listener, String json) {
        Bundle args = new Bundle();
        args.putString("json", json);
        ContentFragment fragment = new ContentFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        TextView titleView = rootView.findViewById(ResIds.contentTitle);
        TextView contentView = rootView.findViewById(ResIds.contentText);
        rootView.findViewById(ResIds.contentBack).setOnClickListener(new PageBackClickListener(this));
        // getArguments() is not checked for null here, so the fragment must be made through
        // newInstance.
        NoticeInfo notice = (NoticeInfo) JsonUtil.fromJson(getArguments().getString("json"), NoticeInfo.class);
        // When parsing yields null, both views keep the layout's own text, and the page still
        // opens with a working back button.
        if (notice != null) {
            titleView.setText(notice.getNoticeTitle());
            contentView.setText(notice.getNoticeContent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent and attachToRoot false, the fragment manager adds the view itself, and
        // the root's layout params are not resolved against the container.
        View rootView = inflater.inflate(LayoutRes.fragmentContent, null, false);
        initViews(rootView);
        return rootView;
    }
}
