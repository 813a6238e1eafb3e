/*
 * Stand-in for Scoreloop's client (a leaderboard server with sign-in), which is not available here:
 * it keeps the last score it was given and answers every submission as accepted (status 1), later,
 * on the main Looper.
 */
package com.scoreloop.client.android.ui;

import android.os.Handler;
import android.os.Looper;

public class ScoreloopManager {
	public static final int STATUS_SUCCESS = 1;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private OnScoreSubmitObserver mObserver;
	private Double mLastScore;

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver pObserver) {
		mObserver = pObserver;
	}

	public void onGamePlayEnded(Double pScore, Integer pMode) {
		mLastScore = pScore;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mObserver != null) {
					mObserver.onScoreSubmit(STATUS_SUCCESS, null);
				}
			}
		});
	}
}
