/*
 * Wraps the inflated weather detail layout and exposes each of its child views as a typed,
 * non-null public field. Both inflate methods end in bind. bind looks up every required view by id
 * in a fixed order and hands them all to the private constructor. If any lookup returns null, bind
 * stops at that view and throws an exception naming its resource id, so a returned binding always
 * holds every view. The binding keeps only references into the tree it was built from, so the
 * views themselves are shared with whoever holds the root.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.CyclePaiViewPager;
import com.calbeza.forum.wedgit.WeatherView.Weather24HourView;

/**
 * Instances are immutable: all fields are final and set once by the constructor. Each field is
 * marked non-null because bind refuses to build a binding when any view is absent.
 */
public final class ActivityWeatherDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind stores the very view it was given here, so it is the
   * same object that callers get from getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind assigns the root itself rather than
   * looking up a child. Changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout activityWeatherDetail;

  /**
   * Held as the project's own pager type, so bind casts the found view to it. A layout that
   * declared a different class under this id would fail with ClassCastException inside bind, not
   * here.
   */
  @NonNull
  public final CyclePaiViewPager cycleViewpager;

  @NonNull
  public final ImageView imvAdviseClothes;

  @NonNull
  public final ImageView imvAdvisePm;

  @NonNull
  public final ImageView imvAdviseRay;

  @NonNull
  public final ImageView imvAdviseTemperature;

  @NonNull
  public final ImageView imvWeatherFirst;

  @NonNull
  public final ImageView imvWeatherSecond;

  @NonNull
  public final ImageView imvWeatherTerm;

  @NonNull
  public final ImageView imvWeatherThird;

  /**
   * Cast in bind to the project's own indicator class, so the layout's element for this id must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleIndicator indicatorDefault;

  @NonNull
  public final ImageView ivAddCity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llWind;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Typed as AspectRatioImageView, so bind casts to it and callers can use that class's own
   * methods without a further cast.
   */
  @NonNull
  public final AspectRatioImageView sdvWeatherHead;

  /**
   * Declared as a plain View, matching bind, which takes this lookup without a cast. Only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View tvAdDivide;

  @NonNull
  public final TextView tvAdviseClothes;

  @NonNull
  public final TextView tvAdviseClothesDetail;

  @NonNull
  public final TextView tvAdvisePm;

  @NonNull
  public final TextView tvAdvisePmDetail;

  @NonNull
  public final TextView tvAdviseRay;

  @NonNull
  public final TextView tvAdviseRayDetail;

  @NonNull
  public final TextView tvAdviseTemperature;

  @NonNull
  public final TextView tvAdviseTemperatureDetail;

  @NonNull
  public final TextView tvFirstDay;

  @NonNull
  public final TextView tvFirstDayIndex;

  @NonNull
  public final TextView tvFirstDayTemperature;

  @NonNull
  public final TextView tvFirstDayWeather;

  @NonNull
  public final TextView tvHeaderCity;

  @NonNull
  public final TextView tvHeaderTemperature;

  @NonNull
  public final TextView tvHeaderWeather;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIndexValue;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvRay;

  @NonNull
  public final TextView tvRayValue;

  @NonNull
  public final TextView tvSecondDay;

  @NonNull
  public final TextView tvSecondDayIndex;

  @NonNull
  public final TextView tvSecondDayTemperature;

  @NonNull
  public final TextView tvSecondDayWeather;

  @NonNull
  public final TextView tvSee15Day;

  @NonNull
  public final TextView tvThirdDay;

  @NonNull
  public final TextView tvThirdDayIndex;

  @NonNull
  public final TextView tvThirdDayTemperature;

  @NonNull
  public final TextView tvThirdDayWeather;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindValue;

  /**
   * Like the other three line fields and tvAdDivide, kept as a plain View with no cast in bind.
   */
  @NonNull
  public final View viewFirstDayLine;

  @NonNull
  public final View viewHeaderLine;

  @NonNull
  public final View viewSecondDayLine;

  @NonNull
  public final View viewThirdDayLine;

  /**
   * Cast in bind to the Weather24HourView class, so the layout element under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final Weather24HourView weather24HourView;

  /**
   * Private, so the only way to obtain an instance is through bind, called directly or via
   * inflate. It just stores each argument, with no lookup or check of its own, and relies on bind
   * to pass non-null views.
   */
  private ActivityWeatherDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityWeatherDetail, @NonNull CyclePaiViewPager cycleViewpager,
      @NonNull ImageView imvAdviseClothes, @NonNull ImageView imvAdvisePm,
      @NonNull ImageView imvAdviseRay, @NonNull ImageView imvAdviseTemperature,
      @NonNull ImageView imvWeatherFirst, @NonNull ImageView imvWeatherSecond,
      @NonNull ImageView imvWeatherTerm, @NonNull ImageView imvWeatherThird,
      @NonNull CircleIndicator indicatorDefault, @NonNull ImageView ivAddCity,
      @NonNull ImageView ivBack, @NonNull LinearLayout llIndex, @NonNull LinearLayout llWind,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlToolbar,
      @NonNull AspectRatioImageView sdvWeatherHead, @NonNull View tvAdDivide,
      @NonNull TextView tvAdviseClothes, @NonNull TextView tvAdviseClothesDetail,
      @NonNull TextView tvAdvisePm, @NonNull TextView tvAdvisePmDetail,
      @NonNull TextView tvAdviseRay, @NonNull TextView tvAdviseRayDetail,
      @NonNull TextView tvAdviseTemperature, @NonNull TextView tvAdviseTemperatureDetail,
      @NonNull TextView tvFirstDay, @NonNull TextView tvFirstDayIndex,
      @NonNull TextView tvFirstDayTemperature, @NonNull TextView tvFirstDayWeather,
      @NonNull TextView tvHeaderCity, @NonNull TextView tvHeaderTemperature,
      @NonNull TextView tvHeaderWeather, @NonNull TextView tvIndex,
      @NonNull TextView tvIndexValue, @NonNull TextView tvLunar, @NonNull TextView tvRay,
      @NonNull TextView tvRayValue, @NonNull TextView tvSecondDay,
      @NonNull TextView tvSecondDayIndex, @NonNull TextView tvSecondDayTemperature,
      @NonNull TextView tvSecondDayWeather, @NonNull TextView tvSee15Day,
      @NonNull TextView tvThirdDay, @NonNull TextView tvThirdDayIndex,
      @NonNull TextView tvThirdDayTemperature, @NonNull TextView tvThirdDayWeather,
      @NonNull TextView tvWind, @NonNull TextView tvWindValue, @NonNull View viewFirstDayLine,
      @NonNull View viewHeaderLine, @NonNull View viewSecondDayLine, @NonNull View viewThirdDayLine,
      @NonNull Weather24HourView weather24HourView) {
    // Parameter order must match the argument order in bind's return statement. Type checks stop
    // most mismatches from compiling, but two swapped arguments of the same type would compile and
    // bind the wrong views.
    this.rootView = rootView;
    this.activityWeatherDetail = activityWeatherDetail;
    this.cycleViewpager = cycleViewpager;
    this.imvAdviseClothes = imvAdviseClothes;
    this.imvAdvisePm = imvAdvisePm;
    this.imvAdviseRay = imvAdviseRay;
    this.imvAdviseTemperature = imvAdviseTemperature;
    this.imvWeatherFirst = imvWeatherFirst;
    this.imvWeatherSecond = imvWeatherSecond;
    this.imvWeatherTerm = imvWeatherTerm;
    this.imvWeatherThird = imvWeatherThird;
    this.indicatorDefault = indicatorDefault;
    this.ivAddCity = ivAddCity;
    this.ivBack = ivBack;
    this.llIndex = llIndex;
    this.llWind = llWind;
    this.rlAd = rlAd;
    this.rlToolbar = rlToolbar;
    this.sdvWeatherHead = sdvWeatherHead;
    this.tvAdDivide = tvAdDivide;
    this.tvAdviseClothes = tvAdviseClothes;
    this.tvAdviseClothesDetail = tvAdviseClothesDetail;
    this.tvAdvisePm = tvAdvisePm;
    this.tvAdvisePmDetail = tvAdvisePmDetail;
    this.tvAdviseRay = tvAdviseRay;
    this.tvAdviseRayDetail = tvAdviseRayDetail;
    this.tvAdviseTemperature = tvAdviseTemperature;
    this.tvAdviseTemperatureDetail = tvAdviseTemperatureDetail;
    this.tvFirstDay = tvFirstDay;
    this.tvFirstDayIndex = tvFirstDayIndex;
    this.tvFirstDayTemperature = tvFirstDayTemperature;
    this.tvFirstDayWeather = tvFirstDayWeather;
    this.tvHeaderCity = tvHeaderCity;
    this.tvHeaderTemperature = tvHeaderTemperature;
    this.tvHeaderWeather = tvHeaderWeather;
    this.tvIndex = tvIndex;
    this.tvIndexValue = tvIndexValue;
    this.tvLunar = tvLunar;
    this.tvRay = tvRay;
    this.tvRayValue = tvRayValue;
    this.tvSecondDay = tvSecondDay;
    this.tvSecondDayIndex = tvSecondDayIndex;
    this.tvSecondDayTemperature = tvSecondDayTemperature;
    this.tvSecondDayWeather = tvSecondDayWeather;
    this.tvSee15Day = tvSee15Day;
    this.tvThirdDay = tvThirdDay;
    this.tvThirdDayIndex = tvThirdDayIndex;
    this.tvThirdDayTemperature = tvThirdDayTemperature;
    this.tvThirdDayWeather = tvThirdDayWeather;
    this.tvWind = tvWind;
    this.tvWindValue = tvWindValue;
    this.viewFirstDayLine = viewFirstDayLine;
    this.viewHeaderLine = viewHeaderLine;
    this.viewSecondDayLine = viewSecondDayLine;
    this.viewThirdDayLine = viewThirdDayLine;
    this.weather24HourView = weather24HourView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root without casting.
   * It is the same object as activityWeatherDetail.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into layout
   * params. It suits a caller that will place the root itself.
   */
  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, the root is also
   * added as the parent's last child before binding.
   */
  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params suited to the parent's type
    // without attaching yet. Attaching then stays under this method's control.
    View root = inflater.inflate(R.layout.activity_weather_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id and builds a binding from them. rootView must be a
   * FrameLayout, since it is cast to one. findViewById searches rootView and all its descendants,
   * so the views may sit at any depth.
   */
  @NonNull
  public static ActivityWeatherDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A labeled block used as a forward jump. Every failed lookup breaks out to the error path
    // after the block, while success returns from inside it, so reaching the code after the block
    // means some view was missing.
    missingId: {
      // The root itself fills this field, with no lookup. A rootView that is not a FrameLayout
      // fails here with ClassCastException before any id is checked.
      FrameLayout activityWeatherDetail = (FrameLayout) rootView;

      // id is updated before each lookup, never after, which is what lets the error path name the
      // right view.
      id = R.id.cycleViewpager;
      // findViewById returns null when no view in the tree has this id. A view with the id but of
      // another class fails the cast with ClassCastException before the null check is reached.
      CyclePaiViewPager cycleViewpager = (CyclePaiViewPager) rootView.findViewById(id);
      // A null here skips all remaining lookups. For example, if cycleViewpager is absent, id
      // stays R.id.cycleViewpager and no later id is tried.
      if (cycleViewpager == null) {
        break missingId;
      }

      id = R.id.imv_advise_clothes;
      ImageView imvAdviseClothes = (ImageView) rootView.findViewById(id);
      if (imvAdviseClothes == null) {
        break missingId;
      }

      id = R.id.imv_advise_pm;
      ImageView imvAdvisePm = (ImageView) rootView.findViewById(id);
      if (imvAdvisePm == null) {
        break missingId;
      }

      id = R.id.imv_advise_ray;
      ImageView imvAdviseRay = (ImageView) rootView.findViewById(id);
      if (imvAdviseRay == null) {
        break missingId;
      }

      id = R.id.imv_advise_temperature;
      ImageView imvAdviseTemperature = (ImageView) rootView.findViewById(id);
      if (imvAdviseTemperature == null) {
        break missingId;
      }

      id = R.id.imv_weather_first;
      ImageView imvWeatherFirst = (ImageView) rootView.findViewById(id);
      if (imvWeatherFirst == null) {
        break missingId;
      }

      id = R.id.imv_weather_second;
      ImageView imvWeatherSecond = (ImageView) rootView.findViewById(id);
      if (imvWeatherSecond == null) {
        break missingId;
      }

      id = R.id.imv_weather_term;
      ImageView imvWeatherTerm = (ImageView) rootView.findViewById(id);
      if (imvWeatherTerm == null) {
        break missingId;
      }

      id = R.id.imv_weather_third;
      ImageView imvWeatherThird = (ImageView) rootView.findViewById(id);
      if (imvWeatherThird == null) {
        break missingId;
      }

      id = R.id.indicator_default;
      CircleIndicator indicatorDefault = (CircleIndicator) rootView.findViewById(id);
      if (indicatorDefault == null) {
        break missingId;
      }

      id = R.id.iv_add_city;
      ImageView ivAddCity = (ImageView) rootView.findViewById(id);
      if (ivAddCity == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = (LinearLayout) rootView.findViewById(id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.ll_wind;
      LinearLayout llWind = (LinearLayout) rootView.findViewById(id);
      // Trace: if only ll_wind is missing, every earlier lookup succeeds, id is R.id.ll_wind when
      // this break runs, and the message names that id.
      if (llWind == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = (RelativeLayout) rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.sdv_weather_head;
      AspectRatioImageView sdvWeatherHead = (AspectRatioImageView) rootView.findViewById(id);
      if (sdvWeatherHead == null) {
        break missingId;
      }

      id = R.id.tv_ad_divide;
      // No cast here, because the field is a plain View, so any view class under this id is
      // accepted.
      View tvAdDivide = rootView.findViewById(id);
      if (tvAdDivide == null) {
        break missingId;
      }

      id = R.id.tv_advise_clothes;
      TextView tvAdviseClothes = (TextView) rootView.findViewById(id);
      if (tvAdviseClothes == null) {
        break missingId;
      }

      id = R.id.tv_advise_clothes_detail;
      TextView tvAdviseClothesDetail = (TextView) rootView.findViewById(id);
      if (tvAdviseClothesDetail == null) {
        break missingId;
      }

      id = R.id.tv_advise_pm;
      TextView tvAdvisePm = (TextView) rootView.findViewById(id);
      if (tvAdvisePm == null) {
        break missingId;
      }

      id = R.id.tv_advise_pm_detail;
      TextView tvAdvisePmDetail = (TextView) rootView.findViewById(id);
      if (tvAdvisePmDetail == null) {
        break missingId;
      }

      id = R.id.tv_advise_ray;
      TextView tvAdviseRay = (TextView) rootView.findViewById(id);
      if (tvAdviseRay == null) {
        break missingId;
      }

      id = R.id.tv_advise_ray_detail;
      TextView tvAdviseRayDetail = (TextView) rootView.findViewById(id);
      if (tvAdviseRayDetail == null) {
        break missingId;
      }

      id = R.id.tv_advise_temperature;
      TextView tvAdviseTemperature = (TextView) rootView.findViewById(id);
      if (tvAdviseTemperature == null) {
        break missingId;
      }

      id = R.id.tv_advise_temperature_detail;
      TextView tvAdviseTemperatureDetail = (TextView) rootView.findViewById(id);
      if (tvAdviseTemperatureDetail == null) {
        break missingId;
      }

      id = R.id.tv_first_day;
      TextView tvFirstDay = (TextView) rootView.findViewById(id);
      if (tvFirstDay == null) {
        break missingId;
      }

      id = R.id.tv_first_day_index;
      TextView tvFirstDayIndex = (TextView) rootView.findViewById(id);
      if (tvFirstDayIndex == null) {
        break missingId;
      }

      id = R.id.tv_first_day_temperature;
      TextView tvFirstDayTemperature = (TextView) rootView.findViewById(id);
      if (tvFirstDayTemperature == null) {
        break missingId;
      }

      id = R.id.tv_first_day_weather;
      TextView tvFirstDayWeather = (TextView) rootView.findViewById(id);
      if (tvFirstDayWeather == null) {
        break missingId;
      }

      id = R.id.tv_header_city;
      TextView tvHeaderCity = (TextView) rootView.findViewById(id);
      if (tvHeaderCity == null) {
        break missingId;
      }

      id = R.id.tv_header_temperature;
      TextView tvHeaderTemperature = (TextView) rootView.findViewById(id);
      if (tvHeaderTemperature == null) {
        break missingId;
      }

      id = R.id.tv_header_weather;
      TextView tvHeaderWeather = (TextView) rootView.findViewById(id);
      if (tvHeaderWeather == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_index_value;
      TextView tvIndexValue = (TextView) rootView.findViewById(id);
      if (tvIndexValue == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = (TextView) rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_ray;
      TextView tvRay = (TextView) rootView.findViewById(id);
      if (tvRay == null) {
        break missingId;
      }

      id = R.id.tv_ray_value;
      TextView tvRayValue = (TextView) rootView.findViewById(id);
      if (tvRayValue == null) {
        break missingId;
      }

      id = R.id.tv_second_day;
      TextView tvSecondDay = (TextView) rootView.findViewById(id);
      if (tvSecondDay == null) {
        break missingId;
      }

      id = R.id.tv_second_day_index;
      TextView tvSecondDayIndex = (TextView) rootView.findViewById(id);
      if (tvSecondDayIndex == null) {
        break missingId;
      }

      id = R.id.tv_second_day_temperature;
      TextView tvSecondDayTemperature = (TextView) rootView.findViewById(id);
      if (tvSecondDayTemperature == null) {
        break missingId;
      }

      id = R.id.tv_second_day_weather;
      TextView tvSecondDayWeather = (TextView) rootView.findViewById(id);
      if (tvSecondDayWeather == null) {
        break missingId;
      }

      id = R.id.tv_see_15_day;
      TextView tvSee15Day = (TextView) rootView.findViewById(id);
      if (tvSee15Day == null) {
        break missingId;
      }

      id = R.id.tv_third_day;
      TextView tvThirdDay = (TextView) rootView.findViewById(id);
      if (tvThirdDay == null) {
        break missingId;
      }

      id = R.id.tv_third_day_index;
      TextView tvThirdDayIndex = (TextView) rootView.findViewById(id);
      if (tvThirdDayIndex == null) {
        break missingId;
      }

      id = R.id.tv_third_day_temperature;
      TextView tvThirdDayTemperature = (TextView) rootView.findViewById(id);
      if (tvThirdDayTemperature == null) {
        break missingId;
      }

      id = R.id.tv_third_day_weather;
      TextView tvThirdDayWeather = (TextView) rootView.findViewById(id);
      if (tvThirdDayWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = (TextView) rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_value;
      TextView tvWindValue = (TextView) rootView.findViewById(id);
      if (tvWindValue == null) {
        break missingId;
      }

      id = R.id.view_first_day_line;
      View viewFirstDayLine = rootView.findViewById(id);
      if (viewFirstDayLine == null) {
        break missingId;
      }

      id = R.id.view_header_line;
      View viewHeaderLine = rootView.findViewById(id);
      if (viewHeaderLine == null) {
        break missingId;
      }

      id = R.id.view_second_day_line;
      View viewSecondDayLine = rootView.findViewById(id);
      if (viewSecondDayLine == null) {
        break missingId;
      }

      id = R.id.view_third_day_line;
      View viewThirdDayLine = rootView.findViewById(id);
      if (viewThirdDayLine == null) {
        break missingId;
      }

      // This is the last lookup. With several ids missing, only the earliest in this order is
      // reported, so fixing a layout may surface further missing ids one at a time.
      id = R.id.weather24HourView;
      Weather24HourView weather24HourView = (Weather24HourView) rootView.findViewById(id);
      if (weather24HourView == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so each constructor argument is
      // non-null. rootView is passed twice: once as the root and once as activityWeatherDetail.
      return new ActivityWeatherDetailBinding((FrameLayout) rootView, activityWeatherDetail,
          cycleViewpager, imvAdviseClothes, imvAdvisePm, imvAdviseRay, imvAdviseTemperature,
          imvWeatherFirst, imvWeatherSecond, imvWeatherTerm, imvWeatherThird, indicatorDefault,
          ivAddCity, ivBack, llIndex, llWind, rlAd, rlToolbar, sdvWeatherHead, tvAdDivide,
          tvAdviseClothes, tvAdviseClothesDetail, tvAdvisePm, tvAdvisePmDetail, tvAdviseRay,
          tvAdviseRayDetail, tvAdviseTemperature, tvAdviseTemperatureDetail, tvFirstDay,
          tvFirstDayIndex, tvFirstDayTemperature, tvFirstDayWeather, tvHeaderCity,
          tvHeaderTemperature, tvHeaderWeather, tvIndex, tvIndexValue, tvLunar, tvRay, tvRayValue,
          tvSecondDay, tvSecondDayIndex, tvSecondDayTemperature, tvSecondDayWeather, tvSee15Day,
          tvThirdDay, tvThirdDayIndex, tvThirdDayTemperature, tvThirdDayWeather, tvWind,
          tvWindValue, viewFirstDayLine, viewHeaderLine, viewSecondDayLine, viewThirdDayLine,
          weather24HourView);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, for a readable
    // message. This local shares the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing iv_back ends as "Missing required view with ID: " followed by a name
    // ending in id/iv_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
