/*
 * Stand-in for the bundled TagViewPager banner: pages made by its OnGetView, a row of dots (one
 * image for the current page, another for the others) and advance to the next page at a set
 * interval.
 */
package com.calnevex.tagviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class TagViewPager extends FrameLayout {

	public interface OnGetView {
		View getView(ViewGroup container, int position);
	}

	private final FrameLayout pages;
	private final LinearLayout dots;
	private OnGetView onGetView;
	private int currentRes, otherRes, dotWidth, dotHeight, dotMargin;
	private boolean autoNext;
	private int interval;
	private int count;
	private int current;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (count > 1) {
				showPage((current + 1) % count);
			}
			postDelayed(this, interval);
		}
	};

	public TagViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		pages = new FrameLayout(context);
		addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	/**
	 * The dot images for the current and the other pages, a dot's width and height, the space
	 * beside each dot and the row's distance from the bottom, in dp.
	 */
	public void init(int currentRes, int otherRes, int dotWidth, int dotHeight, int dotMargin, int bottomMargin) {
		float density = getResources().getDisplayMetrics().density;
		this.currentRes = currentRes;
		this.otherRes = otherRes;
		this.dotWidth = (int) (dotWidth * density);
		this.dotHeight = (int) (dotHeight * density);
		this.dotMargin = (int) (dotMargin * density);
		((LayoutParams) dots.getLayoutParams()).bottomMargin = (int) (bottomMargin * density);
	}

	public void setAutoNext(boolean autoNext, int interval) {
		this.autoNext = autoNext;
		this.interval = interval;
	}

	public void setOnGetView(OnGetView onGetView) {
		this.onGetView = onGetView;
	}

	/**
	 * Shows the first of count pages and starts the advance; the items themselves are read by the
	 * OnGetView.
	 */
	public void setAdapter(int count, List<Object> items) {
		this.count = count;
		removeCallbacks(next);
		dots.removeAllViews();
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
			params.setMargins(dotMargin, 0, dotMargin, 0);
			dots.addView(new ImageView(getContext()), params);
		}
		pages.removeAllViews();
		if (count > 0) {
			showPage(0);
			if (autoNext) {
				postDelayed(next, interval);
			}
		}
	}

	private void showPage(int position) {
		current = position;
		pages.removeAllViews();
		onGetView.getView(pages, position);
		for (int i = 0; i < dots.getChildCount(); i++) {
			((ImageView) dots.getChildAt(i)).setImageResource(i == position ? currentRes : otherRes);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
