/*
 * Builds one level on a 3 by 6 grid and returns it as a LevelEntity with a source box, a
 * destination box and ten other boxes. init fits the grid to the screen first; every coordinate
 * below is in grid units and goes through getX, getY or getSize before the inherited box factory
 * receives it along with the given Resources and PhysicsWorld.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level66 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    /**
     * Set only by init; getX, getY and getSize read them, so init must run before any of those
     * calls.
     */
    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private void init() {
        mWidth = 3;
        mHeight = 6;

        // playfield area on the 480x640 camera
        final float width = 432;
        final float height = 448;

        // 432/3 = 144 and 448/6 ≈ 74.67, so the height fit wins and a cell is about 74.67 px.
        mScale = Math.min(width / mWidth, height / mHeight);

        // (480 − 3·74.67) / 2 = 128, and 640 − 6·74.67 = 192 puts row 6 on the camera's bottom
        // edge.
        mX = (480 - mScale * mWidth) / 2;
        mY = 640 - mScale * mHeight;
    }

    private float getX(float x) {
        return mX + mScale * x;
    }

    private float getY(float y) {
        return mY + mScale * y;
    }

    /**
     * Sizes carry no offset: a 2-cell width becomes about 149.3 px.
     */
    private float getSize(float size) {
        return mScale * size;
    }

    @Override
    public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
        final LevelEntity level = new LevelEntity();

        init();

        level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(1), getY(0),
                getSize(1), getSize(1)));
        level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(1),
                getY(5), getSize(1), getSize(1)));

        final ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // Rows 1 to 4 each pair one SIMPLE box with one ELASTIC box that together cover all three
        // columns, alternating which side gets the 2-wide piece; row 4 here is SIMPLE over columns
        // 0–1 with ELASTIC at column 2.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(4), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(3), getSize(1),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(2), getSize(2),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(1), getSize(1),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(1), getY(1),
                getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(2), getY(2),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(1), getY(3),
                getSize(2), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(2), getY(4),
                getSize(1), getSize(1)));
        // These two boxes sit at columns 0 and 2 of row 5, so with the destination at column 1 the
        // bottom row is filled edge to edge.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(0), getY(5),
                getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(2), getY(5),
                getSize(1), getSize(1)));
        level.setBoxEntities(boxEntities);

        return level;
    }

}
