/*
 * Computes each frame's matrix from the interpolated time alone. A Z turn is a flat matrix
 * rotation about the centre. X and Y turns are built with a Camera, optionally pushed back along
 * Z, and the matrix is then shifted so the turn pivots on (centerX, centerY). The Camera is
 * created in initialize, which the framework calls before applying the animation.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view from one angle to another about an axis through (centerX, centerY): the X axis
 * (ROTATE_X), the Y axis (ROTATE_Y) or the Z axis, which is a turn in the screen's plane
 * (ROTATE_Z). With reverse the view also moves away from the viewer during an X or Y turn.
 */
public class Rotate3dAnimation extends Animation {
    public static final int ROTATE_X = 0;
    public static final int ROTATE_Y = 1;
    public static final int ROTATE_Z = 2;

    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final boolean mReverse;
    private final int mAxis;
    private final float mDepthZ;
    private Camera mCamera;

    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse, int axis) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mReverse = reverse;
        mAxis = axis;
        // Full push-back distance is 100 dp, for example 300 px on a density-3 screen.
        mDepthZ = 100 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two angles: from 0 to 90 at interpolated time 0.5 gives 45°.
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        if (mAxis == ROTATE_Z) {
            matrix.setRotate(degrees, mCenterX, mCenterY);
            return;
        }
        // Save and restore around the camera changes make each frame start from the untransformed
        // camera, so rotations do not pile up from frame to frame.
        mCamera.save();
        if (mReverse) {
            // Depth grows with time and reaches mDepthZ at the end, so the view recedes as it
            // turns.
            mCamera.translate(0, 0, mDepthZ * interpolatedTime);
        }
        if (mAxis == ROTATE_X) {
            mCamera.rotateX(degrees);
        } else {
            mCamera.rotateY(degrees);
        }
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // The camera rotates about the origin, so moving the centre to the origin first and back
        // afterwards makes (centerX, centerY) the pivot.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
