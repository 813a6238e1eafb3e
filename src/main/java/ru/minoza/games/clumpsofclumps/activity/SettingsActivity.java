/*
 * Builds a portrait 480x640 settings screen where the player turns music and sound effects on or
 * off, or leaves. AndEngine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in
 * that order: first the menu textures and click sound are loaded, then the scene is built, then
 * the saved music setting is applied and the menu is drawn. Releasing a touch on a row flips that
 * flag in the game info, saves it, and plays a click. It then shows a toast and redraws the menu
 * so the on/off image matches. Music follows the setting on resume and is stopped on pause.
 */
package ru.minoza.games.clumpsofclumps.activity;

import android.os.Bundle;
import android.widget.Toast;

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

import ru.minoza.games.clumpsofclumps.R;
import ru.minoza.games.clumpsofclumps.entity.DitherSprite;
import ru.minoza.games.clumpsofclumps.resource.Resources;
import ru.minoza.games.clumpsofclumps.service.GameInfoService;
import ru.minoza.games.clumpsofclumps.service.GraphicService;
import ru.minoza.games.clumpsofclumps.service.MusicService;

/**
 * Активность настроек
 * 
 */
public class SettingsActivity extends AdsGameActivity implements
		Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	/**
	 * Horizontal gap in pixels between a label and its on/off image; it also counts in the row
	 * width used for centring.
	 */
	private static final int MENU_STATE_MARGIN = 50;

	/**
	 * Handed to GraphicService.initializeScene as its last argument when the scene is built.
	 */
	public static final int NO_CLOUDS_LINE_HEIGHT = 300;

	/**
	 * Y coordinate of the first row.
	 */
	private static final int MARGIN_TOP = 70;
	/**
	 * Vertical gap added below each row before the next one starts.
	 */
	private static final int MARGIN_BETWEEN_ITEMS = 40;

	private Resources mResources;

	private Music mMusic;
	private Music mClickSound;

	private GraphicService mGraphicService = GraphicService.getInstance();

	/**
	 * Label and state sprites are kept as fields so onAreaTouched can match the touched area by
	 * identity; drawMenu replaces them on every redraw.
	 */
	private DitherSprite mMusicSprite;
	private DitherSprite mSoundsSprite;
	private DitherSprite mEditProfileSprite;
	private DitherSprite mYourScoresSprite;
	private DitherSprite mBackSprite;

	private DitherSprite mMusicStateSprite;
	private DitherSprite mSoundsStateSprite;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	/**
	 * Fixed 480x640 camera and ratio policy, so all layout arithmetic in drawMenu works in these
	 * units; setNeedsMusic enables the music manager used for the click sound.
	 */
	public Engine onLoadEngine() {
		final Camera camera = new Camera(0, 0, 480, 640);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(480, 640), camera)
				.setNeedsMusic(true));
	}

	public void onLoadResources() {
		// Needs mEngine, so this depends on onLoadEngine having run first.
		mResources = new Resources(mEngine, this);

		mResources.loadSettingsMenuResources();

		// Set before createMusicFromAsset so "click.ogg" is looked up under mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			mClickSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "click.ogg");
		} catch (IOException e) {

		}
	}
	
	/**
	 * Reads the current sound flag on each call, so after a toggle a click plays only if sound is
	 * now on.
	 */
	public void playClick(){
		if(GameInfoService.getInstance().getGameInfo(this).isSound()){
			mClickSound.play();
		}
	}

	public Scene onLoadScene() {
		// Two layers; drawMenu and refresh work on the top one.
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
		// Applies the saved music setting before the menu appears; drawMenu runs after because it
		// reads mEngine.getScene().
		MusicService.getInstance().changeState(
				GameInfoService.getInstance().getGameInfo(this).isMusic());

		drawMenu();
	}

	/**
	 * Lays rows out top-down from y = 70, each label and its state image centred as a pair.
	 * Example: label 200 wide, state 100 wide gives x = (480 - 200 - 100 - 50) / 2 = 65 and state
	 * x = 65 + 200 + 50 = 315, ending at 415 with 65 px spare on the right.
	 */
	private void drawMenu() {
		Scene scene = mEngine.getScene();

		ILayer layer = scene.getTopLayer();

		int y = MARGIN_TOP;

		TextureRegion musicTextureRegion = mResources.getMusicMenuTexture();

		// Chosen from the current flag, so a redraw after a toggle shows the new value.
		TextureRegion musicStateTextureRegion = null;
		if (GameInfoService.getInstance().getGameInfo(this).isMusic()) {
			musicStateTextureRegion = mResources.getOnMenuTexture();
		} else {
			musicStateTextureRegion = mResources.getOffMenuTexture();
		}

		mMusicSprite = new DitherSprite(
				(480 - musicTextureRegion.getWidth()
						- musicStateTextureRegion.getWidth() - MENU_STATE_MARGIN) / 2,
				y, musicTextureRegion);

		mMusicStateSprite = new DitherSprite(mMusicSprite.getX()
				+ mMusicSprite.getWidth() + MENU_STATE_MARGIN, y,
				musicStateTextureRegion);

		// Without registration onAreaTouched is never called for these sprites.
		scene.registerTouchArea(mMusicSprite);
		scene.registerTouchArea(mMusicStateSprite);
		layer.addEntity(mMusicSprite);
		layer.addEntity(mMusicStateSprite);

		// Advances by the label's height only; the state image height is not counted.
		y += mMusicSprite.getHeight() + MARGIN_BETWEEN_ITEMS;

		TextureRegion soundsTextureRegion = mResources.getSoundMenuTexture();

		TextureRegion soundsStateTextureRegion = null;
		if (GameInfoService.getInstance().getGameInfo(this).isSound()) {
			soundsStateTextureRegion = mResources.getOnMenuTexture();
		} else {
			soundsStateTextureRegion = mResources.getOffMenuTexture();
		}

		mSoundsSprite = new DitherSprite(
				(480 - soundsTextureRegion.getWidth()
						- soundsStateTextureRegion.getWidth() - MENU_STATE_MARGIN) / 2,
				y, soundsTextureRegion);

		mSoundsStateSprite = new DitherSprite(mSoundsSprite.getX()
				+ mSoundsSprite.getWidth() + MENU_STATE_MARGIN, y,
				soundsStateTextureRegion);

		scene.registerTouchArea(mSoundsSprite);
		scene.registerTouchArea(mSoundsStateSprite);
		layer.addEntity(mSoundsSprite);
		layer.addEntity(mSoundsStateSprite);

		y += mSoundsSprite.getHeight() + MARGIN_BETWEEN_ITEMS;

		TextureRegion backTextureRegion = mResources.getBackMenuTexture();
		// The back button sits alone in its row, so only its own width is centred.
		mBackSprite = new DitherSprite(
				(480 - backTextureRegion.getWidth()) / 2,
				y, backTextureRegion);

		scene.registerTouchArea(mBackSprite);
		layer.addEntity(mBackSprite);
	}

	/**
	 * Clears the top layer through GraphicService, which is given drawMenu as a Runnable to
	 * rebuild the menu with fresh sprites.
	 */
	private void refresh() {
		mGraphicService.clearLayer(this, mEngine.getScene().getTopLayer(),
				new Runnable() {
					@Override
					public void run() {
						drawMenu();
					}
				});
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Stays true for down and move events, so those are consumed without any action.
		boolean processed = true;

		// Acting only on release makes one tap flip a setting once.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			// Locks the game info object so the read, flip and save sequence does not interleave
			// with other code locking the same object.
			synchronized (GameInfoService.getInstance().getGameInfo(this)) {
				if (pTouchArea == mMusicSprite
						|| pTouchArea == mMusicStateSprite) {
					GameInfoService.getInstance().getGameInfo(this).setMusic(
							!GameInfoService.getInstance().getGameInfo(this)
									.isMusic());
					GameInfoService.getInstance().getGameInfo(this).save();

					// Called after the save, so the click follows the sound setting, not the music
					// one.
					playClick();
					
					if (!GameInfoService.getInstance().getGameInfo(this)
							.isMusic()) {
						Toast.makeText(this, R.string.settings_music_off,
								Toast.LENGTH_SHORT).show();
						// Music playback is switched to match the new flag.
						MusicService.getInstance().changeState(false);
					} else {
						Toast.makeText(this, R.string.settings_music_on,
								Toast.LENGTH_SHORT).show();
						MusicService.getInstance().changeState(true);
					}
					refresh();
				} else if (pTouchArea == mSoundsSprite
						|| pTouchArea == mSoundsStateSprite) {
					GameInfoService.getInstance().getGameInfo(this).setSound(
							!GameInfoService.getInstance().getGameInfo(this)
									.isSound());
					GameInfoService.getInstance().getGameInfo(this).save();
					
					// The sound flag is already flipped here, so turning sound on clicks and
					// turning it off is silent.
					playClick();

					if (!GameInfoService.getInstance().getGameInfo(this)
							.isSound()) {
						Toast.makeText(this, R.string.settings_sounds_off,
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(this, R.string.settings_sounds_on,
								Toast.LENGTH_SHORT).show();
					}
					refresh();
				} else if (pTouchArea == mBackSprite) {
					playClick();
					// Closes this screen, returning to whichever activity is beneath it.
					finish();
				} else {
					// Unmatched areas return false so the event is not consumed.
					processed = false;
				}
			}
		}

		return processed;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Touches outside registered areas are ignored.
		return false;
	}

	protected void onResume() {
		super.onResume();
		// Restores music according to the saved setting whenever the activity comes back.
		MusicService.getInstance().changeState(
				GameInfoService.getInstance().getGameInfo(this).isMusic());
	}

	protected void onPause() {
		// Music is stopped before the activity pauses.
		MusicService.getInstance().changeState(false);
		super.onPause();
	}
}
