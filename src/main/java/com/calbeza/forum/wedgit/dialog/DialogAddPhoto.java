/*
 * A bottom sheet for adding a photo. Both buttons dismiss the sheet and start an intent for a
 * result, but only when the context is an Activity and some app resolves the intent. The picture
 * then comes back to that activity under the matching request code.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;

import com.calbeza.forum.R;

/**
 * The add-photo sheet (layout dialog_add_photo): take a picture with the camera or pick one from
 * the gallery, the result going back to the activity (REQUEST_TAKE_PICTURE, REQUEST_PICK_PHOTO).
 */
public class DialogAddPhoto extends Dialog {
    /**
     * Request codes passed with startActivityForResult; they tell the camera result apart from the
     * gallery one.
     */
    public static final int REQUEST_TAKE_PICTURE = 0x3a1;
    public static final int REQUEST_PICK_PHOTO = 0x3a2;

    public DialogAddPhoto(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_add_photo);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_take_picture).setOnClickListener(v -> start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PICTURE));
        findViewById(R.id.btn_open_photo_gallery).setOnClickListener(v ->
                start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO));
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // Full width and wrapped height, pinned to the bottom, make the dialog appear as a
            // sheet.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void start(Intent intent, int requestCode) {
        dismiss();
        // With a non-Activity context, or no app able to handle the intent, the tap only closes
        // the sheet.
        if (getContext() instanceof Activity && intent.resolveActivity(getContext().getPackageManager()) != null) {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }
}
