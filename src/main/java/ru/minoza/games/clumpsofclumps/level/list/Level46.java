/*
 * Builds one level layout by handing fixed screen-pixel positions and sizes straight to the
 * inherited box factory, with no grid scaling. It creates a destination box, three simple boxes
 * collected into a list, and then a source box, all attached to a fresh LevelEntity that getLevel
 * returns.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level46 extends AbstractLevel {
    @Override
    public LevelEntity getLevel(Resources pResources,
                                PhysicsWorld pPhysicsWorld) {
        LevelEntity level = new LevelEntity();

        // destination
        level.setDestinationBox(mBoxFactory.createBox(pResources,
                pPhysicsWorld, BoxType.DESTINATION, 236, 600, 60, 50));

        // simple boxes
        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        // The simple boxes are gathered into one list and handed to the level in a single
        // setBoxEntities call, so each box meant for this level has to be added here, before that
        // call.
        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, 56, 500, 121, 140));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, 358, 500, 27, 140));

        boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
                BoxType.SIMPLE, 110, 480, 323, 40));

        level.setBoxEntities(boxEntities);

        // source
        level.setSourceBox(mBoxFactory.createBox(pResources,
                pPhysicsWorld, BoxType.SOURCE, 132, 470, 30, 40));

        return level;
    }
}
