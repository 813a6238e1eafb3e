/*
 * Robolectric tests of the tutorial screen: opened for viewing it shows the tutorial picture with
 * a back button that only finishes, and opened in play mode the same place holds a play button
 * that starts level 1 and finishes the tutorial.
 */
package ru.minoza.games.clumpsofclumps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.shape.IShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	@Before
	public void setUp() {
		Player.forgetGameInfo();
	}

	/**
	 * Starts the tutorial with the play extra set as given, since its second entity and its action
	 * depend on it.
	 */
	private TutorialActivity open(boolean pPlay) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class).putExtra(TutorialActivity.EXT_PLAY, pPlay);
		return Player.start(TutorialActivity.class, intent);
	}

	@Test
	public void showsThePageAndBackFinishes() {
		TutorialActivity tutorial = open(false);
		ILayer layer = tutorial.getEngine().getScene().getTopLayer();
		assertEquals("gfx/tutorial.png", Player.asset(layer.getEntity(0)));
		assertEquals("gfx/settings/back.png", Player.asset(layer.getEntity(1)));

		Player.tap(tutorial, (IShape) layer.getEntity(1));

		assertTrue(tutorial.isFinishing());
		// Back only closes the screen and starts no other one.
		assertNull(shadowOf(tutorial).getNextStartedActivity());
	}

	@Test
	public void inPlayModePlayStartsTheFirstLevel() {
		TutorialActivity tutorial = open(true);
		ILayer layer = tutorial.getEngine().getScene().getTopLayer();
		assertEquals("gfx/menu/play.png", Player.asset(layer.getEntity(1)));

		Player.tap(tutorial, (IShape) layer.getEntity(1));

		Intent game = shadowOf(tutorial).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// The play button passes level 1 to the game screen.
		assertEquals(1, game.getIntExtra(GameActivity.EXT_LEVEL_ID, 0));
		assertTrue(tutorial.isFinishing());
	}
}
