/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a font whose letters have an outline; it measures as its font does.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {
	public StrokeFont(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}
