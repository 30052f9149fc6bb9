/*
 * Gives typed access to the forum share dialog: a LinearLayout root holding a button, a
 * FrameLayout and two RecyclerViews. The inflate overloads produce the root and hand it to bind.
 * bind finds each child once and builds an immutable holder, or throws if the layout lacks any one
 * of them.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * This class contains a variable named 'rootView' that references the root android.view.View for
 * this layout.
 */
public final class DialogForumShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * This field and shareRecyclerView share a type, so only their ids tell them apart. Swapping the
   * ids in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView forumRecyclerView;

  @NonNull
  public final RecyclerView shareRecyclerView;

  private DialogForumShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView forumRecyclerView,
      @NonNull RecyclerView shareRecyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flContainer = flContainer;
    this.forumRecyclerView = forumRecyclerView;
    this.shareRecyclerView = shareRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForumShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForumShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays manual, so bind always gets the
    // inflated root. Passing true for attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_forum_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForumShareBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first absent view. If fl_container is missing, for instance, id is
    // left on it and neither RecyclerView is searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.forum_recyclerView;
      RecyclerView forumRecyclerView = rootView.findViewById(id);
      if (forumRecyclerView == null) {
        break missingId;
      }

      id = R.id.share_recyclerView;
      RecyclerView shareRecyclerView = rootView.findViewById(id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      // Only after all four children are found is the root cast to LinearLayout, and a different
      // root type throws ClassCastException.
      return new DialogForumShareBinding((LinearLayout) rootView, btnCancel, flContainer,
          forumRecyclerView, shareRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
