/*
 * RatingBar subclass whose three constructors only forward to RatingBar. Measurement passes the
 * fixed value 10 as the width spec and forwards the caller's height spec unchanged.
 */
package com.calnevex.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SpecRatingBar extends RatingBar {
	public SpecRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SpecRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpecRatingBar(Context context) {
		super(context);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// 宽度使用固定的测量值 10
		super.onMeasure(10, heightMeasureSpec);
	}
}
