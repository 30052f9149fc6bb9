// Stand-in for HighLight's round hole (com.isanwenyu.highlight:highlight, not served).
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CircleLightShape extends LightShape {

    @Override
    public void shape(Canvas canvas, Paint paint, RectF viewRect) {
        float radius = Math.max(viewRect.width(), viewRect.height()) / 2;
        canvas.drawCircle(viewRect.centerX(), viewRect.centerY(), radius, paint);
    }
}
