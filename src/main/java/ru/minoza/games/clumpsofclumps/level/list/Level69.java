/*
 * Builds one level on a 7 by 8 grid and returns it as a LevelEntity with a source box, a
 * destination box and ten other boxes. init sets the scale and origin before anything else, and
 * each grid-unit value below is converted by getX, getY or getSize for the inherited box factory.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level69 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    /**
     * Zero until init runs; the helpers read them, so init must be called first.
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

        // 432/7 ≈ 61.7 and 448/8 = 56, so height wins and a cell is 56 px.
        mScale = Math.min(width / mWidth, height / mHeight);

        // (480 − 7·56) / 2 = 44 px on each side, and mY comes to 640 − 448 = 192.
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

        // The source is 1 wide and 3 tall at column 6, covering rows 0–2 and ending where the
        // full-width row 3 box begins.
        level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(6), getY(0),
                getSize(1), getSize(3)));
        level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(1),
                getY(7), getSize(1), getSize(1)));

        final ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // Columns 0 and 6 get 4-tall boxes over rows 4–7 beneath the 7-wide box in row 3.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(4), getSize(1),
                getSize(4)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(6), getY(4), getSize(1),
                getSize(4)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(3), getSize(7),
                getSize(1)));
        // Row 5 holds SIMPLE 2–4, ELASTIC 4–5 and IND_STATIC 5–6; row 6 holds ELASTIC 2–3 and
        // SIMPLE 3–5; row 7 holds LIGHT 2.5–4.5 beside the destination at column 1.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(2), getY(5), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(3), getY(6), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.LIGHT, getX(2.5f), getY(7), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(4), getY(5),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(2), getY(6),
                getSize(1), getSize(1)));
        // This box is in row 2 at the left column, resting on top of the row 3 box.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(0), getY(2),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(5), getY(5),
                getSize(1), getSize(1)));
        level.setBoxEntities(boxEntities);

        return level;
    }


}
