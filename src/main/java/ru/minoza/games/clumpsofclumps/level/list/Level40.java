/*
 * Sets up a tall puzzle on a 7-by-11 grid. getLevel calls init to derive a scale and offset, then
 * converts each box's grid position and size through getX, getY and getSize before passing them to
 * the inherited box factory. It collects a destination box, a list of SIMPLE and IND_STATIC boxes,
 * and a source box into one LevelEntity. Since the converters read fields written only by init,
 * init must run first on every call.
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
 * Level 40.
 */
public class Level40 extends AbstractLevel {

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
        mHeight = 11;
        float width = 432f;
        float height = 448f;

        // 432/7 ≈ 61.7 against 448/11 ≈ 40.73. The height limits, so a unit is about 40.73 screen
        // units and the grid is about 285.1 wide.
        mScale = Math.min(width / mWidth, height / mHeight);

        // (480 - 7*40.73) / 2 ≈ 97.5 on each side, a wider margin than in grids whose width limits
        // the scale.
        mX = (480f - mWidth * mScale) / 2f;
        // 11 units of 448/11 total 448, so the top is 640 - 448 = 192, up to float rounding.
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

        // Fills mScale, mX and mY before any conversion. Skipping it would leave them at 0 and
        // collapse every box.
        init();

        // The destination is 1 wide and 2 tall at column 3, row 9. With 11 rows, it occupies the
        // last two.
        level.setDestinationBox(
                mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                        getX(3), getY(9), getSize(1), getSize(2)));

        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        // Rows 1 to 4 hold SIMPLE bars. Row 1 has two 3-wide halves, row 2 a single block at
        // column 3, row 3 a 3-wide bar, and row 4 two 3.5-wide halves that cover all 7 columns.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0.5f), getY(1), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(1), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(3), getSize(3), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(4), getSize(3.5f), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(4), getSize(3.5f), getSize(1)));
        // Columns 0 and 6 get 3-tall SIMPLE walls starting at row 5, with a 5-wide SIMPLE floor on
        // row 8 from column 1 between them.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(5), getSize(1), getSize(3)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1), getY(8), getSize(5), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(5), getSize(1), getSize(3)));


        // Five 1-by-1 IND_STATIC blocks: columns 0 and 6 on rows 2 and 8, plus column 3 on row 5.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(6), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0), getY(8), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(6), getY(8), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(3), getY(5), getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        // A 1-by-1 source at column 5, row 0, the grid's first row, which maps to screen y 192.
        level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(5), getY(0), getSize(1), getSize(1)));

        return level;
    }
}
