/*
 * Stand-in for Scoreloop's profile screen (a leaderboard server with sign-in), which is not
 * available here: a plain screen that says what it stands for.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProfileScreenActivity extends Activity {
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TextView text = new TextView(this);
		text.setText("Scoreloop profile screen: a stand-in, no leaderboard server here");
		setContentView(text);
	}
}
