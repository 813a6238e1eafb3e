/*
 * Holds an axis-aligned rectangle as two corner points. Centre, width and height are computed from
 * those corners on every call.
 */
package ru.minoza.games.clumpsofclumps.math;

public class Rectangle {
	private Point mLeftTopPoint;
	
	private Point mRightBottomPoint;
	
	/**
	 * Leaves both corners null, so getCenter, getWidth and getHeight throw NullPointerException
	 * until both corners are set.
	 */
	public Rectangle() {
	}
	
	public Rectangle(Point pLeftTopPoint, Point pRightBottomPoint) {
		mLeftTopPoint = pLeftTopPoint;
		mRightBottomPoint = pRightBottomPoint;
	}
	
	public Point getLeftTopPoint() {
		return mLeftTopPoint;
	}
	
	public void setLeftTopPoint(Point pLeftTopPoint) {
		mLeftTopPoint = pLeftTopPoint;
	}
	
	public Point getRightBottomPoint() {
		return mRightBottomPoint;
	}
	
	public void setRightBottomPoint(Point pRightBottomPoint) {
		mRightBottomPoint = pRightBottomPoint;
	}
	
	public Point getCenter() {
		return new Point((mLeftTopPoint.x + mRightBottomPoint.x) / 2, (mLeftTopPoint.y + mRightBottomPoint.y) / 2);
	}
	
	public float getWidth() {
		// Right minus left, so the result is negative if the corners are swapped. getHeight works
		// the same way on y.
		return mRightBottomPoint.x - mLeftTopPoint.x;
	}
	
	public float getHeight() {
		return mRightBottomPoint.y - mLeftTopPoint.y;
	}
}
