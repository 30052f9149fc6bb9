/*
 * Gives typed access to the three child views of the item_forum_page_dialog layout, under a
 * LinearLayout root. inflate creates the view tree and hands it to bind. bind resolves imv_select,
 * rl_page and tv_page in that order. If all three are found, it returns a binding that holds them
 * and the root. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemForumPageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final TextView tvPage;

  /**
   * Reached only from bind, so each argument has already been checked as non-null.
   */
  private ItemForumPageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvSelect,
      @NonNull RelativeLayout rlPage, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.imvSelect = imvSelect;
    this.rlPage = rlPage;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach step below runs only when asked for, and bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.item_forum_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumPageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out here, so the code after the block runs only on failure.
    missingId: {
      id = R.id.imv_select;
      ImageView imvSelect = rootView.findViewById(id);
      if (imvSelect == null) {
        break missingId;
      }

      id = R.id.rl_page;
      RelativeLayout rlPage = rootView.findViewById(id);
      if (rlPage == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because this unchecked cast throws otherwise.
      return new ItemForumPageDialogBinding((LinearLayout) rootView, imvSelect, rlPage, tvPage);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
