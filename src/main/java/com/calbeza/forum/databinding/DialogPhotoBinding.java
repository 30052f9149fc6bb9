/*
 * Binds the dialog_photo layout to six typed views below a LinearLayout root: an ImageView, a
 * LinearLayout, two RelativeLayouts and two TextViews. inflate creates the tree from the layout
 * resource and delegates to bind. bind resolves the six IDs in declaration order and calls the
 * private constructor only after all of them are found. A tree missing any ID yields a
 * NullPointerException naming it, never a binding with null fields.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 自定义选择图片弹窗
 *
 */
@SuppressWarnings("unused")
public final class DialogPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields mirror the constructor parameters one to one. Each is final, so it cannot be
     * replaced with another view after binding.
     */
    @NonNull
    public final ImageView imageCamera;

    @NonNull
    public final LinearLayout linearCancel;

    @NonNull
    public final RelativeLayout relativeAlbum;

    @NonNull
    public final RelativeLayout relativeCamera;

    @NonNull
    public final TextView textAlbum;

    @NonNull
    public final TextView tvLeft;

    /**
     * Argument order must match the order bind passes them. Two pairs share a type (relativeAlbum
     * with relativeCamera, and textAlbum with tvLeft), so swapping either pair would still compile
     * but bind the wrong view.
     */
    private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCamera,
            @NonNull LinearLayout linearCancel, @NonNull RelativeLayout relativeAlbum,
            @NonNull RelativeLayout relativeCamera, @NonNull TextView textAlbum, @NonNull TextView tvLeft) {
        this.rootView = rootView;
        this.imageCamera = imageCamera;
        this.linearCancel = linearCancel;
        this.relativeAlbum = relativeAlbum;
        this.relativeCamera = relativeCamera;
        this.textAlbum = textAlbum;
        this.tvLeft = tvLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final var root = inflater.inflate(R.layout.dialog_photo, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent, because parent is used directly in this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each of the six checks breaks to the shared error code below. For example, if
        // relative_camera is missing, image_camera, linear_cancel and relative_album were already
        // found, id holds R.id.relative_camera, and text_album and tv_left are not searched.
        missingId: {
            id = R.id.image_camera;
            ImageView imageCamera = rootView.findViewById(id);
            if (imageCamera == null) {
                break missingId;
            }

            id = R.id.linear_cancel;
            LinearLayout linearCancel = rootView.findViewById(id);
            if (linearCancel == null) {
                break missingId;
            }

            id = R.id.relative_album;
            RelativeLayout relativeAlbum = rootView.findViewById(id);
            if (relativeAlbum == null) {
                break missingId;
            }

            id = R.id.relative_camera;
            RelativeLayout relativeCamera = rootView.findViewById(id);
            if (relativeCamera == null) {
                break missingId;
            }

            id = R.id.text_album;
            TextView textAlbum = rootView.findViewById(id);
            if (textAlbum == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            return new DialogPhotoBinding((LinearLayout) rootView, imageCamera, linearCancel,
                    relativeAlbum, relativeCamera, textAlbum, tvLeft);
        }
        // The failing ID is reported by resource name, so the message identifies the view as it is
        // named in the layout rather than as a raw integer.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
