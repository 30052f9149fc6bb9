/*
 * Wraps the chat pop-up choice layout: copy, delete and recall text views plus two plain View
 * dividers under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves
 * the five IDs in order and throws a NullPointerException with the first missing ID's name, so
 * every field of a returned binding is set.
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

public final class ChatPopwindowChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divier and divierRecall are typed as View, so a view of any class in the layout satisfies
   * these two lookups.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final View divierRecall;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecall;

  private ChatPopwindowChooseBinding(@NonNull LinearLayout rootView, @NonNull View divier,
      @NonNull View divierRecall, @NonNull TextView tvCopy, @NonNull TextView tvDelete,
      @NonNull TextView tvRecall) {
    this.rootView = rootView;
    this.divier = divier;
    this.divierRecall = divierRecall;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvRecall = tvRecall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopwindowChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopwindowChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, and only when attachToParent is true; a null
    // parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.chat_popwindow_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopwindowChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the most recent lookup. For example, a missing tv_delete stops the block
      // after divier, divier_recall and tv_copy pass, and the message names tv_delete.
      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.divier_recall;
      View divierRecall = rootView.findViewById(id);
      if (divierRecall == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = rootView.findViewById(id);
      if (tvRecall == null) {
        break missingId;
      }

      return new ChatPopwindowChooseBinding((LinearLayout) rootView, divier, divierRecall, tvCopy,
          tvDelete, tvRecall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
