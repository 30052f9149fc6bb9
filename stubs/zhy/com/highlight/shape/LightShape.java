// Stand-in for HighLight's hole shapes (com.isanwenyu.highlight:highlight, not served).
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class LightShape {

    /** Cuts the hole around the highlighted view's rectangle out of the mask. */
    public abstract void shape(Canvas canvas, Paint paint, RectF viewRect);
}
