package ru.minoza.games.clumpsofclumps;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import ru.minoza.games.clumpsofclumps.rating.OnScoreSubmitObserverImpl;

/**
 * Scoreloop is set up once per process, before any activity uses it. The observer is notified when
 * a score submission finishes.
 */
public class ClumpsOfClumpsApplication extends Application {
	@Override
	public void onCreate() {

		super.onCreate();
		
		// initialize the ScoreloopManagerSingleton with the game secret
		ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
		 
		// set our interface implementation as the observer for submit score events
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(new OnScoreSubmitObserverImpl(this));		
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
		// Releases the Scoreloop singleton created in onCreate.
		ScoreloopManagerSingleton.destroy();
	}	

}
