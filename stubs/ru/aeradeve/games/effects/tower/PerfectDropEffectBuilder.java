/*
 * Stand-in for the maker's effects library (ru.aeradeve.games.effects), which is not available here:
 * a small working replacement. An effect is a burst of particle sprites from the enabled sides of a
 * rectangle; they move outwards, turn from the start colour through the middle one to the end one,
 * fade out over the effect's seconds and then leave the layer.
 */
package ru.aeradeve.games.effects.tower;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import ru.aeradeve.games.effects.tower.particle.RectangleSideParticleEmitter;

public class PerfectDropEffectBuilder {
	private final Scene mScene;
	private final TextureRegion mParticleTexture;
	private final Random mRandom = new Random();

	public PerfectDropEffectBuilder(Scene pScene, TextureRegion pParticleTexture) {
		mScene = pScene;
		mParticleTexture = pParticleTexture;
	}

	public void createEffect(ILayer pLayer, float pX, float pY, float pWidth, float pHeight, PerfectDropEffectSettings pSettings) {
		RectangleSideParticleEmitter.EnableSides sides = pSettings.mEnableSides;
		// Each enabled side as {x, y, dx, dy}: a corner, the run along the side, and the outward direction.
		List<float[]> emitters = new ArrayList<float[]>();
		if (sides.mLeft) {
			emitters.add(new float[] {pX, pY, 0, pHeight, -1, 0});
		}
		if (sides.mTop) {
			emitters.add(new float[] {pX, pY, pWidth, 0, 0, -1});
		}
		if (sides.mRight) {
			emitters.add(new float[] {pX + pWidth, pY, 0, pHeight, 1, 0});
		}
		if (sides.mBottom) {
			emitters.add(new float[] {pX, pY + pHeight, pWidth, 0, 0, 1});
		}
		for (int i = 0; i < pSettings.mParticlesCount && !emitters.isEmpty(); i++) {
			float[] side = emitters.get(mRandom.nextInt(emitters.size()));
			float along = mRandom.nextFloat();
			float velocity = pSettings.mMinVelocity + mRandom.nextFloat() * (pSettings.mMaxVelocity - pSettings.mMinVelocity);
			float spread = mRandom.nextFloat() - 0.5f;
			float velocityX = (side[4] + spread * side[5]) * velocity;
			float velocityY = (side[5] + spread * side[4]) * velocity;
			pLayer.addEntity(new Particle(pLayer, side[0] + side[2] * along, side[1] + side[3] * along, velocityX, velocityY, pSettings));
		}
	}

	private class Particle extends Sprite {
		private final ILayer mLayer;
		private final float mVelocityX;
		private final float mVelocityY;
		private final PerfectDropEffectSettings mSettings;
		private float mAge;
		private boolean mRemoved;

		Particle(ILayer pLayer, float pCenterX, float pCenterY, float pVelocityX, float pVelocityY, PerfectDropEffectSettings pSettings) {
			super(pCenterX - mParticleTexture.getWidth() / 2f, pCenterY - mParticleTexture.getHeight() / 2f, mParticleTexture);
			mLayer = pLayer;
			mVelocityX = pVelocityX;
			mVelocityY = pVelocityY;
			mSettings = pSettings;
			setColor(pSettings.mStartColor, 0);
		}

		private void setColor(int pColor, float pLife) {
			setColor(Color.red(pColor) / 255f, Color.green(pColor) / 255f, Color.blue(pColor) / 255f, 1 - pLife);
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			super.onUpdate(pSecondsElapsed);
			mAge += pSecondsElapsed;
			float life = Math.min(1, mAge / mSettings.mDuration);
			setPosition(getX() + mVelocityX * pSecondsElapsed, getY() + mVelocityY * pSecondsElapsed);
			if (life < 0.5f) {
				setColor(blend(mSettings.mStartColor, mSettings.mMiddleColor, life * 2), life);
			} else {
				setColor(blend(mSettings.mMiddleColor, mSettings.mEndColor, life * 2 - 1), life);
			}
			if (life >= 1 && !mRemoved) {
				mRemoved = true;
				mScene.postRunnable(new Runnable() {
					@Override
					public void run() {
						mLayer.removeEntity(Particle.this);
					}
				});
			}
		}
	}

	private static int blend(int pFrom, int pTo, float pPart) {
		return Color.rgb(Math.round(Color.red(pFrom) + (Color.red(pTo) - Color.red(pFrom)) * pPart),
				Math.round(Color.green(pFrom) + (Color.green(pTo) - Color.green(pFrom)) * pPart),
				Math.round(Color.blue(pFrom) + (Color.blue(pTo) - Color.blue(pFrom)) * pPart));
	}

	public static class PerfectDropEffectSettings {
		private final int mStartColor;
		private final int mMiddleColor;
		private final int mEndColor;
		private final int mMinVelocity;
		private final int mMaxVelocity;
		private final int mParticlesCount;
		private final float mDuration;
		private final RectangleSideParticleEmitter.EnableSides mEnableSides;

		public PerfectDropEffectSettings(int pStartColor, int pMiddleColor, int pEndColor, int pMinVelocity, int pMaxVelocity,
				int pParticlesCount, float pDuration, RectangleSideParticleEmitter.EnableSides pEnableSides) {
			mStartColor = pStartColor;
			mMiddleColor = pMiddleColor;
			mEndColor = pEndColor;
			mMinVelocity = pMinVelocity;
			mMaxVelocity = pMaxVelocity;
			mParticlesCount = pParticlesCount;
			mDuration = pDuration;
			mEnableSides = pEnableSides;
		}
	}
}
