/*
 * Builds one puzzle layout on a 9 by 9 grid and returns it in a new LevelEntity. The destination
 * and source sit at opposite ends of row 0. Between them lie SIMPLE blocks, two IND_STATIC ledges
 * and a full-width ELASTIC plank. init must run at the start of getLevel, because getX, getY and
 * getSize multiply by mScale and add the mX and mY offsets that init computes. Each box is created
 * through the inherited mBoxFactory with the given Resources and PhysicsWorld.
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
 * Level 42.
 */
public class Level42 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;

    private static final float MARGIN_TOP = 0.3f;
    
    private float mScale;
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;
    
    /**
     * Initialize scale and location variables.
     */
    private void init() {
        // For every box below, position plus size stays within 9 on both axes, for example the
        // plank at x 0 with width 9, or the tall bar at y 4 with height 5.
        mWidth = 9f;
        mHeight = 9f;
        
        // Area available for the level on a 480x640 screen
        float w = 432f;
        float h = 448f;

        // With a square grid the width ratio 48 beats the height ratio of about 49.8, so one unit
        // is 48 pixels.
        mScale = Math.min(w / mWidth, h / mHeight);
        
        mX = (480f - mWidth * mScale) / 2;
        // 640 − 9 × 48 = 208, so the grid's last row ends exactly at 640.
        mY = 640f - mHeight * mScale;
    }

    /**
     * Get X (on screen) of entity with given logical X.
     * @param pX Logical X.
     * @return X on screen.
     */
    private float getX(float pX) {
        return mX + mScale * pX;
    }
    
    /**
     * Get Y (on screen) of entity with given logical Y.
     * @param pY Logical Y.
     * @return Y on screen.
     */
    private float getY(float pY) {
        // For example getY(6) = 208 + 48 × 6 = 496, which is where the two IND_STATIC ledges are
        // placed.
        return mY + mScale * pY;
    }

    /**
     * Scale some size from logical to on-screen.
     * @param pSize Logical size.
     * @return Logical size multiplied by scale.
     */
    private float getSize(float pSize) {
        return mScale * pSize;
    }
    
    @Override
    public LevelEntity getLevel(Resources pResources,
                                PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();
        
        // Calculate scale and location first
        init();
        
        // The destination covers x 0 to 2 on row 0. On screen that is (24, 208) with size 96 by
        // 48.
        level.setDestinationBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(0), getY(0), 
                getSize(2), getSize(1)
        ));
        
        ArrayList<PhysicBoxEntity> boxEntities = 
                new ArrayList<PhysicBoxEntity>();
        
        // The tall bar reaches the grid bottom: getY(4) = 400 plus getSize(5) = 240 gives 640.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(4), 
                getSize(1), getSize(5))
        );

        // Two IND_STATIC ledges on row 6, each 2 wide, at x 1 and x 6.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(1), getY(6), 
                getSize(2), getSize(1))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(6), getY(6), 
                getSize(2), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(4), 
                getSize(1), getSize(2))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(4), 
                getSize(1), getSize(2))
        );

        // The ELASTIC plank is as wide as the whole grid: getSize(9) = 432, running from screen x
        // 24 to 456.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(0), getY(3), 
                getSize(9), getSize(1))
        );

        // Four 1 by 1 SIMPLE blocks on row 2 at x 1, 3, 5 and 7, with a one-unit gap between each
        // pair.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1), getY(2), 
                getSize(1), getSize(1))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(2), 
                getSize(1), getSize(1))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5), getY(2), 
                getSize(1), getSize(1))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(7), getY(2), 
                getSize(1), getSize(1))
        );

        // Row 1 is split into x 0 to 5 and x 6 to 9, which leaves a one-unit gap between x 5 and
        // 6.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0), getY(1), 
                getSize(5), getSize(1))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(1), 
                getSize(3), getSize(1))
        );

        level.setBoxEntities(boxEntities);
        
        // The source ends at x 7 + 2 = 9, the grid's right edge: getX(7) = 360 plus 96 gives
        // screen x 456.
        level.setSourceBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(7), getY(0), 
                getSize(2), getSize(1)
        ));
        
        return level;
    }

}
