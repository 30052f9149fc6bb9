/*
 * Inflates R.layout.layout_choose_cover_style and keeps typed references to its RelativeLayout
 * root and its one RecyclerView. Both inflate overloads end in bind, which can also take a view
 * inflated elsewhere. The child is looked up once there, so callers read the public field instead
 * of searching the tree.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutChooseCoverStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleviewChooseStyle;

  private LayoutChooseCoverStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleviewChooseStyle) {
    this.rootView = rootView;
    this.recycleviewChooseStyle = recycleviewChooseStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_choose_cover_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.recycleview_choose_style;
      RecyclerView recycleviewChooseStyle = rootView.findViewById(id);
      if (recycleviewChooseStyle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutChooseCoverStyleBinding((RelativeLayout) rootView, recycleviewChooseStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
