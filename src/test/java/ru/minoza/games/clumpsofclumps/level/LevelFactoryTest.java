/*
 * Builds every level through the level factory with real game resources and a fresh physics world,
 * and checks each against its own source file: the box types found there, in order, must be the
 * level's boxes, and one box bitmap must be made per box plus the source and destination. It also
 * checks that ids outside the level range give null, and that two sample levels keep their boxes
 * apart and inside the 480x640 field.
 */
package ru.minoza.games.clumpsofclumps.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.badlogic.gdx.math.Vector2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

@RunWith(RobolectricTestRunner.class)
public class LevelFactoryTest {
	/**
	 * Captures the constant name of every BoxType mention in a line of level source.
	 */
	private static final Pattern BOX_TYPE = Pattern.compile("BoxType\\.([A-Z_]+)");

	/**
	 * Counts calls to the overridden bitmap method; reset before each level is built.
	 */
	private int mBoxBitmapsMade;

	/**
	 * Resources on a real engine with a 480x640 portrait camera; the box bitmap is a blank 512x512
	 * one, so only the number of calls matters.
	 */
	private final Resources mResources = new Resources(new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
			new RatioResolutionPolicy(480, 640), new Camera(0, 0, 480, 640))), RuntimeEnvironment.getApplication()) {
		@Override
		public Bitmap getBoxTextureBitmap() {
			mBoxBitmapsMade++;
			return Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
		}
	};

	/**
	 * The box types a level's source file creates, source and destination left out.
	 */
	private static List<BoxType> boxTypesInFile(int pLevelId) throws IOException {
		List<BoxType> types = new ArrayList<BoxType>();
		// The path is relative to the working directory, so the test must run from the module
		// root.
		for (String line : Files.readAllLines(Paths.get("src/main/java/ru/minoza/games/clumpsofclumps/level/list/Level" + pLevelId + ".java"))) {
			String code = line.trim();
			// Comment and import lines are skipped so that mentions there do not count as boxes.
			if (code.startsWith("//") || code.startsWith("*") || code.startsWith("import")) {
				continue;
			}
			Matcher matcher = BOX_TYPE.matcher(code);
			while (matcher.find()) {
				BoxType type = BoxType.valueOf(matcher.group(1));
				// Source and destination are left out because the level lists them apart from its
				// other boxes.
				if (type != BoxType.SOURCE && type != BoxType.DESTINATION) {
					types.add(type);
				}
			}
		}
		return types;
	}

	/**
	 * Builds the level in a new world, on a box texture emptied of the last level's boxes.
	 */
	private LevelEntity createLevel(int pLevelId) {
		// New world per level: 30 steps per second, gravity of 20 downward, sleep off, 8 velocity
		// and 1 position iterations.
		FixedStepPhysicsWorld world = new FixedStepPhysicsWorld(30, new Vector2(0, 20), false, 8, 1);
		// Emptied so the new level's box bitmaps do not pile onto those of the level before.
		mResources.getBoxBuildableTexture().clearTextureSources();
		return LevelFactory.getInstance().createLevel(mResources, world, pLevelId);
	}

	@Test
	public void buildsEveryLevelWithItsBoxes() throws IOException {
		// Resources must be loaded before any level can be built.
		mResources.loadGameResources();
		for (int levelId = 1; levelId <= LevelFactory.LEVEL_COUNT; levelId++) {
			mBoxBitmapsMade = 0;

			LevelEntity level = createLevel(levelId);

			assertNotNull("level " + levelId, level);
			assertEquals(BoxType.SOURCE, level.getSourceBox().getType());
			assertEquals(BoxType.DESTINATION, level.getDestinationBox().getType());
			List<BoxType> types = new ArrayList<BoxType>();
			for (PhysicBoxEntity box : level.getBoxEntities()) {
				types.add(box.getType());
			}
			// Compared as lists, so both the order and the count of box types must match the file.
			assertEquals("level " + levelId, boxTypesInFile(levelId), types);
			// Two more bitmaps than other boxes: a level with 3 boxes makes 5, the source and
			// destination included.
			assertEquals("box bitmaps of level " + levelId, types.size() + 2, mBoxBitmapsMade);
		}
	}

	@Test
	public void anIdWithNoLevelGivesNull() {
		mResources.loadGameResources();
		FixedStepPhysicsWorld world = new FixedStepPhysicsWorld(30, new Vector2(0, 20), false, 8, 1);
		// Level ids run from 1 to LEVEL_COUNT; both 0 and 82 lie outside and give null.
		assertNull(LevelFactory.getInstance().createLevel(mResources, world, 0));
		assertNull(LevelFactory.getInstance().createLevel(mResources, world, 82));
	}

	@Test
	public void levels4And60KeepTheirBoxesApartAndInsideTheField() {
		mResources.loadGameResources();
		for (int levelId : new int[] {4, 60}) {
			LevelEntity level = createLevel(levelId);
			List<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>(level.getBoxEntities());
			boxes.add(level.getSourceBox());
			boxes.add(level.getDestinationBox());

			for (int i = 0; i < boxes.size(); i++) {
				Sprite box = boxes.get(i).getSprite();
				// Half a pixel of slack lets boxes sit flush with the field's edges.
				assertTrue("level " + levelId + " box " + i + " inside", box.getX() > -0.5f && box.getY() > -0.5f
						&& box.getX() + box.getWidth() < 480.5f && box.getY() + box.getHeight() < 640.5f);
				for (int j = i + 1; j < boxes.size(); j++) {
					Sprite other = boxes.get(j).getSprite();
					float overlapX = Math.min(box.getX() + box.getWidth(), other.getX() + other.getWidth()) - Math.max(box.getX(), other.getX());
					float overlapY = Math.min(box.getY() + box.getHeight(), other.getY() + other.getHeight()) - Math.max(box.getY(), other.getY());
					// Boxes overlap only if they share at least half a pixel on both axes. Boxes
					// at x 0 and x 100, each 100 wide, give an x overlap of 0, so touching edges
					// pass.
					assertTrue("level " + levelId + " boxes " + i + " and " + j + " overlap", overlapX < 0.5f || overlapY < 0.5f);
				}
			}
		}
	}
}
