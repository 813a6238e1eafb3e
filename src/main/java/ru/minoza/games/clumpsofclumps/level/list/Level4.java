/*
 * Creates a puzzle on an 8-by-6 grid, wider than it is tall. getLevel calls init to compute the
 * scale and offsets, then turns each box's grid coordinates into screen units with getX, getY and
 * getSize and passes them to the inherited box factory. The resulting LevelEntity holds a
 * destination box, ELASTIC and SIMPLE boxes in a list, and a source box. The converters use fields
 * that init fills, so init has to come first.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

/**
 * Level 4.
 */
public class Level4 extends AbstractLevel {

    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    // Fits the level grid into the play area, centered horizontally and aligned to the bottom.
    private void init() {
        mWidth = 8;
        mHeight = 6;
        float width = 432f;
        float height = 448f;

        // 432/8 = 54 against 448/6 ≈ 74.7. The width limits, so a unit is 54 screen units.
        mScale = Math.min(width / mWidth, height / mHeight);

        // (480 - 8*54) / 2 = 24.
        mX = (480f - mWidth * mScale) / 2f;
        // The grid is only 6*54 = 324 tall, so it starts at 640 - 324 = 316 and the area above it
        // stays empty.
        mY = (640f - mHeight * mScale);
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
    public LevelEntity getLevel(final Resources pResources, final PhysicsWorld pPhysicsWorld) {

        LevelEntity level = new LevelEntity();

        // Needed before the converters; without it every box would get zero size at the origin.
        init();

        // Destination at column 6, row 1: getX(6) = 24 + 324 = 348 and getY(1) = 316 + 54 = 370.
        // The source at column 0 shares this row.
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                        getX(6), getY(1), getSize(1), getSize(1)));

        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        // Two 1-by-1 ELASTIC boxes at columns 2 and 4 on row 1, between the source and destination
        // columns.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(2), getY(1), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(4), getY(1), getSize(1), getSize(1)));

        // Two 4-wide SIMPLE bars at columns 0 and 4 together cover all 8 columns of row 2.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(2), getSize(4), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(2), getSize(4), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(3), getSize(1.5f), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(3), getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1.5f), getY(5), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4.5f), getY(5), getSize(1.5f), getSize(1)));

        // A 2-by-3 SIMPLE block fills columns 6 to 8 from row 3 to the grid's last row, since 3 +
        // 3 = 6 = mHeight.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(3), getSize(2), getSize(3)));

        level.setBoxEntities(boxEntities);

        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(0), getY(1), getSize(1), getSize(1)));

        return level;
    }
}
