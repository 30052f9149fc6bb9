/*
 * Binds the item_info_flow_icon_entrance layout: a top bar, a view pager and a circle indicator
 * under a RelativeLayout root. Either inflate overload creates the tree and hands its root to
 * bind. bind resolves each child by ID and then builds the immutable holder. A missing child stops
 * binding with a NullPointerException carrying that child's resource name, so callers can read
 * every public field without null checks.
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
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_icon_entrance.xml}.
 */
public final class ItemInfoFlowIconEntranceBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to it. getRoot returns exactly this
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * {@code CircleIndicator} field with ID {@link R.id#circleIndicator circleIndicator} from the
     * root layout as a {@code CircleIndicator}.
     */
    @NonNull
    public final CircleIndicator circleIndicator;

    /**
     * {@code ClassicModuleTopView} field with ID {@link R.id#top top} from the root layout as a
     * {@code ClassicModuleTopView}.
     */
    @NonNull
    public final ClassicModuleTopView top;

    /**
     * {@code WrapContentHeightViewPager} field with ID {@link R.id#viewpager viewpager} from the
     * root layout as a {@code WrapContentHeightViewPager}.
     */
    @NonNull
    public final WrapContentHeightViewPager viewpager;

    private ItemInfoFlowIconEntranceBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleIndicator circleIndicator, @NonNull ClassicModuleTopView top,
            @NonNull WrapContentHeightViewPager viewpager) {
        this.rootView = rootView;
        this.circleIndicator = circleIndicator;
        this.top = top;
        this.viewpager = viewpager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowIconEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowIconEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the returned binding wraps the layout root.
        // The parent is only consulted for LayoutParams and, if requested, added to afterwards. A
        // true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowIconEntranceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: circleIndicator, then top, then viewpager. id is
        // overwritten before each one, so after a break it names the first view not found. For
        // example, if top is missing, viewpager is never searched.
        missingId: {
            id = R.id.circleIndicator;
            CircleIndicator circleIndicator = (CircleIndicator) rootView.findViewById(id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.top;
            ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.viewpager;
            WrapContentHeightViewPager viewpager = (WrapContentHeightViewPager) rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed. A root of another type
            // throws ClassCastException here rather than the missing-ID error.
            return new ItemInfoFlowIconEntranceBinding((RelativeLayout) rootView, circleIndicator,
                    top, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
