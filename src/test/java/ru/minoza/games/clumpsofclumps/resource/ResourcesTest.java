/*
 * Checks that every texture region Resources loads for the game, level select, main menu, settings
 * and tutorial has the pixel size stored in its PNG asset. Each test calls one or more load
 * methods and then compares region sizes with the width and height read from the file's header
 * under src/main/assets/gfx. The helper groups for background, stars, menu items and settings
 * items are shared between tests. The last test loads three screens in order and checks the
 * earlier screens' regions again after each later load.
 */
package ru.minoza.games.clumpsofclumps.resource;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies the Android classes and the application context that Resources
 * is built with.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	/**
	 * JUnit 4 makes a new test instance for each test method, so each test starts from a fresh
	 * Resources on a 480x640 portrait camera.
	 */
	private final Resources mResources = new Resources(new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
			new RatioResolutionPolicy(480, 640), new Camera(0, 0, 480, 640))), RuntimeEnvironment.getApplication());

	/**
	 * The region has the width and height written in the PNG's header.
	 */
	static void assertAssetSize(String pAsset, TextureRegion pRegion) throws IOException {
		// The path is relative to the working directory, so the tests must run from the project
		// root.
		try (DataInputStream in = new DataInputStream(new FileInputStream("src/main/assets/gfx/" + pAsset))) {
			// A PNG starts with an 8-byte signature, then the IHDR chunk's 4-byte length and
			// 4-byte type, which makes 16 bytes. Width and height follow as big-endian 4-byte
			// ints, which is what readInt reads: for a 480x640 image it reads 480, then 640.
			in.skipBytes(16);
			// The value from the file is passed as the expected value and the region's size as the
			// actual one.
			assertEquals(pAsset + " width", in.readInt(), pRegion.getWidth());
			assertEquals(pAsset + " height", in.readInt(), pRegion.getHeight());
		}
	}

	private void assertBackground() throws IOException {
		assertAssetSize("game/bg.png", mResources.getBgSky());
		assertAssetSize("bg_grass2.png", mResources.getBgGrass());
		assertAssetSize("fade_bg.png", mResources.getFadeBgTexture());
		// Cloud files are numbered from 1 while indices start at 0, so index 0 is cloud1.png. With
		// no clouds the maximum stays 0.
		int maxCloudWidth = 0;
		for (int i = 0; i < mResources.getCloudsCount(); i++) {
			assertAssetSize("cloud" + (i + 1) + ".png", mResources.getCloudTexture(i));
			maxCloudWidth = Math.max(maxCloudWidth, mResources.getCloudTexture(i).getWidth());
		}
		// With cloud widths of 120 and 200, for example, getMaxCloudWidth must give 200.
		assertEquals(maxCloudWidth, mResources.getMaxCloudWidth());
	}

	private void assertStars() throws IOException {
		assertAssetSize("game/star.png", mResources.getStar());
		assertAssetSize("game/star_gray.png", mResources.getStarGray());
		assertAssetSize("game/star_border.png", mResources.getStarBorder());
	}

	private void assertMenuItems() throws IOException {
		assertAssetSize("menu/bg.png", mResources.getMainMenuBg());
		assertAssetSize("menu/play.png", mResources.getPlayMenuTexture());
		assertAssetSize("menu/tutorial.png", mResources.getTutorialMenuTexture());
		assertAssetSize("menu/edit_profile.png", mResources.getEditProfileMenuTexture());
		assertAssetSize("menu/leaderboard.png", mResources.getTopScoresMenuTexture());
		assertAssetSize("menu/settings.png", mResources.getSettingsMenuTexture());
	}

	/**
	 * menu/bg.png is checked here as well, so the settings screen needs the main menu background
	 * to be loaded.
	 */
	private void assertSettingsItems() throws IOException {
		assertAssetSize("menu/bg.png", mResources.getMainMenuBg());
		assertAssetSize("settings/music.png", mResources.getMusicMenuTexture());
		assertAssetSize("settings/sound.png", mResources.getSoundMenuTexture());
		assertAssetSize("settings/on.png", mResources.getOnMenuTexture());
		assertAssetSize("settings/off.png", mResources.getOffMenuTexture());
		assertAssetSize("settings/back.png", mResources.getBackMenuTexture());
	}

	@Test
	public void gameResources() throws IOException {
		mResources.loadGameResources();
		assertBackground();
		assertStars();
		assertAssetSize("replay.png", mResources.getReplayTextureRegion());
		assertAssetSize("success.png", mResources.getSuccess());
		assertAssetSize("failed.png", mResources.getFailed());
		assertAssetSize("particle_point.png", mResources.getExplodeParticleTexture());
		assertAssetSize("game/replay.png", mResources.getSuccessReplay());
		assertAssetSize("game/next_level.png", mResources.getSuccessNextLevel());
		// The buildable box texture has no asset compared here; only its loaded flag is checked.
		assertEquals(true, mResources.getBoxBuildableTexture().isLoaded());
	}

	@Test
	public void selectLevelResources() throws IOException {
		mResources.loadSelectLevelResource();
		assertBackground();
		assertStars();
		// Level ids run from 1 to 81 inclusive and are passed as ids, not indices, matching the
		// file numbers.
		for (int levelId = 1; levelId <= 81; levelId++) {
			assertAssetSize("level_preview/level" + levelId + ".png", mResources.getLevelPreviewTexture(levelId));
		}
		assertAssetSize("level_preview/bg.png", mResources.getSelectLevelBg());
		assertAssetSize("level_preview/next.png", mResources.getSelectLevelNextTexture());
		assertAssetSize("level_preview/back.png", mResources.getSelectLevelPrevTexture());
		assertAssetSize("level_preview/lock.png", mResources.getSelectLevelLockTexture());
	}

	/**
	 * The order matters. Menu and settings regions are checked again after the tutorial load, so a
	 * later load that replaced or dropped an earlier screen's regions would fail here.
	 */
	@Test
	public void menuSettingsAndTutorialResources() throws IOException {
		mResources.loadMainMenuResource();
		assertBackground();
		assertMenuItems();

		mResources.loadSettingsMenuResources();
		assertSettingsItems();

		mResources.loadTutorialResources();
		assertAssetSize("tutorial.png", mResources.getTutorial());
		assertMenuItems();
		assertSettingsItems();
	}
}
