/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a typeface at a size; it measures text with android.graphics.Paint.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public float getStringWidth(String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		return fontMetrics.descent - fontMetrics.ascent;
	}
}
