/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the surface keeps the camera's ratio; nothing is drawn, so it only holds the size.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}
