/*
 * Gives typed access to the views of layout_live_commet. The inflate overloads build the tree from
 * that layout and hand the root to bind. bind finds seven children by id in a fixed order and, if
 * all exist, stores them with the root in a new instance. The first absent child ends the search
 * with an exception naming it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;

public final class LayoutLiveCommetBinding implements ViewBinding {
    public final CircleIndicator circleIndicatorLive;
    public final WrapContentHeightViewPager emojiViewpagerLive;
    public final PasteEditText etCommentLive;
    public final ImageView ivSendLive;
    public final LinearLayout llEmojiLive;
    public final LinearLayout llSendLive;
    public final RelativeLayout rlEmojiRootLive;
    /**
     * Kept private and returned by getRoot typed as LinearLayout; it is the inflated or passed-in
     * view itself.
     */
    private final LinearLayout rootView;

    /**
     * llEmojiLive and llSendLive are both LinearLayout and take the second and third LinearLayout
     * arguments, so their order here must match the call in bind.
     */
    private LayoutLiveCommetBinding(LinearLayout linearLayout, CircleIndicator circleIndicator, WrapContentHeightViewPager wrapContentHeightViewPager, PasteEditText pasteEditText, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout) {
        this.rootView = linearLayout;
        this.circleIndicatorLive = circleIndicator;
        this.emojiViewpagerLive = wrapContentHeightViewPager;
        this.etCommentLive = pasteEditText;
        this.ivSendLive = imageView;
        this.llEmojiLive = linearLayout2;
        this.llSendLive = linearLayout3;
        this.rlEmojiRootLive = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutLiveCommetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent is honoured by addView after inflating with attachToRoot false, so viewGroup
     * must be non-null when it is true. The result always wraps the inflated root, not viewGroup.
     */
    public static LayoutLiveCommetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_live_commet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id is reassigned just before each lookup, so a failure reports the view being sought. If,
     * say, ll_send_live is missing, the five earlier lookups have succeeded, rl_emoji_root_live is
     * never searched, and the message names ll_send_live. A root that is not a LinearLayout fails
     * only after all seven children are found.
     */
    public static LayoutLiveCommetBinding bind(View view) {
        int id = R.id.circleIndicator_live;
        CircleIndicator circleIndicator = (CircleIndicator) view.findViewById(R.id.circleIndicator_live);
        if (circleIndicator != null) {
            id = R.id.emoji_viewpager_live;
            WrapContentHeightViewPager wrapContentHeightViewPager = (WrapContentHeightViewPager) view.findViewById(R.id.emoji_viewpager_live);
            if (wrapContentHeightViewPager != null) {
                id = R.id.et_comment_live;
                PasteEditText pasteEditText = (PasteEditText) view.findViewById(R.id.et_comment_live);
                if (pasteEditText != null) {
                    id = R.id.iv_send_live;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_send_live);
                    if (imageView != null) {
                        id = R.id.ll_emoji_live;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_emoji_live);
                        if (linearLayout != null) {
                            id = R.id.ll_send_live;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_send_live);
                            if (linearLayout2 != null) {
                                id = R.id.rl_emoji_root_live;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_emoji_root_live);
                                if (relativeLayout != null) {
                                    return new LayoutLiveCommetBinding((LinearLayout) view, circleIndicator, wrapContentHeightViewPager, pasteEditText, imageView, linearLayout, linearLayout2, relativeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
