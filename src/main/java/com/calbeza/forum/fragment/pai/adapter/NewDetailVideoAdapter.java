/*
 * Drives a vertical, paged list that mixes video posts with native ad slots, choosing each row's
 * layout from the type that its PaiNewDetailEntity reports. A video row is filled by
 * onBindViewHolder in a fixed order: video gestures, bottom bar (reply, like, share, red packet),
 * author and content info, reward or gift controls, then the reward avatar strip.
 * onViewAttachedToWindow then sizes the cover and refreshes the follow button, and an ad row loads
 * its ad only when it is attached. A like runs through requestLike, which plays an animation and
 * updates the entry and icon locally, and then requestLikeApi, which sends the request and reverts
 * the local state if the server returns a non-success ret. State is shared across rows: the data
 * list, one reply view of each kind, a cached liked icon, the publish-failure flag, and the follow
 * and like flags that callers read back after a login.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.RankListActivity;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.GiftListActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Pai.Pai_NearDynamicActivity;
import com.calbeza.forum.activity.Pai.RewardActivity;
import com.calbeza.forum.activity.adapter.LeaderboardAdapter;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.forum.ThumbsUpEntity;
import com.calbeza.forum.entity.gdt.GdtAdEntity;
import com.calbeza.forum.entity.gift.GiftSourceEntity;
import com.calbeza.forum.entity.live.userBean;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.calbeza.forum.entity.reward.RewardDataEntity;
import com.calbeza.forum.event.EventDispatcher;
import com.calbeza.forum.fragment.pai.NewDetailVideoFragment;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.live.LivePlayerUtil;
import com.calbeza.forum.util.live.PlayVideoUtil;
import com.calbeza.forum.webviewlibrary.WebviewUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.VideoLikeView;
import com.calbeza.forum.wedgit.custom.JsReplyView;
import com.calbeza.forum.wedgit.custom.ReplyConfig;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;
import com.calbeza.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.calbeza.forum.wedgit.video.ExpandTextView;
import com.calbeza.forum.wedgit.video.JsCommentListView;
import com.calbeza.forum.wedgit.video.VideoCommentListView;
import com.calbeza.forum.wedgit.video.VideoCommentView;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.gdt.GDTAdProviderManager;
import com.qianfanyun.base.gdt.GDTNativeADUnifiedListener;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * 视频详情列表的适配器,包含视频项与广告项
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * View-type values compared against PaiNewDetailEntity.getType(), so they must match the
     * values the entries carry; TYPE_CONTENT is also the fallback when the list or the entry at a
     * position is null.
     */
    private static final int TYPE_CONTENT = 127;
    private static final int TYPE_GDT_AD = 501;
    /**
     * Reply settings for the JS reply view; created on the first JS reply and then reused, with
     * only the title suffix and anonymity refreshed on each later call.
     */
    private ReplyConfig config;

    /**
     * Callback to the owner when an ad row fails to load; it receives the position stored in that
     * row's holder during binding.
     */
    public interface AdListener {
        void adDelete(int pos);
    }

    /**
     * The only backing list; every position-based getter indexes it directly, so callers must pass
     * positions below getItemCount().
     */
    private List<PaiNewDetailEntity> mDataList = new ArrayList<>();

    /**
     * Reply id passed to the native comment list each time it is opened; it changes only through
     * setReplyId.
     */
    private int mReplyId;
    private Context mContext;
    private View.OnClickListener mOnShareClickListener;
    /**
     * Tinted "liked" icon, built on the first bind of a liked entry and shared by all later binds;
     * requestLike and the rollback paths build their own tinted copies instead of using this one.
     */
    private Drawable likedDrawable;

    private LayoutInflater mLayoutInflater;
    private RecyclerView recyclerView;
    CircleTaskProgress circle_task_progress;
    private GestureDetector mLikeDetector;
    private JsReplyView mJsReplyView;

    /**
     * One LayoutParams instance shared by the spacer view of every video holder; its height is set
     * to twice the status bar height, e.g. a 24px status bar gives a 48px spacer.
     */
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * Chooses which toast the publish-in-progress overlay shows; only showPublishFailure sets it,
     * and nothing in this adapter resets it.
     */
    private boolean mPublishFailure = false;
    private Activity mActivity;
    private FragmentManager mFragmentManager;
    private AdListener adListener;
    private ProgressDialog mProgressDialog;
    private LeaderboardAdapter leaderboardAdapter;

    // 意图执行
    private boolean mHasFollowIntent = false;
    /**
     * These two flags record that a logged-out user tapped follow or like and was sent to login;
     * the owner reads them through hasFollowIntent and hasLikeIntent and clears both with
     * cleanIntent.
     */
    private boolean mHasLikeIntent = false;
    /**
     * Native reply input, created on first use and shared by every entry; showReplyDialog replaces
     * its reply listener on each call, so only the most recently opened entry receives the
     * callback.
     */
    private VideoCommentView mReplyView;
    /**
     * Value forwarded unchanged to JsCommentListView when the web comment list is opened; set
     * through setRemoteMd5.
     */
    private String mRemoteMd5;

    /**
     * recyclerView supplies the size used for cover fitting and the queue for posted layout work,
     * and circle_task_progress is read when each holder is created to place the reward avatar
     * strip.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circle_task_progress, Activity activity, FragmentManager fragmentManager, AdListener adListener) {
        mContext = context;
        this.circle_task_progress = circle_task_progress;
        this.recyclerView = recyclerView;
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.adListener = adListener;
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height set here replaces the WRAP_CONTENT passed to the constructor, so spacers use
        // the status-bar-based height.
        mLayoutParams.height = (Utils.getStatusBarHeight(mActivity) * 2);
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null entry at this position falls back to the video layout instead of
        // reading a type.
        if (mDataList != null && mDataList.get(position) != null) {
            return mDataList.get(position).getType();
        }
        return TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two constants are mapped; an entry whose type is neither gets no holder from
        // this switch.
        switch (viewType) {
            case TYPE_CONTENT:
                return new VideoViewHolder(mLayoutInflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
            case TYPE_GDT_AD:
                return new GdtViewHolder(mLayoutInflater.inflate(R.layout.layout_video_detail_ad, parent, false));
        }
        return null;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Video rows store their entity on the holder first, because onViewAttachedToWindow later
        // reads holder.entity to redo the follow and sizing work.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            PaiNewDetailEntity paiNewDetailEntity = mDataList.get(position);
            viewHolder.setEntity(paiNewDetailEntity);
            // Entries with a target_id of zero or less get the touch-blocking overlay and no
            // decoration layer; the overlay is removed again when a recycled holder is bound to an
            // entry with a positive id.
            if (paiNewDetailEntity.getTarget_id() <= 0) {
                interceptTouchEvent(viewHolder);
                viewHolder.clDecor.setVisibility(View.GONE);
            } else {
                removeInterceptor(viewHolder);
                viewHolder.clDecor.setVisibility(View.VISIBLE);
            }
            bindVideoData(viewHolder, paiNewDetailEntity);    // 绑定视频数据
            bindBottomData(viewHolder, paiNewDetailEntity);   // 绑定底部reply,分享,点赞数据
            bindInfoData(viewHolder, paiNewDetailEntity);     // 绑定基本信息
            bindGoldGiftData(viewHolder, paiNewDetailEntity); // 绑定打赏之类的数据
            // Runs last and builds a fresh layout manager and LeaderboardAdapter for this row's
            // reward strip on every bind.
            bindTopRewardUser(viewHolder,paiNewDetailEntity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // Ad rows only store the ad entity and position here; the ad itself is requested in
            // onViewAttachedToWindow through loadAd.
            gdtViewHolder.setQfAdEntity(mDataList.get(position).getGdtAdEntity());
            gdtViewHolder.setPos(position);

        }

    }

    /**
     * The container is emptied before each request, so repeated attaches of the same holder do not
     * stack ad views. The root stays as the layout left it until loadSucess makes it visible, and
     * loadFail hands pos to the AdListener.
     */
    private void loadAd(GdtViewHolder gdtViewHolder, String target, int pos) {
        gdtViewHolder.flContainer.removeAllViews();
        GDTAdProviderManager.getProvider().loadNativeADUnifiedVideoAd(mContext, target, gdtViewHolder.flContainer, new GDTNativeADUnifiedListener() {
            @Override
            public void loadFail() {
                adListener.adDelete(pos);
            }

            @Override
            public void loadSucess() {
                gdtViewHolder.root.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    private void interceptTouchEvent(final VideoViewHolder viewHolder) {
        // The inflate listener must be registered before setVisibility, because making a ViewStub
        // visible for the first time inflates it and fires the listener once; later calls only
        // show the view that was already inflated.
        viewHolder.stubInterceptor.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The flag is read when the overlay is clicked, not when it is set up, so
                        // a later showPublishFailure changes the message shown by overlays already
                        // on screen.
                        if (mPublishFailure) {
                            Toast.makeText(mContext, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        viewHolder.stubInterceptor.setVisibility(View.VISIBLE);
    }

    private void removeInterceptor(VideoViewHolder viewHolder) {
        // Hides the overlay on recycled holders whose entry now has a positive target_id; for a
        // stub that was never inflated, this keeps it uninflated.
        if (viewHolder.stubInterceptor != null) {
            viewHolder.stubInterceptor.setVisibility(View.GONE);
        }
    }

    /**
     * 处理视频区域
     *
     * @param viewHolder
     * @param paiNewDetailEntity
     */
    private void bindVideoData(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // The gesture handling is attached only when the entry has at least one attachment;
        // entries without attachments get no new touch listener here.
        if (null != paiNewDetailEntity.getAttaches() && paiNewDetailEntity.getAttaches().size() > 0) {
            // A new detector is built on every bind so its callbacks capture this holder and this
            // entry; the local variable shadows the field of the same name.
            final GestureDetector mLikeDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                // 按下事件，必须复写，返回true
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                    // Single taps arrive only after the double-tap timeout has passed, so a double
                    // tap to like does not also toggle playback. The static player state in
                    // NewDetailVideoFragment decides the action: 3 pauses and shows the play icon,
                    // 4 resumes and hides it, and any other value does nothing.
                    if (NewDetailVideoFragment.mPlayerState == 3) {
                        PlayVideoUtil.INSTANCE.pause();
                        viewHolder.imvPlay.setVisibility(View.VISIBLE);
                    } else if (NewDetailVideoFragment.mPlayerState == 4) {
                        PlayVideoUtil.INSTANCE.start();
                        viewHolder.imvPlay.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public boolean onDoubleTap(@NonNull MotionEvent e) {
                    // The like hint is dismissed on any double tap, logged in or not.
                    if (viewHolder.stubLikeHint != null) {
                        viewHolder.stubLikeHint.setVisibility(View.GONE);
                    }
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Centers the heart animation on the tap point, e.g. a tap at x=300 with a
                        // 120px wide view gives setX(240).
                        viewHolder.videoLikeView.setX(e.getX() - viewHolder.videoLikeView.getWidth() / 2);
                        viewHolder.videoLikeView.setY(e.getY() - viewHolder.videoLikeView.getHeight() / 2);
                        viewHolder.videoLikeView.start();
                        // A double tap only ever likes: it sends nothing for an entry that is
                        // already liked, and it skips the request while imvLike is disabled
                        // because an earlier like request is still running.
                        if (paiNewDetailEntity.getIs_liked() == 0) {
                            if (viewHolder.imvLike.isEnabled()) {
                                requestLike(paiNewDetailEntity, viewHolder, false);
                            }
                        }
                    } else {
                        // Unlike the like button, this login redirect does not set mHasLikeIntent.
                        IntentUtils.goLogin(mContext);
                    }
                    return super.onDoubleTap(e);
                }
            });
            viewHolder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The detector's result is returned so that onDown returning true keeps the
                    // rest of the gesture coming to this listener.
                    return mLikeDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * 绑定底部Reply,Like,Share数据相关
     *
     * @param viewHolder
     * @param paiNewDetailEntity
     */
    private void bindBottomData(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // Reply, like, share and red packet are bound in that order; the red packet icon depends
        // only on the entry's has_package value.
        bindReply(viewHolder, paiNewDetailEntity);
        bindLike(viewHolder, paiNewDetailEntity);
        bindShare(viewHolder);
        bindRedPacket(viewHolder, paiNewDetailEntity.getHas_package());
    }

    private void bindReply(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // The "say something" bar opens the input directly with anonymity off, while the reply
        // icon below opens the comment list.
        viewHolder.ll_say_something.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog(viewHolder, paiNewDetailEntity, false);
            }
        });
        viewHolder.llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply_url selects the native comment list; otherwise the web-based list
                // is used behind a fast-click guard.
                if (TextUtils.isEmpty(paiNewDetailEntity.getReply_url())) {
                    // A new list view is created on every click and kept on the holder;
                    // onViewDetachedFromWindow drops this reference.
                    viewHolder.paiReplyListView = new VideoCommentListView();
                    viewHolder.paiReplyListView.setOnReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity entity) {
                            // The count callbacks here add one to the entry's stored reply_num and
                            // redraw from that value, e.g. 9 stored becomes 10 shown.
                            int replyNum = paiNewDetailEntity.getReply_num() + 1;
                            paiNewDetailEntity.setReply_num(replyNum);
                            viewHolder.setReplyNum(replyNum + "");
                        }
                    });
                    // The reply target label is the author's username followed by the "(楼主)"
                    // suffix, the same label used by the reply dialogs.
                    viewHolder.paiReplyListView.showView(mContext, mFragmentManager, paiNewDetailEntity.getTarget_id(), paiNewDetailEntity.getReply_num(), mReplyId, paiNewDetailEntity.getContent(), paiNewDetailEntity.getReply_anonymous_type(), paiNewDetailEntity.getAuthor().getUsername() + "(楼主)");
                } else {
                    if (!FastClickUtils.isFastDoubleClick()) {
                        JsCommentListView view = new JsCommentListView(mContext, mFragmentManager, paiNewDetailEntity.getReply_num(), paiNewDetailEntity.getTarget_id(), mRemoteMd5, paiNewDetailEntity.getReply_url());
                        view.setJsReplyListener(new Function0<Unit>() {

                            @Override
                            public Unit invoke() {
                                int replyNum = paiNewDetailEntity.getReply_num() + 1;
                                paiNewDetailEntity.setReply_num(replyNum);
                                viewHolder.setReplyNum(replyNum + "");
                                return null;
                            }
                        });
                        view.showView();

                    }
                }
            }
        });
        // Sets the count when binding; setReplyNum shows the placeholder word for 0 or for text
        // that is not a number.
        viewHolder.setReplyNum(paiNewDetailEntity.getReply_num() + "");
    }

    private void showReplyDialog(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity, boolean showAnonymous) {
        // Replying needs a login, and returns early without showing any input when
        // FaceAuthLimitUtil reports that it showed its dialog.
        if (UserDataUtils.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
                return;
            }
            if (TextUtils.isEmpty(paiNewDetailEntity.getReply_url())) {
                // Reuses the single native reply view for every entry and re-registers the
                // listener afterwards so it captures the current holder and entity.
                if (mReplyView == null) {
                    mReplyView = new VideoCommentView();
                }
                mReplyView.showReplyView(mFragmentManager, paiNewDetailEntity.getTarget_id(), 0, paiNewDetailEntity.getAuthor().getUsername() + "(楼主)", paiNewDetailEntity.getContent(), showAnonymous, paiNewDetailEntity.getReply_anonymous_type());
                mReplyView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity entity) {
                        int replyNum = paiNewDetailEntity.getReply_num() + 1;
                        viewHolder.setReplyNum(replyNum + "");
                        paiNewDetailEntity.setReply_num(replyNum);
                        // Only the native path dispatches a reply event with the target id and
                        // returned reply data; the JS path below updates just the count.
                        EventDispatcher.dispatchReplyEvent(paiNewDetailEntity.getTarget_id(), entity.getReply().getData()); // 分发评论事件
                        return null;
                    }
                });
            } else {
                // The JS reply config is built only once, while page_title_after and hideUser
                // are set again from the current entry on every call.
                if (mJsReplyView == null) {
                    mJsReplyView = new JsReplyView();
                    config = new ReplyConfig();
                    config.page_title_pre = "回复 ";
                    config.page_title_after = paiNewDetailEntity.getAuthor().getUsername() + "(楼主)";
                    // The placeholder comes from the server guide text when it is not empty,
                    // otherwise from the string resource; because the config is kept, this choice
                    // is made only once.
                    if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuide_reply_tip())) {
                        config.contentPlaceholder = mContext.getResources().getString(R.string.video_comment_hint);
                    } else {
                        config.contentPlaceholder = BaseSettingUtils.getInstance().getGuide_reply_tip();
                    }
                    config.hideUser = paiNewDetailEntity.getReply_anonymous_type();
                    config.login = 0;     //是否可以评论游客  1、0
                    config.content = 1;     //是否显示评论界面 1、0
                    config.style = 0;       //键盘   0或1
                    config.emoticon = 1;    //表情 1、0 是否显示
                    config.at = 1;          //AT 1、0  0不显示 1显示
                    config.attach = 3;     //附件类型
                    config.filter_type = 1;   //尊重原创 0、1
                    config.callBackName = "";                                     //首次加载执行的方法
                    config.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";    //附件上传设置
                }
                config.page_title_after = paiNewDetailEntity.getAuthor().getUsername() + "(楼主)";
                config.hideUser = paiNewDetailEntity.getReply_anonymous_type();
                // Opens the web reply input with the shared config and a webview from
                // WebviewUtils, passing the forum id, target id and author uid as strings.
                mJsReplyView.showReplyView(mFragmentManager, config, WebviewUtils.getWebview(mContext),true, 0, paiNewDetailEntity.getForum_id(), paiNewDetailEntity.getTarget_id(), "0", paiNewDetailEntity.getAuthor().getUid() + "", "0", paiNewDetailEntity.getContent(), null);
                mJsReplyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity entity) {
                        int replyNum = paiNewDetailEntity.getReply_num() + 1;
                        viewHolder.setReplyNum(replyNum + "");
                        paiNewDetailEntity.setReply_num(replyNum);
                    }
                });
            }
        } else {
            IntentUtils.goLogin(mContext);
        }
    }

    private void bindLike(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // An is_liked of 1 shows the main-color tinted icon; any other value shows the white icon.
        if (paiNewDetailEntity.getIs_liked() == 1) {
            if (likedDrawable == null) {
                Drawable likeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.video_zan);
                likedDrawable = TintUtil.getTintDrawable(likeDrawable, ConfigHelper.getColorMainInt(mContext));
            }
            viewHolder.imvLike.setImageDrawable(likedDrawable);
        } else {
            viewHolder.imvLike.setImageResource(R.mipmap.video_zan_white);
        }
        viewHolder.setLikeNum(paiNewDetailEntity.getLike_num() + "");
        viewHolder.imvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are blocked at once so a second tap cannot start another request; the
                // logged-out branch below and requestLikeApi's onAfter make the button clickable
                // again.
                viewHolder.imvLike.setClickable(false);
                if (UserDataUtils.getInstance().isLogin()) {
                    if (!FastClickUtils.isFastDoubleClick()) {
                        requestLike(paiNewDetailEntity, viewHolder, false);
                    }
                } else {
                    // Opens the login screen directly and records mHasLikeIntent so the owner can
                    // finish the like after login.
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    viewHolder.imvLike.setClickable(true);
                    mHasLikeIntent = true;
                }
            }
        });
    }

    /**
     * Entries without a positive target_id are ignored. Otherwise the method snapshots the old
     * count and like state, disables the button, plays the click animation, and only when it ends
     * flips the entry locally before calling requestLikeApi. Example: like_num 5 with is_liked 0
     * becomes 6 and liked; with is_liked 1 it becomes 4 and unliked.
     */
    public void requestLike(final PaiNewDetailEntity paiNewDetailEntity, VideoViewHolder viewHolder, boolean isUnLike) {
        if (paiNewDetailEntity.getTarget_id() <= 0) {
            return;
        }
        // Kept as text so requestLikeApi can restore it when the server rejects the request.
        final String old_like_num = paiNewDetailEntity.getLike_num() + "";
        viewHolder.imvLike.setEnabled(false);
        // The direction comes from this snapshot, not from the entry's value when the animation
        // ends, so a change during the animation does not reverse the step.
        final int isLike = paiNewDetailEntity.getIs_liked();

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
        set.setTarget(viewHolder.imvLike);
        set.start();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    if ((paiNewDetailEntity.getLike_num() + "").contains("w") == false) {
                        int num = paiNewDetailEntity.getLike_num();
                        if (isLike == 1) {
                            num--;
                        } else if (isLike == 0) {
                            num++;
                        }
                        // Clamps at zero, so an unlike of an entry that shows 0 stays 0.
                        num = num < 0 ? 0 : num;
                        paiNewDetailEntity.setLike_num(num);
                        viewHolder.setLikeNum(num + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isLike == 1) {
                    viewHolder.imvLike.setImageResource(R.mipmap.video_zan_white);
                    paiNewDetailEntity.setIs_liked(0);
                } else if (isLike == 0) {
                    Drawable likeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.video_zan);
                    viewHolder.imvLike.setImageDrawable(TintUtil.getTintDrawable(likeDrawable, ConfigHelper.getColorMainInt(mContext)));
                    paiNewDetailEntity.setIs_liked(1);
                }
                // By this point is_liked has already been flipped, so requestLikeApi reads the new
                // state: 1 means this request is a like.
                requestLikeApi(paiNewDetailEntity, viewHolder, old_like_num, isUnLike);
            }
        });
    }

    private void bindShare(final VideoViewHolder viewHolder) {
        // Every row gets the same listener; it is null until setOnShareClickListener is called,
        // and rows bound earlier keep whatever was set when they were bound.
        viewHolder.llShare.setOnClickListener(mOnShareClickListener);
    }

    public void bindRedPacket(final VideoViewHolder viewHolder, int isRedPacket) {
        // Any non-zero has_package value shows the icon.
        if (isRedPacket != 0) {
            viewHolder.imvRedPacket.setVisibility(View.VISIBLE);
            viewHolder.imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            viewHolder.imvRedPacket.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定用户数据信息,位置返回信息,内容,关注按钮,头像信息等
     *
     * @param viewHolder
     * @param paiNewDetailEntity
     */
    private void bindInfoData(VideoViewHolder viewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Location, content, avatar, username, follow button and topic are bound one after another
        // from the same entity.
        bindLocationData(viewHolder, paiNewDetailEntity);
        bindContentData(viewHolder, paiNewDetailEntity);
        bindAvatar(viewHolder, paiNewDetailEntity);
        bindUsername(viewHolder, paiNewDetailEntity);
        bindFollow(viewHolder, paiNewDetailEntity);
        bindTopic(viewHolder, paiNewDetailEntity);
    }

    private void bindLocationData(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // A null location hides the label; the label shows the location's getString() text.
        if (paiNewDetailEntity.getLocation() == null) {
            viewHolder.tvLocation.setVisibility(View.GONE);
        } else {
            viewHolder.tvLocation.setVisibility(View.VISIBLE);
            viewHolder.tvLocation.setText(paiNewDetailEntity.getLocation().getString() + "");
            viewHolder.tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, Pai_NearDynamicActivity.class);
                    // A target_type of 1 sends side_id 0 to the nearby screen; any other type
                    // sends the entry's target_id.
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        intent.putExtra("side_id", 0);
                    } else {
                        intent.putExtra("side_id", paiNewDetailEntity.getTarget_id());
                    }
                    intent.putExtra("address", paiNewDetailEntity.getLocation().getString() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    private void bindContentData(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // Empty content hides the text view; otherwise the text is built by MatcherStringUtils
        // with the entry's tags and author id, limited to a 290dp width, and drawn with the
        // entry's saved expand state.
        if (StringUtils.isEmpty(paiNewDetailEntity.getContent())) {
            viewHolder.tvContent.setVisibility(View.GONE);
        } else {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.updateForRecyclerView(MatcherStringUtils.getWeiboContent(mContext, viewHolder.tvContent, paiNewDetailEntity.getContent() + "", true, paiNewDetailEntity.getTags(), paiNewDetailEntity.getFrom(), 1, paiNewDetailEntity.getAuthor().getUser_id(), true, R.color.white_ffffff, false), DeviceUtils.dp2px(mContext, 290), paiNewDetailEntity.isExpand(), paiNewDetailEntity.getTarget_type() == 2);
            viewHolder.tvContent.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onExpand(@NonNull ExpandTextView view) {
                    // Only target_type 2 keeps its expand state on the entity, so a recycled row
                    // restores it; other types open the thread page instead of expanding.
                    if (paiNewDetailEntity.getTarget_type() == 2) {
                        paiNewDetailEntity.setExpand(true);
                    } else {
                        ApplicationUtils.killActivity(SystemPostActivity.class);
                        Utils.jumpIntent(mContext, mContext.getString(R.string.app_name_pinyin) + "://thread/?tid=" + paiNewDetailEntity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onShrink(ExpandTextView view) {
                    if (paiNewDetailEntity.getTarget_type() == 2) {
                        paiNewDetailEntity.setExpand(false);
                    }
                }
            });
            // Only target_type 1 makes the whole text open the thread.
            if (paiNewDetailEntity.getTarget_type() == 1) {
                viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplicationUtils.killActivity(SystemPostActivity.class);
                        Utils.jumpIntent(mContext, mContext.getString(R.string.app_name_pinyin) + "://thread/?tid=" + paiNewDetailEntity.getTarget_id() + "&replyid=0", false);
                    }
                });
            } else {
                // Clears the listener a recycled holder may still have from a target_type 1 entry.
                viewHolder.tvContent.setOnClickListener(null);
            }
        }
    }

    private void bindAvatar(VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // The avatar and the username both open the author's direct link through Utils.jumpIntent.
        QfImageHelper.INSTANCE.loadAvatar(viewHolder.caAvatar, paiNewDetailEntity.getAuthor().getAvatar());
        viewHolder.caAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, paiNewDetailEntity.getAuthor().getDirect(), false);
            }
        });
    }

    private void bindUsername(VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // The name is shown with an "@" prefix.
        viewHolder.tvUserName.setText("@" + paiNewDetailEntity.getAuthor().getUsername());
        viewHolder.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, paiNewDetailEntity.getAuthor().getDirect(), false);
            }
        });
    }

    private void bindFollow(final VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // The button is hidden when is_followed is -1 or 1, or when the author is the logged-in
        // user; only is_followed 0 or another value from a different user shows it.
        if (paiNewDetailEntity.getAuthor().getIs_followed() == -1 || paiNewDetailEntity.getAuthor().getIs_followed() == 1 ||
                paiNewDetailEntity.getAuthor().getUser_id() == UserDataUtils.getInstance().getUid()) {
            viewHolder.btnFollow.setVisibility(View.GONE);
            // The background button is hidden here but not shown in the other branch;
            // setFollowStatus is where it becomes visible.
            viewHolder.btnFollowBg.setVisibility(View.GONE);
        } else {
            viewHolder.btnFollow.setVisibility(View.VISIBLE);
            viewHolder.btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        followUser(paiNewDetailEntity, viewHolder);
                    } else {
                        IntentUtils.goLogin(mContext);
                        // Records the follow attempt so the owner can finish it after login.
                        mHasFollowIntent = true;
                    }
                }
            });
        }
    }

    /**
     * 显示话题数据
     *
     * @param viewHolder
     * @param paiNewDetailEntity
     */
    private void bindTopic(VideoViewHolder viewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Only the first tag is shown, and it opens through its own direct link.
        if (paiNewDetailEntity.getTags() != null && paiNewDetailEntity.getTags().size() > 0) {
            final TopicEntity.DataEntity topicsEntity = paiNewDetailEntity.getTags().get(0);
            viewHolder.llTopic.setVisibility(View.VISIBLE);
            viewHolder.tvTopic.setText(topicsEntity.getName() + "");
            viewHolder.llTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, topicsEntity.getDirect(), false);
                }
            });
        } else {
            viewHolder.llTopic.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定赏币礼物相关
     *
     * @param viewHolder viewhodler
     */
    private void bindGoldGiftData(VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // reward_mode 1 shows the tip icon that opens RewardActivity, 2 shows the gift icon that
        // opens GiftDialog, and any other value hides the icon. Both paths need a login and refuse
        // the author's own posts with a toast.
        if (paiNewDetailEntity.getReward_mode() == 1) {
            viewHolder.imvGift.setVisibility(View.VISIBLE);
            viewHolder.imvGift.setImageResource(R.mipmap.video_send_reward);
            viewHolder.imvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        CommonUserEntity user = paiNewDetailEntity.getAuthor();
                        if (user.getUser_id() == UserDataUtils.getInstance().getUid()) {
                            Toast.makeText(mContext, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(user.getUser_id());
                            // A target_type of 1 maps to reward target type 1; every other type
                            // maps to 2.
                            if (paiNewDetailEntity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(paiNewDetailEntity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(mContext, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            mContext.startActivity(intent);
                        }

                    } else {
                        // The tip path opens LoginActivity directly, while the gift path below
                        // goes through IntentUtils.goLogin.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });

        } else if(paiNewDetailEntity.getReward_mode()== 2){
            viewHolder.imvGift.setVisibility(View.VISIBLE);
            viewHolder.imvGift.setImageResource(R.mipmap.video_send_gift);
            viewHolder.imvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (UserDataUtils.getInstance().getUid() == paiNewDetailEntity.getAuthor().getUser_id()) {
                            Toast.makeText(mContext, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(paiNewDetailEntity.getTarget_id());
                            giftSourceEntity.setToUid(paiNewDetailEntity.getAuthor().getUser_id());
                            // The gift source type follows the same 1-or-2 mapping as the reward
                            // target type.
                            if (paiNewDetailEntity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.show(mFragmentManager, giftSourceEntity);
                        }
                    } else {
                        IntentUtils.goLogin(mContext);
                    }
                }
            });
        } else {
            viewHolder.imvGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Follow state is bound again on every attach, so a follow change that followUser copied
        // onto this author's other entries shows when the row scrolls back into view.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            bindFollow(viewHolder, viewHolder.entity);
            // Entries without attachments skip cover sizing.
            if (viewHolder.entity.getAttaches() == null || viewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            final VideoViewHolder finalViewHolder = viewHolder;
            final CommonAttachEntity commonAttachEntity = viewHolder.entity.getAttaches().get(0);
            fitScreenSize(finalViewHolder, commonAttachEntity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // Each attach starts a new ad load, using the ad id from the stored entity and the
            // position saved during binding.
            loadAd(gdtViewHolder, gdtViewHolder.getQfAdEntity().getAndroid_ad_id(), gdtViewHolder.getPos());
        }

    }
      @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Drops the comment list created by the reply icon's click handler, and pauses the ad
        // provider's video when an ad row leaves the screen.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder)holder).paiReplyListView=null;
        } else if (holder instanceof GdtViewHolder) {
            GDTAdProviderManager.getProvider().videoAdPause();

        }
    }


    private void fitScreenSize(final VideoViewHolder viewHolder, final CommonAttachEntity commonAttachEntity) {
        // Posted so that the RecyclerView and the bottom bar have been measured before their sizes
        // are read.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams autoPlayerParams = (ConstraintLayout.LayoutParams) viewHolder.flVideoContainer.getLayoutParams();
                // On screens at least twice as tall as they are wide, the video area stops above
                // the bottom bar; otherwise it extends to the bottom. The layout params are only
                // reassigned when the margin changes, to avoid an extra layout request.
                int bottomHeight = isLongScreen() ? viewHolder.llSaySomething.getHeight() : 0;
                if (autoPlayerParams.bottomMargin != bottomHeight) {
                    autoPlayerParams.bottomMargin = bottomHeight;
                    viewHolder.flVideoContainer.setLayoutParams(autoPlayerParams);
                }

                // 确定视频区域边界
                fitVideoScaleType(viewHolder, commonAttachEntity, recyclerView.getWidth(), recyclerView.getHeight() - bottomHeight);
            }
        });

    }

    /**
     * 根据视频比例,适配CENTER_CROP以及FIT_CENTER
     *
     * @param viewHolder
     * @param attachEntity
     * @param recyclerViewWidth
     * @param recyclerViewHeight
     */
    private void fitVideoScaleType(VideoViewHolder viewHolder, CommonAttachEntity attachEntity, int recyclerViewWidth, int recyclerViewHeight) {
        // Landscape and square videos use FIT_CENTER. For portrait videos, the height scaled to
        // the screen width, plus 32dp, is compared with the screen height minus 85dp. Example at
        // 3px per dp on a 1080x2340 screen: 720x1280 gives 1.5*1280+96=2016 < 2085, so FIT_CENTER;
        // 720x1600 gives 2496 > 2085, so CENTER_CROP.
        if (attachEntity.getWidth() >= attachEntity.getHeight()) {
            viewHolder.sdvCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            int realScreenWidth = DeviceUtils.getScreenWidth(mActivity);
            int realScreenHeight = DeviceUtils.getScreenHeight(mActivity) - DeviceUtils.dp2px(mContext,85);// 底部已经预留出高度
            Double realPlayerHeight = LivePlayerUtil.INSTANCE.divide(realScreenWidth, attachEntity.getWidth(), 1) * (attachEntity.getHeight()) + DeviceUtils.dp2px(mContext, 32);
            if (realPlayerHeight < realScreenHeight) {
                viewHolder.sdvCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                viewHolder.sdvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        // The cover is loaded only after the scale type is chosen, so it is drawn with the right
        // scaling.
        QfImage.INSTANCE.loadImage(viewHolder.sdvCover, attachEntity.getThumb_url() + "");
    }

    /**
     * 判断是否为高宽比不小于2的长屏
     *
     * @return
     */
    private boolean isLongScreen() {
        // Uses float division, e.g. 1080x2160 gives 2.0 and counts as long. Before layout, a zero
        // width gives Infinity (long) when the height is positive, and NaN (not long) when both
        // are zero.
        int w = recyclerView.getWidth();
        float h = (float) recyclerView.getHeight();
        return h / w >= 2f;
    }

    /**
     * 奖励数量与用户列表
     *
     * @param viewHolder
     * @param paiNewDetailEntity
     */
    private void bindTopRewardUser(VideoViewHolder viewHolder, final PaiNewDetailEntity paiNewDetailEntity) {
        // A reversed horizontal list stacked from the end, so the first item sits at the trailing
        // edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(true);
        viewHolder.rvReward.setLayoutManager(linearLayoutManager);

        // The field is replaced on each bind, and setRewardData writes to whichever adapter was
        // created most recently.
        leaderboardAdapter = new LeaderboardAdapter(mContext, new HashMap<>(), true);
        viewHolder.rvReward.setAdapter(leaderboardAdapter);
        int reward_num = 0;
        // reward_str is used when it parses as an integer. Text that does not parse falls back to
        // the size of the reward list, and an empty or null string leaves 0.
        try {
            if (!TextUtils.isEmpty(paiNewDetailEntity.getReward_str())) {
                reward_num = Integer.parseInt(paiNewDetailEntity.getReward_str());
            }
        } catch (Exception e) {
            if (paiNewDetailEntity.getReward_list() != null) {
                reward_num = paiNewDetailEntity.getReward_list().size();
            }
        }
        setRewardData(paiNewDetailEntity.getReward_list(), reward_num);
        // 点击事件
        leaderboardAdapter.setClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Tapping the strip opens the tip ranking for reward_mode 1 or the gift list for
                // mode 2; other modes do nothing.
                if (paiNewDetailEntity.getReward_mode() == 1) {
                    // 打赏的跳转
                    Intent intent = new Intent(mContext, RankListActivity.class);
                    intent.putExtra("tid", paiNewDetailEntity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(paiNewDetailEntity.getAuthor().getUser_id());
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(paiNewDetailEntity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);

                    intent.putExtra("data", rewardDataEntity);
                    mContext.startActivity(intent);
                } else if (paiNewDetailEntity.getReward_mode() == 2) {
                    // 礼物的跳转
                    Intent intent = new Intent(mContext, GiftListActivity.class);
                    intent.putExtra("target_id", paiNewDetailEntity.getTarget_id());
                    intent.putExtra("author_id", paiNewDetailEntity.getAuthor().getUser_id());
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    // Started for a result through the Activity, with request code 564, unlike the
                    // tip ranking which uses mContext.
                    mActivity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    public void setRewardData(List<CommonUserEntity> rewardUsers, int rewardNum) {
        // A null or empty list leaves the freshly created adapter with its empty initial data.
        if (rewardUsers != null && rewardUsers.size() > 0) {
            int showNum = rewardUsers.size();
            // At most three avatars are shown, e.g. five reward users give three avatar items plus
            // the trailing entry added below, so four items.
            if (rewardUsers.size() > 3) {
                showNum = 3;
            }
            List<userBean> list = new ArrayList<>();
            for (int i = 0; i < showNum; i++) {
                CommonUserEntity user = rewardUsers.get(i);
                // 以打赏人的用户id作为每项Item的id
                list.add(new userBean(user.getUser_id(), user.getUser_id(), user.getAvatar(),
                        null, null, null,
                        null, null, null, null, null));
            }
            // One all-null userBean is always appended after the avatars and passed to the adapter
            // together with the total count.
            list.add(new userBean(null, null, null,
                    null, null, null,
                    null, null, null, null, null));
            leaderboardAdapter.setList(list, rewardNum);
        }
    }

    private void showProgress(String msg) {
        // One dialog is created lazily and reused; only the message changes between calls.
        if (mProgressDialog == null) {
            mProgressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    private void dismissProgress() {
        // Safe to call before any dialog exists; it does nothing then.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 向服务器请求点赞相关
     *
     * @param paiNewDetailEntity
     * @param viewHolder
     * @param old_like_num
     */
    private void requestLikeApi(final PaiNewDetailEntity paiNewDetailEntity, final VideoViewHolder viewHolder, final String old_like_num, final boolean isUnLike) {
        // Read after requestLike has flipped the entry, so 1 means the request is a like and 0 an
        // unlike. The button stays disabled until onAfter runs.
        final int isLike = paiNewDetailEntity.getIs_liked();
        viewHolder.imvLike.setEnabled(false);
        // target_type 1 uses the forum ping endpoint with the like state, author id, target id and
        // content; every other type uses the pai like endpoint.
        if (paiNewDetailEntity.getTarget_type() == 1) {
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class)
                    .requestPingForum(isLike, paiNewDetailEntity.getAuthor().getUser_id() + "", paiNewDetailEntity.getTarget_id() + "", paiNewDetailEntity.getContent() + "", 3).enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        // Forum entries broadcast the new like state by target id so other screens
                        // can update.
                        EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLike == 1);
                    } else {
                        if (isUnLike) {
                            if (entity.getData() != null) {
                                viewHolder.setLikeNum(old_like_num);
                                int like_num = Integer.parseInt(old_like_num);
                                paiNewDetailEntity.setLike_num(like_num >= 0 ? like_num : 0);
                            }
                        } else {
                            EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLike == 1);
                        }
                    }

                    // The log call gets code 1 when the request was an unlike and 2 when it was a
                    // like.
                    if (isLike == 0) {
                        RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().getUid() + "", paiNewDetailEntity.getTarget_id() + "", paiNewDetailEntity.getContent(), 1);

                    } else {
                        RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().getUid() + "", paiNewDetailEntity.getTarget_id() + "", paiNewDetailEntity.getContent(), 2);
                    }
                    // The red packet dialog is offered only after a successful like, using the
                    // returned data.
                    if (isLike == 1) {
                        NewOpenRedPacketDialog.showDialogWithThumbUp(entity.getData());
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                }

                @Override
                public void onAfter() {
                    // Runs after both success and failure, so the button becomes usable again in
                    // either case.
                    viewHolder.imvLike.setEnabled(true);
                    viewHolder.imvLike.setClickable(true);
                }

                // Server rejection: restores the snapshot count and flips is_liked back, e.g. an
                // optimistic 6 and liked returns to "5" and unliked with the white icon.
                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int ret) {
                    viewHolder.setLikeNum(old_like_num);
                    int like_num = Integer.parseInt(old_like_num);
                    paiNewDetailEntity.setLike_num(like_num < 0 ? 0 : like_num);
                    if (paiNewDetailEntity.getIs_liked() == 1) {
                        paiNewDetailEntity.setIs_liked(0);
                        viewHolder.imvLike.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        paiNewDetailEntity.setIs_liked(1);
                        Drawable likeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.video_zan);
                        viewHolder.imvLike.setImageDrawable(TintUtil.getTintDrawable(likeDrawable, ConfigHelper.getColorMainInt(mContext)));
                    }
                }
            });
        } else {
            // The second argument is 1 when isUnLike was passed as true and 0 otherwise; the
            // entry's current like state is not sent on this path.
            RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike(paiNewDetailEntity.getTarget_id() + "", isUnLike ? 1 : 0, 1).enqueue(new QfCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> entity) {
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLike == 1);
                    } else {
                        if (isUnLike) {
                            // With isUnLike set, success restores the snapshot count when the
                            // response carries data; without it, the new state is broadcast
                            // instead.
                            if (entity.getData() != null) {
                                viewHolder.setLikeNum(old_like_num);
                                int like_num = Integer.parseInt(old_like_num);
                                paiNewDetailEntity.setLike_num(like_num >= 0 ? like_num : 0);
                            }
                        } else {
                            EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLike == 1);
                        }
                    }

                    if (isLike == 0) {
                        RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().getUid() + "", paiNewDetailEntity.getTarget_id() + "", paiNewDetailEntity.getContent(), 1);
                    } else {
                        RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().getUid() + "", paiNewDetailEntity.getTarget_id() + "", paiNewDetailEntity.getContent(), 2);
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

                }

                @Override
                public void onAfter() {
                    viewHolder.imvLike.setEnabled(true);
                    viewHolder.imvLike.setClickable(true);
                }

                @Override
                public void onOtherRet(BaseEntity<Void> entity, int ret) {
                    // Same rollback as the forum path: restore the snapshot count and undo the
                    // local flip of is_liked and the icon.
                    viewHolder.setLikeNum(old_like_num);
                    int like_num = Integer.parseInt(old_like_num);
                    paiNewDetailEntity.setLike_num(like_num < 0 ? 0 : like_num);
                    if (paiNewDetailEntity.getIs_liked() == 1) {
                        paiNewDetailEntity.setIs_liked(0);
                        viewHolder.imvLike.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        paiNewDetailEntity.setIs_liked(1);
                        Drawable likeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.video_zan);
                        viewHolder.imvLike.setImageDrawable(TintUtil.getTintDrawable(likeDrawable, ConfigHelper.getColorMainInt(mContext)));
                    }
                }
            });
        }

    }

    /**
     * The direction comes from the author's is_followed value: 0 sends a follow (1), and any other
     * value sends an unfollow (0), each with its own progress message. The button is disabled
     * until onAfter.
     */
    public void followUser(final PaiNewDetailEntity paiNewDetailEntity, final VideoViewHolder viewHolder) {
        viewHolder.btnFollow.setEnabled(false);
        int isFollow = 0;//0 取消关注 1添加关注
        if (paiNewDetailEntity.getAuthor().getIs_followed() == 0) {
            isFollow = 1;
            showProgress("关注中...");
        } else {
            showProgress("取关中...");
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(paiNewDetailEntity.getAuthor().getUser_id() + "", isFollow).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> response) {
                // Only ret 0 counts as success; the toast and new state are chosen from
                // is_followed before it is updated, and setFollowStatus is passed false so the
                // listener from bindFollow stays in place.
                if (response.getRet() == 0) {
                    if (paiNewDetailEntity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                        viewHolder.setFollowStatus(1, false, null, null);
                        paiNewDetailEntity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(mContext, "取关成功", Toast.LENGTH_SHORT).show();
                        viewHolder.setFollowStatus(0, false, null, null);
                        paiNewDetailEntity.getAuthor().setIs_followed(0);
                    }
                    // Copies the new state to every entry by the same author, so their buttons are
                    // correct when bindFollow runs again on attach.
                    int uid = paiNewDetailEntity.getAuthor().getUser_id();
                    for (int i = 0; i < mDataList.size(); i++) {
                        PaiNewDetailEntity entity = mDataList.get(i);
                        if (entity.getAuthor() != null && entity.getAuthor().getUser_id() == uid) {
                            if (paiNewDetailEntity.getAuthor().getIs_followed() == 1) {
                                entity.getAuthor().setIs_followed(1);
                            } else {
                                entity.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
                // Re-enables the button and closes the progress dialog after both success and
                // failure.
                if (viewHolder.btnFollow != null) {
                    viewHolder.btnFollow.setEnabled(true);
                }
                dismissProgress();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }
        });
    }


    ////////////////////////////////////// 列表数据处理 start

    /**
     * 初始化视频数据
     *
     * @param entity
     */
    public void setInitData(PaiNewDetailEntity entity) {
        // Replaces the list with the single opening entry and redraws everything.
        mDataList.clear();
        mDataList.add(entity);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param dataList
     */
    public void addData(List<PaiNewDetailEntity> dataList) {
        // Notifies only the appended range, e.g. 3 existing and 5 added inserts positions 3
        // through 7.
        int originSize = mDataList.size();
        mDataList.addAll(dataList);
        notifyItemRangeInserted(originSize, dataList.size());
    }

    /**
     * 替换数据
     *
     * @param dataList
     */
    public void addNewData(List<PaiNewDetailEntity> dataList) {
        // Replaces the entire list and redraws everything.
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public List<PaiNewDetailEntity> getData() {
        // Returns the live backing list; changes made to it directly are not shown until the
        // caller notifies the adapter.
        return mDataList;
    }

    public void setReplyId(int replyId) {
        mReplyId = replyId;
    }

    public PaiNewDetailEntity getDataByPosition(int position) {
        return mDataList.get(position);
    }

    /**
     * 获取视频播放地址
     *
     * @param position
     * @return
     */
    public String getVideoUrlByPosition(int position) {
        // The play URL comes from the first attachment; an entry without attachments gives an
        // empty string.
        String url = "";
        List<CommonAttachEntity> list = mDataList.get(position).getAttaches();
        if (list == null || list.size() == 0) {
            return url;
        }
        url = list.get(0).getPlay_url();
        return url;
    }

    /**
     * 获取视频的宽
     *
     * @param position
     * @return
     */
    public int getVideoWidthByPosition(int position) {
        // Width and height also come from the first attachment and default to 0 when there is
        // none.
        int width = 0;
        List<CommonAttachEntity> list = mDataList.get(position).getAttaches();
        if (list == null || list.size() == 0) {
            return width;
        }
        width = list.get(0).getWidth();
        return width;
    }

    public int getVideoHeightByPosition(int position) {
        int height = 0;
        List<CommonAttachEntity> list = mDataList.get(position).getAttaches();
        if (list == null || list.size() == 0) {
            return height;
        }
        height = list.get(0).getHeight();
        return height;
    }

    /**
     * 通过视频id获取其在列表中的位置
     *
     * @param id
     * @return
     */
    public int getPositionById(int id) {
        // Returns the first entry whose target_id matches, or -1 when none matches.
        for (int i = 0; i < mDataList.size(); i++) {
            PaiNewDetailEntity data = mDataList.get(i);
            if (data.getTarget_id() == id) {
                return i;
            }
        }
        return -1;
    }

    public String getUidPosition(int position) {
        String direct = "";
        // Any exception, including an index out of range or a null author, is logged and leaves
        // the empty string.
        try {
            direct = mDataList.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return direct;
    }

    /**
     * 给share点击设置监听事件
     *
     * @param listener
     */
    public void setOnShareClickListener(View.OnClickListener listener) {
        // Takes effect for rows bound after this call; rows already bound keep the listener they
        // received in bindShare.
        mOnShareClickListener = listener;
    }

    /**
     * 更新视频发布失败
     */
    public void showPublishFailure() {
        // Switches the overlay toast to the failure message for every overlay clicked afterwards.
        mPublishFailure = true;
    }

    /**
     * 删除视频列表中数据信息
     *
     * @param id
     */
    public void deletePai(int id) {
        // Ids not found in the list leave it unchanged.
        int position = getPositionById(id);
        if (position >= 0) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void deletePaiByIndex(int position) {
        // Negative positions are ignored; a removed row's neighbours shift down by one.
        if (position >= 0) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds every view of a video row, found once at creation, plus the entity bound last, which
     * the attach callback reads.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView sdvCover;
        public FrameLayout flVideoContainer;
        private ProgressBar progressBarLoading;
        public AliyunRenderView videoView; //底部播放器视图
        private ConstraintLayout clDecor;
        ImageView imvLike;
        TextView tvLikeNum;
        public ImageView llReply;
        public TextView tvReplyNum;
        RelativeLayout llShare;
        RTextView tvLocation;
        public ExpandTextView tvContent;
        ImageView caAvatar;
        TextView tvUserName;
        public VariableStateButton btnFollow;
        private VariableStateButton btnFollowBg;
        LinearLayout llTopic;
        TextView tvTopic;
        ImageView imvGift;
        public RecyclerView rvReward;

        public ImageView imvPlay;
        VideoLikeView videoLikeView;
        ImageView imvRedPacket;
        private ViewStub stubInterceptor;
        public ViewStub stubScrollHint;
        private LinearLayout pileLayout;
        public ViewStub stubLikeHint;
        public LinearLayout infoLayout;
        public LinearLayout optionLayout;
        public AppCompatSeekBar seekBar;
        RelativeLayout llSaySomething;
        public TextView durationTv;
        private View spaceView;
        private TextView ll_say_something;
        private VideoCommentListView paiReplyListView;
        private PaiNewDetailEntity entity;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            sdvCover = itemView.findViewById(R.id.sdv_cover);
            flVideoContainer = itemView.findViewById(R.id.fl_video_container);
            progressBarLoading = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen awake while this player view is shown.
            videoView.setKeepScreenOn(true);
            clDecor = itemView.findViewById(R.id.cl_decor);
            imvLike = itemView.findViewById(R.id.imv_like);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            llReply = itemView.findViewById(R.id.imv_reply);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
            llShare = itemView.findViewById(R.id.imv_share);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvContent = itemView.findViewById(R.id.tv_content);
            caAvatar = itemView.findViewById(R.id.ca_avatar);
            tvUserName = itemView.findViewById(R.id.tv_username);
            btnFollow = itemView.findViewById(R.id.btn_follow);
            btnFollowBg = itemView.findViewById(R.id.btn_follow_bg);
            llTopic = itemView.findViewById(R.id.ll_topic);
            tvTopic = itemView.findViewById(R.id.tv_topic);
            imvGift = itemView.findViewById(R.id.imv_gift);
            rvReward = itemView.findViewById(R.id.rv_reward_list_player);
            imvPlay = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            imvRedPacket = itemView.findViewById(R.id.imv_red_packet);
            stubInterceptor = itemView.findViewById(R.id.stub_interceptor);
            stubScrollHint = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            stubLikeHint = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            llSaySomething = itemView.findViewById(R.id.ll_bottom);
            durationTv = itemView.findViewById(R.id.duration_list_player);
            ll_say_something = itemView.findViewById(R.id.ll_say_something);
            // The hint text is chosen once per holder from the server guide text, falling back to
            // the string resource when it is empty.
            if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuide_reply_tip())) {
                ll_say_something.setText(R.string.video_comment_hint);
            } else {
                ll_say_something.setText(BaseSettingUtils.getInstance().getGuide_reply_tip());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // Applies the shared spacer params built in the constructor.
            spaceView.setLayoutParams(mLayoutParams);

            // The avatar strip's left margin depends on whether the task progress circle is
            // visible when this holder is created: 44dp when it is GONE, otherwise 105dp. Holders
            // created earlier keep their margin.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (circle_task_progress.getVisibility() == View.GONE) {
                lp.leftMargin = DeviceUtils.dp2px(mContext, 44);
            } else {
                lp.leftMargin = DeviceUtils.dp2px(mContext, 105);
            }
            pileLayout.setLayoutParams(lp);
        }

        /**
         * A value of 1 shows "已关注" on the main color at 60% opacity with the background button
         * shown; any other value shows "关注" on the full main color and hides it. A new click
         * listener is installed only when needFollow is true.
         */
        public void setFollowStatus(int followed, boolean needFollow, final PaiNewDetailEntity paiNewDetailEntity, final VideoViewHolder viewHolder) {
            btnFollow.setVisibility(View.VISIBLE);
            if (followed == 1) {
                btnFollow.setText("已关注");
                btnFollow.setBgColor(ColorUtils.INSTANCE.getAlphaColor(ConfigHelper.getColorMainInt(mContext), 0.6f));
                btnFollowBg.setVisibility(View.VISIBLE);
            } else {
                btnFollow.setText("关注");
                btnFollow.setBgColor(ConfigHelper.getColorMainInt(mContext));
                btnFollowBg.setVisibility(View.GONE);
            }

            if (needFollow) {
                btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserDataUtils.getInstance().isLogin()) {
                            followUser(paiNewDetailEntity, viewHolder);
                        } else {
                            IntentUtils.goLogin(mContext);
                            mHasFollowIntent = true;
                        }
                    }
                });
            }
        }

        public void setLikeNum(String likeNum) {

            // "12" is shown as is; "0", or text that does not parse such as "1.2w", shows the
            // placeholder word "点赞".
            try {
                int like = Integer.parseInt(likeNum);
                if (like == 0) {
                    tvLikeNum.setText("点赞");
                } else {
                    tvLikeNum.setText(likeNum + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvLikeNum.setText("点赞");
            }
        }

        public void setReplyNum(String replyNum) {
            // Follows the same rule with the placeholder "评论" for 0 or text that does not parse.
            try {
                int reply = Integer.parseInt(replyNum);
                if (reply == 0) {
                    tvReplyNum.setText("评论");
                } else {
                    tvReplyNum.setText(replyNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvReplyNum.setText("评论");
            }
        }

        public void setEntity(PaiNewDetailEntity entity) {
            // Stored at bind time for onViewAttachedToWindow, which dereferences it without a null
            // check.
            this.entity = entity;
        }


    }

    public void cleanIntent() {
        // Clears both pending-action flags; the owner is expected to call this once it has handled
        // them.
        mHasFollowIntent = false;
        mHasLikeIntent = false;
    }

    public boolean hasFollowIntent() {
        return mHasFollowIntent;
    }

    public boolean hasLikeIntent() {
        return mHasLikeIntent;
    }

    public void setRemoteMd5(String md5){
        // Stored for the web comment list opened from the reply icon.
        this.mRemoteMd5=md5;
    }


    /**
     * Keeps the ad container, the root that loadAd reveals, and the entity and position saved
     * during binding for use when the row is attached.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        FrameLayout flContainer;
        FrameLayout root;
        GdtAdEntity qfAdEntity;
        int pos;

        public GdtViewHolder(View v) {
            super(v);
            flContainer = (FrameLayout) v.findViewById(R.id.fl_video_detail_ad);
            root = (FrameLayout) v.findViewById(R.id.root_video_detail_ad);
        }

        public void setQfAdEntity(GdtAdEntity gdtAdUrl) {
            qfAdEntity = gdtAdUrl;

        }

        public GdtAdEntity getQfAdEntity() {
            return qfAdEntity;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }
    }
    ////////////////////////////////////// 列表数据处理 end
}
