/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * position, size, rotation about its centre, scale, colour and shape modifiers; onInitDraw is never called, as nothing draws.
 */
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

public abstract class Shape implements IShape {
	private final List<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mRotation;
	private float mScale = 1;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private int mSourceBlendFunction = GL10.GL_ONE;
	private int mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;
	private boolean mUpdatePhysics = true;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	protected void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return mWidth / 2;
	}

	public float getRotationCenterY() {
		return mHeight / 2;
	}

	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/**
	 * Whether the shape moves by its own velocity; shapes here have none, so only the flag is kept.
	 */
	public void setUpdatePhysics(boolean pUpdatePhysics) {
		mUpdatePhysics = pUpdatePhysics;
	}

	public void addShapeModifier(IShapeModifier pShapeModifier) {
		mShapeModifiers.add(pShapeModifier);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IShapeModifier shapeModifier : mShapeModifiers.toArray(new IShapeModifier[0])) {
			shapeModifier.onUpdate(pSecondsElapsed, this);
			if (shapeModifier.isFinished()) {
				mShapeModifiers.remove(shapeModifier);
			}
		}
	}

	/**
	 * The point turned back by the shape's rotation about its rotation centre, relative to its
	 * top left corner.
	 */
	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float centerX = mX + getRotationCenterX();
		float centerY = mY + getRotationCenterY();
		double angle = Math.toRadians(-mRotation);
		float dx = pX - centerX;
		float dy = pY - centerY;
		float localX = (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
		float localY = (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
		return new float[] {localX + getRotationCenterX(), localY + getRotationCenterY()};
	}

	@Override
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	protected void onInitDraw(GL10 pGL) {
	}
}
