/*
 * Connects RankListActivity's annotated view fields to views found by ID under a root view, and
 * forwards taps on the three podium containers to the activity's onClick. The constructor does
 * every lookup at once, so a missing view or a view of the wrong class fails at bind time rather
 * than on first use. unbind undoes this by nulling each field and removing the click listeners. It
 * may run only once per binding.
 */
package com.calbeza.forum.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.CustomScrollView;

public class RankListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first and treats null as a sign of a second call.
     */
    private RankListActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewLlNo2;
    private View viewLlNo3;
    private View viewFlNo1;

    public RankListActivity_ViewBinding(RankListActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public RankListActivity_ViewBinding(final RankListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is not in the layout or the view has another
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
        target.rv_rank_content = Utils.findRequiredViewAsType(source, R.id.rv_rank_content, "field 'rv_rank_content'", CustomRecyclerView.class);
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", CustomScrollView.class);
        target.ivNo1 = Utils.findRequiredViewAsType(source, R.id.iv_no1, "field 'ivNo1'", ImageView.class);
        target.ivNo2 = Utils.findRequiredViewAsType(source, R.id.iv_no2, "field 'ivNo2'", ImageView.class);
        target.ivNo3 = Utils.findRequiredViewAsType(source, R.id.iv_no3, "field 'ivNo3'", ImageView.class);
        target.tv_no2_title = Utils.findRequiredViewAsType(source, R.id.tv_no2_title, "field 'tv_no2_title'", TextView.class);
        target.tv_no1_title = Utils.findRequiredViewAsType(source, R.id.tv_no1_title, "field 'tv_no1_title'", TextView.class);
        target.tv_no3_title = Utils.findRequiredViewAsType(source, R.id.tv_no3_title, "field 'tv_no3_title'", TextView.class);
        target.tv_no2_follow = Utils.findRequiredViewAsType(source, R.id.tv_no2_follow, "field 'tv_no2_follow'", TextView.class);
        target.tv_no1_follow = Utils.findRequiredViewAsType(source, R.id.tv_no1_follow, "field 'tv_no1_follow'", TextView.class);
        target.tv_no3_follow = Utils.findRequiredViewAsType(source, R.id.tv_no3_follow, "field 'tv_no3_follow'", TextView.class);
        target.ll_no_reward = Utils.findRequiredViewAsType(source, R.id.ll_no_reward, "field 'll_no_reward'", LinearLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        target.fl_user_head2 = Utils.findRequiredViewAsType(source, R.id.fl_user_head2, "field 'fl_user_head2'", FrameLayout.class);

        // Click targets only need to exist, so they are looked up as plain views without a type
        // check.
        viewLlNo2 = Utils.findRequiredView(source, R.id.ll_no2, "method 'onClick'");
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks after the previous one, so a quick double tap starts only one PersonHomeActivity.
        viewLlNo2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        viewLlNo3 = Utils.findRequiredView(source, R.id.ll_no3, "method 'onClick'");
        viewLlNo3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        viewFlNo1 = Utils.findRequiredView(source, R.id.fl_no1, "method 'onClick'");
        viewFlNo1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RankListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind throw instead of running again.
        this.target = null;

        target.toolbar = null;
        target.srf_refresh = null;
        target.rv_rank_content = null;
        target.sv_content = null;
        target.ivNo1 = null;
        target.ivNo2 = null;
        target.ivNo3 = null;
        target.tv_no2_title = null;
        target.tv_no1_title = null;
        target.tv_no3_title = null;
        target.tv_no2_follow = null;
        target.tv_no1_follow = null;
        target.tv_no3_follow = null;
        target.ll_no_reward = null;
        target.rl_finish = null;
        target.ivImage = null;
        target.tv_reward = null;
        target.fl_user_head2 = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        viewLlNo2.setOnClickListener(null);
        viewLlNo2 = null;
        viewLlNo3.setOnClickListener(null);
        viewLlNo3 = null;
        viewFlNo1.setOnClickListener(null);
        viewFlNo1 = null;
    }
}
