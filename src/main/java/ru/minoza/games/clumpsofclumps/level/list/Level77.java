/*
 * Builds one puzzle level on a 3 by 7 grid: the source and the destination both sit in column 1,
 * with rows 1 to 6 between them filled by alternating light and elastic bars. getLevel runs init
 * first because getX, getY and getSize read the scale and offsets it stores. The boxes come from
 * the inherited mBoxFactory and are handed to the LevelEntity that is returned.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level77 extends AbstractLevel
{
  private static final float MARGIN_HORIZ = 0.1f;
  private static final float MARGIN_TOP = 0.3f;
  
  /**
   * Pixels per grid unit, written by init and read by the three conversion helpers.
   */
  private float mScale;
  private float mWidth;
  private float mHeight;
  private float mX;
  private float mY;
  
  private void init()
  {
    mWidth = 3;
    mHeight = 7;
    // fit the level into a 432x448 area, centred horizontally and aligned to the bottom
    float scaleW = 432.0f / mWidth;
    float scaleH = 448.0f / mHeight;
    // 432/3 = 144 and 448/7 = 64, so the height decides and the scale is 64 pixels per unit.
    mScale = Math.min(scaleW, scaleH);
    // (480 − 3 × 64) / 2 = 144, which centres the 192-pixel-wide grid.
    mX = (480.0f - mWidth * mScale) / 2.0f;
    // 640 − 7 × 64 = 192, so the 448-pixel-tall grid ends at y = 640.
    mY = 640.0f - mHeight * mScale;
  }
  
  private float getX(float pX)
  {
    return mX + mScale * pX;
  }
  
  private float getY(float pY)
  {
    return mY + mScale * pY;
  }
  
  private float getSize(float pSize)
  {
    return mScale * pSize;
  }
  
  @Override
  public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld)
  {
    LevelEntity level = new LevelEntity();
    // Must precede every getX, getY and getSize call below, or they would use a scale of 0.
    init();
    // source
    level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SOURCE, getX(1), getY(0), getSize(1), getSize(1)));
    // destination
    level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.DESTINATION, getX(1), getY(6), getSize(1), getSize(1)));
    // various boxes
    ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
    // Five elastic bars, 2 units wide and half a unit tall, alternate between columns 0 and 1 at
    // rows 1.5 to 5.5, so each leaves a one-unit gap on alternate sides of the 3-unit-wide grid.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(0), getY(1.5f), getSize(2), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(1), getY(2.5f), getSize(2), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(0), getY(3.5f), getSize(2), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(1), getY(4.5f), getSize(2), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(0), getY(5.5f), getSize(2), getSize(0.5f)));
    // Five full-width light bars at rows 1 to 5; each ends half a unit down, where the elastic bar
    // of that step begins.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.LIGHT, getX(0), getY(1), getSize(3), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.LIGHT, getX(0), getY(2), getSize(3), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.LIGHT, getX(0), getY(3), getSize(3), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.LIGHT, getX(0), getY(4), getSize(3), getSize(0.5f)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.LIGHT, getX(0), getY(5), getSize(3), getSize(0.5f)));
    level.setBoxEntities(boxEntities);
    return level;
  }
}
