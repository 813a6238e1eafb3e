/*
 * Runs one level of a physics puzzle in which the player taps destructible boxes away until a
 * source box comes to rest touching a destination box. onCreate reads the level id, the AndEngine
 * load callbacks build the camera, resources, a four-layer scene, a Box2D world with a contact
 * listener, and a per-frame status handler, and onLoadComplete starts the level. startLevel
 * rebuilds the game layer inside a physics runnable with gravity off, and the first accepted tap
 * turns gravity on. The contact listener, tap handling and status handler share mPlaying, mLevel,
 * mSrcDstCollide and mDeletedBox, which decide when a level ends in success, with stars, or in
 * failure and a restart.
 */
package ru.minoza.games.clumpsofclumps.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.DelayModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

import ru.minoza.games.clumpsofclumps.R;
import ru.minoza.games.clumpsofclumps.entity.DitherSprite;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.LevelFactory;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;
import ru.minoza.games.clumpsofclumps.service.GameInfoService;
import ru.minoza.games.clumpsofclumps.service.GameService;
import ru.minoza.games.clumpsofclumps.service.GraphicService;
import ru.minoza.games.clumpsofclumps.service.MusicService;
import ru.minoza.games.clumpsofclumps.service.ScoringService;
import ru.minoza.games.clumpsofclumps.utils.Const;
import ru.aeradeve.games.effects.tower.PerfectDropEffectBuilder;
import ru.aeradeve.games.effects.tower.particle.RectangleSideParticleEmitter;

public class GameActivity extends AdsGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {

    /**
     * Seconds a result banner takes to slide in or out horizontally.
     */
    private static final float MOVE_DURATION = 0.4f;
    /**
     * Seconds the failure banner pauses at the centre before sliding out.
     */
    private static final float WAIT_DURATION = 0.6f;
    /**
     * Horizontal gap in pixels between adjacent stars in the five-star result row.
     */
    private static final int BORDER_BETWEEN_STARS = 16;

    /**
     * Intent extra holding the level to open; onCreate falls back to level 1 when it is absent.
     */
    public static final String EXT_LEVEL_ID = "levelId";
    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 640;
    public static final int NO_CLOUDS_LINE_HEIGHT = 350;
    public static final int CLOUDS_COUNT = 7;

