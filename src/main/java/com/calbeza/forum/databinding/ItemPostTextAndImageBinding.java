/*
 * Wraps the item_post_text_and_image layout as typed fields: a LinearLayout root with a
 * RichEditor, a ChooseImagesWithDragRecycleView and four image views. Both inflate overloads
 * produce the root and pass it to bind. bind reuses the root as activityPublish and looks up the
 * six children in order. If any child is absent, the checks stop at the first one, and the
 * exception message carries that id's name in getResourceName's package:type/entry form.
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
import com.calbeza.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.calbeza.forum.newforum.widget.RichEditor;

public final class ItemPostTextAndImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, taken by casting the root rather than by findViewById.
   */
  @NonNull
  public final LinearLayout activityPublish;

  @NonNull
  public final ChooseImagesWithDragRecycleView choosePicView;

  @NonNull
  public final RichEditor etContent;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivBianji;

  @NonNull
  public final ImageView ivDashang;

  @NonNull
  public final ImageView ivDelete;

  private ItemPostTextAndImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPublish,
      @NonNull ChooseImagesWithDragRecycleView choosePicView, @NonNull RichEditor etContent,
      @NonNull ImageView ivAddModule, @NonNull ImageView ivBianji, @NonNull ImageView ivDashang,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.activityPublish = activityPublish;
    this.choosePicView = choosePicView;
    this.etContent = etContent;
    this.ivAddModule = ivAddModule;
    this.ivBianji = ivBianji;
    this.ivDashang = ivDashang;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the layout root; with a non-null parent, the
    // root still gets its layout params from it.
    View root = inflater.inflate(R.layout.item_post_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostTextAndImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first and never breaks, so a wrong root type throws ClassCastException
      // before any child is checked.
      LinearLayout activityPublish = (LinearLayout) rootView;

      id = R.id.choose_pic_view;
      // This lookup and the RichEditor one are typed to those widget classes. If the view with the
      // id is some other class, they throw ClassCastException instead of taking the missing-id
      // path.
      ChooseImagesWithDragRecycleView choosePicView = rootView.findViewById(id);
      if (choosePicView == null) {
        break missingId;
      }

      id = R.id.et_content;
      RichEditor etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add_module;
      ImageView ivAddModule = rootView.findViewById(id);
      if (ivAddModule == null) {
        break missingId;
      }

      id = R.id.iv_bianji;
      ImageView ivBianji = rootView.findViewById(id);
      if (ivBianji == null) {
        break missingId;
      }

      id = R.id.iv_dashang;
      ImageView ivDashang = rootView.findViewById(id);
      if (ivDashang == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemPostTextAndImageBinding((LinearLayout) rootView, activityPublish, choosePicView,
          etContent, ivAddModule, ivBianji, ivDashang, ivDelete);
    }
    // The block is left only by a break, so id here is the id whose lookup returned null, for
    // example iv_bianji when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
