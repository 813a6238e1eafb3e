/*
 * Builds a level on a 10 by 7 unit grid. init computes the pixel scale and offsets that getX, getY
 * and getSize read, so getLevel calls init before creating anything. The destination and source
 * boxes are set first. Then two IND_STATIC boxes, five simple boxes and one elastic box are
 * created through the inherited factory, gathered in a list and attached to a new LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level50 extends AbstractLevel {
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

        // This is the same sizing as any 10 by 7 layout: 432/10 = 43.2 beats 448/7 = 64, giving mX
        // = 24 and mY = 640 − 302.4 = 337.6.
        mScale = Math.min(width / mWidth, height / mHeight);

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
                pPhysicsWorld, BoxType.DESTINATION, getX(3), getY(3),
                getSize(2), getSize(1)));

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SOURCE, getX(5.5f), getY(2), getSize(2), getSize(1)));

        // boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        // IND_STATIC boxes go into the same list as the simple ones. The bottom row places them at
        // getX(2) = 110.4 and getX(7) = 326.4, both at getY(6) = 596.8.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.IND_STATIC, getX(2), getY(6), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(3), getY(6), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(2.5f), getY(5), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6), getY(6), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.IND_STATIC, getX(7), getY(6), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(6.5f), getY(5), getSize(1), getSize(1)));

        // This is an 8-unit plank, getSize(8) = 345.6 pixels wide. It starts at getX(1) = 67.2 and
        // so ends at 412.8.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, getX(1), getY(4), getSize(8), getSize(1)));

        // The elastic box sits at getY(3) = 467.2, the same row as the destination box.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.ELASTIC, getX(6), getY(3), getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        return level;
    }

}
