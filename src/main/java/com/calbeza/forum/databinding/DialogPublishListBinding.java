/*
 * Binds the dialog_publish_list layout to nine typed views: an ImageView, a RecyclerView, two
 * RelativeLayouts, a FrameLayout and four TextViews. inflate builds the tree, and bind looks up
 * each child by ID. relBg is the exception: it is not looked up but set to the root itself, so
 * relBg and getRoot() return the same object. Construction happens only after every lookup
 * succeeds, so no field is ever null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

@SuppressWarnings("unused")
public final class DialogPublishListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rcList;

    /**
     * The same instance as rootView, assigned in bind without a lookup.
     */
    @NonNull
    public final RelativeLayout relBg;

    @NonNull
    public final FrameLayout rlClose;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvWeather;

    @NonNull
    public final TextView tvWeek;

    /**
     * Ten parameters, several sharing a type (four TextViews, two RelativeLayouts). bind supplies
     * them in this exact order, and a swap among same-typed ones would compile but bind the wrong
     * view.
     */
    private DialogPublishListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rcList, @NonNull RelativeLayout relBg, @NonNull FrameLayout rlClose,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvDate, @NonNull TextView tvDay,
            @NonNull TextView tvWeather, @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcList = rcList;
        this.relBg = relBg;
        this.rlClose = rlClose;
        this.rlTop = rlTop;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvWeather = tvWeather;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the root is attached, if at all, by the addView
        // call that follows.
        final var root = inflater.inflate(R.layout.dialog_publish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before searching, so a break always leaves id on the child that
        // could not be found.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rc_list;
            RecyclerView rcList = rootView.findViewById(id);
            if (rcList == null) {
                break missingId;
            }

            // No findViewById and no change to id here. The root is reused, so this step cannot
            // fail, and a later break still reports the child that was missing, for example
            // rl_close.
            RelativeLayout relBg = (RelativeLayout) rootView;

            id = R.id.rl_close;
            FrameLayout rlClose = rootView.findViewById(id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView tvWeather = rootView.findViewById(id);
            if (tvWeather == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            // The earlier cast for relBg has already failed for any root that is not a
            // RelativeLayout, so this cast cannot throw.
            return new DialogPublishListBinding((RelativeLayout) rootView, ivClose, rcList, relBg, rlClose, rlTop,
                    tvDate, tvDay, tvWeather, tvWeek);
        }
        // Turns the failing ID into its resource name, for example one ending in id/tv_weather,
        // and throws instead of returning.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
