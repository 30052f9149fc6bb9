/*
 * Keeps a list of sections, each a start and an end fraction of the total. Only the open section,
 * mCurrent, grows: updateCurrent recomputes its end from elapsed clock time whenever progress is
 * read or the bar draws. Each new section starts at the previous end, so the sections lie end to
 * end. While a section is open, onDraw keeps requesting the next frame, so the bar animates
 * without callers invalidating it.
 */
package com.calbeza.forum.wedgit.camera.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar over the camera preview that shows the recorded sections of a video. beginSection
 * starts a section that grows with the time recorded, measured against the total duration given
 * (ms); endSection closes it with a gap mark; deleteLastSection removes the last one. getProgress
 * is the part of the total recorded so far, 0 to 1.
 */
public class SectionProgressBar extends View {
    private final List<SectionInfo> mSections = new ArrayList<>();
    private final Paint mProgressPaint = new Paint();
    private final Paint mGapPaint = new Paint();
    private long mSectionStartTime;
    private long mTotalDuration;
    /**
     * The section still recording, or null once it is ended or deleted. updateCurrent does nothing
     * while this is null.
     */
    private SectionInfo mCurrent;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressPaint.setColor(Color.parseColor("#FE2641"));
        mGapPaint.setColor(Color.WHITE);
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
    }

    public void beginSection(int totalDuration) {
        // Clamped to at least 1 so the division in updateCurrent never divides by zero.
        mTotalDuration = Math.max(1, totalDuration);
        mSectionStartTime = SystemClock.elapsedRealtime();
        mCurrent = new SectionInfo();
        // The new section is not in the list yet, so getProgress returns the previous section's
        // end (say 0.4), and the new section starts there rather than at 0.
        float start = getProgress();
        mCurrent.setStartProgress(start);
        mCurrent.setEndProgress(start);
        mSections.add(mCurrent);
        invalidate();
    }

    public void endSection() {
        if (mCurrent != null) {
            updateCurrent();
            mCurrent = null;
            invalidate();
        }
    }

    public void deleteLastSection() {
        if (!mSections.isEmpty()) {
            // Removing the recording section also clears mCurrent, so nothing keeps growing and
            // onDraw stops scheduling frames.
            SectionInfo removed = mSections.remove(mSections.size() - 1);
            if (removed == mCurrent) {
                mCurrent = null;
            }
            invalidate();
        }
    }

    public float getProgress() {
        updateCurrent();
        // The sections are contiguous, so the last one's end is the overall progress; an empty
        // list gives 0.
        return mSections.isEmpty() ? 0 : mSections.get(mSections.size() - 1).getEndProgress();
    }

    private void updateCurrent() {
        if (mCurrent != null) {
            // Example: total 15000 ms, start 0.2 and 3000 ms elapsed gives 0.2 + 0.2 = 0.4. The
            // result is capped at 1.
            float elapsed = (SystemClock.elapsedRealtime() - mSectionStartTime) / (float) mTotalDuration;
            mCurrent.setEndProgress(Math.min(1f, mCurrent.getStartProgress() + elapsed));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateCurrent();
        // A 2 dp white mark is drawn just inside the right end of each finished section,
        // separating it from the next.
        float gap = getResources().getDisplayMetrics().density * 2;
        for (SectionInfo section : mSections) {
            float left = section.getStartProgress() * getWidth();
            float right = section.getEndProgress() * getWidth();
            canvas.drawRect(left, 0, right, getHeight(), mProgressPaint);
            if (section != mCurrent) {
                canvas.drawRect(right - gap, 0, right, getHeight(), mGapPaint);
            }
        }
        if (mCurrent != null) {
            // Redraws on every frame while recording, so the growing section is shown live.
            postInvalidateOnAnimation();
        }
    }
}
