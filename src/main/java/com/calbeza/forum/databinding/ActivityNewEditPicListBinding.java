/*
 * Binds the picture-editing list layout, giving typed references to a commit button, a close area,
 * a selection label and an EditPicViewPager. inflate builds the view tree and passes its root to
 * bind. bind resolves the views by ID in a fixed order, and the first absent one ends binding with
 * an exception that names it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.EditPicViewPager;

public final class ActivityNewEditPicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Alias of rootView produced by casting the root; no ID lookup is involved.
   */
  @NonNull
  public final LinearLayout photoseeLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvCurrentSelect;

  /**
   * Looked up with the same generic findViewById as the other views, so a view with this ID that
   * is not an EditPicViewPager fails with ClassCastException.
   */
  @NonNull
  public final EditPicViewPager viewpager;

  private ActivityNewEditPicListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull LinearLayout photoseeLayout, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvCurrentSelect, @NonNull EditPicViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.photoseeLayout = photoseeLayout;
    this.rlFinish = rlFinish;
    this.tvCurrentSelect = tvCurrentSelect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditPicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent or attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind. The parent is passed
    // only so the root's layout params match it, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_new_edit_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditPicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each check stores its ID in id before the lookup, so a break carries the missing ID to the
      // throw below. The order of checks decides which missing view is reported.
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      // Cast without a lookup, so id keeps the btn_commit value; the next lookup overwrites id
      // before any further break.
      LinearLayout photoseeLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_current_select;
      TextView tvCurrentSelect = rootView.findViewById(id);
      if (tvCurrentSelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      EditPicViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new ActivityNewEditPicListBinding((LinearLayout) rootView, btnCommit, photoseeLayout,
          rlFinish, tvCurrentSelect, viewpager);
    }
    // getResourceName turns the failing ID into a name, and the NullPointerException below reports
    // that view as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
