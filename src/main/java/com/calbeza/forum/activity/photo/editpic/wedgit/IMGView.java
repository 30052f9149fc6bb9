/*
 * The picture editor's surface. It owns an IMGImage and fits the image's crop frame, after the
 * turn, into the centre of the view with one matrix, toView. Its inverse, toImage, maps touches
 * back to picture pixels, so strokes and the dragged crop rectangle are stored in picture
 * coordinates. The mode chooses what a drag does. Every change to the crop, the turn, the picture
 * or the size must call updateMatrix before drawing, or touches and drawing fall out of line.
 */
package com.calbeza.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calbeza.forum.activity.photo.editpic.core.IMGImage;
import com.calbeza.forum.activity.photo.editpic.core.IMGMode;
import com.calbeza.forum.activity.photo.editpic.core.MskStyleMode;

/**
 * The picture editor's canvas: the picture fitted in the view. Dragging draws with the pen
 * (DOODLE), paints mosaic (MOSAIC) or, in CLIP, drags out the part to keep, which
 * {@link #doClip()} applies and {@link #cancelClip()} forgets.
 */
public class IMGView extends View {

    private final IMGImage mImage = new IMGImage();
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mskStyleMode = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    /**
     * toView maps picture pixels to view pixels; toImage is always its inverse, rebuilt together
     * in updateMatrix.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    private Path currentPath;
    /**
     * The crop rectangle being dragged, in picture pixels; empty when none is in progress.
     */
    private final RectF pendingClip = new RectF();
    /**
     * Where the current drag began, in picture pixels; the corner opposite the finger for a crop
     * drag.
     */
    private float downX;
    private float downY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
    }

    /**
     * Clears every edit and any crop in progress, then refits the new picture to the view.
     */
    public void setImageBitmap(Bitmap bitmap) {
        mImage.setBitmap(bitmap);
        pendingClip.setEmpty();
        updateMatrix();
        invalidate();
    }

    public IMGImage getmImage() {
        return mImage;
    }

    public void setDoodleMaskListener(IMGImage.DoodleMaskListener listener) {
        mImage.setDoodleMaskListener(listener);
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    /**
     * Switching mode drops any crop rectangle in progress; null is treated as NONE.
     */
    public void setMode(IMGMode mode) {
        this.mode = mode == null ? IMGMode.NONE : mode;
        pendingClip.setEmpty();
        invalidate();
    }

    public void setMode(IMGMode mode, MskStyleMode style) {
        setMode(mode);
        // Set after setMode, which leaves the mosaic style alone.
        this.mskStyleMode = style;
    }

    public void undoDoodle() {
        mImage.undoDoodle();
        invalidate();
    }

    public void undoMosaic() {
        mImage.undoMosaic();
        invalidate();
    }

    /**
     * The rectangle is in picture pixels, so it becomes the crop frame directly; the view then
     * refits to the new frame. Doing nothing still leaves CLIP mode.
     */
    public void doClip() {
        if (!pendingClip.isEmpty()) {
            mImage.setClipFrame(new RectF(pendingClip));
        }
        pendingClip.setEmpty();
        mode = IMGMode.NONE;
        updateMatrix();
        invalidate();
    }

    /**
     * No refit is needed because the crop frame is unchanged.
     */
    public void cancelClip() {
        pendingClip.setEmpty();
        mode = IMGMode.NONE;
        invalidate();
    }

    public void resetClip() {
        mImage.resetClipFrame();
        pendingClip.setEmpty();
        updateMatrix();
        invalidate();
    }

    public void doRotate() {
        mImage.rotate();
        updateMatrix();
        invalidate();
    }

    /** The edited picture. */
    public Bitmap saveBitmap() {
        return mImage.saveBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** Fits the kept part of the picture, turned, in the middle of the view. */
    private void updateMatrix() {
        // Rebuilt from identity each time, so the steps below are never applied twice.
        toView.reset();
        RectF frame = mImage.getClipFrame();
        // Without a picture, a measured size or a frame, both matrices stay identity and touches
        // map one to one.
        if (mImage.getBitmap() == null || getWidth() == 0 || getHeight() == 0 || frame.isEmpty()) {
            toImage.reset();
            return;
        }
        int rotate = mImage.getRotate();
        // At 90 or 270 degrees the frame's width and height swap on screen.
        boolean sideways = rotate == 90 || rotate == 270;
        float w = sideways ? frame.height() : frame.width();
        float h = sideways ? frame.width() : frame.height();
        // The smaller ratio keeps the whole frame visible. A 1000x500 frame turned 90 degrees in a
        // 1080x1920 view is 500 by 1000 on screen, so the scale is min(2.16, 1.92) = 1.92.
        float scale = Math.min(getWidth() / w, getHeight() / h);
        // Order matters: centre the frame on the origin, turn about that centre, scale, then move
        // to the view's centre.
        toView.postTranslate(-frame.centerX(), -frame.centerY());
        toView.postRotate(rotate);
        toView.postScale(scale, scale);
        toView.postTranslate(getWidth() / 2f, getHeight() / 2f);
        toView.invert(toImage);
    }

    private float[] imagePoint(float x, float y) {
        float[] point = {x, y};
        toImage.mapPoints(point);
        return point;
    }

    private float strokeWidth(float viewWidth) {
        // Converts a width in view pixels to picture pixels, so a stroke looks equally thick at
        // any zoom: at scale 1.92, 12 view pixels become 6.25 picture pixels.
        return toImage.mapRadius(viewWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture or in NONE mode, the view behaves like a plain view.
        if (mImage.getBitmap() == null || mode == IMGMode.NONE) {
            return super.onTouchEvent(event);
        }
        float[] p = imagePoint(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = p[0];
                downY = p[1];
                // In CLIP, no path is started, so currentPath stays null and ACTION_MOVE updates
                // the crop rectangle instead.
                if (mode == IMGMode.DOODLE || mode == IMGMode.MOSAIC) {
                    currentPath = new Path();
                    currentPath.moveTo(p[0], p[1]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(p[0], p[1]);
                } else if (mode == IMGMode.CLIP) {
                    // min and max keep the rectangle well formed whichever way the finger moves
                    // from the start point.
                    pendingClip.set(Math.min(downX, p[0]), Math.min(downY, p[1]), Math.max(downX, p[0]), Math.max(downY, p[1]));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture still keeps the stroke drawn so far.
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(p[0], p[1]);
                    if (mode == IMGMode.DOODLE) {
                        mImage.addDoodle(currentPath, penColor, strokeWidth(12));
                    } else {
                        // Mosaic strokes are 40 view pixels wide and pen strokes 12, both
                        // converted to picture pixels at the current scale.
                        mImage.addMosaic(currentPath, strokeWidth(40), mskStyleMode);
                    }
                    currentPath = null;
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImage.getBitmap() == null) {
            return;
        }
        canvas.save();
        // Everything drawn below is in picture pixels; the clip hides parts of the picture and
        // strokes outside the crop frame.
        canvas.concat(toView);
        canvas.clipRect(mImage.getClipFrame());
        mImage.render(canvas);
        if (currentPath != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            // A mosaic stroke in progress is previewed as plain grey; its blocks or blur appear
            // only once the finger lifts and render draws it.
            paint.setColor(mode == IMGMode.DOODLE ? penColor : Color.GRAY);
            paint.setStrokeWidth(strokeWidth(mode == IMGMode.DOODLE ? 12 : 40));
            canvas.drawPath(currentPath, paint);
        }
        if (mode == IMGMode.CLIP && !pendingClip.isEmpty()) {
            // Reset on every draw so the crop outline stays 3 view pixels wide at any scale.
            framePaint.setStrokeWidth(strokeWidth(3));
            canvas.drawRect(pendingClip, framePaint);
        }
        canvas.restore();
    }
}
