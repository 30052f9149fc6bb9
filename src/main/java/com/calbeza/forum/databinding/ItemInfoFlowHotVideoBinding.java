/*
 * Binds the views of the item_info_flow_hot_video layout. inflate builds the tree, optionally
 * attaches it, and passes the root to bind. bind looks up the required children by ID and stores
 * them in final fields. If a lookup fails, bind throws a NullPointerException naming that ID, so a
 * finished instance holds only non-null views.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_hot_video.xml}.
 */
public final class ItemInfoFlowHotVideoBinding implements ViewBinding {
    /**
     * Root of the inflated tree. The same object is also exposed through the rlHolder field.
     */
    @NonNull
    private final RLinearLayout rootView;

    /**
     * {@code RecyclerView} field with ID {@link R.id#recyclerView recyclerView} from the root
     * layout as a {@code RecyclerView}.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * {@code RLinearLayout} field with ID {@link R.id#rl_holder rl_holder} from the root layout as
     * a {@code RLinearLayout}.
     */
    @NonNull
    public final RLinearLayout rlHolder;

    /**
     * {@code ClassicModuleTopView} field with ID {@link R.id#top top} from the root layout as a
     * {@code ClassicModuleTopView}.
     */
    @NonNull
    public final ClassicModuleTopView top;

    private ItemInfoFlowHotVideoBinding(@NonNull RLinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull RLinearLayout rlHolder,
            @NonNull ClassicModuleTopView top) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rlHolder = rlHolder;
        this.top = top;
    }

    @NonNull
    @Override
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowHotVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
        // done by hand below, so bind always gets the layout root and not the parent. Passing true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_info_flow_hot_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowHotVideoBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup just tried, so breaking out of this block lets the
        // message below name the exact missing view. For example, if both children are absent,
        // only recyclerView is reported because it is checked first.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rl_holder is the root itself, so it needs no lookup and can never be missing. If the
            // root is not an RLinearLayout, this cast throws ClassCastException instead.
            RLinearLayout rlHolder = (RLinearLayout) rootView;

            id = R.id.top;
            ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            return new ItemInfoFlowHotVideoBinding((RLinearLayout) rootView, recyclerView, rlHolder,
                    top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
