/*
 * Builds one puzzle level on a grid of 7 by 11 units. getLevel first calls init, which stores the
 * scale and offsets that getX, getY and getSize read, so init must run before any of them. It then
 * places a source, a destination and eight further boxes through the inherited mBoxFactory and
 * returns them in a LevelEntity. Since getY(11) gives 640, y grows downward.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level76 extends AbstractLevel
{
  private static final float MARGIN_HORIZ = 0.1f;
  private static final float MARGIN_TOP = 0.3f;
  
  /**
   * Pixels per grid unit; it stays 0 until init runs, and would put every box at the offset point
   * with zero size.
   */
  private float mScale;
  private float mWidth;
  private float mHeight;
  private float mX;
  private float mY;
  
  private void init()
  {
    mWidth = 7;
    mHeight = 11;
    // fit the level into a 432x448 area, centred horizontally and aligned to the bottom
    float scaleW = 432.0f / mWidth;
    float scaleH = 448.0f / mHeight;
    // The smaller scale keeps the grid within both limits: 432/7 ≈ 61.7 and 448/11 ≈ 40.7, so the
    // height decides and the scale is about 40.7.
    mScale = Math.min(scaleW, scaleH);
    // (480 − 7 × 40.7) / 2 ≈ 97.5 pixels of left offset.
    mX = (480.0f - mWidth * mScale) / 2.0f;
    // 640 − 11 × 40.7 = 192, so the grid's bottom edge meets y = 640.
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
  
  /**
   * Scales a length without adding an offset, for widths and heights.
   */
  private float getSize(float pSize)
  {
    return mScale * pSize;
  }
  
  @Override
  public LevelEntity getLevel(Resources pResources, PhysicsWorld pPhysicsWorld)
  {
    LevelEntity level = new LevelEntity();
    // init recomputes the fields on each call, before the first coordinate is converted.
    init();
    // source
    level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SOURCE, getX(3), getY(0), getSize(1), getSize(1)));
    // destination
    level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.DESTINATION, getX(4), getY(10), getSize(2), getSize(1)));
    // various boxes
    ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(0.5f), getY(0), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(0.5f), getY(1), getSize(3.5f), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(2), getY(7), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(6), getY(7), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(2), getY(6), getSize(5), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.IND_STATIC, getX(2), getY(2), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.IND_STATIC, getX(2), getY(8), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.IND_STATIC, getX(6), getY(8), getSize(1), getSize(1)));
    level.setBoxEntities(boxEntities);
    return level;
  }
}
