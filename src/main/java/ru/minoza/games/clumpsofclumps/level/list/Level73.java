/*
 * Builds a level on a 6-by-10 cell grid: three 3-by-1 shelves on rows 1, 5 and 9, with 1-by-3
 * walls in columns 2 and 5 between them. The source starts at column 3.5 of row 0 and the
 * destination at column 0 of row 9. getLevel runs init for the pixel scale and offset, then
 * converts each grid value with getX, getY and getSize for the inherited box factory, so init must
 * come first.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level73 extends AbstractLevel {

    // Translate params
    private float mX;
    private float mY;
    /**
     * Pixels per cell; 44.8 for this grid, so positions are fractional pixels.
     */
    private float mScale;

    // Level procurator
    private float mWidth;
    private float mHeight;

    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // Must precede every conversion below, because the helpers read the fields it sets.
        init();

        // Create source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.SOURCE,
                        getX(3.5f),
                        getY(0),
                        getSize(1), getSize(1)));

        // Create destination
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.DESTINATION,
                        getX(0),
                        getY(9),
                        getSize(1), getSize(1)));

        // Create root boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<>();
        // Each shelf starts at column 2.5 and spans 3 cells, ending at column 5.5; at this scale
        // that is 134.4 by 44.8 pixels.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(2.5f),
                getY(9),
                getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(2.5f),
                getY(5),
                getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(2.5f),
                getY(1),
                getSize(3), getSize(1)));

        // The walls fill rows 2 to 4 and 6 to 8 in columns 2 and 5, the rows between the shelves.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(2),
                getY(2),
                getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(2),
                getY(6),
                getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(5),
                getY(2),
                getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(5),
                getY(6),
                getSize(1), getSize(3)));

        level.setBoxEntities(boxEntities);

        return level;
    }

    private static final float MARGIN_HORIZ = 0.1f,
            MARGIN_TOP = 0.3f;

    private void init() {
        // Procurator
        mWidth = 6.0f;
        mHeight = 10.0f;

        float entityWidth = 432.0f; // pixels
        float entityHeight = 448.0f; // pixels

        float entityWidthProcurator = mWidth;
        float entityHeightProcurator = mHeight;

        // 432 / 6 = 72 and 448 / 10 = 44.8, so the height limit wins and the scale is 44.8.
        mScale = Math.min(
                entityWidth / entityWidthProcurator,
                entityHeight / entityHeightProcurator);

        // (480 - 6 * 44.8) / 2 = (480 - 268.8) / 2 = 105.6.
        mX = (480 - entityWidthProcurator * mScale) / 2;
        // 640 - 10 * 44.8 = 192, so the full 448 pixels of height are used.
        mY = 640 - entityHeightProcurator * mScale;
    }

    private float getX(float pX) {
        return mX + (mScale * pX);
    }

    /**
     * getY(9) gives 192 + 9 * 44.8 = 595.2 here.
     */
    private float getY(float pY) {
        return mY + (mScale * pY);
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }

}
