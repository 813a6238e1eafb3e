/*
 * Builds a puzzle level on a 9-column by 8-row grid. getLevel calls init to fit the grid into 432
 * by 448, then creates one destination box, twelve SIMPLE or ELASTIC boxes and one source box
 * three cells wide, all through mBoxFactory. Grid positions and sizes become pixels through getX,
 * getY and getSize. Those helpers share the mX, mY and mScale fields that only init sets.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level27 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.1f;
	private static final float MARGIN_TOP = 0.3f;

	private float mX;
	private float mY;

	private float mHeight;
	private float mWidth;

	private float mScale;

	/**
	 * Here width is the binding limit: 432/9 = 48 is smaller than 448/8 = 56, so mScale is 48.
	 */
	private void init() {

		// выходим на разумные вещественные размеры
		mWidth = 9.0f;
		mHeight = 8.0f;
		float maxWidth = 432.0f;
		float maxHeight = 448.0f;

		// инициализируем трансформацию
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		// mX = (480 − 432) / 2 = 24; mY = 640 − 8 × 48 = 256. The grid is shorter than 448, so its
		// top starts lower than in the taller levels, but its bottom still ends at 640.
		mX = (480f - mWidth * mScale) / 2.0f;
		mY = 640.0f - mHeight * mScale;

	}

	/**
	 * As an example, the destination at column 6 maps to 24 + 6 × 48 = 312.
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
		// Must run before the first factory call, because the conversions read fields that are
		// 0.0f until init sets them.
		init();

		// добавляем дестинейшн бокс
		level.setDestinationBox(mBoxFactory.createBox(pResources,
				pPhysicsWorld, BoxType.DESTINATION, getX(6), getY(0),
				getSize(1), getSize(1)));

		// создаем список тел
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// 5.0 - 1.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(5), getY(1), getSize(2), getSize(1)));
		// 6.0 - 2.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(6), getY(2), getSize(3), getSize(1)));
		// 4.0 - 3.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(4), getY(3), getSize(3), getSize(1)));
		// 2.0 - 4.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(2), getY(4), getSize(3), getSize(1)));
		// 0.0 - 5.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(5), getSize(3), getSize(1)));
		// 0.0 - 7.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(0), getY(7), getSize(1), getSize(1)));
		// 2.0 - 6.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(2), getY(6), getSize(1), getSize(2)));
		// 4.0
		boxEntities
				.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
						BoxType.SIMPLE, getX(4), getY(5), getSize(1), getSize(3)));
		// 6.0 - 4.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.ELASTIC, getX(6), getY(4), getSize(1), getSize(4)));
		// 8.0 - 3.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(8), getY(3), getSize(1), getSize(5)));
		// 4.0 - 0.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(4), getY(0), getSize(1), getSize(3)));
		// 0.0 - 4.0
		boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SIMPLE, getX(0), getY(4), getSize(1), getSize(1)));
		// прикручиваем
		level.setBoxEntities(boxEntities);

		// добавляем стартовый бокс
		level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
				BoxType.SOURCE, getX(0), getY(3), getSize(3), getSize(1)));

		// The source box created just above, at grid (0,3) with size 3×1, maps to pixel (24, 400)
		// with size 144 by 48.
		return level;
	}
}
