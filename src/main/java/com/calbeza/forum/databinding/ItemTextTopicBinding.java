/*
 * Binds the item_text_topic layout: a LinearLayout root holding a Space and a topic TextView.
 * inflate creates the tree and passes the root to bind. bind looks up both children by id and
 * returns an instance holding them, or throws a NullPointerException naming the first absent id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemTextTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Space draws nothing, so callers can only change its size or visibility to adjust the gap it
   * leaves.
   */
  @NonNull
  public final Space spaceItemTextTopi;

  @NonNull
  public final TextView tvItemTextTopic;

  private ItemTextTopicBinding(@NonNull LinearLayout rootView, @NonNull Space spaceItemTextTopi,
      @NonNull TextView tvItemTextTopic) {
    this.rootView = rootView;
    this.spaceItemTextTopi = spaceItemTextTopi;
    this.tvItemTextTopic = tvItemTextTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params and returns the inflated root, which bind then
    // inspects.
    View root = inflater.inflate(R.layout.item_text_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are absent, the message names space_item_text_topi, since it is checked first.
    missingId: {
      id = R.id.space_item_text_topi;
      Space spaceItemTextTopi = rootView.findViewById(id);
      if (spaceItemTextTopi == null) {
        break missingId;
      }

      id = R.id.tv_item_text_topic;
      TextView tvItemTextTopic = rootView.findViewById(id);
      if (tvItemTextTopic == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ItemTextTopicBinding((LinearLayout) rootView, spaceItemTextTopi, tvItemTextTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
