/*
 * Builds a puzzle level on a 6-column by 7-row grid. getLevel calls init to fit the grid into a
 * 432 by 448 area. It then creates one destination box, twenty list boxes and one source box
 * through mBoxFactory. Four of the list boxes are ELASTIC and the rest are SIMPLE. Every
 * coordinate and size goes through getX, getY or getSize, which read the mX, mY and mScale values
 * that init writes. Because of that, init has to run before the first box is created.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level25 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.1f;
	private static final float MARGIN_TOP = 0.3f;

	private float mX;
	private float mY;

	private float mHeight;
	private float mWidth;

	private float mScale;

	/**
	 * The scale is the smaller of 432/6 = 72 and 448/7 = 64, so mScale is 64 and the 7 rows fill
	 * the full 448 of height.
	 */
	private void init() {

		// выходим на разумные вещественные размеры
		mWidth = 6.0f;
		mHeight = 7.0f;
		float maxWidth = 432.0f;
		float maxHeight = 448.0f;

		// инициализируем трансформацию
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// mX = (480 − 6 × 64) / 2 = 48 centres the 384-wide grid; mY = 640 − 7 × 64 = 192 puts the
		// last row's bottom edge at 640.
		mX = (480f - mWidth * mScale) / 2.0f;
		mY = 640.0f - mHeight * mScale;

	}

	private float getX(float pX) {
		return mX + mScale * pX;
	}

	/**
	 * Pixel y grows with the row index, so row 0 sits at mY = 192 and row 6 starts at 192 + 384 =
	 * 576.
	 */
	private float getY(float pY) {
		return mY + mScale * pY;
	}

	private float getSize(float pSize) {
		return mScale * pSize;
	}

	@Override
	public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {

		LevelEntity level = new LevelEntity();
		// Must come before the factory calls, since getX, getY and getSize read the fields set
		// here; without it every box would get size 0.
		init();

		// добавляем дестинейшн бокс
		level.setDestinationBox(mBoxFactory.createBox(pResources,
				pPhysicsWorld, BoxType.DESTINATION, getX(4), getY(6),
				getSize(2), getSize(1)));

		// создаем список тел
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// As an example, the ELASTIC box at grid (5,0) with size 1×2 maps to x = 48 + 320 = 368, y
		// = 192, with width 64 and height 128.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(0), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(0), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(4), getY(0), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(5), getY(0), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(3), getY(1), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(2), getY(1), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(4), getY(2), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(3), getY(2), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(4), getY(3), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(5), getY(3), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(5), getY(4), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(3), getY(5), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(4), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(3), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(2), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(3), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(4), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(5), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(5), getSize(1), getSize(1)));
		// The source box created after this list uses a fractional column: getX(0.25) = 48 + 16 =
		// 64, with width 0.5 × 64 = 32 and height 64.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(6), getSize(2), getSize(1)));
		// прикручиваем
		level.setBoxEntities(boxEntities);

		// добавляем стартовый бокс
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SOURCE, getX((float)(1.0 / 4)), getY(1), getSize((float)(2.0 / 4)), getSize(1)));

		return level;
	}
}
