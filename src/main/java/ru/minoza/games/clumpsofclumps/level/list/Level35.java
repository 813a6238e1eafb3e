/*
 * Builds an 11 by 14 cell puzzle layout and returns it as a LevelEntity with a destination box,
 * twelve other boxes and a source box. getLevel runs init to fix the pixel scale and grid origin,
 * and getX, getY and getSize read those fields for every box before mBoxFactory creates it. The
 * destination, 2 by 1 cells at column 5 row 0, sits directly above the source, which has the same
 * column and size at row 1. Below them, rows of SIMPLE pillars and bars stack down to the bottom
 * of the grid.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level35 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;
    private float mX;
    private float mY;


    // Fits the level grid into the 480x640 screen, centred horizontally and aligned to the bottom
    private void init() {
        // Grid size in cells; every derived value below depends on it.
        mWidth = 11;
        mHeight = 14;

        float xMargin = 48.f;
        float yMargin = 32.f*6.f;


        float freeWidth = 480.f - xMargin;
        float freeHeight = 640.f -  yMargin;


        // 432 / 11 ≈ 39.27 against 448 / 14 = 32, so the scale is exactly 32 px per cell.
        mScale = Math.min(freeWidth / mWidth, freeHeight / mHeight);

        // 11 * 32 = 352 px of grid leaves (480 - 352) / 2 = 64 px on the left.
        mX = (480.f-mWidth*mScale) / 2;
        // 14 * 32 = 448, so mY = 640 - 448 = 192.
        mY = 640.f-mHeight*mScale;
    }

    private float getX(float pX) {
        // Column 5 gives 64 + 5 * 32 = 224.
        return mX + mScale * pX;
    }

    private float getY(float pY) {
        // Row 0 gives mY itself, 192, so the destination starts at the top of the grid.
        return mY + mScale * pY;
    }

    private float getSize(float pSize) {
        // With a 32 px cell, a 9-cell bar becomes 288 px.
        return mScale * pSize;
    }


    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {

        LevelEntity lLevelEntity = new LevelEntity();

        // Has to precede the conversions; mScale, mX and mY are 0 until it runs.
        init();

        ///Destination
        lLevelEntity.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(5),
                getY(0),
                getSize(2),
                getSize(1)));

        ArrayList<PhysicBoxEntity> boxList = new ArrayList<PhysicBoxEntity>();

        // A 3-cell IND_STATIC ledge at the left edge, row 10, level with the 5-cell SIMPLE slab at
        // columns 4 to 8.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0),
                getY(10),
                getSize(3),
                getSize(1)));


        // Three 1 by 3 SIMPLE pillars at columns 4, 6 and 8 each reach row 14 (11 + 3), which
        // equals mHeight.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4),
                getY(11),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6),
                getY(11),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(8),
                getY(11),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4),
                getY(10),
                getSize(5),
                getSize(1)));

        // A 3 by 3 block at columns 5 to 7 rests between the slab at row 10 and a 7-cell bar at
        // row 6.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5),
                getY(7),
                getSize(3),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3),
                getY(6),
                getSize(7),
                getSize(1)));

        // Four 1 by 3 pillars at columns 3, 5, 7 and 9 fill rows 3 to 5 under the top bar.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3),
                getY(3),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5),
                getY(3),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(7),
                getY(3),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(9),
                getY(3),
                getSize(1),
                getSize(3)));

        // The 9-cell bar at column 2 ends at column 11, equal to mWidth.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2),
                getY(2),
                getSize(9),
                getSize(1)));




        lLevelEntity.setBoxEntities(boxList);

        // Added after the list, one row below the destination and one row above the 9-cell bar.
        lLevelEntity.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(5),
                getY(1),
                getSize(2),
                getSize(1)));

        return lLevelEntity;
    }
}
