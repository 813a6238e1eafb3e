/*
 * Builds a 7-by-6-cell layout. init derives a square cell size and the offsets, then getLevel
 * turns cell coordinates into pixels through getX, getY and getSize and asks the inherited
 * mBoxFactory for a destination, twelve obstacle boxes and a source. The coordinate helpers read
 * only fields that init sets, so init runs at the start of getLevel.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level57 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;

	/** Ширина игрового поля */
	private float mWidth;
	/**
	 * Field height in cells, set by init.
	 */
	private float mHeight;

	/** Масштаб для определения позиции и координат фигур */
	private float mScale;

	/** Смещение для отрисовки всех блоков */
	private float mX, mY;

	private void init() {
		mWidth = 7;
		mHeight = 6;
		// Экран 480x640
		float maxWidth = 480 - MARGIN_HORIZ * 480;
		float maxHeight  = 640 - MARGIN_TOP * 640;
		// 432/7 ≈ 61.7 is below 448/6 ≈ 74.7, so the width limits the scale. mX comes out at 24,
		// and mY at about 640 - 370.3 = 269.7, which keeps the field's bottom edge at 640.
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		mX = (480 - mWidth * mScale) / 2;
		mY = (640 - mHeight * mScale);
	}

	private float getX(float x) {
		return mX + x * mScale;
	}

	private float getY(float y) {
		// For example, getY(5) ≈ 269.7 + 308.6 = 578.3, so boxes in row 5 end at 640.
		return mY + y * mScale;
	}

	private float getSize(float size) {
		return size * mScale;
	}

	@Override
	public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
		LevelEntity level = new LevelEntity();
		// Runs before any box is created, because the factory arguments below depend on the scale
		// and offsets.
		init();
		level.setDestinationBox(mBoxFactory.createBox(
				resources, physicsWorld, BoxType.DESTINATION,
				getX(1), getY(3), getSize(2), getSize(1)));
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(2), getY(0), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(1), getY(1), getSize(2), getSize(1)));

		// Row 5 is floored over columns 0-5 and row 4 over columns 1-4; column 6 stays empty in
		// every row of this layout.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(5), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(3), getY(5), getSize(3), getSize(1)));

		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(1), getY(4), getSize(2), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(3), getY(4), getSize(2), getSize(1)));

		// Row 3 pairs the two-cell destination at columns 1-2 with this two-cell elastic box at
		// columns 3-4.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(3), getY(3), getSize(2), getSize(1)));

		// Four single boxes cover columns 1-4 of row 2 and sit on top of both row-3 pieces.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(1), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(2), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(3), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(4), getY(2), getSize(1), getSize(1)));

		// In row 1 this pair sits at columns 3-4 beside the elastic pair at 1-2, under the source
		// at (4,0) and the elastic cell at (2,0).
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(3), getY(1), getSize(2), getSize(1)));

		level.setBoxEntities(boxEntities);

		level.setSourceBox(mBoxFactory.createBox(
				resources, physicsWorld, BoxType.SOURCE,
				getX(4), getY(0), getSize(1), getSize(1)));

		return level;
	}
}
