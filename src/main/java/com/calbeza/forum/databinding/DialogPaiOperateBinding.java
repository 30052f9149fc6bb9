/*
 * Binds the dialog_pai_operate layout, whose LinearLayout root holds four Buttons, to final
 * fields. Both inflate overloads end in bind, which finds the buttons by ID in a fixed order. It
 * either returns a complete binding or throws for the first ID it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 添加好拍操作面板
 *
 */
@SuppressWarnings("unused")
public final class DialogPaiOperateBinding implements ViewBinding {
    /**
     * The same object getRoot returns; a caller shows or attaches this view, and the button fields
     * are its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDefaultAlbum;

    @NonNull
    public final Button btnOpenPhotoGallery;

    @NonNull
    public final Button btnTakePicture;

    @NonNull
    public final Button cancel;

    private DialogPaiOperateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDefaultAlbum,
            @NonNull Button btnOpenPhotoGallery, @NonNull Button btnTakePicture, @NonNull Button cancel) {
        this.rootView = rootView;
        this.btnDefaultAlbum = btnDefaultAlbum;
        this.btnOpenPhotoGallery = btnOpenPhotoGallery;
        this.btnTakePicture = btnTakePicture;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is unattached and its
        // layout params are left for whatever container later receives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final var root = inflater.inflate(R.layout.dialog_pai_operate, parent, false);
        if (attachToParent) {
            // Runs only when the caller asked to attach. The inflater itself was told not to
            // attach, so the view is added exactly once.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaiOperateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run top to bottom, and a break leaves id on the failing lookup. For example, if
        // btn_take_picture is absent, id equals R.id.btn_take_picture and cancel is never
        // searched.
        missingId: {
            id = R.id.btn_default_album;
            Button btnDefaultAlbum = rootView.findViewById(id);
            if (btnDefaultAlbum == null) {
                break missingId;
            }

            id = R.id.btn_open_photo_gallery;
            Button btnOpenPhotoGallery = rootView.findViewById(id);
            if (btnOpenPhotoGallery == null) {
                break missingId;
            }

            id = R.id.btn_take_picture;
            Button btnTakePicture = rootView.findViewById(id);
            if (btnTakePicture == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; otherwise the cast throws a
            // ClassCastException even after all four buttons were found.
            return new DialogPaiOperateBinding((LinearLayout) rootView, btnDefaultAlbum, btnOpenPhotoGallery,
                    btnTakePicture, cancel);
        }
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
