/*
 * Starts whichever activity the manifest gives as launcher and checks that it is the main menu:
 * five menu items stacked top to bottom and centered on the 480-pixel-wide camera, seven cloud
 * sprites on the bottom layer, and music that plays unless the stored setting turns it off.
 */
package ru.minoza.games.clumpsofclumps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.minoza.games.clumpsofclumps.ClumpsOfClumpsApplication;
import ru.minoza.games.clumpsofclumps.rating.GameInfo;
import ru.minoza.games.clumpsofclumps.service.MusicService;

/**
 * Starts the game as the launcher does and shows what its first screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() {
		Player.forgetGameInfo();
	}

	/**
	 * Asks the package manager for this package's launcher activities, takes the first, loads its
	 * class by name and starts it; the cast fails if the launcher is not the main menu.
	 */
	private MainMenuActivity startLauncher() throws ClassNotFoundException {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Class<? extends Activity> launcherClass = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
		return (MainMenuActivity) Player.start(launcherClass, null);
	}

	@Test
	public void theMainMenuComesUpWithItsItemsCloudsAndMusic() throws ClassNotFoundException {
		MainMenuActivity menu = startLauncher();
		// One second of Looper time lets the scene and the music start.
		Player.pass(1);

		assertTrue(menu.getApplication() instanceof ClumpsOfClumpsApplication);
		Scene scene = menu.getEngine().getScene();
		ILayer items = scene.getTopLayer();
		assertEquals(5, items.getEntityCount());
		String[] assets = {"play", "tutorial", "edit_profile", "leaderboard", "settings"};
		float y = 0;
		for (int i = 0; i < assets.length; i++) {
			Sprite item = (Sprite) items.getEntity(i);
			assertEquals("gfx/menu/" + assets[i] + ".png", Player.asset(item));
			// Centered within half a pixel: an item 200 pixels wide must sit at x 140.
			assertEquals((480 - item.getWidth()) / 2, item.getX(), 0.5f);
			// Each item must start below the bottom edge of the one before.
			assertTrue(item.getY() > y);
			y = item.getY() + item.getHeight();
		}
		ILayer bottom = scene.getBottomLayer();
		// Seven clouds are drawn from six cloud images, so some images are reused.
		assertEquals(7, bottom.getEntityCount());
		for (int i = 0; i < bottom.getEntityCount(); i++) {
			assertTrue(Player.asset(bottom.getEntity(i)).matches("gfx/cloud[1-6]\\.png"));
		}
		assertTrue(MusicService.getInstance().getMusic().isPlaying());
	}

	@Test
	public void theMusicStaysOffWhenTheSettingSaysSo() throws ClassNotFoundException {
		// The setting is written to the file before launch; setUp cleared the cached info, so the
		// menu reads it from there.
		GameInfo info = new GameInfo(RuntimeEnvironment.getApplication());
		info.setMusic(false);
		info.save();

		startLauncher();

		assertFalse(MusicService.getInstance().getMusic().isPlaying());
	}
}
