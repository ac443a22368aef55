/*
 * Stand-in for the bundled pull-to-refresh XListView. Its refresh header is always row 0, so
 * callers read their items at position - 1; a pull down from the top calls onRefresh, and the
 * load-more footer, shown while load more is enabled, calls onLoadMore when tapped or scrolled to.
 */
package com.calnevex.hzwlistview.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DISTANCE = 100;

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private boolean pullRefresh = true;
	private boolean pullLoad;
	private boolean refreshing;
	private boolean loading;
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(android.view.Gravity.CENTER);
		header.setText("正在刷新...");
		header.setVisibility(View.GONE);
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setPadding(0, 30, 0, 30);
		footer.setText("查看更多");
		footer.setVisibility(View.GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	private void startLoadMore() {
		if (pullLoad && !loading && !refreshing && listener != null) {
			loading = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = getFirstVisiblePosition() == 0 ? ev.getRawY() : -1;
				break;
			case MotionEvent.ACTION_UP:
				if (downY >= 0 && ev.getRawY() - downY > PULL_DISTANCE && pullRefresh && !refreshing
						&& !loading && listener != null) {
					refreshing = true;
					header.setVisibility(View.VISIBLE);
					listener.onRefresh();
				}
				downY = -1;
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
