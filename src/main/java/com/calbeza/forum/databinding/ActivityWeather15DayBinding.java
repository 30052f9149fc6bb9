/*
 * Binds the activity_weather15_day layout, a RelativeLayout root containing a Weather15DayView,
 * into a typed object. inflate inflates the layout detached, optionally attaches it to a parent,
 * and delegates to bind. bind casts the root, looks up the one child by id, and either returns the
 * binding or throws naming the missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.WeatherView.Weather15DayView;

public final class ActivityWeather15DayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, assigned by bind from the cast, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout activityWeather15Day;

  @NonNull
  public final Weather15DayView weather15DayView;

  private ActivityWeather15DayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWeather15Day, @NonNull Weather15DayView weather15DayView) {
    this.rootView = rootView;
    this.activityWeather15Day = activityWeather15Day;
    this.weather15DayView = weather15DayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_weather15_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeather15DayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before the child is checked.
      RelativeLayout activityWeather15Day = (RelativeLayout) rootView;

      id = R.id.weather15DayView;
      Weather15DayView weather15DayView = rootView.findViewById(id);
      if (weather15DayView == null) {
        break missingId;
      }

      return new ActivityWeather15DayBinding((RelativeLayout) rootView, activityWeather15Day,
          weather15DayView);
    }
    // Only weather15DayView can fail here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
