/*
 * Builds one level on a 5 by 11 grid and returns it as a LevelEntity holding a source box, a
 * destination box and a list of other boxes. getLevel calls init to fit the grid to the screen,
 * then gives every position and size in grid units, converts them with getX, getY and getSize, and
 * passes them to the inherited box factory.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level65 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    /**
     * All zero until init runs, so a getX, getY or getSize call made earlier would return 0 for
     * every box.
     */
    private float mWidth;
    private float mHeight;
    private float mScale;
    private float mX;
    private float mY;

    private void init() {
        mWidth = 5;
        mHeight = 11;

        // playfield area on the 480x640 camera
        final float width = 432;
        final float height = 448;

        // The smaller fit keeps the grid inside 432x448: 432/5 = 86.4 but 448/11 ≈ 40.73, so
        // height decides and a cell is about 40.73 px.
        mScale = Math.min(width / mWidth, height / mHeight);

        // Centres the grid horizontally: (480 − 5·40.73) / 2 ≈ 138.2.
        mX = (480 - mScale * mWidth) / 2;
        // 640 − 11·40.73 = 192, so the last row ends at the camera's bottom edge.
        mY = 640 - mScale * mHeight;
    }

    /**
     * Column 2, for example, maps to 138.2 + 2·40.73 ≈ 219.6.
     */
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

        level.setSourceBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.SOURCE, getX(1), getY(0),
                getSize(1), getSize(1)));
        level.setDestinationBox(mBoxFactory.createBox(resources, physicsWorld, BoxType.DESTINATION, getX(2),
                getY(10), getSize(1), getSize(1)));

        final ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
        // These 1x2 boxes at columns 0 and 4 cover rows 9–10 on each side of the destination cell
        // at column 2, row 10, below the 5-wide box in row 8 that spans the full grid.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(9), getSize(1),
                getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(4), getY(9), getSize(1),
                getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(0), getY(8), getSize(5),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE, getX(1.5f), getY(1), getSize(1.5f),
                getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(0), getY(7),
                getSize(1.5f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(0), getY(2),
                getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC, getX(0), getY(1),
                getSize(1.5f), getSize(1)));
        // The two 0.9-wide boxes in row 3 end at 0.9 and start at 2.1, leaving a 1.2-cell gap
        // between them.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(0),
                getY(3), getSize(0.9f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.IND_STATIC, getX(2.1f),
                getY(3), getSize(0.9f), getSize(1)));
        level.setBoxEntities(boxEntities);

        return level;
    }


}
