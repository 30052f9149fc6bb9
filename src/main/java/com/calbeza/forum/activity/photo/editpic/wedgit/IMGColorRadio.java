/*
 * A colour button for the picture editor: no standard radio mark, at least 28 dp square, drawn as
 * a filled dot of its colour with a grey ring while checked. The colour comes from a string tag
 * parsed after inflation, or from setColor.
 */
package com.calbeza.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A pen colour of the picture editor, drawn as a dot of its colour (ringed when chosen). The
 * colour is the view's tag ("#RRGGBB") when it has one, else white.
 */
public class IMGColorRadio extends AppCompatRadioButton {

    private int color = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removes the stock radio mark and background so onDraw's dot is the only thing shown.
        setButtonDrawable(null);
        setBackground(null);
        // At density 3 this is 84 pixels.
        int size = Math.round(28 * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation so a tag set in layout XML is available; a tag that does not parse
        // leaves the colour unchanged, white by default.
        if (getTag() instanceof String) {
            try {
                color = Color.parseColor((String) getTag());
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        // Redraws so the dot shows the new colour straight away.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For an 84-pixel view: centre 42, dot radius 25.2, ring radius about 34, ring width 6.3,
        // so the ring's outer edge near 37 stays inside the view.
        float radius = Math.min(cx, cy) * 0.6f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
        if (isChecked()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius * 0.25f);
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius * 1.35f, paint);
        }
    }
}
