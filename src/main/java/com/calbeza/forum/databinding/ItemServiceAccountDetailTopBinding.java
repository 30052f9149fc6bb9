/*
 * Wraps one inflated item_service_account_detail_top layout in an object whose public final fields
 * hold 29 views from that layout, so callers reach each view without their own findViewById calls.
 * Either inflate overload turns the layout resource into a view tree and hands its root to bind.
 * bind looks up every required view by ID and only then calls the private constructor. Callers
 * that already hold the view tree call bind directly. A binding either comes back with every field
 * set or is never created, because bind throws on the first ID it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemServiceAccountDetailTopBinding implements ViewBinding {
    /**
     * The outermost view of the layout, kept private and exposed only through getRoot; bind casts
     * it to LinearLayout, so that is also the type the layout's root must have.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View rather than a widget subclass, so any view type carrying this ID
     * satisfies the lookup in bind.
     */
    @NonNull
    public final View centerDivider;

    @NonNull
    public final ImageView imvOneMenuIcon;

    @NonNull
    public final ImageView imvThreeMenuIconOne;

    @NonNull
    public final ImageView imvThreeMenuIconThree;

    @NonNull
    public final ImageView imvThreeMenuIconTwo;

    @NonNull
    public final ImageView imvTwoMenuIconOne;

    @NonNull
    public final ImageView imvTwoMenuIconTwo;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llOneMenu;

    @NonNull
    public final LinearLayout llThreeMenu;

    @NonNull
    public final LinearLayout llThreeMenuOne;

    @NonNull
    public final LinearLayout llThreeMenuThree;

    @NonNull
    public final LinearLayout llThreeMenuTwo;

    @NonNull
    public final LinearLayout llTwoMenu;

    @NonNull
    public final LinearLayout llTwoMenuOne;

    @NonNull
    public final LinearLayout llTwoMenuTwo;

    @NonNull
    public final RelativeLayout rlNoMessage;

    @NonNull
    public final Space spaceInfo;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOneMenu;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvThreeMenuOne;

    @NonNull
    public final TextView tvThreeMenuThree;

    @NonNull
    public final TextView tvThreeMenuTwo;

    @NonNull
    public final TextView tvTwoMenuOne;

    @NonNull
    public final TextView tvTwoMenuTwo;

    /**
     * Private so that bind is the only way to build an instance; it stores the references bind
     * passes in without checking them again, and the non-null contract holds only because bind has
     * already rejected any missing view.
     */
    private ItemServiceAccountDetailTopBinding(
            @NonNull LinearLayout rootView, @NonNull View centerDivider,
            @NonNull ImageView imvOneMenuIcon, @NonNull ImageView imvThreeMenuIconOne,
            @NonNull ImageView imvThreeMenuIconThree, @NonNull ImageView imvThreeMenuIconTwo,
            @NonNull ImageView imvTwoMenuIconOne, @NonNull ImageView imvTwoMenuIconTwo,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout llOneMenu,
            @NonNull LinearLayout llThreeMenu, @NonNull LinearLayout llThreeMenuOne,
            @NonNull LinearLayout llThreeMenuThree, @NonNull LinearLayout llThreeMenuTwo,
            @NonNull LinearLayout llTwoMenu, @NonNull LinearLayout llTwoMenuOne,
            @NonNull LinearLayout llTwoMenuTwo, @NonNull RelativeLayout rlNoMessage,
            @NonNull Space spaceInfo, @NonNull TextView tvDesc, @NonNull TextView tvEnter,
            @NonNull TextView tvFollow, @NonNull TextView tvName, @NonNull TextView tvOneMenu,
            @NonNull TextView tvRecord, @NonNull TextView tvThreeMenuOne,
            @NonNull TextView tvThreeMenuThree, @NonNull TextView tvThreeMenuTwo,
            @NonNull TextView tvTwoMenuOne, @NonNull TextView tvTwoMenuTwo) {
        this.rootView = rootView;
        this.centerDivider = centerDivider;
        this.imvOneMenuIcon = imvOneMenuIcon;
        this.imvThreeMenuIconOne = imvThreeMenuIconOne;
        this.imvThreeMenuIconThree = imvThreeMenuIconThree;
        this.imvThreeMenuIconTwo = imvThreeMenuIconTwo;
        this.imvTwoMenuIconOne = imvTwoMenuIconOne;
        this.imvTwoMenuIconTwo = imvTwoMenuIconTwo;
        this.ivAvatar = ivAvatar;
        this.llOneMenu = llOneMenu;
        this.llThreeMenu = llThreeMenu;
        this.llThreeMenuOne = llThreeMenuOne;
        this.llThreeMenuThree = llThreeMenuThree;
        this.llThreeMenuTwo = llThreeMenuTwo;
        this.llTwoMenu = llTwoMenu;
        this.llTwoMenuOne = llTwoMenuOne;
        this.llTwoMenuTwo = llTwoMenuTwo;
        this.rlNoMessage = rlNoMessage;
        this.spaceInfo = spaceInfo;
        this.tvDesc = tvDesc;
        this.tvEnter = tvEnter;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvOneMenu = tvOneMenu;
        this.tvRecord = tvRecord;
        this.tvThreeMenuOne = tvThreeMenuOne;
        this.tvThreeMenuThree = tvThreeMenuThree;
        this.tvThreeMenuTwo = tvThreeMenuTwo;
        this.tvTwoMenuOne = tvTwoMenuOne;
        this.tvTwoMenuTwo = tvTwoMenuTwo;
    }

    /**
     * Returns the view that was passed to bind, typed as LinearLayout rather than View, so callers
     * can add it to a container or use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container; use the three-argument overload when the view is meant to sit in a known
     * ViewGroup.
     */
    @NonNull
    public static ItemServiceAccountDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because attaching calls addView on
     * parent directly.
     */
    @NonNull
    public static ItemServiceAccountDetailTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach; with a non-null parent it still uses it to build
        // layout parameters for root, and the attach, if asked for, happens on the next lines
        // through addView instead.
        View root = inflater.inflate(R.layout.item_service_account_detail_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs in both cases, so a layout missing a required view fails here whether or not
        // it was attached; when attached, root already sits in parent by the time the exception is
        // thrown.
        return bind(root);
    }

    /**
     * Works on a view tree from any source, such as one inflated elsewhere or recycled; rootView
     * must be the layout's root, since the final step casts it to LinearLayout and would throw
     * ClassCastException otherwise.
     */
    @NonNull
    public static ItemServiceAccountDetailTopBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block to the lines after it, skipping the
        // return; id is assigned before every lookup, so at that point it still holds the ID that
        // came back null.
        missingId: {
            // findViewById searches rootView and all its descendants, so a view with this ID
            // anywhere in the tree satisfies the check.
            id = R.id.center_divider;
            View centerDivider = rootView.findViewById(id);
            if (centerDivider == null) {
                break missingId;
            }

            id = R.id.imv_one_menu_icon;
            ImageView imvOneMenuIcon = rootView.findViewById(id);
            if (imvOneMenuIcon == null) {
                break missingId;
            }

            id = R.id.imv_three_menu_icon_one;
            ImageView imvThreeMenuIconOne = rootView.findViewById(id);
            if (imvThreeMenuIconOne == null) {
                break missingId;
            }

            id = R.id.imv_three_menu_icon_three;
            ImageView imvThreeMenuIconThree = rootView.findViewById(id);
            if (imvThreeMenuIconThree == null) {
                break missingId;
            }

            id = R.id.imv_three_menu_icon_two;
            ImageView imvThreeMenuIconTwo = rootView.findViewById(id);
            if (imvThreeMenuIconTwo == null) {
                break missingId;
            }

            id = R.id.imv_two_menu_icon_one;
            ImageView imvTwoMenuIconOne = rootView.findViewById(id);
            if (imvTwoMenuIconOne == null) {
                break missingId;
            }

            id = R.id.imv_two_menu_icon_two;
            ImageView imvTwoMenuIconTwo = rootView.findViewById(id);
            if (imvTwoMenuIconTwo == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_one_menu;
            LinearLayout llOneMenu = rootView.findViewById(id);
            if (llOneMenu == null) {
                break missingId;
            }

            id = R.id.ll_three_menu;
            LinearLayout llThreeMenu = rootView.findViewById(id);
            if (llThreeMenu == null) {
                break missingId;
            }

            id = R.id.ll_three_menu_one;
            LinearLayout llThreeMenuOne = rootView.findViewById(id);
            if (llThreeMenuOne == null) {
                break missingId;
            }

            id = R.id.ll_three_menu_three;
            LinearLayout llThreeMenuThree = rootView.findViewById(id);
            if (llThreeMenuThree == null) {
                break missingId;
            }

            id = R.id.ll_three_menu_two;
            LinearLayout llThreeMenuTwo = rootView.findViewById(id);
            if (llThreeMenuTwo == null) {
                break missingId;
            }

            id = R.id.ll_two_menu;
            LinearLayout llTwoMenu = rootView.findViewById(id);
            if (llTwoMenu == null) {
                break missingId;
            }

            id = R.id.ll_two_menu_one;
            LinearLayout llTwoMenuOne = rootView.findViewById(id);
            if (llTwoMenuOne == null) {
                break missingId;
            }

            id = R.id.ll_two_menu_two;
            LinearLayout llTwoMenuTwo = rootView.findViewById(id);
            if (llTwoMenuTwo == null) {
                break missingId;
            }

            id = R.id.rl_no_message;
            RelativeLayout rlNoMessage = rootView.findViewById(id);
            if (rlNoMessage == null) {
                break missingId;
            }

            id = R.id.space_info;
            Space spaceInfo = rootView.findViewById(id);
            if (spaceInfo == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_enter;
            TextView tvEnter = rootView.findViewById(id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            // Example: if tv_name is the first absent view, the 21 lookups above succeed, the
            // break leaves id set to R.id.tv_name, and the exception message ends with that ID's
            // full resource name.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_one_menu;
            TextView tvOneMenu = rootView.findViewById(id);
            if (tvOneMenu == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = rootView.findViewById(id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_three_menu_one;
            TextView tvThreeMenuOne = rootView.findViewById(id);
            if (tvThreeMenuOne == null) {
                break missingId;
            }

            id = R.id.tv_three_menu_three;
            TextView tvThreeMenuThree = rootView.findViewById(id);
            if (tvThreeMenuThree == null) {
                break missingId;
            }

            id = R.id.tv_three_menu_two;
            TextView tvThreeMenuTwo = rootView.findViewById(id);
            if (tvThreeMenuTwo == null) {
                break missingId;
            }

            id = R.id.tv_two_menu_one;
            TextView tvTwoMenuOne = rootView.findViewById(id);
            if (tvTwoMenuOne == null) {
                break missingId;
            }

            id = R.id.tv_two_menu_two;
            TextView tvTwoMenuTwo = rootView.findViewById(id);
            if (tvTwoMenuTwo == null) {
                break missingId;
            }

            // Reached only after all 29 lookups return non-null, so every constructor argument
            // meets its @NonNull contract; argument order must match the constructor's parameter
            // list, since many neighbours share a type and a swap would still compile.
            return new ItemServiceAccountDetailTopBinding((LinearLayout) rootView, centerDivider,
                    imvOneMenuIcon, imvThreeMenuIconOne, imvThreeMenuIconThree, imvThreeMenuIconTwo,
                    imvTwoMenuIconOne, imvTwoMenuIconTwo, ivAvatar, llOneMenu, llThreeMenu, llThreeMenuOne, llThreeMenuThree, llThreeMenuTwo, llTwoMenu, llTwoMenuOne, llTwoMenuTwo, rlNoMessage, spaceInfo, tvDesc, tvEnter, tvFollow, tvName, tvOneMenu, tvRecord, tvThreeMenuOne, tvThreeMenuThree, tvThreeMenuTwo, tvTwoMenuOne, tvTwoMenuTwo);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry form, so the
        // exception names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
