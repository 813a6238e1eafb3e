/*
 * Lays out a level on a 10 by 10 unit grid and converts grid units to screen pixels before
 * creating boxes. getLevel first calls init, which sets the scale and offsets that getX, getY and
 * getSize read, so those helpers give meaningful values only after init has run. It then creates a
 * destination box, eight simple boxes and a source box through the inherited factory and attaches
 * them to a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level47 extends AbstractLevel {
    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;

    private float mX;
    private float mY;

    private void init() {
        mWidth = 10f;
        mHeight = 10f;

        // available field size in screen pixels
        float width = 432f;
        float height = 448f;

        // The smaller of the two per-unit ratios keeps the whole grid inside the 432 by 448 area:
        // here 432/10 = 43.2 and 448/10 = 44.8, so the scale is 43.2 pixels per unit.
        mScale = Math.min(width / mWidth, height / mHeight);

        // Centers the grid horizontally in a 480-pixel width and lines its far edge up with 640
        // vertically: (480 − 432)/2 = 24 and 640 − 432 = 208.
        mX = (480 - (mWidth * mScale)) / 2;
        mY = 640 - (mHeight * mScale);
    }

    private float getX(float pX) {
        return mX + pX * mScale;
    }

    private float getY(float pY) {
        return mY + pY * mScale;
    }

    private float getSize(float pSize) {
        return pSize * mScale;
    }

    @Override
    public LevelEntity getLevel(Resources pResources,
                                PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        init();

        // destination
        level.setDestinationBox(mBoxFactory.createBox(pResources,
                pPhysicsWorld, BoxType.DESTINATION, getX(5), getY(9),
                getSize(1), getSize(1)));

        // simple boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(4), getY(8), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6), getY(8), getSize(1), getSize(2)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(1), getY(6), getSize(1), getSize(4)));

        // MARGIN_HORIZ is used as a grid offset, so this box starts at getX(0.1) = 24 + 0.1 × 43.2
        // = 28.32 pixels.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(MARGIN_HORIZ), getY(5), getSize(4), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(1), getY(4), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(1), getY(3), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(1), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(5), getY(8), getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SOURCE, getX(4), getY(7), getSize(1), getSize(1)));

        return level;
    }

}
