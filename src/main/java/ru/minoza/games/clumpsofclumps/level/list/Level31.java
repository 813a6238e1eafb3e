/*
 * Builds one puzzle layout on a 4 by 6 grid and returns it as a LevelEntity. getLevel runs init to
 * set the unit size and grid origin. It then creates the destination, a block of boxes and the
 * source through the inherited box factory, converting each grid value with getX, getY and
 * getSize.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level31 extends AbstractLevel {

    private float mScale;
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;

    private static final float MARGIN_TOP = 0.3f;
    private static final float MARGIN_HORIZ = 0.1f;

    private void init() {
        mWidth = 4;
        mHeight = 6;

        // 480x640 camera minus the margins
        float mapWidth = 432;
        float mapHeight = 448;

        // 432/4 is 108 and 448/6 is about 74.67, so the height governs.
        mScale = Math.min(mapWidth / mWidth, mapHeight / mHeight);

        // 4 * 74.67 is about 298.7, so mX is about 90.67.
        mX = (480 - mWidth * mScale) / 2;
        // 6 * 74.67 is 448, so mY is 192.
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
                getX(1), getY(5), getSize(2), getSize(1)));

        // boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // Rows 1 to 4 are each filled edge to edge by two 2-wide boxes. In row 2, the right-hand
        // box is IND_STATIC rather than SIMPLE.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(1), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(1), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC, getX(2), getY(2),
                getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(3), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(3), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(4), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(2), getY(4), getSize(2),
                getSize(1)));
        // Row 5 keeps columns 0 and 3 and leaves columns 1 and 2 for the 2-wide destination
        // between them.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(1),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, getX(3), getY(5), getSize(1),
                getSize(1)));
        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, getX(1), getY(0.5f), getSize(2),
                        getSize(0.5f)));

        return level;
    }
}
