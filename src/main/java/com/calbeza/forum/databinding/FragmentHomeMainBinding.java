/*
 * Binds the fragment_home_main layout: a RelativeLayout root with a cover view, a RecyclerView, a
 * QFSwipeRefreshLayout, a FloatingActionsMenu and three FloatingActionButtons, all found by ID.
 * Both inflate overloads end in bind, which checks the seven IDs in a fixed order. It builds the
 * binding only when each lookup returns a view. The first null lookup stops the search and raises
 * a NullPointerException carrying that ID's resource name, so a partly filled binding is never
 * returned.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a plain View, so callers get only the base View API for it unless they
   * cast.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final FloatingActionButton fabForum;

  @NonNull
  public final FloatingActionButton fabPai;

  @NonNull
  public final FloatingActionButton fabVideo;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final FloatingActionsMenu multipleActionsLeft;

  @NonNull
  public final QFSwipeRefreshLayout swiperefreshlayout;

  /**
   * This is called only from bind, after all seven lookups have returned non-null views.
   */
  private FragmentHomeMainBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull FloatingActionButton fabForum, @NonNull FloatingActionButton fabPai,
      @NonNull FloatingActionButton fabVideo, @NonNull RecyclerView homeRecyclerview,
      @NonNull FloatingActionsMenu multipleActionsLeft,
      @NonNull QFSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.fabForum = fabForum;
    this.fabPai = fabPai;
    this.fabVideo = fabVideo;
    this.homeRecyclerview = homeRecyclerview;
    this.multipleActionsLeft = multipleActionsLeft;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent. The root gets no container layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done separately below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // This tracks the ID being looked up, so that after a break the error can name it.
    int id;
    // Each null lookup breaks out of this block. For example, if fab_pai is absent, the lookups
    // for fab_video and the later IDs never run, and the error names fab_pai.
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fab_forum;
      FloatingActionButton fabForum = rootView.findViewById(id);
      if (fabForum == null) {
        break missingId;
      }

      id = R.id.fab_pai;
      FloatingActionButton fabPai = rootView.findViewById(id);
      if (fabPai == null) {
        break missingId;
      }

      id = R.id.fab_video;
      FloatingActionButton fabVideo = rootView.findViewById(id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = rootView.findViewById(id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      id = R.id.multiple_actions_left;
      FloatingActionsMenu multipleActionsLeft = rootView.findViewById(id);
      if (multipleActionsLeft == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      QFSwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. Another root type with
      // every child present throws ClassCastException.
      return new FragmentHomeMainBinding((RelativeLayout) rootView, cover, fabForum, fabPai,
          fabVideo, homeRecyclerview, multipleActionsLeft, swiperefreshlayout);
    }
    // This is reached only after a break. The int ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
