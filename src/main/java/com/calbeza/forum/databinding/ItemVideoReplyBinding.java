/*
 * Binds the item_video_reply layout: a LinearLayout root, a Space and a reply TextView. The
 * inflate overloads inflate the layout and delegate to bind. bind uses the root itself as
 * rootVideoReply, then looks up the other two views by ID and throws, naming the first missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemVideoReplyBinding implements ViewBinding {
  /**
   * This is the same view as rootVideoReply, and it is held separately for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootVideoReply;

  @NonNull
  public final Space spaceVideoReply;

  @NonNull
  public final TextView tvVideoReply;

  private ItemVideoReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootVideoReply, @NonNull Space spaceVideoReply,
      @NonNull TextView tvVideoReply) {
    this.rootView = rootView;
    this.rootVideoReply = rootVideoReply;
    this.spaceVideoReply = spaceVideoReply;
    this.tvVideoReply = tvVideoReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens manually below, and with
    // attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any assignment to id; that works because no break can happen before
      // the first lookup sets id. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootVideoReply = (LinearLayout) rootView;

      id = R.id.space_video_reply;
      Space spaceVideoReply = rootView.findViewById(R.id.space_video_reply);
      if (spaceVideoReply == null) {
        break missingId;
      }

      // If both views are missing, the space is checked first, so only space_video_reply is
      // reported.
      id = R.id.tv_video_reply;
      TextView tvVideoReply = rootView.findViewById(R.id.tv_video_reply);
      if (tvVideoReply == null) {
        break missingId;
      }

      return new ItemVideoReplyBinding((LinearLayout) rootView, rootVideoReply, spaceVideoReply,
          tvVideoReply);
    }
    // This is reached only through a break, and it reports the last ID that was set, which is the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
