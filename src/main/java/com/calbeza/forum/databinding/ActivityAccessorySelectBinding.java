/*
 * Holds direct references to the views of the accessory-select layout, so callers can reach them
 * without repeated lookups. There are two ways in. Either inflate builds
 * R.layout.activity_accessory_select and passes the result to bind, or a caller hands an already
 * inflated root straight to bind. bind looks up each required child by id. Only when all eleven
 * are found does it call the private constructor, which stores them in final fields. getRoot then
 * returns the top LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityAccessorySelectBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it was given to LinearLayout only after every
   * lookup succeeds, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRename;

  @NonNull
  public final ImageView ivAccessory;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlVisibility;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisibility;

  /**
   * Private, so instances come only from bind, which passes the constructor nothing but views it
   * has already checked for null.
   */
  private ActivityAccessorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRename, @NonNull ImageView ivAccessory, @NonNull LinearLayout llFile,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlVisibility,
      @NonNull TextView tvCaption, @NonNull TextView tvComplete, @NonNull TextView tvFilename,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull TextView tvVisibility) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.ivAccessory = ivAccessory;
    this.llFile = llFile;
    this.rlTitleBar = rlTitleBar;
    this.rlVisibility = rlVisibility;
    this.tvCaption = tvCaption;
    this.tvComplete = tvComplete;
    this.tvFilename = tvFilename;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.tvVisibility = tvVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so bind runs the same way whether or not the
    // root ends up attached.
    View root = inflater.inflate(R.layout.activity_accessory_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessorySelectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the message below reports.
    int id;
    missingId: {
      // Each step assigns id first, then searches rootView and its descendants. A null result
      // breaks out at once, so later views are never looked up. For example, if the layout lacks
      // tv_caption, the five lookups before it succeed, id is left at R.id.tv_caption, and control
      // jumps to the throw.
      id = R.id.et_rename;
      EditText etRename = rootView.findViewById(id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.iv_accessory;
      ImageView ivAccessory = rootView.findViewById(id);
      if (ivAccessory == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_visibility;
      RelativeLayout rlVisibility = rootView.findViewById(id);
      if (rlVisibility == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = rootView.findViewById(id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView tvVisibility = rootView.findViewById(id);
      if (tvVisibility == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityAccessorySelectBinding((LinearLayout) rootView, etRename, ivAccessory,
          llFile, rlTitleBar, rlVisibility, tvCaption, tvComplete, tvFilename, tvFinish, tvTitle,
          tvVisibility);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in
    // id/tv_caption in the example above, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
