/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the shape's alpha moved from one value to another over the duration.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class AlphaModifier extends SingleValueShapeModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IShapeModifierListener pListener) {
		super(pDuration, pFromAlpha, pToAlpha, pListener);
	}

	@Override
	protected void onSetValue(IShape pShape, float pValue) {
		pShape.setAlpha(pValue);
	}
}
