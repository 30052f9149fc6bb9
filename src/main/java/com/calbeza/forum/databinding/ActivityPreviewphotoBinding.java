/*
 * Binds activity_previewphoto: a FrameLayout root and fifteen public view references, among them a
 * MultiTouchViewPager, a DragRecyclerView, a CheckBox and a Button. inflate builds the tree and
 * passes it to bind. bind looks up fourteen children by id in a fixed order and takes
 * prephotoLayout straight from the root, so prephotoLayout and getRoot return the same object. The
 * binding is built only if every lookup succeeds; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.recyclerview_drag.DragRecyclerView;

public final class ActivityPreviewphotoBinding implements ViewBinding {
  /**
   * Private root; it is the same object as the public prephotoLayout field once bind has run.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbSeclect;

  @NonNull
  public final ImageView ivShowOrginal;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOrginalPic;

  /**
   * Not a child: bind fills it with the root view itself, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout prephotoLayout;

  @NonNull
  public final DragRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relSelect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCurrentSelect;

  @NonNull
  public final RTextView tvEdit;

  @NonNull
  public final TextView tvSelect;

  /**
   * Typed as plain View, so any view class with id view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPreviewphotoBinding(@NonNull FrameLayout rootView, @NonNull Button btnCommit,
      @NonNull CheckBox cbSeclect, @NonNull ImageView ivShowOrginal, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOrginalPic, @NonNull FrameLayout prephotoLayout,
      @NonNull DragRecyclerView recyclerView, @NonNull RelativeLayout relSelect,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCurrentSelect, @NonNull RTextView tvEdit, @NonNull TextView tvSelect,
      @NonNull View viewLine, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbSeclect = cbSeclect;
    this.ivShowOrginal = ivShowOrginal;
    this.llBottom = llBottom;
    this.llOrginalPic = llOrginalPic;
    this.prephotoLayout = prephotoLayout;
    this.recyclerView = recyclerView;
    this.relSelect = relSelect;
    this.rlFinish = rlFinish;
    this.toolbar = toolbar;
    this.tvCurrentSelect = tvCurrentSelect;
    this.tvEdit = tvEdit;
    this.tvSelect = tvSelect;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout params; addView below attaches the root and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_previewphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewphotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it on that view;
    // if ll_bottom were absent, id would hold R.id.ll_bottom and recyclerView onward would not be
    // searched.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_seclect;
      CheckBox cbSeclect = rootView.findViewById(id);
      if (cbSeclect == null) {
        break missingId;
      }

      id = R.id.iv_show_orginal;
      ImageView ivShowOrginal = rootView.findViewById(id);
      if (ivShowOrginal == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_orginal_pic;
      LinearLayout llOrginalPic = rootView.findViewById(id);
      if (llOrginalPic == null) {
        break missingId;
      }

      // The root itself is used, so no lookup or null check is needed and id is left untouched;
      // the cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout prephotoLayout = (FrameLayout) rootView;

      id = R.id.recyclerView;
      DragRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_select;
      RelativeLayout relSelect = rootView.findViewById(id);
      if (relSelect == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_select;
      TextView tvCurrentSelect = rootView.findViewById(id);
      if (tvCurrentSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      RTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as prephotoLayout; the arguments must follow the
      // constructor's parameter order, since several RelativeLayout and TextView slots would
      // accept a swapped view.
      return new ActivityPreviewphotoBinding((FrameLayout) rootView, btnCommit, cbSeclect,
          ivShowOrginal, llBottom, llOrginalPic, prephotoLayout, recyclerView, relSelect, rlFinish,
          toolbar, tvCurrentSelect, tvEdit, tvSelect, viewLine, viewpager);
    }
    // Reached only through a break; getResourceName converts the saved int into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
