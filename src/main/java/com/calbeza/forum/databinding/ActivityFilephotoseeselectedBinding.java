/*
 * Binds the activity_filephotoseeselected layout, whose root is a FrameLayout, to sixteen public
 * view fields. These include a MultiTouchViewPager, a RecyclerView, a Button, a CheckBox, an
 * RTextView and several row layouts. inflate creates the tree and passes its root to bind, which
 * fetches each child by id in a fixed order and throws on the first absent one. photoseeLayout is
 * the exception, since it is not looked up: it is the root itself, so getRoot and that field
 * return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityFilephotoseeselectedBinding implements ViewBinding {
  /**
   * Same object as photoseeLayout; kept private and exposed through getRoot with the FrameLayout
   * type.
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
   * Refers to the root view, not a child; bind assigns it by cast with no id lookup.
   */
  @NonNull
  public final FrameLayout photoseeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relSelect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * Typed RelativeLayout, so the view with the toolbar id must be a RelativeLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCurrentSelect;

  @NonNull
  public final RTextView tvEdit;

  @NonNull
  public final TextView tvSelect;

  /**
   * Declared as plain View, so a view of any type with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final MultiTouchViewPager viewpager;

  /**
   * Private; only bind constructs it, after every lookup has returned a non-null view.
   */
  private ActivityFilephotoseeselectedBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCommit, @NonNull CheckBox cbSeclect, @NonNull ImageView ivShowOrginal,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOrginalPic,
      @NonNull FrameLayout photoseeLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relSelect, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlSelect, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCurrentSelect, @NonNull RTextView tvEdit, @NonNull TextView tvSelect,
      @NonNull View viewLine, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbSeclect = cbSeclect;
    this.ivShowOrginal = ivShowOrginal;
    this.llBottom = llBottom;
    this.llOrginalPic = llOrginalPic;
    this.photoseeLayout = photoseeLayout;
    this.recyclerView = recyclerView;
    this.relSelect = relSelect;
    this.rlFinish = rlFinish;
    this.rlSelect = rlSelect;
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
  public static ActivityFilephotoseeselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilephotoseeselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root, not parent, for bind to cast.
    // addView does the attaching afterwards, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_filephotoseeselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilephotoseeselectedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks here with id set to the view it sought. For example, if tv_edit is
    // missing, the eleven lookups before it succeed and id is tv_edit when the block exits. The
    // exception names tv_edit, and tv_select, view_line and viewpager go unchecked.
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

      // Taken from the root by cast rather than by findViewById, so id is unchanged here and no
      // null check is needed. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout photoseeLayout = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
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

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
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

      // rootView is passed twice, once as the private root and once as photoseeLayout.
      return new ActivityFilephotoseeselectedBinding((FrameLayout) rootView, btnCommit, cbSeclect,
          ivShowOrginal, llBottom, llOrginalPic, photoseeLayout, recyclerView, relSelect, rlFinish,
          rlSelect, toolbar, tvCurrentSelect, tvEdit, tvSelect, viewLine, viewpager);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
