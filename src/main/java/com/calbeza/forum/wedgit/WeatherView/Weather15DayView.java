/*
 * Draws a scrollable daily forecast straight onto a canvas from the days handed to setData.
 * setData copies the days, then asks for a new layout and a redraw. onMeasure widens the view to
 * one fixed column per day. onDraw first scans all days for the overall extremes, then draws each
 * column's text and icon and builds the two temperature polylines scaled between those extremes.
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

import com.calbeza.forum.entity.weather.Weather15DayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The 15-day forecast: a column a day with weekday, date, weather icon and text, and two lines
 * through the columns, the days' highest temperatures above and the lowest below. It is as wide as
 * its columns, for a horizontal scroll view.
 */
public class Weather15DayView extends View {
    /**
     * A private copy, so later changes to the caller's list don't reach the drawing until setData
     * is called again.
     */
    private final List<Weather15DayEntity.DataEntity> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mColumnWidth;

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // 64 dp per day; 15 days at density 3 give 15 * 192 = 2880 px of width.
        mColumnWidth = (int) (64 * mDensity);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Both lines share stroke style and width; only their colours differ.
        for (Paint paint : new Paint[]{mHighPaint, mLowPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * mDensity);
        }
        mHighPaint.setColor(Color.parseColor("#FF961B"));
        mLowPaint.setColor(Color.parseColor("#4B8DFF"));
    }

    public void setData(List<Weather15DayEntity.DataEntity> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // requestLayout is needed because the width depends on the number of days; invalidate
        // alone would keep the old width.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Never narrower than the width offered by the parent, so a short list still fills it;
        // longer lists grow past it for horizontal scrolling.
        int width = Math.max(mColumnWidth * mData.size(), MeasureSpec.getSize(widthMeasureSpec));
        // 300 dp unless the parent fixes or limits the height.
        setMeasuredDimension(width, resolveSize((int) (300 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        // One shared max and min for both lines, so the high and low curves use the same scale and
        // stay comparable.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (Weather15DayEntity.DataEntity day : mData) {
            max = Math.max(max, day.getMax_temperature());
            min = Math.min(min, day.getMin_temperature());
        }
        float line = mTextPaint.getTextSize() * 1.6f;
        float iconSize = 28 * mDensity;
        // The chart starts below three text rows, the icon and a 20 dp gap; the bottom keeps one
        // and a half text lines free for the low labels.
        float chartTop = line * 3 + iconSize + 20 * mDensity;
        float chartBottom = getHeight() - line * 1.5f;
        // At least 1, so days that all have the same temperature don't divide by zero; every point
        // then sits at chartTop.
        float range = Math.max(1, max - min);
        Path high = new Path();
        Path low = new Path();
        for (int i = 0; i < mData.size(); i++) {
            Weather15DayEntity.DataEntity day = mData.get(i);
            float cx = mColumnWidth * i + mColumnWidth / 2f;
            canvas.drawText(String.valueOf(day.getWeek()), cx, line, mTextPaint);
            canvas.drawText(String.valueOf(day.getDate()), cx, line * 2, mTextPaint);
            // The icon is chosen from the weather code; codes that don't parse get WeatherUtils'
            // fallback icon.
            Drawable icon = getResources().getDrawable(WeatherUtils.getWeatherIcon(day.getWeather_code()), null);
            icon.setBounds((int) (cx - iconSize / 2), (int) (line * 2.4f), (int) (cx + iconSize / 2), (int) (line * 2.4f + iconSize));
            icon.draw(canvas);
            canvas.drawText(String.valueOf(day.getWeather()), cx, line * 3 + iconSize, mTextPaint);
            // Maps the warmest temperature to chartTop and the coldest to chartBottom: with max
            // 30, min 10, chartTop 100 and chartBottom 300, a high of 25 lands at 100 + 5 / 20 *
            // 200 = 150.
            float yHigh = chartTop + (max - day.getMax_temperature()) / range * (chartBottom - chartTop);
            float yLow = chartTop + (max - day.getMin_temperature()) / range * (chartBottom - chartTop);
            // The first day starts each path; every later day joins a line to the previous point.
            if (i == 0) {
                high.moveTo(cx, yHigh);
                low.moveTo(cx, yLow);
            } else {
                high.lineTo(cx, yHigh);
                low.lineTo(cx, yLow);
            }
            // High labels sit 6 dp above their point and low labels a text line below theirs, so
            // neither label covers its own line.
            canvas.drawText(day.getMax_temperature() + "°", cx, yHigh - 6 * mDensity, mTextPaint);
            canvas.drawText(day.getMin_temperature() + "°", cx, yLow + line, mTextPaint);
        }
        canvas.drawPath(high, mHighPaint);
        canvas.drawPath(low, mLowPaint);
    }
}
