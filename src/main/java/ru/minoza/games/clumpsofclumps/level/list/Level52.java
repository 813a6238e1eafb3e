/*
 * Builds a puzzle level on a 12 by 9 unit grid. init sets the scale and origin that fit the grid
 * into a 480 by 640 area. getLevel then creates a destination, eleven boxes (one elastic, the rest
 * simple) and a source through the inherited mBoxFactory, converting each grid position and size
 * with getX, getY and getSize. The boxes go into one list on the LevelEntity, while the
 * destination and source are set on their own.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level52 extends AbstractLevel {

	/**
	 * Grid-to-screen mapping that init fills in; it is 0 until then.
	 */
	private float mScale;
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;
	
	private void init() {
		// Twelve columns make width the limit: 432 / 12 = 36 against 448 / 9 ≈ 49.8, so mScale is
		// 36.
		mWidth = 12;
		mHeight = 9;
		float displayWidth = 480 - 480 * MARGIN_HORIZ;
		float displayHeight =  640 - 640 * MARGIN_TOP;	
		
		mScale = Math.min(displayWidth / mWidth, displayHeight / mHeight);
		mX = (480 - mWidth * mScale) / 2;
		// 640 - 9 * 36 = 316, so the last row ends at 640; mX works out to 24.
		mY = 640 - mHeight * mScale;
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
		
		// Must come before the conversions below, which read the fields it sets.
		init();
		
		// A one by two destination at column 3, row 1: x = 24 + 108 = 132, y = 316 + 36 = 352,
		// size 36 by 72.
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(3), getY(1), getSize(1), getSize(2)));
		
		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(7), getSize(1), getSize(2)));
		// The only non-simple box: the middle of three two-unit-tall blocks on row 7, at columns
		// 1, 5 and 9.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(5), getY(7), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(9), getY(7), getSize(1), getSize(2)));
		// The two 5.5-unit planks meet at 5.5, so row 6 is covered from 0 to 11 with no gap:
		// getX(5.5f) = 24 + 198 = 222 = getX(0) + getSize(5.5f).
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(6), getSize(5.5f), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5.5f), getY(6), getSize(5.5f), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(4), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(4), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7), getY(4), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(8), getY(4), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7), getY(3), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(3), getSize(1), getSize(1)));
		level.setBoxEntities(boxes);

		// The source has the destination's size and row, at column 7 instead of 3.
		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(7), getY(1), getSize(1), getSize(2)));
		
		return level;
	}
	
}
