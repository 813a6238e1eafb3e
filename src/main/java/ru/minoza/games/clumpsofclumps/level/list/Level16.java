/*
 * Builds a level on a 5 by 8 cell grid. getLevel calls init to set the pixel scale and origin. It
 * then requests from the inherited mBoxFactory a destination box, fourteen elastic and simple
 * boxes, and a source box in the top row. Every coordinate goes through getX, getY and getSize,
 * which give correct pixels only after init has run.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level16 extends AbstractLevel {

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
		mHeight = 8f;

		final float widthScaled = 432f;
		final float heightScaled = 448f;

		// Height limits the scale here: 448/8 = 56 is below 432/5 = 86.4, so each cell is 56
		// pixels and the grid is 280 by 448.
		mScale = Math.min(widthScaled / mWidth, heightScaled / mHeight);

		// (480 - 280) / 2 = 100, so the grid lies between x 100 and 380.
		mX = (480f - mWidth * mScale) / 2f;
		// 640 - 448 = 192, so row 0 starts at y 192 and row 8 ends at 640.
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

		// getX(2.5) = 100 + 140 = 240 and getY(6) = 192 + 336 = 528, so the destination is a 56
		// pixel square in row 6, one row above the last.
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(2.5f),
				getY(6), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		// The first four boxes zigzag down the right side at columns 3, 3.5, 4 and 3.5. Elastic
		// boxes sit in rows 1 and 3 and simple boxes in rows 2 and 4.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(3), getY(1), getSize(1),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3.5f), getY(2), getSize(1),
				getSize(1)));

		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(4), getY(3), getSize(1),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3.5f), getY(4), getSize(1),
				getSize(1)));

		// These six single cells step from (3, 5) down to (2, 7) and back up the left side to (0,
		// 3).
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(7), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1.5f), getY(6), getSize(1),
				getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(5), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(.5f), getY(4), getSize(1),
				getSize(1)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(3), getSize(1), getSize(1)));

		// Two 1 by 3 columns fill the bottom corners from row 5 to row 8.
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(1), getSize(3)));
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(5), getSize(1), getSize(3)));

		// A post one cell wide and five tall, at column 2 from row 1 to row 6.
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(1), getSize(1), getSize(5)));

		// Half a cell wide (28 pixels) and three tall, at column 3 from row 2 to row 5.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(2), getSize(.5f),
				getSize(3)));
		level.setBoxEntities(boxes);

		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(2.5f), getY(0),
				getSize(1), getSize(1)));
		return level;
	}

}
