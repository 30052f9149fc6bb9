/*
 * Gives typed access to the views of the activity_paipublish_choosepoi layout: three image
 * buttons, a recycler view, a title text, a frame layout, a center-mark image and a finish
 * container. inflate builds the tree from that layout and passes it to bind. bind looks up the
 * eight IDs in a fixed order and either returns a binding holding all of them or throws
 * NullPointerException naming the first ID it could not find. The root must be a LinearLayout, and
 * getRoot returns it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPaipublishChoosepoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnResetLocation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final RecyclerView choosepoiRecyclerView;

  @NonNull
  public final TextView choosepoiTitle;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imvCenterMark;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityPaipublishChoosepoiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnResetLocation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull RecyclerView choosepoiRecyclerView,
      @NonNull TextView choosepoiTitle, @NonNull FrameLayout framelayout,
      @NonNull ImageView imvCenterMark, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.btnResetLocation = btnResetLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.choosepoiRecyclerView = choosepoiRecyclerView;
    this.choosepoiTitle = choosepoiTitle;
    this.framelayout = framelayout;
    this.imvCenterMark = imvCenterMark;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws after
   * inflation.
   */
  @NonNull
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's root; any attaching to the
    // parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_paipublish_choosepoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported after the block.
    int id;
    // Lookups run in the order the fields are declared. If btn_zoom_in were absent, the break
    // would leave id at R.id.btn_zoom_in, and btn_zoom_out and the views after it would not be
    // looked up.
    missingId: {
      id = R.id.btn_reset_location;
      ImageButton btnResetLocation = rootView.findViewById(id);
      if (btnResetLocation == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.choosepoi_recyclerView;
      RecyclerView choosepoiRecyclerView = rootView.findViewById(id);
      if (choosepoiRecyclerView == null) {
        break missingId;
      }

      id = R.id.choosepoi_title;
      TextView choosepoiTitle = rootView.findViewById(id);
      if (choosepoiTitle == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.imv_center_mark;
      ImageView imvCenterMark = rootView.findViewById(id);
      if (imvCenterMark == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all eight lookups have succeeded.
      return new ActivityPaipublishChoosepoiBinding((LinearLayout) rootView, btnResetLocation,
          btnZoomIn, btnZoomOut, choosepoiRecyclerView, choosepoiTitle, framelayout, imvCenterMark,
          rlFinish);
    }
    // id holds the ID whose lookup failed, and getResourceName turns it into a readable entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
