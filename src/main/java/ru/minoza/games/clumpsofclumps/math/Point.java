package ru.minoza.games.clumpsofclumps.math;

/**
 * A point or vector on the scene, in pixels.
 */
public class Point {
	public float x;
	
	public float y;
	
	public Point(float pX, float pY) {
		x = pX;
		y = pY;
	}
}
