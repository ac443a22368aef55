/*
 * Stand-in for the bundled dialog library's NormalListDialog: a title over a list of the items'
 * departName, reporting the tapped position. Its views are made in code.
 */
package com.calnevex.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevex.dialog.entity.DialogMenuItem;
import com.calnevex.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;
import java.util.List;

public class NormalListDialog extends Dialog {
	private final TextView title;
	private final ListView listView;

	public NormalListDialog(Context context, List<DialogMenuItem> items) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		title = new TextView(context);
		title.setPadding(24, 24, 24, 24);
		List<String> names = new ArrayList<String>();
		for (DialogMenuItem item : items) {
			names.add(item.getDepartName());
		}
		listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		root.addView(title);
		root.addView(listView);
		setContentView(root);
	}

	public NormalListDialog title(String text) {
		title.setText(text);
		return this;
	}

	public NormalListDialog titleBgColor(int color) {
		title.setBackgroundColor(color);
		return this;
	}

	public NormalListDialog layoutAnimation(LayoutAnimationController animation) {
		listView.setLayoutAnimation(animation);
		return this;
	}

	/** The library rounds the dialog's corners; here they stay square. */
	public NormalListDialog cornerRadius(float radius) {
		return this;
	}

	public void setOnOperItemClickL(final OnOperItemClickL listener) {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onOperItemClick(parent, view, position, id);
			}
		});
	}
}
