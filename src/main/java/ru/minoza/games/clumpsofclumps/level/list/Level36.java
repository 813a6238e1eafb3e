/*
 * Builds a 10 by 15 cell puzzle layout and returns it as a LevelEntity with a destination box,
 * seven other boxes and a source box. init derives the shared scale and origin, and each box
 * position and size then goes through getX, getY or getSize before mBoxFactory creates it. Rows
 * here may be fractional, as with the destination at row 3.1 and a ledge at row 4.1, and the box
 * list ends with the only ELASTIC box among the five levels.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level36 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;
    private float mX;
    private float mY;


    // Fits the level grid into the 480x640 screen, centred horizontally and aligned to the bottom
    private void init() {
        // Grid size in cells, from which init derives the scale and origin.
        mWidth = 10;
        mHeight = 15;

        float xMargin = 48.f;
        float yMargin = 32.f*6.f;


        float freeWidth = 480.f - xMargin;
        float freeHeight = 640.f -  yMargin;


        // 432 / 10 = 43.2 against 448 / 15 ≈ 29.87, so a cell is about 29.87 px.
        mScale = Math.min(freeWidth / mWidth, freeHeight / mHeight);

        // About 298.7 px of grid width leaves (480 - 298.7) / 2 ≈ 90.67 px on the left.
        mX = (480.f-mWidth*mScale) / 2;
        // 15 * 29.87 = 448, so mY = 192.
        mY = 640.f-mHeight*mScale;
    }

    private float getX(float pX) {
        return mX + mScale * pX;
    }

    private float getY(float pY) {
        // Fractional rows scale the same way: 3.1 gives 192 + 3.1 * 29.87 ≈ 284.6.
        return mY + mScale * pY;
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }


    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {

        LevelEntity lLevelEntity = new LevelEntity();

        // Must run first; mScale, mX and mY stay 0 until it does.
        init();

        ///Destination
        lLevelEntity.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(0),
                getY(3.1f),
                getSize(2),
                getSize(1)));

        ArrayList<PhysicBoxEntity> boxList = new ArrayList<PhysicBoxEntity>();

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(2),
                getY(7),
                getSize(4),
                getSize(1)));


        // Both this ledge and the destination start at column 0, and the ledge's row 4.1 is
        // exactly one cell below the destination's row 3.1.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0),
                getY(4.1f),
                getSize(3),
                getSize(1)));

        // A 4-cell IND_STATIC shelf at columns 6 to 9, row 4, under the 1 by 2 SIMPLE posts at
        // columns 6 and 9.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(6),
                getY(4),
                getSize(4),
                getSize(1)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6),
                getY(2),
                getSize(1),
                getSize(2)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(9),
                getY(2),
                getSize(1),
                getSize(2)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5),
                getY(1),
                getSize(6),
                getSize(1)));

        // Same column and width as the IND_STATIC bar at row 7, one row higher; it is added last.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(2),
                getY(6),
                getSize(4),
                getSize(1)));


        lLevelEntity.setBoxEntities(boxList);

        // A 1 by 1 source at column 7 row 0, the top row, above the 6-cell bar at row 1.
        lLevelEntity.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(7),
                getY(0),
                getSize(1),
                getSize(1)));

        return lLevelEntity;
    }
}
