/*
 * Shows one image through a matrix built from two parts: mBaseMatrix fits the drawable inside the
 * view, centred, and mSuppMatrix adds the user's zoom and pan on top. Gesture handlers change
 * mSuppMatrix and then call applyMatrix, which pulls the image back to cover or centre in the view
 * and sets the product as the image matrix. A new drawable or a new view size clears both and
 * refits. Images are decoded from a file, downsampled so neither side exceeds twice the larger
 * screen side by much.
 */
package com.calbeza.forum.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * The zoomable image of the photo viewers. loadImage fetches the image file (a URL, or a path on
 * the device), shows it fitted to the view and reports the file to the OnFileReadyListener. Pinch
 * zooms (1x to 4x), a double tap zooms in or back, a drag pans the zoomed image, a single tap
 * calls the OnTapListener and a long press the OnImageLongClickListener.
 */
public class PhotoImageView extends AppCompatImageView {
    /**
     * Scales are relative to the fitted image, so 1 means the whole image fits and 4 means four
     * times that.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * mBaseMatrix holds the fit and mSuppMatrix the user's zoom and pan; mDrawMatrix is their
     * product, reused to avoid allocations.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnTapListener mOnTapListener;
    private OnFileReadyListener mOnFileReadyListener;
    private OnImageLongClickListener mOnImageLongClickListener;

    public interface OnImageLongClickListener {
        void onLongClick();
    }

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is required, otherwise ImageView ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Zooming in is allowed only below MAX_SCALE and zooming out only above 1; the
                // factor is then clamped so the scale lands within 1 to 4. For example, at 3.5 a
                // factor of 1.5 becomes 4/3.5 and ends at 4, and at 1.2 a factor of 0.5 becomes
                // 1/1.2 and ends at 1.
                if ((scale < MAX_SCALE || factor < 1) && (scale > 1 || factor > 1)) {
                    factor = Math.max(1 / scale, Math.min(factor, MAX_SCALE / scale));
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnTapListener != null) {
                    mOnTapListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float drift around 1. A zoomed image returns to 1, for
                // example a factor of 1/3 from 3, and an unzoomed one goes to 2 around the tapped
                // point.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mOnImageLongClickListener != null) {
                    mOnImageLongClickListener.onLongClick();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning happens only while zoomed. The distances are old minus new positions,
                // hence the negation. The parent is then kept from intercepting, so a pager around
                // the view does not take the drag.
                if (getScale() > 1.01f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        });
    }

    public void setOnTapListener(OnTapListener listener) {
        mOnTapListener = listener;
    }

    public void setOnFileReadyListener(OnFileReadyListener listener) {
        mOnFileReadyListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        mOnImageLongClickListener = listener;
    }

    public void loadImage(String url) {
        loadImage(url, true);
    }

    /**
     * @param big whether the url is the full image ("big") or a preview ("small"), as told to the
     *            OnFileReadyListener
     */
    public void loadImage(String url, final boolean big) {
        if (url == null) {
            return;
        }
        File local = new File(url.startsWith("file://") ? url.substring(7) : url);
        if (local.isFile()) {
            showFile(local, big);
            return;
        }
        Glide.with(getContext()).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                showFile(resource, big);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void showFile(File file, boolean big) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The sample size doubles until both sides fit within twice the larger screen side. For
        // example, on a 1080x2400 screen the limit is 4800, so a 12000x9000 image is sampled by 4
        // to 3000x2250.
        int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 2;
        int sample = 1;
        while (options.outWidth / sample > max || options.outHeight / sample > max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // If decoding fails, the current image stays, but the listener below is still told about
        // the file.
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
        if (mOnFileReadyListener != null) {
            mOnFileReadyListener.onFileReady(file, big ? "big" : "small");
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new drawable drops the user's zoom and pan and refits the image.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is recomputed whenever the size changes.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        // At fit scale this returns false so a scrolling parent can take horizontal swipes; when
        // zoomed, it returns true while the image still extends past the edge in that direction.
        if (rect == null || getScale() <= 1.01f) {
            return false;
        }
        return direction < 0 ? rect.left < 0 : rect.right > getWidth();
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            // called by the ImageView constructor, before this view's fields exist
            return;
        }
        Drawable drawable = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // With no drawable, an unmeasured view or no intrinsic size, both matrices stay at
        // identity; onSizeChanged or the next setImageDrawable calls this again.
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales the whole image inside the view, keeping its aspect ratio and centring it:
        // 2000x1000 in a 1000x1000 view becomes 1000x500, offset 250 down.
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Reads only the x scale of the user's matrix; every postScale here uses equal x and y
        // factors, so it stands for the zoom level, with 1 meaning fitted.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        // Mapping the drawable's bounds through both matrices gives where the image lies on
        // screen.
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the image covering the view where it can, centred where it is smaller, then shows it.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        // A side no larger than the view is centred, and a larger side is pushed to close any gap
        // at an edge. For example, with a view width of 1000, a rect 800 wide at left 50 gets dx =
        // 100 - 50 = 50.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction goes into mSuppMatrix, so the next gesture starts from the corrected
        // position.
        mSuppMatrix.postTranslate(dx, dy);
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
