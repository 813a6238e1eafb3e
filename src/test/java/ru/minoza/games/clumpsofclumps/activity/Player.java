package ru.minoza.games.clumpsofclumps.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.minoza.games.clumpsofclumps.R;
import ru.minoza.games.clumpsofclumps.service.GameInfoService;

/**
 * Drives the screens as a player does: taps on the render surface at camera coordinates, and time
 * moved on with the main Looper.
 */
final class Player {
	private Player() {
	}

	/**
	 * Forgets the game info kept from an earlier test, so it is read from this test's files.
	 */
	static void forgetGameInfo() {
		GameInfoService.getInstance().setGameInfo(null);
	}

	static <T extends Activity> T start(Class<T> pActivityClass, Intent pIntent) {
		Intent intent = pIntent != null ? pIntent : new Intent(RuntimeEnvironment.getApplication(), pActivityClass);
		return Robolectric.buildActivity(pActivityClass, intent).setup().get();
	}

	static void pass(float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	static void touch(BaseGameActivity pActivity, int pAction, float pX, float pY) {
		View surface = pActivity.findViewById(R.id.render_surface_view);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * surface.getWidth() / 480f, pY * surface.getHeight() / 640f, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(BaseGameActivity pActivity, float pX, float pY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
		pass(0.1f);
	}

	static void tap(BaseGameActivity pActivity, IShape pShape) {
		tap(pActivity, pShape.getX() + pShape.getWidth() / 2, pShape.getY() + pShape.getHeight() / 2);
	}

	/**
	 * The asset a sprite shows, or null for a sprite made from no asset.
	 */
	static String asset(IEntity pEntity) {
		return pEntity instanceof Sprite && ((Sprite) pEntity).getTextureRegion() != null
				? ((Sprite) pEntity).getTextureRegion().getTextureSource().toString() : null;
	}

	/**
	 * The first sprite on the layer that shows the asset.
	 */
	static Sprite sprite(ILayer pLayer, String pAsset) {
		for (int i = 0; i < pLayer.getEntityCount(); i++) {
			if (pAsset.equals(asset(pLayer.getEntity(i)))) {
				return (Sprite) pLayer.getEntity(i);
			}
		}
		return null;
	}

	static Text text(ILayer pLayer, String pText) {
		for (int i = 0; i < pLayer.getEntityCount(); i++) {
			if (pLayer.getEntity(i) instanceof Text && pText.equals(((Text) pLayer.getEntity(i)).getText())) {
				return (Text) pLayer.getEntity(i);
			}
		}
		return null;
	}
}
