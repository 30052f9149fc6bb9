/*
 * Binds the js_reply_component layout, a LinearLayout root holding an edit field, five image
 * views, a pager with an indicator, a RecyclerView, a RelativeLayout and several text views, to
 * fourteen typed child fields. Callers either inflate through one of the two inflate methods or
 * pass an existing root to bind. Both paths end in bind, which resolves every child by ID in a
 * fixed order before calling the private constructor. If any lookup returns null, no instance is
 * created and a NullPointerException names the first missing ID, so code holding a binding can use
 * each field without null checks.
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

public final class JsReplyComponentBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; none of the fourteen public fields refers to the root.
     */
    private final LinearLayout rootView;

    public final CircleIndicator circleIndicator;
    public final WrapContentHeightViewPager emojiViewpager;
    public final PasteEditText etReply;
    public final ImageView imvAt;
    public final ImageView imvEmoji;
    public final ImageView imvImage;
    public final ImageView imvSize;
    public final ImageView imvVideo;
    public final RTextView llNiming;

    public final RecyclerView recyclerView;
    public final RelativeLayout rlEmojiRoot;
    public final TextView tvPageTitleAfter;
    public final TextView tvPageTitlePre;
    public final RTextView tvSend;

    private JsReplyComponentBinding(LinearLayout rootView, CircleIndicator circleIndicator,
            WrapContentHeightViewPager emojiViewpager, PasteEditText etReply, ImageView imvAt,
            ImageView imvEmoji, ImageView imvImage, ImageView imvSize, ImageView imvVideo,
            RTextView llNiming, RecyclerView recyclerView, RelativeLayout rlEmojiRoot,
            TextView tvPageTitleAfter, TextView tvPageTitlePre, RTextView tvSend) {
        this.rootView = rootView;
        this.circleIndicator = circleIndicator;
        this.emojiViewpager = emojiViewpager;
        this.etReply = etReply;
        this.imvAt = imvAt;
        this.imvEmoji = imvEmoji;
        this.imvImage = imvImage;
        this.imvSize = imvSize;
        this.imvVideo = imvVideo;
        this.llNiming = llNiming;
        this.recyclerView = recyclerView;
        this.rlEmojiRoot = rlEmojiRoot;
        this.tvPageTitleAfter = tvPageTitleAfter;
        this.tvPageTitlePre = tvPageTitlePre;
        this.tvSend = tvSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JsReplyComponentBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root keeps no container layout parameters and is never
        // attached, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static JsReplyComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's root rather than
        // parent. The optional addView afterwards gives the same attachment while keeping bind's
        // input correct. A true attachToParent with a null parent fails with NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.js_reply_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JsReplyComponentBinding bind(View rootView) {
        // The labeled block is left with the ID of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, and findViewById searches the
            // whole subtree under rootView, so a child is found at any depth as long as it carries
            // this ID.
            id = R.id.circleIndicator;
            CircleIndicator circleIndicator = rootView.findViewById(id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.emoji_viewpager;
            WrapContentHeightViewPager emojiViewpager = rootView.findViewById(id);
            if (emojiViewpager == null) {
                break missingId;
            }

            id = R.id.et_reply;
            PasteEditText etReply = rootView.findViewById(id);
            if (etReply == null) {
                break missingId;
            }

            id = R.id.imv_at;
            ImageView imvAt = rootView.findViewById(id);
            if (imvAt == null) {
                break missingId;
            }

            id = R.id.imv_emoji;
            ImageView imvEmoji = rootView.findViewById(id);
            if (imvEmoji == null) {
                break missingId;
            }

            id = R.id.imv_image;
            ImageView imvImage = rootView.findViewById(id);
            if (imvImage == null) {
                break missingId;
            }

            id = R.id.imv_size;
            ImageView imvSize = rootView.findViewById(id);
            if (imvSize == null) {
                break missingId;
            }

            id = R.id.imv_video;
            ImageView imvVideo = rootView.findViewById(id);
            if (imvVideo == null) {
                break missingId;
            }

            // The type for findViewById is inferred from the variable, so a view with this ID that
            // is not an RTextView fails with ClassCastException rather than taking the
            // missing-view path.
            id = R.id.ll_niming;
            RTextView llNiming = rootView.findViewById(id);
            if (llNiming == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_emoji_root;
            RelativeLayout rlEmojiRoot = rootView.findViewById(id);
            if (rlEmojiRoot == null) {
                break missingId;
            }

            id = R.id.tv_page_title_after;
            TextView tvPageTitleAfter = rootView.findViewById(id);
            if (tvPageTitleAfter == null) {
                break missingId;
            }

            id = R.id.tv_page_title_pre;
            TextView tvPageTitlePre = rootView.findViewById(id);
            if (tvPageTitlePre == null) {
                break missingId;
            }

            id = R.id.tv_send;
            RTextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a different root type
            // throws ClassCastException, but only after all fourteen lookups succeed.
            return new JsReplyComponentBinding((LinearLayout) rootView, circleIndicator,
                    emojiViewpager, etReply, imvAt, imvEmoji, imvImage, imvSize, imvVideo, llNiming,
                    recyclerView, rlEmojiRoot, tvPageTitleAfter, tvPageTitlePre, tvSend);
        }
        // If et_reply and tv_send were both absent, id would hold et_reply here, since the break
        // happens at the first null and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
