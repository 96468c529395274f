/*
 * Item click of the SDK list adapters: position, item id and the item's data (params[0]).
 */
package com.sdk.game.listener;

public interface OnItemClickListener {

    void onItemClick(int position, int id, Object... params);
}
