/*
 * Binds one instance of the activity_camera layout, whose root is a ConstraintLayout, to final
 * fields for the root and its required children. Those children include custom camera widgets, a
 * GL surface view, a RoundedImageView from an external library and two ViewStubs. Both inflate
 * overloads create the tree and hand it to bind, which looks up each child by ID in a fixed order
 * and builds the binding only when all are present. The first child not found stops the sequence
 * and raises a NullPointerException carrying that view's resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.camera.RecordButton;
import com.calbeza.forum.wedgit.camera.UnClickGLSurfaceView;
import com.calbeza.forum.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.calbeza.forum.wedgit.camera.progress.SectionProgressBar;
import com.calbeza.forum.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Same object as clRoot; bind stores the root ConstraintLayout it received in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSpeedFast;

  @NonNull
  public final Button btnSpeedSlow;

  @NonNull
  public final Button btnSpeedStandard;

  @NonNull
  public final Button btnSpeedVeryFast;

  @NonNull
  public final Button btnSpeedVerySlow;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final UnClickGLSurfaceView glSurfaceView;

  @NonNull
  public final RoundedImageView imvAlbum;

  @NonNull
  public final ImageView imvCameraBeauty;

  @NonNull
  public final ImageView imvCameraFlash;

  @NonNull
  public final ImageView imvDeleteSection;

  @NonNull
  public final ImageView imvNextStep;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llCameraParam;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSwitchCamera;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final SingleLoopWrapContentRecyclerView recyclerViewFilter;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SectionProgressBar sectionProgressBar;

  @NonNull
  public final TextSwitchWheelView switchWheelView;

  @NonNull
  public final TextView tvCameraBeauty;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvFilterDesc;

  @NonNull
  public final TextView tvRecordHint;

  /**
   * Holds the ViewStub placeholder itself, not the view it inflates. Once ViewStub.inflate() runs,
   * the stub removes itself from the hierarchy, so this reference no longer points at a displayed
   * view.
   */
  @NonNull
  public final ViewStub viewStubBrightness;

  /**
   * Same placeholder rule as viewStubBrightness: it refers to the stub, not to whatever replaces
   * it after inflation.
   */
  @NonNull
  public final ViewStub viewStubFilter;

  @NonNull
  public final View wheelIndicator;

  /**
   * Private; reached only from bind after every lookup has succeeded, and it stores the references
   * without further checks.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSpeedFast,
      @NonNull Button btnSpeedSlow, @NonNull Button btnSpeedStandard,
      @NonNull Button btnSpeedVeryFast, @NonNull Button btnSpeedVerySlow,
      @NonNull ConstraintLayout clRoot, @NonNull UnClickGLSurfaceView glSurfaceView,
      @NonNull RoundedImageView imvAlbum, @NonNull ImageView imvCameraBeauty,
      @NonNull ImageView imvCameraFlash, @NonNull ImageView imvDeleteSection,
      @NonNull ImageView imvNextStep, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llCameraParam, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llFlash,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llSwitchCamera,
      @NonNull RecordButton recordButton,
      @NonNull SingleLoopWrapContentRecyclerView recyclerViewFilter,
      @NonNull RelativeLayout rlBack, @NonNull SectionProgressBar sectionProgressBar,
      @NonNull TextSwitchWheelView switchWheelView, @NonNull TextView tvCameraBeauty,
      @NonNull TextView tvClock, @NonNull TextView tvFilterDesc, @NonNull TextView tvRecordHint,
      @NonNull ViewStub viewStubBrightness, @NonNull ViewStub viewStubFilter,
      @NonNull View wheelIndicator) {
    this.rootView = rootView;
    this.btnSpeedFast = btnSpeedFast;
    this.btnSpeedSlow = btnSpeedSlow;
    this.btnSpeedStandard = btnSpeedStandard;
    this.btnSpeedVeryFast = btnSpeedVeryFast;
    this.btnSpeedVerySlow = btnSpeedVerySlow;
    this.clRoot = clRoot;
    this.glSurfaceView = glSurfaceView;
    this.imvAlbum = imvAlbum;
    this.imvCameraBeauty = imvCameraBeauty;
    this.imvCameraFlash = imvCameraFlash;
    this.imvDeleteSection = imvDeleteSection;
    this.imvNextStep = imvNextStep;
    this.llAlbum = llAlbum;
    this.llBeauty = llBeauty;
    this.llCameraParam = llCameraParam;
    this.llClock = llClock;
    this.llFilter = llFilter;
    this.llFlash = llFlash;
    this.llSpeed = llSpeed;
    this.llSwitchCamera = llSwitchCamera;
    this.recordButton = recordButton;
    this.recyclerViewFilter = recyclerViewFilter;
    this.rlBack = rlBack;
    this.sectionProgressBar = sectionProgressBar;
    this.switchWheelView = switchWheelView;
    this.tvCameraBeauty = tvCameraBeauty;
    this.tvClock = tvClock;
    this.tvFilterDesc = tvFilterDesc;
    this.tvRecordHint = tvRecordHint;
    this.viewStubBrightness = viewStubBrightness;
    this.viewStubFilter = viewStubFilter;
    this.wheelIndicator = wheelIndicator;
  }

  /**
   * Narrows the return type to ConstraintLayout, which bind enforces by casting before
   * constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root takes no layout params from a container and the tree stays detached.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent feeds only the root's layout params, and attaching is done by addView afterwards. That
   * call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent, and bind can
    // cast that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // The tree is attached before bind checks it, so if a view is missing, the exception leaves
      // the tree already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required ID with the expected view classes. Each
   * assignment from findViewById is an unchecked cast, so a view of the wrong class throws
   * ClassCastException at its own lookup.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id tracks the last ID searched, and that is the ID the error message reports after a break.
    int id;
    // Labeled block: each failed lookup breaks out here, skipping the constructor, and later
    // lookups never run, so only the first missing view is reported. For example, with imv_album
    // absent, the five speed buttons and glSurfaceView are found, then the break leaves id at
    // R.id.imv_album.
    missingId: {
      id = R.id.btn_speed_fast;
      Button btnSpeedFast = rootView.findViewById(id);
      if (btnSpeedFast == null) {
        break missingId;
      }

      id = R.id.btn_speed_slow;
      Button btnSpeedSlow = rootView.findViewById(id);
      if (btnSpeedSlow == null) {
        break missingId;
      }

      id = R.id.btn_speed_standard;
      Button btnSpeedStandard = rootView.findViewById(id);
      if (btnSpeedStandard == null) {
        break missingId;
      }

      id = R.id.btn_speed_very_fast;
      Button btnSpeedVeryFast = rootView.findViewById(id);
      if (btnSpeedVeryFast == null) {
        break missingId;
      }

      id = R.id.btn_speed_very_slow;
      Button btnSpeedVerySlow = rootView.findViewById(id);
      if (btnSpeedVerySlow == null) {
        break missingId;
      }

      // The root cast sits inside the block after the five speed-button lookups. A missing speed
      // button is therefore reported first, and a root that is not a ConstraintLayout only throws
      // ClassCastException once those buttons were found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.glSurfaceView;
      UnClickGLSurfaceView glSurfaceView = rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.imv_album;
      RoundedImageView imvAlbum = rootView.findViewById(id);
      if (imvAlbum == null) {
        break missingId;
      }

      id = R.id.imv_camera_beauty;
      ImageView imvCameraBeauty = rootView.findViewById(id);
      if (imvCameraBeauty == null) {
        break missingId;
      }

      id = R.id.imv_camera_flash;
      ImageView imvCameraFlash = rootView.findViewById(id);
      if (imvCameraFlash == null) {
        break missingId;
      }

      id = R.id.imv_delete_section;
      ImageView imvDeleteSection = rootView.findViewById(id);
      if (imvDeleteSection == null) {
        break missingId;
      }

      id = R.id.imv_next_step;
      ImageView imvNextStep = rootView.findViewById(id);
      if (imvNextStep == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_beauty;
      LinearLayout llBeauty = rootView.findViewById(id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.ll_camera_param;
      LinearLayout llCameraParam = rootView.findViewById(id);
      if (llCameraParam == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = rootView.findViewById(id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_flash;
      LinearLayout llFlash = rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_switch_camera;
      LinearLayout llSwitchCamera = rootView.findViewById(id);
      if (llSwitchCamera == null) {
        break missingId;
      }

      id = R.id.recordButton;
      RecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recyclerView_filter;
      SingleLoopWrapContentRecyclerView recyclerViewFilter = rootView.findViewById(id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.sectionProgressBar;
      SectionProgressBar sectionProgressBar = rootView.findViewById(id);
      if (sectionProgressBar == null) {
        break missingId;
      }

      id = R.id.switchWheelView;
      TextSwitchWheelView switchWheelView = rootView.findViewById(id);
      if (switchWheelView == null) {
        break missingId;
      }

      id = R.id.tv_camera_beauty;
      TextView tvCameraBeauty = rootView.findViewById(id);
      if (tvCameraBeauty == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_filter_desc;
      TextView tvFilterDesc = rootView.findViewById(id);
      if (tvFilterDesc == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = rootView.findViewById(id);
      if (tvRecordHint == null) {
        break missingId;
      }

      // A ViewStub leaves the tree when it is inflated, so bind must run before either stub is
      // inflated; afterwards this lookup no longer finds the stub.
      id = R.id.viewStub_brightness;
      ViewStub viewStubBrightness = rootView.findViewById(id);
      if (viewStubBrightness == null) {
        break missingId;
      }

      id = R.id.viewStub_filter;
      ViewStub viewStubFilter = rootView.findViewById(id);
      if (viewStubFilter == null) {
        break missingId;
      }

      id = R.id.wheel_indicator;
      View wheelIndicator = rootView.findViewById(id);
      if (wheelIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the rootView
      // field, so clRoot and getRoot() return the same object.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnSpeedFast, btnSpeedSlow,
          btnSpeedStandard, btnSpeedVeryFast, btnSpeedVerySlow, clRoot, glSurfaceView, imvAlbum,
          imvCameraBeauty, imvCameraFlash, imvDeleteSection, imvNextStep, llAlbum, llBeauty,
          llCameraParam, llClock, llFilter, llFlash, llSpeed, llSwitchCamera, recordButton,
          recyclerViewFilter, rlBack, sectionProgressBar, switchWheelView, tvCameraBeauty, tvClock,
          tvFilterDesc, tvRecordHint, viewStubBrightness, viewStubFilter, wheelIndicator);
    }
    // Converts the failing ID to its package:type/entry name so the message points at the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the @NonNull promise on the fields, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
