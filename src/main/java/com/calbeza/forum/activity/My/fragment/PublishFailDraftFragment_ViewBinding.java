/*
 * Binds the pull_recyclerView view into the fragment's field, failing if the view is missing or of
 * another type. unbind nulls the field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.calbeza.forum.activity.My.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishFailDraftFragment_ViewBinding implements Unbinder {
    private PublishFailDraftFragment target;

    public PublishFailDraftFragment_ViewBinding(PublishFailDraftFragment target, View source) {
        this.target = target;

        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        PublishFailDraftFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
