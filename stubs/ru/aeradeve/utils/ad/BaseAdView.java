/*
 * Stand-in for the maker's ad library (ru.aeradeve.utils.ad), which is not available here:
 * an empty banner view; no ad ever loads.
 */
package ru.aeradeve.utils.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ru.aeradeve.utils.ad.wrapperad.AdmobWAdView;

public class BaseAdView extends View {
	public BaseAdView(Context pContext, AttributeSet pAttrs, AdmobWAdView pAdView) {
		super(pContext, pAttrs);
	}
}
