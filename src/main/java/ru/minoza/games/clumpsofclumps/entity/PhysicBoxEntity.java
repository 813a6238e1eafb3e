/*
 * Bundles one box's Box2D body, its sprite and its BoxType, as filled in by BoxFactory; the type
 * alone decides destructibility.
 */
package ru.minoza.games.clumpsofclumps.entity;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.Serializable;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Box body + sprite
 */
public class PhysicBoxEntity implements Serializable {
    private Sprite mSprite;
    private Body mBody;
    private BoxType mType;

    /**
     * Only IND_STATIC and INDESTRUCTIBLE count as indestructible, so STATIC boxes are immovable
     * yet destructible, and a null type yields true.
     */
    public boolean isDestructible() {
        return mType != BoxType.IND_STATIC && mType != BoxType.INDESTRUCTIBLE;
    }

    public Sprite getSprite() {
        return mSprite;
    }

    public void setSprite(Sprite pSprite) {
        mSprite = pSprite;
    }

    public Body getBody() {
        return mBody;
    }

    public void setBody(Body pBody) {
        mBody = pBody;
    }

    public BoxType getType() {
        return mType;
    }

    public void setType(BoxType pType) {
        mType = pType;
    }
}
