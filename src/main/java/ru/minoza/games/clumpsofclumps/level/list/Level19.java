/*
 * Places a level on a 9 by 6 cell grid. getLevel runs init for the pixel scale and origin. It then
 * gets from the inherited mBoxFactory a destination and a source, each two cells tall in the top
 * rows, and twelve boxes, one of them light. All boxes are positioned through getX, getY and
 * getSize after init.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level19 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.1f;
	private static final float MARGIN_TOP = 0.3f;

	private float mWidth;
	private float mHeight;
	private float mScale;
	private float mX;
	private float mY;

	// fits the level grid into the play area, centered horizontally and anchored to the bottom
	private void init() {
		mWidth = 9f;
		mHeight = 6f;

		final float widthScaled = 432f;
		final float heightScaled = 448f;

		// 432/9 = 48 is below 448/6 ≈ 74.7, so cells are 48 pixels and the grid is 432 by 288.
		mScale = Math.min(widthScaled / mWidth, heightScaled / mHeight);

		// (480 - 432) / 2 = 24 for x, and below, 640 - 288 = 352 for y.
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

		// getX(7) = 24 + 336 = 360 and getY(0) = 352, giving 48 by 96 pixels over rows 0 and 1.
		level.setDestinationBox(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(7), getY(0), getSize(1), getSize(2)));

		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2.5f), getY(1), getSize(1), getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(0), getSize(1), getSize(1)));
		// The only light box spans columns 4.5 to 6.5 in row 1. The simple cell at (5, 0) sits
		// directly on top of it.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(4.5f), getY(1), getSize(2), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(2), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(2), getSize(2), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(2), getSize(2), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(3), getSize(3), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(3), getSize(3), getSize(1)));
		// A 1 by 3 column at column 7.5, from row 3 down to row 6, the grid's bottom.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7.5f), getY(3), getSize(1), getSize(3)));

		// These three blocks fill rows 4 to 6 and end at the bottom edge, y 640.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(4), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(4), getSize(2), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(4), getSize(1), getSize(2)));
		level.setBoxEntities(boxes);

		level.setSourceBox(
				mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(1.5f), getY(0), getSize(1), getSize(2)));
		return level;
	}

}
