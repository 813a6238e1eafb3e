/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a plain colour behind the scene; nothing draws it.
 */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground implements IBackground {
	public ColorBackground(float pRed, float pGreen, float pBlue) {
	}
}
