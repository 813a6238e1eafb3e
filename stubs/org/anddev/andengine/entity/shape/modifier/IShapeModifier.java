/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a change applied to a shape over time, with a listener told once when it ends.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.IModifier;

public interface IShapeModifier extends IModifier<IShape> {
	interface IShapeModifierListener {
		void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape);
	}
}
