/*
 * Sets up a level of staggered 2 by 1 bricks on a 5 by 8 grid. init derives the scale and origin.
 * getLevel then passes every grid position through getX, getY and getSize while the inherited
 * mBoxFactory creates the destination, ten simple boxes and the source.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level18 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.2f;
	private static final float MARGIN_TOP = 0.3f;

	private float mWidth;
	private float mHeight;
	private float mScale;
	private float mX;
	private float mY;

	// fits the level grid into the play area, centered horizontally and anchored to the bottom
	private void init() {
		mWidth = 5f;
		mHeight = 8f;

		// This tighter width limit does not change the result here, because height still sets the
		// scale.
		final float widthScaled = 384f;
		final float heightScaled = 448f;

		// 384/5 = 76.8 and 448/8 = 56, so cells are 56 pixels, as they would be with a 432 limit.
		mScale = Math.min(widthScaled / mWidth, heightScaled / mHeight);

		// (480 - 280) / 2 = 100, and below, 640 - 448 = 192.
		mX = (480f - mWidth * mScale) / 2f;
		mY = 640f - mHeight * mScale;
	}

	private float getX(float x) {
		return mX + mScale * x;
	}

	private float getY(float y) {
		return mY + mScale * y;
	}

	private float getSize(float size) {
		return mScale * size;
	}

	@Override
	public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
		LevelEntity level = new LevelEntity();
		init();

		// The destination is two cells wide, covering columns 3 to 5 of row 7, the last row,
		// beside the brick at columns 1 to 3.
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(3f),
				getY(7), getSize(2), getSize(1)));

		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		// Rows alternate: one brick at column 1, then two bricks at columns 0 and 2, from row 1
		// through row 7.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(1), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(2), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(3), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(4), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(4), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(5), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(6), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(6), getSize(2),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(7), getSize(2),
				getSize(1)));
		level.setBoxEntities(boxes);

		// A thin 2 by 0.5 strip over columns 1 to 3. Its lower edge is at row 1, where the first
		// brick begins.
		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(1f), getY(.5f),
				getSize(2), getSize(.5f)));
		return level;
	}

}
