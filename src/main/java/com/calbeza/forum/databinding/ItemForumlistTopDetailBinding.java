/*
 * Binds the item_forumlist_top_detail layout, under a RelativeLayout root, to its two text views,
 * img_ding and tv_top_title. The inflate overloads create the tree and call bind. bind resolves
 * each id in turn and builds the binding. If either view is absent, it throws a
 * NullPointerException naming the first absent id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemForumlistTopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and looked up as a TextView. A view of another type under img_ding would fail the
   * cast inside findViewById.
   */
  @NonNull
  public final TextView imgDing;

  @NonNull
  public final TextView tvTopTitle;

  private ItemForumlistTopDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView imgDing,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.imgDing = imgDing;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumlistTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumlistTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.item_forumlist_top_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumlistTopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed lookup leaves its id set and breaks here, so the error names that view.
    missingId: {
      id = R.id.img_ding;
      TextView imgDing = rootView.findViewById(id);
      if (imgDing == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // This unchecked cast requires the layout root to be a RelativeLayout.
      return new ItemForumlistTopDetailBinding((RelativeLayout) rootView, imgDing, tvTopTitle);
    }
    // The resource name is used in the message in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
