/*
 * Stand-in for Google Mobile Ads, an ad service not available here: a request that nothing serves.
 */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
