/*
 * Shows one circle post in detail. The post's module data is either passed in through the
 * arguments or loaded by id, and it fills a multi-type RecyclerView adapter. Further reply pages
 * are appended by cursor-based paging as the user scrolls to the end. A bottom bar holds share,
 * like and comment controls, with counter badges placed over their icons once layout is known. The
 * fragment registers on the app event bus in init and unregisters in onDestroy, reloading or
 * patching the shown data on upload, reply, gift, reward and red-packet events. Shared fields such
 * as mPaiDetailInfo, reply_id, mPage and mCursor tie loading, paging and the bottom bar together.
 */
package com.calbeza.forum.fragment.pai;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.activity.Pai.adapter.PaiNewDetailAdapter;
import com.calbeza.forum.activity.Pai.adapter.PaiReplyAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.packet.PackageConfigEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.entity.pai.newpai.PaiRedPackageEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.calbeza.forum.entity.umeng.event.UmengContentDetailEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.EventDispatcher;
import com.calbeza.forum.event.PaiLikeEvent;
import com.calbeza.forum.event.SendRedPacketEvent;
import com.calbeza.forum.event.gift.GiftResultEvent;
import com.calbeza.forum.event.pai.PaiDeleteReplyEvent;
import com.calbeza.forum.event.pai.RedPacketReceiveEvent;
import com.calbeza.forum.event.pai.ReplyInfoEvent;
import com.calbeza.forum.event.pai.RewardSuccessEvent;
import com.calbeza.forum.event.upload.PaiDetailResponseEvent;
import com.calbeza.forum.event.upload.UploadPaiFailedEvent;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.PaiNewReplyView;
import com.calbeza.forum.wedgit.PostAwardTip;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 圈子详情：
 * 1、回复作为一个卡片添加在之前解析好的Json源后面
 */

