/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the shape's scale moved from one value to another over the duration.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class ScaleModifier extends SingleValueShapeModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IShapeModifierListener pListener) {
		super(pDuration, pFromScale, pToScale, pListener);
	}

	@Override
	protected void onSetValue(IShape pShape, float pValue) {
		pShape.setScale(pValue);
	}
}
