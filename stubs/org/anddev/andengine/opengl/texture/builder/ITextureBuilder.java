/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * places a buildable texture's sources.
 */
package org.anddev.andengine.opengl.texture.builder;

import java.util.List;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public interface ITextureBuilder {
	void pack(BuildableTexture pTexture, List<TextureRegion> pTextureRegions) throws TextureSourcePackingException;

	class TextureSourcePackingException extends Exception {
		public TextureSourcePackingException(String pMessage) {
			super(pMessage);
		}
	}
}
