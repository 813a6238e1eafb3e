/*
 * Loads AndEngine textures and fonts from the assets folder for each screen of the game and keeps
 * the resulting regions in fields for scenes to read. Each public load method runs a fixed set of
 * private loaders, and every loader builds a texture atlas, places asset images at pixel offsets
 * inside it, then hands the atlas to the engine's texture manager. The constructor must run first
 * because it sets the asset base path that every region path below is relative to. Getters return
 * whatever the last loader stored, so a region stays null until a loader that fills it has run.
 */
package ru.minoza.games.clumpsofclumps.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Resources {
    /**
     * Fill colour, stroke colour, stroke width and pixel size of the main stroke font built in
     * loadFontResource.
     */
    public static final int STROKE_TEXT_COLOR = Color.YELLOW;
    public static final int STROKE_TEXT_STROKE_COLOR = Color.RED;
    public static final int STROKE_TEXT_STROKE_SIZE = 2;
    public static final int STROKE_TEXT_SIZE = 36;

    /**
     * The shadow font reuses the same size and stroke width but draws both fill and stroke in
     * gray.
     */
    public static final int SHADOW_STROKE_TEXT_COLOR = Color.GRAY;
    public static final int SHADOW_STROKE_TEXT_STROKE_COLOR = Color.GRAY;

    /**
     * Number of cloud images, named cloud1.png to cloud6.png, and the length of mCloudsTexture.
     */
    private static final int CLOUDS_COUNT = 6;
    /**
     * Widest cloud region seen so far; it starts at 0 and only grows through Math.max, so it stays
     * 0 until loadBackgroundResources has run.
     */
    private int mMaxCloudWidth = 0;
    private TextureRegion mMainMenuBg;
    private TextureRegion mExplodeParticleTexture;


    private Engine mEngine;
    private Context mContext;


    /**
     * These three box regions are only ever set through their setters; no loader in this class
     * fills them.
     */
    private TextureRegion mSimpleBox;
    private TextureRegion mSourceBox;
    private TextureRegion mDstBox;

    private TextureRegion mReplayTextureRegion;
    private TextureRegion mSuccessReplay;
    private TextureRegion mSuccessNextLevel;
    private TextureRegion mStar;
    private TextureRegion mStarBorder;
    private TextureRegion mStarGray;

    private TextureRegion mPlayMenuTexture;
    private TextureRegion mTutorialMenuTexture;
    private TextureRegion mSettingsMenuTexture;
    private TextureRegion mTopScoresMenuTexture;
    private TextureRegion mEditProfileTexture;

    /**
     * Created empty and loaded in loadBoxResource; this class places no regions in it and exposes
     * it through its getter.
     */
    private BuildableTexture mBoxBuildableTexture;
    /**
     * Only set and read through its accessors; nothing here creates the bitmap.
     */
    private Bitmap mBoxTextureBitmap;

    private TextureRegion mBgSky;
    private TextureRegion mBgGrass;
    private TextureRegion mFailed;
    private TextureRegion mSuccess;
    private TextureRegion mTutorial;
    private TextureRegion mFadeBgTexture;
    private StrokeFont mStrokeTextFont;
    private StrokeFont mShadowStrokeTextFont;

    /**
     * Indexed by level number, so slot 0 stays null and levels 1 to 81 fill the rest.
     */
    private TextureRegion[] mLevelPreviewTexture;
    private TextureRegion mSelectLevelNextTexture;
    private TextureRegion mSelectLevelPrevTexture;
    private TextureRegion mSelectLevelLockTexture;

    private TextureRegion[] mCloudsTexture;
    private TextureRegion mSelectLevelBg;
    private TextureRegion mBackMenuTexture;
    private TextureRegion mSoundMenuTexture;
    private TextureRegion mMusicMenuTexture;
    private TextureRegion mOffMenuTexture;
    private TextureRegion mOnMenuTexture;


    /**
     * The engine and context are kept so every later loader can create regions from assets and
     * register atlases with the engine's texture manager.
     */
    public Resources(Engine pEngine, Context pContext) {
        mEngine = pEngine;
        mContext = pContext;

        // This base path is static in TextureRegionFactory, so every createFromAsset call below
        // resolves its path under gfx/.
        TextureRegionFactory.setAssetBasePath("gfx/");
    }





    /**
     * Called by every public load method, so sky, grass, fade overlay and clouds are rebuilt in
     * new atlases each time and the fields are replaced.
     */
    private void loadBackgroundResources() {
        final Texture gameBgTexture = new Texture(512, 512, TextureOptions.DEFAULT);
        mBgSky = TextureRegionFactory.createFromAsset(gameBgTexture, mContext, "game/bg.png", 0, 0);

        // The sky atlas is registered on its own; the other three atlases are registered together
        // at the end once all their regions are placed.
        mEngine.getTextureManager().loadTexture(gameBgTexture);

        final Texture grassTexture = new Texture(512, 64, TextureOptions.DEFAULT);
        mBgGrass = TextureRegionFactory.createFromAsset(grassTexture, mContext, "bg_grass2.png", 0, 0);


        final Texture fadeBgTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFadeBgTexture = TextureRegionFactory.createFromAsset(fadeBgTexture, mContext, "fade_bg.png", 0, 0);


        final Texture cloudsTexture = new Texture(256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A fresh array replaces any regions from an earlier call.
        mCloudsTexture = new TextureRegion[CLOUDS_COUNT];
        int y = 0;

        // Clouds are stacked down the left edge: each starts at the y where the previous one
        // ended. For example six clouds 80 px high sit at y = 0, 80, 160, 240, 320 and 400 and end
        // at 480, so together they must fit 512 px high and each must be at most 256 px wide.
        for (int i = 0; i < CLOUDS_COUNT; i++) {
            mCloudsTexture[i] = TextureRegionFactory.createFromAsset(cloudsTexture, mContext, "cloud" + (i + 1) + ".png", 0, y);
            y += mCloudsTexture[i].getHeight();
            mMaxCloudWidth = Math.max(mMaxCloudWidth, mCloudsTexture[i].getWidth());
        }

        mEngine.getTextureManager().loadTextures(grassTexture, fadeBgTexture, cloudsTexture);
    }

    /**
     * Replay, success and failed images are stacked at x = 0, each starting below the sum of the
     * heights above it, so together they must fit 512 px high.
     */
    private void loadGameControlResources() {
        final Texture imagesTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        mReplayTextureRegion = TextureRegionFactory.createFromAsset(imagesTexture, mContext, "replay.png", 0, 0);
        mSuccess = TextureRegionFactory.createFromAsset(imagesTexture, mContext, "success.png", 0, mReplayTextureRegion.getHeight());
        mFailed = TextureRegionFactory.createFromAsset(imagesTexture, mContext, "failed.png", 0, mReplayTextureRegion.getHeight() + mSuccess.getHeight());
        mEngine.getTextureManager().loadTextures(imagesTexture);
    }

    /**
     * Both callers in this class pass true, so the shadow font is always built alongside the main
     * font.
     */
    private void loadFontResource(boolean pLoadShadow) {
        FontFactory.setAssetBasePath("font/");
        final Texture strokeTextFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Bold default typeface at 36 px, antialiased, yellow fill with a 2 px red stroke; the
        // font draws its glyphs into its own 256 by 256 texture.
        mStrokeTextFont = new StrokeFont(strokeTextFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), STROKE_TEXT_SIZE, true, STROKE_TEXT_COLOR, STROKE_TEXT_STROKE_SIZE, STROKE_TEXT_STROKE_COLOR);
        // The texture is registered with the texture manager and the font with the font manager so
        // both become usable for drawing text.
        mEngine.getTextureManager().loadTextures(strokeTextFontTexture);
        mEngine.getFontManager().loadFont(mStrokeTextFont);


        if (pLoadShadow) {
            final Texture shadowStrokeTextFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

            mShadowStrokeTextFont = new StrokeFont(shadowStrokeTextFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), STROKE_TEXT_SIZE, true, SHADOW_STROKE_TEXT_COLOR, STROKE_TEXT_STROKE_SIZE, SHADOW_STROKE_TEXT_STROKE_COLOR);
            mEngine.getTextureManager().loadTextures(shadowStrokeTextFontTexture);
            mEngine.getFontManager().loadFont(mShadowStrokeTextFont);
        }
    }

    private void loadBoxResource() {
        // A 512 by 1024 atlas is loaded with no regions in it yet; callers read it through
        // getBoxBuildableTexture.
        mBoxBuildableTexture = new BuildableTexture(512, 1024, TextureOptions.DEFAULT);
        mEngine.getTextureManager().loadTextures(mBoxBuildableTexture);
    }

    /**
     * Fills mLevelPreviewTexture for levels first_level to last_level inclusive inside one width
     * by height atlas; the array must already exist and be longer than last_level.
     */
    private void loadLevelPreviews(int width, int height, int first_level, int last_level) {
        int x = 0, y = 0;

        final Texture levelPreviewsTexture = new Texture(width, height, TextureOptions.DEFAULT);

        // Previews are placed row by row, wrapping when the next one would not fit
        for (int i = first_level; i <= last_level; i++) {
            // Asset names follow the level number, from level_preview/level1.png upward.
            mLevelPreviewTexture[i] = TextureRegionFactory.createFromAsset(levelPreviewsTexture, mContext, "level_preview/level" + i + ".png", x, y);
            x += mLevelPreviewTexture[i].getWidth();

            // The wrap test and the row advance both use the size of the preview just placed, so
            // the layout relies on previews of equal size. With 100 by 100 previews in a 512 wide
            // atlas x becomes 100, 200, 300, 400, 500, and after the fifth 500 + 100 > 512 wraps,
            // giving five per row; 50 previews then need ten rows, 1000 px, which fits in 1024.
            if (x + mLevelPreviewTexture[i].getWidth() > width) {
                x = 0;
                y += mLevelPreviewTexture[i].getHeight();
            }
        }

        mEngine.getTextureManager().loadTexture(levelPreviewsTexture);
    }

    private void loadLevelPreviews() {
        // 82 slots so that level numbers 1 to 81 can be used directly as indices.
        mLevelPreviewTexture = new TextureRegion[82];
        // Levels are split across two 512 by 1024 atlases, 50 in the first and 31 in the second.
        loadLevelPreviews(512, 1024, 1, 50);
        loadLevelPreviews(512, 1024, 51, 81);
    }

    /**
     * The select-level background gets its own atlas; next, back and lock icons are stacked at x =
     * 0 in a second one, each below the combined height of those above.
     */
    private void loadSelectLevelControlResource() {
        final Texture bgTexture = new Texture(512, 1024, TextureOptions.DEFAULT);
        mSelectLevelBg = TextureRegionFactory.createFromAsset(bgTexture, mContext, "level_preview/bg.png", 0, 0);
        mEngine.getTextureManager().loadTexture(bgTexture);

        final Texture selectLevelControlTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mSelectLevelNextTexture = TextureRegionFactory.createFromAsset(selectLevelControlTexture, mContext, "level_preview/next.png", 0, 0);
        mSelectLevelPrevTexture = TextureRegionFactory.createFromAsset(selectLevelControlTexture, mContext, "level_preview/back.png", 0, mSelectLevelNextTexture.getHeight());
        mSelectLevelLockTexture = TextureRegionFactory.createFromAsset(selectLevelControlTexture, mContext, "level_preview/lock.png", 0, mSelectLevelNextTexture.getHeight() + mSelectLevelPrevTexture.getHeight());

        mEngine.getTextureManager().loadTexture(selectLevelControlTexture);
    }

    /**
     * Loads the menu background into its own atlas and five menu items into a shared one.
     */
    private void loadMenuItemsResource() {
        final Texture bgTexture = new Texture(512, 1024, TextureOptions.DEFAULT);
        mMainMenuBg = TextureRegionFactory.createFromAsset(bgTexture, mContext, "menu/bg.png", 0, 0);
        mEngine.getTextureManager().loadTexture(bgTexture);

        final Texture menuItemsTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Items are placed at fixed 100 px steps from y = 0 to y = 400, so each item must be at
        // most 100 px high and 512 px wide to avoid overlapping its neighbour.
        mEditProfileTexture = TextureRegionFactory.createFromAsset(menuItemsTexture, mContext, "menu/edit_profile.png", 0, 0);
        mTopScoresMenuTexture = TextureRegionFactory.createFromAsset(menuItemsTexture, mContext, "menu/leaderboard.png", 0, 100);
        mSettingsMenuTexture = TextureRegionFactory.createFromAsset(menuItemsTexture, mContext, "menu/settings.png", 0, 200);
        mPlayMenuTexture = TextureRegionFactory.createFromAsset(menuItemsTexture, mContext, "menu/play.png", 0, 300);
        mTutorialMenuTexture = TextureRegionFactory.createFromAsset(menuItemsTexture, mContext, "menu/tutorial.png", 0, 400);

        mEngine.getTextureManager().loadTexture(menuItemsTexture);
    }

    /**
     * A single 32 by 32 atlas holding the particle image.
     */
    private void loadParticleResource() {
        final Texture particleTexture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mExplodeParticleTexture = TextureRegionFactory.createFromAsset(particleTexture, mContext, "particle_point.png", 0, 0);
        mEngine.getTextureManager().loadTexture(particleTexture);


    }

    /**
     * Stars sit in a 2 by 2 grid of 64 px cells: star at (0,0), gray star at (64,0), border at
     * (0,64), so each image must fit in 64 by 64.
     */
    private void loadStars() {
        final Texture starTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mStar = TextureRegionFactory.createFromAsset(starTexture, mContext, "game/star.png", 0, 0);
        mStarGray = TextureRegionFactory.createFromAsset(starTexture, mContext, "game/star_gray.png", 64, 0);
        mStarBorder = TextureRegionFactory.createFromAsset(starTexture, mContext, "game/star_border.png", 0, 64);
        mEngine.getTextureManager().loadTexture(starTexture);
    }

    /**
     * Replay at y = 0 and next level at y = 64, so each button must be at most 64 px high and 512
     * px wide.
     */
    private void loadGameSuccessButton() {
        final Texture texture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mSuccessReplay = TextureRegionFactory.createFromAsset(texture, mContext, "game/replay.png", 0, 0);
        mSuccessNextLevel = TextureRegionFactory.createFromAsset(texture, mContext, "game/next_level.png", 0, 64);
        mEngine.getTextureManager().loadTexture(texture);
    }

    /**
     * Also reassigns mMainMenuBg, so getMainMenuBg returns the region from whichever of this
     * method and loadMenuItemsResource ran last.
     */
    private void loadSettingsItemsResource() {
        final Texture bgTexture = new Texture(512, 1024, TextureOptions.DEFAULT);
        mMainMenuBg = TextureRegionFactory.createFromAsset(bgTexture, mContext, "menu/bg.png", 0, 0);
        mEngine.getTextureManager().loadTexture(bgTexture);

        final Texture settingsItemsTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Settings items use the same fixed 100 px vertical steps as the main menu items, with the
        // same 100 px height limit per image.
        mMusicMenuTexture = TextureRegionFactory.createFromAsset(settingsItemsTexture, mContext, "settings/music.png", 0, 0);
        mSoundMenuTexture = TextureRegionFactory.createFromAsset(settingsItemsTexture, mContext, "settings/sound.png", 0, 100);
        mOnMenuTexture = TextureRegionFactory.createFromAsset(settingsItemsTexture, mContext, "settings/on.png", 0, 200);
        mOffMenuTexture = TextureRegionFactory.createFromAsset(settingsItemsTexture, mContext, "settings/off.png", 0, 300);
        mBackMenuTexture = TextureRegionFactory.createFromAsset(settingsItemsTexture, mContext, "settings/back.png", 0, 400);

        mEngine.getTextureManager().loadTexture(settingsItemsTexture);
    }

    private void loadTutorial() {
        // The tutorial image gets a whole 512 by 1024 atlas to itself at (0,0).
        final Texture tutorialTexture = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTutorial = TextureRegionFactory.createFromAsset(tutorialTexture, mContext, "tutorial.png", 0, 0);

        mEngine.getTextureManager().loadTexture(tutorialTexture);
    }

    /**
     * Resources for the game scene: backgrounds, the empty box atlas, both fonts, game controls,
     * particle, stars and the success buttons.
     */
    public void loadGameResources() {
        loadBackgroundResources();
        loadBoxResource();
        loadFontResource(true);
        loadGameControlResources();
        loadParticleResource();
        loadStars();
        loadGameSuccessButton();
    }

    /**
     * Resources for level selection: backgrounds, every level preview, both fonts, navigation
     * icons and stars.
     */
    public void loadSelectLevelResource() {
        loadBackgroundResources();
        loadLevelPreviews();
        loadFontResource(true);
        loadSelectLevelControlResource();
        loadStars();
    }

    /**
     * Background plus main menu items; fonts are not loaded here, so the font getters stay null
     * unless another load method ran.
     */
    public void loadMainMenuResource() {
        loadBackgroundResources();
        loadMenuItemsResource();
    }

    /**
     * Background plus settings items; this also refills mMainMenuBg.
     */
    public void loadSettingsMenuResources() {
        loadBackgroundResources();
        loadSettingsItemsResource();
    }

    /**
     * Loads both menu item sets besides the tutorial image, so main menu and settings getters are
     * all filled afterwards; the menu background is loaded twice in this sequence.
     */
    public void loadTutorialResources() {
        loadBackgroundResources();
        loadTutorial();
        loadMenuItemsResource();
        loadSettingsItemsResource();
    }

    public Engine getEngine() {
        return mEngine;
    }

    /**
     * A new engine only affects loads that run after this call; atlases already registered stay
     * with the previous engine.
     */
    public void setEngine(Engine pEngine) {
        mEngine = pEngine;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A new context is only used by loads that run after this call.
     */
    public void setContext(Context pContext) {
        mContext = pContext;
    }

    public TextureRegion getSimpleBox() {
        return mSimpleBox;
    }

    public void setSimpleBox(TextureRegion pSimpleBox) {
        mSimpleBox = pSimpleBox;
    }

    public TextureRegion getSourceBox() {
        return mSourceBox;
    }

    public void setSourceBox(TextureRegion pSourceBox) {
        mSourceBox = pSourceBox;
    }

    public TextureRegion getDstBox() {
        return mDstBox;
    }

    public void setDstBox(TextureRegion pDstBox) {
        mDstBox = pDstBox;
    }

    public TextureRegion getReplayTextureRegion() {
        return mReplayTextureRegion;
    }

    public void setReplayTextureRegion(TextureRegion pReplayTextureRegion) {
        mReplayTextureRegion = pReplayTextureRegion;
    }

    /**
     * Returns the atlas created by loadBoxResource, or null before loadGameResources.
     */
    public BuildableTexture getBoxBuildableTexture() {
        return mBoxBuildableTexture;
    }

    public void setBoxBuildableTexture(BuildableTexture pBoxBuildableTexture) {
        mBoxBuildableTexture = pBoxBuildableTexture;
    }

    public TextureRegion getBgSky() {
        return mBgSky;
    }

    public void setBgSky(TextureRegion pBgSky) {
        mBgSky = pBgSky;
    }

    public TextureRegion getBgGrass() {
        return mBgGrass;
    }

    public void setBgGrass(TextureRegion pBgGrass) {
        mBgGrass = pBgGrass;
    }

    public TextureRegion getSuccess() {
        return mSuccess;
    }

    public void setSuccess(TextureRegion pSuccess) {
        mSuccess = pSuccess;
    }

    public TextureRegion getFailed() {
        return mFailed;
    }

    public void setFailed(TextureRegion pFailed) {
        mFailed = pFailed;
    }

    public TextureRegion getFadeBgTexture() {
        return mFadeBgTexture;
    }

    public void setFadeBgTexture(TextureRegion pFadeBgTexture) {
        mFadeBgTexture = pFadeBgTexture;
    }

    /**
     * Null until loadGameResources or loadSelectLevelResource has run.
     */
    public StrokeFont getStrokeTextFont() {
        return mStrokeTextFont;
    }

    public void setStrokeTextFont(StrokeFont pStrokeTextFont) {
        mStrokeTextFont = pStrokeTextFont;
    }

    /**
     * Valid indices for getCloudTexture are 0 to this value minus one.
     */
    public int getCloudsCount() {
        return CLOUDS_COUNT;
    }

    /**
     * Throws NullPointerException before loadBackgroundResources has created the array, and
     * ArrayIndexOutOfBoundsException for an index outside 0 to 5.
     */
    public TextureRegion getCloudTexture(int pId) {
        return mCloudsTexture[pId];
    }

    public void setCloudsTexture(TextureRegion[] pCloudsTexture) {
        mCloudsTexture = pCloudsTexture;
    }

    /**
     * Useful for spacing clouds, since no cloud region is wider than this value.
     */
    public int getMaxCloudWidth() {
        return mMaxCloudWidth;
    }

    public Bitmap getBoxTextureBitmap() {
        return mBoxTextureBitmap;
    }

    public void setBoxTextureBitmap(Bitmap pBoxTextureBitmap) {
        mBoxTextureBitmap = pBoxTextureBitmap;
    }


    /**
     * Returns the array field itself, so changes made by the caller show up in later lookups.
     */
    public TextureRegion[] getLevelPreviewTexture() {
        return mLevelPreviewTexture;
    }

    public void setLevelPreviewTexture(TextureRegion[] pLevelPreviewTexture) {
        mLevelPreviewTexture = pLevelPreviewTexture;
    }

    /**
     * pLevelId is a level number from 1 to 81; slot 0 holds null and the array is null until
     * loadSelectLevelResource has run.
     */
    public TextureRegion getLevelPreviewTexture(int pLevelId) {
        return mLevelPreviewTexture[pLevelId];
    }

    public TextureRegion getSelectLevelNextTexture() {
        return mSelectLevelNextTexture;
    }

    public void setSelectLevelNextTexture(TextureRegion pSelectLevelNextTexture) {
        mSelectLevelNextTexture = pSelectLevelNextTexture;
    }

    public TextureRegion getSelectLevelPrevTexture() {
        return mSelectLevelPrevTexture;
    }

    public void setSelectLevelPrevTexture(TextureRegion pSelectLevelPrevTexture) {
        mSelectLevelPrevTexture = pSelectLevelPrevTexture;
    }

    public TextureRegion getSelectLevelLockTexture() {
        return mSelectLevelLockTexture;
    }

    public void setSelectLevelLockTexture(TextureRegion pSelectLevelLockTexture) {
        mSelectLevelLockTexture = pSelectLevelLockTexture;
    }

    /**
     * Filled alongside the main font whenever loadFontResource receives true.
     */
    public StrokeFont getShadowStrokeTextFont() {
        return mShadowStrokeTextFont;
    }

    public void setShadowStrokeTextFont(StrokeFont pShadowStrokeTextFont) {
        mShadowStrokeTextFont = pShadowStrokeTextFont;
    }

    public TextureRegion getEditProfileMenuTexture() {
        return mEditProfileTexture;
    }

    public TextureRegion getTopScoresMenuTexture() {
        return mTopScoresMenuTexture;
    }

    public TextureRegion getSettingsMenuTexture() {
        return mSettingsMenuTexture;
    }

    public TextureRegion getPlayMenuTexture() {
        return mPlayMenuTexture;
    }


    /**
     * Filled by both the main menu and the settings loaders.
     */
    public TextureRegion getMainMenuBg() {
        return mMainMenuBg;
    }


    /**
     * Null until loadSelectLevelResource has run.
     */
    public TextureRegion getSelectLevelBg() {
        return mSelectLevelBg;
    }

    /**
     * Null until loadGameResources has run.
     */
    public TextureRegion getExplodeParticleTexture() {
        return mExplodeParticleTexture;
    }

    public TextureRegion getStar() {
        return mStar;
    }

    public TextureRegion getStarGray() {
        return mStarGray;
    }

    /**
     * Filled only by loadGameResources, together with getSuccessNextLevel.
     */
    public TextureRegion getSuccessReplay() {
        return mSuccessReplay;
    }

    public TextureRegion getSuccessNextLevel() {
        return mSuccessNextLevel;
    }

    public TextureRegion getStarBorder() {
        return mStarBorder;
    }




    /**
     * Settings items, including this one, are null until loadSettingsMenuResources or
     * loadTutorialResources has run.
     */
    public TextureRegion getBackMenuTexture() {
        return mBackMenuTexture;
    }

    public TextureRegion getOffMenuTexture() {
        return mOffMenuTexture;
    }

    public TextureRegion getOnMenuTexture() {
        return mOnMenuTexture;
    }

    public TextureRegion getSoundMenuTexture() {
        return mSoundMenuTexture;
    }

    public TextureRegion getMusicMenuTexture() {
        return mMusicMenuTexture;
    }

    public TextureRegion getTutorialMenuTexture() {
        return mTutorialMenuTexture;
    }

    /**
     * Null until loadTutorialResources has run.
     */
    public TextureRegion getTutorial() {
        return mTutorial;
    }
}
