/*
 * Builds one fixed puzzle layout for a 12 by 15 grid. It uses the same fitting as the other level
 * classes: init scales the grid into the 480 by 640 area, and getX, getY and getSize turn grid
 * units into pixels for the inherited box factory. The returned LevelEntity holds a destination
 * box, ten other boxes (five light and five simple) and a source box.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level9 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	
	private static final float MARGIN_HORIZ = 0.1f;
	
	private float mX;
	
	private float mY;
	
	private float mWidth;
	
	private float mHeight;
	
	private float mScale;
	
	private void init() {
		mWidth = 12f;
		mHeight = 15f;
		
		float screenWidth = 480 * (1f - MARGIN_HORIZ);
		float screenHeight = 640 * (1f - MARGIN_TOP);
		
		// Height limits the scale here: min(432/12, 448/15) = min(36, 29.87), so the scale is
		// about 29.87.
		mScale = Math.min(screenWidth / mWidth, screenHeight / mHeight);
		
		// Centres the narrower grid horizontally: (480 - 12*29.87)/2 = (480 - 358.4)/2 = 60.8.
		mX = (480 - mWidth * mScale) / 2;
		// 640 - 15*29.87 = 640 - 448 = 192, so the grid fills the full 448 height below that
		// offset.
		mY = 640 - mHeight * mScale;
	}
	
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
		
		init();
		
		// Created before init has any effect only because init ran just above. Grid (9, 12) maps
		// to about (329.6, 550.4).
		level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(9), getY(12), getSize(2), getSize(1)));
		
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(1), getY(13), getSize(2), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(2), getY(8), getSize(1), getSize(5)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(5), getY(9), getSize(1), getSize(6)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(8), getY(9), getSize(1), getSize(6)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(9), getY(13), getSize(2), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(8), getSize(5), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(2), getY(7), getSize(5), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT, getX(2), getY(5), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(8), getY(6), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(5), getY(5), getSize(1), getSize(2)));
		
		level.setBoxEntities(boxEntities);
		
		// Unlike the destination box, the source box is created last, after the other boxes are
		// stored. Half-cell positions are allowed, as getX(4.5) = 60.8 + 4.5*29.87 = 195.2 shows.
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(4.5f), getY(4), getSize(2), getSize(1)));
		
		return level;
	}

}
