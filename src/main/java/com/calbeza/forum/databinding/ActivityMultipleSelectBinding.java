/*
 * Provides typed access to the activity_multiple_select layout: a back icon, a toolbar with title
 * and publish text, a finish area and a content list, plus the root. Both inflate methods inflate
 * the layout and call bind. bind looks up the six children in field order and returns an immutable
 * binding only if every one is present; otherwise it throws a NullPointerException naming the
 * first missing id. The root LinearLayout is stored both as rootView and as multipleSelectLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 多选界面的布局文件
 */
public final class ActivityMultipleSelectBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as multipleSelectLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout multipleSelectLayout;

    @NonNull
    public final TextView publishForumTitle;

    /**
     * The toolbar holding this screen's title and publish text, looked up by the
     * publish_forum_toolbar id.
     */
    @NonNull
    public final Toolbar publishForumToolbar;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvForumPublish;

    /**
     * Private so instances exist only after bind has confirmed every view.
     */
    private ActivityMultipleSelectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull LinearLayout multipleSelectLayout,
            @NonNull TextView publishForumTitle, @NonNull Toolbar publishForumToolbar,
            @NonNull RelativeLayout rlFinish, @NonNull RecyclerView rvContent,
            @NonNull TextView tvForumPublish) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.multipleSelectLayout = multipleSelectLayout;
        this.publishForumTitle = publishForumTitle;
        this.publishForumToolbar = publishForumToolbar;
        this.rlFinish = rlFinish;
        this.rvContent = rvContent;
        this.tvForumPublish = tvForumPublish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is not attached and takes no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even if parent is non-null; the parent then only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_multiple_select, parent, false);
        if (attachToParent) {
            // Attaching happens here, before bind, only when requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultipleSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The lookup order sets which id is reported; if both iv_back and tv_forum_publish are
            // missing, the message names iv_back.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            // No lookup is needed because this is the root; the cast requires a LinearLayout root.
            LinearLayout multipleSelectLayout = (LinearLayout) rootView;
            id = R.id.publish_forum_title;
            TextView publishForumTitle = rootView.findViewById(id);
            if (publishForumTitle == null) {
                break missingId;
            }
            id = R.id.publish_forum_toolbar;
            // Typed as the AndroidX Toolbar; the view with this id must be that class, or the
            // assignment throws ClassCastException.
            Toolbar publishForumToolbar = rootView.findViewById(id);
            if (publishForumToolbar == null) {
                break missingId;
            }
            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }
            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }
            id = R.id.tv_forum_publish;
            // Last check; passing it means all six looked-up children exist.
            TextView tvForumPublish = rootView.findViewById(id);
            if (tvForumPublish == null) {
                break missingId;
            }

            // All looked-up fields are non-null here, which matches their @NonNull annotations.
            return new ActivityMultipleSelectBinding((LinearLayout) rootView, ivBack,
                    multipleSelectLayout, publishForumTitle, publishForumToolbar, rlFinish,
                    rvContent, tvForumPublish);
        }
        // Converts the int id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
