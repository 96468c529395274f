/*
 * A tap on a notice of NoticeFragment: opens it in ContentFragment.
 */
package com.sdk.game.account;

import android.view.View;
import android.widget.AdapterView;

import com.sdk.game.util.JsonUtil;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final NoticeFragment owner;

    NoticeItemClickListener(NoticeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes notices directly, which relies on the rows matching notices one to
        // one; the notice is passed to ContentFragment as a JSON string.
        owner.switchFragment(null, ContentFragment.TAG, JsonUtil.toJson(owner.notices.get(position)));
    }
}
