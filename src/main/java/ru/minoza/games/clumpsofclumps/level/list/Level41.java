/*
 * Builds one puzzle layout on a 9 by 9 grid of logical units and returns it in a new LevelEntity:
 * a destination box, a list of obstacle boxes and a separate source box. Each getLevel call runs
 * init first, because init sets the scale and offset fields that getX, getY and getSize read to
 * turn grid units into screen pixels. Every box comes from the inherited mBoxFactory, using the
 * caller's Resources and PhysicsWorld.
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
 * Level 41.
 */
public class Level41 extends AbstractLevel {

    private static final float MARGIN_HORIZ = 0.1f;

    private static final float MARGIN_TOP = 0.3f;
    
    /**
     * These fields stay 0 until init runs, so getX, getY and getSize called before it return 0 for
     * any input.
     */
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
        mHeight = 9f;
        
        // Area available for the level on a 480x640 screen
        float w = 432f;
        float h = 448f;

        // The smaller ratio makes the grid fit both the width and the height limits: 432 / 9 = 48
        // and 448 / 9 ≈ 49.8, so mScale = 48 pixels per unit.
        mScale = Math.min(w / mWidth, h / mHeight);
        
        // Centers the grid horizontally: (480 − 9 × 48) / 2 = 24.
        mX = (480f - mWidth * mScale) / 2;
        // Places the grid's far edge at 640: 640 − 432 = 208, and logical Y 9 maps to 208 + 9 × 48
        // = 640.
        mY = 640f - mHeight * mScale;
    }

    /**
     * Get X (on screen) of entity with given logical X.
     * @param pX Logical X.
     * @return X on screen.
     */
    private float getX(float pX) {
        // Maps linearly from grid units to screen pixels, for example getX(4) = 24 + 48 × 4 = 216.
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
        
        // Logical y 7 plus height 2 reaches mHeight 9: getY(7) = 544 and getSize(2) = 96, which
        // sum to 640.
        level.setDestinationBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(1), getY(7), 
                getSize(1), getSize(2)
        ));
        
        // The three lower bars at y 6 with height 3 also reach row 9. The two horizontal bars,
        // each 3 wide at x 3 and x 6, meet at x 6 and together cover x 3 to 9.
        ArrayList<PhysicBoxEntity> boxEntities = 
                new ArrayList<PhysicBoxEntity>();
        // Vertical bars
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(6), 
                getSize(1), getSize(3))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(6), 
                getSize(1), getSize(3))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(8), getY(6), 
                getSize(1), getSize(3))
        );

        // Horizontal bars
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(3), getY(5), 
                getSize(3), getSize(1))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(5), 
                getSize(3), getSize(1))
        );

        // Vertical bars
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(3), 
                getSize(1), getSize(2))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(3), 
                getSize(1), getSize(2))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(8), getY(3), 
                getSize(1), getSize(2))
        );
        
        // Unlike the SIMPLE bars above, this is a single 1 by 1 IND_STATIC block at (1, 4).
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(1), getY(4), 
                getSize(1), getSize(1))
        );

        level.setBoxEntities(boxEntities);
        
        // The source box is built after setBoxEntities and set on its own, so it is not in the box
        // list.
        level.setSourceBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(4), getY(2), 
                getSize(1), getSize(2)
        ));
        
        return level;
    }

}
