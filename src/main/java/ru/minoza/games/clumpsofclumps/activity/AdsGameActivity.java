package ru.minoza.games.clumpsofclumps.activity;

import android.os.Bundle;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

import ru.minoza.games.clumpsofclumps.R;
import ru.minoza.games.clumpsofclumps.service.SystemFunctions;

/**
 * Base of every screen: the engine's surface with the ad banner over its bottom edge.
 */
public abstract class AdsGameActivity extends LayoutGameActivity {
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		SystemFunctions.setGraphics(getWindow());
	}

	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render_surface_view;
	}
}
