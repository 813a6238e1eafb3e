/*
 * Stand-in for AndEngine's Box2D extension, which is not available here: a small working replacement
 * on gdx-box2d: a gdx World updated with the scene; each step first runs the posted runnables, and
 * after the steps of an update the connected shapes are moved.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.RunnableHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	protected final World mWorld;
	private final int mVelocityIterations;
	private final int mPositionIterations;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	private final RunnableHandler mRunnableHandler = new RunnableHandler();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		step(pSecondsElapsed);
		for (PhysicsConnector physicsConnector : new ArrayList<PhysicsConnector>(mPhysicsConnectorManager)) {
			physicsConnector.onUpdate();
		}
	}

	/**
	 * Runs the posted runnables, then steps the world, so a change made in a runnable is followed
	 * by a step.
	 */
	protected void step(float pTimeStep) {
		mRunnableHandler.onUpdate(pTimeStep);
		mWorld.step(pTimeStep, mVelocityIterations, mPositionIterations);
	}

	@Override
	public void reset() {
	}

	public void postRunnable(Runnable pRunnable) {
		mRunnableHandler.postRunnable(pRunnable);
	}

	public void setGravity(Vector2 pGravity) {
		mWorld.setGravity(pGravity);
	}

	public void setContactListener(ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public Body createBody(BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}
}
