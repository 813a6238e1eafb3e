/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the shape's x moved from one value to another over the duration.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class MoveXModifier extends SingleValueShapeModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IShapeModifierListener pListener) {
		super(pDuration, pFromX, pToX, pListener);
	}

	@Override
	protected void onSetValue(IShape pShape, float pValue) {
		pShape.setPosition(pValue, pShape.getY());
	}
}
