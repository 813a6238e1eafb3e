/*
 * Builds a tall 4 by 12 layout. The source and destination sit in the top row, fenced by simple
 * boxes, above indestructible walls, a simple shelf and a stack of elastic blocks. Every
 * coordinate is in grid cells, which the helpers turn into pixels after init sets the scale.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level61 extends AbstractLevel {
	private static final float MARGIN_TOP = 0.3f;
	private static final float MARGIN_HORIZ = 0.1f;

	private float mWidth;
	private float mHeight;

	private float mScale;
	private float mX;
	private float mY;

	/**
	 * With 4 by 12 cells the height decides the scale: 448/12 ≈ 37.33 is smaller than 432/4 = 108.
	 * So mX = (480 - 149.33) / 2 ≈ 165.33 and mY = 640 - 448 = 192.
	 */
	private void init() {
		mWidth = 4;
		mHeight = 12;

		float width = 432f;
		float height = 448f;

		mScale = Math.min(width / mWidth, height / mHeight);
		mX = (480f - mWidth * mScale) / 2;
		mY = 640f - mHeight * mScale;
	}

	/**
	 * Maps a cell column to pixels linearly with no clamping, so columns such as 3.8 or 4 used
	 * below still scale the same way; for example, getX(4) ≈ 165.33 + 149.33 = 314.67.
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
	public LevelEntity getLevel(Resources pResources, PhysicsWorld pWorld) {


		LevelEntity entity = new LevelEntity();

		init();
		// The destination at column 3 and the source at column 1 share row 0, so both start at y =
		// mY = 192.
		entity.setDestinationBox(mBoxFactory.createBox(pResources, pWorld, BoxType.DESTINATION,
				getX(3), getY(0), getSize(1), getSize(1)));
		entity.setSourceBox(mBoxFactory.createBox(pResources, pWorld, BoxType.SOURCE,
				getX(1), getY(0), getSize(1), getSize(1)));


		ArrayList<PhysicBoxEntity> list = new ArrayList<PhysicBoxEntity>();
		// wall with holes
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.IND_STATIC, getX(0.2f), getY(2), getSize(1), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.IND_STATIC, getX(3.8f), getY(2), getSize(1), getSize(1)));

		// Two indestructible columns, each 1 cell wide and 6 tall, stand at columns 0 and 4 from
		// row 6, that is from pixel y = 192 + 6 * 37.33 = 416, down to row 12.
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.IND_STATIC, getX(0), getY(6), getSize(1), getSize(6)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.IND_STATIC, getX(4), getY(6), getSize(1), getSize(6)));


		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(5), getSize(1)));


		// box
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(0), getY(1), getSize(2), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(3), getY(1), getSize(2), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(0), getY(0), getSize(1), getSize(1)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.SIMPLE, getX(4), getY(0), getSize(1), getSize(1)));


		// elastic bounce
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(1.5f), getY(8), getSize(2), getSize(1)));
		// Elastic pieces at columns 1.5 and 2.5 are each 1.5 rows tall and start at rows 9 and
		// 10.5. Their spans 9–10.5 and 10.5–12 meet end to end and reach row 12, which is pixel
		// 640.
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(1.5f), getY(9), getSize(1), getSize(1.5f)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(1.5f), getY(10.5f), getSize(1), getSize(1.5f)));

		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(2.5f), getY(9), getSize(1), getSize(1.5f)));
		list.add(mBoxFactory.createBox(pResources, pWorld, BoxType.ELASTIC, getX(2.5f), getY(10.5f), getSize(1), getSize(1.5f)));

		entity.setBoxEntities(list);
		return entity;
	}
}
