/*
 * Robolectric test of the settings menu, whose top layer holds a label and a state icon for music,
 * then the same for sound, then a back item. Toggling a row must store the setting, show a toast
 * and redraw the menu with the new icon while keeping its five entities; the back item must finish
 * the screen.
 */
package ru.minoza.games.clumpsofclumps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.shape.IShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.minoza.games.clumpsofclumps.R;
import ru.minoza.games.clumpsofclumps.rating.GameInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private SettingsActivity mSettings;

	@Before
	public void setUp() {
		Player.forgetGameInfo();
		mSettings = Player.start(SettingsActivity.class, null);
	}

	private ILayer items() {
		return mSettings.getEngine().getScene().getTopLayer();
	}

	/**
	 * Taps the row's label; the menu is drawn again on the next tick.
	 */
	private void tapRow(int pRow) {
		Player.tap(mSettings, (IShape) items().getEntity(pRow * 2));
	}

	/**
	 * The state icon sits just after its row's label, at index 2 * row + 1.
	 */
	private String stateAsset(int pRow) {
		return Player.asset(items().getEntity(pRow * 2 + 1));
	}

	@Test
	public void musicAndSoundToggleAreSavedToldAndRedrawn() {
		assertEquals("gfx/settings/on.png", stateAsset(0));

		tapRow(0);
		assertFalse(new GameInfo(mSettings).isMusic());
		assertEquals(mSettings.getString(R.string.settings_music_off), ShadowToast.getTextOfLatestToast());
		assertEquals("gfx/settings/off.png", stateAsset(0));
		// The redraw replaces the row's entities instead of adding to them, so the count stays at
		// five.
		assertEquals(5, items().getEntityCount());

		tapRow(0);
		assertTrue(new GameInfo(mSettings).isMusic());
		assertEquals(mSettings.getString(R.string.settings_music_on), ShadowToast.getTextOfLatestToast());
		assertEquals("gfx/settings/on.png", stateAsset(0));

		tapRow(1);
		assertFalse(new GameInfo(mSettings).isSound());
		// Switching sound leaves the music setting as it was.
		assertTrue(new GameInfo(mSettings).isMusic());
		assertEquals(mSettings.getString(R.string.settings_sounds_off), ShadowToast.getTextOfLatestToast());
		assertEquals("gfx/settings/off.png", stateAsset(1));

		// Index 3 is the sound row's state icon: tapping the icon toggles the setting just as
		// tapping the label does.
		Player.tap(mSettings, (IShape) items().getEntity(3));
		assertTrue(new GameInfo(mSettings).isSound());
		assertEquals(mSettings.getString(R.string.settings_sounds_on), ShadowToast.getTextOfLatestToast());
		assertEquals("gfx/settings/on.png", stateAsset(1));

		// Index 4, the last entity, closes the settings screen.
		Player.tap(mSettings, (IShape) items().getEntity(4));
		assertTrue(mSettings.isFinishing());
	}
}
