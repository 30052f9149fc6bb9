/*
 * Wraps the reward screen's inflated layout in one object that holds a typed reference to each
 * required child view. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated view to bind. Both routes end in bind, which looks up every view by
 * id and throws if any is missing, so a returned binding has no null fields. The root is kept
 * privately and exposed through getRoot, and llRoot is the same object. All references are final
 * and are never reassigned after construction.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;

/**
 * One instance belongs to one inflated tree, because its fields point only into the view passed to
 * bind; each new inflation needs its own binding.
 */
public final class ActivityRewardBinding implements ViewBinding {
  /**
   * Top of the bound tree and returned by getRoot; bind casts the given view to LinearLayout, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final Button btnReward;

  @NonNull
  public final EditText etGoldNum;

  @NonNull
  public final EditText etRewardDes;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final LinearLayout llEtGoldNum;

  /**
   * The llGoldNum, tvGoldNum and tvGoldCashName fields form matching sets indexed 0 to 4, each
   * bound to its own id such as ll_gold_num_0 with tv_gold_num_0 and tv_gold_cash_name_0; adding a
   * sixth entry needs a field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final LinearLayout llGoldNum0;

  @NonNull
  public final LinearLayout llGoldNum1;

  @NonNull
  public final LinearLayout llGoldNum2;

  @NonNull
  public final LinearLayout llGoldNum3;

  @NonNull
  public final LinearLayout llGoldNum4;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the cast root for both and
   * never looks this one up by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView sdvUserHead;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGoldCashName0;

  @NonNull
  public final TextView tvGoldCashName1;

  @NonNull
  public final TextView tvGoldCashName2;

  @NonNull
  public final TextView tvGoldCashName3;

  @NonNull
  public final TextView tvGoldCashName4;

  @NonNull
  public final TextView tvGoldNum0;

  @NonNull
  public final TextView tvGoldNum1;

  @NonNull
  public final TextView tvGoldNum2;

  @NonNull
  public final TextView tvGoldNum3;

  @NonNull
  public final TextView tvGoldNum4;

  @NonNull
  public final TextView tvRewardPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only caller, and every argument has passed its null check before it is
   * stored.
   */
  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnFinish,
      @NonNull Button btnReward, @NonNull EditText etGoldNum, @NonNull EditText etRewardDes,
      @NonNull ImageView imvFinish, @NonNull LinearLayout llEtGoldNum,
      @NonNull LinearLayout llGoldNum0, @NonNull LinearLayout llGoldNum1,
      @NonNull LinearLayout llGoldNum2, @NonNull LinearLayout llGoldNum3,
      @NonNull LinearLayout llGoldNum4, @NonNull LinearLayout llRoot,
      @NonNull ImageView sdvUserHead, @NonNull TabLayout tabLayout,
      @NonNull TextView tvGoldCashName0, @NonNull TextView tvGoldCashName1,
      @NonNull TextView tvGoldCashName2, @NonNull TextView tvGoldCashName3,
      @NonNull TextView tvGoldCashName4, @NonNull TextView tvGoldNum0, @NonNull TextView tvGoldNum1,
      @NonNull TextView tvGoldNum2, @NonNull TextView tvGoldNum3, @NonNull TextView tvGoldNum4,
      @NonNull TextView tvRewardPublish, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnReward = btnReward;
    this.etGoldNum = etGoldNum;
    this.etRewardDes = etRewardDes;
    this.imvFinish = imvFinish;
    this.llEtGoldNum = llEtGoldNum;
    this.llGoldNum0 = llGoldNum0;
    this.llGoldNum1 = llGoldNum1;
    this.llGoldNum2 = llGoldNum2;
    this.llGoldNum3 = llGoldNum3;
    this.llGoldNum4 = llGoldNum4;
    this.llRoot = llRoot;
    this.sdvUserHead = sdvUserHead;
    this.tabLayout = tabLayout;
    this.tvGoldCashName0 = tvGoldCashName0;
    this.tvGoldCashName1 = tvGoldCashName1;
    this.tvGoldCashName2 = tvGoldCashName2;
    this.tvGoldCashName3 = tvGoldCashName3;
    this.tvGoldCashName4 = tvGoldCashName4;
    this.tvGoldNum0 = tvGoldNum0;
    this.tvGoldNum1 = tvGoldNum1;
    this.tvGoldNum2 = tvGoldNum2;
    this.tvGoldNum3 = tvGoldNum3;
    this.tvGoldNum4 = tvGoldNum4;
    this.tvRewardPublish = tvRewardPublish;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the exact view that was passed to bind, the same object as llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout attributes are not resolved
   * against any container and the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * view; when attachToParent is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout's own root rather than
    // parent; bind needs that root to cast and search, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      // addView runs before bind, so when a lookup then fails, the exception is thrown with the
      // root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is absent. A view
   * found under the right id but of another class fails with a ClassCastException at its typed
   * assignment, not with this method's exception.
   */
  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id still
    // holding the failing resource id; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_finish;
      RelativeLayout btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      Button btnReward = rootView.findViewById(id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.et_gold_num;
      EditText etGoldNum = rootView.findViewById(id);
      if (etGoldNum == null) {
        break missingId;
      }

      id = R.id.et_reward_des;
      EditText etRewardDes = rootView.findViewById(id);
      if (etRewardDes == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.ll_et_gold_num;
      LinearLayout llEtGoldNum = rootView.findViewById(id);
      if (llEtGoldNum == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_0;
      LinearLayout llGoldNum0 = rootView.findViewById(id);
      if (llGoldNum0 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_1;
      LinearLayout llGoldNum1 = rootView.findViewById(id);
      if (llGoldNum1 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_2;
      LinearLayout llGoldNum2 = rootView.findViewById(id);
      if (llGoldNum2 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_3;
      LinearLayout llGoldNum3 = rootView.findViewById(id);
      if (llGoldNum3 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_4;
      LinearLayout llGoldNum4 = rootView.findViewById(id);
      if (llGoldNum4 == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // here with a ClassCastException even if sdv_user_head or any later view is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sdv_user_head;
      ImageView sdvUserHead = rootView.findViewById(id);
      if (sdvUserHead == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_0;
      TextView tvGoldCashName0 = rootView.findViewById(id);
      if (tvGoldCashName0 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_1;
      TextView tvGoldCashName1 = rootView.findViewById(id);
      if (tvGoldCashName1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_2;
      TextView tvGoldCashName2 = rootView.findViewById(id);
      if (tvGoldCashName2 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_3;
      TextView tvGoldCashName3 = rootView.findViewById(id);
      if (tvGoldCashName3 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_4;
      TextView tvGoldCashName4 = rootView.findViewById(id);
      if (tvGoldCashName4 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_0;
      TextView tvGoldNum0 = rootView.findViewById(id);
      if (tvGoldNum0 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_1;
      TextView tvGoldNum1 = rootView.findViewById(id);
      if (tvGoldNum1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_2;
      TextView tvGoldNum2 = rootView.findViewById(id);
      if (tvGoldNum2 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_3;
      TextView tvGoldNum3 = rootView.findViewById(id);
      if (tvGoldNum3 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_4;
      TextView tvGoldNum4 = rootView.findViewById(id);
      if (tvGoldNum4 == null) {
        break missingId;
      }

      id = R.id.tv_reward_publish;
      TextView tvRewardPublish = rootView.findViewById(id);
      if (tvRewardPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast again here and root is passed in the llRoot position, which is why the
      // two fields hold the same object.
      return new ActivityRewardBinding((LinearLayout) rootView, btnFinish, btnReward, etGoldNum,
          etRewardDes, imvFinish, llEtGoldNum, llGoldNum0, llGoldNum1, llGoldNum2, llGoldNum3,
          llGoldNum4, root, sdvUserHead, tabLayout, tvGoldCashName0, tvGoldCashName1,
          tvGoldCashName2, tvGoldCashName3, tvGoldCashName4, tvGoldNum0, tvGoldNum1, tvGoldNum2,
          tvGoldNum3, tvGoldNum4, tvRewardPublish, tvTitle, tvUserName);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name, so
    // a missing tv_title yields a message ending in id/tv_title instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
