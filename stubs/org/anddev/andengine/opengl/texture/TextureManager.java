/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the textures an engine has loaded.
 */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
		pTexture.load();
	}

	public void loadTextures(Texture... pTextures) {
		for (Texture texture : pTextures) {
			loadTexture(texture);
		}
	}
}
