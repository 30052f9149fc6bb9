/*
 * Holds typed references to the add-goods layout: a search field and icon, a content container, a
 * title bar, a PullRefreshRecycleView of goods, and four text views. inflate builds
 * R.layout.activity_add_goods and passes its root to bind. bind resolves nine children by id and
 * stops at the first one that is missing. Otherwise it calls the private constructor, whose final
 * fields stay fixed for the life of the binding. getRoot returns the top LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityAddGoodsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * bind casts whatever view has id rlv_goods to the qfui PullRefreshRecycleView type. The layout
   * must declare that class there, or assignment throws ClassCastException.
   */
  @NonNull
  public final PullRefreshRecycleView rlvGoods;

  @NonNull
  public final TextView tvAddGoodsTitle;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private: only bind creates instances, and it passes non-null views in declaration order.
   */
  private ActivityAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlTitleBar, @NonNull PullRefreshRecycleView rlvGoods,
      @NonNull TextView tvAddGoodsTitle, @NonNull TextView tvChooseNum,
      @NonNull TextView tvConfirm, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.llContent = llContent;
    this.rlTitleBar = rlTitleBar;
    this.rlvGoods = rlvGoods;
    this.tvAddGoodsTitle = tvAddGoodsTitle;
    this.tvChooseNum = tvChooseNum;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when it is requested, so layout params come from the
    // parent and attaching happens once, below.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // For example, if rlv_goods is missing, the four lookups before it succeed, id is left at
      // R.id.rlv_goods, and bind throws without trying the last four.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rlv_goods;
      PullRefreshRecycleView rlvGoods = rootView.findViewById(id);
      if (rlvGoods == null) {
        break missingId;
      }

      id = R.id.tv_add_goods_title;
      TextView tvAddGoodsTitle = rootView.findViewById(id);
      if (tvAddGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      TextView tvChooseNum = rootView.findViewById(id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views.
      return new ActivityAddGoodsBinding((LinearLayout) rootView, etSearch, imgSearch, llContent,
          rlTitleBar, rlvGoods, tvAddGoodsTitle, tvChooseNum, tvConfirm, tvFinish);
    }
    // The exception text carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
