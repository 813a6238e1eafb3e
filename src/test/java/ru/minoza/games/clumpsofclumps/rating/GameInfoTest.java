/*
 * Robolectric tests of the stored game info: first-run defaults, settings and scores read back by
 * a new instance, which scores newScore keeps, and the saved flag that a new score clears and only
 * the leaderboard's answer sets again.
 */
package ru.minoza.games.clumpsofclumps.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.minoza.games.clumpsofclumps.ClumpsOfClumpsApplication;

@RunWith(RobolectricTestRunner.class)
public class GameInfoTest {
	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void firstRunDefaultsAndSavedValuesAreReadBack() {
		GameInfo info = new GameInfo(mContext);
		assertTrue(info.isMusic());
		assertTrue(info.isSound());
		assertTrue(info.isSave());
		assertEquals(0, info.totalScore());
		// The first instance creates the info file in the app's files directory.
		assertTrue(mContext.getFileStreamPath("info").exists());

		info.setMusic(false);
		info.newScore(3, 4);
		info.save();

		GameInfo read = new GameInfo(mContext);
		assertFalse(read.isMusic());
		assertTrue(read.isSound());
		// A new score clears the saved flag, and that state is stored with the rest.
		assertFalse(read.isSave());
		assertEquals(4, read.getLevelScore(3));
		// A level never scored reads as 0.
		assertEquals(0, read.getLevelScore(81));
	}

	@Test
	public void newScoreKeepsOnlyHigherScoresOfRealLevels() {
		GameInfo info = new GameInfo(mContext);
		info.newScore(1, 3);
		assertFalse(info.isSave());
		info.setSave(true);
		// A lower score for the same level keeps the 3 and does not clear the saved flag.
		info.newScore(1, 2);
		assertTrue(info.isSave());
		assertEquals(3, info.getLevelScore(1));

		// Ids 0 and 82 are ignored while 81 counts: 3 for level 1, 5 for level 81 and 1 for level
		// 2 make 9.
		info.newScore(0, 5);
		info.newScore(82, 5);
		info.newScore(81, 5);
		info.newScore(2, 1);
		assertEquals(9, info.totalScore());
		// Level 2 was the last real level scored.
		assertEquals(2, info.getLastPlayedLevelId());
		// A new instance also reads 9, so newScore stores the scores without a call to save.
		assertEquals(9, new GameInfo(mContext).totalScore());
	}

	@Test
	public void uploadedScoreIsMarkedSavedByTheLeaderboardAnswer() {
		// The leaderboard answer is handled by the application class, so that class must be the
		// one running.
		assertTrue(RuntimeEnvironment.getApplication() instanceof ClumpsOfClumpsApplication);
		GameInfo info = new GameInfo(mContext);
		info.newScore(1, 5);
		info.uploadScore();
		assertFalse(new GameInfo(mContext).isSave());

		// The saved flag is set only once the main Looper delivers the answer to the upload.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new GameInfo(mContext).isSave());
	}
}
