/*
 * Binds the fragment_group_red_packet layout, a material TabLayout above a NoScrollViewPager, to
 * typed fields. Inflating loads the layout and passes the root to bind, which looks up tabLayout
 * then vp_content and constructs the holder around the LinearLayout root. A missing view makes
 * bind throw a NullPointerException naming its id instead of returning a partial binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.NoScrollViewPager;

public final class FragmentGroupRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The material TabLayout type, not the custom tab strip other bindings use, so the tabLayout id
   * must hold that widget in this layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager vpContent;

  private FragmentGroupRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked, so the result is
    // the same whichever way it is called.
    View root = inflater.inflate(R.layout.fragment_group_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first null view, leaving id at that view's id for the
    // message below.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root becomes both the holder's root and, through getRoot, what the caller shows; it
      // must be a LinearLayout or the cast throws.
      return new FragmentGroupRedPacketBinding((LinearLayout) rootView, tabLayout, vpContent);
    }
    // The message is built from the resource name, e.g. one ending in id/vp_content when the pager
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
