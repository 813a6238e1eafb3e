/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a texture whose sources a builder places; once loaded, it loads again after each build.
 */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class BuildableTexture extends Texture {
	public BuildableTexture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	public TextureRegion addTextureSource(ITextureSource pTextureSource) {
		TextureRegion textureRegion = new TextureRegion(this, pTextureSource);
		mTextureRegions.add(textureRegion);
		return textureRegion;
	}

	public void clearTextureSources() {
		mTextureRegions.clear();
	}

	public void build(ITextureBuilder pTextureBuilder) throws ITextureBuilder.TextureSourcePackingException {
		pTextureBuilder.pack(this, mTextureRegions);
		if (isLoaded()) {
			load();
		}
	}
}
