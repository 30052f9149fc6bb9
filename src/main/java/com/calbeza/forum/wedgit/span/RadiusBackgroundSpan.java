/*
 * Draws a fixed label as a colored rounded-rectangle badge inside text, replacing the characters
 * the span covers. The constructors convert the dp height and margin to pixels and then measure
 * the badge width, so the width depends on the height set just before it. getSize reserves the
 * badge width plus a right margin on the line. draw places the badge vertically centred on the
 * line's font box, then draws the label centred inside the badge.
 */
package com.calbeza.forum.wedgit.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * 圆角背景Span
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    //上下文
    private Context mContext;
    //背景的颜色
    private int bgColor;
    //字体的颜色
    private int textColor;
    //圆角半径
    private int mRadius;
    //字体大小
    private int mSize;
    //背景高度
    private float mBgHeight;
    //背景宽度
    private float mBgWidth;
    //距离右边的距离
    private float mRightMargin;
    //显示的文本
    private String mText;


    public RadiusBackgroundSpan(Context mContext, int bgColor, int mRadius, int mSize, String mText,int textColor) {
        this.mContext = mContext;
        this.bgColor = bgColor;
        this.mRadius = mRadius;
        this.mSize = mSize;
        this.mText = mText;
        this.textColor = textColor;

        // The default badge height is 14dp, converted to pixels with the display density; the
        // label's pixel size mSize is not scaled.
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());

        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());

        // This must run after mBgHeight is set, because a one-character label takes its width from
        // the height.
        mBgWidth = caculateBgWidth(mText);
    }

    public RadiusBackgroundSpan(Context mContext, int bgColor, int mRadius, int mSize, String mText, int textColor,float bgHeight) {
        this.mContext = mContext;
        this.bgColor = bgColor;
        this.mRadius = mRadius;
        this.mSize = mSize;
        this.mText = mText;
        this.textColor = textColor;

        // bgHeight is read as dp, not pixels.
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bgHeight, mContext.getResources().getDisplayMetrics());

        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());

        mBgWidth = caculateBgWidth(mText);
    }

    /**
     * 计算背景的宽度，单个字符时与背景高度相同
     */
    private float caculateBgWidth(String text) {
        // Labels of two or more characters get their measured ink width plus 4dp on each side. For
        // example, bounds 30px wide at density 2 give 30 + 8 × 2 = 46px. A one-character or empty
        // label gets a square box as wide as it is tall, and a null label throws here.
        if (text.length() > 1) {
            float bgWidth;
            Rect mBound = new Rect();
            Paint mPaint = new Paint();
            mPaint.setTextSize(mSize);
            mPaint.getTextBounds(text, 0, text.length(), mBound);
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
            bgWidth = mBound.width() + padding * 2;
            return bgWidth;
        } else {
            return mBgHeight;
        }
    }

    /**
     * 设置右边距（dp）
     */
    public void setRightMarginDpValue(int value) {
        // Only getSize reads this, so a change shows only when the text is laid out again.
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 返回span占据的宽度
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics are left untouched, and the sum is truncated to an int.
        return (int) (mBgWidth + mRightMargin);
    }

    /**
     * 绘制圆角背景和文字
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //        先绘制背景颜色
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        Paint.FontMetrics fm = paint.getFontMetrics();
        //绘制圆角矩形，不包括右边距
        float topPosition = y + (fm.descent - fm.ascent - mBgHeight) / 2 + fm.ascent;
        RectF mRect = new RectF(x, topPosition, mBgWidth + x, topPosition + mBgHeight);
        canvas.drawRoundRect(mRect, mRadius, mRadius, paint);
        //绘制文字
        paint.setColor(textColor);
        // Size, colour and alignment are set on the paint the layout passed in, after the badge
        // has been drawn with its original metrics.
        paint.setTextSize(mSize);
        paint.setTextAlign(Paint.Align.CENTER);
//        居中显示
        Paint.FontMetrics mFontMetrics = paint.getFontMetrics();
        float mTextHeight = mFontMetrics.bottom - mFontMetrics.top;
        // The new font's top..bottom box is centred in the badge, and subtracting the negative top
        // turns that box's top into a baseline.
        float mbottomPosition = topPosition + (mBgHeight - mTextHeight) / 2 - mFontMetrics.top;
        // With CENTER alignment, x is the horizontal midpoint of the badge.
        canvas.drawText(mText, x + mBgWidth / 2, mbottomPosition, paint);
    }
}
