/*
 * Binds the item_add_img_text layout, under a LinearLayout root, to a LinearLayout, a
 * RelativeLayout, a RecyclerView and a PasteEditText. Both inflate variants end in bind, which
 * checks the four ids in field order. It returns a binding only when every id resolves; otherwise
 * it throws NullPointerException naming the first absent id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PasteEditText;

public final class ItemAddImgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final PasteEditText tvInputContent;

  private ItemAddImgTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull RelativeLayout rlText, @NonNull RecyclerView rvImage,
      @NonNull PasteEditText tvInputContent) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.rlText = rlText;
    this.rvImage = rvImage;
    this.tvInputContent = tvInputContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so parent only shapes the root's layout params; attaching, when asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = rootView.findViewById(id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_input_content;
      // findViewById is generic, so the result is cast by the assignment. A view with this id but
      // of another type throws ClassCastException here instead of taking the null path.
      PasteEditText tvInputContent = rootView.findViewById(id);
      if (tvInputContent == null) {
        break missingId;
      }

      // Reached only after all four lookups. The lookup order decides what gets reported: with
      // rl_text and rv_image both missing, rl_text is named.
      return new ItemAddImgTextBinding((LinearLayout) rootView, llDelete, rlText, rvImage,
          tvInputContent);
    }
    // id still holds the value from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
