/*
 * Builds one fixed puzzle layout for a 10 by 7 grid. getLevel first calls init to fit the grid
 * into the 480 by 640 area, then passes grid positions through getX, getY and getSize to the
 * inherited box factory. The returned LevelEntity holds a source box, a destination box and ten
 * more boxes: nine simple and one elastic.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level81 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	
	private static final float MARGIN_HORIZ = 0.1f;
	
	private float mX;
	
	private float mY;
	
	private float mWidth;
	
	private float mHeight;
	
	private float mScale;
	
	private void init() {
		mWidth = 10f;
		mHeight = 7f;
		
		float screenWidth = 480 * (1f - MARGIN_HORIZ);
		float screenHeight = 640 * (1f - MARGIN_TOP);
		
		// Takes the smaller per-axis scale so the whole grid fits: min(432/10, 448/7) = min(43.2,
		// 64) = 43.2, so width is the limiting axis.
		mScale = Math.min(screenWidth / mWidth, screenHeight / mHeight);
		
		// Centres the grid horizontally: (480 - 10*43.2)/2 = 24.
		mX = (480 - mWidth * mScale) / 2;
		// Puts the far edge of the grid on 640: 640 - 7*43.2 = 337.6, so grid y 0 maps to 337.6
		// and grid y 7 maps to 640.
		mY = 640 - mHeight * mScale;
	}
	
	/**
	 * Turns a grid column into a pixel x, for example getX(4) = 24 + 4*43.2 = 196.8. All three
	 * helpers read fields that init sets.
	 */
	private float getX(float pX) {
		return mX + mScale * pX;
	}
	
	private float getY(float pY) {
		return mY + mScale * pY;
	}
	
	private float getSize(float pSize) {
		return mScale * pSize;
	}
	
	@Override
	public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
		LevelEntity level = new LevelEntity();
		
		// Must run before any factory call below, or the helpers read zero fields and every box
		// collapses to the origin with zero size.
		init();
		
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(4), getY(3), getSize(1), getSize(1)));
		level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(0), getY(6), getSize(3), getSize(1)));
		
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(4), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(6), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7), getY(1), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7), getY(3), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7), getY(5), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(9), getY(1), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(9), getY(3), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(9), getY(5), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(7), getY(0), getSize(3), getSize(1)));
		
		level.setBoxEntities(boxEntities);
		
		return level;
	}

}
