/*
 * Builds one level on an 8 by 9 grid and returns it as a LevelEntity with a source box, a
 * destination box and nine other boxes. init sets the scale and origin first; every value below is
 * in grid units and is converted by getX, getY or getSize before the inherited box factory builds
 * each box.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level67 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    /**
     * Zero until init runs; the conversion helpers read them, so init must come first in getLevel.
     */
    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private void init() {
        mWidth = 8;
        mHeight = 9;

        // playfield area on the 480x640 camera
        final float width = 432;
        final float height = 448;

        // 432/8 = 54 and 448/9 ≈ 49.78, so height decides and a cell is about 49.78 px.
        mScale = Math.min(width / mWidth, height / mHeight);

        // (480 − 8·49.78) / 2 ≈ 40.9 px of side margin, and mY works out to 640 − 448 = 192.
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

        level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(5), getY(0),
                getSize(1), getSize(1)));
        // The destination spans columns 2 to 6 and is 0.9 cells tall in row 8, the grid's last
        // row.
        level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(2),
                getY(8), getSize(4), getSize(0.9f)));

        final ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // Side columns 0 and 7 get a 4-tall box over rows 5–8 and a 2-tall box over rows 2–3,
        // leaving rows 1 and 4 to the full-width LIGHT boxes.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(5), getSize(1),
                getSize(4)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7), getY(5), getSize(1),
                getSize(4)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(1),
                getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(7), getY(2), getSize(1),
                getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(2), getY(0), getSize(1),
                getSize(1)));

        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(0), getY(1), getSize(8),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(0), getY(4), getSize(8),
                getSize(1)));

        // The two 1.4-wide boxes in row 7 cover 2 to 3.4 and 4.6 to 6, matching the destination's
        // outer edges and leaving a 1.2-cell gap in the middle.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(2), getY(7),
                getSize(1.4f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(4.6f), getY(7),
                getSize(1.4f), getSize(1)));
        level.setBoxEntities(boxEntities);

        return level;
    }


}
