/*
 * Binds the info layout, rooted in a LinearLayout, to twenty-four views. There are eight
 * RelativeLayouts and sixteen TextViews, and for each of the same eight topics (address, car,
 * education, feeling, income, profession, stature, weight) there is one rl field, one tv field and
 * one tvTag field. inflate creates the tree from R.layout.layout_jiaoyou_info, and bind resolves
 * every view by ID before building the instance. The first missing ID aborts the process with a
 * NullPointerException. Callers reach the root through getRoot() and each view through its public
 * final field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutJiaoyouInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight RelativeLayout fields are resolved before any TextView, so a missing rl_ ID is
   * reported even when text views are also absent.
   */
  @NonNull
  public final RelativeLayout rlAddr;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlFeeling;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlProfession;

  @NonNull
  public final RelativeLayout rlStature;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * Each tvX field has a matching tvXTag field with its own ID. They are distinct views, so
   * updating one does not touch the other.
   */
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrTag;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarTag;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTag;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvFeelingTag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTag;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvProfessionTag;

  @NonNull
  public final TextView tvStature;

  @NonNull
  public final TextView tvStatureTag;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTag;

  /**
   * Arguments come in the same order bind resolves them. Because many share the TextView or
   * RelativeLayout type, swapping two still compiles but binds views to the wrong fields, so keep
   * this order in step with the call in bind.
   */
  private LayoutJiaoyouInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAddr, @NonNull RelativeLayout rlCar,
      @NonNull RelativeLayout rlEducation, @NonNull RelativeLayout rlFeeling,
      @NonNull RelativeLayout rlIncome, @NonNull RelativeLayout rlProfession,
      @NonNull RelativeLayout rlStature, @NonNull RelativeLayout rlWeight,
      @NonNull TextView tvAddr, @NonNull TextView tvAddrTag, @NonNull TextView tvCar,
      @NonNull TextView tvCarTag, @NonNull TextView tvEducation, @NonNull TextView tvEducationTag,
      @NonNull TextView tvFeeling, @NonNull TextView tvFeelingTag, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeTag, @NonNull TextView tvProfession,
      @NonNull TextView tvProfessionTag, @NonNull TextView tvStature,
      @NonNull TextView tvStatureTag, @NonNull TextView tvWeight, @NonNull TextView tvWeightTag) {
    this.rootView = rootView;
    this.rlAddr = rlAddr;
    this.rlCar = rlCar;
    this.rlEducation = rlEducation;
    this.rlFeeling = rlFeeling;
    this.rlIncome = rlIncome;
    this.rlProfession = rlProfession;
    this.rlStature = rlStature;
    this.rlWeight = rlWeight;
    this.tvAddr = tvAddr;
    this.tvAddrTag = tvAddrTag;
    this.tvCar = tvCar;
    this.tvCarTag = tvCarTag;
    this.tvEducation = tvEducation;
    this.tvEducationTag = tvEducationTag;
    this.tvFeeling = tvFeeling;
    this.tvFeelingTag = tvFeelingTag;
    this.tvIncome = tvIncome;
    this.tvIncomeTag = tvIncomeTag;
    this.tvProfession = tvProfession;
    this.tvProfessionTag = tvProfessionTag;
    this.tvStature = tvStature;
    this.tvStatureTag = tvStatureTag;
    this.tvWeight = tvWeight;
    this.tvWeightTag = tvWeightTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJiaoyouInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJiaoyouInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own LinearLayout root. With
    // true the inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_jiaoyou_info, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJiaoyouInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out with id still set to that view. For example, if tv_car_tag is
    // absent, bind passes the eight rl_ lookups plus tv_addr, tv_addr_tag and tv_car, stops at the
    // twelfth lookup, and reports a name ending in id/tv_car_tag.
    missingId: {
      // findViewById also checks rootView itself, but here it is only expected to match a
      // descendant. A view with this ID that is not a RelativeLayout causes a ClassCastException
      // at the assignment.
      id = R.id.rl_addr;
      RelativeLayout rlAddr = rootView.findViewById(id);
      if (rlAddr == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout rlCar = rootView.findViewById(id);
      if (rlCar == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout rlEducation = rootView.findViewById(id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout rlFeeling = rootView.findViewById(id);
      if (rlFeeling == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout rlIncome = rootView.findViewById(id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout rlProfession = rootView.findViewById(id);
      if (rlProfession == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout rlStature = rootView.findViewById(id);
      if (rlStature == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      // The TextView lookups alternate value then tag for each topic, in the same order as the
      // field declarations.
      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView tvAddrTag = rootView.findViewById(id);
      if (tvAddrTag == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView tvCarTag = rootView.findViewById(id);
      if (tvCarTag == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView tvEducationTag = rootView.findViewById(id);
      if (tvEducationTag == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = rootView.findViewById(id);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView tvFeelingTag = rootView.findViewById(id);
      if (tvFeelingTag == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView tvIncomeTag = rootView.findViewById(id);
      if (tvIncomeTag == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView tvProfessionTag = rootView.findViewById(id);
      if (tvProfessionTag == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = rootView.findViewById(id);
      if (tvStature == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView tvStatureTag = rootView.findViewById(id);
      if (tvStatureTag == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView tvWeightTag = rootView.findViewById(id);
      if (tvWeightTag == null) {
        break missingId;
      }

      // Only reached once all twenty-four lookups succeed. The LinearLayout cast fails with a
      // ClassCastException if the layout's top element has another type.
      return new LayoutJiaoyouInfoBinding((LinearLayout) rootView, rlAddr, rlCar, rlEducation,
          rlFeeling, rlIncome, rlProfession, rlStature, rlWeight, tvAddr, tvAddrTag, tvCar,
          tvCarTag, tvEducation, tvEducationTag, tvFeeling, tvFeelingTag, tvIncome, tvIncomeTag,
          tvProfession, tvProfessionTag, tvStature, tvStatureTag, tvWeight, tvWeightTag);
    }
    // getResourceName turns id into its qualified package:id/name form, so the message names the
    // XML ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
