/*
 * Builds a two-shelf level on a 6 by 6 grid with the same fitting and converters as Level12 and a
 * 0.2 side margin; init must run before any conversion. A narrow source sits on a 1 by 2 block
 * centred under it, which rests on the join of two 3-cell shelves across row 3; below them, small
 * blocks and the destination stand on a floor across row 5.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level14 extends AbstractLevel {
    // ===========================================================
    // Fields
    // ===========================================================
    private final static float MARGIN_HORIZ = 0.2f;
    private final static float MARGIN_TOP = 0.3f;

    private float mHeight;

    private float mWidth;

    private float mScale;

    private float mX;
    private float mY;

    // ===========================================================
    // Methods
    // ===========================================================

    private void init() {
        mWidth = 6f;
        mHeight = 6f;

        // Screen is 480x640; the grid is fitted into it minus the margins
        float lScreenWidth = 480f;
        float lScreenHeight = 640f;
        float lWidthScaled = lScreenWidth - 480f * MARGIN_HORIZ;
        float lHeightScaled = lScreenHeight - 640f * MARGIN_TOP;
        // Area is 384 by 448; min(384 / 6, 448 / 6) = min(64, 74.67) = 64, so here width limits
        // the cell size.
        mScale = Math.min(lWidthScaled / mWidth, lHeightScaled / mHeight);

        // (480 - 384) / 2 = 48, so the grid spans exactly the margin-reduced width from x 48 to
        // 432; mY = 640 - 384 = 256.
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
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity lLevel = new LevelEntity();
        init();
        // Destination
        {
            // Cell (0, 4) under the left shelf maps to pixel (48, 512), 64 by 64.
            lLevel.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(0), getY(4), getSize(1), getSize(1)));
        }
        // Boxes
        {
            List<PhysicBoxEntity> lPhysicBoxEntities = new ArrayList<PhysicBoxEntity>();
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2.5f), getY(1), getSize(1), getSize(2)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(3), getSize(3), getSize(1)));
            // The shelves meet at column 3, the centre line of the block above them.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(3), getSize(3), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2.5f), getY(4), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(5), getY(4), getSize(1), getSize(1)));
            // Floor in two pieces meeting at column 4, together covering all 6 columns.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(4), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(5), getSize(2), getSize(1)));
            lLevel.setBoxEntities(lPhysicBoxEntities);
        }
        // Source
        {
            // getX(2.75f) = 48 + 176 = 224; the 32-pixel-wide source is centred over column 3.
            lLevel.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(2.75f), getY(0), getSize(0.5f), getSize(1)));
        }
        return lLevel;
    }
}
