/*
 * Wraps the item_picture_tasks layout so callers reach its three image and title pairs, the
 * guideline and the top module view through typed fields instead of repeated lookups. Callers
 * either inflate the layout with one of the inflate overloads or hand an already-inflated view to
 * bind, and both paths end in bind. bind looks up every required child and builds the immutable
 * holder. If a child is missing, bind throws a NullPointerException naming that resource, so a
 * layout edit that drops or renames an id fails at bind time rather than later.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemPictureTasksBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView smvImage1;

  @NonNull
  public final ImageView smvImage2;

  @NonNull
  public final ImageView smvImage3;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private ItemPictureTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView smvImage1,
      @NonNull ImageView smvImage2, @NonNull ImageView smvImage3, @NonNull ClassicModuleTopView top,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.smvImage1 = smvImage1;
    this.smvImage2 = smvImage2;
    this.smvImage3 = smvImage3;
    this.top = top;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the call returns the layout's own
    // top view; passing true would make LayoutInflater return parent instead. parent is still
    // passed so the root gets its layout params from it.
    View root = inflater.inflate(R.layout.item_picture_tasks, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureTasksBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break the code below the block
    // can name the view that was missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.smv_image1;
      ImageView smvImage1 = rootView.findViewById(id);
      if (smvImage1 == null) {
        break missingId;
      }

      id = R.id.smv_image2;
      ImageView smvImage2 = rootView.findViewById(id);
      if (smvImage2 == null) {
        break missingId;
      }

      id = R.id.smv_image3;
      ImageView smvImage3 = rootView.findViewById(id);
      if (smvImage3 == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as the missing-id error.
      return new ItemPictureTasksBinding((ConstraintLayout) rootView,
          guideline, smvImage1, smvImage2, smvImage3, top, tvTitle1, tvTitle2, tvTitle3);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
