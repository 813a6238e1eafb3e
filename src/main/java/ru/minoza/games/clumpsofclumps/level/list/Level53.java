/*
 * Builds a puzzle level on a 10 by 8 unit grid, with nine boxes (three elastic) plus a destination
 * and a source. getLevel first calls init to fit the grid into a 480 by 640 area. It then converts
 * each grid position and size through getX, getY and getSize, has the inherited mBoxFactory create
 * each box, and stores them on a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level53 extends AbstractLevel {

	private float mScale;
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;
	
	private void init() {
		// A 10 by 8 grid gives 432 / 10 = 43.2 against 448 / 8 = 56, so mScale is 43.2 and the
		// coordinates are not whole numbers.
		mWidth = 10;
		mHeight = 8;
		float displayWidth = 480 - 480 * MARGIN_HORIZ;
		float displayHeight =  640 - 640 * MARGIN_TOP;	
		
		mScale = Math.min(displayWidth / mWidth, displayHeight / mHeight);
		mX = (480 - mWidth * mScale) / 2;
		// mY = 640 - 8 * 43.2 = 294.4, and mX stays 24 because the grid is 432 wide.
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
		
		// Sets the fields that every conversion below reads.
		init();
		
		// getX(3) = 24 + 129.6 = 153.6 and getY(2) = 294.4 + 86.4 = 380.8, with a 43.2 square
		// size.
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(3), getY(2), getSize(1), getSize(1)));
		
		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(7), getSize(1), getSize(1)));
		// Column 4.5 is the average of the neighbouring boxes' columns 2 and 7.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(4.5f), getY(7), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7), getY(7), getSize(1), getSize(1)));
		
		// An eight-unit plank covering columns 1 to 9 on row 6.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(6), getSize(8), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(3), getY(4), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(6), getY(4), getSize(1), getSize(2)));
		// A six-unit plank on row 3 covering columns 2 to 8, next to the two-unit-tall elastic
		// posts at columns 3 and 6 on rows 4 and 5.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(3), getSize(6), getSize(1)));
		
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(2), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(1), getSize(1), getSize(1)));
		level.setBoxEntities(boxes);

		// The source at column 6, row 1 mirrors the layout of the destination at column 3, row 2:
		// the boxes at (3, 1) and (6, 2) fill the opposite corners.
		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(6), getY(1), getSize(1), getSize(1)));
		
		return level;
	}
	
}
