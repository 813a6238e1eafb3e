/*
 * Builds a layout on a grid 7 units square, in which the source is placed inside the stack at row
 * 3 instead of on top. The stack is made of SIMPLE and LIGHT boxes, and the destination sits in
 * the bottom-left corner. getLevel calls init before converting coordinates with getX, getY and
 * getSize, then creates each box through the inherited mBoxFactory and fills a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level23 extends AbstractLevel {

	private static final float	MARGIN_HORIZ	= 0.1f;
	
	// Margin from top without source box height
	private static final float	MARGIN_TOP		= 0.3f;
	
	private float				mX;
	private float				mY;
	private float				mWidth;
	private float				mHeight;
	/**
	 * Pixels per grid unit. It is zero until init runs.
	 */
	private float				mScale;
	
	private void init () {
		// Width, Height - in boxes
		mWidth = 7;
		mHeight = 7;
		// Space for boxes on the 480x640 screen without margins
		float maxWidth = 432;
		float maxHeight = 448;
		// 432/7 ≈ 61.71 and 448/7 = 64, so width is the limit at about 61.71 px per unit.
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// 7 × 61.71 ≈ 432, which leaves 24 px on each side.
		mX = (480 - mWidth * mScale) / 2;
		// 640 − 432 = 208, so this grid is shorter than the 448 px allowed.
		mY = 640 - mHeight * mScale;
	}
	
	private float getX (float pX) {
		return mX + pX * mScale;
	}
	
	private float getY (float pY) {
		return mY + pY * mScale;
	}
	
	private float getSize (float pSize) {
		return pSize * mScale;
	}
	
	@Override
	public LevelEntity getLevel (Resources pResources, PhysicsWorld pPhysicsWorld) {
		LevelEntity level = new LevelEntity();
		
		init();
		
		// Bottom-left cell: x = 24, y ≈ 578.29, with its bottom at 640.
		level.setDestinationBox(
				mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(0), getY(6), getSize(1), getSize(1)));
		
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// Occupies row 0 at column 3 and is the topmost box.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(0), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2.5f), getY(1), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1.5f), getY(3), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1), getY(4), getSize(2), getSize(1)));
		// The two LIGHT boxes span columns 4 to 6 in row 4 and 2.5 to 4.5 in row 5.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(4), getY(4), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0.5f), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(2.5f), getY(5), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(5.5f), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(6), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(6), getY(6), getSize(1), getSize(1)));
		// Three units tall, from row 2 to row 5 at column 3. Its top meets the row-1 box, its
		// sides touch the row-2 boxes at columns 2 and 4, and its bottom rests on the LIGHT box in
		// row 5.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(2), getSize(1), getSize(3)));
		// These two-unit-tall boxes at 1.5 and 4.5 run from row 5 down to the bottom edge.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1.5f), getY(5), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4.5f), getY(5), getSize(1), getSize(2)));
		level.setBoxEntities(boxEntities);
		
		// Column 4.5 in row 3. Its lower edge meets the LIGHT box that spans columns 4 to 6 in row
		// 4.
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(4.5f), getY(3), getSize(1), getSize(1)));
		
		return level;
	}
	
}
