/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * gives a bitmap of its size when the texture is loaded.
 */
package org.anddev.andengine.opengl.texture.source;

import android.graphics.Bitmap;

public interface ITextureSource {
	int getWidth();

	int getHeight();

	Bitmap onLoadBitmap();
}
