/*
 * Declares what an activity offers for a sliding menu: setting the view shown behind the content,
 * reaching the SlidingMenu, and showing, toggling or configuring the menus and content.
 */
package com.calnevex.slidingmenu;

import android.view.View;
import android.view.ViewGroup;

public interface SlidingActivityBase {

	public void setBehindContentView(int layoutResID);

	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);

	public void setBehindContentView(View view);

	public SlidingMenu getSlidingMenu();

	public void showContent();

	public void showMenu();

	public void showSecondaryMenu();

	public void setSlidingActionBarEnabled(boolean b);

	public void toggle();
}
