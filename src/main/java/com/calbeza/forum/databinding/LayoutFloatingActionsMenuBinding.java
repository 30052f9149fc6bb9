/*
 * Binds layout_floating_actions_menu: a FrameLayout root holding one FloatingActionsMenu, found by
 * id. inflate creates the tree, and bind resolves that single view or throws a
 * NullPointerException naming floatingActionMenu if it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.calbeza.forum.R;

public final class LayoutFloatingActionsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only looked-up view, so the labeled block has a single check and the error can only ever
   * name this id.
   */
  @NonNull
  public final FloatingActionsMenu floatingActionMenu;

  private LayoutFloatingActionsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionsMenu floatingActionMenu) {
    this.rootView = rootView;
    this.floatingActionMenu = floatingActionMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout params; attaching is the explicit step below.
    View root = inflater.inflate(R.layout.layout_floating_actions_menu, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.floatingActionMenu;
      // Typed as the library's FloatingActionsMenu; a view of another class under this id fails
      // the cast on assignment with ClassCastException.
      FloatingActionsMenu floatingActionMenu = rootView.findViewById(id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutFloatingActionsMenuBinding((FrameLayout) rootView, floatingActionMenu);
    }
    // Resolves the recorded id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
