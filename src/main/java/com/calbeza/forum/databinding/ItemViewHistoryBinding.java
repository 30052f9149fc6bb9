/*
 * Binds the item_view_history layout: a LinearLayout root plus five TextViews for content, comment
 * count, like count, time and user name. The inflate overloads inflate the layout and pass the
 * root to bind. bind uses the root itself as container, looks up the five TextViews by ID, and
 * throws as soon as one is missing, naming its ID.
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

public final class ItemViewHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled with the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView numComment;

  @NonNull
  public final TextView numLike;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  private ItemViewHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView content, @NonNull TextView numComment, @NonNull TextView numLike,
      @NonNull TextView time, @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.numComment = numComment;
    this.numLike = numLike;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added below by hand, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first assigned; no break can occur before the first lookup
      // sets id, so id is always set when it is read after the block.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run content, num_comment, num_like, time, user_name, so when several are missing,
      // only the first in that order is named.
      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.num_comment;
      TextView numComment = rootView.findViewById(R.id.num_comment);
      if (numComment == null) {
        break missingId;
      }

      id = R.id.num_like;
      TextView numLike = rootView.findViewById(R.id.num_like);
      if (numLike == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      return new ItemViewHistoryBinding((LinearLayout) rootView, container, content, numComment,
          numLike, time, userName);
    }
    // This is reached only through a break, and getResourceName turns the ID that failed into its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
