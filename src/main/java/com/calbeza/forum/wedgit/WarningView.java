/*
 * Slides a warning banner down from above, keeps it for two seconds, then slides it back up and
 * hides it. warning(String) builds a Handler and both animations on first use. The show
 * animation's listener makes the view visible and schedules the hide, and the hide's listener sets
 * it GONE. setStyle swaps the inflated layout. The listener variant turns the banner into a
 * one-shot clickable prompt without animating it.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * Description:弹出警告
 */
public class WarningView extends RelativeLayout {
    private Context mContext;

    private TextView mWarningText;

    private Animation mShowAnimation;
    private Animation mHideAnimation;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that first
     * calls warning, which must have one.
     */
    private Handler mHandler;

    public WarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WarningView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.warning_view, this);
        mWarningText = findViewById(R.id.warning_text);
    }

    public void setStyle(int style) {
        // Old children are removed before inflating, so only one layout is attached and
        // mWarningText points at the new one; style 1 and any unknown value use warning_view.
        removeAllViews();
        switch (style) {
            case 1:
            default:
                LayoutInflater.from(mContext).inflate(R.layout.warning_view, this);
                mWarningText = findViewById(R.id.warning_text);
                break;
            case 2:
                LayoutInflater.from(mContext).inflate(R.layout.warning_view2, this);
                mWarningText = findViewById(R.id.warning_text);
                break;
        }
    }

    public void warning(String text) {
        mWarningText.setText(text);
        if (mHandler == null) {
            mHandler = new Handler();
            initAnimation();
        }
        // While the banner is already visible only the text changes; the pending hide still runs
        // on its original schedule.
        if (getVisibility() != VISIBLE) {
            startAnimation(mShowAnimation);
        }
    }

    public void warning(String text, final OnClickListener listener) {
        final OnClickListener finalListener = listener;

        mWarningText.setText(text);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the listener first makes the click act only once per call.
                WarningView.this.setOnClickListener(null);
                finalListener.onClick(v);
                WarningView.this.setVisibility(GONE);
            }
        });
    }

    private void initAnimation() {
        // 初始化显示动画
        mShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Offsets are fractions of the view's own height: -1 to 0 slides it down from fully above
        // into place.
        mShowAnimation.setDuration(500);
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hide waits 2000 ms after the banner settles.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mShowAnimation.hasEnded()) {
                            // 只有当 其显示动画已经执行完才执行隐藏动画
                            startAnimation(mHideAnimation);
                        }
                    }
                }, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 初始化隐藏动画
        mHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        // Reverse path, 0 to -1 of its own height, slides it back up out of view.
        mHideAnimation.setDuration(400);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE after the slide makes the next warning call replay the show animation.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
