/*
 * Draws a picture captcha. One shared instance makes a fresh four-character code on each
 * createBitmap call, paints it with jittered, coloured glyphs and noise lines, and keeps the code
 * so that a later getCode call can check input against the latest image.
 */
package com.alnolin.ylportal.until;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：每次 createBitmap 生成新的随机码及其图片
 */
public class BPUtil {

	private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
	private static final int WIDTH = 120, HEIGHT = 48, LENGTH = 4;

	private static BPUtil bpUtil;
	private final Random random = new Random();
	/**
	 * Null until the first createBitmap call; each call overwrites it, so an older image's code no
	 * longer matches.
	 */
	private String code;

	public static synchronized BPUtil getInstance() {
		if (bpUtil == null) {
			bpUtil = new BPUtil();
		}
		return bpUtil;
	}

	public Bitmap createBitmap() {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			buffer.append(CHARS[random.nextInt(CHARS.length)]);
		}
		code = buffer.toString();
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(240, 240, 240));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(32);
		for (int i = 0; i < LENGTH; i++) {
			// Channels below 150 keep each glyph darker than the light grey fill.
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// Glyphs step 27 px from x=10, so the fourth starts at x=91, inside the 120 px width;
			// baselines fall between 34 and 41 of the 48 px height.
			canvas.drawText(String.valueOf(code.charAt(i)), 10 + i * 27, 34 + random.nextInt(8), paint);
		}
		for (int i = 0; i < 4; i++) {
			paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}
}
