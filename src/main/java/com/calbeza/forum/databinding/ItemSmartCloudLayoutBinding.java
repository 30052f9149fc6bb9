/*
 * Binds the item_smart_cloud_layout layout: a LinearLayout root holding a frame container, a
 * ClassicModuleTopView header and a ViewStub. inflate creates the tree and passes its root to
 * bind. bind finds the three children by id in a fixed order, then either returns an instance
 * holding them or throws a NullPointerException naming the first id it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemSmartCloudLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ClassicModuleTopView top;

  /**
   * Android takes a ViewStub out of the view tree once it is inflated, so bind has to run on the
   * root before that; afterwards the vb_webview lookup no longer yields this stub.
   */
  @NonNull
  public final ViewStub vbWebview;

  private ItemSmartCloudLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ClassicModuleTopView top,
      @NonNull ViewStub vbWebview) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.top = top;
    this.vbWebview = vbWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the return value;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_smart_cloud_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both framelayout and top are absent, the message names framelayout, because it is checked
    // first.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.vb_webview;
      ViewStub vbWebview = rootView.findViewById(id);
      if (vbWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSmartCloudLayoutBinding((LinearLayout) rootView, framelayout, top, vbWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
