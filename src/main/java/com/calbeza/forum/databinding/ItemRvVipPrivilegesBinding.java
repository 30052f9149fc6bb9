/*
 * Binds the item_rv_vip_privileges layout: a ConstraintLayout root holding an AccountSub, a
 * Button, three parallel groups of views for a month, quarter and year card, and account and
 * validity text views. Each group has the same shape: a RelativeLayout container, a card
 * ImageView, an afford ImageView, and name, price, time and monthly-average-price TextViews. Code
 * that fills one tier can therefore mirror the others by swapping fields. Both inflate overloads
 * hand the new tree to bind, which checks all 26 child IDs in one fixed order and builds the
 * binding only if none is missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.AccountSub;

public final class ItemRvVipPrivilegesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AccountSub is this app's own widget class; bind requires it at as_buy and stores it with its
   * exact type.
   */
  @NonNull
  public final AccountSub asBuy;

  @NonNull
  public final Button btnOpenImmediately;

  @NonNull
  public final ImageView ivCardMonth;

  @NonNull
  public final ImageView ivCardQuarter;

  @NonNull
  public final ImageView ivCardYear;

  @NonNull
  public final ImageView ivMonthCardAfford;

  @NonNull
  public final ImageView ivQuarterCardAfford;

  @NonNull
  public final ImageView ivYearCardAfford;

  /**
   * These three RelativeLayout fields are the per-tier containers. Each tier's image and text
   * fields are looked up from the whole root, not from inside its container, so the binding does
   * not tie a text view to the container that holds it.
   */
  @NonNull
  public final RelativeLayout rlMonthCard;

  @NonNull
  public final RelativeLayout rlQuarterCard;

  @NonNull
  public final RelativeLayout rlYearCard;

  @NonNull
  public final TextView tvCardAccount;

  /**
   * The monthly-average-price, name, price and time TextViews repeat for each tier. Their resource
   * IDs are written in differing styles, such as tv_monthCard_price beside tv_month_card_name, and
   * each must match the layout exactly or bind throws.
   */
  @NonNull
  public final TextView tvMonthCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvMonthCardName;

  @NonNull
  public final TextView tvMonthCardPrice;

  @NonNull
  public final TextView tvMonthCardTime;

  @NonNull
  public final TextView tvQuarterCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvQuarterCardName;

  @NonNull
  public final TextView tvQuarterCardPrice;

  @NonNull
  public final TextView tvQuarterCardTime;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityDate;

  @NonNull
  public final TextView tvYearCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvYearCardName;

  @NonNull
  public final TextView tvYearCardPrice;

  @NonNull
  public final TextView tvYearCardTime;

  /**
   * Takes the root plus 26 children in the same order bind finds them; because it is private it is
   * reached only through bind, so every field is non-null once built.
   */
  private ItemRvVipPrivilegesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSub asBuy, @NonNull Button btnOpenImmediately,
      @NonNull ImageView ivCardMonth, @NonNull ImageView ivCardQuarter,
      @NonNull ImageView ivCardYear, @NonNull ImageView ivMonthCardAfford,
      @NonNull ImageView ivQuarterCardAfford, @NonNull ImageView ivYearCardAfford,
      @NonNull RelativeLayout rlMonthCard, @NonNull RelativeLayout rlQuarterCard,
      @NonNull RelativeLayout rlYearCard, @NonNull TextView tvCardAccount,
      @NonNull TextView tvMonthCardMonthlyAveragePrice, @NonNull TextView tvMonthCardName,
      @NonNull TextView tvMonthCardPrice, @NonNull TextView tvMonthCardTime,
      @NonNull TextView tvQuarterCardMonthlyAveragePrice, @NonNull TextView tvQuarterCardName,
      @NonNull TextView tvQuarterCardPrice, @NonNull TextView tvQuarterCardTime,
      @NonNull TextView tvValidity, @NonNull TextView tvValidityDate,
      @NonNull TextView tvYearCardMonthlyAveragePrice, @NonNull TextView tvYearCardName,
      @NonNull TextView tvYearCardPrice, @NonNull TextView tvYearCardTime) {
    this.rootView = rootView;
    this.asBuy = asBuy;
    this.btnOpenImmediately = btnOpenImmediately;
    this.ivCardMonth = ivCardMonth;
    this.ivCardQuarter = ivCardQuarter;
    this.ivCardYear = ivCardYear;
    this.ivMonthCardAfford = ivMonthCardAfford;
    this.ivQuarterCardAfford = ivQuarterCardAfford;
    this.ivYearCardAfford = ivYearCardAfford;
    this.rlMonthCard = rlMonthCard;
    this.rlQuarterCard = rlQuarterCard;
    this.rlYearCard = rlYearCard;
    this.tvCardAccount = tvCardAccount;
    this.tvMonthCardMonthlyAveragePrice = tvMonthCardMonthlyAveragePrice;
    this.tvMonthCardName = tvMonthCardName;
    this.tvMonthCardPrice = tvMonthCardPrice;
    this.tvMonthCardTime = tvMonthCardTime;
    this.tvQuarterCardMonthlyAveragePrice = tvQuarterCardMonthlyAveragePrice;
    this.tvQuarterCardName = tvQuarterCardName;
    this.tvQuarterCardPrice = tvQuarterCardPrice;
    this.tvQuarterCardTime = tvQuarterCardTime;
    this.tvValidity = tvValidity;
    this.tvValidityDate = tvValidityDate;
    this.tvYearCardMonthlyAveragePrice = tvYearCardMonthlyAveragePrice;
    this.tvYearCardName = tvYearCardName;
    this.tvYearCardPrice = tvYearCardPrice;
    this.tvYearCardTime = tvYearCardTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detaching at inflate time means the returned root is the ConstraintLayout that bind casts;
    // with attach set to true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_rv_vip_privileges, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException; the
      // one-argument overload avoids it by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipPrivilegesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so whichever check breaks out leaves id
    // naming exactly that view. For example, if iv_yearCard_afford is absent, the first seven
    // lookups succeed and id is R.id.iv_yearCard_afford at the break. The remaining eighteen are
    // never searched, and the exception names that ID even if later ones are also missing.
    missingId: {
      id = R.id.as_buy;
      AccountSub asBuy = rootView.findViewById(id);
      if (asBuy == null) {
        break missingId;
      }

      id = R.id.btn_open_immediately;
      Button btnOpenImmediately = rootView.findViewById(id);
      if (btnOpenImmediately == null) {
        break missingId;
      }

      id = R.id.iv_card_month;
      ImageView ivCardMonth = rootView.findViewById(id);
      if (ivCardMonth == null) {
        break missingId;
      }

      id = R.id.iv_card_quarter;
      ImageView ivCardQuarter = rootView.findViewById(id);
      if (ivCardQuarter == null) {
        break missingId;
      }

      id = R.id.iv_card_year;
      ImageView ivCardYear = rootView.findViewById(id);
      if (ivCardYear == null) {
        break missingId;
      }

      id = R.id.iv_monthCard_afford;
      ImageView ivMonthCardAfford = rootView.findViewById(id);
      if (ivMonthCardAfford == null) {
        break missingId;
      }

      id = R.id.iv_quarterCard_afford;
      ImageView ivQuarterCardAfford = rootView.findViewById(id);
      if (ivQuarterCardAfford == null) {
        break missingId;
      }

      id = R.id.iv_yearCard_afford;
      ImageView ivYearCardAfford = rootView.findViewById(id);
      if (ivYearCardAfford == null) {
        break missingId;
      }

      // The three containers are searched after all the image views, so a missing container is
      // reported only when every ImageView above was found.
      id = R.id.rl_month_card;
      RelativeLayout rlMonthCard = rootView.findViewById(id);
      if (rlMonthCard == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout rlQuarterCard = rootView.findViewById(id);
      if (rlQuarterCard == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout rlYearCard = rootView.findViewById(id);
      if (rlYearCard == null) {
        break missingId;
      }

      // tv_card_account is the one text view tied neither to a tier nor to validity; it is
      // searched between the containers and the month tier's texts.
      id = R.id.tv_card_account;
      TextView tvCardAccount = rootView.findViewById(id);
      if (tvCardAccount == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView tvMonthCardMonthlyAveragePrice = rootView.findViewById(id);
      if (tvMonthCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView tvMonthCardName = rootView.findViewById(id);
      if (tvMonthCardName == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView tvMonthCardPrice = rootView.findViewById(id);
      if (tvMonthCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_cardTime;
      TextView tvMonthCardTime = rootView.findViewById(id);
      if (tvMonthCardTime == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView tvQuarterCardMonthlyAveragePrice = rootView.findViewById(id);
      if (tvQuarterCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView tvQuarterCardName = rootView.findViewById(id);
      if (tvQuarterCardName == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView tvQuarterCardPrice = rootView.findViewById(id);
      if (tvQuarterCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_cardTime;
      TextView tvQuarterCardTime = rootView.findViewById(id);
      if (tvQuarterCardTime == null) {
        break missingId;
      }

      // The validity views sit between the quarter and year tiers in lookup order; that order
      // decides only which missing ID is reported first.
      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_validity_date;
      TextView tvValidityDate = rootView.findViewById(id);
      if (tvValidityDate == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView tvYearCardMonthlyAveragePrice = rootView.findViewById(id);
      if (tvYearCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView tvYearCardName = rootView.findViewById(id);
      if (tvYearCardName == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView tvYearCardPrice = rootView.findViewById(id);
      if (tvYearCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_cardTime;
      TextView tvYearCardTime = rootView.findViewById(id);
      if (tvYearCardTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all 26 lookups. A root of a different type
      // that has every ID present still fails, with ClassCastException rather than the
      // missing-view message.
      return new ItemRvVipPrivilegesBinding((ConstraintLayout) rootView, asBuy, btnOpenImmediately,
          ivCardMonth, ivCardQuarter, ivCardYear, ivMonthCardAfford, ivQuarterCardAfford,
          ivYearCardAfford, rlMonthCard, rlQuarterCard, rlYearCard, tvCardAccount,
          tvMonthCardMonthlyAveragePrice, tvMonthCardName, tvMonthCardPrice, tvMonthCardTime,
          tvQuarterCardMonthlyAveragePrice, tvQuarterCardName, tvQuarterCardPrice,
          tvQuarterCardTime, tvValidity, tvValidityDate, tvYearCardMonthlyAveragePrice,
          tvYearCardName, tvYearCardPrice, tvYearCardTime);
    }
    // Reaching here means some lookup returned null; the thrown NullPointerException carries the
    // resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
