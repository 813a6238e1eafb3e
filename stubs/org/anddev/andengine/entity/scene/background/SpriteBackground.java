/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a sprite behind the scene; nothing draws it.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {
	public SpriteBackground(Sprite pSprite) {
	}
}
