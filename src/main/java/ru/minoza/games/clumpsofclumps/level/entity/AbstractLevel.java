/*
 * Base for level builders: subclasses return a LevelEntity whose pieces they create through the
 * BoxFactory instance taken once in the constructor.
 */
package ru.minoza.games.clumpsofclumps.level.entity;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.level.BoxFactory;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public abstract class AbstractLevel {
    protected BoxFactory mBoxFactory;

    public AbstractLevel() {
        mBoxFactory = BoxFactory.getInstance();
    }

    public abstract LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld);
}
