/*
 * Binds the previewphoto_recyclerview_adapter_layout layout, whose FrameLayout root contains an
 * image view and two plain views, and exposes them as typed fields. inflate creates the tree and
 * passes it to bind, which resolves the three children by id and either returns a complete binding
 * or throws naming the missing one.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PreviewphotoRecyclerviewAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView simpleDraweeView;

  /**
   * Declared as plain View, so bind accepts any view class for this id; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View viewBiankuang;

  @NonNull
  public final View viewTop;

  private PreviewphotoRecyclerviewAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView simpleDraweeView, @NonNull View viewBiankuang, @NonNull View viewTop) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.viewBiankuang = viewBiankuang;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Adding the view to it happens below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.view_biankuang;
      View viewBiankuang = rootView.findViewById(id);
      if (viewBiankuang == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new PreviewphotoRecyclerviewAdapterLayoutBinding((FrameLayout) rootView,
          simpleDraweeView, viewBiankuang, viewTop);
    }
    // id still holds the last id tried. So if simpleDraweeView and view_biankuang exist but
    // view_top does not, this resolves R.id.view_top to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
