/*
 * Binds the item_select_type layout, in which the LinearLayout root doubles as the llSelectContent
 * field and tv_content is the one child looked up by id. inflate forwards the inflated root to
 * bind, which builds the binding or throws naming tv_content when it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns, because bind takes it from the root view rather
   * than from an id lookup; it is never reported as missing.
   */
  @NonNull
  public final LinearLayout llSelectContent;

  @NonNull
  public final TextView tvContent;

  private ItemSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llSelectContent = llSelectContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTypeBinding bind(@NonNull View rootView) {
    // The root view itself is the select-content layout.
    LinearLayout llSelectContent = (LinearLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tv_content exists.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSelectTypeBinding((LinearLayout) rootView, llSelectContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
