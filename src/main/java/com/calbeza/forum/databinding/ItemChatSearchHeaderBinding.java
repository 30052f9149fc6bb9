/*
 * Binds the item_chat_search_header layout: a LinearLayout root with a divider View named line and
 * a tvArrow text view. inflate hands the new tree to bind. bind checks line before tv_arrow and
 * throws on the first one that is absent.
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

public final class ItemChatSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvArrow;

  private ItemChatSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvArrow) {
    this.rootView = rootView;
    this.line = line;
    this.tvArrow = tvArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the header root; attaching, if asked, follows via addView.
    View root = inflater.inflate(R.layout.item_chat_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      // A plain View lookup, so only the presence of the id is checked here, not the widget type.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      return new ItemChatSearchHeaderBinding((LinearLayout) rootView, line, tvArrow);
    }
    // The thrown message carries the resource name of the id that failed, not its number, which
    // makes a broken layout easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
