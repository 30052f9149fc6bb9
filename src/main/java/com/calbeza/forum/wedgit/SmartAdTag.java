/*
 * Inflates its layout into itself and keeps the tag and close views. setAttribute sets both in one
 * call, and setCloseVisibility can override the close mark afterwards.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * The "ad" mark on an advertisement (layout smart_ad_tag): its text (default 广告) and an optional
 * close mark that runs the listener given with setAttribute.
 */
public class SmartAdTag extends LinearLayout {
    private final TextView mTvTag;
    private final TextView mTvClose;

    public SmartAdTag(Context context) {
        this(context, null);
    }

    public SmartAdTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.smart_ad_tag, this, true);
        mTvTag = findViewById(R.id.tv_smart_ad_tag);
        mTvClose = findViewById(R.id.tv_ad_close);
    }

    public void setAttribute(String tagText, View.OnClickListener onCloseListener) {
        // Null or empty text falls back to the default label.
        mTvTag.setText(TextUtils.isEmpty(tagText) ? "广告" : tagText);
        mTvClose.setOnClickListener(onCloseListener);
        // After setAttribute, the close mark is shown exactly when a listener was given; a null
        // listener hides it.
        mTvClose.setVisibility(onCloseListener == null ? GONE : VISIBLE);
    }

    public void setCloseVisibility(int visibility) {
        mTvClose.setVisibility(visibility);
    }
}
