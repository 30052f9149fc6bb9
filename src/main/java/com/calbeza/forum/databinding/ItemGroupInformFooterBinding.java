/*
 * Wraps the item_group_inform_footer layout, a FrameLayout root containing a LinearLayout and a
 * ProgressBar, in a typed binding. inflate creates the view and calls bind. bind resolves both ids
 * in order and throws naming the first one that is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * The constructor is private, so a binding exists only after both lookups in bind succeed.
 */
@SuppressWarnings("all")
public final class ItemGroupInformFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar proFooter;

  private ItemGroupInformFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull ProgressBar proFooter) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.proFooter = proFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so it can be done explicitly. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_group_inform_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This lookup runs first, so if both views are missing the message names ll_footer.
      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      // pro_footer must resolve to a ProgressBar, or the assignment throws ClassCastException.
      ProgressBar proFooter = rootView.findViewById(id);
      if (proFooter == null) {
        break missingId;
      }

      // The root must be the FrameLayout; any other type fails at this cast.
      return new ItemGroupInformFooterBinding((FrameLayout) rootView, llFooter, proFooter);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
