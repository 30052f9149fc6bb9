/*
 * Binds dialog_pai_friend_recommend, a RelativeLayout-rooted layout, to typed fields for a
 * RecyclerView and a RelativeLayout with ID rl_cancel. inflate creates the tree and bind looks up
 * those two children by ID. The root itself is not looked up but taken from the view passed in.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogPaiFriendRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same view for this field and for the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCancel;

  /**
   * Not found by ID but set from the view passed to bind, so it is always the root, the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  private DialogPaiFriendRecommendBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.rlCancel = rlCancel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pai_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      // The root is cast a second time to fill the rootView field and passed alongside the first
      // cast, so both arguments are the same object.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new DialogPaiFriendRecommendBinding((RelativeLayout) rootView, recyclerView, rlCancel,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
