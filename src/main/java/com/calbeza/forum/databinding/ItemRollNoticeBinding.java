/*
 * Binds the item_roll_notice layout: a LinearLayout root plus four required children, an
 * AspectRatioImageView, a LinearLayout at ll_root, a ClassicModuleTopView and an AutoTextView.
 * Inflation always detaches first. bind then resolves the four IDs in a fixed order and builds the
 * binding only when every one is found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.wedgit.AutoTextView;

public final class ItemRollNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView ivImageTitle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final AutoTextView tvContent;

  private ItemRollNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView ivImageTitle, @NonNull LinearLayout llRoot,
      @NonNull ClassicModuleTopView top, @NonNull AutoTextView tvContent) {
    this.rootView = rootView;
    this.ivImageTitle = ivImageTitle;
    this.llRoot = llRoot;
    this.top = top;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roll_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: break skips the constructor and
    // falls through to the exception, with id set to the missing view. For example, if top is
    // absent, iv_image_title and ll_root are found, id becomes R.id.top, and tv_content is never
    // searched.
    missingId: {
      id = R.id.iv_image_title;
      AspectRatioImageView ivImageTitle = rootView.findViewById(id);
      if (ivImageTitle == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a view of
      // another type, and that happens only after all four children are found.
      return new ItemRollNoticeBinding((LinearLayout) rootView, ivImageTitle, llRoot, top,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
