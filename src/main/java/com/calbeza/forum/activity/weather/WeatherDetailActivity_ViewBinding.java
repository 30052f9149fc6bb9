/*
 * Connects the views of the weather detail layout to fields of WeatherDetailActivity, and later
 * disconnects them. The constructor searches a root view for each resource id and stores the
 * matching view in a field on the activity. unbind sets those same fields to null and drops its
 * reference to the activity. Each binding object is meant to be built once, after the layout
 * exists, and unbound at most once. Every lookup here is a required lookup, so a missing view or a
 * view of the wrong class makes construction fail, and the error message names the field.
 */
package com.calbeza.forum.activity.weather;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.CyclePaiViewPager;
import com.calbeza.forum.wedgit.WeatherView.Weather24HourView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release all bound
 * views with one call.
 */
public class WeatherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value means the bindings were
   * already cleared, and unbind uses that as its guard.
   */
  private WeatherDetailActivity target;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or every required lookup below throws.
   */
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched. Each id below must resolve to a view inside it, whether
   * source is the decor view or some other inflated view.
   */
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target, View source) {
    // The target is stored before any lookup runs, so unbind clears the same activity that was
    // bound here.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or if the view is not the given class. The
    // quoted field text appears only in that error message, so renaming a field means updating
    // this text as well.
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_weather_head, "field 'sdvHead'", ImageView.class);
    target.imvWeatherTerm = Utils.findRequiredViewAsType(source, R.id.imv_weather_term, "field 'imvWeatherTerm'", ImageView.class);
    target.tvHeaderTemperature = Utils.findRequiredViewAsType(source, R.id.tv_header_temperature, "field 'tvHeaderTemperature'", TextView.class);
    target.tvHeaderCity = Utils.findRequiredViewAsType(source, R.id.tv_header_city, "field 'tvHeaderCity'", TextView.class);
    target.tv_lunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
    // findRequiredView returns a plain View with no class check, so any view class in the layout
    // satisfies this field.
    target.viewHeaderLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'viewHeaderLine'");
    target.tvHeaderWeather = Utils.findRequiredViewAsType(source, R.id.tv_header_weather, "field 'tvHeaderWeather'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvWindValue = Utils.findRequiredViewAsType(source, R.id.tv_wind_value, "field 'tvWindValue'", TextView.class);
    target.tvRay = Utils.findRequiredViewAsType(source, R.id.tv_ray, "field 'tvRay'", TextView.class);
    // The layout must declare this id with the Weather24HourView class (or a subclass), or the
    // typed lookup throws.
    target.weather24HourView = Utils.findRequiredViewAsType(source, R.id.weather24HourView, "field 'weather24HourView'", Weather24HourView.class);
    target.tvRayValue = Utils.findRequiredViewAsType(source, R.id.tv_ray_value, "field 'tvRayValue'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tvIndexValue'", TextView.class);
    // The first, second and third day rows each bind the same set of views: icon, day label,
    // weather, divider line, index and temperature. Changing the row layout means changing all
    // three blocks.
    target.imvWeatherFirst = Utils.findRequiredViewAsType(source, R.id.imv_weather_first, "field 'imvWeatherFirst'", ImageView.class);
    target.tvFirstDay = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'tvFirstDay'", TextView.class);
    target.tvFirstDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_first_day_weather, "field 'tvFirstDayWeather'", TextView.class);
    target.viewFirstDayLine = Utils.findRequiredView(source, R.id.view_first_day_line, "field 'viewFirstDayLine'");
    target.tvFirstDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_first_day_index, "field 'tvFirstDayIndex'", TextView.class);
    target.tvFirstDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_first_day_temperature, "field 'tvFirstDayTemperature'", TextView.class);
    target.imvWeatherSecond = Utils.findRequiredViewAsType(source, R.id.imv_weather_second, "field 'imvWeatherSecond'", ImageView.class);
    target.tvSecondDay = Utils.findRequiredViewAsType(source, R.id.tv_second_day, "field 'tvSecondDay'", TextView.class);
    target.tvSecondDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_second_day_weather, "field 'tvSecondDayWeather'", TextView.class);
    target.viewSecondDayLine = Utils.findRequiredView(source, R.id.view_second_day_line, "field 'viewSecondDayLine'");
    target.tvSecondDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_second_day_index, "field 'tvSecondDayIndex'", TextView.class);
    target.tvSecondDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_second_day_temperature, "field 'tvSecondDayTemperature'", TextView.class);
    target.imvWeatherThird = Utils.findRequiredViewAsType(source, R.id.imv_weather_third, "field 'imvWeatherThird'", ImageView.class);
    target.tvThirdDay = Utils.findRequiredViewAsType(source, R.id.tv_third_day, "field 'tvThirdDay'", TextView.class);
    target.tvThirdDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_third_day_weather, "field 'tvThirdDayWeather'", TextView.class);
    target.viewThirdDayLine = Utils.findRequiredView(source, R.id.view_third_day_line, "field 'viewThirdDayLine'");
    target.tvThirdDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_third_day_index, "field 'tvThirdDayIndex'", TextView.class);
    target.tvThirdDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_third_day_temperature, "field 'tvThirdDayTemperature'", TextView.class);
    target.tvSee15Day = Utils.findRequiredViewAsType(source, R.id.tv_see_15_day, "field 'tvSee15Day'", TextView.class);
    target.imvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.imv_advise_temperature, "field 'imvAdviseTemperature'", ImageView.class);
    target.tvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature, "field 'tvAdviseTemperature'", TextView.class);
    target.tvAdviseTemperatureDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature_detail, "field 'tvAdviseTemperatureDetail'", TextView.class);
    target.imvAdviseRay = Utils.findRequiredViewAsType(source, R.id.imv_advise_ray, "field 'imvAdviseRay'", ImageView.class);
    target.tvAdviseRay = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray, "field 'tvAdviseRay'", TextView.class);
    target.tvAdviseRayDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray_detail, "field 'tvAdviseRayDetail'", TextView.class);
    target.imvAdvisePm = Utils.findRequiredViewAsType(source, R.id.imv_advise_pm, "field 'imvAdvisePm'", ImageView.class);
    target.tvAdvisePm = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm, "field 'tvAdvisePm'", TextView.class);
    target.tvAdvisePmDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm_detail, "field 'tvAdvisePmDetail'", TextView.class);
    target.imvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.imv_advise_clothes, "field 'imvAdviseClothes'", ImageView.class);
    target.tvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes, "field 'tvAdviseClothes'", TextView.class);
    target.tvAdviseClothesDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes_detail, "field 'tvAdviseClothesDetail'", TextView.class);
    // The activity's root FrameLayout is bound like any other field, so its id must also sit under
    // source.
    target.activityWeatherDetail = Utils.findRequiredViewAsType(source, R.id.activity_weather_detail, "field 'activityWeatherDetail'", FrameLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_add_city = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'iv_add_city'", ImageView.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    // The view pager and indicator are custom widget types, so their layout tags must match these
    // classes exactly or be subclasses of them.
    target.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", CyclePaiViewPager.class);
    target.indicator_default = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator_default'", CircleIndicator.class);
    // Bound as a plain View, so the layout may use any view class for this id.
    target.tv_ad_divide = Utils.findRequiredView(source, R.id.tv_ad_divide, "field 'tv_ad_divide'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local first because it is cleared on the next line while the local
    // is still needed for nulling.
    WeatherDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields means that even if a later step failed,
    // unbind would not run twice.
    this.target = null;

    // Nulling the fields releases the view references held by the activity. Code that runs after
    // unbind must not read these fields. Every field set in the constructor has to be nulled here
    // too, so any new binding must be added in both places.
    target.sdvHead = null;
    target.imvWeatherTerm = null;
    target.tvHeaderTemperature = null;
    target.tvHeaderCity = null;
    target.tv_lunar = null;
    target.viewHeaderLine = null;
    target.tvHeaderWeather = null;
    target.tvWind = null;
    target.tvWindValue = null;
    target.tvRay = null;
    target.weather24HourView = null;
    target.tvRayValue = null;
    target.tvIndex = null;
    target.tvIndexValue = null;
    target.imvWeatherFirst = null;
    target.tvFirstDay = null;
    target.tvFirstDayWeather = null;
    target.viewFirstDayLine = null;
    target.tvFirstDayIndex = null;
    target.tvFirstDayTemperature = null;
    target.imvWeatherSecond = null;
    target.tvSecondDay = null;
    target.tvSecondDayWeather = null;
    target.viewSecondDayLine = null;
    target.tvSecondDayIndex = null;
    target.tvSecondDayTemperature = null;
    target.imvWeatherThird = null;
    target.tvThirdDay = null;
    target.tvThirdDayWeather = null;
    target.viewThirdDayLine = null;
    target.tvThirdDayIndex = null;
    target.tvThirdDayTemperature = null;
    target.tvSee15Day = null;
    target.imvAdviseTemperature = null;
    target.tvAdviseTemperature = null;
    target.tvAdviseTemperatureDetail = null;
    target.imvAdviseRay = null;
    target.tvAdviseRay = null;
    target.tvAdviseRayDetail = null;
    target.imvAdvisePm = null;
    target.tvAdvisePm = null;
    target.tvAdvisePmDetail = null;
    target.imvAdviseClothes = null;
    target.tvAdviseClothes = null;
    target.tvAdviseClothesDetail = null;
    target.activityWeatherDetail = null;
    target.rl_toolbar = null;
    target.iv_back = null;
    target.iv_add_city = null;
    target.rl_ad = null;
    target.cycleViewpager = null;
    target.indicator_default = null;
    target.tv_ad_divide = null;
  }
}
