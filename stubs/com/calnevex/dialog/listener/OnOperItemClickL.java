/*
 * Stand-in for the bundled dialog library's list item listener.
 */
package com.calnevex.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
	void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
