/*
 * Binds a view tree whose root must be a ConstraintLayout to twenty typed fields, one per required
 * view ID. Both inflate overloads inflate the layout detached, optionally add it to the given
 * parent and then call bind, the single place that performs lookups. bind checks IDs in a fixed
 * order and builds nothing until all twenty are found; otherwise it throws, naming the first
 * missing ID. The root is reachable only through getRoot. infolayoutBindexception is a separate
 * ConstraintLayout found by ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityBindExceptionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout only in the final return, after every
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBindexception;

  @NonNull
  public final ImageView backBindexception;

  @NonNull
  public final TextView balanceBindexception;

  /**
   * bind casts this one to AppCompatButton, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton bindBtBindexception;

  @NonNull
  public final TextView circleBindexception;

  @NonNull
  public final TextView classificationBindexception;

  @NonNull
  public final TextView conBindexception;

  @NonNull
  public final TextView desBindexception;

  @NonNull
  public final TextView forumBindexception;

  /**
   * A ConstraintLayout located by ID within the tree, distinct from the private root unless the
   * root itself carries this ID.
   */
  @NonNull
  public final ConstraintLayout infolayoutBindexception;

  /**
   * The three line fields are plain View, so bind accepts any view class for their IDs and fails
   * only if an ID is absent.
   */
  @NonNull
  public final View line1Bindexception;

  @NonNull
  public final View line2Bindexception;

  @NonNull
  public final View line3Bindexception;

  /**
   * Both this field and relieveBindexception require the project's VariableStateButton class or a
   * subclass; a plain Button with either ID fails with ClassCastException.
   */
  @NonNull
  public final VariableStateButton loginBindexception;

  @NonNull
  public final TextView logintimeBindexception;

  @NonNull
  public final TextView registtimeBindexception;

  @NonNull
  public final VariableStateButton relieveBindexception;

  @NonNull
  public final TextView rewardBindexception;

  @NonNull
  public final TextView titleBindexception;

  @NonNull
  public final TextView usernameBindexception;

  /**
   * Only bind calls this, after confirming each of the twenty views exists; the constructor itself
   * performs no checks.
   */
  private ActivityBindExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBindexception, @NonNull ImageView backBindexception,
      @NonNull TextView balanceBindexception, @NonNull AppCompatButton bindBtBindexception,
      @NonNull TextView circleBindexception, @NonNull TextView classificationBindexception,
      @NonNull TextView conBindexception, @NonNull TextView desBindexception,
      @NonNull TextView forumBindexception, @NonNull ConstraintLayout infolayoutBindexception,
      @NonNull View line1Bindexception, @NonNull View line2Bindexception,
      @NonNull View line3Bindexception, @NonNull VariableStateButton loginBindexception,
      @NonNull TextView logintimeBindexception, @NonNull TextView registtimeBindexception,
      @NonNull VariableStateButton relieveBindexception, @NonNull TextView rewardBindexception,
      @NonNull TextView titleBindexception, @NonNull TextView usernameBindexception) {
    this.rootView = rootView;
    this.avatarBindexception = avatarBindexception;
    this.backBindexception = backBindexception;
    this.balanceBindexception = balanceBindexception;
    this.bindBtBindexception = bindBtBindexception;
    this.circleBindexception = circleBindexception;
    this.classificationBindexception = classificationBindexception;
    this.conBindexception = conBindexception;
    this.desBindexception = desBindexception;
    this.forumBindexception = forumBindexception;
    this.infolayoutBindexception = infolayoutBindexception;
    this.line1Bindexception = line1Bindexception;
    this.line2Bindexception = line2Bindexception;
    this.line3Bindexception = line3Bindexception;
    this.loginBindexception = loginBindexception;
    this.logintimeBindexception = logintimeBindexception;
    this.registtimeBindexception = registtimeBindexception;
    this.relieveBindexception = relieveBindexception;
    this.rewardBindexception = rewardBindexception;
    this.titleBindexception = titleBindexception;
    this.usernameBindexception = usernameBindexception;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed narrower than ViewBinding's View so no cast
   * is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: no parent layout parameters and no attachment.
   */
  @NonNull
  public static ActivityBindExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView
   * dereferences it.
   */
  @NonNull
  public static ActivityBindExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself rather than parent, which is what
    // bind must receive; a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_bind_exception, parent, false);
    // The view is added before bind runs, so if bind then throws, parent already holds the new
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree, such as one already set as activity content. A root of another class passes
   * all lookups and then fails the ConstraintLayout cast with ClassCastException.
   */
  @NonNull
  public static ActivityBindExceptionBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; Java's definite-assignment rules are met because
    // every break follows an assignment.
    int id;
    // Labeled block giving one exit for failure: break jumps past the return to the code that
    // builds the error, while full success returns from inside.
    missingId: {
      // Each findViewById searches the root and its descendants; a match of the wrong class throws
      // ClassCastException here instead of the missing-view exception.
      id = R.id.avatar_bindexception;
      ImageView avatarBindexception = (ImageView) rootView.findViewById(id);
      if (avatarBindexception == null) {
        break missingId;
      }

      id = R.id.back_bindexception;
      ImageView backBindexception = (ImageView) rootView.findViewById(id);
      if (backBindexception == null) {
        break missingId;
      }

      id = R.id.balance_bindexception;
      TextView balanceBindexception = (TextView) rootView.findViewById(id);
      if (balanceBindexception == null) {
        break missingId;
      }

      // The order of these checks decides the report: with both bindBt_bindexception and
      // forum_bindexception absent, only bindBt_bindexception is named.
      id = R.id.bindBt_bindexception;
      AppCompatButton bindBtBindexception = (AppCompatButton) rootView.findViewById(id);
      if (bindBtBindexception == null) {
        break missingId;
      }

      id = R.id.circle_bindexception;
      TextView circleBindexception = (TextView) rootView.findViewById(id);
      if (circleBindexception == null) {
        break missingId;
      }

      id = R.id.classification_bindexception;
      TextView classificationBindexception = (TextView) rootView.findViewById(id);
      if (classificationBindexception == null) {
        break missingId;
      }

      id = R.id.con_bindexception;
      TextView conBindexception = (TextView) rootView.findViewById(id);
      if (conBindexception == null) {
        break missingId;
      }

      id = R.id.des_bindexception;
      TextView desBindexception = (TextView) rootView.findViewById(id);
      if (desBindexception == null) {
        break missingId;
      }

      id = R.id.forum_bindexception;
      TextView forumBindexception = (TextView) rootView.findViewById(id);
      if (forumBindexception == null) {
        break missingId;
      }

      id = R.id.infolayout_bindexception;
      ConstraintLayout infolayoutBindexception = (ConstraintLayout) rootView.findViewById(id);
      if (infolayoutBindexception == null) {
        break missingId;
      }

      id = R.id.line1_bindexception;
      View line1Bindexception = rootView.findViewById(id);
      if (line1Bindexception == null) {
        break missingId;
      }

      id = R.id.line2_bindexception;
      View line2Bindexception = rootView.findViewById(id);
      if (line2Bindexception == null) {
        break missingId;
      }

      id = R.id.line3_bindexception;
      View line3Bindexception = rootView.findViewById(id);
      if (line3Bindexception == null) {
        break missingId;
      }

      id = R.id.login_bindexception;
      VariableStateButton loginBindexception = (VariableStateButton) rootView.findViewById(id);
      if (loginBindexception == null) {
        break missingId;
      }

      id = R.id.logintime_bindexception;
      TextView logintimeBindexception = (TextView) rootView.findViewById(id);
      if (logintimeBindexception == null) {
        break missingId;
      }

      id = R.id.registtime_bindexception;
      TextView registtimeBindexception = (TextView) rootView.findViewById(id);
      if (registtimeBindexception == null) {
        break missingId;
      }

      id = R.id.relieve_bindexception;
      VariableStateButton relieveBindexception = (VariableStateButton) rootView.findViewById(id);
      if (relieveBindexception == null) {
        break missingId;
      }

      id = R.id.reward_bindexception;
      TextView rewardBindexception = (TextView) rootView.findViewById(id);
      if (rewardBindexception == null) {
        break missingId;
      }

      id = R.id.title_bindexception;
      TextView titleBindexception = (TextView) rootView.findViewById(id);
      if (titleBindexception == null) {
        break missingId;
      }

      // Last check; passing it means all twenty views were found.
      id = R.id.username_bindexception;
      TextView usernameBindexception = (TextView) rootView.findViewById(id);
      if (usernameBindexception == null) {
        break missingId;
      }

      // Every argument is non-null here; the root cast is the one remaining step that can fail.
      return new ActivityBindExceptionBinding((ConstraintLayout) rootView, avatarBindexception,
          backBindexception, balanceBindexception, bindBtBindexception, circleBindexception,
          classificationBindexception, conBindexception, desBindexception, forumBindexception,
          infolayoutBindexception, line1Bindexception, line2Bindexception, line3Bindexception,
          loginBindexception, logintimeBindexception, registtimeBindexception, relieveBindexception,
          rewardBindexception, titleBindexception, usernameBindexception);
    }
    // Resolves the first missing ID to its resource name. For example, a missing
    // title_bindexception is reported as "com.calbeza.forum:id/title_bindexception".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes bind and both inflate overloads; no binding object exists in that
    // case for the caller to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
