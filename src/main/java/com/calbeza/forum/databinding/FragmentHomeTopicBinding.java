/*
 * Inflates or wraps the fragment_home_topic layout and holds typed references to its views, so
 * callers need no repeated lookups. Both inflate overloads end in bind. bind finds each required
 * child by ID, casts the root to SwipeRefreshLayout and builds the holder through the private
 * constructor. Every field is final and set once there, and each is non-null whenever bind
 * returns.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class FragmentHomeTopicBinding implements ViewBinding {

    /**
     * The layout's outermost view. bind passes this same object again as swiperefreshlayoutTopic,
     * so the two references always point at one view.
     */
    private final SwipeRefreshLayout rootView;

    public final LinearLayout llTopicTop;

    public final CoordinatorLayout nestedCoordinatorlayout;

    public final RecyclerView recyclerviewTopic;

    public final RImageView smvTopic;

    public final SwipeRefreshLayout swiperefreshlayoutTopic;

    public final TextView tvTopicContent;

    public final TextView tvTopicGo;

    public final TextView tvTopicName;

    private FragmentHomeTopicBinding(SwipeRefreshLayout rootView, LinearLayout llTopicTop, CoordinatorLayout nestedCoordinatorlayout, RecyclerView recyclerviewTopic, RImageView smvTopic, SwipeRefreshLayout swiperefreshlayoutTopic, TextView tvTopicContent, TextView tvTopicGo, TextView tvTopicName) {
        this.rootView = rootView;
        this.llTopicTop = llTopicTop;
        this.nestedCoordinatorlayout = nestedCoordinatorlayout;
        this.recyclerviewTopic = recyclerviewTopic;
        this.smvTopic = smvTopic;
        this.swiperefreshlayoutTopic = swiperefreshlayoutTopic;
        this.tvTopicContent = tvTopicContent;
        this.tvTopicGo = tvTopicGo;
        this.tvTopicName = tvTopicName;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is
     * attached nowhere.
     */
    public static FragmentHomeTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind
        // needs; the parent only supplies layout parameters. When attachToParent is true, the
        // explicit addView attaches the root, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes its ID into id before calling findViewById. A break out of the labeled
     * block therefore leaves id naming the first missing view in field order. For example, if only
     * tv_topic_go is absent, id equals R.id.tv_topic_go and the message ends with that resource's
     * full name.
     */
    public static FragmentHomeTopicBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ll_topic_top;
            LinearLayout llTopicTop = rootView.findViewById(id);
            if (llTopicTop == null) {
                break missingId;
            }
            id = R.id.nested_coordinatorlayout;
            CoordinatorLayout nestedCoordinatorlayout = rootView.findViewById(id);
            if (nestedCoordinatorlayout == null) {
                break missingId;
            }
            id = R.id.recyclerview_topic;
            RecyclerView recyclerviewTopic = rootView.findViewById(id);
            if (recyclerviewTopic == null) {
                break missingId;
            }
            id = R.id.smv_topic;
            RImageView smvTopic = rootView.findViewById(id);
            if (smvTopic == null) {
                break missingId;
            }
            // No lookup happens here because the root itself serves as this view. The cast throws
            // ClassCastException if the layout root is another type, and it does so before the
            // three TextView lookups run.
            SwipeRefreshLayout swiperefreshlayoutTopic = (SwipeRefreshLayout) rootView;
            id = R.id.tv_topic_content;
            TextView tvTopicContent = rootView.findViewById(id);
            if (tvTopicContent == null) {
                break missingId;
            }
            id = R.id.tv_topic_go;
            TextView tvTopicGo = rootView.findViewById(id);
            if (tvTopicGo == null) {
                break missingId;
            }
            id = R.id.tv_topic_name;
            TextView tvTopicName = rootView.findViewById(id);
            if (tvTopicName == null) {
                break missingId;
            }
            return new FragmentHomeTopicBinding((SwipeRefreshLayout) rootView, llTopicTop,
                    nestedCoordinatorlayout, recyclerviewTopic, smvTopic, swiperefreshlayoutTopic,
                    tvTopicContent, tvTopicGo, tvTopicName);
        }
        // Reached only via break. getResourceName turns the numeric ID into its readable
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