public class PaiDetailImageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView rv_content;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.pai_comment_num)
    TextView paiCommentNum;
    @BindView(R.id.pai_zan_num)
    TextView paiZanNum;
    @BindView(R.id.pai_comment)
    RelativeLayout paiComment;
    @BindView(R.id.pai_share)
    RelativeLayout relativeShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_pai_detail_like)
    RelativeLayout rlPaiDetailLike;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.tv_publish_status)
    TextView tv_publish_status;
    /**
     * Stub for a full-screen overlay that setPublishStatus inflates only while a publish is in
     * progress.
     */
    @BindView(R.id.vb_transparent)
    ViewStub vb_transparent;
    /**
     * Set only after vb_transparent is inflated, so it stays null when no upload status was
     * requested, and every use checks for null first.
     */
    FrameLayout ll_transparent;


    /**
     * A nonzero value is sent with the detail request and marks the page as focused on one reply;
     * full reloads through message 17 or refreshPage set it back to 0.
     */
    private int reply_id = 0;                               //回复id
    /**
     * Parsed from the "ID" argument (empty gives 0), then overwritten in getPaiDetailInfo with the
     * id of the parsed post; events are matched against it.
     */
    private int mSid;                                       //圈子详情id
    /**
     * Reply page number: starts at 1, is raised by one just before each load-more request, and is
     * reset to 1 on pull-to-refresh or reward reload.
     */
    private int mPage = 1;
    /**
     * Paging cursor returned by the server with the detail data and with each reply page, and sent
     * back unchanged on the next getReplyData call.
     */
    private String mCursor = "0";
    private VirtualLayoutManager mVLayoutManager;
    private PaiNewDetailAdapter mAdapter;
    private boolean isFromHotFragment = false;              //是否来自热门tab
    private CusShareDialog mDialog;
    private Activity mActivity;
    /**
     * Starts as a non-null empty entity so disPlayRedPacket and showDialog can read its id and
     * status before any post is parsed; replaced by the post's own red packet when it has one.
     */
    private PaiRedPackageEntity redPacketEntity = new PaiRedPackageEntity();
    /**
     * Set to true in init whenever a reply id was passed in.
     */
    private boolean scrollToBottom = false;                     //跳转位置 true:跳转到最末评论 false: 回复位置记录
    /**
     * Lets the "share for a red packet" tip appear at most once for this fragment instance,
     * however often the page reloads.
     */
    private boolean mHasShowHint = false;
    /**
     * Built lazily on the first visible publish status and reused; cancelled by the upload events
     * and in onDestroy.
     */
    private ValueAnimator valueAnimator;

    /**
     * The caller's list position, sent back in PaiLikeEvent so the list screen can update the
     * matching row.
     */
    private int position = -1;
    private String pageTitle = "详情";
    private boolean isLoadingMore = false;  //评论上拉加载锁
    private boolean isCanPullUp; //是否可以上拉加载
    /**
     * True only when the "toComment" argument equals "1"; makes setScrollPosition jump to the
     * first reply block.
     */
    private boolean toComment;
    /**
     * Cycled by the publish-status animator to append one, two or three dots to loadingTxt.
     */
    private String[] dotText = {".", "..", "..."};
    private String loadingTxt = "发布中";
    private boolean isPublishFailure; //发布是否失败
    /**
     * Parsed from the first feed item by getPaiDetailInfo; most bottom-bar, share and like code
     * reads it without a null check, so it relies on a prior successful parse.
     */
    private PaiNewDetailEntity mPaiDetailInfo;
    private ModuleDataEntity.DataEntity mData;
    /**
     * Runs on the main looper, so its cases may touch views. Codes 1 and 17 reload the detail, 17
     * clearing reply_id first so the whole post loads instead of the reply-focused view, and 2052
     * opens the reply composer. All pending messages and runnables are removed in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getData();
                    break;
                case 17:
                    reply_id = 0;
                    getData();
                    break;
                case 2052:
                    onPaiReplyOperation();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Copied from the "SHOW_UPLOAD" argument; when true the publishing indicator and
     * touch-blocking overlay are shown.
     */
    private boolean mShowUpload;
    /**
     * Entry time, used in umengEvent to report how long the page stayed open.
     */
    private long mEnterTimestamp;


    /**
     * Packs every argument into the Bundle read by init. The id travels as a string and is parsed
     * there, an empty id giving 0; toComment is a string flag where only "1" enables the jump to
     * the replies.
     */
    public static PaiDetailImageFragment newInstance(ModuleDataEntity.DataEntity dataEntity, String id, int reply_id, int position, boolean isFromHotFragment, boolean show, String pageTitle, String toComment) {
        PaiDetailImageFragment fragment = new PaiDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", dataEntity);
        bundle.putString("ID", id);
        bundle.putInt("REPLY_ID", reply_id);
        bundle.putInt("position", position);
        bundle.putBoolean("source_from_hot_fragment", isFromHotFragment);
        bundle.putBoolean("SHOW_UPLOAD", show);
        bundle.putString("pagettitle", pageTitle);
        bundle.putString("toComment", toComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_detail_image;
    }

    @Override
    protected void init() {
        mEnterTimestamp = System.currentTimeMillis();
        mActivity = (Activity) mContext;
        // The check keeps the fragment from being registered twice on the bus if init runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Gives the placeholder view the exact status-bar height so the toolbar sits below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(mActivity));
        v_status_bar.setLayoutParams(params);
        if (getArguments() != null) {
            mData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            String id = getArguments().getString("ID");
            reply_id = getArguments().getInt("REPLY_ID");
            position = getArguments().getInt("position");
            isFromHotFragment = getArguments().getBoolean("source_from_hot_fragment");
            mShowUpload = getArguments().getBoolean("SHOW_UPLOAD");
            pageTitle = getArguments().getString("pagettitle");
            toComment = "1".equals(getArguments().getString("toComment", "0"));

            // Integer.valueOf throws NumberFormatException for a non-numeric id; only an empty id
            // falls back to 0.
            mSid = StringUtils.isEmpty(id) ? 0 : Integer.valueOf(id);
            if (reply_id != 0) {
                scrollToBottom = true;
            } else {
                scrollToBottom = false;
            }
            //如果有上传进度加载
            setPublishStatus(mShowUpload);

        } else {
            getData();
        }

        toolbar.setContentInsetsAbsolute(0, 0);
        // The share button stays hidden until post data is present; getData's success path and the
        // initial-data path make it visible.
        rlShare.setVisibility(View.INVISIBLE);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mVLayoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(mVLayoutManager);
        // Change animations get zero duration, so notified item changes such as like-state updates
        // redraw immediately.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }

        // The adapter shares the RecyclerView's recycled view pool and the layout manager so its
        // sub-adapters can be laid out as one list.
        mAdapter = new PaiNewDetailAdapter(mContext, getChildFragmentManager(), rv_content.getRecycledViewPool(), mVLayoutManager);
        rv_content.addItemDecoration(new ModuleDivider(mContext,mAdapter.getAdapters()));
        rv_content.setAdapter(mAdapter);
        mAdapter.setFootEmptyText("没有更多回复");

        //填空
        if(mData!=null){
            mCursor = mData.getCursors();
            mAdapter.cleanData();
            mAdapter.addData(mData);

            getPaiDetailInfo(mData);
            // A missing ext block counts as zero replies, which makes setFootViewData choose the
            // no-reply footer for a short foot list.
            int replyNum  = mData.getExt()==null?0:mData.getExt().getReply_num();
            rlShare.setVisibility(View.VISIBLE);
            setFootViewData(mData.getFoot(),replyNum);
            disPlayRedPacket(redPacketEntity);
            setPaiZanNum(mPaiDetailInfo.getLike_num());
            initLikeNum();
            // Called after the adapter holds the data, so the item count used for scrolling
            // includes the replies.
            setScrollPosition();
            setCommentNum(mPaiDetailInfo.getReply_num());
        }



        setUniversalTitle(tvTitle, pageTitle);
        initListener();
        //统计进入时间
        RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(mSid), pageTitle, "", "0");
    }

    /**
     * Shows or hides the publishing indicator. The animator runs 0 to 3 each second forever, and
     * the value modulo 3 picks the dots: 2 gives "发布中...", and 3 wraps to index 0, giving "发布中.".
     * Only the show branch inflates the overlay.
     */
    private void setPublishStatus(boolean show) {
        if (show) {
            tv_publish_status.setVisibility(View.VISIBLE);
            if (valueAnimator == null) {
                valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int text = (int) animation.getAnimatedValue() % dotText.length;
                        tv_publish_status.setText(loadingTxt + dotText[text]);
                    }
                });
            }
            valueAnimator.start();
            // A ViewStub can be inflated only once, so this path expects to run once per view
            // hierarchy.
            vb_transparent.inflate();
            ll_transparent = viewRoot.findViewById(R.id.ll_transparent);
            if (ll_transparent != null)
                ll_transparent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isPublishFailure is set by UploadPaiFailedEvent and cleared by
                        // UploadPaiSuccessEvent.
                        if (isPublishFailure) {
                            Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                            custom2btnDialog.showInfo("内容发送失败，您可前往草稿箱查看", "去草稿箱", "取消");
                            custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, MyDraftActivity.class);
                                    intent.putExtra("tabIndex", 2);
                                    startActivity(intent);
                                    custom2btnDialog.dismiss();
                                }
                            });
                            custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    custom2btnDialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "正在发布中，请稍后点击", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        } else {
            tv_publish_status.setVisibility(View.GONE);
        }
    }

    /**
     * In reply-focused mode the footer switches to "view all", whose click sends message 17 to
     * reload the full post, and the list scrolls to its last item; scrollToBottom is not cleared
     * in this branch. Otherwise a pending scroll happens once and the flag is cleared. toComment
     * then jumps to the first PaiReplyAdapter block, and getData's onAfter runs this again on
     * every reload.
     */
    private void setScrollPosition() {
        if (reply_id != 0) {
            mAdapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_VIEW_ALL);
            if (scrollToBottom) {
                rv_content.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        } else {
            if (scrollToBottom) {
                rv_content.scrollToPosition(mAdapter.getItemCount() - 1);
                scrollToBottom = false;
            }
        }
        if (toComment) {
            int position = mAdapter.findAdapterPositionByType(PaiReplyAdapter.class);
            rv_content.scrollToPosition(position);
        }
    }

    /**
     * The argument only decides visibility; the shown text always comes from mPaiDetailInfo. A
     * zero count is still written as "0" while hidden, so doLikeDetail can parse the badge text
     * later.
     */
    private void setPaiZanNum(int zanNum) {
        if (zanNum == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
            paiZanNum.setText(String.valueOf(mPaiDetailInfo.getLike_num()));
        } else {
            paiZanNum.setText(String.valueOf(mPaiDetailInfo.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            setLikeCommentNumPosition();
        }
    }

    /**
     * Filled by the share-config request before the share dialog is first built; it stays false if
     * that request fails.
     */
    boolean isShareRedPacketOpen = false;


    private void initListener() {
        // Pull-to-refresh destroys ad views held by the old items, resets paging to page 1 and
        // reloads the whole detail.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                destoryNativeExpressADView(mAdapter);
                mPage = 1;
                getData();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll so the idle check below knows whether the last adapter item
            // is on screen.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling stops with the last item visible, paging
                // is allowed, no request is pending and the footer is not in state 1110. Example:
                // with 25 items, a last visible position of 24 gives 24 + 1 == 25 and triggers the
                // request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && isCanPullUp
                        && !isLoadingMore
                        && mAdapter.getFooterState() != 1110) {

                    //保证一次只执行一个网络请求（有时候会因为请求时间长，触发多次请求）
                    isLoadingMore = true;
                    mPage = mPage + 1;
                    getReplyData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = mVLayoutManager.findLastVisibleItemPosition();
            }
        });



        // Footer clicks go through the handler: the no-reply footer opens the reply composer and
        // "view all" reloads without reply_id.
        mAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                switch (footerState) {
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY:
                        handler.sendEmptyMessage(2052);
                        break;
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_VIEW_ALL:
                        handler.sendEmptyMessage(17);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_write_comment, R.id.btn_finish, R.id.pai_share, R.id.rl_share, R.id.rl_pai_detail_like, R.id.pai_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_write_comment:
                onPaiReplyOperation();
                break;
            case R.id.rl_share:
            case R.id.pai_share:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                hideKeyboard();
                doShareInfo();
                break;
            case R.id.rl_pai_detail_like:
                doLikeDetail();
                break;
            case R.id.btn_finish:
                hideKeyboard();
                mActivity.onBackPressed();
                break;
            case R.id.pai_comment:
                doClickComment();
                break;
            default:
                break;
        }
    }

    /**
     * Outside reply-focused mode, a pending scrollToBottom triggers a reload (getData's onAfter
     * then scrolls), otherwise the list jumps to the first reply with a 50dp top offset. In
     * reply-focused mode it sends message 17 to load the full post.
     */
    private void doClickComment() {
        if (reply_id <= 0) {
            if (scrollToBottom) {
                getData();
            } else {
                int position_comment = mAdapter.getFirstReplyPosition();
                mVLayoutManager.scrollToPositionWithOffset(position_comment, DeviceUtils.dp2px(mContext, 50));
            }
        } else {
            handler.sendEmptyMessage(17);
        }
    }

    private void doShareInfo() {
        // Does nothing when the post has no share data. The dialog is built once and cached; the
        // first time, the red-packet config is fetched and the dialog is built in onAfter, so it
        // appears whether the config request succeeded or failed.
        if (mPaiDetailInfo.getShare() != null) {
            if (mDialog != null) {
                showDialog();
            } else {
                RetrofitUtils.getInstance().creatBaseApi(PackageService.class).getRedPackageConfig(0).enqueue(new QfCallback<BaseEntity<PackageConfigEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> data) {

                        PackageConfigEntity shareConfig = data.getData();
                        if (shareConfig != null) {
                            // Only share_status 1 enables adding a share red packet; a null config
                            // leaves the previous value.
                            if (shareConfig.share_status == 1) {
                                isShareRedPacketOpen = true;
                            } else {
                                isShareRedPacketOpen = false;
                            }
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int ret) {

                    }

                    @Override
                    public void onAfter() {


                        // Delete is offered only to the logged-in author. Adding a share red
                        // packet also needs open_pay equal to 1, no existing packet (status 0) and
                        // the config switch on; the packet record shows when a packet exists.
                        mDialog = new CusShareDialog.CusShareBuilder(mContext, 1)
                                .setHasCollect(true)
                                .setHasReport(true)
                                .setManager(BaseSettingUtils.getInstance().getIs_admin() != 0)
                                .setHasDelete(UserDataUtils.getInstance().isLogin() && mPaiDetailInfo.getAuthor().getUid() == UserDataUtils.getInstance().getUid())
                                .setHasAddSharePacket(UserDataUtils.getInstance().isLogin() && mPaiDetailInfo.getAuthor().getUid() == UserDataUtils.getInstance().getUid() && (BaseSettingUtils.getInstance().getOpen_pay() == 1) && ((redPacketEntity == null || redPacketEntity.getStatus() == 0) && isShareRedPacketOpen))
                                .setHasPacketRecord(redPacketEntity != null && redPacketEntity.getStatus() != 0)
                                .build();
                        mDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
                            @Override
                            public void onCollectStateChanged(int is_favorite_new) {
                                super.onCollectStateChanged(is_favorite_new);
                                // Keeps the collected state in mPaiDetailInfo so later showDialog
                                // calls hand the current value to the cached dialog.
                                mPaiDetailInfo.setIs_collected(is_favorite_new);
                            }

                            @Override
                            public void onDelete() {
                                super.onDelete();
                                // Other screens learn of the deletion through the dispatched event
                                // before this page closes.
                                EventDispatcher.dispatchPaiDeleteEvent(mPaiDetailInfo.getId());
                                ((Activity) mContext).onBackPressed();
                            }
                        });

                        showDialog();
                    }
                });

            }
        }
    }



    /**
     * 显示对话框
     */
    private void showDialog(){
        String uid = "" + mPaiDetailInfo.getId();
        String title = !TextUtils.isEmpty(mPaiDetailInfo.getShare().getTitle()) ? mPaiDetailInfo.getShare().getTitle() : "来自" + mPaiDetailInfo.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext);
        String content = !StringUtils.isEmpty(mAdapter.getPaiContent()) ? mAdapter.getPaiContent() : mPaiDetailInfo.getContent();
        String url = mPaiDetailInfo.getShare().getUrl();
        String image = mPaiDetailInfo.getShare().getImage();
        // The red packet's id and status ride along so the dialog can offer red-packet sharing.
        ShareEntity entity = new ShareEntity(uid, title, url, content, image, 1, redPacketEntity.getId(), redPacketEntity.getStatus(), 1, mPaiDetailInfo.getShare().getDirect());
        entity.setWxParams(mPaiDetailInfo.getShare().getWxMiniProgram());
        LocalShareEntity localEntity = new LocalShareEntity(uid, url, 1, redPacketEntity.getId(), redPacketEntity.getStatus(), mPaiDetailInfo.getIs_collected(), null);
        // Report actions target the post author, with report type 1 and the post id as the owning
        // id.
        localEntity.setReportUid(mPaiDetailInfo.getAuthor().getUid());
        localEntity.setReportType(1);
        localEntity.setReportBelongId(mPaiDetailInfo.getId());
        localEntity.settTitle(mPaiDetailInfo.getShare().getTitle());
        mDialog.showDialog(entity, localEntity, null);

    }

    /**
     * 赞一下
     */
    private void doLikeDetail() {
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        rlPaiDetailLike.setEnabled(false);
        mAdapter.setZanOperationStatus(mPaiDetailInfo);
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
        animatorSet.setTarget(imvLike);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rlPaiDetailLike.setEnabled(false);
                mAdapter.setZanOperationStatus(mPaiDetailInfo);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    int isLike = 0;
                    // An empty badge counts as 0; any parse failure is caught by the surrounding
                    // try and skips the request.
                    int zan_num = StringUtils.isEmpty(paiZanNum.getText().toString()) ? 0 : Integer.parseInt(paiZanNum.getText().toString());
                    // isLike records the state before the click: 1 means the user is taking the
                    // like back, 0 means adding one.
                    if (mPaiDetailInfo.getIs_liked() == 1) {//已赞，点击后取消点赞
                        isLike = 1;
                        mPaiDetailInfo.setIs_liked(0);
                        zan_num -= 1;
                    } else if (mPaiDetailInfo.getIs_liked() == 0) {//未赞，点击后点赞
                        isLike = 0;
                        mPaiDetailInfo.setIs_liked(1);
                        zan_num += 1;
                    }

                    // Counts at or below zero hide the badge but keep the number as its text.
                    if (zan_num <= 0) {
                        paiZanNum.setVisibility(View.INVISIBLE);
                        paiZanNum.setText(String.valueOf(zan_num));
                    } else {
                        paiZanNum.setText(String.valueOf(zan_num));
                        paiZanNum.setVisibility(View.VISIBLE);
                        setLikeCommentNumPosition();
                    }
                    initLikeEvent();
                    mAdapter.setZanOperationStatus(mPaiDetailInfo);
                    LogUtils.e("onAnimationEnd", "isLike: " + isLike + ",zan_num:" + zan_num);
                    requestZan(isLike);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * 请求点赞
     */
    private void requestZan(int is_like) {
        rlPaiDetailLike.setEnabled(false);
        mAdapter.setZanOperationStatus(mPaiDetailInfo);
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike(mPaiDetailInfo.getId() + "", 0, 1)
                .enqueue(new QfCallback<BaseEntity<Void>>() {

                    @Override
                    public void onAfter() {
                        rlPaiDetailLike.setEnabled(true);
                        mAdapter.setZanOperationStatus(mPaiDetailInfo);
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // like_num is adjusted only here, on success; onAnimationEnd changed just
                        // the badge text.
                        int likeNum = mPaiDetailInfo.getLike_num();
                        if (is_like == 1) {//已赞，点击后取消点赞
                            mPaiDetailInfo.setIs_liked(0);
                            mPaiDetailInfo.setLike_num(likeNum - 1);
                            // Removes only the first entry whose uid matches the current user.
                            for (int i = 0; i < mPaiDetailInfo.getLiked_users().size(); i++) {
                                if (mPaiDetailInfo.getLiked_users().get(i).getUid() == UserDataUtils.getInstance().getUid()) {
                                    mPaiDetailInfo.getLiked_users().remove(i);
                                    break;
                                }
                            }
                            //点赞/去掉点赞
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(mPaiDetailInfo.getId()),
                                    mPaiDetailInfo.getContent(), 1);
                        } else if (is_like == 0) {//未赞，点击后点赞
                            mPaiDetailInfo.setLike_num(likeNum + 1);
                            mPaiDetailInfo.setIs_liked(1);
                            CommonUserEntity likedUser = new CommonUserEntity();
                            likedUser.setUid(UserDataUtils.getInstance().getUid());
                            likedUser.setUsername(UserDataUtils.getInstance().getUserName() + "");
                            // The new liker is inserted at index 0, so it appears first in the
                            // liked-users list.
                            mPaiDetailInfo.getLiked_users().add(0, likedUser);
                            //点赞/去掉点赞
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(mPaiDetailInfo.getId()),
                                    mPaiDetailInfo.getContent(), 2);
                        }
                        // The event carries the caller's list position and source tab so the
                        // matching row in the originating list can update.
                        PaiLikeEvent event = new PaiLikeEvent(position, mPaiDetailInfo.getIs_liked());
                        event.setFromHotFragment(isFromHotFragment);
                        MyApplication.getBus().post(event);
                        mPaiDetailInfo.setIs_liked(mPaiDetailInfo.getIs_liked());
                        initLikeEvent();
                        EventDispatcher.dispatchLikeEvent(mSid, (mPaiDetailInfo.getIs_liked() == 1));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // Restores the state from before the click and moves the badge back by
                        // one. Example: liked post, badge moved from 6 to 5; after the error
                        // is_liked is 1 again and the badge returns to 6.
                        mPaiDetailInfo.setIs_liked(is_like);
                        // The badge text was last written by onAnimationEnd with String.valueOf,
                        // so it holds a plain integer here.
                        int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                        if (is_like == 1) {
                            zan_num++;
                        } else {
                            zan_num--;
                        }
                        if (zan_num <= 0) {
                            paiZanNum.setVisibility(View.INVISIBLE);
                            paiZanNum.setText(String.valueOf(zan_num));
                        } else {
                            paiZanNum.setText(String.valueOf(zan_num));
                            paiZanNum.setVisibility(View.VISIBLE);
                            setLikeCommentNumPosition();
                        }
                        initLikeEvent();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                        // Same rollback as onOtherRet: previous like state restored and the badge
                        // moved back by one.
                        mPaiDetailInfo.setIs_liked(is_like);
                        int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                        if (is_like == 1) {
                            zan_num++;
                        } else {
                            zan_num--;
                        }
                        if (zan_num <= 0) {
                            paiZanNum.setVisibility(View.INVISIBLE);
                            paiZanNum.setText(String.valueOf(zan_num));
                        } else {
                            paiZanNum.setText(String.valueOf(zan_num));
                            paiZanNum.setVisibility(View.VISIBLE);
                            setLikeCommentNumPosition();
                        }
                        initLikeEvent();
                    }
                });
    }

    /**
     * 初始化点赞状态
     */
    private void initLikeEvent() {
        try {
            if (mPaiDetailInfo.getIs_liked() == 0)
                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
            else if (mPaiDetailInfo.getIs_liked() == 1)
                imvLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载数据
     */
    private void getData() {

        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiDetail(mSid, reply_id).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                swiperefreshlayout.setRefreshing(false);
                mLoadingView.dismissLoadingView();
                setScrollPosition();
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {

                if (entity.getData() != null) {
                    rlShare.setVisibility(View.VISIBLE);

                    //解析json源
                    mData = entity.getData();
                    if(mData!=null){

                        mCursor = mData.getCursors();
                        // The foot list holds the first reply items; its size decides whether
                        // load-more is allowed.
                        List<ModuleItemEntity> foot = mData.getFoot();
                        setFootViewData(foot,mData.getExt().getReply_num());
                        // Clearing first makes a reload replace the list instead of appending a
                        // second copy of the post.
                        mAdapter.cleanData();
                        mAdapter.addData(mData);

                        getPaiDetailInfo(mData);
                        disPlayRedPacket(redPacketEntity);
                        setPaiZanNum(mPaiDetailInfo.getLike_num());
                        initLikeNum();
                        setCommentNum(mPaiDetailInfo.getReply_num());
                    }



                }

            }

            // A network failure hides share and shows the failure view; tapping it calls getData
            // again.
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    rlShare.setVisibility(View.INVISIBLE);
                    swiperefreshlayout.setRefreshing(false);
                    mLoadingView.showFailed(ret);
                    // 点击空白界面 重新获取次数
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            getData();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // Return codes 1202 to 1205 show the server's text in the failure view; any other
                // code only hides the loading view and the share button.
                if (entity.getRet() == 1202
                        || entity.getRet() == 1203
                        || entity.getRet() == 1204
                        || entity.getRet() == 1205
                        ) {
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    rlShare.setVisibility(View.INVISIBLE);
                    mLoadingView.showFailed(true, entity.getText());
                } else {
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    rlShare.setVisibility(View.INVISIBLE);

                }
            }
        });
    }


    /**
     * Shows the comment badge only for positive counts; zero or less hides it but still writes the
     * number.
     */
    private void setCommentNum(int comment) {
        if (comment > 0) {
            paiCommentNum.setVisibility(View.VISIBLE);
            paiCommentNum.setText(String.valueOf(comment));
            setLikeCommentNumPosition();
        } else {
            paiCommentNum.setVisibility(View.INVISIBLE);
            paiCommentNum.setText(String.valueOf(comment));
        }
    }

    /**
     * 初始评论和点赞数量信息
     */
    private void initLikeNum() {
        initLikeEvent();
        if (mPaiDetailInfo.getLike_num() == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
        } else {
            paiZanNum.setText(String.valueOf(mPaiDetailInfo.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            setLikeCommentNumPosition();
        }
    }

    /**
     * 安装到对应的位置
     */
    private void setLikeCommentNumPosition() {

        paiCommentNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiCommentNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiCommentNum.setX(imvComment.getRight() - paiCommentNum.getWidth() / 2.5f);
                paiCommentNum.setTranslationY(-paiCommentNum.getHeight() / 4);
            }
        });

        paiZanNum.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        paiZanNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        paiZanNum.setX(imvLike.getRight() - paiZanNum.getWidth() / 2.5f);
                        LogUtils.d("pai_zan_num_x===>" + paiZanNum.getX() + "pai_zan_num_trans===>" + paiZanNum.getTranslationX() + "width===>" + paiZanNum.getWidth());
                        paiZanNum.setY(paiCommentNum.getY());
                    }
                });

    }

    /**
     * Chooses the footer and the load-more switch from one batch of reply items. Null or empty, or
     * fewer than 10 items with reply_num 0, gives the no-reply footer; fewer than 10 otherwise
     * gives "no more"; 10 or more enables load-more. Example: 7 items with reply_num 7 gives
     * FOOTER_NO_MORE; getReplyData passes −1 so a page never picks the no-reply footer.
     */
    private void setFootViewData(List<ModuleItemEntity> feed, int reply_num) {
        if (feed != null && feed.size() > 0) {
            if (feed.size() < 10) {
                if (reply_num == 0) {
                    isCanPullUp = false;
                    mAdapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY);
                } else {
                    isCanPullUp = false;
                    mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                }
            } else {
                isCanPullUp = true;
                mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
            }
        } else {
            isCanPullUp = false;
            mAdapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY);
        }
    }

    /**
     * 两个数据：
     * 1、首次获取从json源中获取
     * 2、经由每一页的数据读取方法（此处）
     */
    private void getReplyData() {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiReplyList(String.valueOf(mSid), mPage, mCursor, 0).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                if (entity.getData()!=null){
                    List<ModuleItemEntity> feed = entity.getData().getFeed();
                    if(feed!=null&&feed.size()>0){
                        if (feed.size() < 10) {
                            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }
                        setFootViewData(feed,-1);

                        mCursor = entity.getData().getCursors();
                        ModuleDataEntity.DataEntity data = entity.getData();
                        mAdapter.addData(data);
                    }else {
                        mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                isLoadingMore = false;
            }
        });
    }

    /**
     * Opens the reply composer after four gates: double-tap guard, login (else the login screen),
     * the bind check and the face-auth limit, where a shown dialog stops the flow. A posted reply
     * is appended at the end, sets the footer to "no more", is dispatched to other screens and
     * raises the comment badge by one.
     */
    private void onPaiReplyOperation() {
        //防止抖动过快
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }

        if (UserDataUtils.getInstance().isLogin()) {
            if (!Utils.checkBind(mContext, 3)) {
                return;
            }
            boolean isFaceAuth = FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1);

            if (isFaceAuth) {
                return;
            }
            PaiNewReplyView replyView = new PaiNewReplyView();
            replyView.showReplyView(getChildFragmentManager(), mSid);
            replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity callback) {
                    mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    mAdapter.addReplyResulyData(callback.getReply());
                    EventDispatcher.dispatchReplyEvent(mSid, callback.getReply().getData());
                    mPaiDetailInfo.setReply_num(mPaiDetailInfo.getReply_num() + 1);
                    setCommentNum(mPaiDetailInfo.getReply_num());
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 1);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Converts the first feed item's data into the post entity and takes its red packet and id. An
     * empty feed leaves the fields unchanged; any exception, such as a null feed, is caught,
     * leaving mPaiDetailInfo as it was (null before the first parse).
     */
    private void getPaiDetailInfo(ModuleDataEntity.DataEntity dataEntity) {
        try {
            if (dataEntity.getFeed().size() > 0 && dataEntity.getFeed().get(0).getData() != null) {
                mPaiDetailInfo = (PaiNewDetailEntity) PaiNewDetailAdapter.getInfoFlowEntity(dataEntity.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                if(mPaiDetailInfo.getRedpackage()!=null){
                    redPacketEntity =mPaiDetailInfo.getRedpackage();
                }
                mSid = mPaiDetailInfo.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == mSid) {
            boolean isFaceAuth = FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1);
            if (isFaceAuth) {
                return;
            }
            PaiNewReplyView replyView = new PaiNewReplyView();
            // The share title is sent as the reply context, or an empty title when the post has
            // no share data.
            replyView.showReplyView(getChildFragmentManager(), event.getSideId(), event.getReplyId(), event.getReplyUsername(), mPaiDetailInfo.getShare() == null ? "" : mPaiDetailInfo.getShare().getTitle());
            replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity callback) {
                    mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    mAdapter.addReplyResulyData(callback.getReply());

                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 1);
                }
            });
        }
    }


    /**
     * 显示红包信息
     */
    private void disPlayRedPacket(PaiRedPackageEntity redPackageEntity) {
        if (redPackageEntity == null || redPackageEntity.getStatus() == 0) {
            rlRedPacket.setVisibility(View.GONE);
            share_tip.setVisibility(View.GONE);
        } else if (redPackageEntity.getStatus() == 2) {
            share_tip.setVisibility(View.GONE);
            rlRedPacket.setVisibility(View.VISIBLE);
            imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
        } else {
            if (!mHasShowHint) {
                mHasShowHint = true;
                share_tip.setText("分享领红包");
                share_tip.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        share_tip.setVisibility(View.GONE);
                    }
                }, 5 * 1000);
            } else {
                share_tip.setVisibility(View.GONE);
            }
            rlRedPacket.setVisibility(View.VISIBLE);
            imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(mSid), pageTitle, "", "1");
        android.view.View topView;
        if (mVLayoutManager != null) {
            // Walks list item 0, its first child and that child's first child, releasing the
            // banner only when each level is a ViewGroup with children.
            topView = mVLayoutManager.findViewByPosition(0);
            if (topView != null && topView instanceof ViewGroup) {
                ViewGroup v = (ViewGroup) topView;
                if (v.getChildCount() > 0) {
                    View topChildView = v.getChildAt(0);
                    if (topChildView instanceof ViewGroup) {
                        ViewGroup banner = (ViewGroup) topChildView;
                        if (banner.getChildCount() > 0) {
                            GDTUtils.destoryBanner(banner.getChildAt(0));
                        }
                    }
                }
            }
        }
        destoryNativeExpressADView(mAdapter);
        MyApplication.getBus().unregister(this);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        umengEvent();
    }

    /**
     * Reports the content-detail analytics event. Topics are joined as "#name# " for each one, so
     * topics A and B give "#A# #B# ". Watch length is sent in milliseconds and hold duration in
     * whole seconds: 95,400 ms gives 95.
     */
    private void umengEvent() {
        UmengContentDetailEntity detailEntity = new UmengContentDetailEntity();
        UserDataUtils userDataUtils = UserDataUtils.getInstance();

        detailEntity.setUM_Key_Content_id(String.valueOf(mSid));
        if (userDataUtils.isLogin()) {
            detailEntity.setUM_Key_User_ID(userDataUtils.getUid());
            // The user level is always reported as "0"; user fields are set only when logged in.
            detailEntity.setUM_Key_User_Level("0");
        }
        detailEntity.setUM_Key_Content_Type("圈子");
        StringBuilder stringBuilder = new StringBuilder();
        if (mPaiDetailInfo != null) {
            if (mPaiDetailInfo.getTopics() != null) {
                for (TopicEntity.DataEntity topicsBean : mPaiDetailInfo.getTopics()) {
                    stringBuilder.append("#");
                    stringBuilder.append(topicsBean.getName());
                    stringBuilder.append("# ");
                }
            }
        }
        detailEntity.setUM_Key_Content_talk(stringBuilder.toString());
        if (mPaiDetailInfo != null) {
            detailEntity.setUM_Key_Content_details(mPaiDetailInfo.getContent());
            detailEntity.setUM_Key_Content_picnum(mPaiDetailInfo.getAttaches().size());
        }

        detailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - mEnterTimestamp);
        detailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - mEnterTimestamp) / 1000);

        UmengAnalyticsUtils.uploadViewContentDetailEvent(mContext,detailEntity);
    }

    /**
     * Cancels the dot animation and hides the status through runOnUiThread, so the view work runs
     * on the main thread whichever thread delivers the event. The touch-blocking overlay is
     * removed only on success.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        isPublishFailure = false;
        if (valueAnimator != null && getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    valueAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        LogUtils.e("发布成功");
        if (ll_transparent != null)
            ll_transparent.setVisibility(View.GONE);

    }

    /**
     * Marks the publish as failed and stops the indicator, but leaves the overlay, so a tap now
     * offers the drafts screen.
     */
    public void onEvent(UploadPaiFailedEvent event) {
        LogUtils.e("发布失败");
        isPublishFailure = true;
        if (valueAnimator != null && getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    valueAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
    }

    /**
     * 创建页面请求数据 回写
     */
    public void onEvent(PaiDetailResponseEvent event) {
        mAdapter.cleanData();
        mAdapter.addData(event.getDataEntity());
        getPaiDetailInfo(event.getDataEntity());
        reply_id = 0;

    }

    /**
     * Lowers the comment count by one and removes the reply from its sub-adapter; when no reply
     * ids remain the no-reply footer returns.
     */
    public void onEvent(PaiDeleteReplyEvent event) {
        mPaiDetailInfo.setReply_num(mPaiDetailInfo.getReply_num() - 1);
        setCommentNum(mPaiDetailInfo.getReply_num());
        mAdapter.remove(event.getDeleteAdapter(), event.getReplyId());
        if (mAdapter.getReplyIds().size() == 0) {
            mAdapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY);
        }

    }

    /**
     * Only a successful gift (flag 1) reloads the page.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            refreshPage();
        }
    }

    /**
     * Reloads only for a red packet sent to a circle post whose id matches this page.
     */
    public void onEvent(SendRedPacketEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI && mSid == event.getId()) {
            refreshPage();
        }

    }


    /**
     * Reloads only when a red packet on this same circle post was received.
     */
    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI && mSid == event.getId()) {
            refreshPage();
        }
    }

    /**
     * Reloads like pull-to-refresh but keeps reply_id and shows no loading view; nothing happens
     * when logged out.
     */
    public void onEvent(RewardSuccessEvent event) {
        //如果是登录状态，则重新加载页面，无登录状态不处理
        if (UserDataUtils.getInstance().isLogin() && event != null) {
            destoryNativeExpressADView(mAdapter);
            mPage = 1;
            getData();
        }
    }

    /**
     * Clears reply_id so the full post loads, and shows the loading view, which getData's onAfter
     * dismisses.
     */
    private void refreshPage() {
        reply_id = 0;
        mLoadingView.showLoading();
        getData();
    }


    /**
     * 键盘隐藏
     */
    private void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        // Hides the keyboard whenever the page loses focus.
        super.onPause();
        hideKeyboard();
    }

    /**
     * 销毁广点通模板
     */
    protected void destoryNativeExpressADView(PaiNewDetailAdapter adapter) {
        if (adapter != null && adapter.getAdapters() != null) {
            for (int i = 0; i < adapter.getAdapters().size(); i++) {
                if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter gdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                    if (gdtAdapter != null
                            && gdtAdapter.getBindData() != null
                            && gdtAdapter.getBindData().getViewGroup() != null) {
                        ViewGroup gdtView = gdtAdapter.getBindData().getViewGroup();
                        if (gdtView != null) {
                            if (GDTUtils.isNativeExpressView(gdtView)) {
                                GDTUtils.destoryNativeExpressView(gdtView);
                                gdtAdapter.getBindData().setViewGroup(null);
                            }
                        }
                    }
                }
            }
        }
    }
}
