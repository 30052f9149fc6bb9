/*
 * Binds Weather15DayActivity's weather15DayView to the view with that id, looked up under the
 * given root. unbind hands the field back to null.
 */
package com.calbeza.forum.activity.weather;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.WeatherView.Weather15DayView;

public class Weather15DayActivity_ViewBinding implements Unbinder {
  private Weather15DayActivity target;

  public Weather15DayActivity_ViewBinding(Weather15DayActivity target) {
    // With no root given, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Weather15DayActivity_ViewBinding(Weather15DayActivity target, View source) {
    this.target = target;

    // The lookup requires the view to exist and to be a Weather15DayView; the quoted field name
    // labels the error when it fails.
    target.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
  }

  @Override
  public void unbind() {
    Weather15DayActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weather15DayView = null;
  }
}
