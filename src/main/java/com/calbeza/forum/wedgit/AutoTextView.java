/*
 * Rotates child views in place, advancing every 3000 ms with the marquee in and out animations.
 * Children are supplied either as ready views or as data that a LayoutProvider turns into views.
 * The provider path reuses existing children and creates views only for extra positions. An
 * optional listener is told which view is entering each time the in-animation starts.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calbeza.forum.R;

import java.util.List;

public class AutoTextView extends ViewFlipper {

    private Context mContext;
    /**
     * Read only by init, which runs from the constructor while this is still false, so the
     * durations defined in the animation resources are kept.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 3000;
    private int animDuration = 500;
    private OnViewChangedListener mOnViewChangedListener;

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * 初始化翻页间隔和进出动画
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * A null or empty list leaves the current children untouched. Flipping is started only when
     * there are two or more views.
     */
    public void setViews(List<View> views) {
        if (views == null || views.size() == 0) return;

        removeAllViews();
        for (int i=0 ; i < views.size() ; i++) {
            addView(views.get(i));
        }

        if (views.size() > 1) startFlipping();
    }

    public void setDatas(List<String> datas) {

        setViews(datas, new LayoutProvider<String>() {
            @Override
            public View getItemLayout(int position, String s) {
                TextView textView = new TextView(mContext);
                textView.setText(TextUtils.isEmpty(s) ? "" : s);
                textView.setTextSize(14);
                textView.setMaxLines(1);
                textView.setEms(9);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                return textView;
            }

            @Override
            public void bindData(View view, String s) {
                // Children that are not TextViews, such as views added through
                // setViews(List<View>), are left unchanged.
                if (view instanceof TextView) {
                    ((TextView)view).setText(TextUtils.isEmpty(s) ? "" : s);
                }
            }
        });
    }

    /**
     * Children are reused by position. With 2 children and 5 items, positions 2 to 4 are created
     * by getItemLayout and then all 5 are bound. With 5 children and 2 items, children 4 and 3 are
     * removed from the end. Every item, including newly created ones, is passed to bindData.
     * Unlike the view-list overload, this starts flipping even for a single child.
     */
    public <T> void setViews(List<T> datas, LayoutProvider<T> provider) {
        if (datas == null || datas.size() == 0) return;

        if (getChildCount() < datas.size()) {
            for (int i=getChildCount() ; i < datas.size() ; i++) {
                addView(provider.getItemLayout(i, datas.get(i)), i);
            }
        } else if (getChildCount() > datas.size()) {
            for (int i=getChildCount() - 1 ; i >= datas.size() ; i--) {
                removeViewAt(i);
            }
        }
        for (int i=0 ; i < datas.size() ; i++) {
            provider.bindData(getChildAt(i), datas.get(i));
        }
        if (getChildCount() > 0) startFlipping();
    }

    public void setOnViewChangedListener(OnViewChangedListener listener) {
        mOnViewChangedListener = listener;
        // This replaces any listener already on the in-animation. The callback reads the field at
        // each start, so the listener passed most recently is the one called, and it must be
        // non-null whenever an animation starts.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mOnViewChangedListener.onViewChanged(getCurrentView());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public interface OnViewChangedListener {
        void onViewChanged(View nextView);
    }

    /**
     * getItemLayout is called only for positions that have no child yet, while bindData runs for
     * every position on each setViews call.
     */
    public interface LayoutProvider<T> {

        /**
         * @param position view's position
         *
         * @return view
         */
        View getItemLayout(int position, T data);

        void bindData(View view, T data);
    }
}
