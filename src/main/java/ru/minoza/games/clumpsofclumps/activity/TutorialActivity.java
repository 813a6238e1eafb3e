/*
 * Shows a full-screen tutorial image with a single button centred at the bottom. When started with
 * the "play" extra set to true, the button shows the play image and tapping it opens GameActivity
 * at level 1. Otherwise it shows the back image and tapping it only closes the screen. onCreate
 * calls uploadScore when the game info's isSave is false. Loading follows the same AndEngine order
 * as the settings screen, and music follows the saved setting on resume and stops on pause.
 */
package ru.minoza.games.clumpsofclumps.activity;

import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import ru.minoza.games.clumpsofclumps.entity.DitherSprite;
import ru.minoza.games.clumpsofclumps.resource.Resources;
import ru.minoza.games.clumpsofclumps.service.GameInfoService;
import ru.minoza.games.clumpsofclumps.service.GraphicService;
import ru.minoza.games.clumpsofclumps.service.MusicService;

public class TutorialActivity extends AdsGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	/**
	 * Handed to GraphicService.initializeScene when the scene is built.
	 */
	public static final int NO_CLOUDS_LINE_HEIGHT = 300;
	/**
	 * Intent extra key; true turns the bottom button into a start-game button.
	 */
	public static final String EXT_PLAY = "play";

	/**
	 * Read once in onCreate; decides both the button image and whether tapping starts level 1.
	 */
	private boolean mPlay;

	private Resources mResources;

	private Music mMusic;
	private Music mClickSound;

	private GraphicService mGraphicService = GraphicService.getInstance();

	private DitherSprite mBackSprite;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		GameInfoService.getInstance().getGameInfo(this);
		// uploadScore runs only when isSave reports false.
		if (!GameInfoService.getInstance().getGameInfo(this).isSave()) {
			GameInfoService.getInstance().getGameInfo(this).uploadScore();
		}
		
		// getBoolean falls back to false when the bundle lacks the key, giving back-button
		// behaviour.
		mPlay = getIntent().getExtras().getBoolean(EXT_PLAY, false);
	}

	public Engine onLoadEngine() {
		final Camera camera = new Camera(0, 0, 480, 640);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 640), camera)
				.setNeedsMusic(true));
	}

	public void onLoadResources() {
		mResources = new Resources(mEngine, this);

		mResources.loadTutorialResources();

		MusicFactory.setAssetBasePath("mfx/");
		try {
			mClickSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "click.ogg");
		} catch (IOException e) {

		}
	}

	public Scene onLoadScene() {
		final Scene scene = new Scene(2);
		scene.setBackground(new SpriteBackground(new DitherSprite(0, 0,
				mResources.getMainMenuBg())));
		scene.setOnAreaTouchListener(this);
		scene.setOnSceneTouchListener(this);
		mGraphicService.initializeScene(scene, mResources, false, true,
				NO_CLOUDS_LINE_HEIGHT);
		return scene;
	}

	public void onLoadComplete() {
		MusicService.getInstance().changeState(
				GameInfoService.getInstance().getGameInfo(this).isMusic());
		drawTutorial();
	}

	private void drawTutorial() {
		Scene scene = mEngine.getScene();

		ILayer layer = scene.getTopLayer();

		// Added before the button so the button draws on top of the tutorial image.
		layer.addEntity(new DitherSprite(0, 0, mResources.getTutorial()));

		TextureRegion backTextureRegion = null;
		if (mPlay) {
			backTextureRegion = mResources.getPlayMenuTexture();
		} else {
			backTextureRegion = mResources.getBackMenuTexture();
		}

		// Centred horizontally, 10 px above the bottom edge. Example: a 160x60 image gives x =
		// (480 - 160) / 2 = 160 and y = 640 - 60 - 10 = 570.
		mBackSprite = new DitherSprite((480
				- backTextureRegion.getWidth()) / 2, 640
				- backTextureRegion.getHeight() - 10, backTextureRegion);

		// Registration is what lets onAreaTouched receive taps on the button.
		scene.registerTouchArea(mBackSprite);
		layer.addEntity(mBackSprite);
	}
	
	/**
	 * Plays the click only while the sound setting is on.
	 */
	public void playClick(){
		if(GameInfoService.getInstance().getGameInfo(this).isSound()){
			mClickSound.play();
		}
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Stays true for non-release events, so those are consumed without any action.
		boolean processed = true;

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

			if (pTouchArea == mBackSprite) {
				playClick();
				if (mPlay) {
					final Intent startGameIntent = new Intent(this,
							GameActivity.class);

					// The game always starts at level id 1 from here.
					startGameIntent.putExtra(GameActivity.EXT_LEVEL_ID, 1);

					startActivity(startGameIntent);
				}
				// The tutorial closes in both modes; in play mode the game activity has already
				// been started.
				finish();
			} else {
				processed = false;
			}

		}

		return processed;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Touches outside the button are ignored.
		return false;
	}

	protected void onResume() {
		super.onResume();
		// Any exception while reading the setting or switching music is swallowed, leaving music
		// as it was.
		try {
			boolean isMusic = GameInfoService.getInstance().getGameInfo(this)
					.isMusic();
			MusicService.getInstance().changeState(isMusic);
		} catch (Exception e) {
		}
	}

	protected void onPause() {
		// Music is stopped before the activity pauses.
		MusicService.getInstance().changeState(false);
		super.onPause();
	}
}
