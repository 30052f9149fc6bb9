/*
 * A numeric input capped at six characters whose own text is transparent and never drawn. onDraw
 * paints an outlined box split into six cells and one dot per character typed. Every text change
 * redraws it, and the listener gets the text each time its length reaches six.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The six-digit payment password input: six boxes, a dot in each filled one. When the sixth digit
 * is typed the password goes to the OnTextFinishListener.
 */
public class PayPwdEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnTextFinishListener mOnTextFinishListener;

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is one density unit, which is one dp in pixels.
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.parseColor("#DDDDDD"));
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnTextFinishListener = listener;
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires on every change that leaves six characters, including a replacement, not only the
        // first time the sixth digit is typed.
        if (text.length() == LENGTH && mOnTextFinishListener != null) {
            mOnTextFinishListener.onFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mBorderPaint.getStrokeWidth();
        // One stroke width is taken off so the cells fit inside the outer border; for a width of
        // 601 and a stroke of 1 each cell is 100, with dividers at 100 to 500.
        float cell = (getWidth() - stroke) / LENGTH;
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRect(mRect, mBorderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(i * cell, 0, i * cell, getHeight(), mBorderPaint);
        }
        int filled = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller of the cell width and the height. For cells
        // 100 wide and a height of 80 it is 10, centred at 50, 150 and so on.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < filled; i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, mDotPaint);
        }
    }
}
