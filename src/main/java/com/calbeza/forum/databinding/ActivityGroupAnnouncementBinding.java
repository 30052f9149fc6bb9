/*
 * Binds the group announcement layout, a LinearLayout root holding six required children. Either
 * inflate overload produces the root and hands it to bind. bind resolves the children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. The root is kept as
 * rootView and also exposed as announcementLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityGroupAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout announcementLayout;

  /**
   * Bound as a TextView, so the view under btn_edit must be a TextView or subclass, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imvFinish;

  /**
   * This is the androidx Toolbar, so the layout must use that class rather than
   * android.widget.Toolbar for the lookup's cast to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecord;

  private ActivityGroupAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announcementLayout, @NonNull TextView btnEdit,
      @NonNull ImageView imvFinish, @NonNull Toolbar toolBar, @NonNull TextView tvName,
      @NonNull TextView tvNotice, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.announcementLayout = announcementLayout;
    this.btnEdit = btnEdit;
    this.imvFinish = imvFinish;
    this.toolBar = toolBar;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only provides layout params during inflation; the view is added to it
   * afterward just when attachToParent is true.
   */
  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast happens before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout announcementLayout = (LinearLayout) rootView;

      // Checked in this order; if both tool_bar and tv_record are absent, id equals tool_bar at
      // the break and that name is reported.
      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      return new ActivityGroupAnnouncementBinding((LinearLayout) rootView, announcementLayout,
          btnEdit, imvFinish, toolBar, tvName, tvNotice, tvRecord);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
