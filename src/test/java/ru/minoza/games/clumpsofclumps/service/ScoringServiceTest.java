/*
 * Checks ScoringService.calcScore for a 50x50 square placed on a 200x100 destination, which spans
 * x 100 to 300 with its top edge at y 500.
 */
package ru.minoza.games.clumpsofclumps.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class ScoringServiceTest {
	private final ScoringService mScoringService = ScoringService.getInstance();
	private final Sprite mDestination = new Sprite(100, 500, 200, 100, null);

	@Test
	public void squareOnTheMiddleGetsFiveAndOverhangOrTurnGetsFewer() {
		// The square spans x 175 to 225, so it is centred on the destination's centre at 200, and
		// its bottom at 500 rests on the top edge.
		Sprite source = new Sprite(175, 450, 50, 50, null);
		assertEquals(5, mScoringService.calcScore(source, mDestination));

		// This square spans x 275 to 325, so half its width hangs past the right edge at 300.
		Sprite overhanging = new Sprite(275, 450, 50, 50, null);
		assertEquals(1, mScoringService.calcScore(overhanging, mDestination));

		Sprite turned = new Sprite(175, 450, 50, 50, null);
		turned.setRotation(20);
		int turnedScore = mScoringService.calcScore(turned, mDestination);
		assertTrue("turned by 20 degrees: " + turnedScore, turnedScore > 1 && turnedScore < 5);

		// A square turned 90 degrees covers the same area as an unturned one, and the full score
		// is expected again.
		turned.setRotation(90);
		assertEquals(5, mScoringService.calcScore(turned, mDestination));
	}
}
