/*
 * Binds the activity_edit_video layout to typed final fields. The layout is a LinearLayout root
 * with a commit Button, a RecyclerView, a TwoSideSeekBar, a toolbar with title and finish
 * container, and an AliyunRenderView. inflate builds the view tree and hands it to bind, which
 * looks up the seven children by id in sequence. A null result at any step ends in an exception
 * naming that id; otherwise the binding is returned with every field set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.video.edit.TwoSideSeekBar;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;

/**
 * @description 视频编辑页
 */
public final class ActivityEditVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final TwoSideSeekBar seekBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AliyunRenderView videoView;

    private ActivityEditVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
            @NonNull TwoSideSeekBar seekBar, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
            @NonNull AliyunRenderView videoView) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.recyclerView = recyclerView;
        this.rlFinish = rlFinish;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The addView call below
        // attaches the view and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditVideoBinding bind(@NonNull View rootView) {
        int id;
        // Breaks from the seven checks share one failure path, and id carries the failed lookup
        // there. videoView is checked last, so a missing videoView is reported only after the six
        // other views were found.
        missingId: {
            id = R.id.btn_commit;
            Button btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rl_finish is typed RelativeLayout here, while the declaration binding looks up the
            // same id name as a LinearLayout. Each layout therefore decides the element type
            // behind that shared id.
            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.seekBar;
            TwoSideSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.videoView;
            AliyunRenderView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, matching getRoot's declared return type.
            return new ActivityEditVideoBinding((LinearLayout) rootView, btnCommit, recyclerView,
                    rlFinish, seekBar, toolbar, tvTitle, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
