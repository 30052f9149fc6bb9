/*
 * Holds typed references to the views of the activity_photo layout, whose root is a
 * RelativeLayout. Both inflate methods inflate that layout and hand the result to bind; bind can
 * also take a tree inflated elsewhere. bind checks ten child ids in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. When every lookup
 * succeeds, it passes the views and the cast root to the private constructor. The fields are
 * final, so a binding always points at the tree it was built from.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLy;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button idDirName;

  @NonNull
  public final GridView idGridView;

  @NonNull
  public final ImageView ivShowOrginal;

  @NonNull
  public final LinearLayout llOrginalPic;

  /**
   * Not looked up by id: bind sets it to the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * This is the androidx appcompat Toolbar. The layout's view with this id must be of that class,
   * because the typed findViewById result is cast on assignment and a different class throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYulan;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLy, @NonNull Button btnCommit, @NonNull Button idDirName,
      @NonNull GridView idGridView, @NonNull ImageView ivShowOrginal,
      @NonNull LinearLayout llOrginalPic, @NonNull RelativeLayout photoLayout,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvYulan) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.btnCommit = btnCommit;
    this.idDirName = idDirName;
    this.idGridView = idGridView;
    this.ivShowOrginal = ivShowOrginal;
    this.llOrginalPic = llOrginalPic;
    this.photoLayout = photoLayout;
    this.rlFinish = rlFinish;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvYulan = tvYulan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the layout's root. When
    // attachToParent is true, the root is added to parent afterward, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null result breaks here with id still holding
    // that lookup's id. For example, if only tv_yulan is missing, all nine earlier lookups succeed
    // and the exception names tv_yulan.
    missingId: {
      id = R.id.bottom_ly;
      RelativeLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.id_dir_name;
      Button idDirName = rootView.findViewById(id);
      if (idDirName == null) {
        break missingId;
      }

      id = R.id.id_gridView;
      GridView idGridView = rootView.findViewById(id);
      if (idGridView == null) {
        break missingId;
      }

      id = R.id.iv_show_orginal;
      ImageView ivShowOrginal = rootView.findViewById(id);
      if (ivShowOrginal == null) {
        break missingId;
      }

      id = R.id.ll_orginal_pic;
      LinearLayout llOrginalPic = rootView.findViewById(id);
      if (llOrginalPic == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a layout whose root is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout photoLayout = (RelativeLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yulan;
      TextView tvYulan = rootView.findViewById(id);
      if (tvYulan == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((RelativeLayout) rootView, bottomLy, btnCommit, idDirName,
          idGridView, ivShowOrginal, llOrginalPic, photoLayout, rlFinish, toolbar, tvTitle,
          tvYulan);
    }
    // Reached only through a break. id names the first view not found, and its resource name is
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
