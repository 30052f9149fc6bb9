/*
 * Hosts a vertically paged feed of short videos and ad entries in a RecyclerView driven by
 * ViewPagerLayoutManager, playing only the page that is snapped into view through the shared
 * PlayVideoUtil player. Batches come from PaiService.getVideoDetail through getData, which
 * RecyclerViewMoreLoader calls again as the user nears the end, carrying page and mCursor forward
 * between requests. The layout manager's callbacks (onInitComplete, onPageSelected, onPageRelease)
 * start and release playback, and each release appends a watch entry to videologs, which videoLog
 * sends from onDestroy. Bus events update the current page's holder for replies, rewards, follows,
 * red packets and upload progress, and the static mPlayerState gates whether playback is started
 * again.
 */
package com.calbeza.forum.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.video.VideoRecommendActivity;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.gdt.GdtAdEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.entity.pai.newpai.PaiRecommendVideoEntity;
import com.calbeza.forum.entity.pai.newpai.PaiShareEntity;
import com.calbeza.forum.entity.umeng.event.UmengContentDetailEntity;
import com.calbeza.forum.entity.video.VideoLog;
import com.calbeza.forum.entity.video.VideoShareInfoEntity;
import com.calbeza.forum.entity.wallet.SendShareRedPacketEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.EventDispatcher;
import com.calbeza.forum.event.FollowUserPaiEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.gift.GiftResultEvent;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.event.pai.PaiDeleteReplyEvent;
import com.calbeza.forum.event.pai.RewardSuccessEvent;
import com.calbeza.forum.event.pai.SendShareRedPacketEvent;
import com.calbeza.forum.event.upload.PaiDetailResponseEvent;
import com.calbeza.forum.event.upload.UploadPaiFailedEvent;
import com.calbeza.forum.fragment.pai.adapter.NewDetailVideoAdapter;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.live.LivePlayerUtil;
import com.calbeza.forum.util.live.PlayVideoUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.DragOutLayout;
import com.calbeza.forum.wedgit.HintGestureDetectLayout;
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor;
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.calbeza.forum.wedgit.VideoLikeHintView;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.pagerlayoutmanager.OnViewPagerListener;
import com.calbeza.forum.wedgit.pagerlayoutmanager.ViewPagerLayoutManager;
import com.calbeza.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.calbeza.forum.wedgit.previewredpacket.PreviewNeedUpdateEvent;
import com.calbeza.forum.wedgit.previewredpacket.PreviewTaskManager;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.hulab.debugkit.DebugFunction;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.gdt.GDTAdProviderManager;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.statusbar.StatusBarUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Handles clicks on the back and share buttons; the adapter also forwards its own share icon
 * clicks here through setOnShareClickListener(this), which is why onClick accepts imv_share as
 * well as fl_share.
 */
