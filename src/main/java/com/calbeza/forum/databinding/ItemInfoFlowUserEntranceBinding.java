/*
 * Binds the item_info_flow_user_entrance layout, whose root is a LinearLayout, to typed fields for
 * its custom recycler list and its classic top view. Both inflate overloads end in bind, which
 * looks up each child by id and fails at the first one it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.wedgit.CustomRecyclerView;

public final class ItemInfoFlowUserEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ClassicModuleTopView topViewItemInfoFlowUserEntrance;

  private ItemInfoFlowUserEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView recyclerView,
      @NonNull ClassicModuleTopView topViewItemInfoFlowUserEntrance) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topViewItemInfoFlowUserEntrance = topViewItemInfoFlowUserEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowUserEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowUserEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attach stays false so the call
    // returns the inflated root rather than the parent. The root is then added by hand only when
    // asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_info_flow_user_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowUserEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path, and id keeps the last id tried. So if
    // recyclerView resolves but the top view does not, the message names the top view's id.
    missingId: {
      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView_item_info_flow_user_entrance;
      ClassicModuleTopView topViewItemInfoFlowUserEntrance = rootView.findViewById(id);
      if (topViewItemInfoFlowUserEntrance == null) {
        break missingId;
      }

      return new ItemInfoFlowUserEntranceBinding((LinearLayout) rootView, recyclerView,
          topViewItemInfoFlowUserEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
