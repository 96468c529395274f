/*
 * A list holder with a refresh line above the list and a "加载更多" line below it: a tap on the
 * first asks the listener to refresh, a tap on the second (shown only after setUp(true)) to load
 * the next page. refreshFinish and loadMoreFinish show the outcome, 0 for success and 1 for
 * failure, on the refresh line. The list itself is the layout's own child.
 */
package com.sdk.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RefreshLayout extends LinearLayout implements View.OnClickListener {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public interface OnRefreshListener {
        void onRefresh(RefreshLayout refreshLayout);

        void onLoadMore(RefreshLayout refreshLayout);
    }

    private TextView refreshText;
    private TextView loadMoreText;
    private OnRefreshListener listener;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshText = createLine("点击刷新");
        addView(refreshText, 0);
        loadMoreText = createLine("加载更多");
        loadMoreText.setVisibility(GONE);
        addView(loadMoreText);
    }

    private TextView createLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(0xFF666666);
        line.setTextSize(13);
        line.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        line.setPadding(0, padding, 0, padding);
        line.setOnClickListener(this);
        return line;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == refreshText) {
            refreshText.setText("正在刷新...");
            listener.onRefresh(this);
        } else {
            loadMoreText.setText("正在加载...");
            listener.onLoadMore(this);
        }
    }

    public void refreshFinish(int result) {
        refreshText.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
    }

    public void loadMoreFinish(int result) {
        loadMoreText.setText("加载更多");
        refreshText.setText(result == SUCCEED ? "加载成功" : "加载失败");
    }

    /**
     * Shows the "加载更多" line while there may be another page.
     */
    public void setUp(boolean canLoadMore) {
        loadMoreText.setVisibility(canLoadMore ? VISIBLE : GONE);
    }
}
