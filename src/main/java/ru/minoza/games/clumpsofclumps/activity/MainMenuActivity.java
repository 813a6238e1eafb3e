/*
 * Main menu screen of the game, drawn by AndEngine on a fixed 480x640 portrait camera. onCreate
 * connects Tapjoy, uploads the score when the stored game info reports it as not saved, and starts
 * loading an interstitial ad that onBackPressed shows if it is ready. AndEngine then calls
 * onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order. Resources and the
 * looping background music are loaded first, then the scene is decorated through GraphicService,
 * and finally drawMenu stacks five touchable buttons. Releasing a finger on a button plays a click
 * and opens the matching screen. Music follows the saved setting on resume and is switched off on
 * pause.
 */
package ru.minoza.games.clumpsofclumps.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ProfileScreenActivity;
import com.tapjoy.TapjoyConnect;

import java.io.IOException;
import java.util.Hashtable;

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
import ru.minoza.games.clumpsofclumps.utils.Const;
import ru.aeradeve.utils.ad.AdViewSingle;

public class MainMenuActivity extends AdsGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	/**
	 * Passed as the last argument of GraphicService.initializeScene in onLoadScene.
	 */
	public final static int NO_CLOUDS_LINE_HEIGHT = 300;
	/**
	 * Top edge of the first button in drawMenu; each later button starts MARGIN_BETWEEN_ITEMS
	 * below the bottom of the one before it.
	 */
	private static final int MARGIN_TOP = 60;
	private static final int MARGIN_BETWEEN_ITEMS = 30;
	
	private Resources mResources;
	private Music mMusic;
	private Music mClickSound;
	
	private GraphicService mGraphicService;
	
	private DitherSprite mPlaySprite;
	private DitherSprite mTutorialSprite;
	private DitherSprite mEditProfileSprite;
	private DitherSprite mTopScoresSprite;
	private DitherSprite mSettingsSprite;
	
	private InterstitialAd interstitial;

    /**
     * The GraphicService singleton is fetched in the constructor, so it is ready before AndEngine
     * calls onLoadScene.
     */
    public MainMenuActivity(){
		mGraphicService = GraphicService.getInstance();
    }

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		Hashtable connectFlags = new Hashtable();
		
		String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
		String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";
		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), tapjoyAppID, tapjoySecretKey, connectFlags);

		GameInfoService.getInstance().getGameInfo(this);
		// The game info is read with this activity as its context; only when it reports isSave()
		// as false is uploadScore called.
		if (!GameInfoService.getInstance().getGameInfo(this).isSave()){
			GameInfoService.getInstance().getGameInfo(this).uploadScore();
		}
		
		// Создаем объект межстраничного объявления
	    interstitial = new InterstitialAd(this);
	    // The ad starts loading as the menu opens, so it has the whole menu session to finish
	    // before onBackPressed checks isLoaded.
	    interstitial.setAdUnitId(Const.INTERSTITIAL_ADMOB_ID);
	    
	    // Создаем запрос, чтобы получить объявление
	    AdRequest interstitialRequest = new AdRequest.Builder().build();
	    
	    // Загружаем объявление
	    interstitial.loadAd(interstitialRequest);		
	}

	@Override
	public Engine onLoadEngine() {
		Camera camera = new Camera(0, 0, 480, 640);
		// All menu coordinates assume this 480x640 camera, and RatioResolutionPolicy keeps that
		// aspect ratio on any screen. setNeedsMusic(true) is required so mEngine.getMusicManager()
		// can serve MusicFactory.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(480, 640), camera).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		mResources = new Resources(mEngine, this);
		mResources.loadMainMenuResource();
		
        // The base path is global to MusicFactory and must be set before the assets load, so
        // "sound.ogg" resolves to mfx/sound.ogg.
        MusicFactory.setAssetBasePath("mfx/");
        try {
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sound.ogg");
			// Looping keeps the background track playing continuously until MusicService switches
			// it off.
			mMusic.setLooping(true);
			
			mClickSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "click.ogg");			
		} catch (IOException e) {}		
		
		// MusicService keeps this track, so later changeState calls from any lifecycle method
		// start or stop it.
		MusicService.getInstance().setMusic(mMusic);
	}

	@Override
	public Scene onLoadScene() {
		// The scene is built with two layers; drawMenu adds its buttons to the top one.
		Scene scene = new Scene(2);
		scene.setBackground(new SpriteBackground(new DitherSprite(0, 0, mResources.getMainMenuBg())));
		scene.setOnAreaTouchListener(this);
		scene.setOnSceneTouchListener(this);	
		
		mGraphicService.initializeScene(scene, mResources, false, true, NO_CLOUDS_LINE_HEIGHT);
		
		return scene;
	}

	@Override
	public void onLoadComplete() {
		// Music starts only once the scene has loaded, and only when the saved music setting is
		// on.
		MusicService.getInstance().changeState(GameInfoService.getInstance().getGameInfo(MainMenuActivity.this).isMusic());
		
		drawMenu();
	}
	
	/**
	 * Centres each button with x = (480 - width) / 2 and stacks the buttons downward. For example,
	 * a play texture 200 wide and 80 tall sits at x = 140, y = 60, and the tutorial button then
	 * starts at y = 60 + 80 + 30 = 170. Every button is registered as a touch area so that
	 * onAreaTouched receives it, and the order of the blocks sets the on-screen order.
	 */
	private void drawMenu(){
		Scene scene = mEngine.getScene();
		ILayer layer = scene.getTopLayer();
		
		int y = MARGIN_TOP;
		TextureRegion playTextureRegion = mResources.getPlayMenuTexture();
		mPlaySprite = new DitherSprite((480 - playTextureRegion.getWidth()) / 2, y, playTextureRegion);
		scene.registerTouchArea(mPlaySprite);
		layer.addEntity(mPlaySprite);
		
		y += mPlaySprite.getHeight() + MARGIN_BETWEEN_ITEMS;
		TextureRegion tutorialTextureRegion = mResources.getTutorialMenuTexture();
		mTutorialSprite = new DitherSprite((480 - tutorialTextureRegion.getWidth()) / 2, y, tutorialTextureRegion);
		scene.registerTouchArea(mTutorialSprite);	
		layer.addEntity(mTutorialSprite);
		
		y += mTutorialSprite.getHeight() + MARGIN_BETWEEN_ITEMS;
		TextureRegion editProfileTextureRegion = mResources.getEditProfileMenuTexture();
		mEditProfileSprite = new DitherSprite((480 - editProfileTextureRegion.getWidth()) / 2, y, editProfileTextureRegion);
		scene.registerTouchArea(mEditProfileSprite);	
		layer.addEntity(mEditProfileSprite);		
		
		y += mEditProfileSprite.getHeight() + MARGIN_BETWEEN_ITEMS;
		TextureRegion topScoresTextureRegion = mResources.getTopScoresMenuTexture();
		mTopScoresSprite = new DitherSprite((480 - topScoresTextureRegion.getWidth()) / 2, y, topScoresTextureRegion);
		scene.registerTouchArea(mTopScoresSprite);	
		layer.addEntity(mTopScoresSprite);		
		
		y += mTopScoresSprite.getHeight() + MARGIN_BETWEEN_ITEMS;
		TextureRegion settingsTextureRegion = mResources.getSettingsMenuTexture();
		mSettingsSprite = new DitherSprite((480 - settingsTextureRegion.getWidth()) / 2, y, settingsTextureRegion);
		scene.registerTouchArea(mSettingsSprite);	
		layer.addEntity(mSettingsSprite);
	}	
	
	public void playClick(){
		// The sound setting is read again on every click, so a change made in SettingsActivity
		// applies right away.
		if (GameInfoService.getInstance().getGameInfo(MainMenuActivity.this).isSound()){
			mClickSound.play();
		}
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Events other than ACTION_UP are reported as handled
		boolean handled = true;
		// A tap acts only on release. The touched area is compared by identity with the five
		// button sprites created in drawMenu.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			if (pTouchArea == mPlaySprite){
				playClick();
				Intent startSelectMenuIntent = new Intent(this, SelectLevelActivity.class);
				startActivity(startSelectMenuIntent);	
			} else if (pTouchArea == mTutorialSprite){
				playClick();
				Intent startTutorialIntent = new Intent(this, TutorialActivity.class);
				// False marks a tutorial opened from the menu; SelectLevelActivity passes true
				// when the tutorial starts before the first level.
				startTutorialIntent.putExtra(TutorialActivity.EXT_PLAY, false);
				startActivity(startTutorialIntent);
			} else if (pTouchArea == mEditProfileSprite){
				playClick();
				
				// Let the user take a Scoreloop profile
				Intent startSelectMenuIntent = new Intent(this, ProfileScreenActivity.class);
				startActivity(startSelectMenuIntent);			
			} else if (pTouchArea == mTopScoresSprite){
				playClick();
				
				// Let the user gets highscore list from Scoreloop 
				Intent intent = new Intent(this, LeaderboardsScreenActivity.class);
				// The Scoreloop leaderboard screen is opened with the fixed values 0 for both
				// "mode" and "leaderboard".
				intent.putExtra("mode", 0);
				intent.putExtra("leaderboard", 0);
				startActivity(intent);
			} else if (pTouchArea == mSettingsSprite){
				playClick();
				
				// Let the user change settings
				Intent startSelectMenuIntent = new Intent(this, SettingsActivity.class);
				startActivity(startSelectMenuIntent);			
			} else {
				// A touch area that is not one of the menu buttons is reported as unhandled.
				handled = false;
			}
		} 		
		return handled;
	}
	@Override
	public void onBackPressed() {
	    // Показываем объявление, если оно загружено
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

		// The activity finishes whether or not the ad was ready; an ad that has not loaded is
		// simply not shown.
		this.finish();
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches outside the buttons are never consumed; only area touches drive this menu.
		return false;
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			// Any exception raised while reading the setting or switching the music is swallowed,
			// so resuming the screen always continues.
			boolean isMusic = GameInfoService.getInstance().getGameInfo(MainMenuActivity.this).isMusic();
			MusicService.getInstance().changeState(isMusic);
		} catch (Exception e) {}
	}
	
	@Override
	protected void onPause() {
		// Music is stopped before the activity pauses; onResume turns it back on according to the
		// saved setting.
		MusicService.getInstance().changeState(false);
		super.onPause();
	}	
	
    @Override
    protected void onDestroy() {
    	// The shared ad view is released before the activity itself is destroyed.
    	AdViewSingle.onDestroy();
    	super.onDestroy();
    }
}
