/*
 * Robolectric tests of the level picker, which shows nine level previews per page in a 3x3 grid.
 * Each test first stores 3-star scores for the first n levels, so the picker opens on the page
 * holding level n+1. Taps hit a preview's grid place; pages change by arrow sprites or by
 * horizontal swipes built from raw down and up touches.
 */
package ru.minoza.games.clumpsofclumps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.anddev.andengine.entity.layer.ILayer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.minoza.games.clumpsofclumps.rating.GameInfo;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelTest {
	/**
	 * Top left corners of the previews in the 3x3 grid, by place on the page.
	 */
	private static final float[] COLUMN_X = {45, 190, 335};
	private static final float[] ROW_Y = {30, 210, 390};

	private SelectLevelActivity mSelect;

	@Before
	public void setUp() {
		Player.forgetGameInfo();
	}

	/**
	 * Scores levels 1 to pLevelsScored with 3 stars before the activity starts, so the picker
	 * reads them on creation.
	 */
	private void open(int pLevelsScored) {
		GameInfo info = new GameInfo(RuntimeEnvironment.getApplication());
		for (int levelId = 1; levelId <= pLevelsScored; levelId++) {
			info.newScore(levelId, 3);
		}
		mSelect = Player.start(SelectLevelActivity.class, null);
	}

	private ILayer page() {
		return mSelect.getEngine().getScene().getTopLayer();
	}

	private void tapPlace(int pPlace) {
		// Places 0 to 8 read row by row; 50 is added to hit inside the preview. Place 5 gives
		// column 2, row 1: a tap at (385, 260).
		Player.tap(mSelect, COLUMN_X[pPlace % 3] + 50, ROW_Y[pPlace / 3] + 50);
	}

	@Test
	public void opensOnTheNextLevelsPageAndOpensUnlockedLevels() {
		open(10);
		// With ten levels scored the page runs 10 to 18, level 11 is the next playable one at
		// place 1, and level 12 at place 2 is shown as a lock.
		assertNotNull(Player.text(page(), "10 - 18"));
		assertNotNull(Player.sprite(page(), "gfx/level_preview/level11.png"));
		assertEquals(COLUMN_X[2], Player.sprite(page(), "gfx/level_preview/lock.png").getX(), 0);
		assertNull(Player.sprite(page(), "gfx/level_preview/level12.png"));

		// A tap on the locked place starts nothing.
		tapPlace(2);
		assertNull(shadowOf(mSelect).getNextStartedActivity());

		tapPlace(1);
		Intent game = shadowOf(mSelect).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(11, game.getIntExtra(GameActivity.EXT_LEVEL_ID, 0));
	}

	@Test
	public void arrowsAndSwipesChangeThePage() {
		open(10);
		Player.tap(mSelect, Player.sprite(page(), "gfx/level_preview/next.png"));
		assertNotNull(Player.text(page(), "19 - 27"));

		Player.tap(mSelect, Player.sprite(page(), "gfx/level_preview/back.png"));
		assertNotNull(Player.text(page(), "10 - 18"));

		// A leftward drag of 100 pixels turns to the next page, a rightward drag back; raw touches
		// pass no time, so the Looper is moved on by hand.
		Player.touch(mSelect, MotionEvent.ACTION_DOWN, 300, 170);
		Player.touch(mSelect, MotionEvent.ACTION_UP, 200, 170);
		Player.pass(0.1f);
		assertNotNull(Player.text(page(), "19 - 27"));

		Player.touch(mSelect, MotionEvent.ACTION_DOWN, 100, 170);
		Player.touch(mSelect, MotionEvent.ACTION_UP, 300, 170);
		Player.pass(0.1f);
		assertNotNull(Player.text(page(), "10 - 18"));
	}

	@Test
	public void withNothingPlayedTheFirstLevelOpensTheTutorialToPlay() {
		open(0);
		assertNotNull(Player.text(page(), "1 - 9"));
		// The first page has no back arrow.
		assertNull(Player.sprite(page(), "gfx/level_preview/back.png"));

		// With nothing played, the first level opens the tutorial in play mode instead of the
		// game.
		tapPlace(0);

		Intent tutorial = shadowOf(mSelect).getNextStartedActivity();
		assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
		assertTrue(tutorial.getBooleanExtra(TutorialActivity.EXT_PLAY, false));
	}
}
