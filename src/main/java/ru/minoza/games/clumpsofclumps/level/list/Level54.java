/*
 * Builds a puzzle level on a 9 by 8 unit grid: fourteen boxes (five elastic), a destination and a
 * source. init computes one scale and an origin so the grid fits a 480 by 640 area. getLevel then
 * has the inherited mBoxFactory create every box at converted grid coordinates and collects them
 * in a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level54 extends AbstractLevel {

	/**
	 * Set only by init; getX, getY and getSize return 0-based results until it runs.
	 */
	private float mScale;
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;
	
	private void init() {
		mWidth = 9;
		mHeight = 8;
		float displayWidth = 480 - 480 * MARGIN_HORIZ;
		float displayHeight =  640 - 640 * MARGIN_TOP;	
		
		// 432 / 9 = 48 against 448 / 8 = 56, so the width decides and mScale is 48.
		mScale = Math.min(displayWidth / mWidth, displayHeight / mHeight);
		mX = (480 - mWidth * mScale) / 2;
		// mX = (480 - 432) / 2 = 24 and mY = 640 - 8 * 48 = 256.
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
		
		// Required before the conversions below; the fields default to 0.
		init();
		// A two-unit-wide destination on the last row: getX(3) = 168, getY(7) = 256 + 336 = 592,
		// size 96 by 48.
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(3), getY(7), getSize(2), getSize(1)));
		
		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		// These share row 7 with the destination, at columns 1 and 7 on either side of its columns
		// 3 and 4.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(7), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(7), getY(7), getSize(1), getSize(1)));
		
		// Row 6 is split at column 3 into a three-unit and a six-unit plank, which together cover
		// all nine columns.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(6), getSize(3), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(6), getSize(6), getSize(1)));
		
		// Three elastic unit boxes stacked in column 1 on rows 3 to 5; the same column-of-three
		// layout is repeated below with simple boxes at columns 4 and 5.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(1), getY(3), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(1), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(1), getY(5), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(5), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(3), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(5), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(3), getSize(1), getSize(1)));
		
		// A three-unit elastic plank on row 2 covering columns 3 to 6, next to row 3 of the simple
		// stacks at columns 4 and 5.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(3), getY(2), getSize(3), getSize(1)));
		level.setBoxEntities(boxes);

		// The source at column 1, row 2 sits next to the top of the elastic stack in column 1.
		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(1), getY(2), getSize(1), getSize(1)));
		
		return level;
	}
	
}
