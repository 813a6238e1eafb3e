/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * a rectangle on the scene that can be moved, turned, scaled, tinted and touched.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IShape extends IEntity, Scene.ITouchArea {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
