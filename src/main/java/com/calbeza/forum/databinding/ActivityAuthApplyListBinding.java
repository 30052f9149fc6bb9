/*
 * Binds the authorization-application list layout to typed fields: the root LinearLayout, a back
 * control, a divider, a title, a PagerSlidingTabStrip, a Toolbar and a ViewPager. The inflate
 * overloads inflate the layout and pass it to bind. bind checks six child ids in order and throws
 * a NullPointerException naming the first one it cannot find. The binding holds the tab strip and
 * the pager as separate references and does not connect them to each other.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityAuthApplyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the private root, filled by casting the root in bind.
     */
    @NonNull
    public final LinearLayout authApplyListLayout;

    @NonNull
    public final RelativeLayout btnBack;

    /**
     * Held as a plain View, so divider_tab can be any view class without a cast failing.
     */
    @NonNull
    public final View dividerTab;

    @NonNull
    public final TextView paiParticipateTitle;

    /**
     * A PagerSlidingTabStrip from the app's widget package. The binding only stores it and does
     * not attach it to viewpager.
     */
    @NonNull
    public final PagerSlidingTabStrip tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so instances exist only after bind has found all six children. The constructor only
     * copies references.
     */
    private ActivityAuthApplyListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout authApplyListLayout, @NonNull RelativeLayout btnBack,
            @NonNull View dividerTab, @NonNull TextView paiParticipateTitle,
            @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.authApplyListLayout = authApplyListLayout;
        this.btnBack = btnBack;
        this.dividerTab = dividerTab;
        this.paiParticipateTitle = paiParticipateTitle;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, and the view is attached by hand
     * afterwards, so the returned binding wraps the inflated root. A null parent with
     * attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityAuthApplyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_auth_apply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because the cast on the next line throws ClassCastException
     * before any lookup otherwise.
     */
    @NonNull
    public static ActivityAuthApplyListBinding bind(@NonNull View rootView) {
        LinearLayout authApplyListLayout = (LinearLayout) rootView;

        int id;
        // A null lookup breaks out of this labelled block and falls to the throw, with id left at
        // the missing view. For example, if tabLayout is absent, the message names tabLayout, and
        // toolbar and viewpager are never searched.
        missingId: {
            id = R.id.btn_back;
            RelativeLayout btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.divider_tab;
            View dividerTab = rootView.findViewById(R.id.divider_tab);
            if (dividerTab == null) {
                break missingId;
            }

            id = R.id.pai_participate_title;
            TextView paiParticipateTitle = rootView.findViewById(R.id.pai_participate_title);
            if (paiParticipateTitle == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            PagerSlidingTabStrip tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root fills both the private root and
            // authApplyListLayout.
            return new ActivityAuthApplyListBinding((LinearLayout) rootView, authApplyListLayout,
                    btnBack, dividerTab, paiParticipateTitle, tabLayout, toolbar, viewpager);
        }
        // getResourceName converts the id back into its package:type/entry name, so the error
        // identifies the missing layout entry by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
