/*
 * Builds an 8-by-5-cell layout. init fixes a square cell size and the offsets, and getLevel then
 * uses getX, getY and getSize to turn cell positions into pixel rectangles for the inherited
 * mBoxFactory, creating the destination, the source and ten obstacles. Every coordinate helper
 * depends on init having run, which getLevel does first.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

/** Level 59 */
public class Level59 extends AbstractLevel {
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
		mWidth = 8;
		mHeight = 5;
		// Экран 480x640
		float maxWidth = 480 - MARGIN_HORIZ * 480;
		float maxHeight = 640 - MARGIN_TOP * 640;
		// 432/8 = 54 is below 448/5 = 89.6, so mScale is 54, mX is (480 - 432)/2 = 24 and mY is
		// 640 - 270 = 370.
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		mX = (480 - mWidth * mScale) / 2;
		mY = (640 - mHeight * mScale);
	}

	private float getX(float x) {
		return mX + x * mScale;
	}

	private float getY(float y) {
		return mY + y * mScale;
	}

	private float getSize(float size) {
		return size * mScale;
	}

	@Override
	public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
		LevelEntity level = new LevelEntity();
		// Must run before the first getX call below.
		init();
		level.setDestinationBox(mBoxFactory.createBox(
				resources, physicsWorld, BoxType.DESTINATION,
				getX(5), getY(4), getSize(2), getSize(1)));
		// An x of 6.9 cells gives 24 + 372.6 = 396.6 pixels, so the source spans 6.9-7.9 and
		// covers 0.9 of column 7, directly above the column-7 elastic cells built at the end.
		level.setSourceBox(mBoxFactory.createBox(
				resources, physicsWorld, BoxType.SOURCE,
				getX(6.9f), getY(0), getSize(1), getSize(1)));
		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
		// Row 0 holds single boxes at columns 0, 2 and 4, standing on the five-cell elastic bar of
		// row 1.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(0), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(2), getY(0), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(4), getY(0), getSize(1), getSize(1)));

		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(0), getY(1), getSize(5), getSize(1)));

		// A two-cell simple pillar in column 2 fills rows 2-3 between the two elastic bars.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(2), getY(2), getSize(1), getSize(2)));

		// Row 4 runs elastic over columns 0-4, then the destination at 5-6, then the elastic cell
		// at column 7.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(0), getY(4), getSize(5), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(7), getY(4), getSize(1), getSize(1)));

		// Together with the cells at rows 1 and 4, these fill column 7 from row 1 down to the
		// bottom.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(7), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(7), getY(3), getSize(1), getSize(1)));

		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(7), getY(1), getSize(1), getSize(1)));

		level.setBoxEntities(boxEntities);
		return level;
	}
}
