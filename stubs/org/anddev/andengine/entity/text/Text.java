/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a line of text, its size measured with the font.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {
	private final Font mFont;
	private String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		mFont = pFont;
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	protected void updateText(String pText) {
		mText = pText;
		setSize(mFont.getStringWidth(pText), mFont.getLineHeight());
	}
}
