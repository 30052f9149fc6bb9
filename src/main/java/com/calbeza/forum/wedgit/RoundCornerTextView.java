/*
 * Draws a single line of title text over a filled rounded rectangle, with colors, text size and
 * corner radius read from the RoundTextView styleable attributes. The constructor reads the
 * attributes and measures the title once. onMeasure measures it again to size the view from
 * padding plus text bounds when a dimension is not exact. onDraw paints the background over the
 * full measured size, then the title, vertically centered and starting at the left padding. The
 * two setters only store a new color or text, which the next measure or draw pass picks up.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.calbeza.forum.R;

public class RoundCornerTextView extends AppCompatTextView {

    private int ctvBackgroundColor;//控件的背景颜色
    private String mTitleText;//控件的文本内容
    private int mTitleTextColor;//控件的文本颜色
    private int mTitleTextSize;//控件的文本字体大小
    private Paint mtitlePaint;//绘制文本的画笔
    private Rect mtitleBound;//绘制文本所需的矩形区域
    private int mCornerSize;//圆角大小


    public RoundCornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerTextView(Context context) {
        this(context, null);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);

        // Only attributes actually set in the layout or style are visited, so fields for absent
        // ones keep the Java default 0: a background color of 0 is fully transparent, a text size
        // of 0 shows no text and a corner size of 0 gives square corners.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            switch (attr) {
                case R.styleable.RoundTextView_ctv_backgroundColor:
                    ctvBackgroundColor = a.getColor(attr, Color.WHITE);
                    break;

                case R.styleable.RoundTextView_titleText:
                    mTitleText = a.getString(attr);
                    break;
                case R.styleable.RoundTextView_titleTextColor:
                    mTitleTextColor = a.getColor(attr, Color.WHITE);
                    break;
                case R.styleable.RoundTextView_titleTextSize:
                    mTitleTextSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.RoundTextView_cornersize:
                    // Read as a plain integer and used directly as the corner radius in pixels,
                    // without any dp conversion.
                    mCornerSize = a.getInteger(attr, 6);
                    break;
                default:
                    break;
            }
        }

        a.recycle();

        //获得绘制文本的宽和高
        mtitlePaint = new Paint();
        mtitlePaint.setTextSize(mTitleTextSize);
        mtitleBound = new Rect();
        // Without titleText in the layout the title is treated as empty text.
        if (mTitleText == null) {
            mTitleText = "";
        }
        // Fills mtitleBound with the tight pixel box of the title at the current text size;
        // onMeasure repeats this before using the box.
        mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        // For AT_MOST and UNSPECIFIED, the width is padding plus text width, capped by the size
        // offered under AT_MOST. For example, 8 + 120 + 8 = 136 with an offer of 100 gives 100.
        if (widthModel != MeasureSpec.EXACTLY) {
            mtitlePaint.setTextSize(mTitleTextSize);
            mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
            width = getPaddingLeft() + mtitleBound.width() + getPaddingRight();
            // Under UNSPECIFIED the offered size is often 0, so it is not used as a cap.
            if (widthModel == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        if (heightModel != MeasureSpec.EXACTLY) {
            mtitlePaint.setTextSize(mTitleTextSize);
            mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
            height = getPaddingTop() + mtitleBound.height() + getPaddingBottom();
            // Unlike the width, the height is capped by the offered size under every non-exact
            // mode.
            height = Math.min(height, heightSize);
        }

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the TextView's own text is not painted; only mTitleText
        // is drawn over the background.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(ctvBackgroundColor);
        // Covers the whole measured area, so padding does not inset the background.
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rectF, mCornerSize, mCornerSize, paint);

        mtitlePaint.setColor(mTitleTextColor);

        Paint.FontMetricsInt fontMetricsInt = mtitlePaint.getFontMetricsInt();
        // Puts the text box, from the font's top to its bottom, in the vertical middle: with
        // height 40, top -12 and bottom 4, (40 - 4 - 12) / 2 = 12 is the gap above the box, and
        // subtracting top gives baseline 24, leaving 12 pixels above and below.
        int baseline = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;

        // Text starts at the left padding with no horizontal centering; the right padding only
        // affects the measured width.
        canvas.drawText(mTitleText, getPaddingLeft(), baseline, mtitlePaint);

    }

    public void setCtvBackgroundColor(int ctvBackgroundColor) {
        this.ctvBackgroundColor = ctvBackgroundColor;
    }

    public void setCtvText(String text) {
        this.mTitleText = text;
    }
}
