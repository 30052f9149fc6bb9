/*
 * Gives typed access to the info_flow_bottom_left layout: a LinearLayout root with one ImageView
 * and four TextViews. Both inflate overloads end in bind, which resolves five ids in a fixed
 * order. When all five are found, bind passes them with the root to the private constructor. The
 * first missing id stops the process with a NullPointerException naming it, so a constructed
 * binding never holds null fields.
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

public final class InfoFlowBottomLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViewNum;

  private InfoFlowBottomLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTag,
      @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull TextView tvTag,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.imvTag = imvTag;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowBottomLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's only role during inflation is layout params; attaching
    // follows by hand and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.info_flow_bottom_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomLeftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Order is imv_tag, tv_author, tv_desc, tv_tag, tv_view_num. Example: if tv_desc and
    // tv_view_num are both absent, the exception names tv_desc because the block exits at the
    // first null.
    missingId: {
      id = R.id.imv_tag;
      // imv_tag must hold an ImageView or a subclass of it, or ClassCastException is thrown here.
      ImageView imvTag = (ImageView) rootView.findViewById(id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      // The remaining four ids are all cast to TextView, so each must be a TextView or a subclass
      // of it.
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = (TextView) rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new InfoFlowBottomLeftBinding((LinearLayout) rootView, imvTag, tvAuthor, tvDesc, tvTag,
          tvViewNum);
    }
    // Only a break reaches here; id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
