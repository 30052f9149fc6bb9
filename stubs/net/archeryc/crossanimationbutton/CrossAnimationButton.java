// Stand-in for CrossAnimationButton (com.archeryc:crossanimationbutton, not served): a round button with a cross.
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CrossAnimationButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrossAnimationButton(Context context) {
        this(context, null);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: a 24dp button, not all the room the parent offers.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF057DFF);
        canvas.drawCircle(cx, cy, size / 2, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(size / 12);
        canvas.drawLine(cx - size / 5, cy, cx + size / 5, cy, paint);
        canvas.drawLine(cx, cy - size / 5, cx, cy + size / 5, paint);
    }
}
