/*
 * Binds the post_bottom_text_nav2 layout to seventeen typed fields: an ExpressionView, ten image
 * views, an RTextView, a LinearLayout, an RRelativeLayout, two RelativeLayouts and a TextView.
 * inflate creates the tree from the layout and passes it to bind. bind resolves sixteen of those
 * fields by id and takes the remaining one, llNav, from the root itself. Either every field is set
 * to a non-null view or bind throws, so code holding an instance can use any field without null
 * checks.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ExpressionView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class PostBottomTextNav2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpressionView expressionView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBiaoqing;

  @NonNull
  public final ImageView ivChoosePic;

  @NonNull
  public final ImageView ivChooseVideo;

  @NonNull
  public final ImageView ivDeleteAddress;

  @NonNull
  public final ImageView ivDizhiArrow;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivHideKeyboard;

  @NonNull
  public final ImageView ivMore;

  /**
   * The view with id iv_niming must be an RTextView, since bind assigns the lookup result to this
   * type and any other class fails there with ClassCastException.
   */
  @NonNull
  public final RTextView ivNiming;

  @NonNull
  public final LinearLayout llDaohang;

  /**
   * Not a child view. bind sets this to the root, so llNav and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llNav;

  @NonNull
  public final RRelativeLayout rlBottomAddress;

  @NonNull
  public final RelativeLayout rlZheZao;

  @NonNull
  public final TextView tvChooseAddress;

  private PostBottomTextNav2Binding(@NonNull RelativeLayout rootView,
      @NonNull ExpressionView expressionView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBiaoqing, @NonNull ImageView ivChoosePic,
      @NonNull ImageView ivChooseVideo, @NonNull ImageView ivDeleteAddress,
      @NonNull ImageView ivDizhiArrow, @NonNull ImageView ivFont, @NonNull ImageView ivGo,
      @NonNull ImageView ivHideKeyboard, @NonNull ImageView ivMore, @NonNull RTextView ivNiming,
      @NonNull LinearLayout llDaohang, @NonNull RelativeLayout llNav,
      @NonNull RRelativeLayout rlBottomAddress, @NonNull RelativeLayout rlZheZao,
      @NonNull TextView tvChooseAddress) {
    this.rootView = rootView;
    this.expressionView = expressionView;
    this.ivBack = ivBack;
    this.ivBiaoqing = ivBiaoqing;
    this.ivChoosePic = ivChoosePic;
    this.ivChooseVideo = ivChooseVideo;
    this.ivDeleteAddress = ivDeleteAddress;
    this.ivDizhiArrow = ivDizhiArrow;
    this.ivFont = ivFont;
    this.ivGo = ivGo;
    this.ivHideKeyboard = ivHideKeyboard;
    this.ivMore = ivMore;
    this.ivNiming = ivNiming;
    this.llDaohang = llDaohang;
    this.llNav = llNav;
    this.rlBottomAddress = rlBottomAddress;
    this.rlZheZao = rlZheZao;
    this.tvChooseAddress = tvChooseAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params here. The view joins the parent
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.post_bottom_text_nav2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNav2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below updates id first, so the block can exit at any step with id naming the
    // view that was missing. The return at the end is reached only when all sixteen lookups
    // succeed.
    missingId: {
      id = R.id.expression_view;
      // findViewById searches the root and all its descendants, so a view with this id may sit at
      // any depth in the layout.
      ExpressionView expressionView = rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_biaoqing;
      ImageView ivBiaoqing = rootView.findViewById(id);
      if (ivBiaoqing == null) {
        break missingId;
      }

      id = R.id.iv_choose_pic;
      ImageView ivChoosePic = rootView.findViewById(id);
      if (ivChoosePic == null) {
        break missingId;
      }

      id = R.id.iv_choose_video;
      ImageView ivChooseVideo = rootView.findViewById(id);
      if (ivChooseVideo == null) {
        break missingId;
      }

      id = R.id.iv_delete_address;
      ImageView ivDeleteAddress = rootView.findViewById(id);
      if (ivDeleteAddress == null) {
        break missingId;
      }

      id = R.id.iv_dizhi_arrow;
      ImageView ivDizhiArrow = rootView.findViewById(id);
      if (ivDizhiArrow == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView ivFont = rootView.findViewById(id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_hide_keyboard;
      ImageView ivHideKeyboard = rootView.findViewById(id);
      if (ivHideKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_niming;
      RTextView ivNiming = rootView.findViewById(id);
      if (ivNiming == null) {
        break missingId;
      }

      id = R.id.ll_daohang;
      LinearLayout llDaohang = rootView.findViewById(id);
      if (llDaohang == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is left at ll_daohang here and no null
      // check is needed. The cast fails if the root is not a RelativeLayout.
      RelativeLayout llNav = (RelativeLayout) rootView;

      id = R.id.rl_bottom_address;
      RRelativeLayout rlBottomAddress = rootView.findViewById(id);
      if (rlBottomAddress == null) {
        break missingId;
      }

      id = R.id.rl_zhe_zao;
      RelativeLayout rlZheZao = rootView.findViewById(id);
      if (rlZheZao == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so a swap would compile but bind the wrong views.
      return new PostBottomTextNav2Binding((RelativeLayout) rootView, expressionView, ivBack,
          ivBiaoqing, ivChoosePic, ivChooseVideo, ivDeleteAddress, ivDizhiArrow, ivFont, ivGo,
          ivHideKeyboard, ivMore, ivNiming, llDaohang, llNav, rlBottomAddress, rlZheZao,
          tvChooseAddress);
    }
    // To trace one failure: if all views up to iv_more exist but iv_niming does not, id equals
    // R.id.iv_niming after the break. The message then reads "Missing required view with ID:"
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
