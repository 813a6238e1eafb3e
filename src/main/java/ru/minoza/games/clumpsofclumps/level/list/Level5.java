/*
 * Sets up a level on a 10 by 7 unit grid made of stacked rows of boxes, converting grid units to
 * pixels with the scale and offsets from init. getLevel must call init before using getX, getY or
 * getSize, because they read the fields init fills. It then creates the destination and source
 * boxes on the top row and twelve simple boxes below them through the inherited factory, and
 * returns them in a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level5 extends AbstractLevel {
    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;

    private float mX;
    private float mY;

    private void init() {
        mWidth = 10f;
        mHeight = 7f;

        // available field size in screen pixels
        float width = 432f;
        float height = 448f;

        // Width limits the scale: 432/10 = 43.2 against 448/7 = 64, so a unit is 43.2 pixels and
        // the grid is 432 by 302.4 pixels.
        mScale = Math.min(width / mWidth, height / mHeight);

        // mX = (480 − 432)/2 = 24 and mY = 640 − 302.4 = 337.6, so getY(0) = 337.6 for both the
        // destination and the source.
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
                pPhysicsWorld, BoxType.DESTINATION, getX(2), getY(0),
                getSize(1), getSize(1)));

        // simple boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(2), getY(1), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(5), getY(1), getSize(3), getSize(1)));

        // Half-unit x positions shift this row against the row above: getX(1.5f) = 24 + 64.8 =
        // 88.8, getX(4.5f) = 218.4 and getX(7.5f) = 348.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(1.5f), getY(2), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(4.5f), getY(2), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(7.5f), getY(2), getSize(1), getSize(2)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(0.5f), getY(4), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(3.5f), getY(4), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6.5f), getY(4), getSize(3), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(0), getY(5), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6), getY(5), getSize(1), getSize(2)));
        // The bottom row spans the full grid: getX(9) + getSize(1) = 412.8 + 43.2 = 456 = 480 −
        // 24, and getY(5) + getSize(2) = 553.6 + 86.4 = 640.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(9), getY(5), getSize(1), getSize(2)));

        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SOURCE, getX(7), getY(0), getSize(1), getSize(1)));

        return level;
    }
}
