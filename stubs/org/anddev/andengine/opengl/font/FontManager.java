/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the fonts an engine has loaded.
 */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFonts = new ArrayList<Font>();

	public void loadFont(Font pFont) {
		mFonts.add(pFont);
	}
}
