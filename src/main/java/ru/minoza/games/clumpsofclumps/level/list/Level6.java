/*
 * Builds a 5-by-8-cell level of three full-width, half-cell-thick shelves, each with a two-cell
 * pillar in column 2 below it; the upper two shelves also get cubes in columns 0 and 4. A
 * half-height destination at the left and a half-height source at the right sit on top. getLevel
 * calls init to set the scale and offsets, then converts every cell coordinate, including
 * half-cell ones, through getX, getY and getSize before passing the pieces to the inherited
 * mBoxFactory.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level6 extends AbstractLevel {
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
		mWidth = 5;
		mHeight = 8;
		// Экран 480x640
		float maxWidth = 480 - MARGIN_HORIZ * 480;
		float maxHeight  = 640 - MARGIN_TOP * 640;
		// Here the height limits the scale: 432/5 = 86.4 but 448/8 = 56, so mScale is 56. That
		// gives mX = (480 - 280)/2 = 100 and mY = 640 - 448 = 192.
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
		// Fractional sizes scale linearly, so the half-cell shelves are getSize(0.5f) = 28 pixels
		// thick.
		return size * mScale;
	}

	@Override
	public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
		LevelEntity level = new LevelEntity();

		init();

		// The destination and the source both occupy rows 0-0.5, at columns 0 and 4, directly on
		// the first shelf.
		level.setDestinationBox(mBoxFactory.createBox(
				resources, physicsWorld, BoxType.DESTINATION,
				getX(0), getY(0), getSize(1), getSize(0.5f)));

		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(0.5f), getSize(5), getSize(0.5f)));
		// First tier: a pillar over rows 1-3 and cubes over rows 2-3, all ending where the shelf
		// at row 3 begins.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(2), getY(1), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(2), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(4), getY(2), getSize(1), getSize(1)));

		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(3), getSize(5), getSize(0.5f)));
		// Second tier: a pillar over rows 3.5-5.5 and cubes over 4.5-5.5, so their bottoms meet
		// the next shelf at 5.5.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(2), getY(3.5f), getSize(1), getSize(2)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(4.5f), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(4), getY(4.5f), getSize(1), getSize(1)));

		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(5.5f), getSize(5), getSize(0.5f)));
		// The last pillar, over rows 6-8, reaches the field's bottom edge at y = 192 + 8*56 = 640.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(2), getY(6), getSize(1), getSize(2)));

		level.setBoxEntities(boxEntities);

		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE,
				getX(4), getY(0), getSize(1), getSize(0.5f)));

		return level;
	}
}
