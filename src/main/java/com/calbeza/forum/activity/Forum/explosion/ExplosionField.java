/*
 * Lays a full-size overlay over the activity's decor view and draws every running
 * ExplosionAnimator on it. explode takes a bitmap snapshot of a view, hides the view, and starts
 * an animator placed at the view's visible rectangle in this overlay's coordinates. The explosions
 * list is shared between onDraw, which draws each entry, and each animator's end listener, which
 * removes its own entry and redraws.
 */
package com.calbeza.forum.activity.Forum.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * A see-through layer over the whole screen on which views break into particles:
 * {@link #explode(View)} hides a view and scatters a picture of it from where it was (as when
 * a picture is removed from a post being written).
 */
public class ExplosionField extends View {

    /**
     * Live animators only: each is added in explode just before it starts and removed when it
     * ends.
     */
    private final List<ExplosionAnimator> explosions = new ArrayList<>();

    public ExplosionField(Context context) {
        super(context);
        // Only an Activity context has a window to attach to; with any other context the field is
        // not added to any window here.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            ViewGroup decor = (ViewGroup) window.getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ExplosionAnimator explosion : explosions) {
            explosion.draw(canvas);
        }
    }

    /** Breaks the view into particles; the view becomes invisible. */
    public void explode(final View view) {
        // Views under 8 pixels on either side are just hidden with no animation; 8 is also the
        // cell size of the particle grid in Particle.
        if (view.getWidth() < 8 || view.getHeight() < 8) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        Rect bound = new Rect();
        view.getGlobalVisibleRect(bound);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Shifting the visible rectangle by this field's on-screen position moves it into this
        // field's coordinates, so the particles start where the view appears.
        bound.offset(-location[0], -location[1]);
        // A view that is mostly clipped, with a visible part under 8 pixels on a side, is hidden
        // without animating.
        if (bound.width() < 8 || bound.height() < 8) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The snapshot is drawn before the view is hidden, so it holds the view's current look at
        // full size.
        view.draw(new Canvas(bitmap));
        view.setVisibility(View.INVISIBLE);
        final ExplosionAnimator explosion = new ExplosionAnimator(this, bitmap, bound);
        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the animator and invalidating clears its last frame from the overlay.
                explosions.remove(explosion);
                invalidate();
            }
        });
        // The animator is added before start so that the next onDraw already draws it.
        explosions.add(explosion);
        explosion.start();
    }
}
