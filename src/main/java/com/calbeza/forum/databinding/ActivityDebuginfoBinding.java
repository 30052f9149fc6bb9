/*
 * Binds the activity_debuginfo layout, a LinearLayout root holding a toolbar, a title TextView and
 * six RelativeLayout rows, to typed final fields. The inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find, so every field is non-null once a
 * binding exists.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * @description 调试信息
 */
public final class ActivityDebuginfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlBaiduLbsDebuginfo;

    @NonNull
    public final RelativeLayout rlBaseDebuginfo;

    @NonNull
    public final RelativeLayout rlDeviceDebuginfo;

    @NonNull
    public final RelativeLayout rlFinishDebuginfo;

    @NonNull
    public final RelativeLayout rlPushDebuginfo;

    @NonNull
    public final RelativeLayout rlX5Setting;

    @NonNull
    public final Toolbar toolBarDebuginfo;

    @NonNull
    public final TextView tvTitleDebuginfo;

    /**
     * Private so that construction goes through bind, which has already null-checked every
     * argument.
     */
    private ActivityDebuginfoBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlBaiduLbsDebuginfo, @NonNull RelativeLayout rlBaseDebuginfo,
            @NonNull RelativeLayout rlDeviceDebuginfo, @NonNull RelativeLayout rlFinishDebuginfo,
            @NonNull RelativeLayout rlPushDebuginfo, @NonNull RelativeLayout rlX5Setting,
            @NonNull Toolbar toolBarDebuginfo, @NonNull TextView tvTitleDebuginfo) {
        this.rootView = rootView;
        this.rlBaiduLbsDebuginfo = rlBaiduLbsDebuginfo;
        this.rlBaseDebuginfo = rlBaseDebuginfo;
        this.rlDeviceDebuginfo = rlDeviceDebuginfo;
        this.rlFinishDebuginfo = rlFinishDebuginfo;
        this.rlPushDebuginfo = rlPushDebuginfo;
        this.rlX5Setting = rlX5Setting;
        this.toolBarDebuginfo = toolBarDebuginfo;
        this.tvTitleDebuginfo = tvTitleDebuginfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the parent only provides layout params here. The addView
        // call below attaches the view when asked, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        // Any break leaves this block early, and the return is reached only when all eight lookups
        // succeed. Lookups run in declaration order, so if both rl_base_debuginfo and
        // rl_push_debuginfo are absent, the error names rl_base_debuginfo.
        missingId: {
            id = R.id.rl_baidu_lbs_debuginfo;
            RelativeLayout rlBaiduLbsDebuginfo = rootView.findViewById(id);
            if (rlBaiduLbsDebuginfo == null) {
                break missingId;
            }

            id = R.id.rl_base_debuginfo;
            RelativeLayout rlBaseDebuginfo = rootView.findViewById(id);
            if (rlBaseDebuginfo == null) {
                break missingId;
            }

            id = R.id.rl_device_debuginfo;
            RelativeLayout rlDeviceDebuginfo = rootView.findViewById(id);
            if (rlDeviceDebuginfo == null) {
                break missingId;
            }

            id = R.id.rl_finish_debuginfo;
            RelativeLayout rlFinishDebuginfo = rootView.findViewById(id);
            if (rlFinishDebuginfo == null) {
                break missingId;
            }

            id = R.id.rl_push_debuginfo;
            RelativeLayout rlPushDebuginfo = rootView.findViewById(id);
            if (rlPushDebuginfo == null) {
                break missingId;
            }

            id = R.id.rl_x5_setting;
            RelativeLayout rlX5Setting = rootView.findViewById(id);
            if (rlX5Setting == null) {
                break missingId;
            }

            id = R.id.tool_bar_debuginfo;
            Toolbar toolBarDebuginfo = rootView.findViewById(id);
            if (toolBarDebuginfo == null) {
                break missingId;
            }

            id = R.id.tv_title_debuginfo;
            TextView tvTitleDebuginfo = rootView.findViewById(id);
            if (tvTitleDebuginfo == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with a ClassCastException rather than the missing-view error.
            return new ActivityDebuginfoBinding((LinearLayout) rootView, rlBaiduLbsDebuginfo,
                    rlBaseDebuginfo, rlDeviceDebuginfo, rlFinishDebuginfo, rlPushDebuginfo, rlX5Setting, toolBarDebuginfo, tvTitleDebuginfo);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
