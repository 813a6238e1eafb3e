/*
 * Robolectric test of the main menu: each of its five top-layer items, tapped in order, must start
 * one screen with the right extras, and back must finish the menu.
 */
package ru.minoza.games.clumpsofclumps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ProfileScreenActivity;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.shape.IShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private MainMenuActivity mMenu;

	@Before
	public void setUp() {
		Player.forgetGameInfo();
		mMenu = Player.start(MainMenuActivity.class, null);
	}

	/**
	 * Taps the item at pIndex on the top layer and returns the intent it started;
	 * getNextStartedActivity also removes that intent, so each call sees only its own tap's
	 * result.
	 */
	private Intent tapItem(int pIndex) {
		ILayer items = mMenu.getEngine().getScene().getTopLayer();
		Player.tap(mMenu, (IShape) items.getEntity(pIndex));
		return shadowOf(mMenu).getNextStartedActivity();
	}

	@Test
	public void eachItemOpensItsScreenAndBackFinishes() {
		assertEquals(SelectLevelActivity.class.getName(), tapItem(0).getComponent().getClassName());

		Intent tutorial = tapItem(1);
		assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
		// The default of true makes this check prove the tutorial was asked for view-only mode,
		// not play.
		assertFalse(tutorial.getBooleanExtra(TutorialActivity.EXT_PLAY, true));

		assertEquals(ProfileScreenActivity.class.getName(), tapItem(2).getComponent().getClassName());

		Intent leaderboard = tapItem(3);
		assertEquals(LeaderboardsScreenActivity.class.getName(), leaderboard.getComponent().getClassName());
		// A default of -1 makes both checks prove the leaderboard extras were set to 0, not merely
		// absent.
		assertEquals(0, leaderboard.getIntExtra("mode", -1));
		assertEquals(0, leaderboard.getIntExtra("leaderboard", -1));

		assertEquals(SettingsActivity.class.getName(), tapItem(4).getComponent().getClassName());

		assertFalse(mMenu.isFinishing());
		mMenu.onBackPressed();
		assertTrue(mMenu.isFinishing());
	}
}
