/*
 * Builds one puzzle level on a 10 by 10 grid. A ledge at the top right holds the source, and a
 * column of blocks runs down column 6 to the bottom, with the destination across the bottom left.
 * getLevel calls init first, since getX, getY and getSize read the scale and offsets it stores.
 * The boxes come from the inherited mBoxFactory and are returned in a LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level80 extends AbstractLevel
{
  private static final float MARGIN_HORIZ = 0.1f;
  private static final float MARGIN_TOP = 0.3f;
  
  /**
   * Pixels per grid unit, set by init.
   */
  private float mScale;
  private float mWidth;
  private float mHeight;
  private float mX;
  private float mY;
  
  private void init()
  {
    mWidth = 10;
    mHeight = 10;
    // fit the level into a 432x448 area, centred horizontally and aligned to the bottom
    float scaleW = 432.0f / mWidth;
    float scaleH = 448.0f / mHeight;
    // 432/10 = 43.2 and 448/10 = 44.8, so the width decides and the scale is 43.2.
    mScale = Math.min(scaleW, scaleH);
    // (480 − 432) / 2 = 24 pixels on each side.
    mX = (480.0f - mWidth * mScale) / 2.0f;
    // 640 − 10 × 43.2 = 208.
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
    // Sets the fields used by the conversions below.
    init();
    // source
    level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SOURCE, getX(8.5f), getY(0), getSize(1), getSize(1)));
    // destination
    level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.DESTINATION, getX(0), getY(9), getSize(3), getSize(1)));
    // various boxes
    ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
    // A 4-wide ledge over columns 6 to 10 at row 1, under the source, which spans columns 8.5 to
    // 9.5.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(6), getY(1), getSize(4), getSize(1)));
    // Four 1×2 blocks stack in column 6 from row 2 down to row 10, the bottom of the grid.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(6), getY(2), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(6), getY(4), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(6), getY(6), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(6), getY(8), getSize(1), getSize(2)));
    // A single cell at column 9, row 2, just under the right end of the ledge.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.IND_STATIC, getX(9), getY(2), getSize(1), getSize(1)));
    level.setBoxEntities(boxEntities);
    return level;
  }
}
