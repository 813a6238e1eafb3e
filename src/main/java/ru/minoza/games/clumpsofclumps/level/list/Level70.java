/*
 * Builds one level on a 5-by-7 cell grid: a source box, a destination box and a list of other
 * boxes, each made by the inherited box factory. getLevel calls init first, which works out a
 * pixel-per-cell scale and a pixel offset. It then turns every grid position and cell span into
 * pixels through getX, getY and getSize. Those three helpers read the fields that init sets, so
 * they only give useful values after init has run.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level70 extends AbstractLevel {

    // Translate params
    private float mX;
    private float mY;
    /**
     * Pixels per grid cell, set by init and multiplied into every grid coordinate and span.
     */
    private float mScale;

    // Level procurator
    private float mWidth;
    private float mHeight;

    /**
     * Recomputes the grid mapping on every call and returns a new LevelEntity, calling the factory
     * again for every box.
     */
    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // Must run before any getX, getY or getSize call; while the fields are still zero, every
        // box would get position 0 and size 0.
        init();

        // Create source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.SOURCE,
                        getX(2),
                        getY(0),
                        getSize(1), getSize(1)));

        // Create destination
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld,
                        BoxType.DESTINATION,
                        getX(2),
                        getY(6),
                        getSize(1), getSize(1)));

        // Create root boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<>();
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(0),
                getY(6),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(4),
                getY(6),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE,
                getX(2),
                getY(2),
                getSize(1), getSize(1)));


        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(0),
                getY(5),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(4),
                getY(5),
                getSize(1), getSize(1)));
        // A 5-by-0.5 span covers the whole grid width; at scale 64 it becomes 320 by 32 pixels, at
        // pixel y 192 + 4.5 * 64 = 480.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.LIGHT,
                getX(0),
                getY(4.5f),
                getSize(5), getSize(0.5f)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(1.5f),
                getY(1),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC,
                getX(2.5f),
                getY(1),
                getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.IND_STATIC,
                getX(2),
                getY(3),
                getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        return level;
    }

    private static final float MARGIN_HORIZ = 0.1f,
            MARGIN_TOP = 0.3f;

    /**
     * Fits the grid into a 432 by 448 pixel area without stretching it, centres it across 480
     * pixels and ends it at pixel y 640.
     */
    private void init() {
        // Procurator
        mWidth = 5.0f;
        mHeight = 7.0f;

        float entityWidth = 432.0f; // pixels
        float entityHeight = 448.0f; // pixels

        float entityWidthProcurator = mWidth;
        float entityHeightProcurator = mHeight;

        // The smaller ratio is used so that neither side overflows: 432 / 5 = 86.4 and 448 / 7 =
        // 64, so the scale is 64 and the grid is 320 by 448 pixels.
        mScale = Math.min(
                entityWidth / entityWidthProcurator,
                entityHeight / entityHeightProcurator);

        // Splits the spare width evenly on both sides: (480 - 5 * 64) / 2 = 80.
        mX = (480 - entityWidthProcurator * mScale) / 2;
        mY = 640 - entityHeightProcurator * mScale;
    }

    private float getX(float pX) {
        return mX + (mScale * pX);
    }

    /**
     * Pixel y grows with the row number; here getY(6) gives 192 + 6 * 64 = 576.
     */
    private float getY(float pY) {
        return mY + (mScale * pY);
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }

}
