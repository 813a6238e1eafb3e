/*
 * Builds one puzzle level on a 13 by 11 grid that is limited by width rather than height. getLevel
 * calls init to set the scale and offsets held in fields, then converts each box's grid position
 * and size through getX, getY and getSize. It creates the boxes with the inherited mBoxFactory and
 * returns them in a LevelEntity. The source starts at column 3, row 5; the destination is at the
 * bottom left.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level78 extends AbstractLevel
{
  private static final float MARGIN_HORIZ = 0.1f;
  private static final float MARGIN_TOP = 0.3f;
  
  /**
   * Pixels per grid unit, shared by init and the conversion helpers.
   */
  private float mScale;
  private float mWidth;
  private float mHeight;
  private float mX;
  private float mY;
  
  private void init()
  {
    mWidth = 13;
    mHeight = 11;
    // fit the level into a 432x448 area, centred horizontally and aligned to the bottom
    float scaleW = 432.0f / mWidth;
    float scaleH = 448.0f / mHeight;
    // 432/13 ≈ 33.2 and 448/11 ≈ 40.7, so here the width decides and the scale is about 33.2.
    mScale = Math.min(scaleW, scaleH);
    // 13 × 33.2 ≈ 432, leaving (480 − 432) / 2 = 24 pixels on each side.
    mX = (480.0f - mWidth * mScale) / 2.0f;
    // 640 − 11 × 33.2 ≈ 274.5, so the grid uses about 366 of the 448 pixels available vertically.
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
    // Sets the fields before any coordinate below is converted.
    init();
    // source
    level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SOURCE, getX(3), getY(5), getSize(1), getSize(1)));
    // destination
    level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.DESTINATION, getX(0), getY(10), getSize(2), getSize(1)));
    // various boxes
    ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
    // A 4-unit slab across columns 9 to 13 at row 0, with two-cell columns under its ends at
    // columns 9 and 12 in rows 1 and 2.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(9), getY(0), getSize(4), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(9), getY(1), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(9), getY(2), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(12), getY(1), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(12), getY(2), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(3), getY(6), getSize(1), getSize(1)));
    // Two elastic posts, half a unit wide and 4 tall, in column 7; together they cover rows 3 to
    // 11 with no gap.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(7), getY(7), getSize(0.5f), getSize(4)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.ELASTIC, getX(7), getY(3), getSize(0.5f), getSize(4)));
    // These two cells, at row 3, sit under the two columns that hold up the slab.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.IND_STATIC, getX(9), getY(3), getSize(1), getSize(1)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.IND_STATIC, getX(12), getY(3), getSize(1), getSize(1)));
    // Column 3 holds the source at row 5, the elastic cell at row 6 and this cell at row 7.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.IND_STATIC, getX(3), getY(7), getSize(1), getSize(1)));
    level.setBoxEntities(boxEntities);
    return level;
  }
}
