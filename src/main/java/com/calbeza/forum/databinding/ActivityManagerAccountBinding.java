/*
 * Wraps the activity_manager_account layout in an object whose fields give typed access to its
 * back button area, title, swipe-menu list and toolbar. A caller inflates through inflate or
 * passes a ready root to bind. bind checks each child by id in order and returns an immutable
 * binding only when all of them are present; otherwise it throws and names the missing id. The
 * root LinearLayout is stored both as rootView and as managerAccountLayout.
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

import com.calbeza.forum.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 账户管理
 */
public final class ActivityManagerAccountBinding implements ViewBinding {
    /**
     * Returned by getRoot; identical to managerAccountLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final LinearLayout managerAccountLayout;

    @NonNull
    public final TextView paiParticipateTitle;

    /**
     * Typed as the swipe-menu recycler view from the yanzhenjie library, so the view with id
     * recyclerView in this layout must be that class or a subclass.
     */
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind is the single entry point and guarantees every argument is non-null.
     */
    private ActivityManagerAccountBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout btnBack, @NonNull LinearLayout managerAccountLayout,
            @NonNull TextView paiParticipateTitle, @NonNull SwipeMenuRecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.managerAccountLayout = managerAccountLayout;
        this.paiParticipateTitle = paiParticipateTitle;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManagerAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManagerAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that adding to parent stays under the control of the
        // attachToParent check.
        View root = inflater.inflate(R.layout.activity_manager_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManagerAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The first failing lookup ends the block; for example, if btn_back is absent, the
            // remaining lookups never run.
            id = R.id.btn_back;
            RelativeLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            // Needs no lookup or null check because it is the root; the cast throws
            // ClassCastException for a root of another class.
            LinearLayout managerAccountLayout = (LinearLayout) rootView;
            id = R.id.pai_participate_title;
            TextView paiParticipateTitle = rootView.findViewById(id);
            if (paiParticipateTitle == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // The generic findViewById casts to SwipeMenuRecyclerView on assignment, so a plain
            // RecyclerView with this id would fail here with ClassCastException rather than take
            // the missing-view path.
            SwipeMenuRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four looked-up children are non-null.
            return new ActivityManagerAccountBinding((LinearLayout) rootView, btnBack,
                    managerAccountLayout, paiParticipateTitle, recyclerView, toolbar);
        }
        // Converts the failing int id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
