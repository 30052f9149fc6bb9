/*
 * Wraps the views of the activity_startlive layout in one object with a typed field for each view,
 * so callers can reach the camera surface, the music and sound-effect bars, the countdown text and
 * five nested bindings without doing their own lookups. Either call inflate, which builds the
 * layout and passes its root to bind, or call bind on a root that is already inflated. bind looks
 * up every required id in a fixed order and wraps each included sub-layout in its own binding. It
 * throws a NullPointerException naming the first id it cannot find, so a returned instance has all
 * twenty-one public fields set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CameraGLSurfaceView;

public final class ActivityStartliveBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It is kept private and exposed only through getRoot, and
   * because bind casts it to FrameLayout, the layout's outermost element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field has the app's CameraGLSurfaceView type, so bind assigns findViewById's generic
   * result to that class. A view with this id that belongs to another class fails in bind with a
   * ClassCastException instead of a null.
   */
  @NonNull
  public final CameraGLSurfaceView glSurfaceViewStartlive;

  @NonNull
  public final ImageView ivPlayMusicTopStartliveProcessingLand;

  @NonNull
  public final ImageView ivPlayMusicTopStartliveProcessingPort;

  /**
   * This field holds a nested binding rather than a plain view. bind finds the included root by id
   * and hands it to LayoutStartliveBeforeLandBinding.bind, so the sub-layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutStartliveBeforeLandBinding layoutBeforeLand;

  @NonNull
  public final LayoutStartliveBeforePortBinding layoutBeforePort;

  @NonNull
  public final LayoutCoverStartliveProcessingBinding layoutCoverProcessing;

  @NonNull
  public final LayoutStartliveProcessingBinding layoutProcessing;

  /**
   * This field is wrapped in FocusIndicatorBinding the same way as the four layout fields above,
   * so it is a binding object and not the view itself.
   */
  @NonNull
  public final FocusIndicatorBinding liveFocus;

  /**
   * This field is declared as RelativeLayout, while the rlSelect and rlSoundEffects fields below
   * are LinearLayout despite the shared prefix. Each field type must match the view class in the
   * layout, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlMusicTopStartliveProcessingLand;

  @NonNull
  public final RelativeLayout rlMusicTopStartliveProcessingPort;

  @NonNull
  public final LinearLayout rlSelectMusicTopStartliveProcessingLand;

  @NonNull
  public final LinearLayout rlSelectMusicTopStartliveProcessingPort;

  @NonNull
  public final LinearLayout rlSoundEffectsTopStartliveProcessingLand;

  @NonNull
  public final LinearLayout rlSoundEffectsTopStartliveProcessingPort;

  @NonNull
  public final TextView tvCountTimerStartliveBefore;

  @NonNull
  public final TextView tvMusicAuthorTopStartliveProcessingLand;

  @NonNull
  public final TextView tvMusicAuthorTopStartliveProcessingPort;

  @NonNull
  public final TextView tvMusicCloseTopStartliveProcessingLand;

  @NonNull
  public final TextView tvMusicCloseTopStartliveProcessingPort;

  @NonNull
  public final TextView tvMusicnameTopStartliveProcessingLand;

  @NonNull
  public final TextView tvMusicnameTopStartliveProcessingPort;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument; the constructor just stores them.
   */
  private ActivityStartliveBinding(@NonNull FrameLayout rootView,
      @NonNull CameraGLSurfaceView glSurfaceViewStartlive,
      @NonNull ImageView ivPlayMusicTopStartliveProcessingLand,
      @NonNull ImageView ivPlayMusicTopStartliveProcessingPort,
      @NonNull LayoutStartliveBeforeLandBinding layoutBeforeLand,
      @NonNull LayoutStartliveBeforePortBinding layoutBeforePort,
      @NonNull LayoutCoverStartliveProcessingBinding layoutCoverProcessing,
      @NonNull LayoutStartliveProcessingBinding layoutProcessing,
      @NonNull FocusIndicatorBinding liveFocus,
      @NonNull RelativeLayout rlMusicTopStartliveProcessingLand,
      @NonNull RelativeLayout rlMusicTopStartliveProcessingPort,
      @NonNull LinearLayout rlSelectMusicTopStartliveProcessingLand,
      @NonNull LinearLayout rlSelectMusicTopStartliveProcessingPort,
      @NonNull LinearLayout rlSoundEffectsTopStartliveProcessingLand,
      @NonNull LinearLayout rlSoundEffectsTopStartliveProcessingPort,
      @NonNull TextView tvCountTimerStartliveBefore,
      @NonNull TextView tvMusicAuthorTopStartliveProcessingLand,
      @NonNull TextView tvMusicAuthorTopStartliveProcessingPort,
      @NonNull TextView tvMusicCloseTopStartliveProcessingLand,
      @NonNull TextView tvMusicCloseTopStartliveProcessingPort,
      @NonNull TextView tvMusicnameTopStartliveProcessingLand,
      @NonNull TextView tvMusicnameTopStartliveProcessingPort) {
    this.rootView = rootView;
    this.glSurfaceViewStartlive = glSurfaceViewStartlive;
    this.ivPlayMusicTopStartliveProcessingLand = ivPlayMusicTopStartliveProcessingLand;
    this.ivPlayMusicTopStartliveProcessingPort = ivPlayMusicTopStartliveProcessingPort;
    this.layoutBeforeLand = layoutBeforeLand;
    this.layoutBeforePort = layoutBeforePort;
    this.layoutCoverProcessing = layoutCoverProcessing;
    this.layoutProcessing = layoutProcessing;
    this.liveFocus = liveFocus;
    this.rlMusicTopStartliveProcessingLand = rlMusicTopStartliveProcessingLand;
    this.rlMusicTopStartliveProcessingPort = rlMusicTopStartliveProcessingPort;
    this.rlSelectMusicTopStartliveProcessingLand = rlSelectMusicTopStartliveProcessingLand;
    this.rlSelectMusicTopStartliveProcessingPort = rlSelectMusicTopStartliveProcessingPort;
    this.rlSoundEffectsTopStartliveProcessingLand = rlSoundEffectsTopStartliveProcessingLand;
    this.rlSoundEffectsTopStartliveProcessingPort = rlSoundEffectsTopStartliveProcessingPort;
    this.tvCountTimerStartliveBefore = tvCountTimerStartliveBefore;
    this.tvMusicAuthorTopStartliveProcessingLand = tvMusicAuthorTopStartliveProcessingLand;
    this.tvMusicAuthorTopStartliveProcessingPort = tvMusicAuthorTopStartliveProcessingPort;
    this.tvMusicCloseTopStartliveProcessingLand = tvMusicCloseTopStartliveProcessingLand;
    this.tvMusicCloseTopStartliveProcessingPort = tvMusicCloseTopStartliveProcessingPort;
    this.tvMusicnameTopStartliveProcessingLand = tvMusicnameTopStartliveProcessingLand;
    this.tvMusicnameTopStartliveProcessingPort = tvMusicnameTopStartliveProcessingPort;
  }

  /**
   * Returns the same object bind received, typed as FrameLayout through the covariant return of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout parameters from a parent.
   * The caller must add getRoot() to a hierarchy or set it as content itself.
   */
  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the inflated root, and bind needs that root. Passing parent still lets the
    // inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    // Attaching is done by hand after inflation, which adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose subtree matches activity_startlive. findViewById
   * searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break still leaves that id for the message
    // below. For example, if R.id.layout_before_land is absent, id holds it, and the three views
    // looked up before it were found.
    missingId: {
      id = R.id.glSurfaceView_startlive;
      CameraGLSurfaceView glSurfaceViewStartlive = rootView.findViewById(id);
      if (glSurfaceViewStartlive == null) {
        break missingId;
      }

      id = R.id.iv_play_music_top_startlive_processing_land;
      ImageView ivPlayMusicTopStartliveProcessingLand = rootView.findViewById(id);
      if (ivPlayMusicTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.iv_play_music_top_startlive_processing_port;
      ImageView ivPlayMusicTopStartliveProcessingPort = rootView.findViewById(id);
      if (ivPlayMusicTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.layout_before_land;
      View layoutBeforeLand = rootView.findViewById(id);
      if (layoutBeforeLand == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind before the next lookup, so the field
      // receives a binding object and not the raw view.
      LayoutStartliveBeforeLandBinding binding_layoutBeforeLand = LayoutStartliveBeforeLandBinding.bind(layoutBeforeLand);

      id = R.id.layout_before_port;
      View layoutBeforePort = rootView.findViewById(id);
      if (layoutBeforePort == null) {
        break missingId;
      }
      LayoutStartliveBeforePortBinding binding_layoutBeforePort = LayoutStartliveBeforePortBinding.bind(layoutBeforePort);

      id = R.id.layout_cover_processing;
      View layoutCoverProcessing = rootView.findViewById(id);
      if (layoutCoverProcessing == null) {
        break missingId;
      }
      LayoutCoverStartliveProcessingBinding binding_layoutCoverProcessing = LayoutCoverStartliveProcessingBinding.bind(layoutCoverProcessing);

      id = R.id.layout_processing;
      View layoutProcessing = rootView.findViewById(id);
      if (layoutProcessing == null) {
        break missingId;
      }
      LayoutStartliveProcessingBinding binding_layoutProcessing = LayoutStartliveProcessingBinding.bind(layoutProcessing);

      id = R.id.live_focus;
      View liveFocus = rootView.findViewById(id);
      if (liveFocus == null) {
        break missingId;
      }
      FocusIndicatorBinding binding_liveFocus = FocusIndicatorBinding.bind(liveFocus);

      id = R.id.rl_music_top_startlive_processing_land;
      RelativeLayout rlMusicTopStartliveProcessingLand = rootView.findViewById(id);
      if (rlMusicTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.rl_music_top_startlive_processing_port;
      RelativeLayout rlMusicTopStartliveProcessingPort = rootView.findViewById(id);
      if (rlMusicTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.rl_select_music_top_startlive_processing_land;
      LinearLayout rlSelectMusicTopStartliveProcessingLand = rootView.findViewById(id);
      if (rlSelectMusicTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.rl_select_music_top_startlive_processing_port;
      LinearLayout rlSelectMusicTopStartliveProcessingPort = rootView.findViewById(id);
      if (rlSelectMusicTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.rl_sound_effects_top_startlive_processing_land;
      LinearLayout rlSoundEffectsTopStartliveProcessingLand = rootView.findViewById(id);
      if (rlSoundEffectsTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.rl_sound_effects_top_startlive_processing_port;
      LinearLayout rlSoundEffectsTopStartliveProcessingPort = rootView.findViewById(id);
      if (rlSoundEffectsTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.tv_countTimer_startlive_before;
      TextView tvCountTimerStartliveBefore = rootView.findViewById(id);
      if (tvCountTimerStartliveBefore == null) {
        break missingId;
      }

      id = R.id.tv_music_author_top_startlive_processing_land;
      TextView tvMusicAuthorTopStartliveProcessingLand = rootView.findViewById(id);
      if (tvMusicAuthorTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.tv_music_author_top_startlive_processing_port;
      TextView tvMusicAuthorTopStartliveProcessingPort = rootView.findViewById(id);
      if (tvMusicAuthorTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.tv_music_close_top_startlive_processing_land;
      TextView tvMusicCloseTopStartliveProcessingLand = rootView.findViewById(id);
      if (tvMusicCloseTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.tv_music_close_top_startlive_processing_port;
      TextView tvMusicCloseTopStartliveProcessingPort = rootView.findViewById(id);
      if (tvMusicCloseTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.tv_musicname_top_startlive_processing_land;
      TextView tvMusicnameTopStartliveProcessingLand = rootView.findViewById(id);
      if (tvMusicnameTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.tv_musicname_top_startlive_processing_port;
      TextView tvMusicnameTopStartliveProcessingPort = rootView.findViewById(id);
      if (tvMusicnameTopStartliveProcessingPort == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. Casting the root to FrameLayout throws
      // ClassCastException for any other root type, and the arguments follow the constructor's
      // parameter order.
      return new ActivityStartliveBinding((FrameLayout) rootView, glSurfaceViewStartlive,
          ivPlayMusicTopStartliveProcessingLand, ivPlayMusicTopStartliveProcessingPort,
          binding_layoutBeforeLand, binding_layoutBeforePort, binding_layoutCoverProcessing,
          binding_layoutProcessing, binding_liveFocus, rlMusicTopStartliveProcessingLand,
          rlMusicTopStartliveProcessingPort, rlSelectMusicTopStartliveProcessingLand,
          rlSelectMusicTopStartliveProcessingPort, rlSoundEffectsTopStartliveProcessingLand,
          rlSoundEffectsTopStartliveProcessingPort, tvCountTimerStartliveBefore,
          tvMusicAuthorTopStartliveProcessingLand, tvMusicAuthorTopStartliveProcessingPort,
          tvMusicCloseTopStartliveProcessingLand, tvMusicCloseTopStartliveProcessingPort,
          tvMusicnameTopStartliveProcessingLand, tvMusicnameTopStartliveProcessingPort);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
