/*
 * Binds an inflated activity_my_gift tree: a LinearLayout root plus a divider, a finish area, a
 * PagerSlidingTabStrip, a title and a ViewPager named vpContent. inflate creates the tree and
 * calls bind. bind walks the required ids in declaration order, leaves the first missing one in
 * id, and turns it into a NullPointerException message. The root is both getRoot's result and
 * myGiftLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityMyGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerTab;

  @NonNull
  public final LinearLayout myGiftLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityMyGiftBinding(@NonNull LinearLayout rootView, @NonNull View dividerTab,
      @NonNull LinearLayout myGiftLayout, @NonNull RelativeLayout rlFinish,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dividerTab = dividerTab;
    this.myGiftLayout = myGiftLayout;
    this.rlFinish = rlFinish;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // dividerTab is typed as plain View, so any view with this id passes; it is the only lookup
      // here with no narrowing cast.
      id = R.id.divider_tab;
      View dividerTab = rootView.findViewById(id);
      if (dividerTab == null) {
        break missingId;
      }

      LinearLayout myGiftLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast a second time here; this cannot fail because the same cast already passed
      // above.
      return new ActivityMyGiftBinding((LinearLayout) rootView, dividerTab, myGiftLayout, rlFinish,
          tabLayout, tvTitle, vpContent);
    }
    // Example: if divider_tab and rl_finish resolve but tabLayout does not, id holds
    // R.id.tabLayout, and the message reads "Missing required view with ID: " followed by that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
