/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a PNG asset, its size read from its bounds; a missing asset fails at once.
 */
package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureSource implements ITextureSource {
	private final Context mContext;
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	public AssetTextureSource(Context pContext, String pAssetPath) {
		mContext = pContext;
		mAssetPath = pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(options);
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	private Bitmap decode(BitmapFactory.Options pOptions) {
		try (InputStream in = mContext.getAssets().open(mAssetPath)) {
			return BitmapFactory.decodeStream(in, null, pOptions);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading the asset " + mAssetPath, e);
		}
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public Bitmap onLoadBitmap() {
		return decode(new BitmapFactory.Options());
	}

	@Override
	public String toString() {
		return mAssetPath;
	}
}
