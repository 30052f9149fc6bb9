/*
 * Draws an hourly temperature line chart onto a canvas from the hours handed to setData. setData
 * copies the list and asks for a new layout and a redraw. onMeasure gives each hour one 52 dp
 * column. onDraw finds the temperature extremes, then for each hour plots a point with its label,
 * its icon and its time.
 */
package com.calbeza.forum.wedgit.WeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.calbeza.forum.entity.weather.WeatherHourEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The 24-hour forecast: a column an hour with its temperature on a line through the columns, the
 * weather icon and the hour below. It is as wide as its columns, for a horizontal scroll view.
 */
public class Weather24HourView extends View {
    /**
     * Private copy of the hours; only setData changes it.
     */
    private final List<WeatherHourEntity> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mColumnWidth;

    public Weather24HourView(Context context) {
        this(context, null);
    }

    public Weather24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mColumnWidth = (int) (52 * mDensity);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mLinePaint.setColor(Color.parseColor("#FF961B"));
    }

    public void setData(List<WeatherHourEntity> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Never narrower than the parent's offered width; more hours widen the view for horizontal
        // scrolling, 24 hours at 52 dp each.
        int width = Math.max(mColumnWidth * mData.size(), MeasureSpec.getSize(widthMeasureSpec));
        // 150 dp by default when the parent doesn't fix the height.
        setMeasuredDimension(width, resolveSize((int) (150 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (WeatherHourEntity hour : mData) {
            max = Math.max(max, hour.getTemperature());
            min = Math.min(min, hour.getTemperature());
        }
        float line = mTextPaint.getTextSize() * 1.6f;
        float iconSize = 24 * mDensity;
        // One and a half lines from the top leave room for the label drawn above the warmest hour.
        float chartTop = line * 1.5f;
        // The chart ends where the icon row starts, and the icon row sits above the bottom line of
        // hour text.
        float chartBottom = getHeight() - line * 1.5f - iconSize;
        // At least 1, so a day with one temperature throughout doesn't divide by zero.
        float range = Math.max(1, max - min);
        Path path = new Path();
        for (int i = 0; i < mData.size(); i++) {
            WeatherHourEntity hour = mData.get(i);
            float cx = mColumnWidth * i + mColumnWidth / 2f;
            float y = chartTop + (max - hour.getTemperature()) / range * (chartBottom - chartTop - line);
            if (i == 0) {
                path.moveTo(cx, y);
            } else {
                path.lineTo(cx, y);
            }
            // The temperature label sits 6 dp above its point.
            canvas.drawText(hour.getTemperature() + "°", cx, y - 6 * mDensity, mTextPaint);
            Drawable icon = getResources().getDrawable(WeatherUtils.getWeatherIcon(hour.getWeather_code()), null);
            icon.setBounds((int) (cx - iconSize / 2), (int) chartBottom, (int) (cx + iconSize / 2), (int) (chartBottom + iconSize));
            icon.draw(canvas);
            // The hour text's baseline is half a line above the bottom edge.
            canvas.drawText(String.valueOf(hour.getTime()), cx, getHeight() - line / 2, mTextPaint);
        }
        canvas.drawPath(path, mLinePaint);
    }
}
