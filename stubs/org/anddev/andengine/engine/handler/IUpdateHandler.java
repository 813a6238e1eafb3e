/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * called on each engine tick with the seconds since the last one.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
