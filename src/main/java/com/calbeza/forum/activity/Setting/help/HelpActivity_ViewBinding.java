/*
 * Wires HelpActivity's views to its fields and its click handler. The constructor finds each view
 * by id in the given source view, which is the activity's window decor view when only the activity
 * is passed. For the four clickable rows it sets a debouncing listener that forwards the click to
 * onViewClicked. It keeps those rows in its own fields so that unbind can remove their listeners
 * after nulling the activity's view fields.
 */
package com.calbeza.forum.activity.Setting.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    /**
     * Kept here so unbind can still reach these views after the activity's own fields are set to
     * null.
     */
    private View rlFinishClickView;
    private View tvSettingClickView;
    private View rlNetworkClickView;
    private View rlUploadErrorClickView;

    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        View view;
        // findRequiredView throws if the id is missing from the source; the message names both the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishClickView = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // before it forwards a click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_network, "field 'rlNetwork' and method 'onViewClicked'");
        target.rlNetwork = Utils.castView(view, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
        rlNetworkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'");
        target.rlUploadError = Utils.castView(view, R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
        rlUploadErrorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tbNetwork gets no click binding here; its listener is set in HelpActivity.init.
        target.tbNetwork = Utils.findRequiredViewAsType(source, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlFinish = null;
        target.tvSetting = null;
        target.rlNetwork = null;
        target.rlUploadError = null;
        target.tbNetwork = null;

        // The listeners hold the activity as target, so removing them stops the views from keeping
        // the activity reachable.
        rlFinishClickView.setOnClickListener(null);
        rlFinishClickView = null;
        tvSettingClickView.setOnClickListener(null);
        tvSettingClickView = null;
        rlNetworkClickView.setOnClickListener(null);
        rlNetworkClickView = null;
        rlUploadErrorClickView.setOnClickListener(null);
        rlUploadErrorClickView = null;
    }
}
