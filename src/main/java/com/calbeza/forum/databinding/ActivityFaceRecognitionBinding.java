/*
 * Holds the activity_face_recognition layout's root ConstraintLayout and seven child views as
 * final fields, among them the custom RTextView, RImageView, VariableStateButton and
 * RoundGLSurfaceView widgets. inflate builds the tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only if all lookups succeed; otherwise
 * it throws, naming the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.camera.RoundGLSurfaceView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityFaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFace;

  @NonNull
  public final RTextView btAgainFace;

  @NonNull
  public final VariableStateButton btFace;

  @NonNull
  public final RoundGLSurfaceView glSurfaceViewFace;

  @NonNull
  public final RImageView ivFace;

  @NonNull
  public final TextView tipFace;

  @NonNull
  public final TextView tvActionFace;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityFaceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFace, @NonNull RTextView btAgainFace,
      @NonNull VariableStateButton btFace, @NonNull RoundGLSurfaceView glSurfaceViewFace,
      @NonNull RImageView ivFace, @NonNull TextView tipFace, @NonNull TextView tvActionFace) {
    this.rootView = rootView;
    this.backFace = backFace;
    this.btAgainFace = btAgainFace;
    this.btFace = btFace;
    this.glSurfaceViewFace = glSurfaceViewFace;
    this.ivFace = ivFace;
    this.tipFace = tipFace;
    this.tvActionFace = tvActionFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attaching, because inflate with true would return parent
    // instead of the inflated root that bind casts. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups stop at the first null. If tip_face were missing, the five earlier views would be
    // found and id would hold tip_face. The exception would report its resource name without ever
    // checking tv_action_face.
    missingId: {
      id = R.id.back_face;
      ImageView backFace = rootView.findViewById(id);
      if (backFace == null) {
        break missingId;
      }

      id = R.id.bt_again_face;
      RTextView btAgainFace = rootView.findViewById(id);
      if (btAgainFace == null) {
        break missingId;
      }

      id = R.id.bt_face;
      VariableStateButton btFace = rootView.findViewById(id);
      if (btFace == null) {
        break missingId;
      }

      id = R.id.glSurfaceView_face;
      // findViewById is generic, so the result is assigned to RoundGLSurfaceView without an
      // explicit cast. A view of another type carrying this id would throw ClassCastException at
      // this assignment.
      RoundGLSurfaceView glSurfaceViewFace = rootView.findViewById(id);
      if (glSurfaceViewFace == null) {
        break missingId;
      }

      id = R.id.iv_face;
      RImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tip_face;
      TextView tipFace = rootView.findViewById(id);
      if (tipFace == null) {
        break missingId;
      }

      id = R.id.tv_action_face;
      TextView tvActionFace = rootView.findViewById(id);
      if (tvActionFace == null) {
        break missingId;
      }

      return new ActivityFaceRecognitionBinding((ConstraintLayout) rootView, backFace, btAgainFace,
          btFace, glSurfaceViewFace, ivFace, tipFace, tvActionFace);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
