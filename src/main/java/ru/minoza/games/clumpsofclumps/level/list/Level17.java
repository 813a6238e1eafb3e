/*
 * Describes a level on a 9 by 5 cell grid. init fixes the pixel scale and origin. getLevel then
 * has the inherited mBoxFactory create a destination box, ten simple and light boxes and a source
 * box. Each box is placed through getX, getY and getSize, which give correct pixels only after
 * init.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level17 extends AbstractLevel {

	private static final float MARGIN_HORIZ = 0.1f;
	private static final float MARGIN_TOP = 0.3f;

	private float mWidth;
	private float mHeight;
	private float mScale;
	private float mX;
	private float mY;

	// fits the level grid into the play area, centered horizontally and anchored to the bottom
	private void init() {
		mWidth = 9f;
		mHeight = 5f;

		final float widthScaled = 432f;
		final float heightScaled = 448f;

		// Width limits the scale: 432/9 = 48 is below 448/5 = 89.6, so cells are 48 pixels and the
		// grid is 432 by 240.
		mScale = Math.min(widthScaled / mWidth, heightScaled / mHeight);

		// (480 - 432) / 2 = 24, the same left edge as any grid 432 pixels wide.
		mX = (480f - mWidth * mScale) / 2f;
		// 640 - 240 = 400, so this short grid fills only y 400 to 640.
		mY = 640f - mHeight * mScale;
	}

	private float getX(float x) {
		return mX + mScale * x;
	}

	private float getY(float y) {
		return mY + mScale * y;
	}

	private float getSize(float size) {
		return mScale * size;
	}

	@Override
	public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
		LevelEntity level = new LevelEntity();
		init();

		// getX(8) = 24 + 384 = 408 and getY(4) = 400 + 192 = 592, which is the last column of the
		// last row.
		level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(8),
				getY(4), getSize(1), getSize(1)));

		ArrayList<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		boxes.add(mBoxFactory
				.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(.5f), getSize(1), getSize(1)));

		// A flat bar 3.5 cells wide and half a cell tall, crossing the left side at row 1.5.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(1.5f), getSize(3.5f),
				getSize(.5f)));

		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1), getY(2f), getSize(1),
				getSize(3f)));

		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(2), getY(1f), getSize(1.5f),
				getSize(.5f)));

		// A width of 1.1 makes the boxes at rows 2 and 4 52.8 pixels wide, a little wider than the
		// 48 pixel cell between them in row 3.
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(2f), getSize(1.1f),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(3f), getSize(1),
				getSize(1)));

		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(5), getY(4f), getSize(1.1f),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(4), getY(1.5f), getSize(3f),
				getSize(.5f)));

		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(8), getY(2f), getSize(1),
				getSize(1)));
		boxes.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(8), getY(3f), getSize(1),
				getSize(1)));
		level.setBoxEntities(boxes);

		// The source is 24 by 48 pixels, with its corner at (168, 400) on the grid's top edge.
		level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(3f), getY(0), getSize(.5f),
				getSize(1)));
		return level;
	}

}