    /**
     * Thickness in pixels of the four static wall rectangles around the camera area.
     */
    private static final float BORDER_SIZE = 1f;
    /**
     * Layer indices inside the four-layer scene: game boxes, on-screen info, and the pause or
     * result overlay; the sky sprite goes on the bottom layer.
     */
    private static final int GAME_LAYER_ID = 1;
    private static final int INFO_LAYER_ID = 2;
    private static final int PAUSE_LAYER_ID = 3;
    /**
     * Density 0, elasticity 0.1 and friction 0.5; density does not matter because every wall body
     * is static.
     */
    private static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0f, 0.1f, 0.5f);
    private static final float INFO_TEXT_BORDER = 5f;
    /**
     * Positive y points down the screen, so this pulls boxes toward the ground; it is applied only
     * after the first box is removed.
     */
    private static final float GRAVITY = 20;
    /**
     * Speed of the source body below which it counts as at rest for the end-of-level check.
     */
    private static final float VELOCITY_EPS = 0.05f;


    // --------------------------------------
    // Services
    // --------------------------------------
    private GraphicService mGraphicService = GraphicService.getInstance();

    // --------------------------------------
    // Objects
    // --------------------------------------
    private Resources mResources;
    private LevelEntity mLevel;
    private FixedStepPhysicsWorld mPhysicsWorld;
    private Rectangle mGround;
    private Body mGroundBody;
    private ArrayList<Sprite> mInfoStars = new ArrayList<Sprite>();
    private ChangeableText mScoreInfoText;
    private ChangeableText mLevelInfoText;
    private ChangeableText mShadowLevelInfoText;
    /**
     * Gates the contact listener, tap handling and status handler, so none of them act while a
     * level is being rebuilt or a result is showing.
     */
    private boolean mPlaying;
    private int mCurrentLevelId;
    private DitherSprite mSuccessReplaySprite;
    private DitherSprite mSuccessNextLevelSprite;
    private Sprite mReplaySprite;
    /**
     * True while the source and destination bodies touch; set in beginContact, cleared in
     * endContact and reset at each level start.
     */
    private boolean mSrcDstCollide;
    private int mScore;
    /**
     * True from level start until the first destructible box is removed; gravity stays zero until
     * then.
     */
    private boolean mFirstClick;
    private Music mClickSound;
    private Music[] mStarFallSound = new Music[5];
    private int mPrevStarFall = 0;
    /**
     * Shapes already removed in this level, so two taps queued on the same box before removal
     * decrement the box count only once.
     */
    private Set<IShape> mDeletedBox = Collections.synchronizedSet(new HashSet<IShape>());
    /**
     * Draws the particle burst shown at the touch point when a destructible box is tapped.
     */
    private PerfectDropEffectBuilder mExplodeBuilder;
    private InterstitialAd interstitial;

    /**
     * Fixed 480x640 portrait camera; the ratio policy scales to the screen while keeping that
     * aspect ratio, and music support is enabled for the click sound.
     */
    @Override
    public Engine onLoadEngine() {
        // Create the default camera
        Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // Creating engine object
        EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
                camera);
        options.setNeedsMusic(true);
        // Return game engine
        return new Engine(options);
    }

    @Override
    public void onLoadResources() {
        // Resources must be loaded here because onLoadScene reads textures and fonts from them.
        mResources = new Resources(mEngine, this);
        mResources.loadGameResources();
        // Load audio
        MusicFactory.setAssetBasePath("mfx/");
        try {
            mClickSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "click.ogg");
        } catch (IOException e) {
        }
    }

    /**
     * Plays the click only when sound is enabled in the stored game settings.
     */
    public void playClick() {
        if (GameInfoService.getInstance().getGameInfo(this).isSound()) {
            mClickSound.play();
        }
    }

    public void playStarFall() {
    }


    @Override
    public Scene onLoadScene() {
        // Starts loading an interstitial early so one may be ready when startLevel first reaches a
        // level that shows ads.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        // Four layers: bottom for the sky, then the game, info and pause layers addressed by the
        // ids above.
        final Scene scene = new Scene(4);
        // Colour channels are fractions of 1, so 46/255 is roughly 0.18.
        scene.setBackground(new ColorBackground(46 / 255f, 171 / 255f, 1));
        scene.setOnAreaTouchListener(this);
        scene.setOnSceneTouchListener(this);

        // Steps 30 times a second with gravity set here, sleeping disabled, 8 velocity and 1
        // position iterations; startLevel zeroes gravity before play begins.
        mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, GRAVITY), false, 8, 1);
        // Add collision listeners
        mPhysicsWorld.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                // Contacts are ignored unless a level is in play, so collisions during rebuilds
                // cannot end a level.
                if (mPlaying) {
                    Body body = contact.getFixtureA().getBody();
                    // Box2D can report a pair in either fixture order, so both fixtures are
                    // checked; a source–ground contact ends the level as failed.
                    if (body == mLevel.getSourceBox().getBody() || body == mGroundBody) {
                        Body body2 = contact.getFixtureB().getBody();
                        if (body2 == mLevel.getSourceBox().getBody() || body2 == mGroundBody) {
                            fail(true);
                        }
                    }
                    // Same either-order check for the source and destination pair, recording that
                    // they touch for the status handler.
                    if (body == mLevel.getSourceBox().getBody() || body == mLevel.getDestinationBox().getBody()) {
                        Body body2 = contact.getFixtureB().getBody();
                        if (body2 == mLevel.getSourceBox().getBody() || body2 == mLevel.getDestinationBox().getBody())
                            mSrcDstCollide = true;
                    }
                }
            }

            @Override
            public void endContact(Contact contact) {
                if (mPlaying) {
                    Body body = contact.getFixtureA().getBody();
                    // Clears the touch flag when that pair separates, so a source that bounced off
                    // the destination does not count as landed.
                    if (body == mLevel.getSourceBox().getBody() || body == mLevel.getDestinationBox().getBody()) {
                        Body body2 = contact.getFixtureB().getBody();
                        if (body2 == mLevel.getSourceBox().getBody() || body2 == mLevel.getDestinationBox().getBody())
                            mSrcDstCollide = false;
                    }
                }
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        });
        // The world steps as a scene update handler, so it runs once per engine update together
        // with the scene.
        scene.registerUpdateHandler(mPhysicsWorld);

        // Checked every engine update to detect the end of a level.
        mEngine.registerUpdateHandler(new GameStatusUpdateHandler());
        // Create init scenario
        createInfoLayer(scene);
        // Places the sky sprite so its bottom edge meets the bottom of the camera.
        DitherSprite bgSprite = new DitherSprite(0, CAMERA_HEIGHT - mResources.getBgSky().getHeight(), mResources.getBgSky());
        scene.getBottomLayer().addEntity(bgSprite);
        mGraphicService.initializeScene(scene, mResources, false, true, NO_CLOUDS_LINE_HEIGHT);
        mExplodeBuilder = new PerfectDropEffectBuilder(scene, mResources.getExplodeParticleTexture());
        return scene;
    }

    @Override
    public void onLoadComplete() {
        // Applies the saved music preference before the first level starts.
        MusicService.getInstance().changeState(GameInfoService.getInstance().getGameInfo(this).isMusic());
        mScore = 0;
        // mCurrentLevelId was set in onCreate from the intent extra.
        startLevel(mEngine.getScene(), mCurrentLevelId);
    }

    @Override
    public boolean onSceneTouchEvent(Scene mainscene, final TouchEvent pSceneTouchEvent) {
        // Touches outside registered areas are left unhandled; all input goes through
        // onAreaTouched.
        return false;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only the press is handled, so a single tap acts once rather than again on move or
        // release.
        if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The result-screen buttons respond only while no level is in play, that is, after
            // success has shown them.
            if (!mPlaying && pTouchArea == mSuccessReplaySprite) {
                playClick();
                mGraphicService.clearLayer(this, getPauseLayer(mEngine.getScene()));
                startLevel(mEngine.getScene(), mCurrentLevelId);
            } else if (!mPlaying && pTouchArea == mSuccessNextLevelSprite) {
                playClick();
                mGraphicService.clearLayer(this, getPauseLayer(mEngine.getScene()));
                // Moves on to the next level id; playSuccessInfo shows this button only when the
                // current id is below LEVEL_COUNT.
                mCurrentLevelId++;
                startLevel(mEngine.getScene(), mCurrentLevelId);
            } else if (mPlaying && pTouchArea == mReplaySprite) {
                playClick();
                // The in-game replay button restarts at once, without the failure banner.
                fail(false);
            } else {
                if (mPlaying) {
                    // Maps the touched sprite back to its level box; null when the area is not a
                    // level box, as with the replay button.
                    final PhysicBoxEntity box = GameService.getInstance().getBoxBySprite(mLevel, (Shape) pTouchArea);
                    if (box != null && box.isDestructible()) {
                        // The explosion and click happen immediately, while removing the body is
                        // deferred to the physics runnable below.
                        mExplodeBuilder.createEffect(mEngine.getScene().getTopLayer(), pSceneTouchEvent.getX(),
                                pSceneTouchEvent.getY(), 10, 10,
                                new PerfectDropEffectBuilder.PerfectDropEffectSettings(Color.rgb(255, 0, 0), Color.rgb(255, 150,
                                        13), Color.BLACK, 40, 70, 10, 1.2f,
                                        new RectangleSideParticleEmitter.EnableSides(true, true, true, true)));
                        playClick();
                    }
                    // Removal runs as a physics-world runnable so the body is destroyed between
                    // steps, not while the world is stepping.
                    mPhysicsWorld.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // mPlaying is checked again because the level may have ended between
                            // the tap and this runnable.
                            if (mPlaying) {
                                if (box != null && box.isDestructible()) {

                                    // The first removal of a level turns gravity on, so the stack
                                    // stays frozen until the player acts.
                                    if (mFirstClick) {
                                        mPhysicsWorld.setGravity(new Vector2(0, GRAVITY));
                                        mFirstClick = false;
                                    }

                                    removeBox((Shape) pTouchArea);

                                }
                            }
                        }
                    });
                }
            }
        }
        // Returns true for every touched area, so the event is consumed.
        return true;
    }

    /**
     * Synchronized and guarded by mDeletedBox so each box is removed and counted once; when the
     * count reaches zero, the status handler starts watching for the source to stop moving.
     */
    private synchronized void removeBox(Shape pTouchArea) {
        if (!mDeletedBox.contains(pTouchArea)) {
            mDeletedBox.add(pTouchArea);
            removeSprite(mEngine.getScene(), getGameLayer(mEngine.getScene()), pTouchArea);
            mLevel.addBoxLeftCount(-1);
        }
    }

    /**
     * Builds the level label with a shadow copy offset 3 pixels and added first, so it draws
     * behind; the capacity allows five extra characters for the space and the level number.
     */
    private void createInfoLayer(Scene pScene) {
        String gameLevelText = getString(R.string.gameLevel);

        mLevelInfoText = new ChangeableText(INFO_TEXT_BORDER, INFO_TEXT_BORDER, mResources.getStrokeTextFont(), gameLevelText,
                gameLevelText.length() + 5);
        mShadowLevelInfoText = new ChangeableText(mLevelInfoText.getX() + 3, mLevelInfoText.getY() + 3, mResources.getShadowStrokeTextFont(), gameLevelText,
                gameLevelText.length() + 5);
        getInfoLayer(pScene).addEntity(mShadowLevelInfoText);
        getInfoLayer(pScene).addEntity(mLevelInfoText);

        // The in-game replay button sits in the top-right corner, inset by the text border.
        mReplaySprite = new Sprite(0, 0, mResources.getReplayTextureRegion());
        mReplaySprite.setPosition(CAMERA_WIDTH - mReplaySprite.getWidth() - INFO_TEXT_BORDER, 10);
        pScene.registerTouchArea(mReplaySprite);
        getInfoLayer(pScene).addEntity(mReplaySprite);

        DitherSprite bg = new DitherSprite(0, 0, mResources.getBgGrass());
        // Puts the grass strip at the bottom, 10 pixels of it below the visible area.
        bg.setPosition(0, CAMERA_HEIGHT - bg.getHeight() + 10);
        getInfoLayer(pScene).addEntity(bg);
    }

    /**
     * Synchronized against fail, success and removeBox; the visible setup happens now, and the
     * world rebuild is posted to run between physics steps.
     */
    private synchronized void startLevel(final Scene pScene, final int pLevelId) {

        // Ads appear at level 2 and at every multiple of 5, for example 2, 5, 10 and 15; a new
        // interstitial is then requested for the next such level.
        if (pLevelId == 2 || pLevelId % 5 == 0) {
            if (interstitial != null && interstitial.isLoaded())
                interstitial.show();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitial.loadAd(new AdRequest.Builder().build());
        }

        setLevelText(pLevelId);
        // The stars in the corner show the best score stored for this level, not the score of the
        // current run.
        setScore(GameInfoService.getInstance().getGameInfo(this).getLevelScore(pLevelId));
        // Cleared before the rebuild so shapes from the previous level do not block removals in
        // the new one.
        mDeletedBox.clear();
        mPhysicsWorld.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Gravity is zero until the first destructible box is removed.
                mPhysicsWorld.setGravity(new Vector2(0, 0));
                mSrcDstCollide = false;
                mFirstClick = true;
                // The buildable box texture is cleared before LevelFactory creates the next
                // level's boxes.
                mResources.getBoxBuildableTexture().clearTextureSources();
                mLevel = LevelFactory.getInstance().createLevel(mResources, mPhysicsWorld, pLevelId);
                // Clearing happens before building, so the old walls and bodies are destroyed
                // before new ones are created.
                clearGameLayer(pScene);
                buildGameLayer(pScene);
                // The counter that removeBox decrements starts at the number of destructible
                // boxes.
                mLevel.setBoxLeftCount(GameService.getInstance().getDestructibleBoxCount(mLevel));
                // Set last, so the listeners and status handler only see a fully built level.
                setPlaying(true);
            }
        });
    }

    /**
     * Walks the game layer from the end because each removal shifts the indices of later entities;
     * walls are removed too and are rebuilt by buildBorders.
     */
    private void clearGameLayer(final Scene pScene) {
        final ILayer gameScene = getGameLayer(pScene);
        for (int i = gameScene.getEntityCount() - 1; i >= 0; --i) {
            removeSprite(pScene, gameScene, (Shape) gameScene.getEntity(i));
        }
    }

    /**
     * Encloses the camera area with four 1-pixel static bodies; the ground body is kept in a field
     * so the contact listener can tell when the source box lands on it.
     */
    private void buildBorders(final Scene pScene) {
        mGround = new Rectangle(0, CAMERA_HEIGHT - BORDER_SIZE, CAMERA_WIDTH, BORDER_SIZE);
        Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, BORDER_SIZE);
        Rectangle left = new Rectangle(0, 0, BORDER_SIZE, CAMERA_HEIGHT);
        Rectangle right = new Rectangle(CAMERA_WIDTH - BORDER_SIZE, 0, BORDER_SIZE, CAMERA_HEIGHT);
        mGroundBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mGround, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
        final Body roofBody = PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
        final Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
        final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mGround, mGroundBody));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(roof, roofBody));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(left, leftBody));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody));

        // Alpha 0 makes the ground invisible while it still collides.
        mGround.setColor(1, 1, 1, 0);
        getGameLayer(pScene).addEntity(mGround);
        getGameLayer(pScene).addEntity(roof);
        getGameLayer(pScene).addEntity(left);
        getGameLayer(pScene).addEntity(right);
    }

    /**
     * The destination and source boxes are added without touch areas, so only the other level
     * boxes can be tapped.
     */
    private void buildGameLayer(final Scene pScene) {
        buildBorders(pScene);
        final ILayer gameLayer = getGameLayer(pScene);
        addBox(pScene, gameLayer, mLevel.getDestinationBox(), false);
        addBox(pScene, gameLayer, mLevel.getSourceBox(), false);
        for (PhysicBoxEntity boxEntity : mLevel.getBoxEntities()) {
            addBox(pScene, gameLayer, boxEntity, true);
        }
    }

    private void addBox(final Scene pScene, ILayer pLayer, PhysicBoxEntity pBoxEntity, boolean pTouchable) {
        if (pTouchable) {
            pScene.registerTouchArea(pBoxEntity.getSprite());
        }
        pLayer.addEntity(pBoxEntity.getSprite());
    }

    /**
     * Detaches a shape from input, display and physics; shapes with no physics connector are only
     * unregistered and removed from the layer.
     */
    private void removeSprite(final Scene pScene, ILayer pLayer, Shape pShape) {
        pScene.unregisterTouchArea(pShape);
        pLayer.removeEntity(pShape);
        final PhysicsConnector spritePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager()
                .findPhysicsConnectorByShape(pShape);
        if (spritePhysicsConnector != null) {
            mPhysicsWorld.unregisterPhysicsConnector(spritePhysicsConnector);
            mPhysicsWorld.destroyBody(spritePhysicsConnector.getBody());
        }
    }

    private ILayer getGameLayer(final Scene pScene) {
        return pScene.getLayer(GAME_LAYER_ID);
    }

    private ILayer getInfoLayer(final Scene pScene) {
        return pScene.getLayer(INFO_LAYER_ID);
    }

    private ILayer getPauseLayer(final Scene pScene) {
        return pScene.getLayer(PAUSE_LAYER_ID);
    }

    /**
     * With pShowInfo the failure banner plays and the level restarts when it finishes; without it
     * the level restarts at once.
     */
    private synchronized void fail(boolean pShowInfo) {
        setPlaying(false);
        if (pShowInfo) {
            playInfo(mResources.getFailed(), new OnPauseFinishedListener() {
                @Override
                public void onPauseFinished() {
                    startLevel(mEngine.getScene(), mCurrentLevelId);
                }
            });
        } else {
            startLevel(mEngine.getScene(), mCurrentLevelId);
        }
    }

    /**
     * Records the star count for the current level through the game info service before showing
     * the result screen; the screen then waits for the replay or next-level button.
     */
    private synchronized void success(boolean pShowInfo, int pStars) {
        Const.levelsComplete++;
        setPlaying(false);
        GameInfoService.getInstance().getGameInfo(this).newScore(mCurrentLevelId, pStars);
        if (pShowInfo) {

            playSuccessInfo(pStars, new OnPauseFinishedListener() {
                @Override
                public void onPauseFinished() {
                    startLevel(mEngine.getScene(), mCurrentLevelId);
                }
            });
        } else {
            startLevel(mEngine.getScene(), mCurrentLevelId);
        }
    }

    private synchronized void setPlaying(boolean pPlaying) {
        mPlaying = pPlaying;
    }

    /**
     * Fills the pause layer with the fade texture, slides the banner from the right edge to the
     * centre, waits, and slides it off the left edge: 0.4 + 0.6 + 0.4 = 1.4 seconds. It then
     * clears the layer and calls the listener.
     */
    private void playInfo(TextureRegion pTextureRegion, OnPauseFinishedListener pPauseFinishedListener) {
        final ILayer pauseLayer = getPauseLayer(mEngine.getScene());
        mGraphicService.repeatTileLayer(pauseLayer, CAMERA_WIDTH, CAMERA_HEIGHT, mResources.getFadeBgTexture());
        // 320 is half the camera height, so the banner is centred vertically using the success
        // texture's height.
        float offsetY = 320 - mResources.getSuccess().getHeight() / 2;
        DitherSprite successDitherSprite = new DitherSprite(CAMERA_WIDTH, offsetY, pTextureRegion);
        pauseLayer.addEntity(successDitherSprite);
        successDitherSprite.addShapeModifier(new SequenceShapeModifier(new IShapeModifier.IShapeModifierListener() {
            @Override
            public void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape) {
                mGraphicService.clearLayer(GameActivity.this, getPauseLayer(mEngine.getScene()));
                pPauseFinishedListener.onPauseFinished();
            }
        }, new MoveXModifier(MOVE_DURATION, CAMERA_WIDTH, CAMERA_WIDTH / 2 - successDitherSprite.getWidth() / 2),
                new DelayModifier(WAIT_DURATION), new MoveXModifier(MOVE_DURATION, CAMERA_WIDTH / 2 - successDitherSprite.getWidth() / 2, -successDitherSprite.getWidth())));
    }

    /**
     * Slides the success banner to the centre, then draws a row of five gray stars and animates
     * pStars gold stars over them, one second apart; the last star's finish slides the banner out
     * and adds the replay and next-level buttons.
     */
    private void playSuccessInfo(final int pStars, final OnPauseFinishedListener pPauseFinishedListener) {
        final ILayer pauseLayer = getPauseLayer(mEngine.getScene());
        mGraphicService.repeatTileLayer(pauseLayer, CAMERA_WIDTH, CAMERA_HEIGHT, mResources.getFadeBgTexture());
        final float offsetY = 320 - mResources.getSuccess().getHeight() / 2;
        final DitherSprite successDitherSprite = new DitherSprite(CAMERA_WIDTH, offsetY, mResources.getSuccess());
        pauseLayer.addEntity(successDitherSprite);
        successDitherSprite.addShapeModifier(new MoveXModifier(MOVE_DURATION, CAMERA_WIDTH, CAMERA_WIDTH / 2 - successDitherSprite.getWidth() / 2,
                new IShapeModifier.IShapeModifierListener() {
                    @Override
                    public void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape) {
                        // Centres the five-star row; for a 64-pixel star, (480 - 320 - 64) / 2 =
                        // 48.
                        float offGrayX = (CAMERA_WIDTH - mResources.getStar().getWidth() * 5 - BORDER_BETWEEN_STARS * 4) / 2;
                        float offGrayY = offsetY + mResources.getSuccess().getHeight() + INFO_TEXT_BORDER * 10;
                        float offX = offGrayX;
                        float offY = offGrayY;
                        float delay = 0;
                        for (int i = 0; i < 5; i++) {
                            DitherSprite successStar = new DitherSprite(offGrayX, offGrayY, mResources.getStarGray());
                            pauseLayer.addEntity(successStar);
                            offGrayX += successStar.getWidth() + BORDER_BETWEEN_STARS;
                        }
                        for (int i = 0; i < pStars; i++) {
                            final DitherSprite succesStarModif = new DitherSprite(offX, offY, mResources.getStar());
                            IShapeModifier.IShapeModifierListener starringFinish = new IShapeModifier.IShapeModifierListener() {
                                @Override
                                public void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape) {
                                    playStarFall();
                                }
                            };
                            // Only the last earned star gets the listener that slides the banner
                            // away and adds the buttons.
                            if (i == (pStars - 1)) {
                                starringFinish = new IShapeModifier.IShapeModifierListener() {
                                    @Override
                                    public void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape) {
                                        playStarFall();
                                        successDitherSprite.addShapeModifier(new MoveXModifier(MOVE_DURATION, CAMERA_WIDTH / 2 - successDitherSprite.getWidth() / 2, -successDitherSprite.getWidth(),
                                                new IShapeModifier.IShapeModifierListener() {
                                                    @Override
                                                    public void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape) {
                                                        float offsetY = 200;
                                                        mSuccessReplaySprite = new DitherSprite(0, 0, mResources.getSuccessReplay());
                                                        mSuccessReplaySprite.setPosition((CAMERA_WIDTH - mSuccessReplaySprite.getWidth()) / 2, offsetY);
                                                        mEngine.getScene().registerTouchArea(mSuccessReplaySprite);
                                                        pauseLayer.addEntity(mSuccessReplaySprite);
                                                        // No next-level button appears on the final level.
                                                        if (mCurrentLevelId < LevelFactory.LEVEL_COUNT) {
                                                            offsetY += mSuccessReplaySprite.getHeight() + INFO_TEXT_BORDER * 8;
                                                            mSuccessNextLevelSprite = new DitherSprite(0, 0, mResources.getSuccessNextLevel());
                                                            mSuccessNextLevelSprite.setPosition((CAMERA_WIDTH - mSuccessNextLevelSprite.getWidth()) / 2, offsetY);
                                                            mEngine.getScene().registerTouchArea(mSuccessNextLevelSprite);
                                                            pauseLayer.addEntity(mSuccessNextLevelSprite);
                                                        }
                                                    }
                                                }));
                                    }
                                };
                            }
                            // Standard alpha blending so the fade-in is visible.
                            succesStarModif.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                            // Star i waits i seconds, then shrinks from 10x to 1x over 1 second
                            // while fading in over the first 0.5 seconds.
                            succesStarModif.addShapeModifier(new SequenceShapeModifier(starringFinish,
                                    new DelayModifier(delay), new ParallelShapeModifier(new ScaleModifier(1f, 10f, 1f),
                                            new AlphaModifier(0.5f, 0, 1f))));
                            // Hidden during its delay, so stars appear one by one.
                            succesStarModif.setAlpha(0);
                            pauseLayer.addEntity(succesStarModif);
                            delay += 1;
                            offX += succesStarModif.getWidth() + BORDER_BETWEEN_STARS;
                        }
                    }
                }));

    }

    private void setLevelText(final int pLevelId) {
        mLevelInfoText.setText(getString(R.string.gameLevel) + " " + pLevelId);
        mShadowLevelInfoText.setText(getString(R.string.gameLevel) + " " + pLevelId);
    }

    /**
     * Runs on the update thread because it changes layer entities; the previous stars are removed
     * first so the count is not added on top.
     */
    private void setScore(final int pScore) {
        final ILayer infoLayer = getInfoLayer(mEngine.getScene());
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (Sprite infoStar : mInfoStars) {
                    infoLayer.removeEntity(infoStar);
                }
                mInfoStars.clear();
                float offsetX = -5;
                float offsetY = mLevelInfoText.getHeight() + INFO_TEXT_BORDER - 10;
                float border = 42;
                // Stars at 0.6 scale spaced 42 pixels apart starting at x = -5; three stars sit at
                // x -5, 37 and 79.
                for (int starInd = 0; starInd < pScore; starInd++) {
                    DitherSprite sprite = new DitherSprite(offsetX + starInd * border, offsetY, mResources.getStar());
                    sprite.setScale(0.6f);
                    infoLayer.addEntity(sprite);
                    mInfoStars.add(sprite);
                }
            }
        });
    }

    /**
     * The level ends only when no destructible box is left and the source is nearly still: landed
     * on the destination gives success, otherwise failure.
     */
    private class GameStatusUpdateHandler implements IUpdateHandler {

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (mLevel != null && mGround != null) {
                if (mPlaying) {
                    if (mLevel.getBoxLeftCount() == 0 && mLevel.getSourceBox().getBody().getLinearVelocity().len() < VELOCITY_EPS) {
                        if (mSrcDstCollide) {
                            // The star count comes from ScoringService comparing the source and
                            // destination sprites.
                            int stars = ScoringService.getInstance().calcScore(mLevel.getSourceBox().getSprite(), mLevel.getDestinationBox().getSprite());
                            success(true, stars);
                        } else {
                            fail(true);
                        }
                    }
                }
            }
        }

        @Override
        public void reset() {
        }

    }

    @Override
    protected void onDestroy() {
        // The score is uploaded when the stored game info reports isSave as false.
        if (!GameInfoService.getInstance().getGameInfo(this).isSave())
            GameInfoService.getInstance().getGameInfo(this).uploadScore();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicService.getInstance().changeState(GameInfoService.getInstance().getGameInfo(this).isMusic());
    }

    @Override
    protected void onPause() {
        // Music stops while the activity is paused; onResume turns it back on according to the
        // saved setting.
        MusicService.getInstance().changeState(false);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // The level id must be read before onLoadComplete calls startLevel with it.
        mCurrentLevelId = getIntent().getExtras().getInt(EXT_LEVEL_ID, 1);
    }

    /**
     * Called when a result banner finishes its animation and the pause layer has been cleared.
     */
    public interface OnPauseFinishedListener {

        void onPauseFinished();

    }

}
