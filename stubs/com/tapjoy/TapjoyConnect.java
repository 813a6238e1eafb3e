/*
 * Stand-in for Tapjoy, an ad service not available here: the connect request goes nowhere.
 */
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class TapjoyConnect {
	public static void requestTapjoyConnect(Context pContext, String pAppId, String pSecretKey, Hashtable pFlags) {
	}
}
