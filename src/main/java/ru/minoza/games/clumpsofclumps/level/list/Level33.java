/*
 * Builds a 10 by 13 cell puzzle layout and returns it as a LevelEntity with a destination box,
 * nine other boxes and a source box. getLevel calls init to derive the pixel scale and grid
 * origin, and every later position and size passes through getX, getY or getSize, which read those
 * same fields. The layout mixes IND_STATIC, LIGHT and SIMPLE boxes, all made by the inherited
 * mBoxFactory.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level33 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;
    private float mX;
    private float mY;


    // Fits the level grid into the 480x640 screen, centred horizontally and aligned to the bottom
    private void init() {
        // Grid size in cells, read by init to size the whole layout.
        mWidth = 10;
        mHeight = 13;

        float xMargin = 48.f;
        float yMargin = 32.f*6.f;


        float freeWidth = 480.f - xMargin;
        float freeHeight = 640.f -  yMargin;


        // 432 / 10 = 43.2 against 448 / 13 ≈ 34.46, so the height limits the grid and a cell is
        // about 34.46 px.
        mScale = Math.min(freeWidth / mWidth, freeHeight / mHeight);

        // The grid is about 344.6 px wide, leaving (480 - 344.6) / 2 ≈ 67.7 px on the left.
        mX = (480.f-mWidth*mScale) / 2;
        // 13 * 34.46 = 448, so mY is 192 and row 13 lands on pixel 640.
        mY = 640.f-mHeight*mScale;
    }

    private float getX(float pX) {
        // Column 5 gives 67.7 + 5 * 34.46 ≈ 240, the horizontal middle of the 480 px screen.
        return mX + mScale * pX;
    }

    private float getY(float pY) {
        // Row 11, the destination's row, gives 192 + 11 * 34.46 ≈ 571.1.
        return mY + mScale * pY;
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }


    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {

        LevelEntity lLevelEntity = new LevelEntity();

        // Runs before the first conversion; until then mScale, mX and mY are 0 and every box would
        // collapse to (0,0).
        init();

        ///Destination
        lLevelEntity.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(0),
                getY(11),
                getSize(5),
                getSize(1)));

        ArrayList<PhysicBoxEntity> boxList = new ArrayList<PhysicBoxEntity>();

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(1),
                getY(12),
                getSize(1),
                getSize(1)));


        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(5),
                getY(10),
                getSize(5),
                getSize(1)));

        // LIGHT sits in row 9 between the IND_STATIC bar at row 10 and the SIMPLE bar at row 8,
        // all at column 5 and 5 cells wide, forming a three-layer stack.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT,
                getX(5),
                getY(9),
                getSize(5),
                getSize(1)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5),
                getY(8),
                getSize(5),
                getSize(1)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0),
                getY(7),
                getSize(4),
                getSize(1)));

        // Two 1 by 2 SIMPLE posts at columns 1 and 3 fill rows 5 to 6, between the 5-cell bar at
        // row 4 and the IND_STATIC bar at row 7.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1),
                getY(5),
                getSize(1),
                getSize(2)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3),
                getY(5),
                getSize(1),
                getSize(2)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0),
                getY(4),
                getSize(5),
                getSize(1)));

        // Pairs with the 1 by 1 IND_STATIC at column 1 row 12 but is added last, so it is the
        // final entry in the list.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(3),
                getY(12),
                getSize(1),
                getSize(1)));


        lLevelEntity.setBoxEntities(boxList);

        // Source is 1 by 2 cells at column 2 row 2, above the 5-cell bar at row 4.
        lLevelEntity.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(2),
                getY(2),
                getSize(1),
                getSize(2)));

        return lLevelEntity;
    }
}
