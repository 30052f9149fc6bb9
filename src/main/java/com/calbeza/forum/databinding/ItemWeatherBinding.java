/*
 * Binds the item_weather layout, whose root is a LinearLayout, to typed references for its image
 * and text views. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each child by ID and only then calls the private constructor, so an instance exists only when
 * every required view was found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemWeatherBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RImageView imvWeather;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return the
     * same object.
     */
    public final LinearLayout llWeather;

    public final TextView tvWeather;

    private ItemWeatherBinding(LinearLayout rootView, RImageView imvWeather,
            LinearLayout llWeather, TextView tvWeather) {
        this.rootView = rootView;
        this.imvWeather = imvWeather;
        this.llWeather = llWeather;
        this.tvWeather = tvWeather;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemWeatherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters while still
        // returning the layout's own root for bind. Attaching is a separate step, and parent must
        // be non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWeatherBinding bind(View rootView) {
        // The labeled block is left with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.imv_weather;
            RImageView imvWeather = rootView.findViewById(id);
            if (imvWeather == null) {
                break missingId;
            }

            LinearLayout llWeather = (LinearLayout) rootView;

            id = R.id.tv_weather;
            TextView tvWeather = rootView.findViewById(id);
            if (tvWeather == null) {
                break missingId;
            }

            return new ItemWeatherBinding((LinearLayout) rootView, imvWeather, llWeather, tvWeather
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
