/*
 * Binds a LinearLayout root together with a floating button, a MainTabBar, a ViewPager and a
 * nested LayoutTipsBinding built from the rl_tips view. The inflate overloads create the tree and
 * pass it to bind. bind casts the root, looks up each child in order, wraps rl_tips with
 * LayoutTipsBinding.bind, and constructs the holder only after every step succeeds. The first
 * missing ID ends the scan with an exception that names it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;

public final class ActivityPaiFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout activityPaiFriend;

  @NonNull
  public final FloatingActionButton floatButton;

  @NonNull
  public final MainTabBar mainTabBar;

  /**
   * Holds a nested binding for the view found under rl_tips, not the view itself.
   */
  @NonNull
  public final LayoutTipsBinding rlTips;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPaiFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPaiFriend, @NonNull FloatingActionButton floatButton,
      @NonNull MainTabBar mainTabBar, @NonNull LayoutTipsBinding rlTips,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityPaiFriend = activityPaiFriend;
    this.floatButton = floatButton;
    this.mainTabBar = mainTabBar;
    this.rlTips = rlTips;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pai_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      LinearLayout activityPaiFriend = (LinearLayout) rootView;
      id = R.id.floatButton;
      FloatingActionButton floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      // Typed as plain View because it is handed to LayoutTipsBinding.bind and not stored
      // directly.
      View rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }
      // Runs only after the null check above, and before the viewpager lookup. If viewpager is
      // missing, this nested binding has already been built but is discarded when the exception is
      // thrown.
      LayoutTipsBinding binding_rlTips = LayoutTipsBinding.bind(rlTips);

      // Example: floatButton, mainTabBar and rl_tips are all found, but this lookup returns null.
      // The break leaves id at R.id.viewpager, and the message names the viewpager ID.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPaiFriendBinding((LinearLayout) rootView, activityPaiFriend, floatButton,
          mainTabBar, binding_rlTips, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
