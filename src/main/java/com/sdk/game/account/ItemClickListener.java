/*
 * Opens DetailFragment for a tapped record, passing the dataList entry at the tapped position as
 * JSON; position must index dataList directly.
 */
package com.sdk.game.account;

import android.view.View;
import android.widget.AdapterView;

import com.sdk.game.util.JsonUtil;

class ItemClickListener implements AdapterView.OnItemClickListener {
  final ListFragment owner;

  ItemClickListener(ListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.owner.jumpToFragment(null, DetailFragment.TAG, JsonUtil.toJson(this.owner.dataList.get(position)));
  }
}
