/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * update handlers updated in turn; one registered during an update is first updated on the next.
 */
package org.anddev.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : toArray(new IUpdateHandler[0])) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (IUpdateHandler updateHandler : this) {
			updateHandler.reset();
		}
	}
}
