/*
 * Builds a puzzle level on a 3-column by 9-row grid. getLevel first calls init to choose a scale
 * and offset that fit the grid inside a 432 by 448 area. It then asks mBoxFactory for a
 * destination box, twelve SIMPLE boxes and a source box, converting every grid position and size
 * to pixels with getX, getY and getSize. mX, mY and mScale are written only by init, so init must
 * run before any conversion.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level24 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.1f;
	private static final float MARGIN_TOP = 0.3f;

	private float mX;
	private float mY;

	private float mHeight;
	private float mWidth;

	private float mScale;

	/**
	 * Sets the grid to 3 by 9 and derives the transform from the smaller of the two per-axis
	 * ratios, so the whole grid fits both limits: 432/3 = 144 and 448/9 ≈ 49.78, so mScale ≈ 49.78
	 * and height is the binding limit.
	 */
	private void init() {

		// выходим на разумные вещественные размеры
		mWidth = 3.0f;
		mHeight = 9.0f;
		float maxWidth = 432.0f;
		float maxHeight = 448.0f;

		// инициализируем трансформацию
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// Centres the grid across 480, giving (480 − 3 × 49.78) / 2 ≈ 165.33; mY puts the grid's
		// bottom edge at 640, giving 640 − 448 = 192.
		mX = (480f - mWidth * mScale) / 2.0f;
		mY = 640.0f - mHeight * mScale;

	}

	/**
	 * Larger grid values map to larger pixel values on both axes, so row 0 lands at mY and row 8
	 * at the bottom of the grid.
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
		// Without this call mScale, mX and mY stay 0.0f, and every getX, getY and getSize below
		// returns 0.
		init();

		// добавляем дестинейшн бокс
		level.setDestinationBox(mBoxFactory.createBox(pResources,
				pPhysicsWorld, BoxType.DESTINATION, getX(2), getY(7),
				getSize(1), getSize(1)));

		// создаем список тел
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// As an example, grid (0,1) with size 2×1 becomes pixel (165.33, 241.78) with size about
		// 99.56 by 49.78.
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(1), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(1), getSize(1), getSize(3)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(2), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(3), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(4), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(5), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(5), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(6), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(6), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(7), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(1), getY(8), getSize(2), getSize(1)));
		// прикручиваем
		level.setBoxEntities(boxEntities);

		// добавляем стартовый бокс
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SOURCE, getX(1), getY(0), getSize(1), getSize(1)));

		return level;
	}
}
