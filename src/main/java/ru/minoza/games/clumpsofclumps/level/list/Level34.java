/*
 * Builds a 10 by 13 cell puzzle layout and returns it as a LevelEntity with a destination box,
 * nine other boxes and a source box. init derives the shared pixel scale and origin, and getX,
 * getY and getSize convert each cell value through them before mBoxFactory creates the box. The
 * nine listed boxes are mirror-symmetric about column 5: a box at column c that is w cells wide
 * has a partner at column 10 - c - w.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level34 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;
    private static final float MARGIN_TOP = 0.3f;

    private float mWidth;
    private float mHeight;

    private float mScale;
    private float mX;
    private float mY;


    // Fits the level grid into the 480x640 screen, centred horizontally and aligned to the bottom
    private void init() {
        // Grid size in cells; init turns it into the scale and origin.
        mWidth = 10;
        mHeight = 13;

        float xMargin = 48.f;
        float yMargin = 32.f*6.f;


        float freeWidth = 480.f - xMargin;
        float freeHeight = 640.f -  yMargin;


        // 432 / 10 = 43.2 against 448 / 13 ≈ 34.46, so the height decides and a cell is about
        // 34.46 px.
        mScale = Math.min(freeWidth / mWidth, freeHeight / mHeight);

        // About 344.6 px of grid width leaves a left offset of ≈ 67.7 px.
        mX = (480.f-mWidth*mScale) / 2;
        // 13 * 34.46 = 448, so mY = 192.
        mY = 640.f-mHeight*mScale;
    }

    private float getX(float pX) {
        // Column 9, the destination's column, gives 67.7 + 9 * 34.46 ≈ 377.8.
        return mX + mScale * pX;
    }

    private float getY(float pY) {
        // Row 12 gives 192 + 12 * 34.46 ≈ 605.5, one cell above the bottom edge at 640.
        return mY + mScale * pY;
    }

    private float getSize(float pSize) {
        return mScale * pSize;
    }


    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {

        LevelEntity lLevelEntity = new LevelEntity();

        // Needed first, since the conversions read mScale, mX and mY, which are 0 before it runs.
        init();

        ///Destination
        lLevelEntity.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(9),
                getY(12),
                getSize(1),
                getSize(1)));

        ArrayList<PhysicBoxEntity> boxList = new ArrayList<PhysicBoxEntity>();

        // IND_STATIC posts at columns 1 and 8 span rows 10 to 13, and 10 + 3 equals mHeight.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(1),
                getY(10),
                getSize(1),
                getSize(3)));


        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(8),
                getY(10),
                getSize(1),
                getSize(3)));

        // The LIGHT bars at columns 0 and 7, each 3 wide, mirror each other (10 - 0 - 3 = 7).
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT,
                getX(0),
                getY(9),
                getSize(3),
                getSize(1)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT,
                getX(7),
                getY(9),
                getSize(3),
                getSize(1)));

        // The 8-cell LIGHT bar spans columns 1 to 9, above the two short LIGHT bars.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.LIGHT,
                getX(1),
                getY(8),
                getSize(8),
                getSize(1)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2),
                getY(5),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(7),
                getY(5),
                getSize(1),
                getSize(3)));

        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1),
                getY(4),
                getSize(8),
                getSize(1)));

        // A 2-cell IND_STATIC at column 4 is centred on column 5 (4 + 2 / 2), so it is its own
        // mirror; it is added last.
        boxList.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(4),
                getY(6),
                getSize(2),
                getSize(1)));


        lLevelEntity.setBoxEntities(boxList);

        // The source at column 2 and the destination at column 9 are the only boxes outside the
        // mirror pattern.
        lLevelEntity.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(2),
                getY(2),
                getSize(1),
                getSize(2)));

        return lLevelEntity;
    }
}
