/*
 * Binds the views of PaiTagActivity to its fields by looking each one up by resource ID under a
 * root view, and clears those fields again on unbind. The constructor does all lookups in one pass
 * and stops at the first required view that is missing or has the wrong type. unbind reverses the
 * binding and may run only once, because it clears the stored target. The activity's layout must
 * already be in the window before the one-argument constructor runs, or lookups from the decor
 * view find nothing.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.TouchWebView;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapRelativeLayout;

public class PaiTagActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind and null afterwards, which is how unbind detects a
     * second call.
     */
    private PaiTagActivity target;

    public PaiTagActivity_ViewBinding(PaiTagActivity target) {
        // Uses the window's decor view as the search root, so every ID is looked up across the
        // whole window rather than inside one subtree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the listed order; the first view not found, or not an instance of the given
     * class, raises an exception whose message carries the quoted field description, and fields
     * assigned before that point stay set.
     */
    public PaiTagActivity_ViewBinding(PaiTagActivity target, View source) {
        this.target = target;

        target.pai_topic_detail = Utils.findRequiredViewAsType(source, R.id.pai_topic_detail, "field 'pai_topic_detail'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_view_topic_detail = Utils.findRequiredViewAsType(source, R.id.ll_view_topic_detail, "field 'll_view_topic_detail'", LinearLayout.class);
        target.ll_topic_detail = Utils.findRequiredViewAsType(source, R.id.ll_topic_detail, "field 'll_topic_detail'", LinearLayout.class);
        // The field name does not follow the ID here (img_arrow goes into tip_arrow); renaming
        // either side means editing this line, and the same holds for sdv_head_three,
        // touch_webview and appBar below.
        target.tip_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'tip_arrow'", ImageView.class);
        target.tv_view_operate = Utils.findRequiredViewAsType(source, R.id.tv_view_operate, "field 'tv_view_operate'", TextView.class);
        target.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
        target.tv_topic_participate_num = Utils.findRequiredViewAsType(source, R.id.tv_topic_participate_num, "field 'tv_topic_participate_num'", TextView.class);
        target.topic_image_bg = Utils.findRequiredViewAsType(source, R.id.topic_image_bg, "field 'topic_image_bg'", AspectRatioImageView.class);
        target.img_author = Utils.findRequiredViewAsType(source, R.id.img_author, "field 'img_author'", ImageView.class);
        target.tv_participants_num = Utils.findRequiredViewAsType(source, R.id.tv_participants_num, "field 'tv_participants_num'", TextView.class);
        target.ll_participants = Utils.findRequiredViewAsType(source, R.id.ll_participants, "field 'll_participants'", LinearLayout.class);
        target.sdv_head_one = Utils.findRequiredViewAsType(source, R.id.sdv_head_one, "field 'sdv_head_one'", ImageView.class);
        target.sdv_head_two = Utils.findRequiredViewAsType(source, R.id.sdv_head_two, "field 'sdv_head_two'", ImageView.class);
        target.sdv_head_thress = Utils.findRequiredViewAsType(source, R.id.sdv_head_three, "field 'sdv_head_thress'", ImageView.class);
        target.sdv_head_four = Utils.findRequiredViewAsType(source, R.id.sdv_head_four, "field 'sdv_head_four'", ImageView.class);
        target.sdv_head_five = Utils.findRequiredViewAsType(source, R.id.sdv_head_five, "field 'sdv_head_five'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.touch_webview, "field 'webview'", TouchWebView.class);
        // Plain findRequiredView with no type argument, so any View subclass with this ID is
        // accepted and nothing is cast.
        target.view_webview_top = Utils.findRequiredView(source, R.id.view_webview_top, "field 'view_webview_top'");
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
        target.rl_top_doubletap = Utils.findRequiredViewAsType(source, R.id.rl_top_doubletap, "field 'rl_top_doubletap'", DoubleTapRelativeLayout.class);
        target.icon_pai_photo = Utils.findRequiredViewAsType(source, R.id.icon_pai_photo, "field 'icon_pai_photo'", FloatingActionButton.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'ivGroupHead'", ImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
        target.ivJoinGroup = Utils.findRequiredViewAsType(source, R.id.iv_join_group, "field 'ivJoinGroup'", ImageView.class);
        target.tvFill = Utils.findRequiredViewAsType(source, R.id.tv_fill, "field 'tvFill'", TextView.class);
        target.ivTopicLike = Utils.findRequiredViewAsType(source, R.id.iv_topic_like, "field 'ivTopicLike'", ImageView.class);
        target.flPaiLike = Utils.findRequiredViewAsType(source, R.id.fl_pai_like, "field 'flPaiLike'", FrameLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still has the
        // activity to work on.
        PaiTagActivity target = this.target;
        // A second unbind fails here with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset to null, so after unbind the activity holds
        // none of these views and any code that reads them afterwards gets null.
        target.pai_topic_detail = null;
        target.tvTitle = null;
        target.ll_view_topic_detail = null;
        target.ll_topic_detail = null;
        target.tip_arrow = null;
        target.tv_view_operate = null;
        target.tv_topic_title = null;
        target.tv_topic_participate_num = null;
        target.topic_image_bg = null;
        target.img_author = null;
        target.tv_participants_num = null;
        target.ll_participants = null;
        target.sdv_head_one = null;
        target.sdv_head_two = null;
        target.sdv_head_thress = null;
        target.sdv_head_four = null;
        target.sdv_head_five = null;
        target.toolbar = null;
        target.rl_finish = null;
        target.rl_share = null;
        target.viewpager = null;
        target.tabLayout = null;
        target.webview = null;
        target.view_webview_top = null;
        target.swiperefreshlayout = null;
        target.top_view = null;
        target.rl_top_doubletap = null;
        target.icon_pai_photo = null;
        target.llChat = null;
        target.ivGroupHead = null;
        target.tvGroupName = null;
        target.tvGroupDesc = null;
        target.ivJoinGroup = null;
        target.tvFill = null;
        target.ivTopicLike = null;
        target.flPaiLike = null;
        target.appBarLayout = null;
    }
}
