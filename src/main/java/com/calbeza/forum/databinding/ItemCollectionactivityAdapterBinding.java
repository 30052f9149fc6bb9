/*
 * Binds the item_collectionactivity_adapter layout to typed fields: a LinearLayout root that also
 * serves as allContainer, a divider view, and the tvReadNum, tvTitle and tvUsername text views.
 * bind looks up the divider and the three text views in order and throws naming the first absent
 * id.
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

public final class ItemCollectionactivityAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), so a listener or padding set on either one
   * applies to both.
   */
  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private ItemCollectionactivityAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allContainer, @NonNull View divider, @NonNull TextView tvReadNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.divider = divider;
    this.tvReadNum = tvReadNum;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView attaches the view below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first step of bind and has no null check. A root that is not a LinearLayout
      // throws ClassCastException before any id is looked up.
      LinearLayout allContainer = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemCollectionactivityAdapterBinding((LinearLayout) rootView, allContainer,
          divider, tvReadNum, tvTitle, tvUsername);
    }
    // id is always set when control gets here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
