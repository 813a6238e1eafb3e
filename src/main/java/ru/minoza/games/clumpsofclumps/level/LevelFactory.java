/*
 * Creates a level by its number. It loads a class named after the number from the list subpackage,
 * lets that AbstractLevel build its LevelEntity and then packs the box textures that the level
 * registered. It returns null for an out-of-range number or when loading, instantiating or packing
 * fails.
 */
package ru.minoza.games.clumpsofclumps.level;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;

import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class LevelFactory {
    public static final int LEVEL_COUNT = 81;
    private static LevelFactory ourInstance = new LevelFactory();

    public static LevelFactory getInstance() {
        return ourInstance;
    }

    private LevelFactory() {}

    public LevelEntity createLevel(Resources pResources, PhysicsWorld pPhysicsWorld, int pLevelId) {
        LevelEntity levelEntity;
        // Accepts 0 through LEVEL_COUNT inclusive, which is 82 possible numbers.
        if (pLevelId >= 0 && pLevelId <= LEVEL_COUNT) {
            // класс уровня ищется по имени в подпакете list
            String levelClassName = LevelFactory.class.getName().substring(0, LevelFactory.class.getName().lastIndexOf('.')) + ".list.Level" + pLevelId;
            try {
                Class<?> levelClass = Class.forName(levelClassName);
                Constructor<?> levelClassConstructor = levelClass.getConstructor();
                AbstractLevel abstractLevel = (AbstractLevel)levelClassConstructor.newInstance();
                levelEntity = abstractLevel.getLevel(pResources, pPhysicsWorld);
                // Packing has to follow getLevel because creating the boxes is what adds their
                // texture sources; the argument sets a one-pixel spacing between packed regions.
                pResources.getBoxBuildableTexture().build(new BlackPawnTextureBuilder(1));
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException | ITextureBuilder.TextureSourcePackingException e) {
                levelEntity = null;
            }
        } else {
            levelEntity = null;
        }
        return levelEntity;
    }
}
