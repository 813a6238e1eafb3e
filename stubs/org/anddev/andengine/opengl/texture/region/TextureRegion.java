/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a source's place in a texture; its size is the source's.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureRegion {
	private final Texture mTexture;
	private final ITextureSource mTextureSource;
	private int mTexturePositionX;
	private int mTexturePositionY;

	public TextureRegion(Texture pTexture, ITextureSource pTextureSource) {
		mTexture = pTexture;
		mTextureSource = pTextureSource;
	}

	/**
	 * Places the region; it must lie inside its texture.
	 */
	public void setTexturePosition(int pX, int pY) {
		if (pX < 0 || pY < 0 || pX + getWidth() > mTexture.getWidth() || pY + getHeight() > mTexture.getHeight()) {
			throw new IllegalArgumentException("A " + getWidth() + "x" + getHeight() + " source at " + pX + "," + pY
					+ " exceeds its " + mTexture.getWidth() + "x" + mTexture.getHeight() + " texture: " + mTextureSource);
		}
		mTexturePositionX = pX;
		mTexturePositionY = pY;
	}

	public int getWidth() {
		return mTextureSource.getWidth();
	}

	public int getHeight() {
		return mTextureSource.getHeight();
	}

	public ITextureSource getTextureSource() {
		return mTextureSource;
	}
}
