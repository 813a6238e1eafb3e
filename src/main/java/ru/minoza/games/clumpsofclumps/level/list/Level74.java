/*
 * Builds a level on a wide 13-by-7 cell grid. A 7-by-1 bar runs along row 0, two stacked columns
 * of simple boxes stand at grid columns 1 and 5, and the source at (9, 4) sits above a 1-by-2 box
 * in the same column. The destination spans 2 cells starting at column 10 of row 6. getLevel runs
 * init to fix the pixel scale and offset, then converts every grid value with getX, getY and
 * getSize for the inherited box factory.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level74 extends AbstractLevel {

    // Translate params
    private float mX;
    private float mY;
    /**
     * Pixels per cell; 432 / 13, about 33.23, so most converted values are fractional.
     */
    private float mScale;

    // Level procurator
    private float mWidth;
    private float mHeight;

    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // Must run before the conversions below, which read mX, mY and mScale.
        init();

        // Create source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.SOURCE,
                        getX(9),
                        getY(4),
                        getSize(1), getSize(1)));

        // Create destination
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.DESTINATION,
                        getX(10),
                        getY(6),
                        getSize(2), getSize(1)));

        // Create root boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<>();

        // Columns 1 and 5 are each filled from row 1 to row 6: two 1-by-1 boxes on rows 1 and 2,
        // then 1-by-2 boxes on rows 3 to 4 and 5 to 6.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(1),
                getY(3),
                getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(1),
                getY(5),
                getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(5),
                getY(3),
                getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(5),
                getY(5),
                getSize(1), getSize(2)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(1),
                getY(1),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(1),
                getY(2),
                getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(5),
                getY(1),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(5),
                getY(2),
                getSize(1), getSize(1)));

        // At about 33.23 pixels per cell this 7-by-1 bar is roughly 232.6 by 33.2 pixels.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(0),
                getY(0),
                getSize(7), getSize(1)));
        // Fills rows 5 and 6 of column 9, the column of the source box at row 4.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(9),
                getY(5),
                getSize(1), getSize(2)));

        // IND_STATIC box just past the end of the row-0 bar, which covers columns 0 to 6.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.IND_STATIC,
                getX(7),
                getY(0),
                getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        return level;
    }

    private static final float MARGIN_HORIZ = 0.1f,
            MARGIN_TOP = 0.3f;

    private void init() {
        // Procurator
        mWidth = 13.0f;
        mHeight = 7.0f;

        float entityWidth = 432.0f; // pixels
        float entityHeight = 448.0f; // pixels

        float entityWidthProcurator = mWidth;
        float entityHeightProcurator = mHeight;

        // 432 / 13 is about 33.23 and 448 / 7 = 64, so the width limit decides the scale here.
        mScale = Math.min(
                entityWidth / entityWidthProcurator,
                entityHeight / entityHeightProcurator);

        // (480 - 13 * 33.23) / 2 = (480 - 432) / 2 = 24.
        mX = (480 - entityWidthProcurator * mScale) / 2;
        // 640 - 7 * 33.23 is about 407.4, so the short grid sits low, ending at pixel y 640.
        mY = 640 - entityHeightProcurator * mScale;
    }

    /**
     * getX(9) gives about 24 + 9 * 33.23 = 323.1 here.
     */
    private float getX(float pX) {
        return mX + (mScale * pX);
    }

    private float getY(float pY) {
        return mY + (mScale * pY);
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }

}
