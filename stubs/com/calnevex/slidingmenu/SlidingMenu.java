/*
 * Stand-in for the bundled SlidingMenu view: the type SlidingActivityBase names. The app calls
 * none of its members.
 */
package com.calnevex.slidingmenu;

import android.content.Context;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public SlidingMenu(Context context) {
		super(context);
	}
}
