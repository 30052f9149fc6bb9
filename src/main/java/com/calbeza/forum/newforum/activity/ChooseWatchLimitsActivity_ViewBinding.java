/*
 * Binds ChooseWatchLimitsActivity's views under a root, by default the window's decor view, and
 * routes taps on tv_finish and tv_complete to onViewClicked through DebouncingOnClickListener.
 */
package com.calbeza.forum.newforum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ChooseWatchLimitsActivity_ViewBinding implements Unbinder {
	private ChooseWatchLimitsActivity target;
	/**
	 * Kept so unbind can detach the click listeners from these two views.
	 */
	private View finishView;
	private View completeView;

	public ChooseWatchLimitsActivity_ViewBinding(ChooseWatchLimitsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ChooseWatchLimitsActivity_ViewBinding(final ChooseWatchLimitsActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup fails at once if the layout lacks the id; castView then checks that
		// the view is a TextView.
		view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
		target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
		finishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
		target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
		completeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ChooseWatchLimitsActivity target = this.target;
		// Clearing target first makes a second unbind throw rather than run twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvFinish = null;
		target.tvTitle = null;
		target.tvComplete = null;
		target.rlTitleBar = null;
		target.recyclerView = null;

		// Removing the listeners drops the references their anonymous classes hold to the
		// activity.
		finishView.setOnClickListener(null);
		finishView = null;
		completeView.setOnClickListener(null);
		completeView = null;
	}
}
