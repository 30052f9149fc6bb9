/*
 * Turns a text view into a topic chip that toggles between selected and unselected styling when
 * tapped. Every state change is posted as a TopicSelectEvent on the application bus, carrying the
 * attached topic data. Selecting is refused with a toast once the parent TopicView already reports
 * maxSize selected chips. The parent must therefore be a TopicView, or the cast in setSelected
 * fails.
 */
package com.calbeza.forum.wedgit.topicview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.calbeza.forum.event.pai.TopicSelectEvent;
import com.miterix.utilslibrary.DeviceUtils;

public class TopicTextView extends TextView implements View.OnClickListener {
	private TopicEntity.DataEntity mData;
	private boolean mIsSlected = false;
	private int maxSize = Integer.MAX_VALUE;

	public TopicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The padding is 12dp horizontally and 7dp vertically, converted through DeviceUtils.
		setPadding(DeviceUtils.dp2px(getContext(), 12.0F), DeviceUtils.dp2px(getContext(), 7.0F),
				DeviceUtils.dp2px(getContext(), 12.0F), DeviceUtils.dp2px(getContext(), 7.0F));
		setTextColor(Color.parseColor("#666666"));
		setBackgroundResource(R.drawable.topic_bg_unselected);
		setTextSize(14);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.END);
		setOnClickListener(this);
		setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_in_short));
	}

	public TopicTextView(Context context) {
		this(context, null);
	}

	public TopicTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopicEntity.DataEntity getmData() {
		return mData;
	}

	/**
	 * Set this before the first click, since both select and unselect events carry this value.
	 */
	public void setmData(TopicEntity.DataEntity data) {
		this.mData = data;
	}

	@Override
	public void onClick(View v) {
		if (!mIsSlected)
			setSelected(true);
		else
			setUnSelected();
	}

	@Override
	public void setSelected(boolean selected) {
		// This replaces View.setSelected without calling super, so the view's own selected state
		// is never changed here.
		if (!selected) {
			setUnSelected();
			return;
		}
		// With the default maxSize of Integer.MAX_VALUE, this limit is never reached. With maxSize
		// 3 and three chips already selected, the chip only shows the toast and keeps its state.
		if (((TopicView) getParent()).getTotalSelectedSize() >= maxSize && selected) {
			Toast.makeText(getContext(), "最多可添加" + maxSize + "个话题", Toast.LENGTH_SHORT).show();
			return;
		}
		setBackgroundResource(R.drawable.topic_bg_selected);
		setTextColor(Color.parseColor("#507daf"));
		mIsSlected = true;
		TopicSelectEvent event = new TopicSelectEvent();
		event.setDataEntity(mData);
		event.setSlected(true);
		MyApplication.getBus().post(event);
	}

	public void setUnSelected() {
		setBackgroundResource(R.drawable.topic_bg_unselected);
		setTextColor(Color.parseColor("#666666"));
		mIsSlected = false;
		TopicSelectEvent event = new TopicSelectEvent();
		event.setDataEntity(mData);
		event.setSlected(false);
		MyApplication.getBus().post(event);
	}

	public boolean ismIsSlected() {
		return mIsSlected;
	}

	/**
	 * This changes only the flag: no restyling and no event, so the visuals can fall out of step
	 * with it.
	 */
	public void setmIsSlected(boolean mIsSlected) {
		this.mIsSlected = mIsSlected;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
}
