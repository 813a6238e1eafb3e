/*
 * Lays out a puzzle on a 6-by-7 grid. getLevel runs init to derive the unit scale and offsets,
 * then builds the destination, a list of SIMPLE, IND_STATIC and LIGHT boxes, and the source, all
 * through the inherited box factory. Each position and size goes through getX, getY or getSize,
 * which multiply by the scale and add the offset. These read state that only init sets, so the
 * call order inside getLevel matters.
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
 * Level 39.
 */
public class Level39 extends AbstractLevel {

    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    // Fits the level grid into the play area, centered horizontally and aligned to the bottom.
    private void init() {
        mWidth = 6;
        mHeight = 7;
        float width = 432f;
        float height = 448f;

        // 432/6 = 72 and 448/7 = 64. The height limits, so a unit is 64 screen units and the grid
        // measures 384 by 448.
        mScale = Math.min(width / mWidth, height / mHeight);

        // (480 - 6*64) / 2 = 48 on each side.
        mX = (480f - mWidth * mScale) / 2f;
        // 640 - 7*64 = 192, so the grid fills the span from 192 to 640.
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

        // Sets mScale, mX and mY; every converter call after this depends on them.
        init();

        // The destination is a 3-by-0.5 strip at column 1.5, row 2: getX(1.5f) = 48 + 96 = 144 and
        // getY(2) = 192 + 128 = 320.
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                        getX(1.5f), getY(2), getSize(3), getSize(0.5f)));

        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        // Two equal 0.75 squares sit at columns 1.75 and 3.25 on row 1.25. The LIGHT plank added
        // later also uses row 1.25.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1.75f), getY(1.25f), getSize(0.75f), getSize(0.75f)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.25f), getY(1.25f), getSize(0.75f), getSize(0.75f)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2.5f), getY(2.5f), getSize(1f), getSize(1.5f)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0.5f), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(4.5f), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(2.75f), getY(4), getSize(0.5f), getSize(0.5f)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT,
                getX(1), getY(1.25f), getSize(3), getSize(0.5f)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(0.75f), getSize(0.5f), getSize(0.5f)));

        level.setBoxEntities(boxEntities);

        // The 0.5-sized source sits at row 0.75, the same row as the last SIMPLE box, but at
        // column 1 instead of 3.5.
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(1f), getY(0.75f), getSize(0.5f), getSize(0.5f)));

        return level;
    }
}
