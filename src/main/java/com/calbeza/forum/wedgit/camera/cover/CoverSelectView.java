/*
 * A horizontal strip that shows MAX_COVER video thumbnails taken at even time steps, with a
 * one-slot-wide white cursor the user moves to pick a cover time. setCovers stores the duration
 * and the starting time, then starts frame extraction on a background thread; each frame is
 * appended on the main thread and triggers a redraw. The first draw places the cursor from the
 * starting time. Touches either drag the cursor or jump it to a tap, and report the new time to
 * the listener. Cursor x maps linearly to time over width*(MAX_COVER-1)/MAX_COVER pixels, so the
 * cursor box never runs past the right edge.
 */
package com.calbeza.forum.wedgit.camera.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CoverSelectView extends View {

    private List<Bitmap> mBitmapList = new ArrayList<>();

    public static final int MAX_COVER = 9;

    private Paint mCursorPaint;
    private Paint mBitmapPaint;

    /**
     * Left edge of the cursor in pixels; -1 means not yet placed, and onDraw computes it from
     * mSelectTime once the view is measured.
     */
    private float mCursorPosition = -1f;

    private Rect mBitmapSrcRect = new Rect();

    private RectF mBitmapDstRect = new RectF();

    private Rect mCursorRect = new Rect();

    private Context mContext;

    /**
     * Set on ACTION_DOWN when the finger lands inside the cursor box; it decides whether moves
     * drag the cursor or the lift counts as a tap.
     */
    private boolean mIsDrag = false;

    private RectF mDownRect = new RectF();

    private long mTotalTime;

    private long mSelectTime;

    /**
     * Last x seen while dragging; moves are applied only while it is greater than 0, and it is
     * reset to 0 when the gesture ends.
     */
    private float mLastX = 0;

    private PLMediaFile mPLMediaFile;

    private String mVideoPath;

    private OnTimeSelectedListener mOnTimeSelectedListener;

    public CoverSelectView(Context context) {
        this(context, null);
    }

    public CoverSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        init();
    }

    private void init() {
        initPaint();
    }

    private void initPaint() {
        mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCursorPaint.setColor(Color.WHITE);
        mCursorPaint.setStrokeWidth(DeviceUtils.dp2px(mContext, 2));
        mCursorPaint.setStyle(Paint.Style.STROKE);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setStyle(Paint.Style.FILL);
        mBitmapPaint.setColor(Color.BLACK);
    }

    public void setCovers(final String videoPath, final long time, long selectTime) {
        mTotalTime = time;
        mSelectTime = selectTime;
        mVideoPath = videoPath;
        // Offset between thumbnails, truncated to int; e.g. 9000 ms gives 1000, so frames are
        // taken at 0, 1000, ... 8000 ms.
        int singleTime = (int) (time / MAX_COVER);
        getBitmaps(singleTime);
    }

    /**
     * 获取当前时间
     *
     * @return time
     */
    public int getCoverTime() {
        // maxWidth is the largest cursor left edge; e.g. width 900 gives 800, and a cursor at 400
        // maps to half of mTotalTime.
        int maxWidth = (int) (getMeasuredWidth() * (MAX_COVER - 1) / (float) MAX_COVER);
        return (int) (mCursorPosition / maxWidth * mTotalTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs only on the first draw; e.g. width 900, mSelectTime 3000 of 9000 gives 800 * 1/3 =
        // 266 after the int cast.
        if (mCursorPosition < 0) {
            mCursorPosition = (int) (getMeasuredWidth() * (MAX_COVER - 1) / (float) MAX_COVER *
                    ((float) mSelectTime / mTotalTime));
        }

        //draw bitmaps
        for (int i = 0; i < MAX_COVER; i++) {
            if (i < mBitmapList.size()) {
                Bitmap bitmap = mBitmapList.get(i);
                // vH and bH are height-to-width ratios of the slot and the bitmap; comparing them
                // picks a centered crop that fills the slot without stretching. E.g. slot ratio
                // 1.5 and a 100x200 bitmap (ratio 2) crop rows 25 to 175.
                float vH = getMeasuredHeight() / (getMeasuredWidth() / (float) MAX_COVER);
                float bH = (float) bitmap.getHeight() / bitmap.getWidth();
                if (bH > vH) {
                    mBitmapSrcRect.left = 0;
                    mBitmapSrcRect.right = bitmap.getWidth();
                    mBitmapSrcRect.top = (int) ((bitmap.getHeight() - (bitmap.getWidth() * vH))
                            / 2f);
                    mBitmapSrcRect.bottom = (int) (mBitmapSrcRect.top + (bitmap.getWidth() * vH));
                } else {
                    mBitmapSrcRect.top = 0;
                    mBitmapSrcRect.left = (int) ((bitmap.getWidth() - (bitmap.getHeight() / vH))
                            / 2f);
                    mBitmapSrcRect.right = (int) (mBitmapSrcRect.left + (bitmap.getHeight() / vH));
                    mBitmapSrcRect.bottom = bitmap.getHeight();
                }

                // Slot i spans from width*i/MAX_COVER to width*(i+1)/MAX_COVER at full view
                // height.
                mBitmapDstRect.left = getMeasuredWidth() * i / (float) MAX_COVER;
                mBitmapDstRect.top = 0;
                mBitmapDstRect.right = mBitmapDstRect.left + (getMeasuredWidth() /
                        (float) MAX_COVER);
                mBitmapDstRect.bottom = getMeasuredHeight();

                canvas.drawBitmap(bitmap, mBitmapSrcRect, mBitmapDstRect, mBitmapPaint);
            } else {
                //not ready
                canvas.drawRect(getMeasuredWidth() * i / (float) MAX_COVER, 0, getMeasuredWidth
                                (), getMeasuredHeight(),
                        mBitmapPaint);
            }
        }

        //draw select cursor
        mCursorRect.left = (int) (mCursorPosition + mCursorPaint.getStrokeWidth() / 2);
        mCursorRect.right = (int) (mCursorRect.left + getMeasuredWidth() / MAX_COVER - mCursorPaint
                .getStrokeWidth() / 2f);
        mCursorRect.top = (int) (mCursorPaint.getStrokeWidth() / 2f);
        mCursorRect.bottom = (int) (getMeasuredHeight() - mCursorPaint.getStrokeWidth() / 2f);
        canvas.drawRect(mCursorRect, mCursorPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int maxWidth = (int) (getMeasuredWidth() * (MAX_COVER - 1) / (float) MAX_COVER);
        int minWidth = getMeasuredWidth() / MAX_COVER;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // The finger delta is added to the cursor and clamped to [0, maxWidth], then
                // reported as time with the same mapping as getCoverTime.
                if (mIsDrag && mLastX > 0) {
                    float pos = mCursorPosition + event.getX() - mLastX;
                    if (pos < 0) {
                        pos = 0;
                    }
                    if (pos > maxWidth) {
                        pos = maxWidth;
                    }

                    mCursorPosition = pos;
                    mLastX = event.getX();
                    invalidate();
                    if (mOnTimeSelectedListener != null) {
                        mOnTimeSelectedListener.onTimeSelected((int) (mCursorPosition / maxWidth *
                                mTotalTime));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A gesture that did not start on the cursor counts as a tap: the cursor's left
                // edge jumps to the lift x, clamped to [0, maxWidth]. ACTION_CANCEL takes this
                // path too.
                if (!mIsDrag) {
                    if (event.getX() < 0) {
                        mCursorPosition = 0;
                    } else if (event.getX() > maxWidth) {
                        mCursorPosition = maxWidth;
                    } else {
                        mCursorPosition = (int) event.getX();
                    }
                    invalidate();
                    if (mOnTimeSelectedListener != null) {
                        mOnTimeSelectedListener.onTimeSelected((int) (mCursorPosition / maxWidth *
                                mTotalTime));
                    }
                }

                mIsDrag = false;
                mLastX = 0;

                return true;
            }
            case MotionEvent.ACTION_DOWN: {
                // The hit box is the cursor's slot, one MAX_COVER-th of the width starting at the
                // cursor's left edge.
                mDownRect.left = mCursorPosition;
                mDownRect.right = mDownRect.left + getMeasuredWidth() / MAX_COVER;

                if (event.getX() >= mDownRect.left && event.getX() <= mDownRect.right) {
                    mIsDrag = true;
                } else {
                    mIsDrag = false;
                }
                mLastX = event.getX();
                return true;
            }
        }

        return true;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        mOnTimeSelectedListener = onTimeSelectedListener;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int time);
    }

    /**
     * Emits slot indexes 0 to MAX_COVER-1, turns them into millisecond offsets, extracts each
     * frame on the io scheduler, then appends it on the main thread. One sequential stream keeps
     * the list in slot order. onError does nothing, so a failed extraction ends the stream and the
     * remaining slots stay black.
     */
    private void getBitmaps(final int singleTime) {
        Observable.range(0, MAX_COVER)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        return integer * singleTime;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Integer, Bitmap>() {
                    @Override
                    public Bitmap apply(Integer integer) throws Exception {
                        return getBitmapByTime(integer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        mBitmapList.add(bitmap);
                        invalidate();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opens the media file once and reuses it for every frame. Frames are 39dp wide with height
     * kept to the video's aspect ratio; e.g. 1080x1920 at 117 px wide gives 208 px. Runs on the io
     * thread.
     */
    private Bitmap getBitmapByTime(long time) {
        if (mPLMediaFile == null) {
            mPLMediaFile = new PLMediaFile(mVideoPath);
        }
        int videoWidth = mPLMediaFile.getVideoWidth();
        int videoHeight = mPLMediaFile.getVideoHeight();

        LogUtils.d("video width--->" + videoWidth + "  video height--->" + videoHeight);

        int width = DeviceUtils.dp2px(mContext, 39);
        return mPLMediaFile.getVideoFrameByTime(time, false, width, (int) (width * (float)
                videoHeight / videoWidth)).toBitmap();
    }
}
