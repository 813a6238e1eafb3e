/*
 * Builds a level on a 9-by-7 cell grid: a row of two half-width bars on row 1, a tall 1-by-5
 * column under the source's column, and IND_STATIC boxes at both ends of row 2. getLevel runs init
 * to set the pixel scale and offset, then converts each grid value with getX, getY and getSize for
 * the inherited box factory. The helpers read the fields init sets, so it must come first.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level75 extends AbstractLevel {

    // Translate params
    private float mX;
    private float mY;
    private float mScale;

    // Level procurator
    private float mWidth;
    private float mHeight;

    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // Sets mX, mY and mScale before any conversion below reads them.
        init();

        // Create source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.SOURCE,
                        getX(4),
                        getY(0),
                        getSize(1), getSize(1)));

        // Create destination
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.DESTINATION,
                        getX(5),
                        getY(6),
                        getSize(2), getSize(1)));

        // Create root boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<>();

        // Column 4, the source's column, filled from row 2 to row 6; at scale 48 that is 48 by 240
        // pixels.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(4),
                getY(2),
                getSize(1), getSize(5)));


        // Two 4.5-cell bars meeting at column 4.5 together cover all 9 columns of row 1.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(0),
                getY(1),
                getSize(4.5f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(4.5f),
                getY(1),
                getSize(4.5f), getSize(1)));


        // IND_STATIC boxes at columns 0 and 8 mark the two ends of row 2.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.IND_STATIC,
                getX(0),
                getY(2),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.IND_STATIC,
                getX(8),
                getY(2),
                getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        return level;
    }

    private static final float MARGIN_HORIZ = 0.1f,
            MARGIN_TOP = 0.3f;

    private void init() {
        // Procurator
        mWidth = 9.0f;
        mHeight = 7.0f;

        float entityWidth = 432.0f; // pixels
        float entityHeight = 448.0f; // pixels

        float entityWidthProcurator = mWidth;
        float entityHeightProcurator = mHeight;

        // 432 / 9 = 48 and 448 / 7 = 64, so the width limit gives the scale, 48.
        mScale = Math.min(
                entityWidth / entityWidthProcurator,
                entityHeight / entityHeightProcurator);

        // (480 - 9 * 48) / 2 = 24.
        mX = (480 - entityWidthProcurator * mScale) / 2;
        // 640 - 7 * 48 = 304, so the grid uses only 336 of the 448 pixels of height and ends at
        // pixel y 640.
        mY = 640 - entityHeightProcurator * mScale;
    }

    private float getX(float pX) {
        return mX + (mScale * pX);
    }

    /**
     * getY(6) gives 304 + 6 * 48 = 592 here.
     */
    private float getY(float pY) {
        return mY + (mScale * pY);
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }

}
