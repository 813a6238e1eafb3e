/*
 * Stand-in for AndEngine's Box2D extension, which is not available here: a small working replacement
 * on gdx-box2d:
 * fixtures, and box bodies the size of a shape at its centre, in metres at 32 pixels a metre.
 */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IShape pShape, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
		float halfWidth = pShape.getWidth() / 2;
		float halfHeight = pShape.getHeight() / 2;

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pShape.getX() + halfWidth) / PIXEL_TO_METER_RATIO_DEFAULT, (pShape.getY() + halfHeight) / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
		Body body = pPhysicsWorld.createBody(bodyDef);

		PolygonShape box = new PolygonShape();
		box.setAsBox(halfWidth / PIXEL_TO_METER_RATIO_DEFAULT, halfHeight / PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		box.dispose();
		return body;
	}
}
