/*
 * Binds the views of layout_maintab_bar, whose root is a ConstraintLayout. The inflate overloads
 * build the tree from that layout and pass the root to bind. bind casts the root, looks up twelve
 * children by id in a fixed order and returns a new instance holding them. The first missing child
 * ends the search with an exception naming it. clRoot and rootView both hold the root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBarRightView;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapImageView;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapTextView;
import com.samluys.tablib.MsgView;

public final class LayoutMaintabBarBinding implements ViewBinding {
    /**
     * Same object as rootView: bind passes the cast root for both, so this field needs no id
     * lookup.
     */
    public final ConstraintLayout clRoot;
    public final FrameLayout flCenter;
    public final FrameLayout flLeft;
    public final DoubleTapImageView imvCenterLogo;
    public final ImageView imvFinish;
    public final ImageView imvLeft;
    public final FrameLayout llayoutMsg;
    public final MsgView ltvMsg;
    public final MainTabBarRightView rightView;
    public final RelativeLayout rlFinish;
    private final ConstraintLayout rootView;
    public final ImageView sdvAvatar;
    public final DoubleTapTextView tvCenterLogo;
    public final TextView tvSearch;

    /**
     * The three FrameLayout and three ImageView parameters are distinguished only by position, so
     * their order must stay in step with the call in bind. The frames are fl_center, fl_left,
     * llayout_msg and the images are imv_finish, imv_left, sdv_avatar.
     */
    private LayoutMaintabBarBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, FrameLayout frameLayout2, DoubleTapImageView doubleTapImageView, ImageView imageView, ImageView imageView2, FrameLayout frameLayout3, MsgView msgView, MainTabBarRightView mainTabBarRightView, RelativeLayout relativeLayout, ImageView imageView3, DoubleTapTextView doubleTapTextView, TextView textView) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.flCenter = frameLayout;
        this.flLeft = frameLayout2;
        this.imvCenterLogo = doubleTapImageView;
        this.imvFinish = imageView;
        this.imvLeft = imageView2;
        this.llayoutMsg = frameLayout3;
        this.ltvMsg = msgView;
        this.rightView = mainTabBarRightView;
        this.rlFinish = relativeLayout;
        this.sdvAvatar = imageView3;
        this.tvCenterLogo = doubleTapTextView;
        this.tvSearch = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMaintabBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Calls the inflater with attachToRoot false and adds the view itself when attachToParent is
     * true, so that case requires a non-null viewGroup. The return value wraps the inflated root
     * either way.
     */
    public static LayoutMaintabBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_maintab_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast before any lookup, so a root of another type fails with ClassCastException
     * at once, before any child is searched.
     */
    public static LayoutMaintabBarBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always names the lookup in progress. For example, if the first seven views are found
        // but rightView is absent, the throw after the nest reports R.id.rightView, and rl_finish
        // and later ids are never searched.
        int id = R.id.fl_center;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_center);
        if (frameLayout != null) {
            id = R.id.fl_left;
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.fl_left);
            if (frameLayout2 != null) {
                id = R.id.imv_center_logo;
                DoubleTapImageView doubleTapImageView = (DoubleTapImageView) view.findViewById(R.id.imv_center_logo);
                if (doubleTapImageView != null) {
                    id = R.id.imv_finish;
                    ImageView imageView = (ImageView) view.findViewById(R.id.imv_finish);
                    if (imageView != null) {
                        id = R.id.imv_left;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.imv_left);
                        if (imageView2 != null) {
                            id = R.id.llayout_msg;
                            FrameLayout frameLayout3 = (FrameLayout) view.findViewById(R.id.llayout_msg);
                            if (frameLayout3 != null) {
                                id = R.id.ltv_msg;
                                MsgView msgView = (MsgView) view.findViewById(R.id.ltv_msg);
                                if (msgView != null) {
                                    id = R.id.rightView;
                                    MainTabBarRightView mainTabBarRightView = (MainTabBarRightView) view.findViewById(R.id.rightView);
                                    if (mainTabBarRightView != null) {
                                        id = R.id.rl_finish;
                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_finish);
                                        if (relativeLayout != null) {
                                            id = R.id.sdv_avatar;
                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.sdv_avatar);
                                            if (imageView3 != null) {
                                                id = R.id.tv_center_logo;
                                                DoubleTapTextView doubleTapTextView = (DoubleTapTextView) view.findViewById(R.id.tv_center_logo);
                                                if (doubleTapTextView != null) {
                                                    id = R.id.tv_search;
                                                    TextView textView = (TextView) view.findViewById(R.id.tv_search);
                                                    if (textView != null) {
                                                        // constraintLayout is passed twice, filling rootView
                                                        // and clRoot.
                                                        return new LayoutMaintabBarBinding(constraintLayout, constraintLayout, frameLayout, frameLayout2, doubleTapImageView, imageView, imageView2, frameLayout3, msgView, mainTabBarRightView, relativeLayout, imageView3, doubleTapTextView, textView);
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
        // Reached only after a null lookup; the message carries the package:type/entry resource
        // name of the recorded id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
