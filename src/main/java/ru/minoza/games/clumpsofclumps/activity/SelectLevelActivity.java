/*
 * Level selection screen that shows the levels as pages of 3x3 previews on a 480x640 AndEngine
 * scene. When loading completes, it opens the page holding the level after the last one played and
 * draws it with drawLevelsList. Locked levels get a lock image and no touch area, open levels show
 * their star score, and each level is labelled with its number. The page label and the back and
 * forward arrows sit along the bottom. Pages change either through a tap on an arrow or through a
 * horizontal swipe. changeLevelList then clears the top layer on the update thread and redraws it.
 * Tapping level 1 before any progress opens the tutorial; every other open level starts
 * GameActivity.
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
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import ru.minoza.games.clumpsofclumps.entity.DitherSprite;
import ru.minoza.games.clumpsofclumps.level.LevelFactory;
import ru.minoza.games.clumpsofclumps.resource.Resources;
import ru.minoza.games.clumpsofclumps.service.GameInfoService;
import ru.minoza.games.clumpsofclumps.service.GraphicService;
import ru.minoza.games.clumpsofclumps.service.MusicService;

public class SelectLevelActivity extends AdsGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	/**
	 * Passed as the last argument of GraphicService.initializeScene in onLoadScene.
	 */
	public final static int NO_CLOUDS_LINE_HEIGHT = 300;
	/**
	 * Offset, right and down, at which the shadow copy of each label is drawn behind it.
	 */
	private static final float SHADOW_SIZE = 3;
	/**
	 * A page holds LEVEL_LIST_WIDTH x LEVEL_LIST_HEIGHT = 9 levels; paging steps by this product.
	 */
	private static final int LEVEL_LIST_WIDTH = 3;
	private static final int LEVEL_LIST_HEIGHT = 3;
	
	private Resources mResources;
	
	private GraphicService mGraphicService = GraphicService.getInstance();
	
	/**
	 * One-based id of the first level on the current page. It stays 0 until the first
	 * drawLevelsList call, which onResume relies on to skip the redraw.
	 */
	private int mFirstLevel;
	
	// Список спрайтов кнопок уровней
	private Sprite[] mLevelSpritesList;
	
	// Спрайт "Назад"
	private Sprite mPrevSprite;
	// Спрайт "Вперед"
	private Sprite mNextSprite;
	// Ранее нажатая область
	private Scene.ITouchArea mLastSelectedArea;
	
	// Звук нажатия
	private Music mClickSound;
	/**
	 * A release must land more than 30 scene units to the side of the press to count as a page
	 * swipe.
	 */
	private static final float MIN_SLIDE_MOVE_X = 30;
	/**
	 * X position of the last ACTION_DOWN seen by onSceneTouchEvent, compared with the X position
	 * of the release.
	 */
	private float mPrevX;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public Engine onLoadEngine() {
		Camera camera = new Camera(0, 0, 480, 640);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(480, 640), camera).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		mResources = new Resources(mEngine, this);
		mResources.loadSelectLevelResource();
		
        // The base path is global to MusicFactory and must be set before loading, so the asset
        // resolves to mfx/click.ogg.
        MusicFactory.setAssetBasePath("mfx/");
        try {
			mClickSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "click.ogg");			
		} catch (IOException e) {}
	}
	
	public void playClick(){
		// The sound setting is read on every click, so a change to it applies immediately.
		if (GameInfoService.getInstance().getGameInfo(SelectLevelActivity.this).isSound()){
			mClickSound.play();
		}
	}	

	@Override
	public Scene onLoadScene() {
		Scene scene = new Scene(2);
		scene.setBackground(new SpriteBackground(new DitherSprite(0, 0, mResources.getSelectLevelBg())));
		scene.setOnAreaTouchListener(this);
		scene.setOnSceneTouchListener(this);
		
		mGraphicService.initializeScene(scene, mResources, false, true, NO_CLOUDS_LINE_HEIGHT);		
		
		return scene;
	}

	@Override
	public void onLoadComplete() {
		MusicService.getInstance().changeState(GameInfoService.getInstance().getGameInfo(SelectLevelActivity.this).isMusic());
		
		// A last-played id of 0 gives next level 1. A last-played id equal to LEVEL_COUNT would
		// give LEVEL_COUNT + 1, which the check below clamps.
		int lastPlayedLevelId = GameInfoService.getInstance().getGameInfo(this).getLastPlayedLevelId();
		//Возможно завершена игра, остаемся на последнем уровне
		int nextLevelId = lastPlayedLevelId+1;
		if (nextLevelId > LevelFactory.LEVEL_COUNT){
			nextLevelId = LevelFactory.LEVEL_COUNT;
		}
		

		//Расчитываем нужную страницу левл паков
		int levelPage = (nextLevelId - 1) / (LEVEL_LIST_HEIGHT*LEVEL_LIST_WIDTH);
		
		// The page index is (next - 1) / 9 and the first level is index * 9 + 1. For example, next
		// level 10 gives page 1, which starts at 10; next level 9 gives page 0, which starts at 1.
		drawLevelsList(levelPage*LEVEL_LIST_HEIGHT*LEVEL_LIST_WIDTH+1);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean handled = false;
		
		// The area pressed is remembered, and a release counts only on that same area, so sliding
		// from one button onto another triggers nothing.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			mLastSelectedArea = pTouchArea;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && (pTouchArea == mLastSelectedArea)){
			if (pTouchArea == mNextSprite){
				playClick();
				onNextPage();	
				handled = true;
			} else if (pTouchArea == mPrevSprite){
				playClick();
				onPrevPage();	
				handled = true;
			} else {
				// Sprites are stored in drawing order, so index i is level mFirstLevel + i. Locked
				// sprites are stored but never registered, so they cannot reach this loop.
				for (int i = 0; i < mLevelSpritesList.length; i++){
					if (mLevelSpritesList[i] == pTouchArea){
						playClick();
						// Level 1 opens the tutorial (with EXT_PLAY true) only while the
						// last-played id is 0 or below; after that it goes straight to the game.
						if ((mFirstLevel+i == 1) && (GameInfoService.getInstance().getGameInfo(SelectLevelActivity.this).getLastPlayedLevelId() <= 0)){
							Intent startTutorialIntent = new Intent(this, TutorialActivity.class);
							startTutorialIntent.putExtra(TutorialActivity.EXT_PLAY, true);
							startActivity(startTutorialIntent);
						} else {
							Intent startGameIntent = new Intent(this, GameActivity.class);
							startGameIntent.putExtra(GameActivity.EXT_LEVEL_ID, mFirstLevel+i);
							startActivity(startGameIntent);		
						}
						handled = true;		
						break;
					}
				}
			}
		}		
		
		return handled;
	}	
	
	private void onPrevPage(){
		// Steps back one page of 9; for example, a page starting at 10 becomes one starting at 1.
		// The back arrow exists only when pFirst is not 1.
		int firstLevelId = mFirstLevel - LEVEL_LIST_WIDTH*LEVEL_LIST_HEIGHT;
		
		//Изменяем список левелов
		changeLevelList(firstLevelId);
	}
	
	private void onNextPage(){
		// Steps forward one page of 9; for example, a page starting at 1 becomes one starting at
		// 10. The forward arrow exists only when more levels follow.
		int firstLevelId = mFirstLevel + LEVEL_LIST_WIDTH*LEVEL_LIST_HEIGHT;
		
		//Изменяем список левелов
		changeLevelList(firstLevelId);
	}   
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean handled = false;
		// moveX = press X minus release X, so a positive value means the finger moved left, which
		// goes forward. For example, a press at 300 and a release at 250 give 50, which is over
		// 30, so the next page opens. The null checks allow a swipe only toward a page that has an
		// arrow.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			mPrevX = pSceneTouchEvent.getX();
			handled = true;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			float moveX = mPrevX - pSceneTouchEvent.getX();
			if (Math.abs(moveX) > MIN_SLIDE_MOVE_X){
				if (moveX < 0 && mPrevSprite != null){
					onPrevPage();
				} else if (moveX > 0 && mNextSprite != null){
					onNextPage();
				}
			}
			
			handled = true;
		}
		return handled;
	}
	
	private void drawLevelsList(int pFirst){
		mFirstLevel = pFirst;
		
		// The array holds at most 9 sprites, fewer on the last page. For example, if LEVEL_COUNT
		// were 20 and pFirst 19, it would hold 20 - 19 + 1 = 2.
		mLevelSpritesList = new Sprite[Math.min(LEVEL_LIST_WIDTH*LEVEL_LIST_HEIGHT, LevelFactory.LEVEL_COUNT-pFirst+1)];
		int levelSpriteCount = 0;
		
		Scene scene = mEngine.getScene();
		ILayer layer = scene.getTopLayer();
			
		// Each preview cell is 100x100, with horizontal gaps of 45 and vertical steps of 80
		// between rows.
		int previewWidth = 100;
		int previewHeight = 100;
		int borderWidth = 180 / 4;
		int borderHeight = 320 / 4;
		int lastPlayedLevelId = GameInfoService.getInstance().getGameInfo(this).getLastPlayedLevelId();
		//Рисуем список уровней
		int	y = borderHeight - 50;
		int	levelId = pFirst;
		// Columns land at x = 45, 190 and 335, and rows at y = 30, 210 and 390.
		for (int i = 0; i < LEVEL_LIST_HEIGHT; i++){
			int	x = borderWidth;
			for (int j = 0; j < LEVEL_LIST_WIDTH; j++){
				// The break leaves only the column loop; the remaining rows hit this same check at
				// their first cell and draw nothing.
				if (levelId > LevelFactory.LEVEL_COUNT){
					//Уровней больше нет покидаем цикл
					break;
				}
				
				//Рисуем уровень	
				//Закрыт ли уровень
				boolean blocked = levelId > lastPlayedLevelId+1;

				TextureRegion levelPreviewTexture;
				// A level is open up to one past the last played level. For example, with last
				// played 3, levels 1 to 4 are open and 5 onward are locked.
				if (blocked){
					levelPreviewTexture = mResources.getSelectLevelLockTexture();
				} else {
					levelPreviewTexture = mResources.getLevelPreviewTexture(levelId);
				} 
				DitherSprite sprite = new DitherSprite(x, y, levelPreviewTexture);
				// A locked level is added to the layer but not registered, so touches pass it by.
				if (!blocked){
					scene.registerTouchArea(sprite);	
				}	
				// levelSpriteCount follows levelId - pFirst, which keeps the sprite indices
				// aligned with the level ids used in onAreaTouched.
				mLevelSpritesList[levelSpriteCount++] = sprite;
				layer.addEntity(sprite);
				
				//Вывод рейтинга уровня
				for (int starInd = 0; starInd < GameInfoService.getInstance().getGameInfo(this).getLevelScore(levelId); starInd++){
					DitherSprite star = new DitherSprite(x + starInd*12 - 15, y - 15, mResources.getStarBorder());
					star.setScale(0.4f);
					layer.addEntity(star);
				}
				
				//Выводим надпись с номером уровня
				String textString = String.valueOf(levelId);
				Text levelText = new Text(0, 0, mResources.getStrokeTextFont(), textString);
				// The number is centred under the preview at x + (100 - textWidth) / 2, 3 units
				// below the preview's bottom edge.
				levelText.setPosition(x + (previewWidth - levelText.getWidth()) / 2, y + previewHeight + 3);
				Text shadowLevelText = new Text(levelText.getX() + SHADOW_SIZE, levelText.getY() + SHADOW_SIZE, mResources.getShadowStrokeTextFont(), textString);	
				
				// The shadow is added before the main text so the main text draws on top of it.
				layer.addEntity(shadowLevelText);
				layer.addEntity(levelText);
				
				levelId++;
				x += (previewWidth + borderWidth);
			}
			
			y += (previewHeight + borderHeight);
		}
		
		// Shows the range on the page, for example "10 - 18", with the upper end clamped to
		// LEVEL_COUNT.
		String levelsString = pFirst+" - " + Math.min(pFirst + LEVEL_LIST_WIDTH*LEVEL_LIST_HEIGHT - 1, LevelFactory.LEVEL_COUNT);
		Text levels = new Text(0, 0, mResources.getStrokeTextFont(), levelsString);
		// The label is centred horizontally and sits 5 units above the bottom edge of the 640-high
		// scene.
		levels.setPosition((480 - levels.getWidth()) / 2, 640 - levels.getHeight() - 5);
		Text shadowLevelsText = new Text(levels.getX() + SHADOW_SIZE, levels.getY() + SHADOW_SIZE, mResources.getShadowStrokeTextFont(), levelsString);	
		layer.addEntity(shadowLevelsText);
		layer.addEntity(levels);
		

		//Спрайт назад
		mPrevSprite = null;
		// Only the first page (pFirst == 1) lacks a back arrow. The field is reset to null
		// beforehand so swipes on such a page cannot go back.
		if (pFirst != 1){
			mPrevSprite = new Sprite(0, 0, mResources.getSelectLevelPrevTexture());
			mPrevSprite.setPosition(20, 640 - mPrevSprite.getHeight() - 5);
			scene.registerTouchArea(mPrevSprite);	
			layer.addEntity(mPrevSprite);
		}
		
		//Спрайт вперед
		mNextSprite = null;
		// A forward arrow appears only when the last level on this page, pFirst + 8, is below
		// LEVEL_COUNT.
		if (pFirst + LEVEL_LIST_WIDTH*LEVEL_LIST_HEIGHT - 1 < LevelFactory.LEVEL_COUNT){
			mNextSprite = new Sprite(0, 0, mResources.getSelectLevelNextTexture());
			mNextSprite.setPosition(480 - mNextSprite.getWidth() - 20, 640 - mNextSprite.getHeight() - 5);
			scene.registerTouchArea(mNextSprite);	
			layer.addEntity(mNextSprite);
		}	
	}
	
	/**
	 * Runs on the engine's update thread so the layer is not changed while AndEngine updates or
	 * draws it. It removes every entity of the top layer from the last index to the first, so that
	 * each removal leaves the lower indices unchanged. Any entity that is a touch area is
	 * unregistered first, so old sprites stop receiving touches. drawLevelsList then rebuilds the
	 * page starting at pFirstLevel.
	 */
	public void changeLevelList(final int pFirstLevel){
	    runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				ILayer layer = mEngine.getScene().getTopLayer();
				
				for (int i = layer.getEntityCount()-1; i >= 0; i--){
					IEntity entity = layer.getEntity(i);
					if (entity instanceof Scene.ITouchArea){
						mEngine.getScene().unregisterTouchArea((Scene.ITouchArea) entity);
					}
					layer.removeEntity(i);
				}
					
				drawLevelsList(pFirstLevel);
			}	    	
	    });
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MusicService.getInstance().changeState(GameInfoService.getInstance().getGameInfo(SelectLevelActivity.this).isMusic());
		// Redraws the current page after a page has been drawn, because drawLevelsList reads
		// progress and scores afresh. Returning from a game therefore shows any newly opened
		// levels and new stars.
		if (mFirstLevel > 0){
			changeLevelList(mFirstLevel);
		}
	}
	
	@Override
	protected void onPause() {
		// Music is stopped when the screen pauses; onResume restarts it according to the saved
		// setting.
		MusicService.getInstance().changeState(false);
		super.onPause();
	}

}
