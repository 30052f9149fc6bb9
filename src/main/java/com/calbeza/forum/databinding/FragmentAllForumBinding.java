/*
 * Binds the fragment_all_forum tree, a LinearLayout root holding two RecyclerViews, a floating
 * action button, a MainTabBar and a divider, to typed final fields. Both inflate overloads end in
 * bind. bind checks the five children in order and returns a binding with all of them set, or
 * throws naming the first ID that was not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;

public final class FragmentAllForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childForumRecyclerview;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView parentFourmRecyclerview;

  @NonNull
  public final View vDivider;

  private FragmentAllForumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childForumRecyclerview, @NonNull FloatingActionButton ivPublish,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView parentFourmRecyclerview,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.childForumRecyclerview = childForumRecyclerview;
    this.ivPublish = ivPublish;
    this.mainTabBar = mainTabBar;
    this.parentFourmRecyclerview = parentFourmRecyclerview;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root suitable layout params without attaching it, so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_all_forum, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllForumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest, for example child_forum_recyclerview before v_divider.
      id = R.id.child_forum_recyclerview;
      RecyclerView childForumRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (childForumRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      FloatingActionButton ivPublish = (FloatingActionButton) rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.parent_fourm_recyclerview;
      RecyclerView parentFourmRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (parentFourmRecyclerview == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Kept as a plain View, so no cast can fail, and only its absence triggers the exception.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Only the root cast remains unchecked and throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentAllForumBinding((LinearLayout) rootView, childForumRecyclerview, ivPublish,
          mainTabBar, parentFourmRecyclerview, vDivider);
    }
    // Reached only after a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
