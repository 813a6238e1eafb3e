/*
 * Builds a wide 11 by 3 layout that forms a three-row pyramid of simple bricks, with one-cell gaps
 * at columns 3 and 7 in the bottom row. The destination sits in that row and the source sits on
 * top beside the peak brick. Cell positions go through the helpers after init.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level64 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;

	private float mWidth;
	private float mHeight;

	private float mScale;
	private float mX;
	private float mY;

	/**
	 * Width limits the scale: 432/11 ≈ 39.27 against 448/3 ≈ 149.33. The grid spans the full 432
	 * pixels at mX = 24, while mY = 640 - 3 * 39.27 ≈ 522.2 keeps the three rows at the bottom.
	 */
	private void init() {
		mWidth = 11;
		mHeight = 3;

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

		entity.setSourceBox(mBoxFactory.createBox(pResources, pWorld, BoxType.SOURCE, getX(3), getY(0), getSize(1), getSize(1)));
		// The destination at column 5 of the bottom row fills the space between the bricks at
		// columns 4 and 6. It lies directly below the one-cell opening between the row 1 bricks at
		// 2–5 and 6–9.
		entity.setDestinationBox(mBoxFactory.createBox(pResources, pWorld, BoxType.DESTINATION, getX(5), getY(2), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> list = new ArrayList<PhysicBoxEntity>();

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(3), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(4), getY(2), getSize(1), getSize(1f)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(6), getY(2), getSize(1), getSize(1f)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(8), getY(2), getSize(3), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(2), getY(1), getSize(3), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(6), getY(1), getSize(3), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(4), getY(0), getSize(3), getSize(1)));

		entity.setBoxEntities(list);

		return entity;
	}
}
