/*
 * Sprite that switches on OpenGL dithering in its draw setup, after the base sprite's own setup
 * has run, so gradients in its texture band less.
 */
package ru.minoza.games.clumpsofclumps.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Sprite drawn with dithering, which softens the banding of gradients.
 */
public class DitherSprite extends Sprite {
	public DitherSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	protected void onInitDraw(GL10 pGL) {
		super.onInitDraw(pGL);
		GLHelper.enableDither(pGL);
	}
}
