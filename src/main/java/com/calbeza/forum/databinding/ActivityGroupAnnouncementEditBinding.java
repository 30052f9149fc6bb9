/*
 * Binds the announcement editing layout: a LinearLayout root and five required children, including
 * the EditText et_notice and an androidx Toolbar. inflate builds the layout and passes the root to
 * bind. bind casts the root and looks up each child in order. It either returns a binding holding
 * every view or throws a NullPointerException naming the first absent id. announcementeditLayout
 * and rootView refer to the same root object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityGroupAnnouncementEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout announcementeditLayout;

  @NonNull
  public final TextView btnCommit;

  /**
   * Bound as EditText, so the view under et_notice must be an EditText or subclass for the cast on
   * lookup to succeed.
   */
  @NonNull
  public final EditText etNotice;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, and only after every lookup returned non-null.
   */
  private ActivityGroupAnnouncementEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announcementeditLayout, @NonNull TextView btnCommit,
      @NonNull EditText etNotice, @NonNull ImageView imvFinish, @NonNull Toolbar toolBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.announcementeditLayout = announcementeditLayout;
    this.btnCommit = btnCommit;
    this.etNotice = etNotice;
    this.imvFinish = imvFinish;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself; adding it to
    // parent follows only on request.
    View root = inflater.inflate(R.layout.activity_group_announcement_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast happens before any lookup, so a non-LinearLayout root fails with ClassCastException
      // rather than the missing-view exception.
      LinearLayout announcementeditLayout = (LinearLayout) rootView;

      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_notice;
      EditText etNotice = rootView.findViewById(id);
      if (etNotice == null) {
        break missingId;
      }

      // Order matters for the message: if both imv_finish and tv_name are absent, the block exits
      // here and imv_finish is reported.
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

      return new ActivityGroupAnnouncementEditBinding((LinearLayout) rootView,
          announcementeditLayout, btnCommit, etNotice, imvFinish, toolBar, tvName);
    }
    // Reached only through a break, so id is the one whose findViewById call returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
