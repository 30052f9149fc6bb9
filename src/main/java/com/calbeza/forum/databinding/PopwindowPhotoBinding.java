/*
 * Wraps the popwindow_photo layout, whose RelativeLayout root holds one list view, in a binding
 * that exposes that list directly. Inflation funnels into bind, which checks the single required
 * child and fails at once when it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopwindowPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView idListDir;

  private PopwindowPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ListView idListDir) {
    this.rootView = rootView;
    this.idListDir = idListDir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. The explicit addView below
    // does that only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_list_dir;
      ListView idListDir = rootView.findViewById(id);
      if (idListDir == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type passed to bind
      // fails here with ClassCastException.
      return new PopwindowPhotoBinding((RelativeLayout) rootView, idListDir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
