/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * anything a layer holds; it is updated on each tick.
 */
package org.anddev.andengine.entity;

public interface IEntity {
	void onUpdate(float pSecondsElapsed);
}
