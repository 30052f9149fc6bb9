/*
 * Breaks a bitmap of a view into a grid of colored particles and animates them as a 0-to-1 value
 * over 500 ms. The constructor samples the grid once. Each call to draw moves every particle to
 * the current fraction, paints it as a circle and invalidates the container, which asks for
 * another frame. start also invalidates, so a first frame follows. Before the animator starts, or
 * after it ends, draw paints nothing.
 */
package com.calbeza.forum.activity.Forum.explosion;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ExplosionAnimator extends ValueAnimator {
    public static final int DEFAULT_DURATION = 500; // 500ms
    private Paint mPaint = new Paint();
    private Particle[][] mParticles;
    private View mContainer;

    public ExplosionAnimator(View container, Bitmap bitmap, Rect bound) {
        mContainer = container;
        setFloatValues(0f, 1f);
        setDuration(DEFAULT_DURATION);
        mParticles = generateParticles(bitmap, bound);
    }

    /**
     * Makes one particle per 8x8 cell of bound, colored by one sampled bitmap pixel. Example: a
     * 160x80 bound gives 20 columns and 10 rows. With a 320x160 bitmap, wStep and hStep are both
     * 16, so row 2, column 3 samples pixel (48, 32). Integer division drops leftover pixels at the
     * right and bottom.
     */
    private Particle[][] generateParticles(Bitmap bitmap, Rect bound) {
        int particleWidth = 8; // 每个粒子的宽
        int particleHeight = 8; // 每个粒子的高
        int boundWidth = bound.width(); // view的宽
        int boundHeight = bound.height(); // view的高
        int partWidth = boundWidth / particleWidth; // 每行的粒子数
        int partHeight = boundHeight / particleHeight; // 每列的粒子数
        int wStep = bitmap.getWidth() / partWidth; // 粒子离散宽步长，控制粒子提取宽的偏移量
        int hStep = bitmap.getHeight() / partHeight; // 粒子离散高步长，控制粒子提取高的偏移量
        Particle[][] particles = new Particle[partHeight][partWidth]; // 生成的粒子阵列，有partHeight行，partWidth列，粒子阵列是一个二维数组
        // 顺序是：每一行画完再画下一行，每一行的每个粒子从左到右按顺序画
        for (int row = 0; row < partHeight; ++row) {
            for (int col = 0; col < partWidth; ++col) {
                // 提取单个像素
                int color = bitmap.getPixel(col * wStep, row * hStep);
                // 坐标偏移量
                Point point = new Point(col, row);
                // 单个粒子单元
                particles[row][col] = Particle.generateParticle(color, bound, point);
            }
        }
        return particles;
    }

    public void draw(Canvas canvas) {
        if (!isStarted()) {
            return;
        }
        // 遍历数组中所有的Particle，执行每个Particle的advance方法，通过canvas把单个粒子绘制到View中
        for (Particle[] particleRow : mParticles) {
            for (Particle particle : particleRow) {
                // Every particle gets the same animated fraction within one draw, so the whole
                // grid moves in step.
                particle.advance((Float) getAnimatedValue());
                mPaint.setColor(particle.color);
                // Scales the pixel's own alpha by the particle's alpha factor. For example, color
                // alpha 200 with a factor of 0.5 paints at 100.
                mPaint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                canvas.drawCircle(particle.cx, particle.cy, particle.radius, mPaint);
            }
        }
        // Asks for the next frame while the animator is started. After it ends, isStarted is false
        // and draw returns early, so the redraw chain stops.
        mContainer.invalidate();
    }

    @Override
    public void start() {
        super.start();
        mContainer.invalidate(); // 触发invalidate()，也就是会触发View的onDraw()方法
    }
}
