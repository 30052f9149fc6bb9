/*
 * Gives typed references to the views of the activity_edit_person_info layout, so callers can
 * reach each row, label and icon without looking it up again. Either inflate overload builds the
 * view tree from that layout and passes its root to bind. bind searches the tree by resource id
 * for every required view and hands them all to the private constructor. Every field is final and
 * set once, and getRoot returns the same FrameLayout that bind received. A lookup that returns
 * null stops binding with an exception naming the absent id, so a returned instance never holds a
 * null view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;

/**
 * Instances come only from bind, because the constructor is private. getRoot meets the ViewBinding
 * contract by returning the FrameLayout that bind was given.
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which declares the narrower
   * FrameLayout return type rather than View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id inside the root rather than being the root itself. bind checks it before any other
   * view, so when the layout lacks it, it is the first absence reported.
   */
  @NonNull
  public final LinearLayout activityEditPersonInfo;

  /**
   * Refers to the same object as rootView. bind casts the root to FrameLayout and passes that same
   * reference for both parameters, so flLayout and getRoot() always return one instance.
   */
  @NonNull
  public final FrameLayout flLayout;

  /**
   * Required like every other view field. Once construction succeeds it is non-null, because bind
   * rejects a null lookup before the constructor is ever called.
   */
  @NonNull
  public final FrameLayout flSyncAvatar;

  /**
   * The ImageView fields from here through ivVideoStatus are looked up in bind in the same order
   * they are declared, so each field can be matched to its check there.
   */
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivDecStatus;

  @NonNull
  public final ImageView ivForward;

  /**
   * The numbered ivForward fields sort as text, so ivForward10 and ivForward11 come before
   * ivForward2 here, in the constructor and in bind's argument list. Keep these three lists
   * aligned when editing them.
   */
  @NonNull
  public final ImageView ivForward10;

  @NonNull
  public final ImageView ivForward11;

  /**
   * Neighbouring parameters such as ivForward2 and ivForward3 share the type ImageView, and the
   * constructor takes them by position. A swapped pair in bind's argument list would still compile
   * but would bind each field to the other's view.
   */
  @NonNull
  public final ImageView ivForward2;

  @NonNull
  public final ImageView ivForward3;

  @NonNull
  public final ImageView ivForward4;

  @NonNull
  public final ImageView ivForward5;

  @NonNull
  public final ImageView ivForward6;

  @NonNull
  public final ImageView ivForward7;

  @NonNull
  public final ImageView ivForward8;

  @NonNull
  public final ImageView ivForward9;

  @NonNull
  public final ImageView ivForwardGender;

  @NonNull
  public final ImageView ivForwardHope;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivSyncSelect;

  @NonNull
  public final ImageView ivSyncUnselect;

  @NonNull
  public final ImageView ivVideoStatus;

  /**
   * Typed as the app's LabelLayout. findViewById's generic result is inferred to that type, so a
   * view with the lab_tags id but a different class fails with ClassCastException at the
   * assignment, not with the missing-view exception.
   */
  @NonNull
  public final LabelLayout labTags;

  /**
   * Like every LinearLayout field except activityEditPersonInfo, it is found by its own id rather
   * than taken from the root.
   */
  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSetHeader;

  @NonNull
  public final LinearLayout llTags;

  /**
   * The RelativeLayout fields from rlAddr to rlWeight are declared and checked in alphabetical
   * order of their ids.
   */
  @NonNull
  public final RelativeLayout rlAddr;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlDeclaration;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlFeeling;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHope;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlPhotoTips;

  @NonNull
  public final RelativeLayout rlProfession;

  @NonNull
  public final RelativeLayout rlStature;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * Held only as a reference. This class sets no adapter or layout manager on it, so that setup is
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Many text fields come in pairs such as tvAddr and tvAddrTag. Both members of a pair are
   * separate required views, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrTag;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTag;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarTag;

  @NonNull
  public final TextView tvCheckText;

  /**
   * tvCommit and tvCommit1 are distinct views bound from the distinct ids tv_commit and
   * tv_commit1, and bind requires both.
   */
  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommit1;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvDescriptionContent;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTag;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvFeelingTag;

  @NonNull
  public final TextView tvFengmian;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTag;

  @NonNull
  public final TextView tvHope;

  @NonNull
  public final TextView tvHopeTag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTag;

  @NonNull
  public final TextView tvJieshao;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoRenzheng;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvProfessionTag;

  @NonNull
  public final TextView tvRenzheng;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStature;

  @NonNull
  public final TextView tvStatureTag;

  @NonNull
  public final TextView tvStrProfilePercent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueProfilePercent;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTag;

  /**
   * Declared as plain View, so a view of any class carrying the view_percent id satisfies bind
   * without a cast failure.
   */
  @NonNull
  public final View viewPercent;

  /**
   * Only assigns fields and performs no checks of its own. Its non-null guarantees rest entirely
   * on bind having rejected every null lookup first. The parameter order must match the argument
   * order in bind exactly, because many adjacent parameters share a type.
   */
  private ActivityEditPersonInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityEditPersonInfo, @NonNull FrameLayout flLayout,
      @NonNull FrameLayout flSyncAvatar, @NonNull ImageView imgHead, @NonNull ImageView ivDecStatus,
      @NonNull ImageView ivForward, @NonNull ImageView ivForward10,
      @NonNull ImageView ivForward11, @NonNull ImageView ivForward2,
      @NonNull ImageView ivForward3, @NonNull ImageView ivForward4,
      @NonNull ImageView ivForward5, @NonNull ImageView ivForward6,
      @NonNull ImageView ivForward7, @NonNull ImageView ivForward8,
      @NonNull ImageView ivForward9, @NonNull ImageView ivForwardGender,
      @NonNull ImageView ivForwardHope, @NonNull ImageView ivHeart,
      @NonNull ImageView ivSyncSelect, @NonNull ImageView ivSyncUnselect,
      @NonNull ImageView ivVideoStatus, @NonNull LabelLayout labTags,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llSetHeader,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlAddr,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCar,
      @NonNull RelativeLayout rlDeclaration, @NonNull RelativeLayout rlEducation,
      @NonNull RelativeLayout rlFeeling, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlGender, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlHope, @NonNull RelativeLayout rlIncome,
      @NonNull RelativeLayout rlPhotoTips, @NonNull RelativeLayout rlProfession,
      @NonNull RelativeLayout rlStature, @NonNull RelativeLayout rlWeight,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAddr, @NonNull TextView tvAddrTag,
      @NonNull TextView tvAudio, @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTag,
      @NonNull TextView tvCar, @NonNull TextView tvCarTag, @NonNull TextView tvCheckText,
      @NonNull TextView tvCommit, @NonNull TextView tvCommit1, @NonNull TextView tvConstellation,
      @NonNull TextView tvDeclaration, @NonNull TextView tvDescriptionContent,
      @NonNull TextView tvEducation, @NonNull TextView tvEducationTag, @NonNull TextView tvFeeling,
      @NonNull TextView tvFeelingTag, @NonNull TextView tvFengmian, @NonNull TextView tvGender,
      @NonNull TextView tvGenderTag, @NonNull TextView tvHope, @NonNull TextView tvHopeTag,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeTag, @NonNull TextView tvJieshao,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvNoRenzheng,
      @NonNull TextView tvProfession, @NonNull TextView tvProfessionTag,
      @NonNull TextView tvRenzheng, @NonNull TextView tvSignature, @NonNull TextView tvStature,
      @NonNull TextView tvStatureTag, @NonNull TextView tvStrProfilePercent,
      @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvValueProfilePercent, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightTag, @NonNull View viewPercent) {
    this.rootView = rootView;
    // The assignments mirror the parameter order one to one. A field added to the class needs a
    // parameter, an assignment here and an argument in bind, or the final field is left unassigned
    // and the class does not compile.
    this.activityEditPersonInfo = activityEditPersonInfo;
    this.flLayout = flLayout;
    this.flSyncAvatar = flSyncAvatar;
    this.imgHead = imgHead;
    this.ivDecStatus = ivDecStatus;
    this.ivForward = ivForward;
    this.ivForward10 = ivForward10;
    this.ivForward11 = ivForward11;
    this.ivForward2 = ivForward2;
    this.ivForward3 = ivForward3;
    this.ivForward4 = ivForward4;
    this.ivForward5 = ivForward5;
    this.ivForward6 = ivForward6;
    this.ivForward7 = ivForward7;
    this.ivForward8 = ivForward8;
    this.ivForward9 = ivForward9;
    this.ivForwardGender = ivForwardGender;
    this.ivForwardHope = ivForwardHope;
    this.ivHeart = ivHeart;
    this.ivSyncSelect = ivSyncSelect;
    this.ivSyncUnselect = ivSyncUnselect;
    this.ivVideoStatus = ivVideoStatus;
    this.labTags = labTags;
    this.llSave = llSave;
    this.llSetHeader = llSetHeader;
    this.llTags = llTags;
    this.rlAddr = rlAddr;
    this.rlBirthday = rlBirthday;
    this.rlCar = rlCar;
    this.rlDeclaration = rlDeclaration;
    this.rlEducation = rlEducation;
    this.rlFeeling = rlFeeling;
    this.rlFinish = rlFinish;
    this.rlGender = rlGender;
    this.rlHead = rlHead;
    this.rlHope = rlHope;
    this.rlIncome = rlIncome;
    this.rlPhotoTips = rlPhotoTips;
    this.rlProfession = rlProfession;
    this.rlStature = rlStature;
    this.rlWeight = rlWeight;
    this.rvContent = rvContent;
    this.tvAddr = tvAddr;
    this.tvAddrTag = tvAddrTag;
    this.tvAudio = tvAudio;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTag = tvBirthdayTag;
    this.tvCar = tvCar;
    this.tvCarTag = tvCarTag;
    this.tvCheckText = tvCheckText;
    this.tvCommit = tvCommit;
    this.tvCommit1 = tvCommit1;
    this.tvConstellation = tvConstellation;
    this.tvDeclaration = tvDeclaration;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvEducation = tvEducation;
    this.tvEducationTag = tvEducationTag;
    this.tvFeeling = tvFeeling;
    this.tvFeelingTag = tvFeelingTag;
    this.tvFengmian = tvFengmian;
    this.tvGender = tvGender;
    this.tvGenderTag = tvGenderTag;
    this.tvHope = tvHope;
    this.tvHopeTag = tvHopeTag;
    this.tvIncome = tvIncome;
    this.tvIncomeTag = tvIncomeTag;
    this.tvJieshao = tvJieshao;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNoRenzheng = tvNoRenzheng;
    this.tvProfession = tvProfession;
    this.tvProfessionTag = tvProfessionTag;
    this.tvRenzheng = tvRenzheng;
    this.tvSignature = tvSignature;
    this.tvStature = tvStature;
    this.tvStatureTag = tvStatureTag;
    this.tvStrProfilePercent = tvStrProfilePercent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvValueProfilePercent = tvValueProfilePercent;
    this.tvWeight = tvWeight;
    this.tvWeightTag = tvWeightTag;
    this.viewPercent = viewPercent;
  }

  /**
   * Returns the stored root without inflating or searching, so repeated calls give the same
   * FrameLayout. It overrides ViewBinding's View-returning method with a covariant FrameLayout
   * return.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching. No parent supplies
   * layout parameters for the new root, and the caller must add it to a hierarchy, for example by
   * passing getRoot() to an activity's setContentView.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and false, so only that overload
    // contains the inflate-then-bind sequence.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching path calls addView
   * on it.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's root, and bind would
    // search and cast the wrong view. Passing parent still lets the inflater give the root layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    // When attaching, the root joins parent before binding. If bind then throws, the root stays in
    // parent's hierarchy without any binding object being returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is whatever bind builds from the freshly inflated root, including its exception
    // when a required id is absent.
    return bind(root);
  }

  /**
   * Works on any existing view, so it can wrap a tree that was inflated elsewhere. The view passed
   * in must itself be a FrameLayout and must contain every id checked below. View.findViewById
   * matches rootView itself as well as its descendants, so a required id may sit on the root.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The labeled block is the only way to leave bind normally, through the return at its end.
    // Every break skips the constructor and falls through to the exception below.
    missingId: {
      // id is set before each search so that, at a break, it holds exactly the id just searched.
      // For example, if tv_addr is absent, id equals R.id.tv_addr when the break fires and the
      // message names that resource.
      id = R.id.activity_edit_person_info;
      // findViewById returns null rather than throwing when no view carries the id, which is why
      // every result is tested before it is used.
      LinearLayout activityEditPersonInfo = rootView.findViewById(R.id.activity_edit_person_info);
      if (activityEditPersonInfo == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, and id is not updated for this step. A
      // root that is not a FrameLayout throws ClassCastException here, after
      // activity_edit_person_info has been confirmed and before the remaining lookups.
      FrameLayout flLayout = (FrameLayout) rootView;

      id = R.id.fl_sync_avatar;
      FrameLayout flSyncAvatar = rootView.findViewById(R.id.fl_sync_avatar);
      if (flSyncAvatar == null) {
        break missingId;
      }

      // From here on each step has the same three parts: set id, search, break on null. Removing
      // the id assignment from a step would make the error report the previous view's id instead.
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_dec_status;
      ImageView ivDecStatus = rootView.findViewById(R.id.iv_dec_status);
      if (ivDecStatus == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = rootView.findViewById(R.id.iv_forward);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_forward10;
      ImageView ivForward10 = rootView.findViewById(R.id.iv_forward10);
      if (ivForward10 == null) {
        break missingId;
      }

      id = R.id.iv_forward11;
      ImageView ivForward11 = rootView.findViewById(R.id.iv_forward11);
      if (ivForward11 == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      ImageView ivForward2 = rootView.findViewById(R.id.iv_forward2);
      if (ivForward2 == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      ImageView ivForward3 = rootView.findViewById(R.id.iv_forward3);
      if (ivForward3 == null) {
        break missingId;
      }

      id = R.id.iv_forward4;
      ImageView ivForward4 = rootView.findViewById(R.id.iv_forward4);
      if (ivForward4 == null) {
        break missingId;
      }

      id = R.id.iv_forward5;
      ImageView ivForward5 = rootView.findViewById(R.id.iv_forward5);
      if (ivForward5 == null) {
        break missingId;
      }

      id = R.id.iv_forward6;
      ImageView ivForward6 = rootView.findViewById(R.id.iv_forward6);
      if (ivForward6 == null) {
        break missingId;
      }

      id = R.id.iv_forward7;
      ImageView ivForward7 = rootView.findViewById(R.id.iv_forward7);
      if (ivForward7 == null) {
        break missingId;
      }

      id = R.id.iv_forward8;
      ImageView ivForward8 = rootView.findViewById(R.id.iv_forward8);
      if (ivForward8 == null) {
        break missingId;
      }

      id = R.id.iv_forward9;
      ImageView ivForward9 = rootView.findViewById(R.id.iv_forward9);
      if (ivForward9 == null) {
        break missingId;
      }

      id = R.id.iv_forward_gender;
      ImageView ivForwardGender = rootView.findViewById(R.id.iv_forward_gender);
      if (ivForwardGender == null) {
        break missingId;
      }

      id = R.id.iv_forward_hope;
      ImageView ivForwardHope = rootView.findViewById(R.id.iv_forward_hope);
      if (ivForwardHope == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(R.id.iv_heart);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_sync_select;
      ImageView ivSyncSelect = rootView.findViewById(R.id.iv_sync_select);
      if (ivSyncSelect == null) {
        break missingId;
      }

      id = R.id.iv_sync_unselect;
      ImageView ivSyncUnselect = rootView.findViewById(R.id.iv_sync_unselect);
      if (ivSyncUnselect == null) {
        break missingId;
      }

      // Last of the ImageView lookups. Reaching it means every earlier ImageView id was present.
      id = R.id.iv_video_status;
      ImageView ivVideoStatus = rootView.findViewById(R.id.iv_video_status);
      if (ivVideoStatus == null) {
        break missingId;
      }

      // A present view of the wrong class throws ClassCastException from this assignment, so the
      // null test below only catches a truly absent id.
      id = R.id.lab_tags;
      LabelLayout labTags = rootView.findViewById(R.id.lab_tags);
      if (labTags == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(R.id.ll_save);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_set_header;
      LinearLayout llSetHeader = rootView.findViewById(R.id.ll_set_header);
      if (llSetHeader == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(R.id.ll_tags);
      if (llTags == null) {
        break missingId;
      }

      // The RelativeLayout checks run in the same alphabetical order as their fields, from rl_addr
      // to rl_weight.
      id = R.id.rl_addr;
      RelativeLayout rlAddr = rootView.findViewById(R.id.rl_addr);
      if (rlAddr == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(R.id.rl_birthday);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout rlCar = rootView.findViewById(R.id.rl_car);
      if (rlCar == null) {
        break missingId;
      }

      id = R.id.rl_declaration;
      RelativeLayout rlDeclaration = rootView.findViewById(R.id.rl_declaration);
      if (rlDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout rlEducation = rootView.findViewById(R.id.rl_education);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout rlFeeling = rootView.findViewById(R.id.rl_feeling);
      if (rlFeeling == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = rootView.findViewById(R.id.rl_gender);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_hope;
      RelativeLayout rlHope = rootView.findViewById(R.id.rl_hope);
      if (rlHope == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout rlIncome = rootView.findViewById(R.id.rl_income);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rl_photo_tips;
      RelativeLayout rlPhotoTips = rootView.findViewById(R.id.rl_photo_tips);
      if (rlPhotoTips == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout rlProfession = rootView.findViewById(R.id.rl_profession);
      if (rlProfession == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout rlStature = rootView.findViewById(R.id.rl_stature);
      if (rlStature == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(R.id.rl_weight);
      if (rlWeight == null) {
        break missingId;
      }

      // Only presence and type are checked; nothing about the RecyclerView's configuration is
      // examined here.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      // The TextView checks from tv_addr to tv_weight_tag follow their field order. When several
      // are absent, only the first in this order is reported.
      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(R.id.tv_addr);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView tvAddrTag = rootView.findViewById(R.id.tv_addr_tag);
      if (tvAddrTag == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(R.id.tv_audio);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tag;
      TextView tvBirthdayTag = rootView.findViewById(R.id.tv_birthday_tag);
      if (tvBirthdayTag == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(R.id.tv_car);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView tvCarTag = rootView.findViewById(R.id.tv_car_tag);
      if (tvCarTag == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = rootView.findViewById(R.id.tv_check_text);
      if (tvCheckText == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit1;
      TextView tvCommit1 = rootView.findViewById(R.id.tv_commit1);
      if (tvCommit1 == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(R.id.tv_constellation);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = rootView.findViewById(R.id.tv_declaration);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView tvDescriptionContent = rootView.findViewById(R.id.tv_description_content);
      if (tvDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(R.id.tv_education);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView tvEducationTag = rootView.findViewById(R.id.tv_education_tag);
      if (tvEducationTag == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = rootView.findViewById(R.id.tv_feeling);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView tvFeelingTag = rootView.findViewById(R.id.tv_feeling_tag);
      if (tvFeelingTag == null) {
        break missingId;
      }

      id = R.id.tv_fengmian;
      TextView tvFengmian = rootView.findViewById(R.id.tv_fengmian);
      if (tvFengmian == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(R.id.tv_gender);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag;
      TextView tvGenderTag = rootView.findViewById(R.id.tv_gender_tag);
      if (tvGenderTag == null) {
        break missingId;
      }

      id = R.id.tv_hope;
      TextView tvHope = rootView.findViewById(R.id.tv_hope);
      if (tvHope == null) {
        break missingId;
      }

      id = R.id.tv_hope_tag;
      TextView tvHopeTag = rootView.findViewById(R.id.tv_hope_tag);
      if (tvHopeTag == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(R.id.tv_income);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView tvIncomeTag = rootView.findViewById(R.id.tv_income_tag);
      if (tvIncomeTag == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      TextView tvJieshao = rootView.findViewById(R.id.tv_jieshao);
      if (tvJieshao == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_renzheng;
      TextView tvNoRenzheng = rootView.findViewById(R.id.tv_no_renzheng);
      if (tvNoRenzheng == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = rootView.findViewById(R.id.tv_profession);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView tvProfessionTag = rootView.findViewById(R.id.tv_profession_tag);
      if (tvProfessionTag == null) {
        break missingId;
      }

      id = R.id.tv_renzheng;
      TextView tvRenzheng = rootView.findViewById(R.id.tv_renzheng);
      if (tvRenzheng == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(R.id.tv_signature);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = rootView.findViewById(R.id.tv_stature);
      if (tvStature == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView tvStatureTag = rootView.findViewById(R.id.tv_stature_tag);
      if (tvStatureTag == null) {
        break missingId;
      }

      id = R.id.tv_str_profile_percent;
      TextView tvStrProfilePercent = rootView.findViewById(R.id.tv_str_profile_percent);
      if (tvStrProfilePercent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_profile_percent;
      TextView tvValueProfilePercent = rootView.findViewById(R.id.tv_value_profile_percent);
      if (tvValueProfilePercent == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(R.id.tv_weight);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView tvWeightTag = rootView.findViewById(R.id.tv_weight_tag);
      if (tvWeightTag == null) {
        break missingId;
      }

      // Final required lookup, reached only when every earlier id was found in order.
      id = R.id.view_percent;
      View viewPercent = rootView.findViewById(R.id.view_percent);
      if (viewPercent == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The root is cast again
      // for the rootView parameter; both casts act on one object, and the arguments are positional
      // against the constructor.
      return new ActivityEditPersonInfoBinding((FrameLayout) rootView, activityEditPersonInfo,
          flLayout, flSyncAvatar, imgHead, ivDecStatus, ivForward, ivForward10, ivForward11,
          ivForward2, ivForward3, ivForward4, ivForward5, ivForward6, ivForward7, ivForward8,
          ivForward9, ivForwardGender, ivForwardHope, ivHeart, ivSyncSelect, ivSyncUnselect,
          ivVideoStatus, labTags, llSave, llSetHeader, llTags, rlAddr, rlBirthday, rlCar,
          rlDeclaration, rlEducation, rlFeeling, rlFinish, rlGender, rlHead, rlHope, rlIncome,
          rlPhotoTips, rlProfession, rlStature, rlWeight, rvContent, tvAddr, tvAddrTag, tvAudio,
          tvBirthday, tvBirthdayTag, tvCar, tvCarTag, tvCheckText, tvCommit, tvCommit1,
          tvConstellation, tvDeclaration, tvDescriptionContent, tvEducation, tvEducationTag,
          tvFeeling, tvFeelingTag, tvFengmian, tvGender, tvGenderTag, tvHope, tvHopeTag, tvIncome,
          tvIncomeTag, tvJieshao, tvLabel, tvName, tvNoRenzheng, tvProfession, tvProfessionTag,
          tvRenzheng, tvSignature, tvStature, tvStatureTag, tvStrProfilePercent, tvTips, tvTitle,
          tvValueProfilePercent, tvWeight, tvWeightTag, viewPercent);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message identifies the view by name. An id with no resource name makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly rather than from dereferencing null, so the message always carries the
    // resource name. concat joins the fixed prefix with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
