/*
 * Builds one puzzle level on an 11 by 10 grid. getLevel calls init to store the scale and offsets,
 * then converts grid positions through getX, getY and getSize and creates the boxes with the
 * inherited mBoxFactory. The destination and the wall boxes are set first, and the source is set
 * on the LevelEntity last, after the box list. The finished level is returned.
 */
package ru.minoza.games.clumpsofclumps.level.list;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.level.entity.AbstractLevel;
import ru.minoza.games.clumpsofclumps.level.entity.LevelEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class Level8 extends AbstractLevel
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
    mWidth = 11;
    mHeight = 10;
    // fit the level into a 432x448 area, centred horizontally and aligned to the bottom
    float scaleW = 432.0f / mWidth;
    float scaleH = 448.0f / mHeight;
    // 432/11 ≈ 39.3 and 448/10 = 44.8, so the width decides and the scale is about 39.3.
    mScale = Math.min(scaleW, scaleH);
    // 11 × 39.3 ≈ 432, leaving 24 pixels on each side.
    mX = (480.0f - mWidth * mScale) / 2.0f;
    // 640 − 10 × 39.3 ≈ 247.3.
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
    // Must run before the first getX, getY or getSize call.
    init();
    // destination
    level.setDestinationBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.DESTINATION, getX(0), getY(5), getSize(1), getSize(1)));
    // various boxes
    ArrayList<PhysicBoxEntity> boxEntities = new ArrayList<PhysicBoxEntity>();
    // Together with the 3-wide bar at row 6, this 1×3 stem at column 1 forms a T whose bar holds
    // up the destination at column 0, row 5.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(1), getY(7), getSize(1), getSize(3)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(0), getY(6), getSize(3), getSize(1)));
    // The two blocks in column 3 fill it from row 5 down to row 10.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(3), getY(8), getSize(1), getSize(2)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(3), getY(5), getSize(1), getSize(3)));
    // A second T: a stem at column 5 under a bar over columns 4 to 7 at row 6.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(5), getY(7), getSize(1), getSize(3)));
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(4), getY(6), getSize(3), getSize(1)));
    // A 1×5 post in column 7 fills rows 5 to 10.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(7), getY(5), getSize(1), getSize(5)));
    // The 7-wide bar at row 4 covers columns 2 to 9; the source, set last at column 8, row 3, sits
    // just above its right end.
    boxEntities.add(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SIMPLE, getX(2), getY(4), getSize(7), getSize(1)));
    level.setBoxEntities(boxEntities);
    // source
    level.setSourceBox(mBoxFactory.createBox(pResources, pPhysicsWorld,
        BoxType.SOURCE, getX(8), getY(3), getSize(1), getSize(1)));
    return level;
  }
}
