/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * an ordered list of entities in a scene.
 */
package org.anddev.andengine.entity.layer;

import org.anddev.andengine.entity.IEntity;

public interface ILayer extends IEntity {
	void addEntity(IEntity pEntity);

	IEntity removeEntity(int pIndex);

	boolean removeEntity(IEntity pEntity);

	IEntity getEntity(int pIndex);

	int getEntityCount();
}
