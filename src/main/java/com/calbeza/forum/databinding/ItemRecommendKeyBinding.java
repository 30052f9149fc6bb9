/*
 * Binds the item_recommend_key layout, a LinearLayout root with a single TextView that bind
 * resolves by ID; inflate calls bind on the newly built tree.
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

public final class ItemRecommendKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeyWord;

  /**
   * Stores the root and its one child; bind is the only caller.
   */
  private ItemRecommendKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKeyWord) {
    this.rootView = rootView;
    this.tvKeyWord = tvKeyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the inflated root gets no layout params from a parent. A non-null parent
    // supplies them even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_recommend_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendKeyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one decision. If tv_key_word is present, a binding is
    // returned. If it is absent, control falls through to the throw, which names that ID.
    missingId: {
      id = R.id.tv_key_word;
      TextView tvKeyWord = rootView.findViewById(id);
      if (tvKeyWord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new ItemRecommendKeyBinding((LinearLayout) rootView, tvKeyWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
