/*
 * Creates a level on a 9 by 11 unit grid whose size in pixels comes from the scale and offsets set
 * by init. getLevel runs init first so that getX, getY and getSize, which read those fields,
 * convert grid units correctly. It then builds a destination box, a list of seven simple boxes and
 * one elastic box, and a source box, all through the inherited factory.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level49 extends AbstractLevel {
    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;

    private float mX;
    private float mY;

    private void init() {
        mWidth = 9f;
        mHeight = 11f;

        // available field size in screen pixels
        float width = 432f;
        float height = 448f;

        // Height limits the scale here: 432/9 = 48 but 448/11 ≈ 40.73, so a unit is about 40.73
        // pixels and the grid fills the full 448-pixel height.
        mScale = Math.min(width / mWidth, height / mHeight);

        // The grid is narrower than the 432-pixel area, so it is centered: mX = (480 − 9 ×
        // 40.73)/2 ≈ 56.73, while mY = 640 − 448 = 192.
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

        // init has to run before the destination below is placed; its getX(4.5f) = 56.73 + 4.5 ×
        // 40.73 ≈ 240 pixels, the middle of the 480-pixel width.
        init();

        // destination
        level.setDestinationBox(mBoxFactory.createBox(pResources,
                pPhysicsWorld, BoxType.DESTINATION, getX(4.5f), getY(8),
                getSize(2), getSize(1)));

        // boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(5), getY(10), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(5), getY(9), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(3), getY(9), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(2), getY(7), getSize(1), getSize(4)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(3), getY(7), getSize(1), getSize(2)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(2), getY(5), getSize(1), getSize(1)));

        // The elastic box uses the same grid conversion as the simple ones and goes into the same
        // list; only the BoxType argument differs.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC, getX(6), getY(9), getSize(1), getSize(2)));

        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SOURCE, getX(2), getY(6), getSize(2), getSize(1)));

        return level;
    }

}
