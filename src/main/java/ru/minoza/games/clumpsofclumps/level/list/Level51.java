/*
 * Builds one puzzle level on a 9 by 9 unit grid: a destination box, five simple boxes and a source
 * box, all made by the inherited mBoxFactory. init fits the grid into a 480 by 640 area, getX,
 * getY and getSize turn grid units into that area's coordinates, and getLevel calls init first and
 * then puts every created box into a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level51 extends AbstractLevel {
	/**
	 * Pixels per grid unit; these five fields stay 0 until init fills them.
	 */
	private float mScale;
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	
	/**
	 * Fraction of the 640 height left free; since mY pushes the grid down to 640, the free space
	 * ends up above it.
	 */
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;
	
	private void init() {
		mWidth = 9;
		mHeight = 9;
		float displayWidth = 480 - 480 * MARGIN_HORIZ;
		float displayHeight =  640 - 640 * MARGIN_TOP;	
		
		// Here 432 / 9 = 48 against 448 / 9 ≈ 49.8, so the width decides and the scale is 48.
		mScale = Math.min(displayWidth / mWidth, displayHeight / mHeight);
		// Centres the grid horizontally: (480 - 9 * 48) / 2 = 24.
		mX = (480 - mWidth * mScale) / 2;
		// Makes the last row end at 640: 640 - 9 * 48 = 208.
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
		
		// Has to run before any getX, getY or getSize call, or every box gets position and size 0;
		// for example getX(3) = 24 + 144 = 168 and getY(4) = 208 + 192 = 400.
		init();
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(3), getY(4), getSize(1), getSize(1)));
		
		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(8), getSize(1), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(8), getSize(1), getSize(1)));
		// A seven-unit plank covering columns 1 to 8 on row 7, next to the row 8 boxes at columns
		// 2 and 6.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(7), getSize(7), getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(2)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(5), getSize(1), getSize(2)));
		level.setBoxEntities(boxes);
		
		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(5), getY(4), getSize(1), getSize(1)));
		
		return level;
	}

}
