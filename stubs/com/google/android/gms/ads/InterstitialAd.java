/*
 * Stand-in for Google Mobile Ads, an ad service not available here: no ad ever loads, so
 * isLoaded stays false and show does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) {
	}

	public void loadAd(AdRequest pRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
