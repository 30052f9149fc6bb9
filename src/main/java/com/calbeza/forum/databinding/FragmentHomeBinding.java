/*
 * Holds typed references to the views of the fragment_home layout, so callers do not have to look
 * them up one at a time. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated view straight to bind. bind looks up each
 * of the eleven child views by ID under the root. It builds the binding only when every one is
 * found. The first lookup that fails stops the search and raises an exception naming that ID. All
 * fields are final, so a binding keeps pointing at the same view instances for its whole life.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. It is reached only through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final CrossAnimationButton crossButton;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final FrameLayout rlTabRight;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * no argument is null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEdit,
      @NonNull CrossAnimationButton crossButton, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlCrossButton,
      @NonNull RelativeLayout rlTab, @NonNull FrameLayout rlTabRight,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull TextView tvMsg, @NonNull TextView tvRecommend,
      @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.crossButton = crossButton;
    this.mainTabBar = mainTabBar;
    this.rlChannel = rlChannel;
    this.rlCrossButton = rlCrossButton;
    this.rlTab = rlTab;
    this.rlTabRight = rlTabRight;
    this.tabLayout = tabLayout;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated without a parent, so the root gets no layout parameters from a
   * container and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // This holds the ID of the lookup in progress, so that after a break it names the view that
    // was not found.
    int id;
    // Each lookup below breaks out of this labeled block when it returns null. Reaching the return
    // means all eleven views were found. Lookups run in a fixed order, so if both btn_edit and
    // tv_msg are absent, only btn_edit is reported.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.crossButton;
      CrossAnimationButton crossButton = rootView.findViewById(id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = rootView.findViewById(id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = rootView.findViewById(id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_tab_right;
      FrameLayout rlTabRight = rootView.findViewById(id);
      if (rlTabRight == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoHScrollFixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A view of another type with all children present
      // therefore throws ClassCastException here rather than the missing-view exception.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnEdit, crossButton, mainTabBar,
          rlChannel, rlCrossButton, rlTab, rlTabRight, tabLayout, tvMsg, tvRecommend, viewPager);
    }
    // This point is reached only after a break. getResourceName turns the int ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
