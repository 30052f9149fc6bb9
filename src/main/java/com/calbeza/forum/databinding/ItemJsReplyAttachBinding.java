/*
 * Binds the item_js_reply_attach layout, a RelativeLayout root, to typed fields for three
 * ImageViews and a JsReplyProgressBar. Callers either inflate the layout or pass an existing view
 * to bind; both paths return a binding only once all four children are found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;

public final class ItemJsReplyAttachBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final ImageView sdvAttach;

  private ItemJsReplyAttachBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCenter,
      @NonNull ImageView imvDelete, @NonNull JsReplyProgressBar progressBar,
      @NonNull ImageView sdvAttach) {
    this.rootView = rootView;
    this.imvCenter = imvCenter;
    this.imvDelete = imvDelete;
    this.progressBar = progressBar;
    this.sdvAttach = sdvAttach;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJsReplyAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJsReplyAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the item root with layout params
    // derived from that parent. Attaching afterwards requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_js_reply_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJsReplyAttachBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: imv_center, imv_delete, progressBar, sdv_attach. id is
    // overwritten before each, so if the first two are found and progressBar is not, the break
    // leaves id at progressBar and the message names it.
    missingId: {
      id = R.id.imv_center;
      ImageView imvCenter = rootView.findViewById(id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.imv_delete;
      ImageView imvDelete = rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdv_attach;
      ImageView sdvAttach = rootView.findViewById(id);
      if (sdvAttach == null) {
        break missingId;
      }

      return new ItemJsReplyAttachBinding((RelativeLayout) rootView, imvCenter, imvDelete,
          progressBar, sdvAttach);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
