/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * an atlas of texture sources at given places; loading it makes each source's bitmap once, as an upload would.
 */
package org.anddev.andengine.opengl.texture;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class Texture {
	private final int mWidth;
	private final int mHeight;
	protected final List<TextureRegion> mTextureRegions = new ArrayList<TextureRegion>();
	private boolean mLoaded;

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public TextureRegion addTextureSource(ITextureSource pTextureSource, int pX, int pY) {
		TextureRegion textureRegion = new TextureRegion(this, pTextureSource);
		textureRegion.setTexturePosition(pX, pY);
		mTextureRegions.add(textureRegion);
		return textureRegion;
	}

	/**
	 * Makes every source's bitmap, as the upload to the hardware does.
	 */
	public void load() {
		mLoaded = true;
		for (TextureRegion textureRegion : mTextureRegions) {
			Bitmap bitmap = textureRegion.getTextureSource().onLoadBitmap();
			if (bitmap == null) {
				throw new IllegalArgumentException("The texture source gave no bitmap: " + textureRegion.getTextureSource());
			}
			bitmap.recycle();
		}
	}

	public boolean isLoaded() {
		return mLoaded;
	}
}
