/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * one value of a shape moved linearly from a start to an end over a duration in seconds.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public abstract class SingleValueShapeModifier implements IShapeModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final IShapeModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected SingleValueShapeModifier(float pDuration, float pFromValue, float pToValue, IShapeModifierListener pListener) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mListener = pListener;
	}

	protected abstract void onSetValue(IShape pShape, float pValue);

	@Override
	public float onUpdate(float pSecondsElapsed, IShape pShape) {
		if (mFinished) {
			return 0;
		}
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		float done = mDuration > 0 ? mSecondsElapsed / mDuration : 1;
		onSetValue(pShape, mFromValue + (mToValue - mFromValue) * done);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pShape);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
