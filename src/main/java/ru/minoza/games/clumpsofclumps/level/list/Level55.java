/*
 * Builds a puzzle level on a 9 by 8 unit grid with seventeen boxes (four elastic), a three-unit
 * destination and a three-unit source. init fixes the scale and origin that fit the grid into a
 * 480 by 640 area. getLevel then turns each grid position and size into coordinates through getX,
 * getY and getSize, creates each box with the inherited mBoxFactory, and stores the boxes on a new
 * LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level55 extends AbstractLevel {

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
		
		// 432 / 9 = 48 against 448 / 8 = 56, so mScale is 48.
		mScale = Math.min(displayWidth / mWidth, displayHeight / mHeight);
		mX = (480 - mWidth * mScale) / 2;
		// mX = 24 and mY = 640 - 384 = 256.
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
		
		// Fills the fields that the conversions below read; skipping it leaves them at 0.
		init();
		// getX(1) = 72 and getY(3) = 256 + 144 = 400, with a size of 144 by 48.
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(1), getY(3), getSize(3), getSize(1)));
		
		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		// Two-unit-tall elastic blocks on rows 6 and 7 at columns 2 and 6; the simple block
		// between them at column 4 is added further down the list.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(2), getY(6), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(6), getY(6), getSize(1), getSize(2)));
		
		// The plank runs from 0.8 to 8.2 units: getX(0.8f) = 24 + 38.4 = 62.4, and its width is
		// 7.4 * 48 = 355.2.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0.8f), getY(5), getSize(7.4f), getSize(1)));
		// Row 4 is tiled over the same 0.8 to 8.2 extent as the row 5 plank: 1.2 units here, unit
		// boxes at columns 2 to 6, then 1.2 units at column 7.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0.8f), getY(4), getSize(1.2f), getSize(1)));
		
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(4), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7), getY(4), getSize(1.2f), getSize(1)));
		
		// Row 1 holds two-unit-tall blocks at columns 1, 2, 3, 5, 6 and 7 and leaves column 4
		// empty; columns 3 and 5 are elastic.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(1), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(1), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(3), getY(1), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(5), getY(1), getSize(1), getSize(2)));
		
		// Placed out of grid order, so the list order does not follow the layout; it fills column
		// 4 on rows 6 and 7.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(6), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(1), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7), getY(1), getSize(1), getSize(2)));
		
		level.setBoxEntities(boxes);

		// The source has the destination's 3 by 1 size on the same row 3, at column 5 instead of
		// 1, so x = 24 + 240 = 264.
		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(5), getY(3), getSize(3), getSize(1)));
		
		return level;
	}
	
}
