/*
 * Draws a label with the same padding, unselected colors, single-line ellipsized text and fade-in
 * animation as LabelTextView, but without a click handler or selection state.
 */
package com.calbeza.forum.wedgit.labelLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * 单一显示的标签，选中状态固定
 * 适用于展示用
 */
public class SingleLabelTextView extends TextView {
    /**
     * Same sizes as LabelTextView: 12dp on the sides, and 7dp applied to the top and bottom.
     */
    private int paddingLeft = Utils.dp2px(getContext(), 12);
    private int paddingTop = Utils.dp2px(getContext(), 7);

    public SingleLabelTextView(Context context) {
        this(context, null);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Without the click listener that LabelTextView sets, this view keeps the look it gets here.
     */
    private void init() {
        this.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        setTextColor(getResources().getColor(R.color.label_unselected));
        setBackgroundResource(R.drawable.label_unselected);
        setTextSize(12);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        setAnimation(animation);
    }
}
