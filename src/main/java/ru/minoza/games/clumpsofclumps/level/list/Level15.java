/*
 * Lays out a level as a LevelEntity: getLevel runs init to fit a 5 by 5 cell grid to the screen.
 * It then asks the inherited mBoxFactory for a destination box, eight simple boxes and a source
 * box, turning each grid position and size into pixels with getX, getY and getSize. Those helpers
 * read the fields init writes, so init must run first; before it, mScale is 0 and every result is
 * just mX or mY.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level15 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.1f;
	private static final float MARGIN_TOP = 0.3f;

	private float mWidth;
	private float mHeight;
	private float mScale;
	private float mX;
	private float mY;

	// fits the level grid into the play area, centered horizontally and anchored to the bottom
	private void init() {
		mWidth = 5f;
		mHeight = 5f;

		final float widthScaled = 432f;
		final float heightScaled = 448f;

		// The smaller ratio keeps the grid inside 432 by 448. Here 432/5 = 86.4 is below 448/5 =
		// 89.6, so a cell is 86.4 pixels.
		mScale = Math.min(widthScaled / mWidth, heightScaled / mHeight);

		// (480 - 432) / 2 = 24, so the grid spans x 24 to 456.
		mX = (480f - mWidth * mScale) / 2f;
		// 640 - 432 = 208, so grid y grows downward and the last row ends at y 640.
		mY = 640f - mHeight * mScale;
	}

	/**
	 * Fractional cells are allowed: getX(1.5) = 24 + 86.4 * 1.5 = 153.6.
	 */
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

		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(1.5f),
				getY(1), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(0), getSize(1), getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(2), getSize(1), getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(2), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0.5f), getY(3), getSize(1),
				getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3.5f), getY(3), getSize(1), getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(4), getSize(1), getSize(1)));
		// This box is one cell wide and three tall, so it reaches from row 2 down to the grid's
		// bottom edge at row 5.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(2), getSize(1),
				getSize(3)));
		level.setBoxEntities(boxes);

		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(2.5f), getY(1),
				getSize(1), getSize(1)));
		return level;
	}

}
