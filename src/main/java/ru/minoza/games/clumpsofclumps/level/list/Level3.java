/*
 * Builds a small puzzle layout on a 4 by 5 grid and returns it as a LevelEntity. getLevel runs
 * init to set the unit size and grid origin. It then creates the destination, five SIMPLE boxes
 * and the source through the inherited box factory, placing each through the getX, getY and
 * getSize grid-to-pixel helpers.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level3 extends AbstractLevel {

    private float mScale;
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;

    private static final float MARGIN_TOP = 0.3f;
    private static final float MARGIN_HORIZ = 0.1f;

    private void init() {
        mWidth = 4;
        mHeight = 5;

        // 480x640 camera minus the margins
        float mapWidth = 432;
        float mapHeight = 448;

        // 432/4 is 108 and 448/5 is 89.6, so the height governs and one unit is 89.6 pixels.
        mScale = Math.min(mapWidth / mWidth, mapHeight / mHeight);

        // 4 * 89.6 is 358.4, which gives mX = (480 - 358.4) / 2 = 60.8.
        mX = (480 - mWidth * mScale) / 2;
        // 5 * 89.6 is exactly 448, so mY is 192.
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

        // Must run before any getX, getY or getSize call, because those read the fields it sets.
        init();

        // destination
        level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(0), getY(2), getSize(1), getSize(1)));

        // boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // Every box is 2 wide and 1 tall. Rows 1, 2 and 4 hold one box starting at column 1, and
        // row 3 holds two boxes that together cover the full 4-unit width.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1), getY(1), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1), getY(2), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(3), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(3), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1), getY(4), getSize(2), getSize(1)));
        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(2.5f), getY(0), getSize(0.5f), getSize(1)));

        return level;
    }
}
