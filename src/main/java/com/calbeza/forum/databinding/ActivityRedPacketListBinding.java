/*
 * Turns the red packet list layout into one object that holds its views: a toolbar with a title, a
 * tab strip, a ViewPager, and two RelativeLayouts. inflate builds the layout with the given
 * inflater, attaches it to the parent only on request, and passes the root to bind. bind resolves
 * seven required children by id, in field order, and throws an exception naming the first missing
 * id. No view is connected to another here, so wiring the tab strip to the pager is up to the
 * caller.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityRedPacketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it straight from the root instead of looking it up, so
   * it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout redPacketListLayou;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvButton;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Arguments arrive in field order. Swapping two of the same type, such as rlFinish and rlTip,
   * would still compile, so keep their order in line with bind.
   */
  private ActivityRedPacketListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout redPacketListLayou, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlTip, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull Toolbar toolbar, @NonNull RTextView tvButton, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.redPacketListLayou = redPacketListLayou;
    this.rlFinish = rlFinish;
    this.rlTip = rlTip;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvButton = tvButton;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a single id is checked.
      LinearLayout redPacketListLayou = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      // The id here is tabLayout, in camel case, unlike the underscored ids around it, so it must
      // match that exact name in the layout.
      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      RTextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Last of the seven checks; reaching the return below means every field is non-null, which
      // is what the @NonNull markers on the fields rely on.
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityRedPacketListBinding((LinearLayout) rootView, redPacketListLayou, rlFinish,
          rlTip, tabLayout, toolbar, tvButton, tvToolbarTitle, vpContent);
    }
    // Example: if rl_finish and rl_tip are found but tabLayout is missing, the break leaves id as
    // R.id.tabLayout, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
