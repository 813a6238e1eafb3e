/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * switches GL state; it is never called, as nothing draws.
 */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(GL10 pGL) {
		pGL.glEnable(GL10.GL_DITHER);
	}
}
