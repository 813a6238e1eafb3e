/*
 * Builds one puzzle layout on a 15 by 19 cell grid and returns it as a LevelEntity holding a
 * destination box, a list of ten other boxes and a source box. getLevel first calls init, which
 * derives a pixel scale and origin from the grid size. getX, getY and getSize then turn every cell
 * coordinate into pixels through those shared fields before each createBox call on the inherited
 * mBoxFactory.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level32 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;
    private float mX;
    private float mY;


    // Fits the level grid into the 480x640 screen, centred horizontally and aligned to the bottom
    private void init() {
        // Grid size in cells; the scale and origin below are derived from these two numbers.
        mWidth = 15;
        mHeight = 19;

        // Leaves 48 px of side room and 192 px (six 32 px rows) of height free, so the grid gets
        // 432 by 448 px.
        float xMargin = 48.f;
        float yMargin = 32.f*6.f;


        float freeWidth = 480.f - xMargin;
        float freeHeight = 640.f -  yMargin;


        // Takes the tighter axis: 432 / 15 = 28.8 against 448 / 19 ≈ 23.58, so the height wins and
        // a cell is about 23.58 px.
        mScale = Math.min(freeWidth / mWidth, freeHeight / mHeight);

        // With that scale the grid is 15 * 23.58 ≈ 353.7 px wide, giving a left offset of (480 -
        // 353.7) / 2 ≈ 63.16 px.
        mX = (480.f-mWidth*mScale) / 2;
        // Maps row 19 to pixel 640; here 19 * 23.58 = 448, so mY comes out at exactly 192, the
        // vertical reserve.
        mY = 640.f-mHeight*mScale;
    }

    /**
     * Cell column to pixel x, e.g. column 12 gives 63.16 + 12 * 23.58 ≈ 346.1.
     */
    private float getX(float pX) {
        return mX + mScale * pX;
    }

    /**
     * Cell row to pixel y, growing downward from mY, e.g. row 13 gives 192 + 13 * 23.58 ≈ 498.5.
     */
    private float getY(float pY) {
        return mY + mScale * pY;
    }

    /**
     * Scales a length without adding an offset, so 3 cells become about 70.7 px wherever the box
     * sits.
     */
    private float getSize(float pSize) {
        return mScale * pSize;
    }


    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {

        LevelEntity lLevelEntity = new LevelEntity();

        // Must come before any getX, getY or getSize call: the fields default to 0, so without it
        // every box would be built at (0,0) with zero size.
        init();

        ///Destination
        lLevelEntity.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(12),
                getY(13),
                getSize(3),
                getSize(1)));

        ArrayList<PhysicBoxEntity> boxList = new ArrayList<PhysicBoxEntity>();

        // The three IND_STATIC columns at x 1, 7 and 13 each end at row 19 (14 + 5, 12 + 7, 14 +
        // 5), the row getY maps to 640.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(1),
                getY(14),
                getSize(1),
                getSize(5)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(7),
                getY(12),
                getSize(1),
                getSize(7)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(13),
                getY(14),
                getSize(1),
                getSize(5)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0),
                getY(13),
                getSize(3),
                getSize(1)));

        // A 7-cell SIMPLE bar at row 11 spans columns 4 to 11, with 1 by 3 SIMPLE posts resting at
        // columns 4 and 10 above it.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4),
                getY(11),
                getSize(7),
                getSize(1)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4),
                getY(8),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(10),
                getY(8),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3),
                getY(5),
                getSize(3),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(9),
                getY(5),
                getSize(3),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5),
                getY(4),
                getSize(5),
                getSize(1)));

        lLevelEntity.setBoxEntities(boxList);

        // The source is created last, 1 by 2 cells at column 7 row 2, above the 5-cell bar at row
        // 4.
        lLevelEntity.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(7),
                getY(2),
                getSize(1),
                getSize(2)));

        return lLevelEntity;
    }
}
