/*
 * Consumption records of the user centre: order/app a page of 10 at a time, the first page on
 * opening and after a refresh, the next one on "加载更多" (LoadListCallback fills the list). A tap
 * on a record opens it in DetailFragment.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.adapter.RecordAdapter;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;
import com.sdk.game.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFragment {
    public static String TAG = ListFragment.class.getSimpleName();
    static final int PAGE_SIZE = 10;
    /**
     * Refresh empties this list before page 0 is requested; loadMore leaves it as it is.
     */
    List dataList = new ArrayList();
    RecordAdapter adapter;
    ListView listView;
    View loadingView;
    View emptyView;
    RefreshLayout refreshLayout;
    /**
     * Refresh sets this to true and loadMore sets it to false, recording which of the two started
     * the request in flight.
     */
    boolean isRefresh;
    /**
     * This is a zero-based page index sent with every request. Refresh resets it to 0 and each
     * loadMore adds one, so after two loadMores the request asks for page 2 at PAGE_SIZE 10.
     */
    int page;

    public ListFragment() {
    }

    public ListFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static ListFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        ListFragment fragment = new ListFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        listView = rootView.findViewById(ResIds.recordList);
        loadingView = rootView.findViewById(ResIds.recordLoading);
        emptyView = rootView.findViewById(ResIds.recordEmpty);
        refreshLayout = rootView.findViewById(ResIds.recordRefreshLayout);
        rootView.findViewById(ResIds.recordBack).setOnClickListener(new RecordBackClickListener(this));

        adapter = new RecordAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
        // The first load starts only after the adapter and all listeners are in place.
        refresh();
    }

    /**
     * Starts again from the first page.
     */
    final void refresh() {
        isRefresh = true;
        page = 0;
        dataList.clear();
        loadPage();
    }

    /**
     * The page number advances before the request, and the list is not cleared, so the pages
     * already shown stay.
     */
    final void loadMore() {
        isRefresh = false;
        page++;
        loadPage();
    }

    private void loadPage() {
        // Both refresh and loadMore end here, and each request gets a new LoadListCallback bound
        // to this fragment.
        RequestManager.getInstance(activity).getConsumeRecords(page, PAGE_SIZE, new LoadListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent root; the fragment manager attaches the returned
        // view.
        View rootView = inflater.inflate(LayoutRes.fragmentConsumeRecord, null, false);
        initViews(rootView);
        return rootView;
    }
}
