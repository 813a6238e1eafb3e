/*
 * Stand-in for Scoreloop's leaderboards screen (a leaderboard server with sign-in), which is not
 * available here: a plain screen that says what it stands for.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LeaderboardsScreenActivity extends Activity {
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TextView text = new TextView(this);
		text.setText("Scoreloop leaderboards screen: a stand-in, no leaderboard server here");
		setContentView(text);
	}
}
