/*
 * Builds a level on a 5-by-7 cell grid, with the source in the first column of row 0 and the
 * destination in the last column of row 6. getLevel runs init to fix the pixel scale and offset,
 * then passes each grid position and span through getX, getY and getSize to the inherited box
 * factory. The helpers depend on the fields that init sets, so init has to run first.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level71 extends AbstractLevel {

    // Translate params
    private float mX;
    private float mY;
    /**
     * Pixels per grid cell; init sets it to 64 for this 5-by-7 grid.
     */
    private float mScale;

    // Level procurator
    private float mWidth;
    private float mHeight;

    /**
     * Each call re-runs init and asks the factory for every box again, then returns a new
     * LevelEntity holding them.
     */
    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // Has to come before the getX, getY and getSize calls below, since they read mX, mY and
        // mScale.
        init();

        // Create source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.SOURCE,
                        getX(0),
                        getY(0),
                        getSize(1), getSize(1)));

        // Create destination
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.DESTINATION,
                        getX(4),
                        getY(6),
                        getSize(1), getSize(1)));

        // Create root boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<>();
        // The three LIGHT bars on rows 1, 3 and 5 each span all 5 columns, which is 320 by 64
        // pixels at scale 64.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.LIGHT,
                getX(0),
                getY(5),
                getSize(5), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.LIGHT,
                getX(0),
                getY(3),
                getSize(5), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.LIGHT,
                getX(0),
                getY(1),
                getSize(5), getSize(1)));

        // The left column gets elastic boxes on rows 6, 4 and 2, and the right column gets them on
        // rows 4, 2 and 0, so the two sides sit on alternate rows.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(0),
                getY(6),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(0),
                getY(4),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(0),
                getY(2),
                getSize(1), getSize(1)));


        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(4),
                getY(4),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(4),
                getY(2),
                getSize(1), getSize(1)));


        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(4),
                getY(0),
                getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        return level;
    }

    private static final float MARGIN_HORIZ = 0.1f,
            MARGIN_TOP = 0.3f;

    private void init() {
        // Procurator
        mWidth = 5.0f;
        mHeight = 7.0f;

        float entityWidth = 432.0f; // pixels
        float entityHeight = 448.0f; // pixels

        float entityWidthProcurator = mWidth;
        float entityHeightProcurator = mHeight;

        // 432 / 5 = 86.4 and 448 / 7 = 64; taking the minimum keeps the whole grid inside both
        // limits, giving 64.
        mScale = Math.min(
                entityWidth / entityWidthProcurator,
                entityHeight / entityHeightProcurator);

        // Centres the 320-pixel-wide grid in a 480-pixel span: (480 - 320) / 2 = 80.
        mX = (480 - entityWidthProcurator * mScale) / 2;
        // Makes the grid's total height end at pixel y 640: 640 - 7 * 64 = 192.
        mY = 640 - entityHeightProcurator * mScale;
    }

    /**
     * Maps a grid column to a pixel x; getX(4) gives 80 + 4 * 64 = 336 here.
     */
    private float getX(float pX) {
        return mX + (mScale * pX);
    }

    private float getY(float pY) {
        return mY + (mScale * pY);
    }

    /**
     * Span only, with no offset, so getSize(5) is 320 pixels at this scale.
     */
    private float getSize(float pSize) {
        return mScale * pSize;
    }

}
