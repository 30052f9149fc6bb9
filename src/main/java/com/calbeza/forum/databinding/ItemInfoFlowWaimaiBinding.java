/*
 * Binds the item_info_flow_waimai layout, whose root is an RLinearLayout, to typed fields for a
 * RecyclerView and a classic top view. Callers either inflate the layout or bind an existing view;
 * bind checks the children in order and throws, naming the resource, when one is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ItemInfoFlowWaimaiBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same RLinearLayout as the root, kept as its own field alongside getRoot.
   */
  @NonNull
  public final RLinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowWaimaiBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RLinearLayout rlHolder,
      @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowWaimaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowWaimaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding the root to it happens next, and only on
    // request.
    View root = inflater.inflate(R.layout.item_info_flow_waimai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowWaimaiBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error below names the view that was not found,
    // for example top when only recyclerView resolved.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as rlHolder, so there is nothing to look up here.
      RLinearLayout rlHolder = (RLinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowWaimaiBinding((RLinearLayout) rootView, recyclerView, rlHolder, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
