/*
 * Builds one level on a 7 by 8 grid and returns it as a LevelEntity with a destination, nine other
 * boxes and a source box. init sets the scale and origin, the destination and list boxes are
 * created next, and the source is created only after the list has been stored in the level.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level7 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    /**
     * Zero until init runs; getX, getY and getSize read them, so init must run first.
     */
    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private void init() {
        mWidth = 7;
        mHeight = 8;

        // playfield area on the 480x640 camera
        final float width = 432;
        final float height = 448;

        // 432/7 ≈ 61.7 and 448/8 = 56, so a cell is 56 px; the grid is 392 px wide, giving mX = 44
        // and mY = 192.
        mScale = Math.min(width / mWidth, height / mHeight);

        mX = (480 - mScale * mWidth) / 2;
        mY = 640 - mScale * mHeight;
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
    public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
        final LevelEntity level = new LevelEntity();

        init();

        // 3 cells wide and 2 tall at column 4, row 6, the destination reaches both the right edge
        // and the bottom edge of the grid.
        level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(4), getY(6),
                getSize(3), getSize(2)));

        final ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // Column 0 is stacked with three 2x2 boxes over rows 2–3, 4–5 and 6–7: LIGHT, LIGHT, then
        // SIMPLE from top to bottom.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(0), getY(2),
                getSize(2), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(0), getY(4),
                getSize(2), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(6), getSize(2),
                getSize(2)));
        // A 1-wide, 7-tall box at column 2 runs from row 1 to the bottom edge, between the left
        // stack and the boxes to its right.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(1), getSize(1),
                getSize(7)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(3), getY(2), getSize(4),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(3), getSize(1),
                getSize(3)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(1), getY(1), getSize(1),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(3), getY(5), getSize(1),
                getSize(3)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(3), getSize(1),
                getSize(2)));

        level.setBoxEntities(boxEntities);

        // The source sits at column 1, row 0, directly above the 1x1 LIGHT box at column 1, row 1.
        level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(1), getY(0.0f),
                getSize(1), getSize(1)));

        return level;
    }

}
