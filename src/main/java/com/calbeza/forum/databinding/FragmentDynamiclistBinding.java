/*
 * Gives typed access to the fragment_dynamiclist layout, whose root is a ScrollView holding 37
 * views found by id. Both inflate methods inflate the layout and hand its root to bind, and bind
 * can also take a tree inflated elsewhere. bind looks the views up one by one in a fixed order and
 * stops at the first one absent, throwing with its resource name. Otherwise it passes them all,
 * with the root, to the private constructor. Every field is final and, after a successful bind,
 * non-null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;

public final class FragmentDynamiclistBinding implements ViewBinding {
  /**
   * Returned by getRoot. svRoot below refers to the same ScrollView, because bind casts the one
   * root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPlayAnim;

  /**
   * Declared as plain View, so the lookup accepts an element of any view class with this id; all
   * five div fields share this typing.
   */
  @NonNull
  public final View divJiaoyou;

  @NonNull
  public final View divJiaoyou2;

  @NonNull
  public final View divJiaoyouAge;

  @NonNull
  public final View divJiaoyouInfo;

  @NonNull
  public final View divYuyin;

  @NonNull
  public final ImageView icForward;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final ImageView ivTag4;

  /**
   * The element with id lbl_label must be a LabelLayout. A mismatched type fails with a
   * ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final LabelLayout lblLabel;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llJiaoyouInfo;

  @NonNull
  public final LinearLayout llJiaoyouPhoto;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llYuyintiao;

  @NonNull
  public final RelativeLayout rlConstellation;

  @NonNull
  public final RelativeLayout rlJiaoyou;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlYuyin;

  /**
   * bind only finds this RecyclerView; it attaches no adapter or layout manager, so callers must
   * set those before it shows items.
   */
  @NonNull
  public final RecyclerView rvJiaoyouPhoto;

  /**
   * This is an alias of the root rather than a child: bind sets it from a cast of the view it was
   * given, so it is the same object getRoot returns.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvConstellationText;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvJiaoyouText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPhotoNum;

  @NonNull
  public final TextView tvPhotoText;

  @NonNull
  public final TextView tvXuanyanText;

  @NonNull
  public final TextView tvYuyinText;

  @NonNull
  public final TextView tvYuyinTime;

  /**
   * Holds the ViewStub object found at bind time. Inflating a stub removes it from its parent, so
   * this reference does not lead to the inflated content.
   */
  @NonNull
  public final ViewStub vsInfo;

  /**
   * Private, so instances come only from bind, where every argument has already been checked
   * non-null. The parameter order must match the argument list of the call in bind, since many
   * adjacent parameters share a type and a swap would still compile.
   */
  private FragmentDynamiclistBinding(@NonNull ScrollView rootView, @NonNull Button btnPlayAnim,
      @NonNull View divJiaoyou, @NonNull View divJiaoyou2, @NonNull View divJiaoyouAge,
      @NonNull View divJiaoyouInfo, @NonNull View divYuyin, @NonNull ImageView icForward,
      @NonNull ImageView ivLoading, @NonNull ImageView ivTag, @NonNull ImageView ivTag2,
      @NonNull ImageView ivTag3, @NonNull ImageView ivTag4, @NonNull LabelLayout lblLabel,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llJiaoyouInfo,
      @NonNull LinearLayout llJiaoyouPhoto, @NonNull LinearLayout llTags,
      @NonNull LinearLayout llYuyintiao, @NonNull RelativeLayout rlConstellation,
      @NonNull RelativeLayout rlJiaoyou, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlYuyin, @NonNull RecyclerView rvJiaoyouPhoto,
      @NonNull ScrollView svRoot, @NonNull TextView textView, @NonNull TextView tvAge,
      @NonNull TextView tvConstellation, @NonNull TextView tvConstellationText,
      @NonNull TextView tvDeclaration, @NonNull TextView tvGender, @NonNull TextView tvJiaoyouText,
      @NonNull TextView tvMore, @NonNull TextView tvPhotoNum, @NonNull TextView tvPhotoText,
      @NonNull TextView tvXuanyanText, @NonNull TextView tvYuyinText, @NonNull TextView tvYuyinTime,
      @NonNull ViewStub vsInfo) {
    this.rootView = rootView;
    this.btnPlayAnim = btnPlayAnim;
    this.divJiaoyou = divJiaoyou;
    this.divJiaoyou2 = divJiaoyou2;
    this.divJiaoyouAge = divJiaoyouAge;
    this.divJiaoyouInfo = divJiaoyouInfo;
    this.divYuyin = divYuyin;
    this.icForward = icForward;
    this.ivLoading = ivLoading;
    this.ivTag = ivTag;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.ivTag4 = ivTag4;
    this.lblLabel = lblLabel;
    this.llAge = llAge;
    this.llJiaoyouInfo = llJiaoyouInfo;
    this.llJiaoyouPhoto = llJiaoyouPhoto;
    this.llTags = llTags;
    this.llYuyintiao = llYuyintiao;
    this.rlConstellation = rlConstellation;
    this.rlJiaoyou = rlJiaoyou;
    this.rlPhoto = rlPhoto;
    this.rlYuyin = rlYuyin;
    this.rvJiaoyouPhoto = rvJiaoyouPhoto;
    this.svRoot = svRoot;
    this.textView = textView;
    this.tvAge = tvAge;
    this.tvConstellation = tvConstellation;
    this.tvConstellationText = tvConstellationText;
    this.tvDeclaration = tvDeclaration;
    this.tvGender = tvGender;
    this.tvJiaoyouText = tvJiaoyouText;
    this.tvMore = tvMore;
    this.tvPhotoNum = tvPhotoNum;
    this.tvPhotoText = tvPhotoText;
    this.tvXuanyanText = tvXuanyanText;
    this.tvYuyinText = tvYuyinText;
    this.tvYuyinTime = tvYuyinTime;
    this.vsInfo = vsInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamiclistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root rather than parent, which is
    // what bind expects. Because attaching is done by hand below, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamiclistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id just
    // searched, so the code below the block knows which view was absent. The return at the end of
    // the block is reached only when all 37 lookups have succeeded.
    missingId: {
      id = R.id.btn_play_anim;
      Button btnPlayAnim = rootView.findViewById(id);
      if (btnPlayAnim == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants. If the layout repeats an id, the match
      // the search reaches first is the one bound.
      id = R.id.div_jiaoyou;
      View divJiaoyou = rootView.findViewById(id);
      if (divJiaoyou == null) {
        break missingId;
      }

      id = R.id.div_jiaoyou2;
      View divJiaoyou2 = rootView.findViewById(id);
      if (divJiaoyou2 == null) {
        break missingId;
      }

      id = R.id.div_jiaoyou_age;
      View divJiaoyouAge = rootView.findViewById(id);
      if (divJiaoyouAge == null) {
        break missingId;
      }

      id = R.id.div_jiaoyou_info;
      View divJiaoyouInfo = rootView.findViewById(id);
      if (divJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.div_yuyin;
      View divYuyin = rootView.findViewById(id);
      if (divYuyin == null) {
        break missingId;
      }

      id = R.id.ic_forward;
      ImageView icForward = rootView.findViewById(id);
      if (icForward == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // The four tag image lookups run in the order iv_tag, iv_tag2, iv_tag3, iv_tag4. If only
      // iv_tag3 is absent, the first two are found and the exception names iv_tag3.
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag2;
      ImageView ivTag2 = rootView.findViewById(id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.iv_tag3;
      ImageView ivTag3 = rootView.findViewById(id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.iv_tag4;
      ImageView ivTag4 = rootView.findViewById(id);
      if (ivTag4 == null) {
        break missingId;
      }

      id = R.id.lbl_label;
      LabelLayout lblLabel = rootView.findViewById(id);
      if (lblLabel == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_jiaoyou_info;
      LinearLayout llJiaoyouInfo = rootView.findViewById(id);
      if (llJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.ll_jiaoyou_photo;
      LinearLayout llJiaoyouPhoto = rootView.findViewById(id);
      if (llJiaoyouPhoto == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_yuyintiao;
      LinearLayout llYuyintiao = rootView.findViewById(id);
      if (llYuyintiao == null) {
        break missingId;
      }

      id = R.id.rl_constellation;
      RelativeLayout rlConstellation = rootView.findViewById(id);
      if (rlConstellation == null) {
        break missingId;
      }

      id = R.id.rl_jiaoyou;
      RelativeLayout rlJiaoyou = rootView.findViewById(id);
      if (rlJiaoyou == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_yuyin;
      RelativeLayout rlYuyin = rootView.findViewById(id);
      if (rlYuyin == null) {
        break missingId;
      }

      id = R.id.rv_jiaoyou_photo;
      RecyclerView rvJiaoyouPhoto = rootView.findViewById(id);
      if (rvJiaoyouPhoto == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. If it is not a ScrollView this throws a
      // ClassCastException, but only after the 23 earlier lookups have succeeded, since a missing
      // view among those breaks out first.
      ScrollView svRoot = (ScrollView) rootView;

      // Lookups resume after the cast, so a view missing from here on is reported only if the root
      // has already passed as a ScrollView.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_constellation_text;
      TextView tvConstellationText = rootView.findViewById(id);
      if (tvConstellationText == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = rootView.findViewById(id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_jiaoyou_text;
      TextView tvJiaoyouText = rootView.findViewById(id);
      if (tvJiaoyouText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      TextView tvPhotoNum = rootView.findViewById(id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_photo_text;
      TextView tvPhotoText = rootView.findViewById(id);
      if (tvPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_xuanyan_text;
      TextView tvXuanyanText = rootView.findViewById(id);
      if (tvXuanyanText == null) {
        break missingId;
      }

      id = R.id.tv_yuyin_text;
      TextView tvYuyinText = rootView.findViewById(id);
      if (tvYuyinText == null) {
        break missingId;
      }

      id = R.id.tv_yuyin_time;
      TextView tvYuyinTime = rootView.findViewById(id);
      if (tvYuyinTime == null) {
        break missingId;
      }

      // The ViewStub must still be in the tree when bind runs, since inflating a stub removes it
      // from its parent. This is the last of the 37 lookups.
      id = R.id.vs_info;
      ViewStub vsInfo = rootView.findViewById(id);
      if (vsInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is passed twice: once
      // cast as rootView and once as svRoot.
      return new FragmentDynamiclistBinding((ScrollView) rootView, btnPlayAnim, divJiaoyou,
          divJiaoyou2, divJiaoyouAge, divJiaoyouInfo, divYuyin, icForward, ivLoading, ivTag, ivTag2,
          ivTag3, ivTag4, lblLabel, llAge, llJiaoyouInfo, llJiaoyouPhoto, llTags, llYuyintiao,
          rlConstellation, rlJiaoyou, rlPhoto, rlYuyin, rvJiaoyouPhoto, svRoot, textView, tvAge,
          tvConstellation, tvConstellationText, tvDeclaration, tvGender, tvJiaoyouText, tvMore,
          tvPhotoNum, tvPhotoText, tvXuanyanText, tvYuyinText, tvYuyinTime, vsInfo);
    }
    // Reached only through a break, with id holding the first absent view. getResourceName gives
    // its full package:type/entry name, so the message ends in something like id/tv_more rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
