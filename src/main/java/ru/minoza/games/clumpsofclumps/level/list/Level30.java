/*
 * Builds a narrow puzzle layout on a 3 by 7 grid and returns it as a LevelEntity. getLevel calls
 * init first to set the unit size and grid origin. It then creates the destination, two columns of
 * SIMPLE and ELASTIC boxes and the source through the inherited box factory, converting every grid
 * value with getX, getY and getSize.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level30 extends AbstractLevel {

    private float mScale;
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;

    private static final float MARGIN_TOP = 0.3f;
    private static final float MARGIN_HORIZ = 0.1f;

    private void init() {
        mWidth = 3;
        mHeight = 7;

        // 480x640 camera minus the margins
        float mapWidth = 432;
        float mapHeight = 448;

        // 432/3 is 144 and 448/7 is 64, so the height governs with 64 pixels per unit.
        mScale = Math.min(mapWidth / mWidth, mapHeight / mHeight);

        // 3 * 64 is 192, so mX = (480 - 192) / 2 = 144.
        mX = (480 - mWidth * mScale) / 2;
        // 7 * 64 is 448, so mY is 192.
        mY = 640 - mHeight * mScale;
    }

    private float getX(float pX) {
        return mX + mScale * pX;
    }

    private float getY(float pY) {
        return mY + mScale * pY;
    }

    private float getSize(float pSize) {
        return pSize * mScale;
    }

    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // Must come before the helpers are used, because they read the fields it sets.
        init();

        // destination
        level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(0), getY(5), getSize(1), getSize(1)));

        // boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // Column 0 holds boxes in rows 2, 3, 4 and 6, and row 5 is left for the destination. The
        // 0.9-wide boxes are 57.6 pixels instead of 64.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(0.9f),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(3), getSize(1),
                getSize(1)));
        boxEntities.add(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(0), getY(4), getSize(0.9f),
                        getSize(1)));
        boxEntities.add(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(0), getY(6), getSize(1),
                        getSize(1)));

        // Column 2 is filled from row 1 to row 6, directly under the source at row 0.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(1), getSize(1),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(2), getY(2), getSize(1),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(3),
                getSize(0.8f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(4), getSize(1),
                getSize(1)));
        // This box is shifted by 0.1 and is 0.8 wide. Its x is 144 + 64 * 2.1 = 278.4 and its
        // width is 51.2, so it sits 6.4 pixels inside each edge of column 2, which spans 272 to
        // 336.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC, getX(2.1f), getY(5),
                getSize(0.8f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(6), getSize(1),
                getSize(1)));
        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(2), getY(0), getSize(1),
                        getSize(1)));

        return level;
    }
}
