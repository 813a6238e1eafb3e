/*
 * Builds one puzzle layout on a 5 by 5 grid. init sets a scale and an offset, and getLevel then
 * places the source, destination and obstacle boxes by grid cell, turning each cell coordinate
 * into pixels through getX, getY and getSize.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level60 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;

	private float mWidth;
	private float mHeight;

	private float mScale;
	private float mX;
	private float mY;

	/**
	 * Fits the grid into a 432 by 448 pixel area using the smaller per-cell scale so that both
	 * axes fit. Here 432/5 = 86.4 beats 448/5 = 89.6, giving mX = (480 - 432) / 2 = 24 and mY =
	 * 640 - 432 = 208, so the grid is centred across 480 and its bottom edge ends at 640.
	 */
	private void init() {
		mWidth = 5;
		mHeight = 5;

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

		// This must run before any getX, getY or getSize call, because until then the scale and
		// offsets are zero and every box would get zero size at pixel (0, 0).
		init();

		entity.setDestinationBox(mBoxFactory.createBox(pResources, pWorld, BoxType.DESTINATION, getX(2), getY(4), getSize(1), getSize(1)));
		entity.setSourceBox(mBoxFactory.createBox(pResources, pWorld, BoxType.SOURCE, getX(4), getY(0), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> list = new ArrayList<PhysicBoxEntity>();

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(0), getY(0), getSize(1), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(2), getY(0), getSize(1), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(0), getY(1), getSize(5), getSize(1)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(2), getY(2), getSize(1), getSize(2)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(0), getY(4), getSize(2), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(3), getY(4), getSize(2), getSize(1)));


		entity.setBoxEntities(list);
		return entity;
	}
}
