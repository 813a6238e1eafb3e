/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a change applied to an item over time.
 */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/**
	 * Moves the modifier on by at most pSecondsElapsed and returns the seconds it used.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
