/*
 * Builds one puzzle layout on a 7 wide by 8 tall grid and returns it in a new LevelEntity. SIMPLE
 * boxes 1.5 units wide are packed into rows under the source, with IND_STATIC pieces set among
 * them and one at the grid bottom. The destination sits beside a block on row 2. init runs first
 * in getLevel, so getX, getY and getSize read the scale and offsets set for this grid. All boxes
 * are made by the inherited mBoxFactory from the caller's Resources and PhysicsWorld.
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
 * Level 44.
 */
public class Level44 extends AbstractLevel {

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
        mWidth = 7f;
        mHeight = 8f;
        
        // Area available for the level on a 480x640 screen
        float w = 432f;
        float h = 448f;

        // 432 / 7 ≈ 61.7 and 448 / 8 = 56, so the height limits the scale to 56. The grid then
        // covers 392 by 448 pixels.
        mScale = Math.min(w / mWidth, h / mHeight);
        
        // (480 − 7 × 56) / 2 = 44, so a wider gap is left on each side than on the 9-wide grids.
        mX = (480f - mWidth * mScale) / 2;
        // 640 − 448 = 192, so row 8 ends at screen 640.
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
        return mY + mScale * pY;
    }

    /**
     * Scale some size from logical to on-screen.
     * @param pSize Logical size.
     * @return Logical size multiplied by scale.
     */
    private float getSize(float pSize) {
        // Fractional sizes scale the same way: getSize(1.5) = 84 and getSize(0.5) = 28.
        return mScale * pSize;
    }
    
    @Override
    public LevelEntity getLevel(Resources pResources,
                                PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();
        
        // Calculate scale and location first
        init();
        
        // The destination at (2.5, 2) maps to screen (44 + 140, 192 + 112) = (184, 304), with size
        // 56 by 56.
        level.setDestinationBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(2.5f), getY(2), 
                getSize(1), getSize(1)
        ));
        
        ArrayList<PhysicBoxEntity> boxEntities = 
                new ArrayList<PhysicBoxEntity>();
        
        // This block starts at x 2.5 + 1 = 3.5, right where the destination ends on the same row.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(2), 
                getSize(1), getSize(1))
        );
        
        // The two row 3 boxes meet, since 2 + 1.5 = 3.5, so together they cover x 2 to 5.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(3), 
                getSize(1.5f), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(3), 
                getSize(1.5f), getSize(1))
        );

        // Row 4 has no gaps: SIMPLE from 1.5 to 3, IND_STATIC from 3 to 4, and SIMPLE from 4 to
        // 5.5.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1.5f), getY(4), 
                getSize(1.5f), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(3), getY(4), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(4), 
                getSize(1.5f), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(5), 
                getSize(1.5f), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(5), 
                getSize(1.5f), getSize(1))
        );

        // On row 6 this block is flanked by the 0.5-wide IND_STATIC pieces at x 2.5 and 4, so
        // together they cover x 2.5 to 4.5.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(6), 
                getSize(1), getSize(1))
        );
        
        // y 7 plus height 1 equals mHeight 8, so this block reaches the grid bottom: getY(7) = 584
        // plus 56 gives 640.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(3), getY(7), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(2.5f), getY(6), 
                getSize(0.5f), getSize(1))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(4), getY(6), 
                getSize(0.5f), getSize(1))
        );

        level.setBoxEntities(boxEntities);
        
        // The source at (3, 1) maps to screen (212, 248), one row above the destination's row.
        level.setSourceBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(3), getY(1), 
                getSize(1), getSize(1)
        ));
        
        return level;
    }

}
