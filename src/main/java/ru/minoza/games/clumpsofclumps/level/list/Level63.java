/*
 * Builds a 9 by 11 layout of mostly simple blocks in two pillars and a short stack, with elastic
 * blocks inside and beside that stack. The source spans two cells, and the destination is created
 * after the obstacle list is attached. Positions are grid cells, converted by the helpers once
 * init has run.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level63 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;

	private float mWidth;
	private float mHeight;

	private float mScale;
	private float mX;
	private float mY;

	/**
	 * Height limits the scale: 448/11 ≈ 40.73 is smaller than 432/9 = 48. The grid is about 366.5
	 * pixels wide, so mX ≈ (480 - 366.5) / 2 ≈ 56.7 and mY = 640 - 448 = 192.
	 */
	private void init() {
		mWidth = 9;
		mHeight = 11;

		float width = 432f;
		float height = 448f;

		mScale = Math.min(width / mWidth, height / mHeight);
		mX = (480f - mWidth * mScale) / 2;
		mY = 640f - mHeight * mScale;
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
	public LevelEntity getLevel(Resources pResources, PhysicsWorld pWorld) {
		LevelEntity entity = new LevelEntity();
		init();

		entity.setSourceBox(mBoxFactory.createBox(pResources, pWorld, BoxType.SOURCE, getX(4.5f), getY(7), getSize(2), getSize(1)));

		ArrayList<PhysicBoxEntity> list = new ArrayList<PhysicBoxEntity>();

		// Rows 10, 9 and 8 at column 5 form a three-cell stack of simple, elastic and simple
		// blocks. Its top is at y ≈ 192 + 8 * 40.73 ≈ 517.8.
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(5.0f), getY(10), getSize(1), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(5), getY(9), getSize(1), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(5), getY(8), getSize(1), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(3), getY(9), getSize(1), getSize(2)));


		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(2.0f), getY(7), getSize(1), getSize(4)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(3), getY(7), getSize(1), getSize(2)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(2), getY(5), getSize(1), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(6), getY(8), getSize(1), getSize(3)));

		entity.setBoxEntities(list);

		// The destination covers columns 2 to 4 in row 6. It sits between the boxes in row 5 above
		// it and the tops of the pillars at columns 2 and 3, which start in row 7.
		entity.setDestinationBox(mBoxFactory.createBox(pResources, pWorld, BoxType.DESTINATION, getX(2), getY(6), getSize(2), getSize(1)));
		return entity;
	}
}
