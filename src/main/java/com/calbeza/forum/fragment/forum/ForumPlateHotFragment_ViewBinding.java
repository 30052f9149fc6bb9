/*
 * Binds ForumPlateHotFragment's single list field to the R.id.rv_content view under source, and
 * clears it on unbind. A second unbind throws, because the target is already null.
 */
package com.calbeza.forum.fragment.forum;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class ForumPlateHotFragment_ViewBinding implements Unbinder {
    private ForumPlateHotFragment target;

    public ForumPlateHotFragment_ViewBinding(ForumPlateHotFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        ForumPlateHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
    }
}
