/*
 * Builds a 9-by-7-cell puzzle layout by converting cell coordinates to pixels and creating one
 * destination box, eleven obstacle boxes and one source box through the inherited mBoxFactory.
 * getLevel calls init first, because getX, getY and getSize all read the fields init sets; before
 * init runs, every field is zero and each helper returns 0.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level56 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;

	/** Ширина игрового поля */
	private float mWidth;
	/**
	 * Field height in cells; together with mWidth it decides which axis limits mScale.
	 */
	private float mHeight;

	/** Масштаб для определения позиции и координат фигур */
	private float mScale;

	/** Смещение для отрисовки всех блоков */
	private float mX, mY;

	/**
	 * Fits the grid into 90% of the 480-pixel width and 70% of the 640-pixel height with square
	 * cells. Here 432/9 = 48 and 448/7 = 64, so the width wins and mScale is 48. mX = (480 -
	 * 432)/2 = 24 centres the field, and mY = 640 - 336 = 304 puts its bottom edge at 640, leaving
	 * all spare height above it.
	 */
	private void init() {
		mWidth = 9;
		mHeight = 7;
		// Экран 480x640
		float maxWidth = 480 - MARGIN_HORIZ * 480;
		float maxHeight  = 640 - MARGIN_TOP * 640;
		mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
		mX = (480 - mWidth * mScale) / 2;
		mY = (640 - mHeight * mScale);
	}

	private float getX(float x) {
		// Converts a cell column to pixel x, so getX(2) = 24 + 2*48 = 120.
		return mX + x * mScale;
	}

	private float getY(float y) {
		// Converts a cell row to pixel y, with higher rows lower down, so getY(2) = 304 + 96 =
		// 400.
		return mY + y * mScale;
	}

	private float getSize(float size) {
		return size * mScale;
	}

	@Override
	public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
		LevelEntity level = new LevelEntity();

		// Must come before every coordinate call below.
		init();

		level.setDestinationBox(mBoxFactory.createBox(
				resources, physicsWorld, BoxType.DESTINATION,
				getX(2), getY(2), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(6), getY(1), getSize(1), getSize(3)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
				getX(2), getY(3), getSize(1), getSize(1)));

		// Rows 5 and 6 form a two-row floor over columns 0-3 and 5-8, leaving column 4 open in
		// both rows.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(6), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(0), getY(5), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(3), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(3), getY(6), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(5), getY(5), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(5), getY(6), getSize(1), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(6), getY(5), getSize(3), getSize(1)));
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(6), getY(6), getSize(3), getSize(1)));
		// A five-cell bar over columns 2-6 in row 4 covers that opening from above; the elastic
		// cell at (2,3) and the tall elastic box over rows 1-3 of column 6 both rest on it.
		boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
				getX(2), getY(4), getSize(5), getSize(1)));

		level.setBoxEntities(boxEntities);

		// The source cell (3,3) sits on the bar next to the elastic cell at (2,3), and the
		// destination is directly above that elastic cell at (2,2).
		level.setSourceBox(mBoxFactory.createBox(
				resources, physicsWorld, BoxType.SOURCE,
				getX(3), getY(3), getSize(1), getSize(1)));

		return level;
	}
}
