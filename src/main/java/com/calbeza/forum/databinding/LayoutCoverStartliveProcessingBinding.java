/*
 * Holds typed references to the views of the layout_cover_startlive_processing layout, so callers
 * can reach them without their own lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up each required id under the root, casts the root to LinearLayout
 * and builds the binding through the private constructor. A caller that already has an inflated
 * tree can pass it straight to bind. Every field is final and set once, so a binding always
 * reflects the tree it was built from.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

/**
 * Each public view field is non-null once a binding exists, because bind returns only after every
 * lookup has succeeded.
 */
public final class LayoutCoverStartliveProcessingBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; the public
   * rootlayoutCoverStartliveProcessing field refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBulletinStartliveProcessing;

  @NonNull
  public final LinearLayout ivAddCoverStartliveProcessing;

  @NonNull
  public final ImageView ivBackCoverStartliveProcessing;

  @NonNull
  public final ImageView ivCoverStartliveProcessing;

  @NonNull
  public final ImageView ivTitleStartliveProcessing;

  @NonNull
  public final TextView numBulletinStartliveProcessing;

  @NonNull
  public final View psapceBulletinStartliveProcessing;

  @NonNull
  public final View psapceReserveStartliveProcessing;

  @NonNull
  public final View psapceTitleStartliveProcessing;

  @NonNull
  public final VariableStateButton rlReserveStartliveProcessing;

  /**
   * This field is not looked up by id: bind fills it from the root view itself, so it is the very
   * instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootlayoutCoverStartliveProcessing;

  @NonNull
  public final EditText tvTitleStartliveProcessing;

  /**
   * Private, so a binding can only come from inflate or bind, which check every view before
   * calling this.
   */
  private LayoutCoverStartliveProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBulletinStartliveProcessing,
      @NonNull LinearLayout ivAddCoverStartliveProcessing,
      @NonNull ImageView ivBackCoverStartliveProcessing,
      @NonNull ImageView ivCoverStartliveProcessing, @NonNull ImageView ivTitleStartliveProcessing,
      @NonNull TextView numBulletinStartliveProcessing, @NonNull View psapceBulletinStartliveProcessing,
      @NonNull View psapceReserveStartliveProcessing, @NonNull View psapceTitleStartliveProcessing,
      @NonNull VariableStateButton rlReserveStartliveProcessing,
      @NonNull LinearLayout rootlayoutCoverStartliveProcessing,
      @NonNull EditText tvTitleStartliveProcessing) {
    this.rootView = rootView;
    this.etBulletinStartliveProcessing = etBulletinStartliveProcessing;
    this.ivAddCoverStartliveProcessing = ivAddCoverStartliveProcessing;
    this.ivBackCoverStartliveProcessing = ivBackCoverStartliveProcessing;
    this.ivCoverStartliveProcessing = ivCoverStartliveProcessing;
    this.ivTitleStartliveProcessing = ivTitleStartliveProcessing;
    this.numBulletinStartliveProcessing = numBulletinStartliveProcessing;
    this.psapceBulletinStartliveProcessing = psapceBulletinStartliveProcessing;
    this.psapceReserveStartliveProcessing = psapceReserveStartliveProcessing;
    this.psapceTitleStartliveProcessing = psapceTitleStartliveProcessing;
    this.rlReserveStartliveProcessing = rlReserveStartliveProcessing;
    this.rootlayoutCoverStartliveProcessing = rootlayoutCoverStartliveProcessing;
    this.tvTitleStartliveProcessing = tvTitleStartliveProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and nothing
    // attaches it; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params for the root,
    // while attaching is left to the step below, so bind sees the same tree in both cases.
    View root = inflater.inflate(R.layout.layout_cover_startlive_processing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so the error names the first absent view: if both the bulletin
    // and the title EditText are missing, the first check breaks and only
    // et_bulletin_startlive_processing is reported.
    missingId: {
      id = R.id.et_bulletin_startlive_processing;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // of the layout.
      EditText etBulletinStartliveProcessing = rootView.findViewById(id);
      if (etBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_processing;
      LinearLayout ivAddCoverStartliveProcessing = rootView.findViewById(id);
      if (ivAddCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_back_cover_startlive_processing;
      ImageView ivBackCoverStartliveProcessing = rootView.findViewById(id);
      if (ivBackCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_processing;
      ImageView ivCoverStartliveProcessing = rootView.findViewById(id);
      if (ivCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_processing;
      ImageView ivTitleStartliveProcessing = rootView.findViewById(id);
      if (ivTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.num_bulletin_startlive_processing;
      TextView numBulletinStartliveProcessing = rootView.findViewById(id);
      if (numBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.psapce_bulletin_startlive_processing;
      // The three psapce entries are typed as plain View, so a widget of any class under those ids
      // satisfies the lookup.
      View psapceBulletinStartliveProcessing = rootView.findViewById(id);
      if (psapceBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.psapce_reserve_startlive_processing;
      View psapceReserveStartliveProcessing = rootView.findViewById(id);
      if (psapceReserveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.psapce_title_startlive_processing;
      View psapceTitleStartliveProcessing = rootView.findViewById(id);
      if (psapceTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_processing;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id fails with ClassCastException rather than being reported as missing.
      VariableStateButton rlReserveStartliveProcessing = rootView.findViewById(id);
      if (rlReserveStartliveProcessing == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this field, and the cast fails
      // with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootlayoutCoverStartliveProcessing = (LinearLayout) rootView;

      id = R.id.tv_title_startlive_processing;
      EditText tvTitleStartliveProcessing = rootView.findViewById(id);
      if (tvTitleStartliveProcessing == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both root-typed arguments are the same
      // object.
      return new LayoutCoverStartliveProcessingBinding((LinearLayout) rootView,
          etBulletinStartliveProcessing, ivAddCoverStartliveProcessing, ivBackCoverStartliveProcessing,
          ivCoverStartliveProcessing, ivTitleStartliveProcessing, numBulletinStartliveProcessing,
          psapceBulletinStartliveProcessing, psapceReserveStartliveProcessing,
          psapceTitleStartliveProcessing, rlReserveStartliveProcessing,
          rootlayoutCoverStartliveProcessing, tvTitleStartliveProcessing);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
