/*
 * Keeps the music and sound flags, a save flag and one best score per level, and persists them
 * through BaseRatingInfoGame under the name "info". onSave and onLoad share one line format: three
 * 0/1 flag lines, then one score per line. newScore and uploadScore call save themselves, while
 * the plain setters only change memory. uploadScore sends the sum of all level scores to
 * Scoreloop.
 */
package ru.minoza.games.clumpsofclumps.rating;

import android.content.Context;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Scanner;

import ru.minoza.games.clumpsofclumps.level.LevelFactory;
import ru.aeradeve.utils.rating.utils.BaseRatingInfoGame;

public class GameInfo extends BaseRatingInfoGame {
	private static final String FILE_NAME = "info";
	
	private boolean mIsSave;
	
	private int[] mLevelsScore;
	
	private boolean mMusic;
	
	private boolean mSound;
	
	public GameInfo(Context pContext) {
		super(pContext, FILE_NAME);
		
		load();
	}
	
	@Override
	protected void onInitData() {
		mMusic = true;
		mSound = true;
		mIsSave = true;
		
		mLevelsScore = new int[LevelFactory.LEVEL_COUNT];
		Arrays.fill(mLevelsScore, 0);
		
		save();
	}
	
	@Override
	public int getGameId() {
		return 14;
	}
	
	@Override
	public void onSave(PrintStream pOut) {
		pOut.println(mMusic ? 1 : 0);
		pOut.println(mSound ? 1 : 0);
		pOut.println(mIsSave ? 1 : 0);
		
		if(mLevelsScore == null) {
			mLevelsScore = new int[LevelFactory.LEVEL_COUNT];
			Arrays.fill(mLevelsScore, 0);
		}
		
		for(int score : mLevelsScore) {
			pOut.println(score);
		}
	}

	@Override
	public void onLoad(Scanner pIn) {
		// Reset first so that any level missing from the file reads as 0.
		mLevelsScore = new int[LevelFactory.LEVEL_COUNT];
		Arrays.fill(mLevelsScore, 0);
		try {
			mMusic = Integer.parseInt(pIn.nextLine()) == 1;
			mSound = Integer.parseInt(pIn.nextLine()) == 1;
			mIsSave = Integer.parseInt(pIn.nextLine()) == 1;
			
			String currentScoreString = pIn.nextLine();
			int levelId = 0;
			// Scanner.nextLine throws at end of input rather than returning null, so reading stops
			// there. It also stops on a bad number, or on more lines than LEVEL_COUNT, and the
			// empty catch keeps whatever was read before that point.
			while(currentScoreString != null) {
				mLevelsScore[levelId++] = Integer.parseInt(currentScoreString);
				
				currentScoreString = pIn.nextLine();
			}
		}
		catch(Exception e) {
		}
	}
	
	/**
	 * Takes 1-based level ids and only ever raises a score. For example, newScore(3, 50) with 40
	 * stored sets index 2 to 50, clears mIsSave and saves, while a repeat call with 50 changes
	 * nothing.
	 */
	public void newScore(int pLevelId, int pScore) {
		if(pLevelId <= 0 || pLevelId > LevelFactory.LEVEL_COUNT || pScore < 0) {
			return;
		}
		
		int levelId = pLevelId - 1;
		
		if(mLevelsScore[levelId] < pScore) {
			mIsSave = false;
			
			mLevelsScore[levelId] = pScore;
			
			save();
		}
	}
	
	public int totalScore() {
		int totalScore = 0;
		
		for(int currentScore : mLevelsScore) {
			totalScore += currentScore;
		}
		
		return totalScore;
	}
	
	public int getLevelScore(int pLevelId) {
		if(pLevelId <= 0 || pLevelId > LevelFactory.LEVEL_COUNT) {
			return 0;
		}
		
		return mLevelsScore[pLevelId - 1];
	}
	
	/**
	 * Returns the 0-based index of the first level with score 0, for example 1 for scores {30, 0,
	 * ...}, or LEVEL_COUNT when every level has a score.
	 */
	public int getLastPlayedLevelId() {
		for(int levelId = 0; levelId < mLevelsScore.length; levelId++) {
			if(mLevelsScore[levelId] == 0) {
				return levelId;
			}
		}
		
		return LevelFactory.LEVEL_COUNT;
	}
	
	public void uploadScore() {
		mIsSave = false;
		
		ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(totalScore()), null);
		
		save();
	}

	public boolean isSave() {
		return mIsSave;
	}

	public void setSave(boolean pIsSave) {
		this.mIsSave = pIsSave;
	}

	public boolean isMusic() {
		return mMusic;
	}

	public void setMusic(boolean pMusic) {
		this.mMusic = pMusic;
	}

	public boolean isSound() {
		return mSound;
	}

	public void setSound(boolean pSound) {
		this.mSound = pSound;
	}
}
