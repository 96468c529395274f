/*
 * Handles one page of records for ListFragment. It hides the loading view and ends the refresh or
 * load-more animation depending on isRefresh. It then appends returned items to dataList and
 * rebinds the adapter. On failure it shows the message and ends the animation as failed.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.adapter.RecordAdapter;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.view.RefreshLayout;

import java.util.List;

class LoadListCallback implements ResultCallback {
  final ListFragment owner;

  LoadListCallback(ListFragment owner) {
    this.owner = owner;
  }

  @Override
  public <T> void onSuccess(JsonResult<T> result) {
    this.owner.loadingView.setVisibility(View.GONE);
    if (this.owner.isRefresh) {
      this.owner.refreshLayout.refreshFinish(RefreshLayout.SUCCEED);
    } else {
      this.owner.refreshLayout.loadMoreFinish(RefreshLayout.SUCCEED);
    }
    List datas = (List)result.getData();
    if ((datas != null) && (datas.size() > 0)) {
      // A page with exactly PAGE_SIZE items passes true to setUp; a shorter page passes false.
      if (datas.size() == ListFragment.PAGE_SIZE) {
        this.owner.refreshLayout.setUp(true);
      } else {
        this.owner.refreshLayout.setUp(false);
      }
      if (this.owner.page != 0) {
        this.owner.dataList.addAll(datas);
        this.owner.adapter.setData(this.owner.dataList);
      } else {
        // On page 0 a new RecordAdapter is attached to the list before the items are appended.
        this.owner.adapter = new RecordAdapter(this.owner.activity);
        this.owner.listView.setAdapter(this.owner.adapter);
        this.owner.dataList.addAll(datas);
        this.owner.adapter.setData(this.owner.dataList);
      }
    } else {
      this.owner.refreshLayout.setUp(false);
      if (this.owner.page != 0) {
        // An empty page rolls page back by one, so the next load asks for the same page again;
        // page 0 stays 0.
        this.owner.page--;
      }
      this.owner.adapter.setData(this.owner.dataList);
    }
    this.owner.listView.setEmptyView(this.owner.emptyView);
  }

  @Override
  public void onFailure(String msg) {
    this.owner.loadingView.setVisibility(View.GONE);
    this.owner.showMessage(msg);
    if (this.owner.isRefresh) {
      this.owner.refreshLayout.refreshFinish(RefreshLayout.FAIL);
    } else {
      this.owner.refreshLayout.loadMoreFinish(RefreshLayout.FAIL);
    }
  }
}