public class NewDetailVideoFragment extends BaseFragment implements OnViewPagerListener, View.OnClickListener {
    @BindView(R.id.dragOutLayout)
    DragOutLayout dragOutLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.fl_share)
    FrameLayout flShare;

    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_PREPARE_MORE = 2;
    private static final int TYPE_PREPARE_RECOMMEND = 3;
    /**
     * Mirrors the player state: the state listener set in startVideo writes it, and releaseVideo
     * and pauseVideo set it directly. Because it is static, every instance of this fragment shares
     * one value. playVideo and onResume read it so they do not start a player that is already
     * running.
     */
    public static int mPlayerState;
    /**
     * Read by RecyclerViewMoreLoader through isLoading; set at the start of getData and cleared in
     * onAfter, so a second page request cannot be sent while one is in flight.
     */
    private boolean mIsLoading = false;
    /**
     * Cleared when a batch comes back empty or the request fails, which stops further paging and
     * lets the idle scroll listener show the no-more-content toast.
     */
    private boolean mHasMoreData = true;
    /**
     * When true, settling on the last page opens VideoRecommendActivity built from mRecommendList
     * instead of showing the end-of-feed toast.
     */
    private boolean mShowRecommend = false;
    /**
     * Taken from the SHOW_UPLOAD argument. It shows the upload progress banner, suppresses the
     * scroll and like hints, skips the initial network load in init, and routes the first loaded
     * batch through addNewData.
     */
    private boolean mShowUpload = false;
    /**
     * Set after a delete from the share dialog has scrolled to the previous page; the next
     * onPageSelected removes the deleted item, which then sits one index after the selected page.
     */
    private boolean mHasIntentDelete = false;
    private boolean mFromRecommend;
    private NewDetailVideoAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * Reset on every page entry and on init; umengEvent subtracts it to get the watch length of
     * the page being left.
     */
    private long mEnterTimestamp;
    /**
     * Set only once, in onInitComplete, so the hold duration that umengEvent reports covers the
     * whole stay on this screen.
     */
    private long mStartPreviewstamp;
    private int mCurrentPosition;
    private UpLoadService.UploadBinder uploadBinder;
    /**
     * Latest playback position taken from CurrentPosition info events. The like-hint timer
     * compares it with 6000, and the video_init event seeks back to it after restarting the
     * player.
     */
    public long curDuration;
    private Timer mTimer;
    private Custom2btnDialog wifiHintDialog;
    private OnPositionChangedListener mOnPositionChangedListener;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    private ModuleDataEntity.DataEntity mInitData;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private List<PaiNewDetailEntity> mRecommendList;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    /**
     * When greater than zero, onInitComplete opens the reply list of the first page.
     */
    private int mReplyId;
    /**
     * Passed to getVideoDetail; a value of 2 also turns off the preview task progress circle in
     * init, initItemView and the login handler.
     */
    private int mode;
    private int first_target_type;
    /**
     * Starts as the argument value and is replaced with the response cursors in insertInitData, so
     * later detail requests use that cursor.
     */
    private String first_target_id;
    private int first_relate_id;
    private String remoteH5PageMd5;
    /**
     * Starts at "0", is replaced by the cursor argument in init, and each successful response in
     * getData overwrites it with the returned cursors.
     */
    private String mCursor = "0";
    /**
     * First request asks for page 1; getData increments it only after a non-empty batch, so an
     * empty batch is not skipped past.
     */
    private int page = 1;
    private CusShareDialog dialog;
    private SendShareRedPacketEntity.DataEntity mSendShareRedPacketEntity;
    /**
     * Lets only the first batch loaded in upload mode go through addNewData; later batches use
     * addData.
     */
    private boolean isFirst = true;
    private String mScenario;

    /**
     * Packs every value into the argument bundle under the same keys init reads back. x, y, w and
     * h describe the target rectangle for the drag-out close animation; passing a width of zero or
     * less leaves drag-out off.
     */
    public static NewDetailVideoFragment newInstance(int mode, int first_target_type, String first_target_id, int first_relate_id, String cursor, int replyId, boolean fromRecommend, boolean showUpload, ModuleDataEntity.DataEntity data, int x, int y, int w, int h, String scenario) {
        NewDetailVideoFragment instance = new NewDetailVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putInt("first_target_type", first_target_type);
        bundle.putString("first_target_id", first_target_id);
        bundle.putInt("first_relate_id", first_relate_id);
        bundle.putString("cursor", cursor);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putBoolean("FROM_RECOMMEND", fromRecommend);
        bundle.putBoolean("SHOW_UPLOAD", showUpload);
        bundle.putSerializable("INIT_DATA", data);
        bundle.putInt("target_x", x);
        bundle.putInt("target_y", y);
        bundle.putInt("target_width", w);
        bundle.putInt("target_height", h);
        bundle.putString("SCENARIO", scenario);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_detail_video;
    }

    /**
     * Order matters here: arguments are read first, the bus is registered before any event can
     * arrive, and initView must run before insertInitData because it creates mAdapter. The initial
     * network load and its loading view are skipped when uploading or when entered from the
     * recommend screen.
     */
    @Override
    protected void init() {
        if (getArguments() != null) {
            //获取传递的参数
            mInitData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            mReplyId = getArguments().getInt("REPLY_ID");
            mFromRecommend = getArguments().getBoolean("FROM_RECOMMEND");
            mShowUpload = getArguments().getBoolean("SHOW_UPLOAD");
            int targetX = getArguments().getInt("target_x");
            int targetY = getArguments().getInt("target_y");
            int targetW = getArguments().getInt("target_width");
            int targetH = getArguments().getInt("target_height");
            if (targetW > 0) {
                //支持下拉关闭效果
                openDragOut(targetX, targetY, targetW, targetH);
            }
            mode = getArguments().getInt("mode");
            first_target_type = getArguments().getInt("first_target_type");
            first_target_id = getArguments().getString("first_target_id");
            first_relate_id = getArguments().getInt("first_relate_id");
            mCursor = getArguments().getString("cursor");
            mScenario = getArguments().getString("SCENARIO");
        }
        // Paired with the unregister call in onDestroy; the onEvent methods below receive bus
        // events only while registered.
        MyApplication.getBus().register(this);

        if (mShowUpload) {
            showUploadView();
        }
        initView();
        // Only the first feed item of the passed data becomes the adapter's initial entry; see
        // insertInitData.
        if (mInitData != null) {
            insertInitData(mInitData, true);
        }
        //不是上传且不是从推荐进入时获取网络数据
        if (!mShowUpload && !mFromRecommend) {
            mLoadingView.showLoading(false);
            getData();
        }
        addDebugFunction();

        // Binds the progress circle so PreviewTaskManager can drive it, except in mode 2 where the
        // circle is never shown.
        if (mode != 2) {
            PreviewTaskManager.getInstance().bindCurrentCircleTaskProgress(circle_task_progress);
            PreviewTaskManager.getInstance().initData(false);
        }
        // Pushes the title bar down by the status bar height so the back and share buttons are not
        // drawn under the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(getActivity());
        titleLayout.setLayoutParams(layoutParams);
    }

    /**
     * Adds a debug menu entry, when the host is a BaseActivity, that sets show_video_like_hint
     * back to true so the like hint in startTimer can be shown again.
     */
    private void addDebugFunction() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addDebugFunction(new DebugFunction("显示引导动画") {
                @Override
                public String call() throws Exception {
                    SpUtils.getInstance().putBoolean("show_video_like_hint", true);
                    return null;
                }
            });
        }
    }

    /**
     * Configures DragOutLayout with the rectangle the page shrinks toward. When the drag reaches
     * that target the activity goes back with no transition animation, so the shrink itself acts
     * as the closing animation.
     */
    private void openDragOut(int x, int y, int w, int h) {
        dragOutLayout.setTargetX(x);
        dragOutLayout.setTargetY(y);
        dragOutLayout.setTargetWidth(w);
        dragOutLayout.setTargetHeight(h);
        dragOutLayout.setSlidable();
        //下拉渐变Finish
        dragOutLayout.setOnArriveTargetListener(new DragOutLayout.OnArriveTargetListener() {
            @Override
            public void onArrive() {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                    getActivity().overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onRelease() {

            }
        });
    }

    /**
     * Wires the pager, the adapter with its ad-removal callback, and two scroll listeners: one
     * pages in more data and one reacts when the last item settles.
     */
    private void initView() {
        flBack.setOnClickListener(this);
        flShare.setOnClickListener(this);
        mLayoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        mLayoutManager.setOnViewPagerListener(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new NewDetailVideoAdapter(mContext, recyclerView, circle_task_progress, getActivity(), getFragmentManager(), new NewDetailVideoAdapter.AdListener() {

            // Removes an ad entry at the given index. An empty list closes the screen; otherwise
            // the share button is shown again when the page now snapped is a video, since ad pages
            // hide it.
            @Override
            public void adDelete(int position) {
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRangeRemoved(position, 1);
                if (mAdapter.getData().size() == 0) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    int pos = mLayoutManager.findSnapPosition();
                    if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                        flShare.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        ((NewDetailVideoAdapter) mAdapter).setOnShareClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // On finger lift during a drag, stops the scroll when the first page is snapped, its top
        // child sits exactly at y 0 and the list can still scroll down. Returning false leaves the
        // event to the RecyclerView's own handling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                                && mLayoutManager.findSnapPosition() == 0
                                && recyclerView.getChildAt(0).getY() == 0
                                && recyclerView.canScrollVertically(1)) {
                            recyclerView.stopScroll();
                        }
                        break;
                }
                return false;
            }
        });
        // Ties paging to the fragment's fields: isLoading and hasMoreData read the flags that
        // getData maintains, getMoreData reuses getData, so later pages share page and mCursor
        // with the first load, and the preload offset handed to the loader is 4.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public boolean hasMoreData() {
                return mHasMoreData;
            }

            @Override
            public void getMoreData() {
                getData();
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

        }));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("VIDEODEBUG", "" + newState);
                // Acts only when scrolling has stopped on the last adapter item, for example snap
                // position 9 with 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager.findSnapPosition() + 1 == mAdapter.getItemCount()) {
                        if (mShowRecommend) {
                            ArrayList<PaiRecommendVideoEntity> list = new ArrayList<>();
                            for (PaiNewDetailEntity detailEntity : mRecommendList) {
                                PaiRecommendVideoEntity entity = new PaiRecommendVideoEntity();
                                entity.setId(detailEntity.getTarget_id());
                                if (detailEntity.getAttaches() != null && detailEntity.getAttaches().size() > 0) {
                                    entity.setImgUrl(detailEntity.getAttaches().get(0).getUrl());
                                }
                                list.add(entity);
                            }
                            // The idle state can be reported more than once at the end of the
                            // list, so a fast repeat is dropped to avoid opening the recommend
                            // activity twice.
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            Intent intent = new Intent(mContext, VideoRecommendActivity.class);
                            intent.putExtra("recommendList", list);
                            startActivity(intent);
                            if (getActivity() != null) {
                                getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
                            }
                        } else if (!mHasMoreData && !mShowUpload) {
                            Toast.makeText(mContext, "没有更多内容啦!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("VIDEODEBUG", "dx==>" + dx + " dy==>" + dy);

            }
        });

    }

    /**
     * Shows the upload banner and slides the content down by its height. The slide is posted so it
     * runs after llTop has been laid out; before layout getHeight would return 0.
     */
    private void showUploadView() {
        llTop.setVisibility(View.VISIBLE);
        llTop.post(new Runnable() {
            @Override
            public void run() {
                flContent.animate().translationY(llTop.getHeight()).setDuration(400).start();
            }
        });
    }

    /**
     * Does nothing for null or empty data. Only when isFirst is true does the first feed item
     * become the adapter's initial entry, typed 127 like the video items in getData; the response
     * cursors are always stored in first_target_id. After an upload succeeds this is called with
     * false, so only the cursor changes before getData reloads.
     */
    private void insertInitData(ModuleDataEntity.DataEntity data, boolean isFirst) {
        if (data == null || data.getFeed() == null || data.getFeed().size() <= 0) {
            return;
        }
        if (isFirst) {
            PaiNewDetailEntity entity = getInfoFlowEntity(data.getFeed().get(0).getData(), PaiNewDetailEntity.class);
            if (entity != null) {
                entity.setType(127);
                mAdapter.setInitData(entity);
            }
        }

        first_target_id = data.getCursors();
    }

    /**
     * Called by the layout manager once the first page is laid out. It starts playback of item 0
     * and resets the timestamps and mLastStopPosition, so the first real page change is not
     * treated as a repeat.
     */
    @Override
    public void onInitComplete() {
        int position = mLayoutManager.findFirstVisibleItemPosition();
        if (position != -1) {
            mCurrentPosition = position;
        }
        // 进来后先播放第一个
        initItemView(0);
        if (mOnPositionChangedListener != null) {
            mOnPositionChangedListener.onPositionChanged(0);
        }
        // 从评论跳进来，弹出评论
        if (mReplyId > 0) {
            showReplyList();
        }

        mEnterTimestamp = System.currentTimeMillis();
        mStartPreviewstamp = System.currentTimeMillis();
        mLastStopPosition = -1;

    }

    /**
     * Position of the page most recently released. onPageSelected compares it with
     * mCurrentPosition so a page that was released and then selected again is replayed instead of
     * ignored.
     */
    private int mLastStopPosition = -1;

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Ad pages have no share action, so the share button is hidden for them and shown for
        // every other page.
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.GdtViewHolder) {
            flShare.setVisibility(View.GONE);

        } else {
            flShare.setVisibility(View.VISIBLE);
        }
        // Example: on page 3, selecting 3 again while it is still playing returns here; after
        // onPageRelease(3) has set mLastStopPosition to 3, selecting 3 again passes and playback
        // restarts.
        if (mCurrentPosition == position && mLastStopPosition != position) {
            return;
        }

        initItemView(position);
        // Example: deleting the item at 5 scrolls to 4, so onPageSelected(4) removes index 5. The
        // flag is cleared right after so only that one selection removes an item.
        if (mHasIntentDelete) {
            mAdapter.deletePaiByIndex(position + 1);
        }
        mHasIntentDelete = false;
        if (mOnPositionChangedListener != null) {
            mOnPositionChangedListener.onPositionChanged(position);
        }

        mEnterTimestamp = System.currentTimeMillis();
        mCurrentPosition = position;
    }

    /**
     * Acts only for the page that was current; releasing a neighbour that was never played logs
     * nothing. It records the stop position, stops playback and adds the view log, then reports
     * the analytics event and a media play report with final argument 1, where initItemView passes
     * 0.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {
        if (mCurrentPosition == position) {
            mLastStopPosition = position;
            releaseVideo(position);
            //友盟事件
            umengEvent(position);
            PaiNewDetailEntity data = mAdapter.getDataByPosition(position);
            RongMediaProviderManger.getProvider().newsVideoPlay(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(data.getTarget_id()), data.getContent(), 0, 1);
        }
    }

    /**
     * Only video holders are played; ad and other holders are skipped. The progress circle is
     * shown only on the first page, for target type 1, outside mode 2, and only when the circle
     * reports it can show; every other page hides it.
     */
    private void initItemView(int position) {
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);

            PaiNewDetailEntity data = mAdapter.getDataByPosition(position);
            if (position == 0 && data.getTarget_type() == 1 && mode != 2) {
                if (circle_task_progress.canShow() && data.getTarget_type() == 1) {
                    circle_task_progress.setVisibility(View.VISIBLE);
                } else {
                    circle_task_progress.setVisibility(View.GONE);
                }
            } else {
                circle_task_progress.setVisibility(View.GONE);
            }
            // Refreshes the red-packet indicator from the item's has_package value before playback
            // starts.
            mAdapter.bindRedPacket(holder, data.getHas_package());
            playVideo(position, holder);
            RongMediaProviderManger.getProvider().newsVideoPlay(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(data.getTarget_id()), data.getContent(), 0, 0);
        }
    }

    /**
     * Returns early when there is no video holder or the shared player state is already started,
     * so a repeat call does not restart playback.
     */
    private void playVideo(final int position, final NewDetailVideoAdapter.VideoViewHolder holder) {
        if (holder == null || holder.videoView == null || mPlayerState == IPlayer.started) {
            return;
        }
        // On mobile data without prior consent, asks first instead of playing. The dialog is built
        // once and later calls just show it again; its OK button is bound on every call so it
        // plays the current holder and position.
        if (MyApplication.isMobileNetwork() && !MyApplication.getPlayVideoAnyway()) {
            // The play icon stays visible while waiting for consent, so the page shows as paused
            // until the user chooses.
            holder.imvPlay.setVisibility(View.VISIBLE);
            if (wifiHintDialog == null) {
                wifiHintDialog = new Custom2btnDialog(mContext);
                wifiHintDialog.showInfo("当前为非wifi环境，是否使用流量继续观看视频", "继续播放", "暂停播放");

                wifiHintDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing not to play clears the consent flag, so the next page asks
                        // again.
                        MyApplication.setPlayVideoAnyway(false);
                        wifiHintDialog.dismiss();
                    }
                });
            } else {
                if (!wifiHintDialog.isShowing()) {
                    wifiHintDialog.show();
                }
            }
            wifiHintDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.setPlayVideoAnyway(true);
                    startVideo(holder, position);
                    wifiHintDialog.dismiss();
                }
            });
        } else {
            startVideo(holder, position);
        }
    }

    /**
     * The first time, unless uploading, shows the swipe hint instead of playing. Setting the
     * ViewStub visible inflates it, which is why the inflate listener is attached first.
     * Dismissing the hint clears the flag and calls startVideo again, and that second call takes
     * the playback branch.
     */
    private void startVideo(NewDetailVideoAdapter.VideoViewHolder holder, int position) {
        if (SpUtils.getInstance().getBoolean("show_video_scroll_hint", true) && !mShowUpload) {
            holder.stubScrollHint.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    HintGestureDetectLayout hintLayout = (HintGestureDetectLayout) inflated;
                    hintLayout.setOnDismissListener(new HintGestureDetectLayout.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            holder.stubScrollHint.setVisibility(View.GONE);
                            SpUtils.getInstance().putBoolean("show_video_scroll_hint", false);
                            startVideo(holder, position);
                        }
                    });
                }
            });
            holder.stubScrollHint.setVisibility(View.VISIBLE);
        } else {
            // Reset because the position handler below only ever raises progress; a value left
            // from the previous video would block updates.
            holder.seekBar.setProgress(0);
            // 设置本地源
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mAdapter.getVideoUrlByPosition(position));

            // The first scale mode comes from the width and height the adapter holds for this
            // item; the size-change listener replaces it once the player reports real dimensions.
            PlayVideoUtil.INSTANCE.initAliPlayer(mContext, holder.videoView, getScaleMode(mAdapter.getVideoWidthByPosition(position), mAdapter.getVideoHeightByPosition(position)),
                    true);

            holder.videoView.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {
                    if (width > height) {
                        holder.videoView.setScaleModel(getScaleMode(width, height));
                    } else {
                        holder.videoView.setScaleModel(getScaleMode(width, height));
                    }
                }
            });

            holder.videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int playerState) {
                    mPlayerState = playerState;
                }
            });

            holder.videoView.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    // A viewDuration of 0 marks a fresh view, so the start time is taken once per
                    // view; addLog sets it back to 0 when the view is recorded. The like-hint
                    // timer starts at the same moment.
                    if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                        if (viewDuration == 0) {
                            viewDuration = System.currentTimeMillis();
                            if (SpUtils.getInstance().getBoolean("show_video_like_hint", true) && !mShowUpload) {
                                startTimer(holder);
                            }
                        }
                    }
                    //拖动或者播放时才更新进度条
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        curDuration = infoBean.getExtraValue();
                        // Player ticks can only move the bar forward. Example: at 12000 a tick of
                        // 11900 is ignored, and when the video loops LoopingStart sets the bar
                        // back to 0 so it can climb again.
                        if (curDuration > holder.seekBar.getProgress()) {
                            holder.seekBar.setProgress((int) curDuration);
                        }
                    }
                    if (infoBean.getCode() == InfoCode.LoopingStart) {
                        holder.seekBar.setProgress(0);
                    }

                }
            });
            holder.videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {
                    // The cover image is hidden once frames render, and the bar's maximum is set
                    // to the player's duration so progress values and durations use the same
                    // scale.
                    holder.sdvCover.setVisibility(View.GONE);
                    holder.seekBar.setMax((int) holder.videoView.getDuration());
                }
            });

            // Every progress change updates the mm:ss label as position over duration, but only a
            // drag, while isTouch is true, seeks the player; progress set from playback ticks does
            // not seek.
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seek_bar, int progress, boolean from_user) {
                    try {
                        String time = DateUtils.timestampToStringFormat(Long.valueOf("" + progress), "mm:ss");
                        String duration = DateUtils.timestampToStringFormat(holder.videoView.getDuration(), "mm:ss");
                        holder.durationTv.setText(time + "/" + duration);
                        if (isTouch) {
                            holder.videoView.seekTo(progress, IPlayer.SeekMode.Inaccurate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seek_bar) {
                    // During a drag the bar gets a larger thumb and different padding, the time
                    // label appears, and the reward, info and option layouts are hidden;
                    // onStopTrackingTouch restores all of them.
                    holder.seekBar.setPadding(DeviceUtils.dp2px(mContext, 0.5f), DeviceUtils.dp2px(mContext, 7f), DeviceUtils.dp2px(mContext, 0.5f), DeviceUtils.dp2px(mContext, 9f));
                    holder.seekBar.setThumb(getActivity().getDrawable(R.drawable.seekbar_thumb_touch));
                    holder.seekBar.setProgressDrawable(getActivity().getDrawable(R.drawable.seekbar_style_video_touch));
                    isTouch = true;
                    holder.durationTv.setVisibility(View.VISIBLE);
                    holder.rvReward.setVisibility(View.GONE);
                    holder.infoLayout.setVisibility(View.GONE);
                    holder.optionLayout.setVisibility(View.GONE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seek_bar) {
                    holder.seekBar.setPadding(DeviceUtils.dp2px(mContext, 0.5f), DeviceUtils.dp2px(mContext, 10f), DeviceUtils.dp2px(mContext, 0.5f), DeviceUtils.dp2px(mContext, 6f));
                    holder.seekBar.setThumb(getActivity().getDrawable(R.drawable.seekbar_thumb_video));
                    holder.seekBar.setProgressDrawable(getActivity().getDrawable(R.drawable.seekbar_style_video));
                    isTouch = false;
                    holder.durationTv.setVisibility(View.GONE);
                    holder.rvReward.setVisibility(View.VISIBLE);
                    holder.infoLayout.setVisibility(View.VISIBLE);
                    holder.optionLayout.setVisibility(View.VISIBLE);
                }
            });
            // Turns caching on and hands the source to the shared player, then hides the play
            // icon.
            PlayVideoUtil.INSTANCE.isCache(true);
            PlayVideoUtil.INSTANCE.setLocalSource(urlSource);
            holder.imvPlay.setVisibility(View.GONE);
        }

    }

    /**
     * Landscape or square videos always fit. For a portrait video the height it would have at full
     * screen width is compared with the screen height less 85dp, after adding 32dp. Example:
     * screen 1080x2340 at density 3 gives a limit of 2085; a 720x1280 video scales by 1.5 to 1920,
     * plus 96 is 2016, so it fits; a 540x1200 video scales by 2.0 to 2400, so it fills.
     */
    private IPlayer.ScaleMode getScaleMode(int width, int height) {
        IPlayer.ScaleMode scaleMode;
        if (width >= height) {
            scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        } else {
            int screenWidth = DeviceUtils.getScreenWidth(getActivity());
            int screenHeight = DeviceUtils.getScreenHeight(getActivity()) - DeviceUtils.dp2px(mContext, 85);
            double curVideoHeight = LivePlayerUtil.INSTANCE.divide(screenWidth, width, 1) * height;
            if (curVideoHeight + DeviceUtils.dp2px(mContext, 32) < screenHeight) {
                scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
            } else {
                scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
            }
        }
        return scaleMode;
    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; it decides whether progress
     * changes seek the player.
     */
    boolean isTouch = false;
    /**
     * Holds the wall-clock time, in milliseconds, when the current view started playing, or 0 when
     * no view is in progress; addLog measures watch time from it.
     */
    private long viewDuration = 0;
    /**
     * Collects one entry per recorded view from addLog; videoLog sends the whole array and clears
     * it only on success.
     */
    private JSONArray videologs = new JSONArray();

    /**
     * Only one polling timer runs at a time: any previous timer is cancelled first. The task runs
     * immediately and then every 100 ms, and it acts once playback has passed 6000 while the like
     * hint flag is still set and no upload is shown.
     */
    private void startTimer(final NewDetailVideoAdapter.VideoViewHolder holder) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
        mTimer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (curDuration > 6000
                        && SpUtils.getInstance().getBoolean("show_video_like_hint", true)
                        && !mShowUpload
                        && getActivity() != null) {

                    // The Timer thread cannot touch views, so the hint is inflated on the UI
                    // thread. The flag is cleared there, so the hint appears at most once until it
                    // is set to true again.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SpUtils.getInstance().putBoolean("show_video_like_hint", false);
                            holder.stubLikeHint.setOnInflateListener(new ViewStub.OnInflateListener() {
                                @Override
                                public void onInflate(ViewStub stub, View inflated) {
                                    VideoLikeHintView likeHintView = inflated.findViewById(R.id.videoLikeHintView);
                                    likeHintView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            likeHintView.start();
                                        }
                                    });
                                }
                            });
                            holder.stubLikeHint.setVisibility(View.VISIBLE);
                        }
                    });
                    // Cancelling from inside the task stops further runs after this one, so the
                    // hint is not queued again.
                    stopTimer();
                }
            }
        };
        mTimer.schedule(task, 0, 100);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
    }

    /**
     * Records the view with the video's duration, brings the cover back, destroys the shared
     * player and marks it stopped, so a later playVideo is not blocked by a stale started state.
     * The like hint and its timer are removed too.
     */
    private void releaseVideo(int index) {
        if (recyclerView.findViewHolderForLayoutPosition(index) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView
                    .findViewHolderForLayoutPosition(index);
            if (holder != null && holder.videoView != null) {
                addLog(holder.videoView.getDuration());
                holder.sdvCover.setVisibility(View.VISIBLE);
                PlayVideoUtil.INSTANCE.destroy();
                mPlayerState = IPlayer.stopped;
                if (holder.stubLikeHint != null) {
                    holder.stubLikeHint.setVisibility(View.GONE);
                }
            }
            stopTimer();
        }

    }

    /**
     * Pauses the shared player and marks it paused so onResume restarts it; the like-hint timer
     * stops so it does not fire while paused.
     */
    private void pauseVideo(int index) {
        if (recyclerView.findViewHolderForLayoutPosition(index) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView
                    .findViewHolderForLayoutPosition(index);
            if (holder != null) {
                PlayVideoUtil.INSTANCE.pause();
                mPlayerState = IPlayer.paused;
            }
            stopTimer();
        }

    }

    /**
     * Opens the reply list by simulating a tap on the reply button of the snapped video page; it
     * does nothing for ad pages or when no page is snapped.
     */
    private void showReplyList() {
        int pos = mLayoutManager.findSnapPosition();
        if (pos >= 0 && recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
            if (holder != null) {
                holder.llReply.callOnClick();
            }
        }
    }


    /**
     * Sends the current mode, first target, page and cursor, then appends the converted batch.
     * Only feed types 127 (video detail) and 501 (ad, wrapped in an empty detail entity) are kept;
     * other types are dropped. Success always updates the cursor and the remote page md5, onAfter
     * always clears the loading flag and loading view, and failure stops further paging.
     */
    public void getData() {
        mIsLoading = true;

        PaiService paiService = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = paiService.getVideoDetail(mode, first_target_type, first_target_id, first_relate_id, page, mCursor);
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mCursor = data.getData().getCursors();
                List<ModuleItemEntity> paiNewDetailEntityList = data.getData().getFeed();
                // An empty first response, with nothing already in the adapter, shows a toast and
                // leaves the screen.
                if (paiNewDetailEntityList.size() == 0 && mAdapter.getItemCount() == 0 && getActivity() != null) {
                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }
                List<PaiNewDetailEntity> detailEntityList = new ArrayList<>();
                for (ModuleItemEntity moduleItemEntity : paiNewDetailEntityList) {
                    switch (moduleItemEntity.getType()) {
                        case 127:
                            PaiNewDetailEntity detailEntity = getInfoFlowEntity(moduleItemEntity.getData(), PaiNewDetailEntity.class);
                            detailEntity.setType(moduleItemEntity.getType());
                            detailEntityList.add(detailEntity);
                            break;
                        case 501:
                            GdtAdEntity adEntity = getInfoFlowEntity(moduleItemEntity.getData(), GdtAdEntity.class);
                            PaiNewDetailEntity adDetailEntity = new PaiNewDetailEntity();
                            adDetailEntity.setType(moduleItemEntity.getType());
                            adDetailEntity.setGdtAdEntity(adEntity);
                            detailEntityList.add(adDetailEntity);
                            break;
                    }
                }
                remoteH5PageMd5 = data.getData().getExt().getView_md5();
                if (mShowUpload && isFirst) {
                    isFirst = false;
                    mAdapter.addNewData(detailEntityList);
                } else {
                    mAdapter.addData(detailEntityList);
                }
                // Example: a batch of 8 items moves page from 2 to 3 and keeps paging on; an empty
                // batch leaves page unchanged and turns paging off.
                if (paiNewDetailEntityList.size() == 0) {
                    mHasMoreData = false;
                } else {
                    page++;
                    mHasMoreData = true;
                }
                ((NewDetailVideoAdapter) mAdapter).setRemoteMd5(remoteH5PageMd5);
            }

            @Override
            public void onAfter() {
                mIsLoading = false;

                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int id) {
                mHasMoreData = false;

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int id) {
            }
        });
    }

    /**
     * Opens the dialog at once with only the red-packet status, then fills in the share details
     * when shareInfo returns. Adding a share red packet is offered only to a logged-in author
     * whose item has no packet yet, while payments and packet sharing are both enabled; the packet
     * record option appears whenever the item has a packet. Exceptions are caught and printed.
     */
    private void showShareDialog() {
        try {
            final int pos = mLayoutManager.findSnapPosition();
            final PaiNewDetailEntity entity = mAdapter.getDataByPosition(pos);
            if (entity != null) {
                final boolean hasSharePacket = UserDataUtils.getInstance().isLogin()
                        && entity.getAuthor().getUser_id() == UserDataUtils.getInstance().getUid()
                        && BaseSettingUtils.getInstance().getOpen_pay() == 1
                        && BaseSettingUtils.getInstance().getPackage_share_status() == 1
                        && entity.getHas_package() == 0;
                final boolean hasPacketRecord = entity.getHas_package() != 0;

                dialog = new CusShareDialog
                        .CusShareBuilder(mContext, 1)
                        .setHasCollect(true)
                        .setHasReport(true)
                        .setManager(BaseSettingUtils.getInstance().getIs_admin() != 0)
                        .setHasDelete(UserDataUtils.getInstance().isLogin() && (entity.getAuthor().getUser_id() == UserDataUtils.getInstance().getUid()))
                        .setHasAddSharePacket(hasSharePacket)
                        .setHasPacketRecord(hasPacketRecord)
                        .setHasSavePhoto(true)
                        .build();
                ShareEntity data = new ShareEntity();
                data.setRedPacketStatus(entity.getHas_package());
                dialog.showDialog(data);
                PaiService paiService = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
                Call<BaseEntity<VideoShareInfoEntity>> call = paiService.shareInfo(entity.getTarget_type(), entity.getTarget_id(), mScenario);
                call.enqueue(new QfCallback<BaseEntity<VideoShareInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<VideoShareInfoEntity> data) {
                        VideoShareInfoEntity infoEntity = data.getData();
                        PaiShareEntity share = infoEntity.getShare();
                        // The content text is read from the holder of the current page, and falls
                        // back to the entity's content when that holder is missing or not a video.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);
                        NewDetailVideoAdapter.VideoViewHolder holder = viewHolder instanceof NewDetailVideoAdapter.VideoViewHolder ? (NewDetailVideoAdapter.VideoViewHolder) viewHolder : null;
                        String targetId = entity.getTarget_id() + "";
                        String content = holder != null && holder.tvContent != null ? holder.tvContent.getText().toString() : entity.getContent();
                        if (share != null) {
                            String title = "";
                            if (!TextUtils.isEmpty(share.getTitle())) {
                                title = share.getTitle();
                            } else {
                                // Without a server title the dialog uses a title built from the
                                // author's username and the configured name for this content type.
                                title = "来自" + entity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext);
                            }
                            String url = "";
                            if (!TextUtils.isEmpty(share.getUrl())) {
                                url = share.getUrl();
                            }
                            String logoUrl = "";
                            if (!TextUtils.isEmpty(share.getImage())) {
                                logoUrl = share.getImage();
                            }
                            // Target type 1 maps to 0, and any other type maps to 1.
                            int is_paopao = 0;
                            if (entity.getTarget_type() == 1) {
                                is_paopao = 0;
                            } else {
                                is_paopao = 1;
                            }
                            // The first attachment's original URL is the video file offered for
                            // saving; pid falls back to 0 when the response has no red package.
                            String videoUrl = entity.getAttaches().get(0).getOrigin_url();
                            int pid = infoEntity.getRed_package() != null ? infoEntity.getRed_package().getId() : 0;
                            int intentStatu = entity.getHas_package();
                            ShareEntity shareEntity = new ShareEntity(targetId, title, url, content, logoUrl,
                                    is_paopao, pid, intentStatu, 1, share.getDirect());
                            shareEntity.setWxParams(share.getWxMiniProgram());
                            LocalShareEntity localShareEntity = new LocalShareEntity(targetId, url, is_paopao, pid, intentStatu, infoEntity.getCollect(), null);
                            localShareEntity.setReportUid(entity.getAuthor().getUser_id());
                            localShareEntity.setReportType(1);
                            localShareEntity.setReportBelongId(entity.getTarget_id());
                            localShareEntity.setVideoUrl(videoUrl);
                            localShareEntity.setPid(pid);
                            localShareEntity.setVideoAllow(infoEntity.getDownload());
                            localShareEntity.settTitle(title);
                            dialog.updateData(shareEntity, localShareEntity);
                            dialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
                                @Override
                                public void onCollectStateChanged(int state) {
                                    super.onCollectStateChanged(state);
                                    entity.setIs_collected(state);
                                }

                                // Broadcasts the delete first. If this was the only item, or the
                                // first page is snapped, the screen closes; otherwise it scrolls
                                // to the previous page and sets mHasIntentDelete so onPageSelected
                                // removes the item. Example: deleting at 3 scrolls to 2, then
                                // onPageSelected(2) removes index 3; an item not found (p below 1)
                                // is left in place.
                                @Override
                                public void onDelete() {
                                    super.onDelete();
                                    EventDispatcher.dispatchPaiDeleteEvent(entity.getTarget_id());
                                    if (mAdapter.getData().size() == 1 || mLayoutManager.findSnapPosition() == 0) {
                                        if (getActivity() != null) {
                                            getActivity().onBackPressed();
                                        }
                                    } else {
                                        int p = mAdapter.getPositionById(entity.getTarget_id());
                                        if (p >= 1) {
                                            recyclerView.smoothScrollToPosition(p - 1);
                                            mHasIntentDelete = true;
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<VideoShareInfoEntity>> call, Throwable error, int id) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<VideoShareInfoEntity> data, int id) {

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bus event named video_init: restarts playback on the snapped video page and seeks back to
     * the last known position in curDuration.
     */
    public void onEvent(String s) {
        if ("video_init".equals(s)) {
            int pos = mLayoutManager.findSnapPosition();
            if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder curHolder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                startVideo(curHolder, pos);
                PlayVideoUtil.INSTANCE.seekTo(curDuration);
            }
        }
    }

    /**
     * Only a gift result with success value 1 updates the reward display.
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        if (giftResultEvent.getIsSuccess() == 1) {
            updateReward();
        }
    }

    public void onEvent(RewardSuccessEvent rewardSuccessEvent) {
        updateReward();
    }

    /**
     * Adds the logged-in user to the snapped video's reward list once. The shown count is
     * reward_str plus one, or the list size when reward_str is not an integer. Example: "12"
     * becomes 13. The reply count is then raised by one and shown on the holder.
     */
    private void updateReward() {
        if (UserDataUtils.getInstance().isLogin()) {
            int pos = mLayoutManager.findSnapPosition();
            if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                PaiNewDetailEntity entity = mAdapter.getDataByPosition(pos);
                boolean hasSend = false;
                if (entity.getReward_list() == null) {
                    entity.setReward_list(new ArrayList<CommonUserEntity>());
                } else {
                    for (CommonUserEntity item : entity.getReward_list()) {
                        if (item.getUser_id() == UserDataUtils.getInstance().getUid()) {
                            hasSend = true;
                            break;
                        }
                    }
                }
                if (!hasSend) {
                    CommonUserEntity userEntity = new CommonUserEntity();
                    userEntity.setUser_id(UserDataUtils.getInstance().getUid());
                    userEntity.setAvatar(UserDataUtils.getInstance().getFaceurl());
                    entity.getReward_list().add(userEntity);
                    int reward = 0;
                    try {
                        reward = Integer.parseInt(entity.getReward_str()) + 1;
                    } catch (Exception e) {
                        reward = entity.getReward_list().size();
                    }
                    mAdapter.setRewardData(entity.getReward_list(), reward);
                }
                int commentNum = entity.getReply_num() + 1;
                entity.setReply_num(commentNum);
                holder.setReplyNum(commentNum + "");
            }
        }
    }

    /**
     * Keeps the red-packet order data only when the event's id matches the snapped item's target
     * id; PayResultEvent later checks its order id against this data.
     */
    public void onEvent(SendShareRedPacketEvent sendShareRedPacketEvent) {
        int pos = mLayoutManager.findSnapPosition();
        if (pos >= 0) {
            PaiNewDetailEntity entity = mAdapter.getDataByPosition(pos);
            if (sendShareRedPacketEvent.getSideId() == entity.getTarget_id()) {
                mSendShareRedPacketEntity = sendShareRedPacketEvent.getDataEntity();
            }
        }
    }

    /**
     * Only result code 9000 together with a matching order id marks the snapped item as having a
     * packet and redraws its indicator.
     */
    public void onEvent(PayResultEvent payResultEvent) {
        if (mSendShareRedPacketEntity != null
                && payResultEvent.getResultCode() == 9000
                && mSendShareRedPacketEntity.getOrder_id() == payResultEvent.getOrderId()) {
            int pos = mLayoutManager.findSnapPosition();
            if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                PaiNewDetailEntity entity = mAdapter.getDataByPosition(pos);
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                if (holder != null) {
                    entity.setHas_package(1);
                    mAdapter.bindRedPacket(holder, 1);
                }
            }
        }
    }

    /**
     * Events of type 1 are ignored; otherwise the snapped video's reply count drops by one, never
     * below 0.
     */
    public void onEvent(PaiDeleteReplyEvent paiDeleteReplyEvent) {
        if (paiDeleteReplyEvent.getType() == 1) {
            return;
        }
        int pos = mLayoutManager.findSnapPosition();
        if (pos >= 0) {
            PaiNewDetailEntity entity = mAdapter.getDataByPosition(pos);
            if (entity != null) {
                if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                    int num = entity.getReply_num() - 1;
                    if (num < 0) {
                        num = 0;
                    }
                    entity.setReply_num(num);
                    NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                    if (holder != null) {
                        holder.setReplyNum(entity.getReply_num() + "");
                    }
                }
            }
        }
    }

    /**
     * After login, replays any follow or like the adapter recorded before the login, against the
     * snapped video page. When logged in and not in mode 2, the preview task state is reset and
     * loaded again.
     */
    public void onEvent(LoginEvent loginEvent) {
        if (mAdapter != null && ((NewDetailVideoAdapter) mAdapter).hasFollowIntent()) {
            int pos = mLayoutManager.findSnapPosition();
            if (pos >= 0 && recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                ((NewDetailVideoAdapter) mAdapter).followUser(((NewDetailVideoAdapter) mAdapter).getDataByPosition(pos), holder);
            }
        }
        if (mAdapter != null && ((NewDetailVideoAdapter) mAdapter).hasLikeIntent()) {
            int pos = mLayoutManager.findSnapPosition();
            if (pos >= 0 && recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                ((NewDetailVideoAdapter) mAdapter).requestLike(((NewDetailVideoAdapter) mAdapter).getDataByPosition(pos), holder, true);
            }
        }
        if (UserDataUtils.getInstance().isLogin() && mode != 2) {
            PreviewTaskManager.getInstance().reset();
            PreviewTaskManager.getInstance().initData(false);
        }
    }

    /**
     * Updates follow state on the snapped page's holder, then on every loaded item by the same
     * author, so pages reached later show the new state without reloading.
     */
    public void onEvent(FollowUserPaiEvent followUserEvent) {
        int pos = mLayoutManager.findSnapPosition();
        PaiNewDetailEntity entity = mAdapter.getDataByPosition(pos);
        if (entity.getAuthor() != null && entity.getAuthor().getUser_id() == followUserEvent.getFollowUid()) {
            entity.getAuthor().setIs_followed(followUserEvent.isFollow());
            if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                holder.setFollowStatus(followUserEvent.isFollow(), true, entity, holder);
            }
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PaiNewDetailEntity loadedEntity = (PaiNewDetailEntity) mAdapter.getData().get(i);
            if (loadedEntity.getAuthor() != null && loadedEntity.getAuthor().getUser_id() == followUserEvent.getFollowUid()) {
                loadedEntity.getAuthor().setIs_followed(followUserEvent.isFollow());
            }
        }
    }

    /**
     * Pauses the snapped page when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        int pos = mLayoutManager.findSnapPosition();
        if (pos >= 0) {
            pauseVideo(pos);
        }
    }

    /**
     * Restarts the shared player for a snapped video unless it is already started, and clears
     * pending follow or like intents on the adapter; a snapped ad page resumes its ad video
     * instead. The status bar icons are switched to light on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        int pos = mLayoutManager.findSnapPosition();
        if (pos >= 0) {
            if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder curHolder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                if (curHolder != null && mPlayerState != IPlayer.started) {
                    PlayVideoUtil.INSTANCE.start();
                    curHolder.imvPlay.setVisibility(View.GONE);
                }
                ((NewDetailVideoAdapter) mAdapter).cleanIntent();
            } else if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.GdtViewHolder) {
                GDTAdProviderManager.getProvider().videoAdResume();
            }
        }
        StatusBarUtils.StatusBarIconLight(getActivity());
    }

    /**
     * Posts PreviewNeedUpdateEvent and unregisters from the bus. If a video page is snapped, its
     * view is logged and the collected logs are sent before the player is destroyed; a snapped ad
     * page has its ad video destroyed instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().post(new PreviewNeedUpdateEvent());
        MyApplication.getBus().unregister(this);
        if (mLayoutManager != null) {
            int pos = mLayoutManager.findSnapPosition();
            if (pos >= 0 && recyclerView != null) {
                if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                    NewDetailVideoAdapter.VideoViewHolder curHolder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                    if (curHolder != null) {
                        addLog(curHolder.videoView.getDuration());
                        videoLog();
                        PlayVideoUtil.INSTANCE.destroy();
                    }
                } else if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.GdtViewHolder) {
                    GDTAdProviderManager.getProvider().videoAdDestory();
                }
            }
        }


    }

    /**
     * Detaches the progress circle from PreviewTaskManager before the view hierarchy goes away.
     */
    @Override
    public void onDestroyView() {
        PreviewTaskManager.getInstance().removeCircleProgress();
        super.onDestroyView();
    }

    /**
     * Destroys the native express ad view held by the item at pos and clears the reference, so the
     * entity no longer holds that container.
     */
    protected void destoryNativeExpressADView(int pos) {
        GdtAdEntity adEntity = ((NewDetailVideoAdapter) mAdapter).getDataByPosition(pos).getGdtAdEntity();
        ViewGroup container = adEntity.getViewGroup();
        if (container != null) {
            if (GDTUtils.isNativeExpressView(container)) {
                GDTUtils.destoryNativeExpressView(container);
                adEntity.setViewGroup(null);
            }
        }
    }

    /**
     * Converts feed data by serialising it back to JSON text and parsing that into the given
     * class. It returns null when the data is not a fastjson JSONObject, because the
     * ClassCastException is swallowed.
     */
    public <T> T getInfoFlowEntity(Object data, Class clazz) {
        T entity = null;
        try {
            JSONObject object = (JSONObject) data;
            entity = (T) JSON.parseObject(object.toJSONString(), clazz);
        } catch (ClassCastException e) {

        }
        return entity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.fl_share:
            case R.id.imv_share:
                // Fast repeat taps are dropped so only one share dialog and one shareInfo request
                // start.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showShareDialog();
                break;
        }
    }

    /**
     * Compression fills the first half of the bar: a fraction of 0.4 gives 20, and anything above
     * 1 gives 50.
     */
    public void onVideoCompressProgress(long id, double proress) {
        progressBar.setProgress(proress <= 1 ? (int) (proress * 50) : 50);
    }

    /**
     * Runs the update on the UI thread. If compression already moved the bar, upload fills 50 to
     * 90; otherwise it fills 0 to 90. Example: a fraction of 0.5 gives 70 after compression or 45
     * without it; 100 is set only when the publish response arrives.
     */
    public void onVideoUploadProgress(long id, final double progress) {
        LogUtils.d("yccconVideoUploadProgress");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar.getProgress() > 0) {
                        progressBar.setProgress(progress <= 1 ? (int) (50 + progress * 40) : 90);
                    } else {
                        progressBar.setProgress(progress <= 1 ? (int) (progress * 90) : 90);
                    }

                }
            });
        }

    }

    /**
     * Marks the publish as failed in the adapter, then shows a toast and hides the upload banner
     * on the UI thread.
     */
    public void onEvent(final UploadPaiFailedEvent uploadPaiFailedEvent) {
        LogUtils.d("yccconPublishFailure");
        ((NewDetailVideoAdapter) mAdapter).showPublishFailure();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "发布失败", Toast.LENGTH_SHORT).show();
                    hideUploadView();
                }
            });
        }

    }

    /**
     * On publish success the bar completes and the banner hides. The response replaces mInitData
     * and, with isFirst false, only its cursor is stored before getData loads the feed.
     */
    public void onEvent(final PaiDetailResponseEvent paiDetailresponseEvent) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(100);
                    hideUploadView();
                    mInitData = paiDetailresponseEvent.getDataEntity();
                    Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                    insertInitData(paiDetailresponseEvent.getDataEntity(), false);
                    getData();
                }
            });
        }
    }

    /**
     * Slides the content back up and hides the banner while keeping its space in the layout.
     */
    private void hideUploadView() {
        flContent.animate().translationY(0).setDuration(400).start();
        llTop.setVisibility(View.INVISIBLE);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.mOnPositionChangedListener = onPositionChangedListener;
    }

    //友盟事件
    private void umengEvent(int position) {
        // Reports the page being left: watch length in milliseconds since the page was entered,
        // hold duration in seconds since init, topic tags as #name# pairs, and the attachment
        // count. Any exception is caught and printed.
        try {
            PaiNewDetailEntity paiNewDetailEntity = mAdapter.getDataByPosition(position);
            if (paiNewDetailEntity == null) return;
            UmengContentDetailEntity detailEntity = new UmengContentDetailEntity();
            UserDataUtils userDataUtils = UserDataUtils.getInstance();
            detailEntity.setUM_Key_Content_id(String.valueOf(paiNewDetailEntity.getTarget_id()));
            if (userDataUtils.isLogin()) {
                detailEntity.setUM_Key_User_ID(userDataUtils.getUid());
                detailEntity.setUM_Key_User_Level("0");
            }
            detailEntity.setUM_Key_Content_Type("小视频");
            StringBuilder topicNames = new StringBuilder();
            if (paiNewDetailEntity.getTags() != null) {
                for (TopicEntity.DataEntity e : paiNewDetailEntity.getTags()) {
                    topicNames.append("#" + e.getName() + "# ");
                }
            }
            detailEntity.setUM_Key_Content_talk(topicNames.toString());
            detailEntity.setUM_Key_Content_details(paiNewDetailEntity.getContent());
            detailEntity.setUM_Key_Content_picnum(paiNewDetailEntity.getAttaches().size());
            detailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - mEnterTimestamp);
            detailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - mStartPreviewstamp) / 1000);
            UmengAnalyticsUtils.uploadViewContentDetailEvent(mContext, detailEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Told the new position each time a page is selected, including position 0 on init.
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * Classifies the watch time against the video duration: under half the duration is mode 1,
     * over two and a half times is mode 3, anything between is mode 2. Example with duration
     * 10000: 4000 elapsed gives 1, 20000 gives 2, 30000 gives 3. The entry uses the item at
     * mCurrentPosition, stores the time in seconds, and resets viewDuration for the next view.
     */
    private void addLog(long duration) {
        long currentDuration = System.currentTimeMillis();
        int mode = 2;
        if (currentDuration - viewDuration < duration / 2) {
            mode = 1;
        } else if (currentDuration - viewDuration > (duration / 2 + duration * 2)) {
            mode = 3;
        }
        JSONObject object = new JSONObject();
        object.put("feed_id", ((PaiNewDetailEntity) mAdapter.getData().get(mCurrentPosition)).getFeed_id());
        object.put("relate_id", ((PaiNewDetailEntity) mAdapter.getData().get(mCurrentPosition)).getAttaches().get(0).getAid());
        object.put("mode", mode);
        object.put("time", (currentDuration - viewDuration) / 1000);
        videologs.add(object);
        viewDuration = 0;
    }

    /**
     * Sends all collected entries as one JSON string. The array is cleared only on success, so
     * entries from a failed send stay for the next call.
     */
    public void videoLog() {
        String logs = videologs.toString();
        VideoLog videoLog = new VideoLog(logs);
        PaiService paiService = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        Call<BaseEntity<ModuleDataEntity>> call = paiService.VideoLog(videoLog);
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity> data) {
                videologs.clear();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity>> call, Throwable error, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity> data, int id) {

            }
        });
    }
}
