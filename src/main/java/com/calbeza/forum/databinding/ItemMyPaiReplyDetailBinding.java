/*
 * Holds typed references to the five child views of the item_my_pai_reply_detail layout and its
 * LinearLayout root. Both inflate overloads end in bind, which looks up content, img, img_gif,
 * replyer and time in that order and throws on the first one absent, so a returned binding never
 * holds a null view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemMyPaiReplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final TextView replyer;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemMyPaiReplyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView img, @NonNull ImageView imgGif, @NonNull TextView replyer,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.imgGif = imgGif;
    this.replyer = replyer;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPaiReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPaiReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not the parent, for bind to
    // search; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_my_pai_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPaiReplyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If img_gif is absent, content and img are found first, the break leaves id equal to
    // R.id.img_gif, and the exception names that id.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_gif;
      ImageView imgGif = rootView.findViewById(id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.replyer;
      TextView replyer = rootView.findViewById(id);
      if (replyer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemMyPaiReplyDetailBinding((LinearLayout) rootView, content, img, imgGif,
          replyer, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
