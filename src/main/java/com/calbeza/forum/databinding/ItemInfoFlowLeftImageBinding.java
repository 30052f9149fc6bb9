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
import com.makeramen.roundedimageview.RoundedImageView;
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_left_image.xml}.
 */
public final class ItemInfoFlowLeftImageBinding implements ViewBinding {
    /**
     * Root of item_info_flow_left_image. The rootView passed to bind() must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * {@code RoundedImageView} field with ID {@link R.id#icon_gif icon_gif} from the root layout as
     * a {@code RoundedImageView}.
     */
    @NonNull
    public final RoundedImageView iconGif;

    /**
     * {@code ImageView} field with ID {@link R.id#imv_play imv_play} from the root layout as a
     * {@code ImageView}.
     */
    @NonNull
    public final ImageView imvPlay;

    /**
     * {@code InfoFlowBottomLeftCopyBinding} field with ID {@link R.id#ll_bottom ll_bottom} from
     * the root layout as a {@code InfoFlowBottomLeftCopyBinding}.
     */
    @NonNull
    public final InfoFlowBottomLeftCopyBinding llBottom;

    /**
     * {@code RImageView} field with ID {@link R.id#riv_image riv_image} from the root layout as a
     * {@code RImageView}.
     */
    @NonNull
    public final RImageView rivImage;

    /**
     * {@code RelativeLayout} field with ID {@link R.id#rl_image rl_image} from the root layout as a
     * {@code RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout rlImage;

    /**
     * {@code TextView} field with ID {@link R.id#tv_image_num tv_image_num} from the root layout as
     * a {@code TextView}.
     */
    @NonNull
    public final TextView tvImageNum;

    /**
     * {@code TextView} field with ID {@link R.id#tv_title tv_title} from the root layout as a
     * {@code TextView}.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that bind() is the only path, which ensures that all fields, including the nested
     * binding, are non-null.
     */
    private ItemInfoFlowLeftImageBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView iconGif, @NonNull ImageView imvPlay,
            @NonNull InfoFlowBottomLeftCopyBinding llBottom, @NonNull RImageView rivImage,
            @NonNull RelativeLayout rlImage, @NonNull TextView tvImageNum,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconGif = iconGif;
        this.imvPlay = imvPlay;
        this.llBottom = llBottom;
        this.rivImage = rivImage;
        this.rlImage = rlImage;
        this.tvImageNum = tvImageNum;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowLeftImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the return value is the new root. The parent is used only
        // for layout params.
        View root = inflater.inflate(R.layout.item_info_flow_left_image, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowLeftImageBinding bind(@NonNull View rootView) {
        // Always holds the id being looked up, which lets the error path name the missing view.
        int id;
        missingId: {
            id = R.id.icon_gif;
            RoundedImageView iconGif = (RoundedImageView) rootView.findViewById(id);
            if (iconGif == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = (ImageView) rootView.findViewById(id);
            if (imvPlay == null) {
                break missingId;
            }

            // ll_bottom is an included layout. It is found as a plain View first so it can be
            // null-checked before its own binding is built.
            id = R.id.ll_bottom;
            View llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }
            // Binds the included subtree. This nested bind() throws on its own if a view inside
            // ll_bottom is missing, reporting that view's id instead of one from this layout.
            InfoFlowBottomLeftCopyBinding binding_llBottom = InfoFlowBottomLeftCopyBinding.bind(llBottom);

            // The remaining lookups run only after the nested binding succeeds, so a failure
            // inside ll_bottom hides any later missing id here.
            id = R.id.riv_image;
            RImageView rivImage = (RImageView) rootView.findViewById(id);
            if (rivImage == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tv_image_num;
            TextView tvImageNum = (TextView) rootView.findViewById(id);
            if (tvImageNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemInfoFlowLeftImageBinding((RelativeLayout) rootView, iconGif, imvPlay,
                    binding_llBottom, rivImage, rlImage, tvImageNum, tvTitle);
        }
        // Reached only by a break. It names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
