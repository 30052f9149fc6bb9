/*
 * Inflates popup_forum_award_tip into itself and exposes only the tip text, so callers set the
 * wording and this view does nothing else.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * The small bubble over a thread's share or like button that tells of a reward for it
 * (layout popup_forum_award_tip), such as "分享领红包".
 */
public class PostAwardTip extends LinearLayout {
    private final TextView mTvTip;

    public PostAwardTip(Context context) {
        this(context, null);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.popup_forum_award_tip, this, true);
        mTvTip = findViewById(R.id.tv_tip);
    }

    public void setText(CharSequence text) {
        mTvTip.setText(text);
    }
}
