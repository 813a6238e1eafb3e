/*
 * Banner view that can be inflated from layout XML: it hands BaseAdView an AdmobWAdView wrapper
 * created for the same context.
 */
package ru.minoza.games.clumpsofclumps;

import android.content.Context;
import android.util.AttributeSet;

import ru.aeradeve.utils.ad.BaseAdView;
import ru.aeradeve.utils.ad.wrapperad.AdmobWAdView;

public class AAdView extends BaseAdView {
	
	public AAdView(Context context, AttributeSet attrs) {
		super(context, attrs, new AdmobWAdView(context, "YOUR_ADMOB_BANNER_AD_UNIT_ID"));
	}

}
