/*
 * Assembles a puzzle on a 7-by-7 grid. getLevel calls init to fix a single scale and offset, then
 * maps each box's grid position and size to screen units through getX, getY and getSize before
 * handing them to the inherited box factory. The LevelEntity it returns carries a destination box,
 * a list of IND_STATIC, SIMPLE and LIGHT boxes, and a source box. Because the converters depend on
 * fields set only in init, that call must come first.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

/**
 * Level 38.
 */
public class Level38 extends AbstractLevel {

    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    // Fits the level grid into the play area, centered horizontally and aligned to the bottom.
    private void init() {
        mWidth = 7;
        mHeight = 7;
        float width = 432f;
        float height = 448f;

        // Both ratios are computed and the smaller is kept. Here 432/7 ≈ 61.71 against 448/7 = 64,
        // so the width limits the scale and the grid spans all 432 units horizontally.
        mScale = Math.min(width / mWidth, height / mHeight);

        // With the grid exactly 432 wide, the side margin is (480 - 432) / 2 = 24.
        mX = (480f - mWidth * mScale) / 2f;
        // 640 - 7*61.71 ≈ 640 - 432 = 208, so the square grid starts at 208 and ends at 640.
        mY = (640f - mHeight * mScale);
    }

    private float getX(float x) {
        return mX + mScale * x;
    }

    private float getY(float y) {
        return mY + mScale * y;
    }

    private float getSize(float size) {
        return mScale * size;
    }

    @Override
    public LevelEntity getLevel(final Resources pResources, final PhysicsWorld pPhysicsWorld) {

        LevelEntity level = new LevelEntity();

        // Runs before any coordinate conversion, because the converters would otherwise read
        // fields that are still zero.
        init();

        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                        getX(0), getY(3), getSize(1), getSize(1)));

        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        // Four 1-by-1 IND_STATIC blocks step two columns left and one row on each time: (6,2),
        // (4,3), (2,4), (0,5).
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(6), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(4), getY(3), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(2), getY(4), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0), getY(5), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(2), getSize(1), getSize(1)));
        // A LIGHT plank 3 units wide and 0.5 tall at column 4, row 1.5. It shares column 4 with
        // the SIMPLE block created just before it at row 2.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT,
                getX(4), getY(1.5f), getSize(3), getSize(0.5f)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(4), getSize(1), getSize(1)));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(3), getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(5), getY(0.5f), getSize(1), getSize(1)));

        return level;
    }
}
