/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the options the engine is made with.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private boolean mNeedsMusic;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public enum ScreenOrientation {
		PORTRAIT
	}
}
