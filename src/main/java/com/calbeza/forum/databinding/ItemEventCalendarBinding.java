/*
 * Binds item_event_calendar, exposing its date TextView, RImageView and Space as final fields.
 * inflate loads the layout and passes the root to bind. bind checks the three IDs in order and
 * either builds the binding around the LinearLayout root or throws with the first ID it could not
 * find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemEventCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateItemEventCalendar;

  /**
   * Declared as the library's RImageView, so a different view class under this ID fails on
   * assignment with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RImageView ivItemEventCalendar;

  @NonNull
  public final Space spaceItemEventCalendar;

  private ItemEventCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateItemEventCalendar, @NonNull RImageView ivItemEventCalendar,
      @NonNull Space spaceItemEventCalendar) {
    this.rootView = rootView;
    this.dateItemEventCalendar = dateItemEventCalendar;
    this.ivItemEventCalendar = ivItemEventCalendar;
    this.spaceItemEventCalendar = spaceItemEventCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_calendar, parent, false);
    // Callers that ask to attach must pass a container, since a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_item_event_calendar;
      TextView dateItemEventCalendar = rootView.findViewById(id);
      if (dateItemEventCalendar == null) {
        break missingId;
      }

      id = R.id.iv_item_event_calendar;
      RImageView ivItemEventCalendar = rootView.findViewById(id);
      if (ivItemEventCalendar == null) {
        break missingId;
      }

      // Checked last: if both the image and the space are missing, the message names
      // iv_item_event_calendar, because that check breaks first.
      id = R.id.space_item_event_calendar;
      Space spaceItemEventCalendar = rootView.findViewById(id);
      if (spaceItemEventCalendar == null) {
        break missingId;
      }

      return new ItemEventCalendarBinding((LinearLayout) rootView, dateItemEventCalendar,
          ivItemEventCalendar, spaceItemEventCalendar);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
