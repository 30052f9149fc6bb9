/*
 * Gives typed access to the fragment_system_webview layout, which has a RelativeLayout root and
 * eight public view fields. inflate builds the tree and defers to bind, which finds seven of the
 * children by id in a fixed order and fills the eighth, relRoot, with the root itself. The first
 * id that cannot be found aborts the bind with a NullPointerException naming it. The constructor
 * only stores what bind found, so fields are never null once a binding exists.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.AllowSwipeRefreshLayout;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.custom.BottomReplayComponent;

public final class FragmentSystemWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomReplayComponent bottomReplayComponent;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relNovideo;

  /**
   * Holds the same object as rootView, since bind assigns the root to it instead of looking it up.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final AllowSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout webLayout;

  private FragmentSystemWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomReplayComponent bottomReplayComponent,
      @NonNull FrameLayout frameFullVideo, @NonNull MainTabBar mainTabBar,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout relNovideo,
      @NonNull RelativeLayout relRoot, @NonNull AllowSwipeRefreshLayout swipeRefreshLayout,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.bottomReplayComponent = bottomReplayComponent;
    this.frameFullVideo = frameFullVideo;
    this.mainTabBar = mainTabBar;
    this.progressbar = progressbar;
    this.relNovideo = relNovideo;
    this.relRoot = relRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent contributes only layout params; the optional attach
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Checks run in this order: bottom_replay_component, frame_full_video, mainTabBar,
    // progressbar, rel_novideo, swipeRefreshLayout, web_layout. Example: if only progressbar and
    // web_layout are absent, the message names progressbar.
    missingId: {
      id = R.id.bottom_replay_component;
      // The cast means the view under this id must be a BottomReplayComponent or a subclass of it;
      // otherwise ClassCastException is thrown before any null check.
      BottomReplayComponent bottomReplayComponent =
          (BottomReplayComponent) rootView.findViewById(id);
      if (bottomReplayComponent == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = (FrameLayout) rootView.findViewById(id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rel_novideo;
      RelativeLayout relNovideo = (RelativeLayout) rootView.findViewById(id);
      if (relNovideo == null) {
        break missingId;
      }

      // No lookup is done for relRoot and id is left unchanged, so a failure can never be reported
      // against a rel_root id; the cast needs the layout root to be a RelativeLayout.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      // The found view must be the app's AllowSwipeRefreshLayout, not a plain SwipeRefreshLayout,
      // or the cast fails.
      AllowSwipeRefreshLayout swipeRefreshLayout =
          (AllowSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = (FrameLayout) rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView and relRoot are the same view passed twice.
      return new FragmentSystemWebviewBinding((RelativeLayout) rootView, bottomReplayComponent,
          frameFullVideo, mainTabBar, progressbar, relNovideo, relRoot, swipeRefreshLayout,
          webLayout);
    }
    // Reached only by a break; id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
