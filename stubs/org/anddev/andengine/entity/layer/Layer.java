/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * an ordered list of entities; entities added or removed during a tick are seen on the next.
 */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;

public class Layer implements ILayer {
	private final List<IEntity> mEntities = new ArrayList<IEntity>();

	@Override
	public void addEntity(IEntity pEntity) {
		mEntities.add(pEntity);
	}

	@Override
	public IEntity removeEntity(int pIndex) {
		return mEntities.remove(pIndex);
	}

	@Override
	public boolean removeEntity(IEntity pEntity) {
		return mEntities.remove(pEntity);
	}

	@Override
	public IEntity getEntity(int pIndex) {
		return mEntities.get(pIndex);
	}

	@Override
	public int getEntityCount() {
		return mEntities.size();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IEntity entity : mEntities.toArray(new IEntity[0])) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
