/*
 * Wraps the item_baidu_info layout: a LinearLayout root containing a marker view, a RelativeLayout
 * header, two text views and a RecyclerView, each exposed as a final field. inflate creates the
 * tree from the layout resource and hands it to bind, which looks up the five children in turn.
 * bind either returns a binding with every field set or throws naming the first id that is
 * missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemBaiduInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View markTopic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which guarantees every argument was found.
   */
  private ItemBaiduInfoBinding(@NonNull LinearLayout rootView, @NonNull View markTopic,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout top, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.markTopic = markTopic;
    this.recyclerView = recyclerView;
    this.top = top;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaiduInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot stays false here,
    // and any attaching happens in the next step. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_baidu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id held in "id".
    int id;
    missingId: {
      id = R.id.mark_topic;
      View markTopic = rootView.findViewById(id);
      if (markTopic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById casts its result to the declared type. A view with this id that is not a
      // RecyclerView therefore raises ClassCastException here rather than the missing-view
      // exception.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // surfaces as a ClassCastException at this point.
      return new ItemBaiduInfoBinding((LinearLayout) rootView, markTopic, recyclerView, top,
          tvRight, tvTitle);
    }
    // Reached only by a break, so id holds the lookup that returned null, for example the tv_right
    // id when only tv_right is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
