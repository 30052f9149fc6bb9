/*
 * Binds a popup layout whose root is itself the recycler view. bind therefore does no child
 * lookups and only casts the given view. Both the root and the exposed list field refer to the
 * same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;

public final class ServiceMenuPopupwindowBinding implements ViewBinding {
  @NonNull
  private final CustomRecyclerView rootView;

  /**
   * Same object as rootView, exposed under a name for the list itself.
   */
  @NonNull
  public final CustomRecyclerView rvServiceMenu;

  private ServiceMenuPopupwindowBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView rvServiceMenu) {
    this.rootView = rootView;
    this.rvServiceMenu = rvServiceMenu;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_menu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding bind(@NonNull View rootView) {
    // Without a findViewById call, nothing else would stop a null root, so it is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomRecyclerView. The same reference is
    // then stored in both fields.
    CustomRecyclerView rvServiceMenu = (CustomRecyclerView) rootView;

    return new ServiceMenuPopupwindowBinding((CustomRecyclerView) rootView, rvServiceMenu);
  }
}
