/*
 * Stand-in for the bundled dialog library's button listener.
 */
package com.calnevex.dialog.listener;

public interface OnBtnClickL {
	void onBtnClick();
}
