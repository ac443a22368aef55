/*
 * Stand-in for the bundled SwipeBackLayout view: the type SwipeBackActivityBase names. The app
 * calls none of its members.
 */
package com.calnevex.swipeback;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
	public SwipeBackLayout(Context context) {
		super(context);
	}
}
