/*
 * Builds one level on a 5 by 8 grid and returns it as a LevelEntity with a source box, a
 * destination box and five other boxes. init fixes the scale and origin first, and each grid-unit
 * value below goes through getX, getY or getSize before the inherited box factory builds the box.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level68 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    /**
     * Zero until init runs, so init must precede every conversion.
     */
    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private void init() {
        mWidth = 5;
        mHeight = 8;

        // playfield area on the 480x640 camera
        final float width = 432;
        final float height = 448;

        // 432/5 = 86.4 and 448/8 = 56, so a cell is 56 px; then mX = (480 − 280) / 2 = 100 and mY
        // = 640 − 448 = 192.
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

        level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(2), getY(0),
                getSize(1), getSize(1)));
        level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(1),
                getY(7), getSize(1), getSize(1)));

        final ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // The 1-wide, 6-tall boxes at columns 0 and 4 cover rows 2–7 under the 5-wide box in row
        // 1, enclosing columns 1 to 4.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(1),
                getSize(6)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(2), getSize(1),
                getSize(6)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(1), getSize(5),
                getSize(1)));
        // Half a cell tall from row 5.5, this LIGHT box spans exactly the inner span 1 to 4; in
        // pixels it starts at y = 192 + 5.5·56 = 500 and is 28 px high.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(1), getY(5.5f), getSize(3),
                getSize(0.5f)));
        // Offset to 2.2, this box covers 2.2 to 3.2 in row 6, just above the destination row.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(2.2f), getY(6),
                getSize(1), getSize(1)));
        level.setBoxEntities(boxEntities);

        return level;
    }

}
