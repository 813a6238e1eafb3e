/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * where font assets are looked up.
 */
package org.anddev.andengine.opengl.font;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
