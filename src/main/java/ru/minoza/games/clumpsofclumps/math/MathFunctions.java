package ru.minoza.games.clumpsofclumps.math;

/**
 * Singleton with the geometry the services share.
 */
public class MathFunctions {
	private static MathFunctions ourInstance = new MathFunctions();
	
	public static MathFunctions getInstance() {
		return ourInstance;
	}
	
	private MathFunctions() {
	}
	
	/**
	 * Turns the vector by pDegrees in the sprites' sense (clockwise on the y-down screen).
	 */
	public Point rotateVector(Point pVector, float pDegrees) {
		double angle = Math.toRadians(pDegrees);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		return new Point(pVector.x * cos - pVector.y * sin, pVector.x * sin + pVector.y * cos);
	}
}
