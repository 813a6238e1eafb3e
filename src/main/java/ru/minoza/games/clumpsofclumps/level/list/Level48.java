/*
 * Builds a level on a 12 by 11 unit grid, turning grid coordinates into screen pixels through a
 * scale and offsets computed in init. getLevel calls init before any getX, getY or getSize call,
 * because those helpers read the fields init sets. It then asks the inherited factory for a
 * destination box, eleven simple boxes and a source box and stores them in a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level48 extends AbstractLevel {
    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;

    private float mX;
    private float mY;

    private void init() {
        mWidth = 12f;
        mHeight = 11f;

        // available field size in screen pixels
        float width = 432f;
        float height = 448f;

        // Width limits the scale here: 432/12 = 36 against 448/11 ≈ 40.7, so one grid unit is 36
        // pixels and the grid spans 432 by 396 pixels.
        mScale = Math.min(width / mWidth, height / mHeight);

        // With a scale of 36 the offsets are mX = (480 − 432)/2 = 24 and mY = 640 − 396 = 244, so
        // for example getY(10) = 244 + 360 = 604.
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
                pPhysicsWorld, BoxType.DESTINATION, getX(3), getY(9),
                getSize(3), getSize(1)));

        // simple boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(4), getY(10), getSize(4), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6), getY(9), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(4), getY(8), getSize(4), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(3), getY(7), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6), getY(7), getSize(3), getSize(1)));

        // Fractional units are allowed: getX(2.8f) = 24 + 2.8 × 36 = 124.8 and getSize(1.2f) =
        // 43.2, so this box and the one at getX(8) are 1.2 units wide rather than whole cells.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(2.8f), getY(6), getSize(1.2f), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(4), getY(6), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6), getY(6), getSize(2), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(8), getY(6), getSize(1.2f), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(4), getY(5), getSize(4), getSize(1)));
        // This is a 1 by 3 unit box: getSize(3) = 108 pixels tall, placed at getY(2) = 244 + 72 =
        // 316.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(4), getY(2), getSize(1), getSize(3)));

        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SOURCE, getX(6), getY(4), getSize(3), getSize(1)));

        return level;
    }

}
