package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_hot_video_item.xml}.
 */
public final class ItemInfoFlowHotVideoItemBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout, and the same instance is also exposed as bg.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * {@code RelativeLayout} field with ID {@link R.id#bg bg} from the root layout as a
     * {@code RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout bg;

    /**
     * {@code TextView} field with ID {@link R.id#content content} from the root layout as a
     * {@code TextView}.
     */
    @NonNull
    public final TextView content;

    /**
     * {@code ImageView} field with ID {@link R.id#iv_more iv_more} from the root layout as a
     * {@code ImageView}.
     */
    @NonNull
    public final ImageView ivMore;

    /**
     * {@code RelativeLayout} field with ID {@link R.id#rl_more rl_more} from the root layout as a
     * {@code RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout rlMore;

    /**
     * {@code RTextView} field with ID {@link R.id#rv_dian_zan rv_dian_zan} from the root layout as
     * a {@code RTextView}.
     */
    @NonNull
    public final RTextView rvDianZan;

    /**
     * {@code ImageView} field with ID {@link R.id#simpleDraweeView simpleDraweeView} from the root
     * layout as a {@code ImageView}.
     */
    @NonNull
    public final ImageView simpleDraweeView;

    /**
     * {@code View} field with ID {@link R.id#v_zhe_zhao v_zhe_zhao} from the root layout.
     */
    @NonNull
    public final View vZheZhao;

    /**
     * Private so that only bind() can build it, after every required view has been checked as
     * non-null.
     */
    private ItemInfoFlowHotVideoItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bg, @NonNull TextView content, @NonNull ImageView ivMore,
            @NonNull RelativeLayout rlMore, @NonNull RTextView rvDianZan,
            @NonNull ImageView simpleDraweeView, @NonNull View vZheZhao) {
        this.rootView = rootView;
        this.bg = bg;
        this.content = content;
        this.ivMore = ivMore;
        this.rlMore = rlMore;
        this.rvDianZan = rvDianZan;
        this.simpleDraweeView = simpleDraweeView;
        this.vZheZhao = vZheZhao;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowHotVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowHotVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the new root is returned instead of the parent. The parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_info_flow_hot_video_item, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowHotVideoItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the last lookup so the exception below can name whichever view was
        // absent.
        int id;
        missingId: {
            // bg is the root itself, so no lookup is needed. A root of any other type fails this
            // cast with a ClassCastException before any id check runs.
            RelativeLayout bg = (RelativeLayout) rootView;

            // Views are checked in this order. If several are missing, only the first one is
            // reported.
            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.rl_more;
            RelativeLayout rlMore = (RelativeLayout) rootView.findViewById(id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.rv_dian_zan;
            RTextView rvDianZan = (RTextView) rootView.findViewById(id);
            if (rvDianZan == null) {
                break missingId;
            }

            id = R.id.simpleDraweeView;
            ImageView simpleDraweeView = (ImageView) rootView.findViewById(id);
            if (simpleDraweeView == null) {
                break missingId;
            }

            id = R.id.v_zhe_zhao;
            // No cast is needed here because the field is declared as a plain View.
            View vZheZhao = rootView.findViewById(id);
            if (vZheZhao == null) {
                break missingId;
            }

            return new ItemInfoFlowHotVideoItemBinding((RelativeLayout) rootView, bg, content,
                    ivMore, rlMore, rvDianZan, simpleDraweeView, vZheZhao);
        }
        // Reached only through a break. It reports the resource name of the missing view, not its
        // numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
