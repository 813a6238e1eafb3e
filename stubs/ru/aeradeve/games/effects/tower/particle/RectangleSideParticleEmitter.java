/*
 * Stand-in for the maker's effects library (ru.aeradeve.games.effects), which is not available here:
 * which sides of a rectangle give off particles.
 */
package ru.aeradeve.games.effects.tower.particle;

public class RectangleSideParticleEmitter {
	public static class EnableSides {
		public final boolean mLeft;
		public final boolean mTop;
		public final boolean mRight;
		public final boolean mBottom;

		public EnableSides(boolean pLeft, boolean pTop, boolean pRight, boolean pBottom) {
			mLeft = pLeft;
			mTop = pTop;
			mRight = pRight;
			mBottom = pBottom;
		}
	}
}
