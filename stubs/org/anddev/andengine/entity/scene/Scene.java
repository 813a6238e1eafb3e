/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * layers, touch areas, update handlers and runnables; a touch goes to the areas under it, last registered first, then to the scene's listener.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.RunnableHandler;
import org.anddev.andengine.engine.handler.UpdateHandlerList;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final ILayer[] mLayers;
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final RunnableHandler mRunnableHandler = new RunnableHandler();
	private IBackground mBackground;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene(int pLayerCount) {
		mLayers = new ILayer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public ILayer getLayer(int pLayerIndex) {
		return mLayers[pLayerIndex];
	}

	public ILayer getBottomLayer() {
		return mLayers[0];
	}

	public ILayer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	/**
	 * The background is only stored in this stub. AndEngine's Scene draws it behind the layers,
	 * which nothing does here.
	 */
	public void setBackground(IBackground pBackground) {
		mBackground = pBackground;
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void postRunnable(Runnable pRunnable) {
		mRunnableHandler.postRunnable(pRunnable);
	}

	public void onUpdate(float pSecondsElapsed) {
		mRunnableHandler.onUpdate(pSecondsElapsed);
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		for (ILayer layer : mLayers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		if (mOnAreaTouchListener != null) {
			ITouchArea[] touchAreas = mTouchAreas.toArray(new ITouchArea[0]);
			for (int i = touchAreas.length - 1; i >= 0; i--) {
				ITouchArea touchArea = touchAreas[i];
				if (touchArea.contains(x, y)) {
					float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
					if (mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])) {
						return true;
					}
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
