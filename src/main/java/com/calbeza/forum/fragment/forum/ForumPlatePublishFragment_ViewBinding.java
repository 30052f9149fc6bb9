/*
 * Connects the fragment's rv_content field to the view with id rv_content inside the given source
 * view, failing when that view is absent or of another type; unbind clears both the field and the
 * target, and a second unbind throws.
 */
package com.calbeza.forum.fragment.forum;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class ForumPlatePublishFragment_ViewBinding implements Unbinder {
    private ForumPlatePublishFragment target;

    public ForumPlatePublishFragment_ViewBinding(ForumPlatePublishFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        ForumPlatePublishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
    }
}
