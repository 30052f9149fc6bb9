/*
 * Holds direct references to the ten child views of the item_bottom_popularity layout and to its
 * LinearLayout root, so callers can reach them without repeated lookups. A caller either inflates
 * the layout through one of the inflate overloads, both of which end in bind, or passes an already
 * inflated view straight to bind. bind looks up every child by ID in a fixed order and builds an
 * instance only when all of them are found. Otherwise it throws, naming the first ID that was
 * absent. All fields are final and set once by the private constructor, so an instance never
 * changes after bind returns.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemBottomPopularityBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept so getRoot can return it. bind casts that view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomspaceDialogLiveBottomPopularity;

  @NonNull
  public final ImageView ivDialogLiveBottomPopularity;

  @NonNull
  public final ImageView ivVipDialogLiveBottomPopularity;

  @NonNull
  public final TextView nameDialogLiveBottomPopularity;

  @NonNull
  public final FrameLayout numflDialogLiveBottomPopularity;

  @NonNull
  public final ImageView numivDialogLiveBottomPopularity;

  @NonNull
  public final TextView numtvDialogLiveBottomPopularity;

  @NonNull
  public final TextView priceDialogLiveBottomPopularity;

  @NonNull
  public final View topspaceDialogLiveBottomPopularity;

  @NonNull
  public final UserLevelLayout userLevelDialogLiveBottomPopularity;

  private ItemBottomPopularityBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomspaceDialogLiveBottomPopularity,
      @NonNull ImageView ivDialogLiveBottomPopularity,
      @NonNull ImageView ivVipDialogLiveBottomPopularity,
      @NonNull TextView nameDialogLiveBottomPopularity,
      @NonNull FrameLayout numflDialogLiveBottomPopularity,
      @NonNull ImageView numivDialogLiveBottomPopularity,
      @NonNull TextView numtvDialogLiveBottomPopularity,
      @NonNull TextView priceDialogLiveBottomPopularity,
      @NonNull View topspaceDialogLiveBottomPopularity,
      @NonNull UserLevelLayout userLevelDialogLiveBottomPopularity) {
    this.rootView = rootView;
    this.bottomspaceDialogLiveBottomPopularity = bottomspaceDialogLiveBottomPopularity;
    this.ivDialogLiveBottomPopularity = ivDialogLiveBottomPopularity;
    this.ivVipDialogLiveBottomPopularity = ivVipDialogLiveBottomPopularity;
    this.nameDialogLiveBottomPopularity = nameDialogLiveBottomPopularity;
    this.numflDialogLiveBottomPopularity = numflDialogLiveBottomPopularity;
    this.numivDialogLiveBottomPopularity = numivDialogLiveBottomPopularity;
    this.numtvDialogLiveBottomPopularity = numtvDialogLiveBottomPopularity;
    this.priceDialogLiveBottomPopularity = priceDialogLiveBottomPopularity;
    this.topspaceDialogLiveBottomPopularity = topspaceDialogLiveBottomPopularity;
    this.userLevelDialogLiveBottomPopularity = userLevelDialogLiveBottomPopularity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. The parent, when given, only supplies layout params. Attaching is then done
    // by hand below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_popularity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when attachToParent is true the returned binding's root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBottomPopularityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each lookup stores its ID in id before
    // searching, so a break leaves id holding exactly the ID that was not found. Because the
    // lookups run in this order, only the first absent view is reported when several are missing,
    // starting with bottomspace.
    missingId: {
      id = R.id.bottomspace_dialog_live_bottom_popularity;
      View bottomspaceDialogLiveBottomPopularity = rootView.findViewById(id);
      if (bottomspaceDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_bottom_popularity;
      ImageView ivDialogLiveBottomPopularity = rootView.findViewById(id);
      if (ivDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.iv_vip_dialog_live_bottom_popularity;
      ImageView ivVipDialogLiveBottomPopularity = rootView.findViewById(id);
      if (ivVipDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.name_dialog_live_bottom_popularity;
      TextView nameDialogLiveBottomPopularity = rootView.findViewById(id);
      if (nameDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.numfl_dialog_live_bottom_popularity;
      FrameLayout numflDialogLiveBottomPopularity = rootView.findViewById(id);
      if (numflDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.numiv_dialog_live_bottom_popularity;
      ImageView numivDialogLiveBottomPopularity = rootView.findViewById(id);
      if (numivDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.numtv_dialog_live_bottom_popularity;
      TextView numtvDialogLiveBottomPopularity = rootView.findViewById(id);
      if (numtvDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.price_dialog_live_bottom_popularity;
      TextView priceDialogLiveBottomPopularity = rootView.findViewById(id);
      if (priceDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.topspace_dialog_live_bottom_popularity;
      View topspaceDialogLiveBottomPopularity = rootView.findViewById(id);
      if (topspaceDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.user_level_dialog_live_bottom_popularity;
      UserLevelLayout userLevelDialogLiveBottomPopularity = rootView.findViewById(id);
      if (userLevelDialogLiveBottomPopularity == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ItemBottomPopularityBinding((LinearLayout) rootView,
          bottomspaceDialogLiveBottomPopularity, ivDialogLiveBottomPopularity,
          ivVipDialogLiveBottomPopularity, nameDialogLiveBottomPopularity,
          numflDialogLiveBottomPopularity, numivDialogLiveBottomPopularity,
          numtvDialogLiveBottomPopularity, priceDialogLiveBottomPopularity,
          topspaceDialogLiveBottomPopularity, userLevelDialogLiveBottomPopularity);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // price view is reported as something ending in id/price_dialog_live_bottom_popularity rather
    // than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
