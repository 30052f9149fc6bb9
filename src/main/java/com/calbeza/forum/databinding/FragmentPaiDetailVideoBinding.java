/*
 * Binds the fragment_pai_detail_video layout, whose root is a DragOutLayout, to typed fields for a
 * CircleTaskProgress, a ProgressBar, a RecyclerView and several frame, linear and relative
 * containers. inflate builds the tree and passes its root to bind. bind checks each id in order
 * and either returns a binding with every field set or throws, naming the first id it could not
 * find. The root is stored twice, as the private rootView returned by getRoot and as the public
 * dragOutLayout field, and both refer to the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.DragOutLayout;
import com.calbeza.forum.wedgit.previewredpacket.CircleTaskProgress;

public final class FragmentPaiDetailVideoBinding implements ViewBinding {
    @NonNull
    private final DragOutLayout rootView;

    @NonNull
    public final CircleTaskProgress circleTaskProgress;

    /**
     * Same object as getRoot(), offered as a public field typed as DragOutLayout.
     */
    @NonNull
    public final DragOutLayout dragOutLayout;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flShare;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout titleLayout;

    private FragmentPaiDetailVideoBinding(@NonNull DragOutLayout rootView,
            @NonNull CircleTaskProgress circleTaskProgress, @NonNull DragOutLayout dragOutLayout,
            @NonNull FrameLayout flBack, @NonNull FrameLayout flContent,
            @NonNull FrameLayout flShare, @NonNull LinearLayout llTop,
            @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.circleTaskProgress = circleTaskProgress;
        this.dragOutLayout = dragOutLayout;
        this.flBack = flBack;
        this.flContent = flContent;
        this.flShare = flShare;
        this.llTop = llTop;
        this.progressbar = progressbar;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override
    public DragOutLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent only supplies layout params here, and addView below
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pai_detail_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaiDetailVideoBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the error path below can name the id that returned
        // null.
        int id;
        missingId:
        {
            // circle_task_progress is checked before the root is cast, so a layout missing this
            // view reports its id even when the root is of the wrong class.
            id = R.id.circle_task_progress;
            CircleTaskProgress circleTaskProgress = rootView.findViewById(id);
            if (circleTaskProgress == null) {
                break missingId;
            }

            // The root view itself is the drag-out layout
            DragOutLayout dragOutLayout = (DragOutLayout) rootView;

            // If the root is not a DragOutLayout, the cast above has already thrown
            // ClassCastException, and none of these lookups run.
            id = R.id.fl_back;
            FrameLayout flBack = rootView.findViewById(id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_share;
            FrameLayout flShare = rootView.findViewById(id);
            if (flShare == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so each of these views may be nested at any
            // depth under the DragOutLayout.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // This cast repeats the earlier one on the same object and cannot fail at this point.
            return new FragmentPaiDetailVideoBinding((DragOutLayout) rootView, circleTaskProgress,
                    dragOutLayout, flBack, flContent, flShare, llTop, progressbar, recyclerView,
                    titleLayout);
        }
        // If fl_share were missing, id would be R.id.fl_share here and the message would read
        // "Missing required view with ID: <package>:id/fl_share".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
