/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * waits for its duration and changes nothing.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class DelayModifier extends SingleValueShapeModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, 0, 0, null);
	}

	@Override
	protected void onSetValue(IShape pShape, float pValue) {
	}
}
