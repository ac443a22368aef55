/*
 * Loads the two custom typefaces once at process start into static fields that screens and
 * adapters apply to their text, and keeps a static reference to the application.
 */
package com.alnolin.ylportal.application;

import android.app.Application;
import android.graphics.Typeface;

/**
 * 全局Application：加载自定义字体
 */
public class MyApplication extends Application {

	private static MyApplication mInstance;

	// 细黑体，用于正文
	public static Typeface FZLTXH;
	// 中黑体，用于标题
	public static Typeface FZLTZH;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		// The fonts are read from assets once here. Until onCreate runs, both fields are null.
		FZLTXH = Typeface.createFromAsset(getAssets(), "fonts/FZLTXH.ttf");
		FZLTZH = Typeface.createFromAsset(getAssets(), "fonts/FZLTZH.ttf");
	}

	public static MyApplication getmInstance() {
		return mInstance;
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}
}
