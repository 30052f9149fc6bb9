/*
 * Sets PaiLikeListActivity's rl_finish and recyclerView fields to the views with ids rl_finish and
 * recyclerView_participate_list, cast to their declared types, and clears them again on unbind.
 * The one-argument constructor looks the views up in the activity window's decor view.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class PaiLikeListActivity_ViewBinding implements Unbinder {
    private PaiLikeListActivity target;

    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target, View source) {
        this.target = target;

        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        PaiLikeListActivity target = this.target;
        // A second unbind throws IllegalStateException because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.recyclerView = null;
    }
}
