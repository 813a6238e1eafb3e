/*
 * Builds one puzzle layout on a 9 wide by 7 tall grid and returns it in a new LevelEntity. Three
 * IND_STATIC pillars stand on the grid bottom. Small SIMPLE blocks form a half-unit staircase that
 * climbs to x 4, y 1 and then goes back down toward the destination. getLevel calls init before
 * any coordinate is computed, since getX, getY and getSize depend on the scale and offsets it
 * sets. Boxes come from the inherited mBoxFactory, with the caller's Resources and PhysicsWorld
 * passed through.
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
 * Level 43.
 */
public class Level43 extends AbstractLevel {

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
        mWidth = 9f;
        mHeight = 7f;
        
        // Area available for the level on a 480x640 screen
        float w = 432f;
        float h = 448f;

        // 432 / 9 = 48 and 448 / 7 = 64, so the width limits the scale to 48. The grid then covers
        // 432 by 336 pixels.
        mScale = Math.min(w / mWidth, h / mHeight);
        
        // (480 − 432) / 2 = 24, the left edge of the grid.
        mX = (480f - mWidth * mScale) / 2;
        // 640 − 7 × 48 = 304, so row 7 ends at screen 640.
        mY = 640f - mHeight * mScale;
    }

    /**
     * Get X (on screen) of entity with given logical X.
     * @param pX Logical X.
     * @return X on screen.
     */
    private float getX(float pX) {
        // Half units give half-cell steps, for example getX(0.5) = 24 + 24 = 48 and getX(6.5) =
        // 336.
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
        return mScale * pSize;
    }
    
    @Override
    public LevelEntity getLevel(Resources pResources,
                                PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();
        
        // Calculate scale and location first
        init();
        
        // The destination rests on the grid bottom: y 6 plus height 1 equals mHeight 7, and
        // getY(6) = 592 plus 48 gives 640.
        level.setDestinationBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(6.5f), getY(6), 
                getSize(1), getSize(1)
        ));
        
        ArrayList<PhysicBoxEntity> boxEntities = 
                new ArrayList<PhysicBoxEntity>();
        
        // The three IND_STATIC pillars at x 0.5, 4 and 7.5 each run from y 3 to y 7. The last one
        // ends at x 8.5, inside the width of 9.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(0.5f), getY(3), 
                getSize(1), getSize(4))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(4), getY(3), 
                getSize(1), getSize(4))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(7.5f), getY(3), 
                getSize(1), getSize(4))
        );
        // From here through (4, 1), each 1 by 1 block sits half a unit right of and one row above
        // the one before: (1.5, 6), (2, 5), (2.5, 4), (3, 3), (3.5, 2), (4, 1).
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1.5f), getY(6), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(5), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2.5f), getY(4), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(3), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3.5f), getY(2), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(1), 
                getSize(1), getSize(1))
        );

        // These three go back down at the same slope: (5, 3), (5.5, 4), (6, 5). The destination at
        // (6.5, 6) continues that line.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5), getY(3), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5.5f), getY(4), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(5), 
                getSize(1), getSize(1))
        );
        level.setBoxEntities(boxEntities);
        
        // The source at (4.5, 2) lies on screen at getX(4.5) = 240 and getY(2) = 400, with size 48
        // by 48.
        level.setSourceBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(4.5f), getY(2), 
                getSize(1), getSize(1)
        ));
        
        return level;
    }

}
