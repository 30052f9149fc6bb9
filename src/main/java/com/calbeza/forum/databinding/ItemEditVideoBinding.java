/*
 * Binds the item_edit_video layout, whose LinearLayout root must contain an ImageView with ID
 * sdv_crop. inflate loads the layout and delegates to bind, which either returns the binding or
 * throws naming the missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemEditVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sdvCrop;

  private ItemEditVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView sdvCrop) {
    this.rootView = rootView;
    this.sdvCrop = sdvCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies LayoutParams derived from parent, while
    // keeping the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVideoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report sdv_crop. The cast below also
    // requires a LinearLayout root.
    missingId: {
      id = R.id.sdv_crop;
      ImageView sdvCrop = rootView.findViewById(id);
      if (sdvCrop == null) {
        break missingId;
      }

      return new ItemEditVideoBinding((LinearLayout) rootView, sdvCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
