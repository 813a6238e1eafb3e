/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * what is behind a scene's layers; nothing draws it.
 */
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
