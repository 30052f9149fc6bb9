/*
 * Wraps fragment_publish_uploading, a FrameLayout root containing one PullRefreshRecycleView under
 * the same pull_recyclerView id the fail-draft layout uses. inflate builds and optionally attaches
 * the views, and bind returns the holder or fails naming the missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentPublishUploadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PullRefreshRecycleView pullRecyclerView;

  private FragmentPublishUploadingBinding(FrameLayout rootView,
      PullRefreshRecycleView pullRecyclerView) {
    this.rootView = rootView;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPublishUploadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPublishUploadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; addView attaches the root separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_publish_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPublishUploadingBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.pull_recyclerView;
      PullRefreshRecycleView pullRecyclerView = rootView.findViewById(id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // The root is used directly as the FrameLayout, so a different top element in the layout
      // throws ClassCastException here.
      return new FragmentPublishUploadingBinding((FrameLayout) rootView, pullRecyclerView);
    }
    // The exception message carries the resolved resource name of pull_recyclerView, the only id
    // this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
