/*
 * Holds typed references to the views of the activity_make_friend_photo layout so callers need no
 * repeated id lookups. Both inflate methods inflate the layout and hand the root to bind; a caller
 * holding an already inflated root can call bind directly. bind looks up each required child by id
 * and builds the immutable instance, or throws if a child is absent, so no partly filled binding
 * is returned. The root view also serves as activityMakeFriendPhoto, so the two fields refer to
 * the same LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 交友图片界面的布局文件
 */
public final class ActivityMakeFriendPhotoBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; it is the same object as activityMakeFriendPhoto.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityMakeFriendPhoto;

    @NonNull
    public final LinearLayout rlFinish;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * Private so the only way to get an instance is through bind, which has already checked each
     * child for null.
     */
    private ActivityMakeFriendPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityMakeFriendPhoto, @NonNull LinearLayout rlFinish,
            @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.activityMakeFriendPhoto = activityMakeFriendPhoto;
        this.rlFinish = rlFinish;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeFriendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeFriendPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false; a non-null parent still supplies layout params, and
        // attaching happens only through the addView call below.
        View root = inflater.inflate(R.layout.activity_make_friend_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind resolves the children and throws NullPointerException if either one is missing from
        // the inflated tree.
        return bind(root);
    }

    @NonNull
    public static ActivityMakeFriendPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The root needs no lookup because it is this view; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            LinearLayout activityMakeFriendPhoto = (LinearLayout) rootView;
            id = R.id.rl_finish;
            LinearLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                // Breaking out skips the constructor and falls through to the throw, with id still
                // set to rl_finish.
                break missingId;
            }
            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            return new ActivityMakeFriendPhotoBinding((LinearLayout) rootView,
                    activityMakeFriendPhoto, rlFinish, rvContent);
        }
        // getResourceName turns the int id into a readable name, so a missing rv_content is
        // reported by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
