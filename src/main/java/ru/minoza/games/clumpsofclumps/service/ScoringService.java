package ru.minoza.games.clumpsofclumps.service;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;

import ru.minoza.games.clumpsofclumps.math.MathFunctions;
import ru.minoza.games.clumpsofclumps.math.Point;

/**
 * The service which rates if player's go is good
 */
public class ScoringService {
    private static ScoringService ourInstance = new ScoringService();

    public static ScoringService getInstance() {
        return ourInstance;
    }

    private ScoringService() {
    }

    /**
     * Calculates score
     *
     * @param pSrcSprite - the source sprite
     * @param pDstSprite - the destination sprite
     * @return score
     */
    public int calcScore(Sprite pSrcSprite, Sprite pDstSprite) {
        //Source box points: {left top, right top, right bottom, left bottom}, but entity hard to define
        // from source box itself, because it could be rotated
        int score = 0;

        List<PointF> SrcPoints = getBoxPoints(pSrcSprite);
        if (SrcPoints.size() != 4){
            return score;
        }


        //Calculating x-axis position
        float minX_SrcBox = SrcPoints.get(0).x;
        float maxX_SrcBox = SrcPoints.get(0).x;

        for (PointF point:SrcPoints){
            minX_SrcBox = Math.min(minX_SrcBox, point.x);
            maxX_SrcBox = Math.max(maxX_SrcBox, point.x);
        }

        //Now we must understand if this source box stepped outside the destination
        List<PointF> DestPoints = getBoxPoints(pDstSprite);
        if (DestPoints.size() != 4){
            return score;
        }


        //Calculating x-axis position
        float minX_DstBox = DestPoints.get(0).x;
        float maxX_DstBox = DestPoints.get(0).x;

        for (PointF point:DestPoints){
            minX_DstBox = Math.min(minX_DstBox, point.x);
            maxX_DstBox = Math.max(maxX_DstBox, point.x);
        }


        //Determining if source box stepped outside the destination
        float stepDistance = 0;
        // Only horizontal overhang is penalised, and overhang on both sides adds up.
        if (minX_SrcBox < minX_DstBox){
            stepDistance += minX_DstBox - minX_SrcBox;
        }

        if (maxX_SrcBox > maxX_DstBox){
            stepDistance += maxX_SrcBox - maxX_DstBox;
        }

        //Calculating angle delta
        float angleDelta = 0f;

        float angleSrc = Math.abs(pSrcSprite.getRotation());
        // The int cast drops fractional degrees, and folding modulo 90 treats any multiple of 90
        // as aligned.
        angleSrc = (int) angleSrc % 90;
        // Distance to the nearest right angle as a fraction of 90, from 0 to 0.5. At 45 degrees it
        // is 0.5, so two boxes at 45 degrees alone reach the full penalty.
        angleDelta += Math.min(angleSrc / 90f, (90f - angleSrc) / 90f);

        float angleDst = Math.abs(pDstSprite.getRotation());
        angleDst = (int) angleDst % 90;
        angleDelta += Math.min(angleDst / 90f, (90f - angleDst) / 90f);

        //Calculating final score
        float widthSrcBox = (maxX_SrcBox - minX_SrcBox) / 2f;
        float msBadPercent = stepDistance / widthSrcBox + angleDelta;
        // Clamping to 1 keeps the lowest score at 1, not below.
        msBadPercent = Math.min(1f, msBadPercent);
        msBadPercent = 5f - 4f * msBadPercent;
        score = Math.round(msBadPercent);

        return score;
    }

    /**
     * Returns the list of box's points
     * @param pSprite the sprite which shape the box has
     * @return the list of box's points
     */
    public List<PointF> getBoxPoints(Sprite pSprite){
        // Always returns four points in order: left top, right top, right bottom, left bottom.
        // Each corner is rotated by the sprite's rotation about its rotation centre.
        List<PointF> points = new ArrayList<PointF>();

        //Center of box rotation
        Point center = new Point(pSprite.getX() + pSprite.getRotationCenterX(),
                pSprite.getY() + pSprite.getRotationCenterY());

        float alpha = pSprite.getRotation();

        //Rotating left top corner point
        Point originalPoint = new Point(pSprite.getX(), pSprite.getY());
        Point rotationVector = new Point(center.x - originalPoint.x, center.y - originalPoint.y);
        rotationVector = MathFunctions.getInstance().rotateVector(rotationVector, alpha);

        points.add(new PointF(center.x + rotationVector.x, center.y + rotationVector.y));


        //Rotating right top corner point
        originalPoint.x += pSprite.getWidth();
        rotationVector = new Point(center.x - originalPoint.x, center.y - originalPoint.y);
        rotationVector = MathFunctions.getInstance().rotateVector(rotationVector, alpha);

        points.add(new PointF(center.x + rotationVector.x, center.y + rotationVector.y));


        //Rotating right bottom corner point
        originalPoint.y += pSprite.getHeight();
        rotationVector = new Point(center.x - originalPoint.x, center.y - originalPoint.y);
        rotationVector = MathFunctions.getInstance().rotateVector(rotationVector, alpha);

        points.add(new PointF(center.x + rotationVector.x, center.y + rotationVector.y));


        //Rotating left bottom corner point
        originalPoint.x -= pSprite.getWidth();
        rotationVector = new Point(center.x - originalPoint.x, center.y - originalPoint.y);
        rotationVector = MathFunctions.getInstance().rotateVector(rotationVector, alpha);

        points.add(new PointF(center.x + rotationVector.x, center.y + rotationVector.y));

        return points;
    }

}
