/*
 * Binds the views of the video-list item layout into one object of final fields, so callers can
 * reach each child without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.item_pai_detail_video_list, optionally adds it to a parent, and hands it to bind. bind
 * can also be called directly on a tree that was inflated elsewhere. bind looks up thirty-five
 * required children one by one in a fixed order, and only when every lookup returns a view does it
 * call the private constructor, which stores them. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID, and no binding is created.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.VideoLikeView;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;
import com.calbeza.forum.wedgit.video.ExpandTextView;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * ItemPaiDetailVideoListBinding
 *
 * @description 视频动态的布局
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * Root of the tree and the object getRoot returns. bind obtains it by casting the view it was
     * given, so it is the same instance the caller passed in. Every public field below was found
     * by searching from it.
     */
    private final ConstraintLayout rootView;

    // 关注
    public final VariableStateButton btnFollow;

    // 关注按钮背景
    public final VariableStateButton btnFollowBg;

    // 头像
    public final ImageView caAvatar;

    // 装饰层
    public final ConstraintLayout clDecor;

    // 底部控制栏 - 总时长
    public final TextView durationListPlayer;

    // 视频容器
    public final FrameLayout flVideoContainer;

    // 礼物图标
    public final ImageView imvGift;

    // 点赞图标
    public final ImageView imvLike;

    // 中间封面的播放按钮
    public final ImageView imvPlay;

    // 红包图标
    public final ImageView imvRedPacket;

    // 评论图标
    public final ImageView imvReply;

    // 分享图标
    public final RelativeLayout imvShare;

    // 底部布局
    public final FrameLayout layoutBottom;

    // 底部控制栏 - 操作栏
    public final LinearLayout layoutOptionListPlayer;

    // 底部功能栏
    public final RelativeLayout llBottom;

    // 视频信息
    public final LinearLayout llInfo;

    /**
     * Bound from R.id.ll_say_something and typed as TextView. Because findViewById is generic,
     * that type is enforced by the assignment in bind: if the layout puts a view that is not a
     * TextView under this ID, bind fails with ClassCastException rather than the missing-view
     * exception.
     */
    public final TextView llSaySomething;

    //话题
    public final LinearLayout llTopic;

    // 叠加头像容器
    public final LinearLayout pileLayout;

    // 播放器加载进度条
    public final ProgressBar progressBarLoading;

    // 正在播放的视频的打赏列表
    public final RecyclerView rvRewardListPlayer;

    // 封面图
    public final ImageView sdvCover;

    // 底部控制栏 - 进度条
    public final AppCompatSeekBar seekListPlayer;

    /**
     * Held as a plain View, so bind accepts any view type under R.id.space_video_list; only its
     * presence is required. Code that needs a subtype must cast it itself.
     */
    public final View spaceVideoList;

    // 拦截层
    public final ViewStub stubInterceptor;

    // 点赞提示
    public final ViewStub stubLikeHint;

    // 上下滑动引导
    public final ViewStub stubScrollHint;

    // 动态内容
    public final ExpandTextView tvContent;

    // 点赞数
    public final TextView tvLikeNum;

    // 定位文本
    public final RTextView tvLocation;

    // 评论数
    public final TextView tvReplyNum;

    // 话题文本
    public final TextView tvTopic;

    // 用户名
    public final TextView tvUsername;

    // 点赞动画
    public final VideoLikeView videoLikeView;

    // 播放器
    public final AliyunRenderView videoView;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so every field
     * is non-null for the life of the binding. The parameter order must match the argument order
     * at the call in bind one for one. Several neighbouring parameters share a type; for example,
     * the five ImageView ones run from imvGift to imvReply. Swapping two of them would still
     * compile and would bind a field to the wrong view.
     */
    private ItemPaiDetailVideoListBinding(ConstraintLayout rootView, VariableStateButton btnFollow,
                                          VariableStateButton btnFollowBg, ImageView caAvatar,
                                          ConstraintLayout clDecor, TextView durationListPlayer,
                                          FrameLayout flVideoContainer, ImageView imvGift,
                                          ImageView imvLike, ImageView imvPlay, ImageView imvRedPacket,
                                          ImageView imvReply, RelativeLayout imvShare,
                                          FrameLayout layoutBottom,
                                          LinearLayout layoutOptionListPlayer, RelativeLayout llBottom,
                                          LinearLayout llInfo, TextView llSaySomething,
                                          LinearLayout llTopic,
                                          LinearLayout pileLayout, ProgressBar progressBarLoading,
                                          RecyclerView rvRewardListPlayer, ImageView sdvCover,
                                          AppCompatSeekBar seekListPlayer, View spaceVideoList,
                                          ViewStub stubInterceptor, ViewStub stubLikeHint,
                                          ViewStub stubScrollHint, ExpandTextView tvContent,
                                          TextView tvLikeNum, RTextView tvLocation, TextView tvReplyNum,
                                          TextView tvTopic, TextView tvUsername,
                                          VideoLikeView videoLikeView, AliyunRenderView videoView) {
        // The fields are final, so the views stored here cannot be replaced later. Adding,
        // removing or retyping a view in the layout needs matching edits to the field, this
        // constructor and bind.
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.btnFollowBg = btnFollowBg;
        this.caAvatar = caAvatar;
        this.clDecor = clDecor;
        this.durationListPlayer = durationListPlayer;
        this.flVideoContainer = flVideoContainer;
        this.imvGift = imvGift;
        this.imvLike = imvLike;
        this.imvPlay = imvPlay;
        this.imvRedPacket = imvRedPacket;
        this.imvReply = imvReply;
        this.imvShare = imvShare;
        this.layoutBottom = layoutBottom;
        this.layoutOptionListPlayer = layoutOptionListPlayer;
        this.llBottom = llBottom;
        this.llInfo = llInfo;
        this.llSaySomething = llSaySomething;
        this.llTopic = llTopic;
        this.pileLayout = pileLayout;
        this.progressBarLoading = progressBarLoading;
        this.rvRewardListPlayer = rvRewardListPlayer;
        this.sdvCover = sdvCover;
        this.seekListPlayer = seekListPlayer;
        this.spaceVideoList = spaceVideoList;
        this.stubInterceptor = stubInterceptor;
        this.stubLikeHint = stubLikeHint;
        this.stubScrollHint = stubScrollHint;
        this.tvContent = tvContent;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvReplyNum = tvReplyNum;
        this.tvTopic = tvTopic;
        this.tvUsername = tvUsername;
        this.videoLikeView = videoLikeView;
        this.videoView = videoView;
    }

    /**
     * Returns the ConstraintLayout stored at construction. It is the view to place on screen, for
     * example as a list row, and it is the same object whether the binding came from inflate or
     * from bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToParent false, the XML root's layout_* attributes have no
     * parent to produce LayoutParams from. The returned root therefore has no layout params until
     * whoever adds it to a container supplies them.
     */
    public static ItemPaiDetailVideoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. Passing a null parent with attachToParent true
     * throws NullPointerException at parent.addView, after the inflation has already been done.
     */
    public static ItemPaiDetailVideoListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given. The parent is still used
        // to build LayoutParams from the XML root's layout_* attributes, and attaching is done
        // separately. That way root stays the inflated item itself, which is what bind needs;
        // inflating with attachToRoot true would return the parent instead.
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        if (attachToParent) {
            // addView keeps the LayoutParams created during inflation and appends the item as the
            // parent's last child.
            parent.addView(root);
        }
        // bind runs after attaching. If a required child is missing, this method throws while the
        // item is already inside the parent, and a caller that catches the exception still has to
        // remove the view itself.
        return bind(root);
    }

    /**
     * Can be used on its own for a tree that is already inflated. Each child is found with
     * rootView.findViewById, which checks the root and then all its descendants. How deeply a view
     * is nested inside clDecor, layoutBottom or any other container therefore does not matter, and
     * when an ID occurs twice, the first view met in that search wins. A null rootView throws
     * NullPointerException at the first findViewById call, before any message is built.
     */
    public static ItemPaiDetailVideoListBinding bind(View rootView) {
        // Holds the resource ID currently being looked up. It is reassigned before each lookup, so
        // when the chain stops it still names the view that was not found. That ID is the only
        // information the exception at the end receives.
        int id;
        // The labelled block contains no break. Every successful path returns from inside it, so
        // control reaches the statement after the block only by falling out of a failed null
        // check.
        missingId:
        {
            // The lookups run in a fixed order from btn_follow to videoView, each nested inside
            // the success of the previous one, so only the first missing view is ever reported.
            // For example, if the layout lacks both ca_avatar and tv_topic: id becomes
            // R.id.ca_avatar, that lookup returns null, and everything nested below is skipped.
            // The message then names ca_avatar, and tv_topic is never looked up.
            id = R.id.btn_follow;
            // findViewById is generic, so the cast to VariableStateButton happens at this
            // assignment. A view with the right ID but another type throws ClassCastException
            // immediately; only a null result takes the missing-view path. The same holds for
            // every typed lookup below.
            VariableStateButton btnFollow = rootView.findViewById(id);
            if (btnFollow != null) {
                // btn_follow and btn_follow_bg are separate IDs that must both exist. Both are
                // VariableStateButton, so exchanging the two IDs would compile and would bind each
                // field to the other button.
                id = R.id.btn_follow_bg;
                VariableStateButton btnFollowBg = rootView.findViewById(id);
                if (btnFollowBg != null) {
                    id = R.id.ca_avatar;
                    ImageView caAvatar = rootView.findViewById(id);
                    if (caAvatar != null) {
                        id = R.id.cl_decor;
                        // Although clDecor is a ConstraintLayout like the root, it is found by its
                        // own ID. It is bound to the root only if the root itself carries
                        // R.id.cl_decor, because the search checks the root first.
                        ConstraintLayout clDecor = rootView.findViewById(id);
                        if (clDecor != null) {
                            id = R.id.duration_list_player;
                            TextView durationListPlayer = rootView.findViewById(id);
                            if (durationListPlayer != null) {
                                id = R.id.fl_video_container;
                                FrameLayout flVideoContainer = rootView.findViewById(id);
                                if (flVideoContainer != null) {
                                    id = R.id.imv_gift;
                                    ImageView imvGift = rootView.findViewById(id);
                                    if (imvGift != null) {
                                        id = R.id.imv_like;
                                        ImageView imvLike = rootView.findViewById(id);
                                        if (imvLike != null) {
                                            id = R.id.imv_play;
                                            ImageView imvPlay = rootView.findViewById(id);
                                            if (imvPlay != null) {
                                                id = R.id.imv_red_packet;
                                                ImageView imvRedPacket = rootView.findViewById(id);
                                                if (imvRedPacket != null) {
                                                    id = R.id.imv_reply;
                                                    ImageView imvReply = rootView.findViewById(id);
                                                    if (imvReply != null) {
                                                        id = R.id.imv_share;
                                                        // imvShare is bound as a RelativeLayout, so
                                                        // R.id.imv_share must name a RelativeLayout or a
                                                        // subclass of it. An ImageView under that ID would
                                                        // throw ClassCastException here, not the
                                                        // missing-view exception.
                                                        RelativeLayout imvShare = rootView.findViewById(id);
                                                        if (imvShare != null) {
                                                            id = R.id.layout_bottom;
                                                            FrameLayout layoutBottom = rootView.findViewById(id);
                                                            if (layoutBottom != null) {
                                                                id = R.id.layout_option_list_player;
                                                                LinearLayout layoutOptionListPlayer =
                                                                    rootView.findViewById(id);
                                                                if (layoutOptionListPlayer != null) {
                                                                    id = R.id.ll_bottom;
                                                                    RelativeLayout llBottom = rootView.findViewById(id);
                                                                    if (llBottom != null) {
                                                                        // To add a view, insert a new lookup and null check
                                                                        // at the chosen point in this chain. Then add the
                                                                        // matching field and constructor parameter, and pass
                                                                        // the local in the same position at the constructor
                                                                        // call. The nesting grows by one level for each
                                                                        // view, and the position in the chain decides which
                                                                        // ID is reported when several are missing.
                                                                        id = R.id.ll_info;
                                                                        LinearLayout llInfo = rootView.findViewById(id);
                                                                        if (llInfo != null) {
                                                                            id = R.id.ll_say_something;
                                                                            TextView llSaySomething =
                                                                                rootView.findViewById(id);
                                                                            if (llSaySomething != null) {
                                                                                id = R.id.ll_topic;
                                                                                LinearLayout llTopic =
                                                                                    rootView.findViewById(id);
                                                                                if (llTopic != null) {
                                                                                    id = R.id.pileLayout;
                                                                                    LinearLayout pileLayout =
                                                                                        rootView.findViewById(id);
                                                                                    if (pileLayout != null) {
                                                                                        // The ID names mix styles, for example
                                                                                        // progressBar_loading, pileLayout and videoLikeView
                                                                                        // beside snake_case ones, and each must match the
                                                                                        // android:id in the layout exactly. R.id constants
                                                                                        // are shared by all layouts, so if the ID is renamed
                                                                                        // in this layout but still used in another, this
                                                                                        // line still compiles. The mistake then shows only
                                                                                        // at runtime, as the missing-view exception.
                                                                                        id = R.id.progressBar_loading;
                                                                                        ProgressBar progressBarLoading =
                                                                                            rootView.findViewById(id);
                                                                                        if (progressBarLoading !=
                                                                                            null) {
                                                                                            id =
                                                                                                R.id.rv_reward_list_player;
                                                                                            // bind only locates the RecyclerView; it sets no
                                                                                            // adapter and no layout manager. The list shows
                                                                                            // nothing until the caller supplies both.
                                                                                            RecyclerView
                                                                                                rvRewardListPlayer =
                                                                                                    rootView.findViewById(
                                                                                                        id);
                                                                                            if (rvRewardListPlayer !=
                                                                                                null) {
                                                                                                id = R.id.sdv_cover;
                                                                                                ImageView sdvCover =
                                                                                                    rootView.findViewById(
                                                                                                        id);
                                                                                                if (sdvCover !=
                                                                                                    null) {
                                                                                                    id =
                                                                                                        R.id.seek_list_player;
                                                                                                    // No listener, range or state is set on any view
                                                                                                    // here. The seek bar, the buttons and the player are
                                                                                                    // returned exactly as the layout created them, and
                                                                                                    // all wiring is left to the caller.
                                                                                                    AppCompatSeekBar
                                                                                                        seekListPlayer =
                                                                                                            rootView.findViewById(
                                                                                                                id);
                                                                                                    if (seekListPlayer !=
                                                                                                        null) {
                                                                                                        id =
                                                                                                            R.id.space_video_list;
                                                                                                        // Typed only as View, so this check can fail only
                                                                                                        // when no view with this ID exists, never through a
                                                                                                        // wrong type.
                                                                                                        View spaceVideoList =
                                                                                                            rootView.findViewById(
                                                                                                                id);
                                                                                                        if (spaceVideoList !=
                                                                                                            null) {
                                                                                                            id =
                                                                                                                R.id.stub_interceptor;
                                                                                                            // The three ViewStub lookups require the stubs still
                                                                                                            // to be in the tree. ViewStub.inflate replaces the
                                                                                                            // stub in its parent with the inflated layout, so
                                                                                                            // binding a tree in which one of these stubs has
                                                                                                            // already been inflated fails here, unless some
                                                                                                            // other view carries the same ID. The binding keeps
                                                                                                            // the stub object itself, and once the stub is
                                                                                                            // inflated that reference no longer points at a view
                                                                                                            // in the hierarchy.
                                                                                                            ViewStub stubInterceptor =
                                                                                                                rootView.findViewById(
                                                                                                                    id);
                                                                                                            if (stubInterceptor !=
                                                                                                                null) {
                                                                                                                id =
                                                                                                                    R.id.stub_like_hint;
                                                                                                                ViewStub stubLikeHint =
                                                                                                                    rootView.findViewById(
                                                                                                                        id);
                                                                                                                if (stubLikeHint !=
                                                                                                                    null) {
                                                                                                                    id =
                                                                                                                        R.id.stub_scroll_hint;
                                                                                                                    ViewStub stubScrollHint =
                                                                                                                        rootView.findViewById(
                                                                                                                            id);
                                                                                                                    if (stubScrollHint !=
                                                                                                                        null) {
                                                                                                                        id =
                                                                                                                            R.id.tv_content;
                                                                                                                        // ExpandTextView is required by exact type or a
                                                                                                                        // subclass of it. bind calls nothing on it beyond
                                                                                                                        // the lookup, so its text and expansion state are
                                                                                                                        // whatever the layout set.
                                                                                                                        ExpandTextView tvContent =
                                                                                                                            rootView.findViewById(
                                                                                                                                id);
                                                                                                                        if (tvContent !=
                                                                                                                            null) {
                                                                                                                            id =
                                                                                                                                R.id.tv_like_num;
                                                                                                                            TextView
                                                                                                                                tvLikeNum =
                                                                                                                                    rootView.findViewById(
                                                                                                                                        id);
                                                                                                                            if (tvLikeNum !=
                                                                                                                                null) {
                                                                                                                                id =
                                                                                                                                    R.id.tv_location;
                                                                                                                                // RTextView comes from the qfui library; the same
                                                                                                                                // typed-assignment rule applies, so a plain TextView
                                                                                                                                // under R.id.tv_location would throw
                                                                                                                                // ClassCastException.
                                                                                                                                RTextView
                                                                                                                                    tvLocation =
                                                                                                                                        rootView.findViewById(
                                                                                                                                            id);
                                                                                                                                if (tvLocation !=
                                                                                                                                    null) {
                                                                                                                                    id =
                                                                                                                                        R.id.tv_reply_num;
                                                                                                                                    TextView
                                                                                                                                        tvReplyNum =
                                                                                                                                            rootView.findViewById(
                                                                                                                                                id);
                                                                                                                                    if (tvReplyNum !=
                                                                                                                                        null) {
                                                                                                                                        id =
                                                                                                                                            R.id.tv_topic;
                                                                                                                                        TextView
                                                                                                                                            tvTopic =
                                                                                                                                                rootView.findViewById(
                                                                                                                                                    id);
                                                                                                                                        if (tvTopic !=
                                                                                                                                            null) {
                                                                                                                                            id =
                                                                                                                                                R.id.tv_username;
                                                                                                                                            TextView
                                                                                                                                                tvUsername =
                                                                                                                                                    rootView.findViewById(
                                                                                                                                                        id);
                                                                                                                                            if (tvUsername !=
                                                                                                                                                null) {
                                                                                                                                                id =
                                                                                                                                                    R.id.videoLikeView;
                                                                                                                                                VideoLikeView
                                                                                                                                                    videoLikeView =
                                                                                                                                                        rootView.findViewById(
                                                                                                                                                            id);
                                                                                                                                                if (videoLikeView !=
                                                                                                                                                    null) {
                                                                                                                                                    id =
                                                                                                                                                        R.id.videoView;
                                                                                                                                                    // videoView is the last lookup. Reaching the
                                                                                                                                                    // constructor call below means all thirty-five
                                                                                                                                                    // children were found with compatible types.
                                                                                                                                                    AliyunRenderView videoView =
                                                                                                                                                        rootView.findViewById(
                                                                                                                                                            id);
                                                                                                                                                    if (videoView !=
                                                                                                                                                        null) {
                                                                                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                                                                                        // after every child has been found. A root of
                                                                                                                                                        // another type therefore passes all the lookups and
                                                                                                                                                        // then throws ClassCastException, rather than the
                                                                                                                                                        // missing-view exception.
                                                                                                                                                        return new ItemPaiDetailVideoListBinding(
                                                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                                                            btnFollow,
                                                                                                                                                            btnFollowBg,
                                                                                                                                                            caAvatar,
                                                                                                                                                            clDecor,
                                                                                                                                                            durationListPlayer,
                                                                                                                                                            flVideoContainer,
                                                                                                                                                            imvGift,
                                                                                                                                                            imvLike,
                                                                                                                                                            imvPlay,
                                                                                                                                                            imvRedPacket,
                                                                                                                                                            imvReply,
                                                                                                                                                            imvShare,
                                                                                                                                                            layoutBottom,
                                                                                                                                                            layoutOptionListPlayer,
                                                                                                                                                            llBottom,
                                                                                                                                                            llInfo,
                                                                                                                                                            llSaySomething,
                                                                                                                                                            llTopic,
                                                                                                                                                            pileLayout,
                                                                                                                                                            progressBarLoading,
                                                                                                                                                            rvRewardListPlayer,
                                                                                                                                                            sdvCover,
                                                                                                                                                            seekListPlayer,
                                                                                                                                                            spaceVideoList,
                                                                                                                                                            stubInterceptor,
                                                                                                                                                            stubLikeHint,
                                                                                                                                                            stubScrollHint,
                                                                                                                                                            tvContent,
                                                                                                                                                            tvLikeNum,
                                                                                                                                                            tvLocation,
                                                                                                                                                            tvReplyNum,
                                                                                                                                                            tvTopic,
                                                                                                                                                            tvUsername,
                                                                                                                                                            videoLikeView,
                                                                                                                                                            videoView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, so a
        // missing tv_topic gives a message ending in :id/tv_topic. If the ID cannot be resolved,
        // getResourceName throws Resources.NotFoundException instead, and this
        // NullPointerException is never built. No partial binding exists when either exception is
        // thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
