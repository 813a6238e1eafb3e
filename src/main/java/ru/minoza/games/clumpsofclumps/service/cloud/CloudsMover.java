package ru.minoza.games.clumpsofclumps.service.cloud;

import java.util.Random;

import android.opengl.GLES20;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

import ru.minoza.games.clumpsofclumps.entity.DitherSprite;
import ru.minoza.games.clumpsofclumps.resource.Resources;

/**
 * Moving clouds from left to right
 */
public class CloudsMover {
	private static final int CLOUD_MIN_SPEED = 10;
	private static final int CLOUD_MAX_SPEED = 25;
	private static final int MAX_START_Y = 20;
    private static final int MAX_START_X = 200;

    private int mWidth;
	private int mHeight;
	private Resources mResources;
	private Random mRandom;
	
	private int mMaxCloudsCount;

    private ILayer mLayer;
    private Scene mScene;

    public CloudsMover(Scene pScene, ILayer pLayer, Resources pResources, int pWidth, int pHeight, int pMaxCloudsCount){
	    mScene = pScene;
        mLayer = pLayer;
        mResources = pResources;
		mWidth = pWidth;
		mHeight = pHeight;
		mMaxCloudsCount = pMaxCloudsCount;

		mRandom = new Random();
	}

	/**
	 * Initializing moving clouds
	 */
	public void initialize() {
		for (int i=0; i<mMaxCloudsCount; i++){
			// Initial clouds are spread across the visible width and off its left edge so the sky
			// starts populated.
			int xPos = mRandom.nextInt(mWidth + MAX_START_X) - MAX_START_X;
			int yPos = getRandomY();

			createCloud(xPos, yPos);
		}
	}

	/**
	 * Creates a cloud moving from the specified position to the right edge
	 *
	 * @param pX - initial x-axis position
	 * @param pY - initial y-axis position
	 */
	private void createCloud(int pX, int pY) {

		TextureRegion texture = getRandomCloudTexture();
		DitherSprite cloudSprite = new DitherSprite(pX, pY, texture);

		// Duration is distance over speed. Starting at -100 with width 480 and speed 20 gives 580
		// / 20 = 29 s.
		float movingDistance = (mWidth - pX);
		float speed = getRandomSpeed();

		float movingDuration = movingDistance / speed;

		cloudSprite.addShapeModifier(new MoveXModifier(movingDuration,
				pX,
				mWidth,
				new IShapeModifier.IShapeModifierListener() {
					@Override
					public void onModifierFinished(final IModifier<IShape> pModifier, final IShape pItem) {
						// Every finished cloud spawns a replacement, keeping the count at
						// mMaxCloudsCount.
						generateNewCloud();

						//Removing the cloud that has left the field of vision
						mScene.postRunnable(new Runnable() {
							@Override
							public void run() {
								mLayer.removeEntity(pItem);

							}
						});

					}
				}));

		{//Brightness & speed correlation modification
			cloudSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

			float alpha = 0.85f; //достаточно яркое начало
			// Alpha scales linearly with speed, from 0.85 at speed 10 to 1.0 at speed 25, so
			// faster clouds look brighter.
			alpha += (speed - CLOUD_MIN_SPEED) / (CLOUD_MAX_SPEED - CLOUD_MIN_SPEED) * 0.15f;

			cloudSprite.setAlpha(alpha);
		}

		mLayer.addEntity(cloudSprite);
	}

	/**
	 * Generates new cloud in the random place on the left
	 */
	private void generateNewCloud(){
		// Starts fully off-screen on the left: at least the widest cloud's width, plus up to 199
		// more.
		int xPos = -mResources.getMaxCloudWidth() - mRandom.nextInt(MAX_START_X);
		int yPos = getRandomY();

		createCloud(xPos, yPos);
	}

	/**
	 * Returns random y position
	 * @return random y position
	 */
	private int getRandomY() {
		// Result lies in [-20, mHeight - 1], so clouds can start slightly above the top.
		return mRandom.nextInt(mHeight + MAX_START_Y) - MAX_START_Y;
	}

	/**
	 * Returns a random speed in the range
	 * @return random speed
	 */
	private int getRandomSpeed() {
		// Inclusive range 10 to 25.
		return mRandom.nextInt(CLOUD_MAX_SPEED - CLOUD_MIN_SPEED + 1) + CLOUD_MIN_SPEED;
	}


	/**
	 * Returns a random cloud texture
	 * @return texture
	 */
	private TextureRegion getRandomCloudTexture(){
		int maxCloudsCount = mResources.getCloudsCount();
		
		// getCloudsCount must be positive, since nextInt rejects 0.
		return mResources.getCloudTexture(mRandom.nextInt(maxCloudsCount));
	}
	
}
