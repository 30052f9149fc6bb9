/*
 * Lets the user pick a square part of a bitmap. A full-size child view draws the bitmap through
 * one Matrix, dims everything outside a centred square frame, and turns drags and pinches into
 * changes of that matrix. setImageBitmap hands the bitmap in, and the matrix is first fitted to
 * the frame once the view has a size. After every gesture keepFrameCovered pulls the matrix back
 * so the frame never shows empty space. clip() maps the frame back through the inverse matrix and
 * copies that rectangle out of the bitmap; the frame is recomputed from the current view size at
 * each use rather than stored.
 */
package com.calbeza.forum.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The cropper: the picture under a square frame (the width less 20dp each side, in the middle),
 * the outside dimmed. The picture is moved with one finger and zoomed with two, never smaller
 * than the frame; {@link #clip()} gives the part inside the frame.
 */
public class ClipImageLayout extends FrameLayout {

    private final ClipView clipView;
    /**
     * Frame inset in pixels, 20dp rounded; at density 3 this is 60, so a 1080-wide view gets a
     * 960-pixel frame.
     */
    private final int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        clipView = new ClipView(context);
        addView(clipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        clipView.setBitmap(bitmap);
    }

    /** The part of the picture inside the frame, at the picture's resolution. */
    public Bitmap clip() {
        return clipView.clip();
    }

    /**
     * Square frame for a view of the given size: the side is the width minus both insets, centred
     * vertically. E.g. 1080x1920 at density 3 gives side 960 and top 480, so 60..1020 by
     * 480..1440. The height plays no part in the side.
     */
    private RectF frame(int width, int height) {
        float size = width - 2f * horizontalPadding;
        float top = (height - size) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + size, top + size);
    }

    private class ClipView extends View {

        private Bitmap bitmap;
        /**
         * Maps bitmap pixels to view pixels; the fit, moves and zooms are all posted onto it, so
         * the order of posts matters.
         */
        private final Matrix matrix = new Matrix();
        private final Paint dimPaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ScaleGestureDetector scaleDetector;
        private float lastX;
        private float lastY;
        /**
         * Whether the matrix has been fitted to the current bitmap and size; cleared on a new
         * bitmap or size so place() does its fit once more.
         */
        private boolean placed = false;

        ClipView(Context context) {
            super(context);
            dimPaint.setColor(Color.argb(0x99, 0, 0, 0));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(2);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Scales about the fingers' midpoint, so that point stays under the fingers;
                    // the correction that follows may still shift it.
                    matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    keepFrameCovered();
                    invalidate();
                    return true;
                }
            });
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // Cleared first because place() returns early while the flag is set; if the view has
            // no width yet, the fit waits for onSizeChanged.
            placed = false;
            place();
            invalidate();
        }

        /** Scales the picture to just cover the frame, centred on it. */
        private void place() {
            if (bitmap == null || getWidth() == 0 || placed) {
                return;
            }
            RectF frame = frame(getWidth(), getHeight());
            // The larger ratio makes both sides at least the frame's: a 1000x800 bitmap in a 960
            // frame gets max(0.96, 1.2) = 1.2, so 1200x960.
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.reset();
            matrix.postScale(scale, scale);
            // Centres the scaled bitmap on the frame's centre; in the example above, at view width
            // 1080 the left edge lands at 540 - 600 = -60.
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f, frame.centerY() - bitmap.getHeight() * scale / 2f);
            placed = true;
        }

        /** Pulls the picture back (and up in size) so that it covers the frame. */
        private void keepFrameCovered() {
            RectF frame = frame(getWidth(), getHeight());
            RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // mapRect turns the bitmap's bounds into its current on-screen bounds.
            matrix.mapRect(image);
            if (image.width() < frame.width() || image.height() < frame.height()) {
                // Zooms up by the shortfall, about the frame centre: a 900x700 image on a 960
                // frame grows by max(960/900, 960/700) ≈ 1.37. The bounds are mapped again because
                // the shift below needs the grown ones.
                float grow = Math.max(frame.width() / image.width(), frame.height() / image.height());
                matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
                image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.mapRect(image);
            }
            float dx = 0;
            float dy = 0;
            // Once the image is at least as big as the frame, only one edge per axis can be inside
            // it, so one branch per axis is enough; the shift pulls that edge out to the frame's
            // edge.
            if (image.left > frame.left) {
                dx = frame.left - image.left;
            } else if (image.right < frame.right) {
                dx = frame.right - image.right;
            }
            if (image.top > frame.top) {
                dy = frame.top - image.top;
            } else if (image.bottom < frame.bottom) {
                dy = frame.bottom - image.bottom;
            }
            matrix.postTranslate(dx, dy);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A new size moves the frame, so the fit is redone from scratch; this also discards
            // the user's moves and zoom.
            placed = false;
            place();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false with no bitmap leaves the touches to other views and keeps
            // keepFrameCovered from reading a null bitmap.
            if (bitmap == null) {
                return false;
            }
            // The detector sees every event first, so isInProgress below is current when a move is
            // judged.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Drags only with one finger and no pinch running; the last position is still
                    // updated when skipped, so a following drag measures from the latest position.
                    if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        keepFrameCovered();
                        invalidate();
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (bitmap != null) {
                // Drawn before the dimming so the dark bands and the border lie on top of it.
                canvas.drawBitmap(bitmap, matrix, null);
            }
            RectF frame = frame(getWidth(), getHeight());
            // Four bands around the frame (top, bottom, then left and right between them) darken
            // everything but the frame without overlapping.
            canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
            canvas.drawRect(frame, borderPaint);
        }

        Bitmap clip() {
            if (bitmap == null || getWidth() == 0) {
                return null;
            }
            RectF frame = frame(getWidth(), getHeight());
            Matrix inverse = new Matrix();
            // The inverse maps view points back to bitmap pixels. With the fit above (scale 1.2,
            // left -60, top 480), the frame 60..1020 by 480..1440 maps to 100..900 by 0..800.
            matrix.invert(inverse);
            RectF source = new RectF(frame);
            inverse.mapRect(source);
            // Rounding may push an edge a pixel past the bitmap, so left and top are clamped at 0,
            // and width and height are cut at the bitmap's far edges.
            int left = Math.max(0, Math.round(source.left));
            int top = Math.max(0, Math.round(source.top));
            int width = Math.min(bitmap.getWidth() - left, Math.round(source.width()));
            int height = Math.min(bitmap.getHeight() - top, Math.round(source.height()));
            // If nothing is left after clamping, null is returned rather than calling createBitmap
            // with an empty size.
            if (width <= 0 || height <= 0) {
                return null;
            }
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }
    }
}
