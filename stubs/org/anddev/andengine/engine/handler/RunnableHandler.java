/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * runnables posted for the next update; one posted while they run waits for the update after.
 */
package org.anddev.andengine.engine.handler;

import java.util.ArrayList;
import java.util.List;

public class RunnableHandler implements IUpdateHandler {
	private final List<Runnable> mRunnables = new ArrayList<Runnable>();

	public void postRunnable(Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		List<Runnable> runnables = new ArrayList<Runnable>(mRunnables);
		mRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
	}

	@Override
	public void reset() {
		mRunnables.clear();
	}
}
