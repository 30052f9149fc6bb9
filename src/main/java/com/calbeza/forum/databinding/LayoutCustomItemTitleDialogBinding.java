/*
 * Binds layout_custom_item_title_dialog. An inflate overload builds the tree, and bind finds five
 * TextViews by id under the LinearLayout root and passes them, with the root, to the private
 * constructor. The first id not found stops bind with a NullPointerException naming it, so a
 * returned binding never holds a null view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * The fields follow the alphabetical order of their names, so tvItemThree comes before tvItemTwo;
 * keep the constructor arguments in step with that order when editing.
 */
public final class LayoutCustomItemTitleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItemOne;

  @NonNull
  public final TextView tvItemThree;

  @NonNull
  public final TextView tvItemTwo;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomItemTitleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvItemOne, @NonNull TextView tvItemThree,
      @NonNull TextView tvItemTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvItemOne = tvItemOne;
    this.tvItemThree = tvItemThree;
    this.tvItemTwo = tvItemTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomItemTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached, and the caller adds
    // getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomItemTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so bind runs on the same
    // tree either way.
    View root = inflater.inflate(R.layout.layout_custom_item_title_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomItemTitleDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // For example, if only tv_item_two is absent, the first three lookups pass, id holds
    // tv_item_two at the break, and that name goes into the error.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item_one;
      TextView tvItemOne = rootView.findViewById(id);
      if (tvItemOne == null) {
        break missingId;
      }

      id = R.id.tv_item_three;
      TextView tvItemThree = rootView.findViewById(id);
      if (tvItemThree == null) {
        break missingId;
      }

      id = R.id.tv_item_two;
      TextView tvItemTwo = rootView.findViewById(id);
      if (tvItemTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new LayoutCustomItemTitleDialogBinding((LinearLayout) rootView, tvContent, tvItemOne,
          tvItemThree, tvItemTwo, tvTitle);
    }
    // Resolves the id recorded at the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
