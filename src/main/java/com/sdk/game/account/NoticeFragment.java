/*
 * Notices page of the user centre: the user's notices from redDotPrompt/getRedDotPromptInfo (the
 * same query that gives the float ball its hint), one title per row; a tap opens the notice in
 * ContentFragment.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.NoticeInfo;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment {
    public static String TAG = NoticeFragment.class.getSimpleName();
    ListView listView;
    View emptyView;
    /**
     * This list stays parallel to the adapter's titles: row i shows notices.get(i)'s title, and
     * NoticeItemClickListener reads the notice at the same position.
     */
    List<NoticeInfo> notices = new ArrayList<NoticeInfo>();

    public NoticeFragment() {
    }

    public NoticeFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static NoticeFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        listView = rootView.findViewById(ResIds.noticeList);
        emptyView = rootView.findViewById(ResIds.noticeEmpty);
        rootView.findViewById(ResIds.noticeBack).setOnClickListener(new PageBackClickListener(this));
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
        // NoticeListCallback calls showNotices with the parsed list on success, or with null on
        // failure.
        RequestManager.getInstance(activity).getRedDotPrompt(new NoticeListCallback(this));
    }

    /**
     * The whole list is replaced on each call, and null counts as empty. For example, a failed
     * request clears earlier rows and leaves the empty view showing.
     */
    final void showNotices(List<NoticeInfo> list) {
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        List<String> titles = new ArrayList<String>();
        for (NoticeInfo notice : notices) {
            titles.add(notice.getNoticeTitle());
        }
        // A new adapter is built from a fresh title list on every call, so changing notices alone
        // does not update the screen; showNotices has to run again.
        listView.setAdapter(new ArrayAdapter<String>(activity, LayoutRes.adapterOtherItem, ResIds.otherItemText, titles));
        // With zero titles, the empty view is shown instead of the list.
        listView.setEmptyView(emptyView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentMessage, null, false);
        initViews(rootView);
        return rootView;
    }
}
