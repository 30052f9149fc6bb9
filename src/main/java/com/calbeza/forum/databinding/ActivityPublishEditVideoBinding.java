/*
 * Binds the edit-video screen's layout to typed fields: a next-step button, a surface of the
 * project's own view type, two linear containers, a back container and a filter text. inflate
 * builds the layout from its resource and hands the root to bind. bind resolves each child by id
 * and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.camera.UnClickGLSurfaceView;

public final class ActivityPublishEditVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final UnClickGLSurfaceView glSurfaceView;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvFilterDesc;

  /**
   * Receives only views that bind has already checked for null, which is why each field can be
   * marked NonNull.
   */
  private ActivityPublishEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull UnClickGLSurfaceView glSurfaceView,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvFilterDesc) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.glSurfaceView = glSurfaceView;
    this.llCover = llCover;
    this.llFilter = llFilter;
    this.rlBack = rlBack;
    this.tvFilterDesc = tvFilterDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches the root itself; attachToParent decides that on the
    // next line, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_publish_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishEditVideoBinding bind(@NonNull View rootView) {
    // Only the last id assigned before a break matters: it is the one the error message reports.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.glSurfaceView;
      // findViewById is generic, so the result is cast to UnClickGLSurfaceView. A view with this
      // id but a different class throws ClassCastException here instead of taking the missing-id
      // path.
      UnClickGLSurfaceView glSurfaceView = rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_filter_desc;
      TextView tvFilterDesc = rootView.findViewById(id);
      if (tvFilterDesc == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means the layout's top element must be that class, or
      // this line throws ClassCastException after all the lookups have passed.
      return new ActivityPublishEditVideoBinding((ConstraintLayout) rootView, btnNextStep,
          glSurfaceView, llCover, llFilter, rlBack, tvFilterDesc);
    }
    // getResourceName turns the numeric id into a readable name, so the exception names the view,
    // for example the tv_filter_desc entry when that text view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
