/*
 * Builds a symmetric tower on a grid of 12 columns by 13 rows, mapped onto a 380 by 540 area that
 * starts at x 50 and rises from y 640. Each piece uses x = 50 + getX(col) and y = 640 - getY(row),
 * so a piece of height getY(h) at row r covers rows r - h to r.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level10 extends AbstractLevel {
    /**
     * 13 rows span 540, e.g. getY(2) = 1080 / 13 ≈ 83.08.
     */
    private float getY(float pY) {
        return 540f * pY / 13;
    }

    /**
     * 12 columns span 380, e.g. getX(2) ≈ 63.33; getX(12) reaches x 430.
     */
    private float getX(float pX) {
        return 380f * pX / 12;
    }

    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity lLevel = new LevelEntity();
        // Destination
        {
            // Rows 0 to 2 at column 0: y 556.92 plus height 83.08 ends at 640.
            lLevel.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION,
                    50, 640 - getY(2), getX(2), getY(2)));
        }
        // Boxes
        {
            List<PhysicBoxEntity> lPhysicBoxEntities = new ArrayList<PhysicBoxEntity>();
            // Pillars at columns 2 and 10, rows 0 to 4.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(2), 640 - getY(4), getX(2), getY(4)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(10), 640 - getY(4), getX(2), getY(4)));
            // Slab across columns 2 to 12, rows 4 to 6, resting on both pillars.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(2), 640 - getY(6), getX(10), getY(2)));
            // Posts at columns 2, 5, 8 and 11, rows 6 to 9.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(2), 640 - getY(9), getX(1), getY(3)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(5), 640 - getY(9), getX(1), getY(3)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(8), 640 - getY(9), getX(1), getY(3)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(11), 640 - getY(9), getX(1), getY(3)));
            // Beams over columns 2 to 6 and 8 to 12 at rows 9 to 10, bridged by columns 5 to 9 at
            // rows 10 to 11.
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(2), 640 - getY(10), getX(4), getY(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(8), 640 - getY(10), getX(4), getY(1)));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE,
                    50 + getX(5), 640 - getY(11), getX(4), getY(1)));
            lLevel.setBoxEntities(lPhysicBoxEntities);
        }
        // Source
        {
            // Source at column 8, rows 11 to 13, atop the bridging beam.
            lLevel.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE,
                    50 + getX(8), 640 - getY(13), getX(1), getY(2)));
        }
        return lLevel;
    }
}
