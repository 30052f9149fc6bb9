/*
 * Holds typed references to the twelve child views of the item_my_pai_publish_detail layout and
 * its LinearLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id in a fixed order and throws on the first one absent. All fields are
 * final and set once by the private constructor, so a returned binding never holds a null view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.AutoSquaredUpFour;

public final class ItemMyPaiPublishDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView day;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the name
   * follows the layout id divier as written.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final ImageView imvVideo;

  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final RelativeLayout llRightOnlyText;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView photoNum;

  /**
   * bind assigns the lookup to AutoSquaredUpFour, so a view with this id of any other class makes
   * bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final AutoSquaredUpFour squareupfour;

  @NonNull
  public final RelativeLayout squareupfourHolder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToday;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ItemMyPaiPublishDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView day, @NonNull View divier, @NonNull ImageView imvVideo,
      @NonNull RelativeLayout llRight, @NonNull RelativeLayout llRightOnlyText,
      @NonNull TextView month, @NonNull TextView photoNum, @NonNull AutoSquaredUpFour squareupfour,
      @NonNull RelativeLayout squareupfourHolder, @NonNull TextView tvContent,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.content = content;
    this.day = day;
    this.divier = divier;
    this.imvVideo = imvVideo;
    this.llRight = llRight;
    this.llRightOnlyText = llRightOnlyText;
    this.month = month;
    this.photoNum = photoNum;
    this.squareupfour = squareupfour;
    this.squareupfourHolder = squareupfourHolder;
    this.tvContent = tvContent;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPaiPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPaiPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root; with true it would
    // return the parent, and bind would search and cast the wrong view. The parent still supplies
    // layout params of its own type.
    View root = inflater.inflate(R.layout.item_my_pai_publish_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPaiPublishDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the lookup, so after a break, id names the view that failed.
    // For example, with no R.id.month in the tree, content through llRightOnlyText are found, the
    // block is left at month, and the message below names month.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.imv_video;
      ImageView imvVideo = rootView.findViewById(id);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_right_only_text;
      RelativeLayout llRightOnlyText = rootView.findViewById(id);
      if (llRightOnlyText == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.photo_num;
      TextView photoNum = rootView.findViewById(id);
      if (photoNum == null) {
        break missingId;
      }

      id = R.id.squareupfour;
      AutoSquaredUpFour squareupfour = rootView.findViewById(id);
      if (squareupfour == null) {
        break missingId;
      }

      id = R.id.squareupfour_holder;
      RelativeLayout squareupfourHolder = rootView.findViewById(id);
      if (squareupfourHolder == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException when
      // the view passed in is not a LinearLayout.
      return new ItemMyPaiPublishDetailBinding((LinearLayout) rootView, content, day, divier,
          imvVideo, llRight, llRightOnlyText, month, photoNum, squareupfour, squareupfourHolder,
          tvContent, tvToday);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
