/*
 * Stand-in for Scoreloop's client (a leaderboard server with sign-in), which is not available here.
 */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int pStatus, Exception pError);
}
