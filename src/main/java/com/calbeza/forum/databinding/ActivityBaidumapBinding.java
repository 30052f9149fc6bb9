/*
 * Collects typed references to fourteen views of a layout whose root must be a LinearLayout.
 * inflate always creates the tree detached, optionally adds it to a parent, then hands it to bind.
 * bind looks up each required ID in a fixed order and either builds the instance or throws for the
 * first ID it cannot find. The root is exposed only through getRoot, with no public field for it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityBaidumapBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is returned by getRoot and is not one of the
   * ID lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baiduMapView;

  @NonNull
  public final Button btnLocationSend;

  @NonNull
  public final ImageButton btnResetLocation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final RelativeLayout imbBack;

  @NonNull
  public final ImageView imvCenterMark;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this ID without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLocationDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMylocation;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvMylocationName;

  /**
   * Only bind calls this, and each argument has already been checked for null by then.
   */
  private ActivityBaidumapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baiduMapView, @NonNull Button btnLocationSend,
      @NonNull ImageButton btnResetLocation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull ImageView imageSelected,
      @NonNull RelativeLayout imbBack, @NonNull ImageView imvCenterMark, @NonNull View line,
      @NonNull LinearLayout llLocationDetail, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMylocation, @NonNull Toolbar toolBar,
      @NonNull TextView tvMylocationName) {
    this.rootView = rootView;
    this.baiduMapView = baiduMapView;
    this.btnLocationSend = btnLocationSend;
    this.btnResetLocation = btnResetLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.imageSelected = imageSelected;
    this.imbBack = imbBack;
    this.imvCenterMark = imvCenterMark;
    this.line = line;
    this.llLocationDetail = llLocationDetail;
    this.recyclerView = recyclerView;
    this.rlMylocation = rlMylocation;
    this.toolBar = toolBar;
    this.tvMylocationName = tvMylocationName;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree with no parent layout parameters.
   */
  @NonNull
  public static ActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call dereferences
   * it.
   */
  @NonNull
  public static ActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root itself, which bind requires,
    // while a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_baidumap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere. The root must be a LinearLayout, but that cast happens only
   * after all lookups succeed, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static ActivityBaidumapBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view that was not found.
    int id;
    // Each null result leaves this block through break; only the return inside it avoids the
    // exception below.
    missingId: {
      id = R.id.baidu_mapView;
      FrameLayout baiduMapView = (FrameLayout) rootView.findViewById(id);
      if (baiduMapView == null) {
        break missingId;
      }

      id = R.id.btn_location_send;
      Button btnLocationSend = (Button) rootView.findViewById(id);
      if (btnLocationSend == null) {
        break missingId;
      }

      id = R.id.btn_reset_location;
      ImageButton btnResetLocation = (ImageButton) rootView.findViewById(id);
      if (btnResetLocation == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = (ImageButton) rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = (ImageButton) rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = (ImageView) rootView.findViewById(id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.imb_back;
      RelativeLayout imbBack = (RelativeLayout) rootView.findViewById(id);
      if (imbBack == null) {
        break missingId;
      }

      id = R.id.imv_center_mark;
      ImageView imvCenterMark = (ImageView) rootView.findViewById(id);
      if (imvCenterMark == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_location_detail;
      LinearLayout llLocationDetail = (LinearLayout) rootView.findViewById(id);
      if (llLocationDetail == null) {
        break missingId;
      }

      // The cast needs the androidx RecyclerView class or a subclass; a view of another class with
      // this ID throws ClassCastException rather than the missing-view error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_mylocation;
      RelativeLayout rlMylocation = (RelativeLayout) rootView.findViewById(id);
      if (rlMylocation == null) {
        break missingId;
      }

      // Likewise the androidx Toolbar is required; a platform Toolbar with this ID would fail the
      // cast.
      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_mylocation_name;
      TextView tvMylocationName = (TextView) rootView.findViewById(id);
      if (tvMylocationName == null) {
        break missingId;
      }

      // All fourteen lookups succeeded at this point; the root cast here is the last check that
      // can fail.
      return new ActivityBaidumapBinding((LinearLayout) rootView, baiduMapView, btnLocationSend,
          btnResetLocation, btnZoomIn, btnZoomOut, imageSelected, imbBack, imvCenterMark, line,
          llLocationDetail, recyclerView, rlMylocation, toolBar, tvMylocationName);
    }
    // If the lookups stopped at, say, tool_bar, id still holds R.id.tool_bar and this yields its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception leaves bind and both inflate overloads; callers get the fixed prefix
    // plus the name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
