/*
 * Connects ChooseAndSearchArticleActivity's four @BindView fields to views found under a root, by
 * default the window's decor view, and sets them back to null on unbind.
 */
package com.calbeza.forum.newforum.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.calbeza.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;

public class ChooseAndSearchArticleActivity_ViewBinding implements Unbinder {
	private ChooseAndSearchArticleActivity target;

	public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target, View source) {
		this.target = target;

		// Each lookup is required, so a layout lacking one of these ids fails here with an
		// exception instead of leaving a null field.
		target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
		target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", QfPullRefreshRecycleView.class);
		target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
		target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
	}

	@Override
	public void unbind() {
		ChooseAndSearchArticleActivity target = this.target;
		// The target reference is cleared on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.searchForumBar = null;
		target.recyclerViewSearch = null;
		target.llRoot = null;
		target.title_bar = null;
	}
}
