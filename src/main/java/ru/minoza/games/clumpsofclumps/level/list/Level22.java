/*
 * Builds a layout on a grid 9 units wide and 8 tall from SIMPLE and LIGHT boxes of mixed sizes,
 * with a two-unit-tall destination and a source in row 0. getLevel calls init first so that getX,
 * getY and getSize share one scale and offset, then creates every box through the inherited
 * mBoxFactory and stores the destination, the box list and the source in a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level22 extends AbstractLevel {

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
		mWidth = 9;
		mHeight = 8;
		// Space for boxes on the 480x640 screen without margins
		float maxWidth = 432;
		float maxHeight = 448;
		// 432/9 = 48 and 448/8 = 56, so width is the limit at 48 px per unit.
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// The grid fills the full 432 px, which leaves 24 px on each side.
		mX = (480 - mWidth * mScale) / 2;
		// 640 − 384 = 256.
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
		
		// Must come before any conversion call.
		init();
		
		// One unit wide and two tall from row 6: y = 256 + 288 = 544, and a height of 96 ends at
		// 640.
		level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(4), getY(6), getSize(1), getSize(2)));

		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1), getY(1), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1), getY(2), getSize(1), getSize(2)));
		// The three LIGHT boxes lie in rows 2, 3 and 4, between SIMPLE supports.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(3), getY(2), getSize(4), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(0), getY(4), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(3), getSize(1), getSize(2)));
		// Starts at 5.5, so its x = 24 + 264 = 288 falls half a unit off the column grid.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(5.5f), getY(3), getSize(4), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(8), getY(4), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2.5f), getY(5), getSize(4), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(1), getSize(1)));
		// Two-unit-tall boxes from row 6 at columns 0, 2, 6 and 8 stand on the bottom edge beside
		// the destination at column 4.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(6), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(6), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(5.5f), getY(4), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(6), getY(6), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(8), getY(6), getSize(1), getSize(2)));
		level.setBoxEntities(boxEntities);
		
		// Column 2 in row 0, directly over the three-unit box that spans columns 1 to 4 in row 1.
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(2), getY(0), getSize(1), getSize(1)));

		return level;
	}
	
}
