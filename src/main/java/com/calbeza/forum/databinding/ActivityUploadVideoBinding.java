/*
 * Gives typed access to the views of the activity_upload_video layout. The inflate overloads
 * create the tree, attach it to a parent only when asked, and pass the root to bind. bind resolves
 * each child by ID, throws NullPointerException with the resource name of the first one missing,
 * and otherwise builds the instance through the private constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityUploadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root itself, also returned by getRoot; bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout uploadVideoLayout;

  private ActivityUploadVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnFinish, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull LinearLayout uploadVideoLayout) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.uploadVideoLayout = uploadVideoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, because LayoutInflater only
    // builds LayoutParams from them when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // Leaving this block through any break skips the return, so the throw at the end only runs
    // after a failed lookup.
    missingId: {
      id = R.id.btn_finish;
      RelativeLayout btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      // recyclerView is checked only after btn_finish is found, so a tree missing both reports
      // btn_finish.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      LinearLayout uploadVideoLayout = (LinearLayout) rootView;

      return new ActivityUploadVideoBinding((LinearLayout) rootView, btnFinish, recyclerView,
          toolbar, tvTitle, uploadVideoLayout);
    }
    // id still holds the ID whose lookup returned null, for example R.id.tv_title if only the
    // title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
