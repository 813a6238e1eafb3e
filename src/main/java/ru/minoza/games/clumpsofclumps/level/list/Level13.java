/*
 * Builds a closed box on a 5 by 6 grid: a roof across row 1, walls at columns 0 and 4, and a floor
 * across row 5, with the destination resting on the floor inside and a narrow source above the
 * roof. init, getX, getY and getSize work as in Level12 with a 0.2 side margin, and init must run
 * before any conversion.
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

public class Level13 extends AbstractLevel {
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
        mWidth = 5f;
        mHeight = 6f;

        // Screen is 480x640; the grid is fitted into it minus the margins
        float lScreenWidth = 480f;
        float lScreenHeight = 640f;
        float lWidthScaled = lScreenWidth - 480f * MARGIN_HORIZ;
        float lHeightScaled = lScreenHeight - 640f * MARGIN_TOP;
        // Area is 384 by 448; min(384 / 5, 448 / 6) = min(76.8, 74.67) ≈ 74.67, so height still
        // limits the cell size.
        mScale = Math.min(lWidthScaled / mWidth, lHeightScaled / mHeight);

        // (480 - 373.33) / 2 ≈ 53.33; mY = 640 - 448 = 192.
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
            // Cell (2, 4) sits on the floor slab of row 5, inside the walls.
            lLevel.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(2), getY(4), getSize(1), getSize(1)));
        }
        // Boxes
        {
            List<PhysicBoxEntity> lPhysicBoxEntities = new ArrayList<PhysicBoxEntity>();
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(1), getSize(5), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(1), getSize(3)));
            // The right wall is one row taller than the left one, reaching row 6 beside the
            // floor's end at column 4.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(4), getY(2), getSize(1), getSize(4)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(4), getSize(1)));
            lLevel.setBoxEntities(lPhysicBoxEntities);
        }
        // Source
        {
            // A half-cell source centred over column 3.5 in row 0, atop the roof.
            lLevel.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(3.25f), getY(0), getSize(0.5f), getSize(1)));
        }
        return lLevel;
    }
}
