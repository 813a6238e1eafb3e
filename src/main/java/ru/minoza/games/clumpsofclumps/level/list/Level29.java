/*
 * Builds one puzzle layout on a 10 by 8 grid and returns it as a LevelEntity. getLevel first calls
 * init to fix the unit size and grid origin in pixels. The getX, getY and getSize helpers then
 * convert each grid position and size before the inherited box factory creates the destination,
 * the SIMPLE boxes and the source in the given PhysicsWorld.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level29 extends AbstractLevel {

    private float mScale;
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;

    private static final float MARGIN_TOP = 0.3f;
    private static final float MARGIN_HORIZ = 0.1f;

    private void init() {
        mWidth = 10;
        mHeight = 8;

        // 480x640 camera minus the margins
        float mapWidth = 432;
        float mapHeight = 448;

        // 432/10 is 43.2 and 448/8 is 56, so the width governs and one grid unit is 43.2 pixels.
        mScale = Math.min(mapWidth / mWidth, mapHeight / mHeight);

        // 10 * 43.2 is 432, so mX is (480 - 432) / 2 = 24.
        mX = (480 - mWidth * mScale) / 2;
        // 8 * 43.2 is 345.6, which gives mY = 294.4.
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

        // Must come before any coordinate conversion, because the helpers read the fields it sets.
        init();

        // destination
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, getX(3), getY(7), getSize(1),
                        getSize(1)));

        // boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // This half-unit strip spans columns 0 to 7. Its top at row 6.5 meets the bottom of the
        // source (row 5.5 plus height 1), and its bottom at row 7 meets the top of the
        // destination.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(6.5f),
                getSize(7), getSize(0.5f)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(6), getY(0), getSize(2),
                getSize(1.5f)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(8), getY(0), getSize(2),
                getSize(1.5f)));
        // The 4-wide strip from row 1.5 to row 2 rests on the two 1.5-tall boxes at columns 6 and
        // 8.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(6), getY(1.5f),
                getSize(4), getSize(0.5f)));
        // Six 1 by 1 boxes are stacked in column 7.5. They fill rows 2 through 7 directly under
        // the strip.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7.5f), getY(2),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7.5f), getY(3),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7.5f), getY(4),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7.5f), getY(5),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7.5f), getY(6),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(7.5f), getY(7),
                getSize(1), getSize(1)));
        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(0), getY(5.5f), getSize(0.5f),
                        getSize(1)));

        return level;
    }
}
