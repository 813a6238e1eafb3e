/*
 * Builds the physical boxes of a level. createBox gets a per-type texture from BoxTextureFactory,
 * wraps it in a sprite, creates a Box2D box body sized to that sprite and registers a connector so
 * the sprite follows the body. BoxType drives both the body kind (createBodyType) and the material
 * (createFixtureDef), which is drawn from the shared fixture constants. createBoxByCoordinates is
 * a corner-to-corner front end to createBox, and one eagerly created instance is reached through
 * getInstance.
 */
package ru.minoza.games.clumpsofclumps.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.util.GLHelper;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.entity.PhysicBoxEntity;
import ru.minoza.games.clumpsofclumps.resource.Resources;

public class BoxFactory {
    /**
     * Shared texture factory singleton; each createBox call asks it for a fresh texture region
     * sized to that box.
     */
    private BoxTextureFactory mBoxTextureFactory = BoxTextureFactory.getInstance();

    // physic fixture def
    // src/dst
    public static final FixtureDef DST_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.2f);
    /**
     * Each constant is built with PhysicsFactory.createFixtureDef(density, elasticity, friction).
     * SOURCE has a density of 0.7 against 1.0 for SIMPLE. LIGHT has a density of 0.3 and almost no
     * friction at 0.01. ELASTIC bounces with an elasticity of 0.55 against the usual 0.1.
     */
    public static final FixtureDef SRC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.7f, 0.1f, 0.2f);
    // simple
    public static final FixtureDef SIMPLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.2f);
    // light
    public static final FixtureDef LIGHT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.3f, 0.1f, 0.01f);
    // elastic
    public static final FixtureDef ELASTIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.55f, 0.2f);
    // static
    // indestructible immovable;
    private static final FixtureDef IND_STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.2f);
    // squishy immovable
    private static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.2f);
    /**
     * INDESTRUCTIBLE has the same material as SIMPLE and, per createBodyType, is dynamic too, so
     * physically they behave alike; PhysicBoxEntity.isDestructible and the texture color tell them
     * apart.
     */
    private static final FixtureDef INDESTRUCTIBLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.2f);

    private static BoxFactory ourInstance = new BoxFactory();

    public static BoxFactory getInstance() {
        return ourInstance;
    }

    private BoxFactory() {
    }

    /**
     * Создание блока
     * @param pResources Resources
     * @param pPhysicsWorld PhysicsWorld
     * @param pBoxType BoxType
     * @param pX float
     * @param pY float
     * @param pWidth float
     * @param pHeight float
     * @return PhysicBoxEntity
     */
    public PhysicBoxEntity createBox(Resources pResources, PhysicsWorld pPhysicsWorld, BoxType pBoxType, float pX, float pY, float pWidth, float pHeight) {
        PhysicBoxEntity boxEntity = new PhysicBoxEntity();

        // The texture size is truncated to whole pixels, so a width of 40.7 becomes 40, while the
        // sprite keeps the float size; dithering is enabled whenever the sprite sets up drawing.
        Sprite rectangle = new Sprite(pX, pY, pWidth, pHeight, mBoxTextureFactory.createTextureRegion(pResources, pBoxType, (int)pWidth, (int)pHeight)) {
            @Override
            protected void onInitDraw(GL10 pGL) {
                super.onInitDraw(pGL);
                GLHelper.enableDither(pGL);
            }
        };
        // Keeps the sprite's own motion update off, so its placement comes only from the Box2D
        // body through the connector registered below.
        rectangle.setUpdatePhysics(false);
        boxEntity.setSprite(rectangle);

        // The body takes its position and size from the sprite, so the sprite has to exist first.
        Body rectangleBody = PhysicsFactory.createBoxBody(pPhysicsWorld, rectangle, createBodyType(pBoxType), createFixtureDef(pBoxType));

        boxEntity.setBody(rectangleBody);

        // The first two flags are on and the last two off, so the sprite copies the body's
        // position and rotation on each world step but not its velocities.
        pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, rectangleBody, true, true, false, false));

        boxEntity.setType(pBoxType);
        return boxEntity;
    }

    /**
     * создание блока по произвольным(валидным) координатам
     * @param pResources Resources
     * @param pPhysicsWorld PhysicsWorld
     * @param pBoxType BoxType
     * @param pX1 float
     * @param pY1 float
     * @param pX2 float
     * @param pY2 float
     * @return PhysicBoxEntity
     */
    public PhysicBoxEntity createBoxByCoordinates(Resources pResources, PhysicsWorld pPhysicsWorld, BoxType pBoxType, float pX1, float pY1, float pX2, float pY2) {
        // Corners (10, 20) and (50, 40) give a 40 by 20 box at (10, 20); the second point must be
        // larger on both axes for a positive size.
        float width = pX2 - pX1;
        float height = pY2 - pY1;
        return createBox(pResources, pPhysicsWorld, pBoxType, pX1, pY1, width, height);
    }

    public BodyDef.BodyType createBodyType(BoxType pBoxType) {
        BodyDef.BodyType bodyType;

        // Only IND_STATIC and STATIC become static bodies; every other type, INDESTRUCTIBLE
        // included, is dynamic and can be pushed.
        switch(pBoxType) {
            case IND_STATIC:
                bodyType = BodyDef.BodyType.StaticBody;
                break;
            case STATIC:
                bodyType = BodyDef.BodyType.StaticBody;
                break;
            default:
                bodyType = BodyDef.BodyType.DynamicBody;
                break;
        }

        return bodyType;
    }

    /**
     * Создание FixtureDef для физики
     * @param pBoxType BoxType
     * @return FixtureDef
     */
    public FixtureDef createFixtureDef(BoxType pBoxType) {
        // All eight current BoxType values have a case; a value added later without one would
        // return null here.
        FixtureDef fixtureDef = null;

        switch (pBoxType) {
            case IND_STATIC:
                fixtureDef = IND_STATIC_FIXTURE_DEF;
                break;
            case STATIC:
                fixtureDef = STATIC_FIXTURE_DEF;
                break;
            case SOURCE:
                fixtureDef = SRC_FIXTURE_DEF;
                break;
            case DESTINATION:
                fixtureDef = DST_FIXTURE_DEF;
                break;
            case SIMPLE:
                fixtureDef = SIMPLE_FIXTURE_DEF;
                break;
            case LIGHT:
                fixtureDef = LIGHT_FIXTURE_DEF;
                break;
            case ELASTIC:
                fixtureDef = ELASTIC_FIXTURE_DEF;
                break;
            case INDESTRUCTIBLE:
                fixtureDef = INDESTRUCTIBLE_FIXTURE_DEF;
                break;
        }

        return fixtureDef;
    }
}
