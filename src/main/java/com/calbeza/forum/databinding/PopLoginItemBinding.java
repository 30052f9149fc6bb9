/*
 * Binds the login popup's list item layout. inflate creates R.layout.pop_login_item, and bind
 * resolves the delete and linear_phone containers and the textview from the LinearLayout root,
 * keeping them in final fields. The views are resolved in that order, and the first one not found
 * stops binding with a NullPointerException carrying its resource name. Calling bind on an
 * existing row view repeats only the lookups, not the inflation.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopLoginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so the view with id delete must be one; otherwise the assignment
   * from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final TextView textview;

  private PopLoginItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout delete,
      @NonNull LinearLayout linearPhone, @NonNull TextView textview) {
    this.rootView = rootView;
    this.delete = delete;
    this.linearPhone = linearPhone;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.linear_phone;
      LinearLayout linearPhone = rootView.findViewById(id);
      if (linearPhone == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the return type of getRoot.
      return new PopLoginItemBinding((LinearLayout) rootView, delete, linearPhone, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
