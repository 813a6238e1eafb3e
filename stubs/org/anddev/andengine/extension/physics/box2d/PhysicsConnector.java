/*
 * Stand-in for AndEngine's Box2D extension, which is not available here: a small working replacement
 * on gdx-box2d:
 * after each step, sets a shape's position and rotation from its body's; shapes keep no velocity of their own.
 */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector {
	private final IShape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(IShape pShape, Body pBody) {
		this(pShape, pBody, true, true, true, true);
	}

	public PhysicsConnector(IShape pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation, boolean pUpdateLinearVelocity, boolean pUpdateAngularVelocity) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IShape getShape() {
		return mShape;
	}

	public Body getBody() {
		return mBody;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2, position.y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
