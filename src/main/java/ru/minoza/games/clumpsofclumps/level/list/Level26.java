/*
 * Builds a puzzle level on a 6-column by 8-row grid. Unlike the whole-cell levels, many of its
 * boxes sit at half-cell columns such as 1.5, 2.5, 3.5 and 4.5. getLevel calls init to fit the
 * grid into 432 by 448. It then creates one destination box that is 2.5 cells wide, sixteen SIMPLE
 * or ELASTIC boxes and one half-cell-wide source box through mBoxFactory. All positions pass
 * through getX, getY and getSize, which depend on init having set mX, mY and mScale first.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level26 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.1f;
	private static final float MARGIN_TOP = 0.3f;

	private float mX;
	private float mY;

	private float mHeight;
	private float mWidth;

	private float mScale;

	/**
	 * The scale is the smaller of 432/6 = 72 and 448/8 = 56, so mScale is 56 and the 8 rows
	 * exactly fill 448 of height.
	 */
	private void init() {

		// выходим на разумные вещественные размеры
		mWidth = 6.0f;
		mHeight = 8.0f;
		float maxWidth = 432.0f;
		float maxHeight = 448.0f;

		// инициализируем трансформацию
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// mX = (480 − 336) / 2 = 72 centres the grid horizontally; mY = 640 − 448 = 192 puts the
		// bottom edge at 640.
		mX = (480f - mWidth * mScale) / 2.0f;
		mY = 640.0f - mHeight * mScale;

	}

	/**
	 * Fractional grid values scale linearly, so getX(3.5) = 72 + 196 = 268, half a cell past
	 * column 3.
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
		// Has to precede all conversions below; before it runs, mScale is 0 and every size would
		// come out as 0.
		init();

		// добавляем дестинейшн бокс
		level.setDestinationBox(mBoxFactory.createBox(pResources,
				pPhysicsWorld, BoxType.DESTINATION, getX(3.5f), getY(0),
				getSize(2.5f), getSize(1)));

		// создаем список тел
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// 3,5
		// 5,0
		boxEntities
				.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
						BoxType.SIMPLE, getX(3.5f), getY(1), getSize(1), getSize(1)));
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(5), getY(1), getSize(1), getSize(1)));
		// 3,0 - 4,5
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(3), getY(2), getSize(1), getSize(1)));
		// Half-cell offset worked through: getX(4.5) = 72 + 252 = 324, getY(2) = 192 + 112 = 304.
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(4.5f), getY(2), getSize(1), getSize(1)));
		// 2,5
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2.5f), getY(3), getSize(1), getSize(1)));
		// 4,0
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(4), getY(3), getSize(1), getSize(1)));
		// 2,0 - 3,5
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(4), getSize(1), getSize(1)));
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(3.5f), getY(4), getSize(1), getSize(1)));
		// 1,5
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(1.5f), getY(5), getSize(1.5f), getSize(1)));
		// 3,0
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(1)));
		// 1,0 - 2,5
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(6), getSize(1), getSize(1)));
		// Two boxes further down span several rows. The 1.5×2 box at (3.5,6) covers rows 6 and 7.
		// The 1×5 box at (5,3) is 280 tall and runs from y = 360 down to 640.
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2.5f), getY(6), getSize(1), getSize(1)));
		// 3,5
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(3.5f), getY(6), getSize(1.5f), getSize(2)));
		// 5.0
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(5), getY(3), getSize(1), getSize(5)));
		// 0.5 - 2.0
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX((float)(1.0 / 2)), getY(7), getSize(1), getSize(1)));
		// The (float)(1.0 / 2) arguments evaluate to 0.5f, so they place and size boxes at half a
		// cell, for example getX(0.5) = 72 + 28 = 100.
		boxEntities
		.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(7), getSize(1), getSize(1)));
		// прикручиваем
		level.setBoxEntities(boxEntities);

		// добавляем стартовый бокс
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SOURCE, getX(3.5f), getY(3), getSize((float)(1.0 / 2)), getSize(1)));

		// The source box is created after the list; at grid (3.5,3) with width 0.5 it maps to x =
		// 268, y = 360, width 28 and height 56.
		return level;
	}
}
