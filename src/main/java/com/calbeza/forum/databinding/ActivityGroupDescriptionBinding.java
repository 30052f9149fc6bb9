/*
 * Binds the group description layout, whose LinearLayout root is exposed both through getRoot and
 * as groupdesLayout. Callers inflate the layout or pass an existing root to bind. bind looks up
 * six required children in order and throws a NullPointerException naming the first absent id. The
 * root is cast only after btn_sure and et_group_description have been found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityGroupDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform Button, so the view under btn_sure must be a Button or subclass.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etGroupDescription;

  @NonNull
  public final LinearLayout groupdesLayout;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; the argument order must match the call at the end of bind, where groupdesLayout is
   * passed fourth, after the two EditText and Button lookups.
   */
  private ActivityGroupDescriptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etGroupDescription, @NonNull LinearLayout groupdesLayout,
      @NonNull ImageView imvFinish, @NonNull Toolbar toolBar,
      @NonNull TextView tvDescriptionNum, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etGroupDescription = etGroupDescription;
    this.groupdesLayout = groupdesLayout;
    this.imvFinish = imvFinish;
    this.toolBar = toolBar;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root correct layout params while keeping it
   * detached until the optional addView.
   */
  @NonNull
  public static ActivityGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first two lookups run before the root is cast, so if btn_sure is missing on a root
      // that is not a LinearLayout, the missing-view exception is thrown instead of
      // ClassCastException.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_group_description;
      EditText etGroupDescription = rootView.findViewById(id);
      if (etGroupDescription == null) {
        break missingId;
      }

      // Same object as rootView; a root of another type throws ClassCastException here, after the
      // first two children were found.
      LinearLayout groupdesLayout = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_description_num;
      TextView tvDescriptionNum = rootView.findViewById(id);
      if (tvDescriptionNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityGroupDescriptionBinding((LinearLayout) rootView, btnSure,
          etGroupDescription, groupdesLayout, imvFinish, toolBar, tvDescriptionNum, tvToolbarTitle);
    }
    // id still holds the value set just before the failed lookup, for example tv_description_num
    // if that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
