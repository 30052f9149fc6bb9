/*
 * Inflates the activity_pai_publish_choosetopic layout, or wraps a view already inflated from it,
 * and keeps typed references to its named child views so callers need not call findViewById again.
 * Both inflate overloads end in bind. bind looks up every required view by id and calls the
 * private constructor only once all of them are found, so an instance never holds a null view. The
 * root must be a LinearLayout because bind casts it. All fields are final and set once in the
 * constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 类 {@code ActivityPaiPublishChoosetopicBinding} 是xml布局对象
 */
public final class ActivityPaiPublishChoosetopicBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearchornewtopic;

    @NonNull
    public final ImageView imvClear;

    @NonNull
    public final ImageView imvSearchIcon;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both, so
     * changes made through either reference affect one view.
     */
    @NonNull
    public final LinearLayout paiPublishChoosetopicLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relSearchTopic;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCancle;

    /**
     * Arguments are positional and imvClear and imvSearchIcon share a type, so swapping them in
     * the call inside bind would still compile but bind each field to the wrong view.
     */
    private ActivityPaiPublishChoosetopicBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearchornewtopic, @NonNull ImageView imvClear,
            @NonNull ImageView imvSearchIcon, @NonNull LinearLayout paiPublishChoosetopicLayout,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relSearchTopic,
            @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvCancle) {
        this.rootView = rootView;
        this.etSearchornewtopic = etSearchornewtopic;
        this.imvClear = imvClear;
        this.imvSearchIcon = imvSearchIcon;
        this.paiPublishChoosetopicLayout = paiPublishChoosetopicLayout;
        this.recyclerView = recyclerView;
        this.relSearchTopic = relSearchTopic;
        this.swiperefreshlayout = swiperefreshlayout;
        this.toolbar = toolbar;
        this.tvCancle = tvCancle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaiPublishChoosetopicBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container until the
        // caller places it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaiPublishChoosetopicBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the inflater the parent with attach set to false builds layout params for that
        // parent's type without adding the view. The add is done separately below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pai_publish_choosetopic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a view is missing the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityPaiPublishChoosetopicBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.et_searchornewtopic;
            // findViewById searches rootView and its descendants. Its result is cast to the
            // declared type on assignment, so a view with this id but of another class fails with
            // ClassCastException instead of being treated as missing.
            EditText etSearchornewtopic = rootView.findViewById(id);
            if (etSearchornewtopic == null) {
                break missingId;
            }

            id = R.id.imv_clear;
            ImageView imvClear = rootView.findViewById(id);
            if (imvClear == null) {
                break missingId;
            }

            id = R.id.imv_search_icon;
            ImageView imvSearchIcon = rootView.findViewById(id);
            if (imvSearchIcon == null) {
                break missingId;
            }

            // Uses the root itself instead of a lookup. A root that is not a LinearLayout
            // therefore fails here with ClassCastException once the first three lookups have
            // passed, not with the missing-view message.
            LinearLayout paiPublishChoosetopicLayout = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rel_search_topic;
            RelativeLayout relSearchTopic = rootView.findViewById(id);
            if (relSearchTopic == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_cancle;
            TextView tvCancle = rootView.findViewById(id);
            if (tvCancle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new ActivityPaiPublishChoosetopicBinding((LinearLayout) rootView, etSearchornewtopic,
                    imvClear, imvSearchIcon, paiPublishChoosetopicLayout, recyclerView, relSearchTopic,
                    swiperefreshlayout, toolbar, tvCancle);
        }
        // Converts the id held at the break into its full resource name in package:type/entry
        // form. If both imv_clear and toolbar were absent, the message would name only imv_clear,
        // because the lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
