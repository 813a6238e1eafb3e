/*
 * Builds a fixed puzzle layout on a 7-by-8 grid of level units. getLevel first calls init to
 * derive a scale and an offset, then converts every box's grid position and size to screen units
 * through getX, getY and getSize, and passes those to the inherited box factory. The returned
 * LevelEntity holds a destination box, a list of SIMPLE and IND_STATIC boxes, and a source box.
 * The converters read fields that only init sets, so init has to run before any of them.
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
 * Level 37.
 */
public class Level37 extends AbstractLevel {

    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    // Fits the level grid into the play area, centered horizontally and aligned to the bottom.
    private void init() {
        mWidth = 7;
        mHeight = 8;
        float width = 432f;
        float height = 448f;

        // The smaller of the two per-unit ratios is kept so the whole grid fits in both
        // directions: 432/7 ≈ 61.7 and 448/8 = 56, so one grid unit becomes 56 screen units.
        mScale = Math.min(width / mWidth, height / mHeight);

        // Leftover width is split evenly on both sides of a 480-wide area: (480 - 7*56) / 2 = 44.
        mX = (480f - mWidth * mScale) / 2f;
        // 640 - 8*56 = 192, so grid row 0 maps to 192 and the 8th row ends exactly at 640.
        mY = (640f - mHeight * mScale);
    }

    /**
     * Maps a grid column to screen units; with the values above, getX(3.5f) = 44 + 56*3.5 = 240,
     * the horizontal middle of the 480-wide area.
     */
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

        // Must precede every getX, getY and getSize call below. Until it runs, mScale, mX and mY
        // are still 0, which would put each box at the origin with zero size.
        init();

        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                        getX(3.5f), getY(5.5f), getSize(0.5f), getSize(1f)));

        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5), getY(0), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4.5f), getY(1), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5.5f), getY(1), getSize(1), getSize(1)));


        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(6.5f), getSize(4), getSize(0.5f)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(1.75f), getY(7), getSize(0.5f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(5), getY(2), getSize(1), getSize(0.5f)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(7), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5), getY(5), getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(4), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(5), getSize(1), getSize(2)));

        level.setBoxEntities(boxEntities);

        // The source is created after the box list is stored. It shares row 5.5 and height 1 with
        // the destination, but sits at column 0 instead of 3.5.
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(0), getY(5.5f), getSize(0.5f), getSize(1)));

        return level;
    }
}
