/*
 * The user's sub-accounts ("小号", UserInfoBean.subUserResponse.list) in AccountListFragment: the
 * name of each, the default one marked "当前使用". Row position = list index.
 */
package com.sdk.game.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.TrumpetBean;
import com.sdk.game.bean.UserInfoBean;

import java.util.List;

/**
 * Keeps userInfo as well as its list because the default id is looked up from it on every draw. A
 * changed defaultId therefore shows after notifyDataSetChanged.
 */
public class TrumpetAdapter extends BaseAdapter {
    final UserInfoBean userInfo;
    final Activity activity;
    final List<TrumpetBean> subUsers;

    public TrumpetAdapter(UserInfoBean userInfo, Activity activity) {
        this.userInfo = userInfo;
        this.activity = activity;
        // Taken once: getSubUserResponse() and its list must be non-null here, and the adapter
        // shows that same list object.
        this.subUsers = userInfo.getSubUserResponse().getList();
    }

    @Override
    public int getCount() {
        return subUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return subUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutRes.adapterTrumpetManageItem, parent, false);
        }
        // An empty nickname falls back to 小号 plus the id, so id 12 reads 小号12. The row whose id
        // equals defaultId reads 当前使用 and the others read 切换.
        TrumpetBean subUser = subUsers.get(position);
        ((TextView) convertView.findViewById(ResIds.trumpetItemName)).setText(TextUtils.isEmpty(subUser.getNickName())
                ? "小号" + subUser.getId() : subUser.getNickName());
        ((TextView) convertView.findViewById(ResIds.trumpetItemState)).setText(
                subUser.getId() == userInfo.getSubUserResponse().getDefaultId() ? "当前使用" : "切换");
        return convertView;
    }
}
