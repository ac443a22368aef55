/*
 * Stand-in for the bundled dialog library's NormalDialog: a title, a content line and one button
 * a label, each button calling its own listener. Its views are made in code.
 */
package com.calnevex.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevex.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
	private final TextView title;
	private final TextView content;
	private final LinearLayout buttons;
	private final View divider;

	public NormalDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(24, 24, 24, 8);
		title = new TextView(context);
		content = new TextView(context);
		divider = new View(context);
		buttons = new LinearLayout(context);
		root.addView(title);
		root.addView(content);
		root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		root.addView(buttons);
		setContentView(root);
	}

	public NormalDialog title(String text) {
		title.setText(text);
		return this;
	}

	public NormalDialog titleTextColor(int color) {
		title.setTextColor(color);
		return this;
	}

	public NormalDialog titleTextSize(float size) {
		title.setTextSize(size);
		return this;
	}

	public NormalDialog content(String text) {
		content.setText(text);
		return this;
	}

	public NormalDialog contentTextColor(int color) {
		content.setTextColor(color);
		return this;
	}

	public NormalDialog contentTextSize(float size) {
		content.setTextSize(size);
		return this;
	}

	/** The library's title and content styles; both look the same here. */
	public NormalDialog style(int style) {
		return this;
	}

	public NormalDialog dividerColor(int color) {
		divider.setBackgroundColor(color);
		return this;
	}

	public NormalDialog btnText(String... texts) {
		buttons.removeAllViews();
		for (String text : texts) {
			TextView button = new TextView(getContext());
			button.setText(text);
			button.setPadding(24, 24, 24, 24);
			buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return this;
	}

	public NormalDialog btnTextColor(int... colors) {
		for (int i = 0; i < colors.length && i < buttons.getChildCount(); i++) {
			((TextView) buttons.getChildAt(i)).setTextColor(colors[i]);
		}
		return this;
	}

	/** The first listener answers the first button, the second the second, and so on. */
	public void setOnBtnClickL(final OnBtnClickL... listeners) {
		for (int i = 0; i < listeners.length && i < buttons.getChildCount(); i++) {
			final OnBtnClickL listener = listeners[i];
			buttons.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onBtnClick();
				}
			});
		}
	}
}
