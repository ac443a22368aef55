/*
 * Checks the server for a newer app version and offers to download and install it. checkUpdate
 * compares the server's versionCode with the installed one, and a higher number opens a dialog.
 * Accepting it starts a background thread that writes the APK to external storage. The thread
 * posts progress and the final result to a main-thread handler, which closes the progress dialog
 * and starts the installer on success.
 */
package com.alnolin.ylportal.checkupdate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.VolleyUtil;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 版本更新：向门户查询最新版本，比当前 versionCode 新时提示下载，下载到外部存储后交给安装程序
 */
public class UpdateManager {

	private final Context mContext;
	/**
	 * Bound to the main looper, so posts from the download thread run where the dialog may be
	 * touched.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressDialog mProgressDialog;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void checkUpdate() {
		// A failed check is silent: the app goes on with the installed version.
		new VolleyUtil(mContext, new Handler()).getJsonDataFromServer(Constant.findAppVersion,
				new HashMap<String, String>(), new VolleyUtil.VolleyJsonCallback() {
					@Override
					public void onSuccess(JSONObject jsonObject) {
						JSONObject entity = JsonParse.getResultEntity(jsonObject);
						// A missing result entity does nothing. Otherwise the versions are
						// compared: a server versionCode of 12 against an installed 11 shows the
						// dialog, and 11 against 11 does not.
						if (entity != null && JsonParse.getIntNodeValue(entity, "versionCode") > getVersionCode()) {
							showNoticeDialog(JsonParse.getStringNodeValue(entity, "versionName"),
									JsonParse.getStringNodeValue(entity, "content"),
									JsonParse.getStringNodeValue(entity, "url"));
						}
					}

					@Override
					public void onFailed(String result) {
					}
				});
	}

	private int getVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, the installed version counts as 0, so any server
			// versionCode above 0 offers an update.
			return 0;
		}
	}

	private void showNoticeDialog(String versionName, String content, final String url) {
		new AlertDialog.Builder(mContext)
				.setTitle("发现新版本 " + versionName)
				.setMessage(content)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The notice is closed before the download starts, so only the progress
						// dialog stays on screen.
						dialog.dismiss();
						download(url);
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	private void download(final String url) {
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setTitle("正在下载");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The progress dialog cannot be cancelled, so it stays until the download thread reports
		// back.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		// The APK always goes to the same file name in the external storage root, overwriting any
		// earlier download.
		final File apkFile = new File(Environment.getExternalStorageDirectory(), "ylportal.apk");
		// Network and file work run on their own thread, since blocking I/O is not allowed on the
		// main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean done = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// getContentLength returns -1 when the server does not send a length.
					int length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(apkFile);
					byte[] buffer = new byte[8192];
					int count = 0;
					int read;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
						count += read;
						// Percent done, computed in long: 4,500,000 of 9,000,000 bytes gives 50.
						// An unknown length (-1 or 0) gives 0 throughout. The long keeps count*100
						// from overflowing int beyond about 21 MB.
						final int progress = length > 0 ? (int) (count * 100L / length) : 0;
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// The posted runnable is what touches the dialog, since it belongs
								// to the main thread.
								mProgressDialog.setProgress(progress);
							}
						});
					}
					out.close();
					in.close();
					// done becomes true only after the whole body is read and both streams are
					// closed; any exception before that leaves it false.
					done = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A final copy is needed, because the runnable below can only capture final
				// locals.
				final boolean finished = done;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// The dialog closes whether or not the download worked, and only a
						// completed file is handed to the installer.
						mProgressDialog.dismiss();
						if (finished) {
							installApk(apkFile);
						}
					}
				});
			}
		}).start();
	}

	private void installApk(File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK is needed because mContext may be a non-Activity context, and then
		// startActivity requires this flag.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
