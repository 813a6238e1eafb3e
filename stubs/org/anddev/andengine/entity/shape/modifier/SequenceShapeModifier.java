/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * runs its modifiers one after another; the listener is told when the last one ends.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class SequenceShapeModifier implements IShapeModifier {
	private final IShapeModifierListener mListener;
	private final IShapeModifier[] mShapeModifiers;
	private int mCurrentIndex;

	public SequenceShapeModifier(IShapeModifierListener pListener, IShapeModifier... pShapeModifiers) {
		mListener = pListener;
		mShapeModifiers = pShapeModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IShape pShape) {
		float used = 0;
		while (!isFinished()) {
			IShapeModifier current = mShapeModifiers[mCurrentIndex];
			used += current.onUpdate(pSecondsElapsed - used, pShape);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
			if (isFinished() && mListener != null) {
				mListener.onModifierFinished(this, pShape);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex == mShapeModifiers.length;
	}
}
