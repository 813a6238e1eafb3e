/*
 * Builds a 12 by 11 layout of simple and elastic shelves climbing from the destination near the
 * bottom up to an indestructible ledge that holds the source. Cells become pixels through the
 * helpers after init. The source box is created last, after the obstacle list is attached to the
 * entity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level62 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;

	private float mWidth;
	private float mHeight;

	private float mScale;
	private float mX;
	private float mY;

	/**
	 * Width limits the scale here: 432/12 = 36 against 448/11 ≈ 40.73. The grid therefore fills
	 * the full 432 pixels, with mX = 24 and mY = 640 - 11 * 36 = 244.
	 */
	private void init() {
		mWidth = 12;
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

		// The destination cell (5, 9) becomes pixel (24 + 180, 244 + 324) = (204, 568). It rests
		// on the simple shelf in row 10, which spans columns 4 to 8.
		entity.setDestinationBox(mBoxFactory.createBox(pResources, pWorld, BoxType.DESTINATION, getX(5), getY(9), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> list = new ArrayList<PhysicBoxEntity>();

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(4), getY(10), getSize(4), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(6), getY(9), getSize(3), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(4), getY(8), getSize(4), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(3), getY(7), getSize(3), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(6), getY(7), getSize(3), getSize(1)));

		// Row 6 is split into a simple piece from 2.8 to 4, elastic blocks at 4–6 and 6–8, and a
		// simple piece from 8 to 9.2. The parts meet without gaps and overhang the 4–8 shelves by
		// 1.2 cells on each side.
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(2.8f), getY(6), getSize(1.2f), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(4), getY(6), getSize(2), getSize(1f)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(6), getY(6), getSize(2), getSize(1f)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(8), getY(6), getSize(1.2f), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(4), getY(5), getSize(4), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.IND_STATIC, getX(3), getY(4), getSize(3), getSize(1)));

		entity.setBoxEntities(list);


		entity.setSourceBox(mBoxFactory.createBox(pResources, pWorld, BoxType.SOURCE, getX(6), getY(4), getSize(1), getSize(1)));

		return entity;
	}
}
