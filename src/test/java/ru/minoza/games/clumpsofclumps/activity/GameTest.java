/*
 * Robolectric tests that open the game screen on a chosen level and play it by tapping boxes and
 * moving the main Looper's clock. They read private state by reflection: the level entity, and the
 * Box2D world inside the physics world, whose body count and gravity show what a tap changed.
 * Scene layers are read by index: game boxes, info bar and the top overlay with banners, particles
 * and buttons. Each test resets the cached game info first, so scores written before opening are
 * the ones the screen shows and stores.
 */
package ru.minoza.games.clumpsofclumps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.physics.box2d.World;

import java.lang.reflect.Field;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.rating.GameInfo;
import ru.minoza.games.clumpsofclumps.service.ScoringService;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Scene layer indexes the game screen uses: boxes on 1, level title, stars and replay on 2,
	 * banners, particles and end buttons on 3.
	 */
	private static final int GAME_LAYER = 1;
	private static final int INFO_LAYER = 2;
	private static final int TOP_LAYER = 3;

	private ActivityController<GameActivity> mController;
	private GameActivity mGame;

	@Before
	public void setUp() {
		// Clears the game info cached by an earlier test, so scores written in this test are read
		// back from its own files.
		Player.forgetGameInfo();
	}

	/**
	 * Builds and resumes the game activity for the level, then runs the Looper for 0.1 s so the
	 * engine's first updates have placed the level before any assertion.
	 */
	private void open(int pLevelId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra(GameActivity.EXT_LEVEL_ID, pLevelId);
		mController = Robolectric.buildActivity(GameActivity.class, intent).setup();
		mGame = mController.get();
		Player.pass(0.1f);
	}

	/**
	 * Reads a private field by reflection; pClass must be the class that declares the field, not a
	 * subclass, because getDeclaredField looks only there.
	 */
	private static Object field(Class<?> pClass, Object pObject, String pName) throws ReflectiveOperationException {
		Field field = pClass.getDeclaredField(pName);
		field.setAccessible(true);
		return field.get(pObject);
	}

	private LevelEntity level() throws ReflectiveOperationException {
		return (LevelEntity) field(GameActivity.class, mGame, "mLevel");
	}

	private World world() throws ReflectiveOperationException {
		// Two reflective hops: the activity's physics wrapper, then its private Box2D world, which
		// gives body counts and gravity.
		return (World) field(PhysicsWorld.class, field(GameActivity.class, mGame, "mPhysicsWorld"), "mWorld");
	}

	private ILayer layer(int pLayer) {
		return mGame.getEngine().getScene().getLayer(pLayer);
	}

	/**
	 * Counts entities whose texture source prints as pAsset; entities that are not sprites, or
	 * have no texture region, never match.
	 */
	private int count(int pLayer, String pAsset) {
		int count = 0;
		for (int i = 0; i < layer(pLayer).getEntityCount(); i++) {
			if (pAsset.equals(Player.asset(layer(pLayer).getEntity(i)))) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Taps the boxes away one by one, last first, waiting for the rest to settle after each.
	 */
	private void removeBoxes(int... pIndexes) throws ReflectiveOperationException {
		for (int index : pIndexes) {
			Player.tap(mGame, level().getBoxEntities().get(index).getSprite());
			// 1.5 s lets falling boxes come to rest before the next tap or check.
			Player.pass(1.5f);
		}
	}

	@Test
	public void onlyDestructibleBoxesAreTappedAwayAndTheFirstTurnsGravityOn() throws ReflectiveOperationException {
		// Stores 2 stars for level 31 before opening, so the info bar must show exactly two star
		// sprites.
		new GameInfo(RuntimeEnvironment.getApplication()).newScore(31, 2);
		open(31);
		assertNotNull(Player.text(layer(INFO_LAYER), "Level 31"));
		assertEquals(2, count(INFO_LAYER, "gfx/game/star.png"));

		LevelEntity level = level();
		int entities = layer(GAME_LAYER).getEntityCount();
		int bodies = world().getBodyCount();
		PhysicBoxEntity indestructible = null;
		PhysicBoxEntity destructible = null;
		// Keeps the last indestructible static box and the first box of any other type.
		for (PhysicBoxEntity box : level.getBoxEntities()) {
			if (box.getType() == BoxType.IND_STATIC) {
				indestructible = box;
			} else if (destructible == null) {
				destructible = box;
			}
		}
		// Taps on the source, the destination and an indestructible box must change nothing: same
		// entity and body counts, gravity still zero, no particles.
		Player.tap(mGame, level.getSourceBox().getSprite());
		Player.tap(mGame, level.getDestinationBox().getSprite());
		Player.tap(mGame, indestructible.getSprite());
		Player.pass(0.5f);
		assertEquals(entities, layer(GAME_LAYER).getEntityCount());
		assertEquals(bodies, world().getBodyCount());
		assertEquals(0, world().getGravity().y, 0);
		assertEquals(0, count(TOP_LAYER, "gfx/particle_point.png"));

		// The first destructible tap removes one sprite and one body, turns gravity on and spawns
		// particles, all without rebuilding the level entity.
		Player.tap(mGame, destructible.getSprite());
		assertEquals(entities - 1, layer(GAME_LAYER).getEntityCount());
		assertEquals(bodies - 1, world().getBodyCount());
		assertTrue(world().getGravity().y > 0);
		assertTrue(count(TOP_LAYER, "gfx/particle_point.png") > 0);
		assertSame(level, level());
	}

	@Test
	public void clearingLevel1SucceedsWithStarsThenReplayOrNextLevel() throws ReflectiveOperationException {
		open(1);
		assertNotNull(Player.text(layer(INFO_LAYER), mGame.getString(ru.minoza.games.clumpsofclumps.R.string.gameLevel) + " 1"));
		assertEquals(0, count(INFO_LAYER, "gfx/game/star.png"));

		// Level 1 has three boxes; removing indexes 2, 1, 0 keeps each later index valid after the
		// list shrinks.
		removeBoxes(2, 1, 0);

		assertEquals(1, count(TOP_LAYER, "gfx/success.png"));
		Sprite source = level().getSourceBox().getSprite();
		// The expected stars are recomputed from where the source and destination sprites ended,
		// and must match the score stored for level 1.
		int stars = ScoringService.getInstance().calcScore(source, level().getDestinationBox().getSprite());
		assertTrue(stars >= 1);
		assertEquals(stars, new GameInfo(mGame).getLevelScore(1));
		// Waits one second per star plus 1.5 s, for 3 stars 4.5 s, then expects five gray star
		// slots with exactly that many gold stars.
		Player.pass(stars + 1.5f);
		assertEquals(5, count(TOP_LAYER, "gfx/game/star_gray.png"));
		assertEquals(stars, count(TOP_LAYER, "gfx/game/star.png"));

		// The top-layer replay clears the overlay and restarts level 1, now showing the stars just
		// earned and three boxes again.
		Player.tap(mGame, Player.sprite(layer(TOP_LAYER), "gfx/game/replay.png"));
		assertEquals(0, layer(TOP_LAYER).getEntityCount());
		assertNotNull(Player.text(layer(INFO_LAYER), "Level 1"));
		assertEquals(stars, count(INFO_LAYER, "gfx/game/star.png"));
		assertEquals(3, level().getBoxLeftCount());

		removeBoxes(2, 1, 0);
		Player.pass(stars + 1.5f);
		// Next level opens level 2, which has ten boxes and no stars yet.
		Player.tap(mGame, Player.sprite(layer(TOP_LAYER), "gfx/game/next_level.png"));
		assertNotNull(Player.text(layer(INFO_LAYER), "Level 2"));
		assertEquals(10, level().getBoxLeftCount());
		assertEquals(0, count(INFO_LAYER, "gfx/game/star.png"));
	}

	@Test
	public void theSourceOnTheGroundFailsAndTheLevelStartsAgain() throws ReflectiveOperationException {
		// In level 81 removing boxes 0, 1 and 2 lets the source reach the ground, which counts as
		// a failure and stores no score.
		open(81);
		int entities = layer(GAME_LAYER).getEntityCount();

		removeBoxes(0, 1, 2);

		assertEquals(1, count(TOP_LAYER, "gfx/failed.png"));
		assertEquals(0, new GameInfo(mGame).getLevelScore(81));
		// After a further 1.5 s the failed banner is gone and the level is rebuilt with its
		// original entities and ten boxes.
		Player.pass(1.5f);
		assertEquals(0, count(TOP_LAYER, "gfx/failed.png"));
		assertEquals(entities, layer(GAME_LAYER).getEntityCount());
		assertEquals(10, level().getBoxLeftCount());
		assertNotNull(Player.text(layer(INFO_LAYER), "Level 81"));
	}

	@Test
	public void theReplayButtonRestartsTheLevelAtOnce() throws ReflectiveOperationException {
		open(1);
		int entities = layer(GAME_LAYER).getEntityCount();
		LevelEntity first = level();
		removeBoxes(2);
		assertEquals(entities - 1, layer(GAME_LAYER).getEntityCount());

		// The info bar's replay button, unlike the end-screen one, works mid-level: a new level
		// entity, all boxes back, gravity off again.
		Player.tap(mGame, Player.sprite(layer(INFO_LAYER), "gfx/replay.png"));

		assertFalse(first == level());
		assertEquals(entities, layer(GAME_LAYER).getEntityCount());
		assertEquals(3, level().getBoxLeftCount());
		assertEquals(0, world().getGravity().y, 0);
		assertNull(Player.sprite(layer(TOP_LAYER), "gfx/failed.png"));
	}

	@Test
	public void closingTheScreenUploadsAScoreNotYetUploaded() {
		// A score stored this way is not yet marked as saved, so the screen has something to
		// upload.
		new GameInfo(RuntimeEnvironment.getApplication()).newScore(1, 4);
		open(1);
		assertFalse(new GameInfo(mGame).isSave());

		// Pausing, stopping and destroying the screen sends the score; the 0.1 s pass delivers the
		// leaderboard answer that sets the saved flag.
		mController.pause().stop().destroy();
		Player.pass(0.1f);

		assertTrue(new GameInfo(mGame).isSave());
	}
}
