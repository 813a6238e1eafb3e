/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * makes regions from assets (sized by the PNG's real bounds) and from texture sources.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(Texture pTexture, Context pContext, String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
		return pTexture.addTextureSource(new AssetTextureSource(pContext, sAssetBasePath + pAssetPath), pTexturePositionX, pTexturePositionY);
	}

	public static TextureRegion createFromSource(BuildableTexture pTexture, ITextureSource pTextureSource) {
		return pTexture.addTextureSource(pTextureSource);
	}
}
