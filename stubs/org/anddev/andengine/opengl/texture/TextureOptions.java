/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * how a texture is filtered; nothing draws, so only the names are kept.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
