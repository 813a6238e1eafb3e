/*
 * Builds a single vertical stack on one column: a 100x100 destination at y 540, three 100x100
 * simple boxes at y 440, 340 and 240, and a narrow 30x100 source at y 140.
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

public class Level1 extends AbstractLevel {
    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity lLevel = new LevelEntity();
        {
            // Shared x for the whole stack; changing it moves every piece together, while the
            // small offsets below keep the stack slightly staggered.
            float lX = 200;
            // Destination
            {
                lLevel.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, lX, 540, 100, 100));
            }
            // Boxes
            {
                List<PhysicBoxEntity> lPhysicBoxEntities = new ArrayList<PhysicBoxEntity>();
                lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, lX, 440, 100, 100));
                // Each y differs from its neighbour's by 100, the box height, so the pieces sit
                // edge to edge; the -20 and +10 shifts offset them sideways.
                lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, lX - 20, 340, 100, 100));
                lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, lX + 10, 240, 100, 100));
                lLevel.setBoxEntities(lPhysicBoxEntities);
            }
            // Source
            {
                lLevel.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, lX + 50, 140, 30, 100));
            }
        }
        return lLevel;
    }
}
