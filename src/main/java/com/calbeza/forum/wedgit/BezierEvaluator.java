package com.calbeza.forum.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bezier evaluator: pointF0 and pointF3 are the animator's start and end values, and the
 * constructor points are the two control points.
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float t, PointF pointF0, PointF pointF3) {
        // u is 1 - t, so the weights sum to one. At t=0 the result is
        // the start point itself.
        float u = 1f - t;
        PointF pointF = new PointF();
        pointF.x = u * u * u * (pointF0.x) + 3 * u * u * t * (pointF1.x) + 3 * u * t2(t) *
                (pointF2.x) + t * t * t * (pointF3.x);
        pointF.y = u * u * u * (pointF0.y) + 3 * u * u * t * (pointF1.y) + 3 * u * t2(t) *
                (pointF2.y) + t * t * t * (pointF3.y);
        return pointF;
    }

    private float t2(float t) {
        return t*t;
    }
}
