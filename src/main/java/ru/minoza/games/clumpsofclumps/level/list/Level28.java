/*
 * Builds one puzzle layout on an 11 by 8 grid and returns it as a LevelEntity. getLevel first runs
 * init, which sets the pixel size of one grid unit and the pixel origin of the grid. The getX,
 * getY and getSize helpers then turn grid numbers into pixels for every createBox call. The
 * destination, a list of SIMPLE and ELASTIC boxes and the source are all made through the
 * inherited box factory in the given PhysicsWorld and stored on the returned level.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level28 extends AbstractLevel {

    /**
     * Pixels per grid unit. It stays zero until init runs, so every converted size would be zero
     * before then.
     */
    private float mScale;
    /**
     * Pixel position of grid column 0, chosen so that the grid is centred on the 480-pixel-wide
     * camera.
     */
    private float mX;
    /**
     * Pixel position of grid row 0, chosen so that the bottom of the grid, mHeight rows down,
     * lands on 640.
     */
    private float mY;
    private float mWidth;
    private float mHeight;

    private static final float MARGIN_TOP = 0.3f;
    private static final float MARGIN_HORIZ = 0.1f;

    /**
     * Recomputes every field on each call, so repeated getLevel calls give the same pixels.
     */
    private void init() {
        mWidth = 11;
        mHeight = 8;

        // 480x640 camera minus the margins
        float mapWidth = 432;
        float mapHeight = 448;

        // The smaller ratio keeps the whole grid inside the map area. Here 432/11 is about 39.27
        // and 448/8 is 56, so the width governs and mScale is about 39.27.
        mScale = Math.min(mapWidth / mWidth, mapHeight / mHeight);

        // With the width governing, 11 * 39.27 is 432, which leaves (480 - 432) / 2 = 24 on each
        // side.
        mX = (480 - mWidth * mScale) / 2;
        // 8 * 39.27 is about 314.2, so row 0 starts near 325.8 and the grid fills the lower part
        // of the camera.
        mY = 640 - mHeight * mScale;
    }

    private float getX(float pX) {
        // Converts a grid column to pixels. For example, column 3 gives 24 + 3 * 39.27, about
        // 141.8.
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
                getX(3), getY(0), getSize(1), getSize(1)));

        // boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(3), getY(1), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(6), getY(1), getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(2), getSize(1.5f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(6.5f), getY(2), getSize(1.5f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(3), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(7), getY(3), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(0), getY(4), getSize(4), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(7), getY(4), getSize(4), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(5), getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(5), getSize(5), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(10), getY(5), getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5), getY(6), getSize(1), getSize(2)));
        // The source box is created afterwards and kept out of this list.
        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(7), getY(0), getSize(1), getSize(1)));

        return level;
    }
}
