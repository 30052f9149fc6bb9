/*
 * Holds one picture and the edits made to it, all in the picture's own pixel coordinates: pen
 * strokes, mosaic strokes, a crop rectangle and a turn of 0, 90, 180 or 270 degrees. The view adds
 * strokes and calls undo, crop and rotate; each stroke change reports to the DoodleMaskListener
 * whether each list can still be undone. render draws the picture with its strokes on a canvas
 * already mapped to picture pixels; saveBitmap uses render to produce the cropped, turned result.
 * setBitmap must come first, since it resets every edit and the crop to the new picture.
 */
package com.calbeza.forum.activity.photo.editpic.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture being edited and its edits, in the picture's own pixels: the pen strokes, the
 * mosaic strokes (blocks or blur), the crop frame and the turn (a multiple of 90 degrees).
 * {@link #render} draws it all; {@link #saveBitmap} makes the result.
 */
public class IMGImage {

    /**
     * Told whether there is a stroke left to undo, after each change.
     */
    public interface DoodleMaskListener {
        void isDoodleEnableCancel(boolean isEnable);

        void isMaskEnableCancel(boolean isEnable);
    }

    /**
     * Shrink factor for the block mosaic; it also serves as the threshold in scaledCopy that
     * decides between blocks and blur.
     */
    private static final int MOSAIC_BLOCK = 24;

    private Bitmap image;
    /**
     * Built on first use by mosaicSource and kept for later strokes; setBitmap drops both caches
     * so they are rebuilt from the new picture.
     */
    private Bitmap mosaicImage;
    private Bitmap blurImage;
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    private final RectF clipFrame = new RectF();
    private int rotate = 0;
    private boolean changed = false;
    private DoodleMaskListener listener;

    /**
     * One stroke. Doodles carry a colour and a null style; mosaics carry a style and colour 0,
     * which render never reads.
     */
    private static class Stroke {
        final Path path;
        final int color;
        final float width;
        final MskStyleMode style;

        Stroke(Path path, int color, float width, MskStyleMode style) {
            this.path = path;
            this.color = color;
            this.width = width;
            this.style = style;
        }
    }

    /**
     * Starts a fresh edit: strokes, caches, turn and the changed flag are all cleared, the crop is
     * set to the whole picture, and the listener hears that nothing can be undone.
     */
    public void setBitmap(Bitmap bitmap) {
        this.image = bitmap;
        mosaicImage = null;
        blurImage = null;
        doodles.clear();
        mosaics.clear();
        rotate = 0;
        changed = false;
        resetClipFrame();
        notifyListener();
    }

    public Bitmap getBitmap() {
        return image;
    }

    public void setDoodleMaskListener(DoodleMaskListener listener) {
        this.listener = listener;
    }

    /**
     * The path is kept by reference, so the caller must not change it after handing it over.
     */
    public void addDoodle(Path path, int color, float width) {
        doodles.add(new Stroke(path, color, width, null));
        changed = true;
        notifyListener();
    }

    public void addMosaic(Path path, float width, MskStyleMode style) {
        mosaics.add(new Stroke(path, 0, width, style));
        changed = true;
        notifyListener();
    }

    /**
     * Removes only the newest stroke; an empty list is a no-op with no listener call. The changed
     * flag stays set, but hasChanged also checks the lists.
     */
    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            notifyListener();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyListener();
        }
    }

    /** The kept part of the picture, in its pixels. */
    public RectF getClipFrame() {
        return clipFrame;
    }

    /**
     * Frames under one pixel wide or tall are ignored. The rest are clamped to the picture: on a
     * 1000x750 picture, (-20, 10, 1200, 300) becomes (0, 10, 1000, 300).
     */
    public void setClipFrame(RectF frame) {
        if (image == null || frame.width() < 1 || frame.height() < 1) {
            return;
        }
        clipFrame.set(Math.max(0, frame.left), Math.max(0, frame.top),
                Math.min(image.getWidth(), frame.right), Math.min(image.getHeight(), frame.bottom));
        changed = true;
    }

    public void resetClipFrame() {
        if (image != null) {
            clipFrame.set(0, 0, image.getWidth(), image.getHeight());
        } else {
            clipFrame.setEmpty();
        }
    }

    /**
     * Steps through 0, 90, 180 and 270, then wraps back to 0.
     */
    public void rotate() {
        rotate = (rotate + 90) % 360;
        changed = true;
    }

    public int getRotate() {
        return rotate;
    }

    /** Whether the picture was drawn on, cropped or turned. */
    public boolean hasChanged() {
        // True after any crop or turn, even one that ends where it began, such as four turns;
        // strokes count only while some remain.
        return changed || !doodles.isEmpty() || !mosaics.isEmpty();
    }

    /**
     * Reports both lists on every change, so each undo button follows its own list.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.isDoodleEnableCancel(!doodles.isEmpty());
            listener.isMaskEnableCancel(!mosaics.isEmpty());
        }
    }

    /**
     * Blur uses a factor of 8, below MOSAIC_BLOCK, so scaledCopy filters it into a blur; blocks
     * use factor 24, unfiltered.
     */
    private Bitmap mosaicSource(MskStyleMode style) {
        if (style == MskStyleMode.BLUR) {
            if (blurImage == null) {
                blurImage = scaledCopy(8);
            }
            return blurImage;
        }
        if (mosaicImage == null) {
            mosaicImage = scaledCopy(MOSAIC_BLOCK);
        }
        return mosaicImage;
    }

    /** The picture shrunk by factor and grown back: blocks without filtering, a blur with. */
    private Bitmap scaledCopy(int factor) {
        // Integer division sets the small size. For a 1000x750 picture with factor 24 that is
        // 41x31, and scaling back up gives blocks of roughly 24 pixels. The floor of 1 keeps
        // pictures smaller than the factor from giving a zero size.
        int w = Math.max(1, image.getWidth() / factor);
        int h = Math.max(1, image.getHeight() / factor);
        boolean filter = factor < MOSAIC_BLOCK;
        Bitmap small = Bitmap.createScaledBitmap(image, w, h, filter);
        return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), filter);
    }

    /**
     * Draws the picture and its strokes in the picture's pixels (the canvas maps them to the
     * screen); the crop and the turn are left to the caller.
     */
    public void render(Canvas canvas) {
        if (image == null) {
            return;
        }
        // Drawn at the origin, because strokes and the crop are in picture pixels and the caller's
        // canvas maps those to the screen or to the output.
        canvas.drawBitmap(image, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Stroke stroke : mosaics) {
            // The mosaic source is the picture's size and is clamped, so each point of a stroke
            // takes its colour from the same point of the blocked or blurred copy; the stroke
            // shows that copy along its path.
            paint.setShader(new BitmapShader(mosaicSource(stroke.style), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
        // Without this, doodles would be painted with the last mosaic shader instead of their
        // colour.
        paint.setShader(null);
        for (Stroke stroke : doodles) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
    }

    /** The edited picture: cropped to the frame, then turned. */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        // A frame of (100, 50, 400, 250) gives a 300x200 output.
        int w = Math.round(clipFrame.width());
        int h = Math.round(clipFrame.height());
        // The floor of 1 keeps createBitmap from receiving a zero size.
        Bitmap cropped = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        // Moves the frame's top-left corner to the bitmap's origin, so everything outside the
        // frame falls off the bitmap's edges.
        canvas.translate(-clipFrame.left, -clipFrame.top);
        render(canvas);
        if (rotate == 0) {
            return cropped;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // Turns the crop: the 300x200 example becomes 200x300 at 90 or 270 degrees.
        return Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), matrix, true);
    }
}
