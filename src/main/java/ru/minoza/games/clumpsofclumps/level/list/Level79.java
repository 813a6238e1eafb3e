/*
 * Builds one puzzle level on a 6 by 8 grid. A 3-wide slab at row 1 rests on two stacks of 1 by 2
 * blocks in columns 0 and 2, and the source sits on the slab. getLevel calls init first, since the
 * conversion helpers read the scale and offsets it stores. It then creates every box with the
 * inherited mBoxFactory and returns them in a LevelEntity.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level79 extends AbstractLevel
{
  private static final float MARGIN_HORIZ = 0.1f;
  private static final float MARGIN_TOP = 0.3f;
  
  /**
   * Pixels per grid unit, set by init and read by getX, getY and getSize.
   */
  private float mScale;
  private float mWidth;
  private float mHeight;
  private float mX;
  private float mY;
  
  private void init()
  {
    mWidth = 6;
    mHeight = 8;
    // fit the level into a 432x448 area, centred horizontally and aligned to the bottom
    float scaleW = 432.0f / mWidth;
    float scaleH = 448.0f / mHeight;
    // 432/6 = 72 and 448/8 = 56, so the height decides and the scale is 56.
    mScale = Math.min(scaleW, scaleH);
    // (480 − 6 × 56) / 2 = 72 pixels of left offset.
    mX = (480.0f - mWidth * mScale) / 2.0f;
    // 640 − 8 × 56 = 192, so row 8 lands on y = 640.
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
    // Fills the fields used by every conversion that follows.
    init();
    // source
    level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SOURCE, getX(0), getY(0), getSize(1), getSize(1)));
    // destination
    level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.DESTINATION, getX(3), getY(7), getSize(3), getSize(1)));
    // various boxes
    ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
    // Columns 0 and 2 each hold three 1×2 blocks filling rows 2 to 8, the lowest block listed
    // first.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(0), getY(6), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(0), getY(4), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(0), getY(2), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(2), getY(6), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(2), getY(4), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(2), getY(2), getSize(1), getSize(2)));
    // The 3×1 slab at row 1 spans both stacks and the gap between them; the source at column 0,
    // row 0 sits on it.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(0), getY(1), getSize(3), getSize(1)));
    level.setBoxEntities(boxEntities);
    return level;
  }
}
