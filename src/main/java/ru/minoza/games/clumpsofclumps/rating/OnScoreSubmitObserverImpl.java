/*
 * Handles a Scoreloop submit result: on status 1 it loads the stored GameInfo, sets its save flag
 * to true and writes it back.
 */
package ru.minoza.games.clumpsofclumps.rating;

import android.content.Context;

import com.scoreloop.client.android.ui.OnScoreSubmitObserver;

public class OnScoreSubmitObserverImpl implements OnScoreSubmitObserver {
	private Context mContext;
	
	public OnScoreSubmitObserverImpl(Context pContext) {
		mContext = pContext;
	}

	@Override
	public void onScoreSubmit(int pStatus, Exception pError) {
		if (pStatus == 1) {
			GameInfo gameInfo = new GameInfo(mContext);
			gameInfo.setSave(true);
			gameInfo.save();
		}
	}

}
