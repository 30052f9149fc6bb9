/*
 * Holds typed references to the radar screen's views: a toolbar with a title, a RadarView, a
 * bottom container, a delete-location container and three text views. The root RelativeLayout also
 * serves as the public radarLayout field. Callers get an instance only from bind, either directly
 * or through inflate, and bind throws rather than returning a binding that lacks any required
 * child.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.RadarView.RadarView;

public final class ActivityRadarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final RelativeLayout radarLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDeleteLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewDynamic;

  @NonNull
  public final TextView tvViewNext;

  /**
   * The arguments arrive in the same order bind looks them up, except for radarLayout, which is
   * the root itself.
   */
  private ActivityRadarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnFinish,
      @NonNull RelativeLayout radarLayout, @NonNull RadarView radarView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlDeleteLocation,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvViewAll,
      @NonNull TextView tvViewDynamic, @NonNull TextView tvViewNext) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.radarLayout = radarLayout;
    this.radarView = radarView;
    this.rlBottom = rlBottom;
    this.rlDeleteLocation = rlDeleteLocation;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.tvViewDynamic = tvViewDynamic;
    this.tvViewNext = tvViewNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: attachment is decided only by attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadarBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the shared error path below knows which view was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_finish;
      RelativeLayout btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      // The root is reused for this field without any lookup or id change. If btn_finish was
      // found, id still holds btn_finish's value here, and the next lookup overwrites it.
      RelativeLayout radarLayout = (RelativeLayout) rootView;

      id = R.id.radarView;
      // The generic findViewById result is cast to RadarView. A view with this id but another
      // class gives ClassCastException here, not the missing-id message.
      RadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_delete_location;
      RelativeLayout rlDeleteLocation = rootView.findViewById(id);
      if (rlDeleteLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tv_view_dynamic;
      TextView tvViewDynamic = rootView.findViewById(id);
      if (tvViewDynamic == null) {
        break missingId;
      }

      id = R.id.tv_view_next;
      TextView tvViewNext = rootView.findViewById(id);
      if (tvViewNext == null) {
        break missingId;
      }

      // Reached only when each lookup returned non-null, so every NonNull field of the new binding
      // holds a real view.
      return new ActivityRadarBinding((RelativeLayout) rootView, btnFinish, radarLayout, radarView,
          rlBottom, rlDeleteLocation, toolbar, tvTitle, tvViewAll, tvViewDynamic, tvViewNext);
    }
    // If toolbar is the first absent child, id equals R.id.toolbar, and getResourceName turns that
    // value into its full package:type/entry name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
