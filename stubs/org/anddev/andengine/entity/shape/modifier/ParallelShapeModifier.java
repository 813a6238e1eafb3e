/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * runs its modifiers together; it ends when the longest ends.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class ParallelShapeModifier implements IShapeModifier {
	private final IShapeModifier[] mShapeModifiers;
	private boolean mFinished;

	public ParallelShapeModifier(IShapeModifier... pShapeModifiers) {
		mShapeModifiers = pShapeModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IShape pShape) {
		float used = 0;
		mFinished = true;
		for (IShapeModifier shapeModifier : mShapeModifiers) {
			used = Math.max(used, shapeModifier.onUpdate(pSecondsElapsed, pShape));
			mFinished &= shapeModifier.isFinished();
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
