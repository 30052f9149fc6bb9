/*
 * Gives typed access to the item_my_draft_fail layout, whose root is an RLinearLayout, and to six
 * of its children. inflate builds the tree and passes it to bind. bind looks up five ids, then
 * casts the root, then looks up tv_content, and throws on the first missing view. Both rootView_
 * and the public rootView end up holding the same root object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemMyDraftFailBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView_;

  @NonNull
  public final TextView draftEdit;

  @NonNull
  public final TextView draftTime;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final TextView draftTuikuan;

  @NonNull
  public final RTextView draftType;

  /**
   * Not a lookup: it is the root itself, exposed under a public name.
   */
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemMyDraftFailBinding(@NonNull RLinearLayout rootView_, @NonNull TextView draftEdit,
      @NonNull TextView draftTime, @NonNull TextView draftTitle, @NonNull TextView draftTuikuan,
      @NonNull RTextView draftType, @NonNull RLinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView_ = rootView_;
    this.draftEdit = draftEdit;
    this.draftTime = draftTime;
    this.draftTitle = draftTitle;
    this.draftTuikuan = draftTuikuan;
    this.draftType = draftType;
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMyDraftFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can still give layout params, then attaches on request. A
    // true flag needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_draft_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftFailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here with id still set to that id, which the code
    // after the block reports.
    missingId: {
      id = R.id.draft_edit;
      TextView draftEdit = rootView.findViewById(id);
      if (draftEdit == null) {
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

      id = R.id.draft_tuikuan;
      TextView draftTuikuan = rootView.findViewById(id);
      if (draftTuikuan == null) {
        break missingId;
      }

      id = R.id.draft_type;
      RTextView draftType = rootView.findViewById(id);
      if (draftType == null) {
        break missingId;
      }

      // The root is cast before the tv_content lookup. A root that is not an RLinearLayout throws
      // ClassCastException even if tv_content is also missing.
      RLinearLayout rootView1 = (RLinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The first and seventh arguments are the same root view, giving the two root fields their
      // shared value.
      return new ItemMyDraftFailBinding((RLinearLayout) rootView, draftEdit, draftTime, draftTitle,
          draftTuikuan, draftType, rootView1, tvContent);
    }
    // Gives the missing view's resource name, such as package:id/draft_tuikuan, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
