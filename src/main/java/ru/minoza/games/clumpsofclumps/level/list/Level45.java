/*
 * Builds one puzzle layout on a 10 wide by 9 tall grid and returns it in a new LevelEntity. It
 * uses a thin, tall destination, a small source, an ELASTIC block, and SIMPLE and IND_STATIC
 * pieces, many of them placed on half-unit positions. getLevel must call init before placing
 * anything, because getX, getY and getSize use the scale and offsets that init stores. Each box is
 * built by the inherited mBoxFactory from the given Resources and PhysicsWorld.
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
 * Level 45.
 */
public class Level45 extends AbstractLevel {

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
        mWidth = 10f;
        mHeight = 9f;
        
        // Area available for the level on a 480x640 screen
        float w = 432f;
        float h = 448f;

        // 432 / 10 = 43.2 and 448 / 9 ≈ 49.8, so the width limits the scale. As a float, 43.2 is
        // only close to exact, so the screen values below are approximate.
        mScale = Math.min(w / mWidth, h / mHeight);
        
        // (480 − 10 × 43.2) / 2 = 24, so the grid fills the same 432-pixel width as the 9-wide
        // grids.
        mX = (480f - mWidth * mScale) / 2;
        // 640 − 9 × 43.2 = 251.2, so row 9 ends at screen 640.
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
        return mScale * pSize;
    }
    
    @Override
    public LevelEntity getLevel(Resources pResources,
                                PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();
        
        // Calculate scale and location first
        init();
        
        // The destination is half a unit wide and reaches the grid bottom, since 6.5 + 2.5 = 9. On
        // screen it starts near y 532 and is 108 pixels tall.
        level.setDestinationBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.DESTINATION,
                getX(4.5f), getY(6.5f), 
                getSize(0.5f), getSize(2.5f)
        ));
        
        ArrayList<PhysicBoxEntity> boxEntities = 
                new ArrayList<PhysicBoxEntity>();

        // The only ELASTIC box, 1 by 2, at (7, 2).
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.ELASTIC,
                getX(7), getY(2), 
                getSize(1), getSize(2))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(6), getY(4), 
                getSize(2.5f), getSize(1))
        );

        // This SIMPLE bar runs from y 5 to the grid bottom at 9, since 5 + 4 = 9.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5.5f), getY(5), 
                getSize(1), getSize(4))
        );
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(8), getY(5), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(4), getY(5), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(4), getY(3), 
                getSize(3), getSize(1))
        );

        // In the column at x 1.5, the pieces stack with no gaps: the SIMPLE bar from y 2 to 5.5
        // (added below), then the 0.5-tall plank from 5.5 to 6, then this IND_STATIC block from 6
        // to 7.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.IND_STATIC,
                getX(1.5f), getY(6), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(0.5f), getY(5.5f), 
                getSize(3), getSize(0.5f))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5), getY(2), 
                getSize(1), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(1.5f), getY(2), 
                getSize(1), getSize(3.5f))
        );

        // The two row 1 boxes meet at x 5.5, since 2 + 3.5 = 5.5, so together they cover x 2 to 8.
        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(2), getY(1), 
                getSize(3.5f), getSize(1))
        );

        boxEntities.add(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SIMPLE,
                getX(5.5f), getY(1), 
                getSize(2.5f), getSize(1))
        );

        level.setBoxEntities(boxEntities);
        
        // The source is 0.5 by 1 at (4, 4). On screen that is about (196.8, 424) with size 21.6 by
        // 43.2.
        level.setSourceBox(mBoxFactory.createBox(
                pResources, pPhysicsWorld, BoxType.SOURCE,
                getX(4), getY(4), 
                getSize(0.5f), getSize(1)
        ));
        
        return level;
    }

}
