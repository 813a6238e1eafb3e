package ru.minoza.games.clumpsofclumps.service;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import ru.minoza.games.clumpsofclumps.activity.GameActivity;
import ru.minoza.games.clumpsofclumps.entity.DitherSprite;
import ru.minoza.games.clumpsofclumps.resource.Resources;
import ru.minoza.games.clumpsofclumps.service.cloud.CloudsMover;

/**
 * The services, the functions of which include graphics processing
 */
public class GraphicService {
    private static GraphicService ourInstance = new GraphicService();

    public static GraphicService getInstance() {
        return ourInstance;
    }

    private GraphicService() {
    }

    /**
     * Fills specified layer with specified texture pTexture
     *
     * @param pLayer   the layer
     * @param pWidth   total width
     * @param pHeight  total height
     * @param pTexture the texture
     */
    public void repeatTileLayer(ILayer pLayer, int pWidth, int pHeight, TextureRegion pTexture) {
        float lX = 0f;
        float lY = 0f;

        // Texture width and height must be positive, or this loop never ends.
        while (lY < pHeight) {
            // A row wraps only after x passes pWidth, so a tile starting exactly at pWidth is
            // still placed and the last column overhangs. Width 400 with 100-wide tiles gives
            // tiles at 0, 100, 200, 300 and 400.
            if (lX > pWidth) {
                lX = 0;
                lY += pTexture.getHeight();
            }

            DitherSprite sprite = new DitherSprite(lX, lY, pTexture);

            pLayer.addEntity(sprite);

            lX += pTexture.getWidth();
        }

    }

    /**
     * Clears specified layer and perform a runnable
     *
     * @param pGameActivity - the game activity
     * @param pLayer        - the layer to be cleared
     * @param pAfterClear   - runnable, which should be executed after clear operation
     */
    public void clearLayer(final BaseGameActivity pGameActivity, final ILayer pLayer, final Runnable pAfterClear) {
        // Removal runs on the engine update thread, so this method returns before the layer is
        // actually empty. Anything that needs the cleared layer belongs in pAfterClear.
        pGameActivity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                int lEntityCount = pLayer.getEntityCount();

                // Iterating from the end keeps the indices of entities not yet visited valid while
                // earlier ones are removed.
                for (int lEntityIndex = (lEntityCount - 1); lEntityIndex >= 0; lEntityIndex--) {
                    { //Unregistering touch area
                        IEntity lEntity = pLayer.getEntity(lEntityIndex);

                        // Touch areas are unregistered before removal so the scene stops routing
                        // touches to entities that are no longer shown.
                        if (lEntity instanceof Scene.ITouchArea) {
                            pGameActivity.getEngine().getScene().unregisterTouchArea((Scene.ITouchArea) lEntity);
                        }
                    }

                    pLayer.removeEntity(lEntityIndex);
                }

                { //Performing the piece of code after clear operation
                    // Runs on the update thread, after every entity has been removed.
                    if (pAfterClear != null) {
                        pAfterClear.run();
                    }
                }
            }
        });
    }

    /**
     * Clears specified layer
     *
     * @param pGameActivity - the game activity
     * @param pLayer        - the layer to be cleared
     */
    public void clearLayer(final BaseGameActivity pGameActivity, final ILayer pLayer) {
        clearLayer(pGameActivity, pLayer, null);
    }

    /**
     * Initializes the specified scene
     *
     * @param pScene           the scene
     * @param pResources       the resources entity
     * @param pSky             the Sky flag
     * @param pClouds          the Clouds flag
     * @param pMenuButtonBlock the menu button block height of Clouds
     */
    public void initializeScene(Scene pScene, Resources pResources, boolean pSky, boolean pClouds, int pMenuButtonBlock) {
        if (pSky) {
            { //Drawing background
                // One row of sky tiles at y = 0, repeated across the fixed 480-wide camera. The
                // last tile may extend past the edge.
                for (float xPosition = 0; xPosition < GameActivity.CAMERA_WIDTH; xPosition += pResources.getBgSky().getWidth()) {
                    DitherSprite ditherSprite = new DitherSprite(xPosition, 0, pResources.getBgSky());

                    pScene.getBottomLayer().addEntity(ditherSprite);
                }
            }
        }

        if (pClouds) {
            { //Initializing clouds
                // Clouds move over a 480-wide area whose height excludes the menu block, with
                // seven clouds at once. They go on the same bottom layer, after the sky sprites.
                CloudsMover cloudsMover = new CloudsMover(
                        pScene,
                        pScene.getBottomLayer(),
                        pResources,
                        GameActivity.CAMERA_WIDTH,
                        GameActivity.CAMERA_HEIGHT - pMenuButtonBlock,
                        GameActivity.CLOUDS_COUNT);
                cloudsMover.initialize();
            }
        }
    }

    /**
     * Initializes the specified scene
     *
     * @param pScene           the scene
     * @param pResources       the resources entity
     * @param pMenuButtonBlock the menu button block height of Clouds
     */
    public void initializeScene(Scene pScene, Resources pResources, int pMenuButtonBlock){
        initializeScene(pScene, pResources, true, true, pMenuButtonBlock);
    }
}
