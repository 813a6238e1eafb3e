/*
 * Lays out a 7-by-6-cell level. init picks a square cell size and the offsets, then getLevel maps
 * cell positions to pixels and registers a two-cell-tall destination, eleven obstacle boxes and a
 * source with the inherited mBoxFactory. getX, getY and getSize read the fields init writes, so
 * init runs before any box is built.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

/**
 * Level 58
 */
public class Level58 extends AbstractLevel {
    private static final float MARGIN_TOP = 0.3f;
    private static final float MARGIN_HORIZ = 0.1f;

    /**
     * Ширина игрового поля
     */
    private float mWidth;
    /**
     * Field height in cells, set by init.
     */
    private float mHeight;

    /**
     * Масштаб для определения позиции и координат фигур
     */
    private float mScale;

    /**
     * Смещение для отрисовки всех блоков
     */
    private float mX, mY;

    private void init() {
        mWidth = 7;
        mHeight = 6;
        // Экран 480x640
        float maxWidth = 480 - MARGIN_HORIZ * 480;
        float maxHeight = 640 - MARGIN_TOP * 640;
        // 432/7 ≈ 61.7 is below 448/6 ≈ 74.7, so the width limits mScale. That gives mX = 24 and
        // mY ≈ 640 - 370.3 = 269.7, so the bottom edge lands at 640.
        mScale = Math.min(maxWidth / mWidth, maxHeight / mHeight);
        mX = (480 - mWidth * mScale) / 2;
        mY = (640 - mHeight * mScale);
    }

    private float getX(float x) {
        // With these numbers getX(6) ≈ 24 + 370.3 = 394.3, and a one-cell box there ends at 456,
        // which is the field's right edge at 24 + 432.
        return mX + x * mScale;
    }

    private float getY(float y) {
        return mY + y * mScale;
    }

    private float getSize(float size) {
        return size * mScale;
    }

    @Override
    public LevelEntity getLevel(Resources resources, PhysicsWorld physicsWorld) {
        LevelEntity level = new LevelEntity();
        // Sets the scale and offsets that every coordinate below depends on.
        init();
        // The destination fills column 4 in rows 4-5, next to four simple pillars in columns 0-3;
        // column 5 holds nothing in any row.
        level.setDestinationBox(mBoxFactory.createBox(
                resources, physicsWorld, BoxType.DESTINATION,
                getX(4), getY(4), getSize(1), getSize(2)));

        ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();

        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
                getX(0), getY(4), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
                getX(1), getY(4), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
                getX(2), getY(4), getSize(1), getSize(2)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
                getX(3), getY(4), getSize(1), getSize(2)));

        // This three-cell elastic bar over columns 2-4 of row 3 lies across the tops of pillars 2
        // and 3 and of the destination.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
                getX(2), getY(3), getSize(3), getSize(1)));

        // Column 6 is a full stack: the source at row 0, an elastic cell at row 1, this three-cell
        // simple box over rows 2-4 and an elastic cell at row 5.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
                getX(6), getY(2), getSize(1), getSize(3)));

        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
                getX(6), getY(5), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
                getX(6), getY(1), getSize(1), getSize(1)));

        // Row 2, above the bar, goes simple, elastic, simple across columns 2-4.
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
                getX(2), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.ELASTIC,
                getX(3), getY(2), getSize(1), getSize(1)));
        boxEntities.add(mBoxFactory.createBox(resources, physicsWorld, BoxType.SIMPLE,
                getX(4), getY(2), getSize(1), getSize(1)));

        level.setBoxEntities(boxEntities);

        level.setSourceBox(mBoxFactory.createBox(
                resources, physicsWorld, BoxType.SOURCE,
                getX(6), getY(0), getSize(1), getSize(1)));
        return level;
    }
}
