/*
 * Binds the more-style popup layout, a LinearLayout root holding seven required ImageViews.
 * inflate builds R.layout.popup_more_style and passes its root to bind. bind resolves the icons by
 * id one after another, then takes the root itself as llMoreStyle. The first icon not found stops
 * binding with a NullPointerException naming its id; otherwise every field is set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopupMoreStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivSumary;

  @NonNull
  public final ImageView ivToupiao;

  /**
   * Holds the same view as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llMoreStyle;

  /**
   * Private, so every instance comes from bind with all seven icons found.
   */
  private PopupMoreStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAt,
      @NonNull ImageView ivCover, @NonNull ImageView ivLink, @NonNull ImageView ivMusic,
      @NonNull ImageView ivNote, @NonNull ImageView ivSumary, @NonNull ImageView ivToupiao,
      @NonNull LinearLayout llMoreStyle) {
    this.rootView = rootView;
    this.ivAt = ivAt;
    this.ivCover = ivCover;
    this.ivLink = ivLink;
    this.ivMusic = ivMusic;
    this.ivNote = ivNote;
    this.ivSumary = ivSumary;
    this.ivToupiao = ivToupiao;
    this.llMoreStyle = llMoreStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params declared on the popup root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the popup root for bind; a given parent only
    // supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.popup_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The icons are checked in declaration order, so if iv_link and iv_note are both missing, the
    // message names iv_link.
    missingId: {
      id = R.id.iv_at;
      ImageView ivAt = rootView.findViewById(id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = rootView.findViewById(id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = rootView.findViewById(id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_sumary;
      ImageView ivSumary = rootView.findViewById(id);
      if (ivSumary == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView ivToupiao = rootView.findViewById(id);
      if (ivToupiao == null) {
        break missingId;
      }

      // Comes after all icon lookups and cannot fail on a missing id; a root that is not a
      // LinearLayout fails at this cast instead.
      LinearLayout llMoreStyle = (LinearLayout) rootView;

      return new PopupMoreStyleBinding((LinearLayout) rootView, ivAt, ivCover, ivLink, ivMusic,
          ivNote, ivSumary, ivToupiao, llMoreStyle);
    }
    // Builds the message from the full resource name of the id that failed, as resolved through
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
