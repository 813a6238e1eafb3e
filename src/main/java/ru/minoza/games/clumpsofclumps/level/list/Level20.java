/*
 * Builds a layout on a grid 9 units wide and 8 tall, with a destination box, thirteen SIMPLE boxes
 * and a source box, all made by the inherited mBoxFactory. getLevel calls init first so that getX,
 * getY and getSize can turn grid units into pixels. Every box, the source included, sits
 * symmetrically about the grid's vertical midline at 4.5 units.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level20 extends AbstractLevel {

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
		// The grid fills the full 432 px, which leaves (480 − 432)/2 = 24 px on each side.
		mX = (480 - mWidth * mScale) / 2;
		// 640 − 8·48 = 256, so the bottom row ends at 640.
		mY = 640 - mHeight * mScale;
	}
	
	/**
	 * Fractional columns give half-unit offsets, for example getX(2.5) = 24 + 120 = 144.
	 */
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
		
		// One unit at column 4, row 7: x = 216, y = 592, bottom at 640.
		level.setDestinationBox(
				mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(4), getY(7), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(1), getSize(1), getSize(1)));
		// Spans 2.5 to 6.5 and is centred on 4.5, like every row below it.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2.5f), getY(2), getSize(4), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(3), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(5), getY(3), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1.5f), getY(4), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4.5f), getY(4), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(6), getY(5), getSize(1), getSize(1)));
		// These two four-unit boxes span 0.5 to 8.5 in row 6, directly above the destination row.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0.5f), getY(6), getSize(4), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4.5f), getY(6), getSize(4), getSize(1)));
		// Single boxes at columns 1 and 7 share the bottom row with the destination.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1), getY(7), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7), getY(7), getSize(1), getSize(1)));
		level.setBoxEntities(boxEntities);
		
		// Two units from 3.5 to 5.5, straddling column 4 where the destination lies; x = 192.
		level.setSourceBox(
				mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(3.5f), getY(0), getSize(2), getSize(1)));

		return level;
	}
	
}
