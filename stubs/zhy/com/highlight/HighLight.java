// Stand-in for HighLight, a guide overlay (com.isanwenyu.highlight:highlight, not served): dims the anchor view
// except for a hole around each highlighted view, and shows a tip layout placed by the caller; a tap removes it.
package zhy.com.highlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.shape.LightShape;

public class HighLight {

    /** Places a tip: told where the highlighted view is, it sets the tip's margins. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** The tip's margins within the anchor; a right or bottom margin places it from that edge. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static final class Light {
        int viewId;
        int layoutId;
        OnPosCallback callback;
        LightShape shape;
    }

    private final Context context;
    private final List<Light> lights = new ArrayList<>();
    private View anchor;
    private FrameLayout overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight addHighLight(int viewId, int layoutId, OnPosCallback callback, LightShape shape) {
        Light light = new Light();
        light.viewId = viewId;
        light.layoutId = layoutId;
        light.callback = callback;
        light.shape = shape;
        lights.add(light);
        return this;
    }

    public HighLight show() {
        if (overlay != null || !(anchor instanceof ViewGroup) || anchor.getWidth() == 0) {
            return this;
        }
        final ViewGroup root = (ViewGroup) anchor;
        final List<RectF> holes = new ArrayList<>();
        overlay = new FrameLayout(context) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(mask);
                // The dimming colour is fixed in this stub, while the library's HighLight lets a
                // caller change it through maskColor.
                maskCanvas.drawColor(0xCC000000);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                for (int i = 0; i < holes.size(); i++) {
                    lights.get(i).shape.shape(maskCanvas, clear, holes.get(i));
                }
                canvas.drawBitmap(mask, 0, 0, null);
                mask.recycle();
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        for (Light light : lights) {
            View target = root.findViewById(light.viewId);
            RectF rect = new RectF();
            if (target != null) {
                Rect bounds = new Rect();
                target.getDrawingRect(bounds);
                root.offsetDescendantRectToMyCoords(target, bounds);
                rect.set(bounds);
            }
            holes.add(rect);
            MarginInfo margins = new MarginInfo();
            light.callback.getPos(root.getWidth() - rect.right, root.getHeight() - rect.bottom, rect, margins);
            View tip = LayoutInflater.from(context).inflate(light.layoutId, overlay, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = (margins.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (margins.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            params.leftMargin = (int) margins.leftMargin;
            params.topMargin = (int) margins.topMargin;
            params.rightMargin = (int) margins.rightMargin;
            params.bottomMargin = (int) margins.bottomMargin;
            overlay.addView(tip, params);
        }
        // Any tap on the overlay always removes it in this stub. The library's HighLight has
        // autoRemove and intercept settings, which can keep the guide on a tap or let taps reach
        // the views below.
        overlay.setOnClickListener(v -> remove());
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public HighLight remove() {
        if (overlay != null) {
            ViewGroup parent = (ViewGroup) overlay.getParent();
            if (parent != null) {
                parent.removeView(overlay);
            }
            overlay = null;
        }
        return this;
    }
}
