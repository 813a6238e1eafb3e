/*
 * Stand-in for Scoreloop's client (a leaderboard server with sign-in), which is not available here:
 * holds the one ScoreloopManager of the process.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;

public class ScoreloopManagerSingleton {
	private static ScoreloopManager sManager;

	public static void init(Context pContext, String pGameSecret) {
		sManager = new ScoreloopManager();
	}

	public static ScoreloopManager get() {
		if (sManager == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
		}
		return sManager;
	}

	public static void destroy() {
		sManager = null;
	}
}
