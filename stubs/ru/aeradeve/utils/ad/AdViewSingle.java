/*
 * Stand-in for the maker's ad library (ru.aeradeve.utils.ad), which is not available here:
 * there is no shared ad view to release.
 */
package ru.aeradeve.utils.ad;

public class AdViewSingle {
	public static void onDestroy() {
	}
}
