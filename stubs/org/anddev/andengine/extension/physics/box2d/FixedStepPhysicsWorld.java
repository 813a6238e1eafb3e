/*
 * Stand-in for AndEngine's Box2D extension, which is not available here: a small working replacement
 * on gdx-box2d:
 * steps the world in fixed steps of 1/stepsPerSecond for the time that has passed.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	protected void step(float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			super.step(mTimeStep);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
	}
}
