/*
 * Binds item_face_linked_phone, a ConstraintLayout root with one required TextView. inflate loads
 * the layout and optionally adds it to a parent. bind looks up the view or throws naming its ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemFaceLinkedPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemFaceLinkedPhone;

  /**
   * Only bind calls this, after confirming the TextView exists, so both stored references are
   * non-null.
   */
  private ItemFaceLinkedPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemFaceLinkedPhone) {
    this.rootView = rootView;
    this.tvItemFaceLinkedPhone = tvItemFaceLinkedPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; any attachment happens below, so bind receives the
    // layout root rather than the container.
    View root = inflater.inflate(R.layout.item_face_linked_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_face_linked_phone;
      TextView tvItemFaceLinkedPhone = rootView.findViewById(id);
      if (tvItemFaceLinkedPhone == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; binding any other view class fails here with
      // ClassCastException.
      return new ItemFaceLinkedPhoneBinding((ConstraintLayout) rootView, tvItemFaceLinkedPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
