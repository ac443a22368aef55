/*
 * Base class of every screen. It provides a blocking loading dialog, a handler that turns failure
 * codes into toasts, a title bar with a back button, and an id-carrying launch. Subclasses supply
 * initView and getData; those shown here call initView and then getData in onCreate. Each request
 * shows the dialog and its callback dismisses it, and the handler dismisses it as well, so a
 * failure always clears it.
 */
package com.alnolin.ylportal.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnolin.ylportal.R;

/**
 * 所有界面的基类：加载对话框、失败提示与界面跳转
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Only the latest dialog is referenced, so a second show before a dismiss leaves the first
	 * dialog out of reach.
	 */
	private Dialog progressDialog;

	public abstract void initView();

	public abstract void getData();

	/**
	 * 2 and 9: the server failed or sent nothing; 10: no network (sent by VolleyUtil).
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 2 and code 9 both give the server-error toast, code 10 gives the no-network
			// toast, and any other code is ignored.
			switch (msg.what) {
				case 2:
				case 9:
					dismisProgressDialog();
					Toast.makeText(BaseActivity.this, "服务器异常，获取数据失败", Toast.LENGTH_LONG).show();
					break;
				case 10:
					dismisProgressDialog();
					Toast.makeText(BaseActivity.this, "当前没有网络连接", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
			}
		}
	};

	public void showProgressDialog() {
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		((TextView) v.findViewById(R.id.tipTextView)).setText("正在加载，请稍候...");
		progressDialog = new Dialog(this, R.style.loading_dialog);
		// The dialog cannot be cancelled by the user, so only dismisProgressDialog closes it.
		progressDialog.setCancelable(false);
		progressDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		progressDialog.show();
	}

	public void dismisProgressDialog() {
		// The null and isShowing checks make a repeated dismiss do nothing, which matters because
		// callbacks dismiss and then send code 2, which dismisses again.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Title bar of a screen without a binder: its title, and a back button that closes it.
	 */
	protected void initTitleBar(String title) {
		// The layout must contain btnback and txtTitle; otherwise findViewById returns null and
		// this throws.
		View btnback = findViewById(R.id.btnback);
		btnback.setVisibility(View.VISIBLE);
		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(MyApplication.FZLTZH);
		txtTitle.setText(title);
	}

	protected void openActivity(Class<?> pClass, String id) {
		Intent intent = new Intent(this, pClass);
		// The key is "Id" with a capital I, unlike the "id" extras used elsewhere, so the target
		// must read "Id".
		intent.putExtra("Id", id);
		startActivity(intent);
	}
}
