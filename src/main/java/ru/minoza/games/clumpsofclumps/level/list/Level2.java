/*
 * Builds a puzzle layout on a grid 4 units wide and 6 tall, turning grid units into screen pixels
 * and passing each box to the inherited mBoxFactory together with the shared resources and physics
 * world. getLevel first calls init to fix the scale and offsets, then routes every coordinate
 * through getX, getY and getSize and fills a new LevelEntity with a destination box, ten SIMPLE
 * boxes and a source box.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level2 extends AbstractLevel {

	private static final float	MARGIN_HORIZ	= 0.1f;
	
	// Margin from top without source box height
	private static final float	MARGIN_TOP		= 0.3f;
	
	private float				mX;
	private float				mY;
	private float				mWidth;
	private float				mHeight;
	/**
	 * Pixels per grid unit; it stays zero until init runs, and until then every converted size is
	 * zero and every position is just the offset.
	 */
	private float				mScale;
	
	private void init () {
		// Width, Height - in boxes
		mWidth = 4;
		mHeight = 6;
		// Space for boxes on the 480x640 screen without margins
		float maxWidth = 432;
		float maxHeight = 448;
		// Takes the tighter fit: 432/4 = 108 and 448/6 ≈ 74.67, so one unit is about 74.67 px.
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// Centres the grid: (480 − 298.67) / 2 ≈ 90.67.
		mX = (480 - mWidth * mScale) / 2;
		// Puts the bottom of row 6 at 640: 640 − 448 = 192.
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
		
		// Columns 1 to 3 of row 5: y ≈ 565.33, and with a height of 74.67 its bottom reaches 640.
		level.setDestinationBox(
				mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(1), getY(5), getSize(2), getSize(1)));

		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// Rows 1 to 4 each hold two two-unit boxes that cover all four columns.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(1), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(1), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(2), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(3), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(3), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(4), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(4), getSize(2), getSize(1)));
		// Single boxes at columns 0 and 3 flank the destination in row 5.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(1)));
		level.setBoxEntities(boxEntities);
		
		// Half a unit tall at row 0.5, so its lower edge meets the top of row 1.
		level.setSourceBox(
				mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(1), getY(0.5f), getSize(2), getSize(0.5f)));

		return level;
	}
	
}
