/*
 * Builds a level with one box of each of six types, each with its own sprite, and checks
 * GameService's destructible count and its lookup of a box by its sprite.
 */
package ru.minoza.games.clumpsofclumps.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;

public class GameServiceTest {
	@Test
	public void findsBoxesBySpriteAndCountsOnlyDestructibleOnes() {
		LevelEntity level = new LevelEntity();
		List<PhysicBoxEntity> boxes = new ArrayList<PhysicBoxEntity>();
		// The test expects four of these six types to count as destructible.
		for (BoxType type : new BoxType[] {BoxType.SIMPLE, BoxType.LIGHT, BoxType.ELASTIC, BoxType.STATIC, BoxType.IND_STATIC, BoxType.INDESTRUCTIBLE}) {
			PhysicBoxEntity box = new PhysicBoxEntity();
			box.setType(type);
			// Each box gets its own sprite object, so each lookup has exactly one match. A null
			// texture region is enough because only the sprite object itself is looked up.
			box.setSprite(new Sprite(0, 0, 10, 10, null));
			boxes.add(box);
		}
		level.setBoxEntities(boxes);

		assertEquals(4, GameService.getInstance().getDestructibleBoxCount(level));
		assertSame(boxes.get(4), GameService.getInstance().getBoxBySprite(level, boxes.get(4).getSprite()));
		// A sprite with the same position and size that is not in the level gives null, so boxes
		// are not matched by geometry.
		assertNull(GameService.getInstance().getBoxBySprite(level, new Sprite(0, 0, 10, 10, null)));
	}
}
