/*
 * Binds the item_my_draft layout, whose root is a SwipeMenuLayout, to eight typed child views. The
 * root is kept in rootView_ because the public name rootView belongs to the child with id
 * root_view. That child is an RLinearLayout found by lookup, so the two fields are obtained
 * separately. bind checks the ids one after another and throws on the first missing one. inflate
 * always ends in bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemMyDraftBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView_;

  @NonNull
  public final TextView draftDelete;

  @NonNull
  public final TextView draftPublish;

  @NonNull
  public final TextView draftTime;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final RTextView draftType;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Found through R.id.root_view, not taken from the root, so it is the RLinearLayout child that
   * carries that id.
   */
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemMyDraftBinding(@NonNull SwipeMenuLayout rootView_, @NonNull TextView draftDelete,
      @NonNull TextView draftPublish, @NonNull TextView draftTime, @NonNull TextView draftTitle,
      @NonNull RTextView draftType, @NonNull RelativeLayout rlDelete,
      @NonNull RLinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView_ = rootView_;
    this.draftDelete = draftDelete;
    this.draftPublish = draftPublish;
    this.draftTime = draftTime;
    this.draftTitle = draftTitle;
    this.draftType = draftType;
    this.rlDelete = rlDelete;
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can supply layout params, then attaches here if asked.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_my_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past this block with id holding the missing id. A
    // non-null result moves on to the next id.
    missingId: {
      id = R.id.draft_delete;
      TextView draftDelete = rootView.findViewById(id);
      if (draftDelete == null) {
        break missingId;
      }

      id = R.id.draft_publish;
      TextView draftPublish = rootView.findViewById(id);
      if (draftPublish == null) {
        break missingId;
      }

      id = R.id.draft_time;
      TextView draftTime = rootView.findViewById(id);
      if (draftTime == null) {
        break missingId;
      }

      id = R.id.draft_title;
      TextView draftTitle = rootView.findViewById(id);
      if (draftTitle == null) {
        break missingId;
      }

      id = R.id.draft_type;
      // findViewById's generic return type means a view under draft_type that is not an RTextView
      // throws ClassCastException here instead of breaking out.
      RTextView draftType = rootView.findViewById(id);
      if (draftType == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter already uses the name rootView. This lookup searches
      // the tree for the root_view id.
      RLinearLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Casts the root to SwipeMenuLayout only after all eight lookups have passed, so a wrong
      // root type surfaces as ClassCastException at this point.
      return new ItemMyDraftBinding((SwipeMenuLayout) rootView, draftDelete, draftPublish,
          draftTime, draftTitle, draftType, rlDelete, rootView1, tvContent);
    }
    // Resolves the id left by the failed lookup to a name like package:id/tv_content for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
