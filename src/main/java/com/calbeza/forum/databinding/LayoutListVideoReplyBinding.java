/*
 * Gives typed access to the views of layout_list_video_reply. Either inflate overload builds the
 * tree from that layout and hands its root to bind. bind looks up fourteen children by id in a
 * fixed order and stops at the first one missing; if all are found, it builds the instance from
 * the root and the found views. The instance holds no state beyond these references.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class LayoutListVideoReplyBinding implements ViewBinding {
    public final RTextView btSendCommentLayout;
    public final CircleIndicator circleIndicatorReplyListVideo;
    public final WrapContentHeightViewPager emojiViewpagerReplyListVideo;
    public final PasteEditText etCommentLayout;
    public final ImageView ivAblumCommentLayout;
    public final ImageView ivAtCommentLayout;
    public final ImageView ivDimissCommentLayout;
    public final ImageView ivEmojiCommentLayout;
    public final ImageView ivVideoCommentLayout;
    public final RTextView layoutAnonymousCommentLayout;
    /**
     * Refers to the same LinearLayout as rootView. bind passes the root for both fields and does
     * no lookup of its own for this one.
     */
    public final LinearLayout mainCommentLayout;
    public final RelativeLayout rlEmojiRootReplyListVideo;
    public final RecyclerView rvAblumCommentLayout;
    /**
     * Exposed only through getRoot, which returns it as a LinearLayout so callers need no cast.
     */
    private final LinearLayout rootView;
    public final TextView tvTypeCommentLayout;
    public final TextView tvUsernameCommentLayout;

    /**
     * Parameters arrive in field order with the root first. The two RTextView, five ImageView and
     * two TextView arguments are told apart only by position, so a reordered call would silently
     * swap views.
     */
    private LayoutListVideoReplyBinding(LinearLayout linearLayout, RTextView rTextView, CircleIndicator circleIndicator, WrapContentHeightViewPager wrapContentHeightViewPager, PasteEditText pasteEditText, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RTextView rTextView2, LinearLayout linearLayout2, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.btSendCommentLayout = rTextView;
        this.circleIndicatorReplyListVideo = circleIndicator;
        this.emojiViewpagerReplyListVideo = wrapContentHeightViewPager;
        this.etCommentLayout = pasteEditText;
        this.ivAblumCommentLayout = imageView;
        this.ivAtCommentLayout = imageView2;
        this.ivDimissCommentLayout = imageView3;
        this.ivEmojiCommentLayout = imageView4;
        this.ivVideoCommentLayout = imageView5;
        this.layoutAnonymousCommentLayout = rTextView2;
        this.mainCommentLayout = linearLayout2;
        this.rlEmojiRootReplyListVideo = relativeLayout;
        this.rvAblumCommentLayout = recyclerView;
        this.tvTypeCommentLayout = textView;
        this.tvUsernameCommentLayout = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and its layout params from the layout
     * file are not resolved against any parent.
     */
    public static LayoutListVideoReplyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, and the view is added afterwards. A
     * non-null viewGroup therefore only shapes the root's layout params unless attachToParent is
     * set. If attachToParent is true and viewGroup is null, the call fails with
     * NullPointerException at addView. Either way, the returned binding's root is the inflated
     * view, not the parent.
     */
    public static LayoutListVideoReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_list_video_reply, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each nested step first records the id it is about to look up, so when a lookup returns null
     * the throw after the nest reports that id. For example, if the first nine views are found and
     * layout_anonymous_comment_layout is not, id holds R.id.layout_anonymous_comment_layout.
     * findViewById searches the view and its descendants, and each cast fails with
     * ClassCastException if the view under an id has another type.
     */
    public static LayoutListVideoReplyBinding bind(View view) {
        int id = R.id.bt_send_comment_layout;
        RTextView rTextView = (RTextView) view.findViewById(R.id.bt_send_comment_layout);
        if (rTextView != null) {
            id = R.id.circleIndicator_reply_list_video;
            CircleIndicator circleIndicator = (CircleIndicator) view.findViewById(R.id.circleIndicator_reply_list_video);
            if (circleIndicator != null) {
                id = R.id.emoji_viewpager_reply_list_video;
                WrapContentHeightViewPager wrapContentHeightViewPager = (WrapContentHeightViewPager) view.findViewById(R.id.emoji_viewpager_reply_list_video);
                if (wrapContentHeightViewPager != null) {
                    id = R.id.et_comment_layout;
                    PasteEditText pasteEditText = (PasteEditText) view.findViewById(R.id.et_comment_layout);
                    if (pasteEditText != null) {
                        id = R.id.iv_ablum_comment_layout;
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_ablum_comment_layout);
                        if (imageView != null) {
                            id = R.id.iv_at_comment_layout;
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_at_comment_layout);
                            if (imageView2 != null) {
                                id = R.id.iv_dimiss_comment_layout;
                                ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_dimiss_comment_layout);
                                if (imageView3 != null) {
                                    id = R.id.iv_emoji_comment_layout;
                                    ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_emoji_comment_layout);
                                    if (imageView4 != null) {
                                        id = R.id.iv_video_comment_layout;
                                        ImageView imageView5 = (ImageView) view.findViewById(R.id.iv_video_comment_layout);
                                        if (imageView5 != null) {
                                            id = R.id.layout_anonymous_comment_layout;
                                            RTextView rTextView2 = (RTextView) view.findViewById(R.id.layout_anonymous_comment_layout);
                                            if (rTextView2 != null) {
                                                // The root is cast to LinearLayout only once the
                                                // first ten lookups succeed. A root of another type
                                                // therefore surfaces as ClassCastException here
                                                // rather than at the start.
                                                LinearLayout linearLayout = (LinearLayout) view;
                                                id = R.id.rl_emoji_root_reply_list_video;
                                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_emoji_root_reply_list_video);
                                                if (relativeLayout != null) {
                                                    id = R.id.rv_ablum_comment_layout;
                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_ablum_comment_layout);
                                                    if (recyclerView != null) {
                                                        id = R.id.tv_type_comment_layout;
                                                        TextView textView = (TextView) view.findViewById(R.id.tv_type_comment_layout);
                                                        if (textView != null) {
                                                            id = R.id.tv_username_comment_layout;
                                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_username_comment_layout);
                                                            if (textView2 != null) {
                                                                // linearLayout is passed twice, filling both
                                                                // rootView and mainCommentLayout.
                                                                return new LayoutListVideoReplyBinding(linearLayout, rTextView, circleIndicator, wrapContentHeightViewPager, pasteEditText, imageView, imageView2, imageView3, imageView4, imageView5, rTextView2, linearLayout, relativeLayout, recyclerView, textView, textView2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
