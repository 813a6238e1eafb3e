/*
 * Builds a level on a 4 by 7 grid of cells: init fits the grid to the screen, and getX, getY and
 * getSize turn cell units into pixels, with row 0 at the grid top and row 7 at y 640. The layout
 * zigzags 1-cell SIMPLE and ELASTIC boxes between thin uprights, from the source in the top-left
 * cell to the destination in the bottom-right.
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

public class Level12 extends AbstractLevel {
    // ===========================================================
    // Fields
    // ===========================================================
    private final static float MARGIN_HORIZ = 0.1f;
    /**
     * Because mY pins the grid to y 640, the height this margin removes ends up above the grid.
     */
    private final static float MARGIN_TOP = 0.3f;

    private float mHeight;

    private float mWidth;

    private float mScale;

    /**
     * Pixel position of cell (0, 0), used with mScale by all three converters.
     */
    private float mX;
    private float mY;

    // ===========================================================
    // Methods
    // ===========================================================
    private void init() {
        mWidth = 4f;
        mHeight = 7f;

        // Screen is 480x640; the grid is fitted into it minus the margins
        float lScreenWidth = 480f;
        float lScreenHeight = 640f;
        float lWidthScaled = lScreenWidth - 480f * MARGIN_HORIZ;
        float lHeightScaled = lScreenHeight - 640f * MARGIN_TOP;
        // Available area is 432 by 448, so min(432 / 4, 448 / 7) = min(108, 64) = 64 pixels per
        // cell.
        mScale = Math.min(lWidthScaled / mWidth, lHeightScaled / mHeight);

        // (480 - 256) / 2 = 112 centres the grid; mY = 640 - 448 = 192.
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
        // Must precede any conversion: before the first init, mScale, mX and mY are 0 and every
        // box would get position 0 and size 0.
        init();
        // Destination
        {
            // Cell (3, 6) maps to pixel (304, 576), 64 by 64.
            lLevel.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(3), getY(6), getSize(1), getSize(1)));
        }
        // Boxes
        {
            List<PhysicBoxEntity> lPhysicBoxEntities = new ArrayList<PhysicBoxEntity>();
            // The first five blocks step half a cell right per row, e.g. getX(0.5f) = 112 + 32 =
            // 144; the next six run back leftward.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0.5f), getY(1), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1), getY(2), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(1.5f), getY(3), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(2), getY(4), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2.5f), getY(5), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(3), getY(0), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2.5f), getY(1), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(2), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(1), getY(4), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0.5f), getY(5), getSize(1), getSize(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(6), getSize(1), getSize(1)));

            // Half-cell uprights span rows 1 to 6 at both outer edges and rows 2 to 5 just inside
            // them; the 1 by 2 block covers rows 5 to 7.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(1), getSize(0.5f), getSize(5)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3.5f), getY(1), getSize(0.5f), getSize(5)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(1.5f), getY(5), getSize(1f), getSize(2)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0.5f), getY(2), getSize(0.5f), getSize(3)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3f), getY(2), getSize(0.5f), getSize(3)));
            lLevel.setBoxEntities(lPhysicBoxEntities);
        }
        // Source
        {
            lLevel.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(0), getY(0), getSize(1), getSize(1)));
        }
        return lLevel;
    }
}
