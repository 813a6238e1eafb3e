package ru.minoza.games.clumpsofclumps.service;

import org.anddev.andengine.entity.shape.Shape;

import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;

public class GameService {
    private static GameService ourInstance = new GameService();

    public static GameService getInstance() {
        return ourInstance;
    }

    private GameService() {
    }

    /**
     * Returns if exists entity box, which has specified sprite
     *
     * @param pLevelEntity - the level entity, which contains all box entities
     * @param pSprite      - the sprite
     * @return an entity box, if it exists, otherwise - null
     */
    public PhysicBoxEntity getBoxBySprite(LevelEntity pLevelEntity, Shape pSprite) {
        //Searching the corresponding destination box
        for (PhysicBoxEntity box : pLevelEntity.getBoxEntities()) {
            // Matches by reference identity, so only the exact shape instance held by a box is
            // found.
            if (box.getSprite() == pSprite) {
                return box;
            }
        }

        // Null when no box in the level owns the shape, so callers must check.
        return null;
    }

    /**
     * Returns count of destructible box entities
     *
     * @param pLevelEntity the level entity, which contains all box entities
     * @return count of destructible box entities, which exist in the level
     */
    public int getDestructibleBoxCount(LevelEntity pLevelEntity) {
        int count = 0;
        // Counts only boxes flagged destructible. A level with no boxes gives 0.
        for (PhysicBoxEntity box : pLevelEntity.getBoxEntities()) {
            if (box.isDestructible()) {
                count++;
            }
        }

        return count;
    }

}
