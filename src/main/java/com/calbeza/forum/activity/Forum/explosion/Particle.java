/*
 * Holds the state of one particle and works out where it is at a given animation fraction.
 * generateParticle fixes the start point and total travel once. advance then recomputes cx, cy,
 * radius and alpha from them, so a caller reads the public fields after each advance. All
 * particles share one Random.
 */
package com.calbeza.forum.activity.Forum.explosion;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

/**
 * One particle of an exploding view: the colour of the pixel it came from, moving out from its
 * place in the view as the animation (0 to 1) runs, shrinking and fading.
 */
public class Particle {

    private static final Random RANDOM = new Random();
    private static final float START_RADIUS = 4f;

    public int color;
    public float cx;
    public float cy;
    public float radius;
    public float alpha;

    private float startX;
    private float startY;
    private float dx;
    private float dy;

    /**
     * The particle of cell point (column, row) of the 8-pixel grid over bound.
     */
    public static Particle generateParticle(int color, Rect bound, Point point) {
        Particle particle = new Particle();
        particle.color = color;
        particle.radius = START_RADIUS;
        particle.alpha = 1f;
        // Centre of an 8x8 cell: column 2 with bound.left 100 gives startX 100 + 16 + 4 = 120.
        particle.startX = bound.left + point.x * 8 + 4;
        particle.startY = bound.top + point.y * 8 + 4;
        particle.cx = particle.startX;
        particle.cy = particle.startY;
        float spread = Math.max(bound.width(), bound.height());
        // Horizontal travel is the offset from the bound's centre scaled by 0.5 to 1.5, plus a
        // jitter of up to ±15% of the larger side; a particle 40 px right of centre in a 200 px
        // bound moves 20 to 60 px, plus up to ±30 px.
        particle.dx = (particle.startX - bound.exactCenterX()) * (0.5f + RANDOM.nextFloat()) + (RANDOM.nextFloat() - 0.5f) * spread * 0.3f;
        // Vertical travel scales the offset the same way, then subtracts up to half the larger
        // side, so particles lean upward before spreadFall pulls them down.
        particle.dy = (particle.startY - bound.exactCenterY()) * (0.5f + RANDOM.nextFloat()) - RANDOM.nextFloat() * spread * 0.5f;
        return particle;
    }

    /** Moves the particle to where it is at this fraction (0 to 1) of the animation. */
    public void advance(float fraction) {
        cx = startX + dx * fraction;
        cy = startY + dy * fraction + spreadFall(fraction);
        // The radius shrinks linearly to 30% of START_RADIUS (1.2) at fraction 1, while alpha
        // reaches 0.
        radius = START_RADIUS * (1f - fraction * 0.7f);
        alpha = 1f - fraction;
    }

    /** The particles drop as they fly out, more the later it is. */
    private float spreadFall(float fraction) {
        // Quadratic drop: 15 px at fraction 0.5 and 60 px at the end.
        return 60f * fraction * fraction;
    }
}
