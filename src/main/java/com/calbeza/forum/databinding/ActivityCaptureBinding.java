/*
 * Holds typed references to the views of the capture screen layout, whose root is a FrameLayout.
 * Both inflate overloads inflate that layout and hand the root to bind. bind is also the entry
 * point for a root that is already inflated. It looks up every required child by ID and builds the
 * holder, or throws if any child is absent. getRoot returns the root for use as the screen's
 * content view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.scanner.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout captureBtnBack;

  @NonNull
  public final ImageView captureFlashlight;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout captureFrame;

  @NonNull
  public final SurfaceView capturePreviewView;

  @NonNull
  public final ImageView captureScanPhoto;

  @NonNull
  public final ViewfinderView captureViewfinderView;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout captureBtnBack, @NonNull ImageView captureFlashlight,
      @NonNull FrameLayout captureFrame, @NonNull SurfaceView capturePreviewView,
      @NonNull ImageView captureScanPhoto, @NonNull ViewfinderView captureViewfinderView,
      @NonNull Button right, @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.captureBtnBack = captureBtnBack;
    this.captureFlashlight = captureFlashlight;
    this.captureFrame = captureFrame;
    this.capturePreviewView = capturePreviewView;
    this.captureScanPhoto = captureScanPhoto;
    this.captureViewfinderView = captureViewfinderView;
    this.right = right;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The LayoutInflater always receives false for attaching. When attaching, it would return the
    // parent instead of the layout's own root, which bind needs. The parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // missing view, and the lookups after it are never tried.
    missingId: {
      id = R.id.capture_btn_back;
      RelativeLayout captureBtnBack = rootView.findViewById(id);
      if (captureBtnBack == null) {
        break missingId;
      }

      id = R.id.capture_flashlight;
      ImageView captureFlashlight = rootView.findViewById(id);
      if (captureFlashlight == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a FrameLayout throws
      // ClassCastException here, after the first two lookups.
      FrameLayout captureFrame = (FrameLayout) rootView;

      id = R.id.capture_preview_view;
      SurfaceView capturePreviewView = rootView.findViewById(id);
      if (capturePreviewView == null) {
        break missingId;
      }

      id = R.id.capture_scan_photo;
      ImageView captureScanPhoto = rootView.findViewById(id);
      if (captureScanPhoto == null) {
        break missingId;
      }

      id = R.id.capture_viewfinder_view;
      ViewfinderView captureViewfinderView = rootView.findViewById(id);
      if (captureViewfinderView == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((FrameLayout) rootView, captureBtnBack, captureFlashlight,
          captureFrame, capturePreviewView, captureScanPhoto, captureViewfinderView, right, title,
          toolBar);
    }
    // Example: if the flashlight view is absent, the back-button lookup succeeds and the next one
    // breaks. id still holds R.id.capture_flashlight, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
