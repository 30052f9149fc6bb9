/*
 * Moves an animated Point along a quadratic Bézier curve bent toward the fixed control point
 * dirPoint.
 */
package com.calbeza.forum.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class LoveEvaluator implements TypeEvaluator<Point> {
    private Point dirPoint;

    public LoveEvaluator(Point dirPoint) {
        this.dirPoint = dirPoint;
    }


    @Override
    public Point evaluate(float fraction, Point startValue, Point endValue) {
        // With fraction 0.5, start (0,0), dirPoint (100,0) and end (0,100), this gives x = 50 and
        // y = 25, and the int casts truncate.
        float f = 1 - fraction;
        int x = (int) (Math.pow(f,2) * startValue.x + 2*fraction*f*dirPoint.x+ Math.pow(fraction,2)*endValue.x);
        int y = (int) (Math.pow(f,2) * startValue.y + 2*fraction*f*dirPoint.y+ Math.pow(fraction,2)*endValue.y );
        return new Point(x,y);
    }
}
