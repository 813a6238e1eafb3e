/*
 * Builds a layout on a grid 5 units wide and 7 tall: a single stack of five boxes that alternate
 * between ELASTIC and SIMPLE, with the source in row 0 and the destination in row 6, both at
 * column 2. getLevel calls init before any getX, getY or getSize conversion and then fills a new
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

public class Level21 extends AbstractLevel {

	private static final float	MARGIN_HORIZ	= 0.1f;
	
	// Margin from top without source box height
	private static final float	MARGIN_TOP		= 0.3f;
	
	private float				mX;
	private float				mY;
	private float				mWidth;
	private float				mHeight;
	private float				mScale;
	
	private void init () {
		// Width, Height - in boxes
		mWidth = 5;
		mHeight = 7;
		// Space for boxes on the 480x640 screen without margins
		float maxWidth = 432;
		float maxHeight = 448;
		// 432/5 = 86.4 and 448/7 = 64, so height is the limit at 64 px per unit.
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// (480 − 320)/2 = 80.
		mX = (480 - mWidth * mScale) / 2;
		// 640 − 448 = 192, so the grid uses the full available height.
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
		
		// x = 80 + 128 = 208 and y = 192 + 384 = 576, so the box fills the bottom row.
		level.setDestinationBox(
				mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(2), getY(6), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// ELASTIC boxes sit at column 1.5 (x = 176), half a unit left of the SIMPLE boxes at
		// column 2 (x = 208), so each layer is offset by half a box from its neighbours.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(1.5f), getY(1), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(1.5f), getY(3), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(4), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(1.5f), getY(5), getSize(1), getSize(1)));
		level.setBoxEntities(boxEntities);
		
		// Lies in the same column as the destination, above the whole stack.
		level.setSourceBox(
				mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(2), getY(0), getSize(1), getSize(1)));

		return level;
	}
	
}
