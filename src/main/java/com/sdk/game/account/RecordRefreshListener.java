/*
 * The refresh and load-more requests of the records list.
 */
package com.sdk.game.account;

import com.sdk.game.view.RefreshLayout;

/**
 * Relays both RefreshLayout callbacks to ListFragment, refresh for onRefresh and loadMore for
 * onLoadMore; the layout passed in is not used.
 */
class RecordRefreshListener implements RefreshLayout.OnRefreshListener {
    final ListFragment owner;

    RecordRefreshListener(ListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        owner.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        owner.loadMore();
    }
}
