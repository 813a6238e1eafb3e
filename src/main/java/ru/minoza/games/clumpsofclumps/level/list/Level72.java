/*
 * Builds a level on a square 9-by-9 cell grid. Full-width bars sit on rows 0, 4 and 8, with 1-by-3
 * pillars and 2-by-2 blocks between them, and the source and destination are each 1 by 3 cells.
 * getLevel runs init to fix the pixel scale and offset, then converts each grid value through
 * getX, getY and getSize before calling the inherited box factory. Those helpers read the fields
 * init sets, so the order of calls matters.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level72 extends AbstractLevel {

    // Translate params
    private float mX;
    private float mY;
    /**
     * Pixels per cell; 48 for this 9-by-9 grid.
     */
    private float mScale;

    // Level procurator
    private float mWidth;
    private float mHeight;

    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // Sets mX, mY and mScale, which every getX, getY and getSize call below depends on.
        init();

        // Create source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.SOURCE,
                        getX(0),
                        getY(1),
                        getSize(1), getSize(3)));

        // Create destination
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.DESTINATION,
                        getX(4),
                        getY(5),
                        getSize(1), getSize(3)));

        // Create root boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<>();
        // At scale 48 a 9-by-1 bar is 432 by 48 pixels, the full grid width, starting at pixel
        // (24, 208).
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(0),
                getY(0),
                getSize(9), getSize(1)));
        // Of the three full-width bars, only the middle one on row 4 is LIGHT; the bars on rows 0
        // and 8 are SIMPLE.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.LIGHT,
                getX(0),
                getY(4),
                getSize(9), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(0),
                getY(8),
                getSize(9), getSize(1)));

        // The four 1-by-3 pillars fill the gaps between the bars in the outer columns 0 and 8, and
        // the one at column 4 rows 1 to 3.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(0),
                getY(5),
                getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(4),
                getY(1),
                getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(8),
                getY(1),
                getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(8),
                getY(5),
                getSize(1), getSize(3)));

        // The two 2-by-2 blocks are 96 by 96 pixels at scale 48.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(1),
                getY(2),
                getSize(2), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(6),
                getY(2),
                getSize(2), getSize(2)));

        level.setBoxEntities(boxEntities);

        return level;
    }

    private static final float MARGIN_HORIZ = 0.1f,
            MARGIN_TOP = 0.3f;

    private void init() {
        // Procurator
        mWidth = 9.0f;
        mHeight = 9.0f;

        float entityWidth = 432.0f; // pixels
        float entityHeight = 448.0f; // pixels

        float entityWidthProcurator = mWidth;
        float entityHeightProcurator = mHeight;

        // 432 / 9 = 48 and 448 / 9 is about 49.8, so width sets the scale at 48 and the grid uses
        // 432 of the 448 pixels of height.
        mScale = Math.min(
                entityWidth / entityWidthProcurator,
                entityHeight / entityHeightProcurator);

        // (480 - 9 * 48) / 2 = 24 pixels of margin on each side.
        mX = (480 - entityWidthProcurator * mScale) / 2;
        // 640 - 9 * 48 = 208, so row 9 would fall exactly at pixel y 640.
        mY = 640 - entityHeightProcurator * mScale;
    }

    private float getX(float pX) {
        return mX + (mScale * pX);
    }

    /**
     * getY(8) gives 208 + 8 * 48 = 592 here.
     */
    private float getY(float pY) {
        return mY + (mScale * pY);
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }

}
