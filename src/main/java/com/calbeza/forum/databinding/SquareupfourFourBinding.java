/*
 * Binds a four-image grid layout and gives typed access to four image views, four matching flag
 * image views and one count label. inflate builds the tree and passes it to bind. bind looks up
 * all nine ids in a fixed order and throws with the first missing one's name. Otherwise it passes
 * the nine views to the private constructor, which stores them in final fields.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class SquareupfourFourBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields and the lookups below run four, one, three, two rather than in numeric order, so
   * the check order does not follow the grid position.
   */
  @NonNull
  public final ImageView imgHasgifFour;

  @NonNull
  public final ImageView imgHasgifOne;

  @NonNull
  public final ImageView imgHasgifThree;

  @NonNull
  public final ImageView imgHasgifTwo;

  @NonNull
  public final ImageView simpleDraweeViewFour;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final ImageView simpleDraweeViewThree;

  @NonNull
  public final ImageView simpleDraweeViewTwo;

  @NonNull
  public final TextView tvNum;

  private SquareupfourFourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHasgifFour, @NonNull ImageView imgHasgifOne,
      @NonNull ImageView imgHasgifThree, @NonNull ImageView imgHasgifTwo,
      @NonNull ImageView simpleDraweeViewFour, @NonNull ImageView simpleDraweeViewOne,
      @NonNull ImageView simpleDraweeViewThree, @NonNull ImageView simpleDraweeViewTwo,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHasgifFour = imgHasgifFour;
    this.imgHasgifOne = imgHasgifOne;
    this.imgHasgifThree = imgHasgifThree;
    this.imgHasgifTwo = imgHasgifTwo;
    this.simpleDraweeViewFour = simpleDraweeViewFour;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.simpleDraweeViewThree = simpleDraweeViewThree;
    this.simpleDraweeViewTwo = simpleDraweeViewTwo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching happens below and requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.squareupfour_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because the order is four, one, three, two, a layout missing both img_hasgif_one and
      // img_hasgif_two reports img_hasgif_one. A layout missing only tv_num passes all eight image
      // checks first.
      id = R.id.img_hasgif_four;
      ImageView imgHasgifFour = rootView.findViewById(id);
      if (imgHasgifFour == null) {
        break missingId;
      }

      id = R.id.img_hasgif_one;
      ImageView imgHasgifOne = rootView.findViewById(id);
      if (imgHasgifOne == null) {
        break missingId;
      }

      id = R.id.img_hasgif_three;
      ImageView imgHasgifThree = rootView.findViewById(id);
      if (imgHasgifThree == null) {
        break missingId;
      }

      id = R.id.img_hasgif_two;
      ImageView imgHasgifTwo = rootView.findViewById(id);
      if (imgHasgifTwo == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_four;
      ImageView simpleDraweeViewFour = rootView.findViewById(id);
      if (simpleDraweeViewFour == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = rootView.findViewById(id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_three;
      ImageView simpleDraweeViewThree = rootView.findViewById(id);
      if (simpleDraweeViewThree == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_two;
      ImageView simpleDraweeViewTwo = rootView.findViewById(id);
      if (simpleDraweeViewTwo == null) {
        break missingId;
      }

      // tv_num is checked last, so the error names it only when all eight image views were found.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since all but the last share
      // the ImageView type, swapping two of them would compile but bind the wrong views.
      return new SquareupfourFourBinding((LinearLayout) rootView, imgHasgifFour, imgHasgifOne,
          imgHasgifThree, imgHasgifTwo, simpleDraweeViewFour, simpleDraweeViewOne,
          simpleDraweeViewThree, simpleDraweeViewTwo, tvNum);
    }
    // getResourceName maps the failing numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
