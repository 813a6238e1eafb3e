/*
 * Holds one built level: a source box, a destination box, the list of other boxes and a count of
 * boxes left, all filled in by a level builder through the setters.
 */
package ru.minoza.games.clumpsofclumps.level.entity;

import java.io.Serializable;
import java.util.List;

import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;

public class LevelEntity implements Serializable {
    private PhysicBoxEntity mSourceBox;
    private PhysicBoxEntity mDestinationBox;
    private List<PhysicBoxEntity> mBoxEntities;
    /**
     * Starts at 0 as an int field; addBoxLeftCount changes it from its current value, while
     * setBoxLeftCount replaces it.
     */
    private int mBoxLeftCount;

    /**
     * Adds pCount with no bounds check, so a negative count lowers the total and a large one wraps
     * past Integer.MAX_VALUE.
     */
    public void addBoxLeftCount(int pCount) {
        mBoxLeftCount += pCount;
    }

    public PhysicBoxEntity getSourceBox() {
        return mSourceBox;
    }

    public void setSourceBox(PhysicBoxEntity sourceBox) {
        mSourceBox = sourceBox;
    }

    public PhysicBoxEntity getDestinationBox() {
        return mDestinationBox;
    }

    public void setDestinationBox(PhysicBoxEntity destinationBox) {
        mDestinationBox = destinationBox;
    }

    public List<PhysicBoxEntity> getBoxEntities() {
        return mBoxEntities;
    }

    public void setBoxEntities(List<PhysicBoxEntity> boxEntities) {
        mBoxEntities = boxEntities;
    }

    public int getBoxLeftCount() {
        return mBoxLeftCount;
    }

    public void setBoxLeftCount(int boxLeftCount) {
        mBoxLeftCount = boxLeftCount;
    }
}
