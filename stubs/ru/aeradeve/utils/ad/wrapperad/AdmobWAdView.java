/*
 * Stand-in for the maker's ad library (ru.aeradeve.utils.ad), which is not available here:
 * an AdMob banner wrapper that loads nothing.
 */
package ru.aeradeve.utils.ad.wrapperad;

import android.content.Context;

public class AdmobWAdView {
	public AdmobWAdView(Context pContext, String pAdUnitId) {
	}
}
