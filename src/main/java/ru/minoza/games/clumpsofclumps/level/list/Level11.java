/*
 * Builds a table shape in fixed pixel units: two 30x200 legs at x 200 and 400, both at y 440,
 * under a 280x30 top at x 150 whose 150 + 280 = 430 matches the right leg's 400 + 30, plus a 30x70
 * source at (300, 340) and a 100x100 destination at (100, 540).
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

public class Level11 extends AbstractLevel {
    @Override
    public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld) {
        LevelEntity lLevel = new LevelEntity();
        // Destination
        {
            lLevel.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.DESTINATION, 100, 540, 100, 100));
        }
        // Source
        {
            // Created before the boxes here, unlike Level1; the setters are independent, so the
            // entity ends up with the same fields either way.
            lLevel.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SOURCE, 300, 340, 30, 70));
        }
        // Boxes
        {
            List<PhysicBoxEntity> lPhysicBoxEntities = new ArrayList<PhysicBoxEntity>();
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, 200, 440, 30, 200));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, 400, 440, 30, 200));
            lPhysicBoxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld, BoxType.SIMPLE, 150, 410, 280, 30));
            lLevel.setBoxEntities(lPhysicBoxEntities);
        }
        return lLevel;
    }
}
