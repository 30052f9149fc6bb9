/*
 * Shows the friend-making section of a user's profile for the uid passed in the arguments. The
 * first time the fragment becomes visible, initData builds the photo adapter and the dialogs, then
 * getMakeFriendInfo fetches the profile data. On success the status flags are copied into fields
 * and watchMorePermission turns them into maskStatus and tipsDialogStatus, and those two values
 * decide which sections are shown and how photos are masked. Taps on photos or the "more" entry go
 * through doClickTips, which recomputes the permission state and then either opens a viewer or
 * shows the matching dialog. The fragment registers on the application bus in onCreate so a
 * LoginEvent can trigger a refetch, and it unregisters in onDestroy. The voice clip plays through
 * a single MediaPlayer, which is released when playback completes and on pause or destroy.
 */
package com.calbeza.forum.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.EditPersonInfoActivity;
import com.calbeza.forum.activity.My.PayForMakeFriendsActivity;
import com.calbeza.forum.activity.photo.MakeFriendPhotoActivity;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.calbeza.forum.apiservice.MeetService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseScrollFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.my.AudioInfoEntity;
import com.calbeza.forum.entity.my.MakeFriendsData;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.calbeza.forum.entity.my.TagsData;
import com.calbeza.forum.entity.pai.PaiFriendChooseEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.ReviewStatusEvent;
import com.calbeza.forum.event.person.PersonEvent;
import com.calbeza.forum.fragment.adapter.HorizontalPhotoAdapter;
import com.calbeza.forum.fragment.adapter.LikerAdapter;
import com.calbeza.forum.myscrolllayout.CanScrollVerticallyDelegate;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.wedgit.Custom2ItemDialog;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Delegates vertical-scroll queries to the root ScrollView so an enclosing scroll layout can tell
 * whether this page still has content to scroll.
 */
public class DataListFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate {

    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    /**
     * Backed by mPhotoList, which is created with the adapter in initData. Every change to the
     * list in the response handler is followed by notifyDataSetChanged.
     */
    private HorizontalPhotoAdapter mPhotoAdapter;
    /**
     * Holds the photos the server returned, plus empty placeholder entries that pad the list up to
     * the reported photo count. The whole padded list is handed to MakeFriendPhotoActivity.
     */
    private ArrayList<PhotoInfoEntity> mPhotoList;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;

    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;

    private MediaPlayer mediaPlayer; //媒体播放器
    /**
     * Frame animation taken from btn_play_anim's background while the voice clip plays. It is
     * stopped and the static icon restored on completion, pause or destroy.
     */
    private AnimationDrawable mPlayAnim;
    /**
     * Attachments for the full-screen viewer, built from the returned photos only and never from
     * placeholders. It stays null until initData runs, which onEvent uses to skip a refetch before
     * setup. It is cleared only in onEvent.
     */
    private ArrayList<AttachesEntity> bigImageUrl;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    /**
     * Payload of the most recent response with ret 0. playVoice reads the audio URL from it.
     */
    private MakeFriendsData mData;
    private List<MakeFriendsData.Liker> mLikerList; // 点赞的列表
    private MakeFriendsData.UserInfoStatus mUserInfoStatus; //这个里面是那些详细信息 表示是否展示的字段
    private LikerAdapter mLikerAdpter;

    /**
     * Profile owner's join status as sent by the server. The values 0 and 2 hide the info block
     * and drive the blocked branches in watchMorePermission.
     */
    private int mJoinStatus;
    /**
     * Viewing user's own join status. In watchMorePermission, 0 or 2 asks the viewer to complete
     * their own profile, and 2 also lifts the block that applies when the owner's status is 0 or
     * 2.
     */
    private int mJoinStatusMe;
    /**
     * When this is 2 the info block is hidden, and in the free mode of watchMorePermission it
     * leads to the blocked state.
     */
    private int isFriend;
    /**
     * In the free mode of watchMorePermission, 2 leads to tip state 1 (private), and 1 leads to
     * tip state 2 or to full view depending on isFriend. 0 gives full view.
     */
    private int privacyStatus;
    /**
     * Read once in onCreate and compared with mUid to detect that the viewer is looking at their
     * own profile.
     */
    private int loginUserId;
    private int review_status_me = -1; // 0表示资料正在审核状态 2表示审核失败 1 审核通过 -1表示不存在
    /**
     * Set from admin_need_vip == 1 on each successful response. It selects which of the two
     * branches of watchMorePermission applies.
     */
    private Boolean isPayForMakeFriendsOn;
    /**
     * Set from is_meet_vip == 1. It is consulted only in the paid branch of watchMorePermission.
     */
    private Boolean isVipMakeFriends; // 是否是VIP用户
    /**
     * Works together with maskStatus, which watchMorePermission also sets: 1 masks content, 2
     * means the viewer must complete their own profile, and 3 shows everything. The default of -1
     * matches no case in the doClickTips switch, so a tap then shows nothing.
     */
    private int tipsDialogStatus = -1;/*
    0 完整显示
    1 对方隐私
    2 仅好友可见
    3 去完善信息
    4 访客模式
    5 屏蔽
    6 去开通vip
    */
    private int maskStatus;
    /**
     * Two-button dialog reused for every confirm prompt. Each time it is shown, new click
     * listeners are installed, so only the latest prompt's actions apply.
     */
    private Custom2btnDialog mConfirmDialog;
    /**
     * Single-button dialog reused for the informational tips. Each time it is shown, a new dismiss
     * listener is attached.
     */
    private Custom2ItemDialog mTipsDialog;
    /**
     * Profile owner's uid from the fragment arguments. It stays 0 when no arguments were set.
     */
    private int mUid;
    private int currentClickNum;
    private int currentSyu;
    private boolean isUp;
    /**
     * Tag background drawables, applied by tag index modulo 4 together with the entry at the same
     * index in textColors.
     */
    private static final int[] bgColors = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff
            , R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    private static final int[] textColors = {R.color.color_ffa9a9, R.color.color_15bfff,
            R.color.color_50d165, R.color.color_ff961b};

    // 刷新点赞列表并上报点赞数
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                mLikerAdpter.notifyDataSetChanged();
                int count = data.getInt("COUNT");
                // Sends the count read from the message Bundle. A missing "COUNT" key yields 0.
                uploadLikeStatus(count);
            }
        }
    };


    /**
     * The uid goes into the arguments Bundle so it survives fragment recreation. onCreate reads it
     * back.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setShowOnTop();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent(LoginEvent) receive login changes. It must stay paired with
        // the unregister in onDestroy.
        MyApplication.getBus().register(this);
        loginUserId = UserDataUtils.getInstance().getUid();

        // Without arguments mUid keeps its default of 0, and the request is then made for uid 0.
        if (getArguments() != null) {
            mUid = getArguments().getInt("uid");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Data is loaded lazily the first time the page is shown to the user, not when the view is
     * created.
     */
    @Override
    public void onFirstUserVisible() {
        if (mLoadingView != null) {
            // The loading view's presence is checked here, while the fetch callbacks use it
            // without a check.
            mLoadingView.showLoading(false);
        }
        initData();
    }

    /**
     * This must run before getMakeFriendInfo, because the response handler writes into mPhotoList,
     * bigImageUrl and mPhotoAdapter and calls watchMorePermission, and all of these are created
     * here.
     */
    private void initData() {
        bigImageUrl = new ArrayList<>();
        mTipsDialog = new Custom2ItemDialog(mContext);
        mConfirmDialog = new Custom2btnDialog(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        // 图片
        mPhotoList = new ArrayList<>();
        // The adapter keeps a reference to mPhotoList, so later clear and add calls on that list
        // show up after notifyDataSetChanged.
        mPhotoAdapter = new HorizontalPhotoAdapter(mContext, mPhotoList);
        rv_jiaoyou_photo.setAdapter(mPhotoAdapter);
        // 点赞的处理
        mLikerList = new ArrayList<>();

        mLikerAdpter = new LikerAdapter(mContext, mLikerList);
        getMakeFriendInfo();
        // The listener is attached only after mPhotoAdapter exists, since setListener dereferences
        // it.
        setListener();
    }

    /**
     * Reports a choice for mUid, with 1 and the given count as arguments. Every callback is empty,
     * so neither the outcome nor a failure affects the page.
     */
    private void uploadLikeStatus(int count) {
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).requestPaiChoice(mUid, 1, count, 0).enqueue(new QfCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data, int code) {

            }
        });
    }

    /**
     * Fetches the profile data asynchronously and applies it to the views in onSuc. A failure
     * shows the error state with a retry that calls this method again. The onEvent handler also
     * reruns it after a login change.
     */
    private void getMakeFriendInfo() {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).userJiaoyouInfo(mUid).enqueue(new QfCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onSuc(BaseEntity<MakeFriendsData> data) {
                mLoadingView.dismissLoadingView();
                // When ret isn't 0, this handler only dismisses the loading view and leaves the
                // page empty.
                if (data.getRet() == 0) {
                    mData = data.getData();
                    Log.e("MakeFriendsEntity", mData + "");
                    if (mData != null) {
                        mUserInfoStatus = mData.getList_visible();
                        mJoinStatus = mData.getJoin_status();
                        mJoinStatusMe = mData.getJoin_status_me();
                        isFriend = mData.getIs_friend();
                        privacyStatus = mData.getPrivacy_status();
                        review_status_me = mData.getReview_status_me();
                        // Broadcasts the viewer's review status on the bus so other components on
                        // the profile page can react to it.
                        MyApplication.getBus().post(new ReviewStatusEvent(review_status_me));
                        // Only the value 1 switches paid mode on, and any other value turns it
                        // off. The same rule applies to the VIP flag below.
                        if (mData.getAdmin_need_vip() == 1) {
                            isPayForMakeFriendsOn = true;
                        } else {
                            isPayForMakeFriendsOn = false;
                        }
                        if (mData.getIs_meet_vip() == 1) {
                            isVipMakeFriends = true;
                        } else {
                            isVipMakeFriends = false;
                        }
                        // This must run after the status fields above are copied and before the
                        // branches below, which read the tipsDialogStatus and maskStatus it sets.
                        watchMorePermission();
                        // The info block is visible only when isFriend isn't 2 and the owner's
                        // join status is neither 0 nor 2. For example, mJoinStatus 1 with isFriend
                        // 0 shows it.
                        if (isFriend != 2 && mJoinStatus != 2 && mJoinStatus != 0) {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                        } else {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                        }
                        // The photo list is cleared before it is refilled so a refetch doesn't
                        // duplicate entries. bigImageUrl is cleared separately in onEvent before
                        // its refetch.
                        if (mPhotoList != null) { //在显示之前需要清空内存
                            mPhotoList.clear();
                        }
                        // In the blocked state every content section is hidden. Only the basic
                        // rows further down are still filled.
                        if (tipsDialogStatus == 5) { //屏蔽状态
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsDialogStatus == 6) { // 特权会员没有开通出现的状态显示
                            List<PhotoInfoEntity> photos = mData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                // The count label uses photos_num from the server, which can be
                                // larger than the number of photos actually returned.
                                tv_photo_num.setText("共" + mData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photo = photos.get(i);
                                    // Each returned photo carries the current maskStatus, so the
                                    // list and the photo page receive the permission state
                                    // together with the photo.
                                    photo.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photo.getUrl());
                                    attachesEntity.setBig_url(photo.getBig_url());
                                    attachesEntity.setWidth(photo.getWidth());
                                    attachesEntity.setHeight(photo.getHeight());
                                    attachesEntity.setVideo_url(photo.getVideo_url());
                                    // Only real photos enter bigImageUrl, so its indices match the
                                    // first photos.size() entries of mPhotoList.
                                    bigImageUrl.add(attachesEntity);
                                }
                                mPhotoList.addAll(photos);
                                try { // 防止出现异常
                                    // Pads with empty entries up to photos_num. For example, if
                                    // photos_num is 5 and 2 photos arrive, 3 placeholders are
                                    // added: mPhotoList ends with 5 entries and bigImageUrl with
                                    // 2. The loop bound stays fixed because padding goes into
                                    // mPhotoList, not into photos.
                                    if (mData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < mData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            mPhotoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                }


                                mPhotoAdapter.notifyDataSetChanged();
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            List<PhotoInfoEntity> photos = mData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + mData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photo = photos.get(i);
                                    photo.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photo.getUrl());
                                    attachesEntity.setBig_url(photo.getBig_url());
                                    attachesEntity.setWidth(photo.getWidth());
                                    attachesEntity.setHeight(photo.getHeight());
                                    attachesEntity.setVideo_url(photo.getVideo_url());
                                    bigImageUrl.add(attachesEntity);
                                }
                                mPhotoList.addAll(photos);
                                try { // 防止出现异常
                                    if (mData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < mData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            mPhotoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                mPhotoAdapter.notifyDataSetChanged();
                            }
                            // The declaration row and its two dividers appear only when the
                            // declaration text is non-empty.
                            if (StringUtils.isEmpty(mData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(mData.getDeclaration());
                            }
                            AudioInfoEntity audio = mData.getAudio();
                            // The voice row needs a non-empty audio URL. Its duration label takes
                            // a '' suffix, and its width is scaled by setAudioLenth.
                            if (StringUtils.isEmpty(audio.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                setAudioLenth(audio.getAttach_time());
                            }
                            // Colors cycle through the four pairs by index. For example, six tags
                            // get pairs 0, 1, 2, 3, 0, 1. Colors are set on the tag objects before
                            // they are handed to the label layout.
                            if (mData.getTags() != null && mData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mData.getTags().size(); i++) {
                                    TagsData tagsData = (TagsData) mData.getTags().get(i);
                                    tagsData.setTextColor(textColors[i % 4]);
                                    tagsData.setBackground(bgColors[i % 4]);
                                }
                                lbl_label.setLabels(mData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }
                        // The gender, age and constellation rows are filled in every tip state,
                        // including the blocked state.
                        MakeFriendsData.UserInfo userInfo = mData.getList();
                        if (userInfo != null) {
                            tv_gender.setText(mData.getList().getGender());
                            // An age of "0岁" is treated as unknown, and the age row and its
                            // divider are hidden.
                            if ("0岁".equals(mData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(mData.getList().getAge());
                            }
                            tv_constellation.setText(mData.getList().getConstellation());
                            // tv_more is hidden in the blocked state or when the owner's join
                            // status is 0 or 2. In other cases it keeps whatever visibility the
                            // branches above gave it.
                            if (tipsDialogStatus == 5 || mJoinStatus == 2 || mJoinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }
                            // The constellation row shows only when its visibility flag is 1. When
                            // no visibility info arrived, the row keeps its layout default.
                            if (mUserInfoStatus != null) {
                                if (mUserInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // Only full access inflates the detailed rows. Other states keep
                            // tv_more as the entry point to the permission dialogs.
                            if (maskStatus == 3) { //3 表示可以查看全部资料
                                allUserInfo(userInfo);
                            }
                        }
                        // A non-empty distance is posted on the bus as a type-3 PersonEvent so
                        // another part of the profile page can display it.
                        String distance = mData.getDistance();
                        if (!StringUtils.isEmpty(distance)) {
                            PersonEvent personEvent = new PersonEvent();
                            personEvent.setType(3);
                            personEvent.setContentStr(distance);
                            MyApplication.getBus().post(personEvent);
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable e, int code) {
                // Shows the failure state with the error code. Tapping it shows loading again and
                // repeats the whole request.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        getMakeFriendInfo();
                    }
                });
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> data, int code) {
            }
        });
    }

    /**
     * Hides the "more" entry and inflates the detail stub. ViewStub.inflate works only once, so a
     * later call throws, the catch below absorbs it, and the rows inflated the first time stay as
     * they were.
     */
    private void allUserInfo(MakeFriendsData.UserInfo userInfo) {
        tv_more.setVisibility(View.GONE);
        try {
            View view = vs_info.inflate();
            //身高
            RelativeLayout rl_stature = view.findViewById(R.id.rl_stature);
            TextView tv_stature = view.findViewById(R.id.tv_stature);
            // Height is shown whenever it is non-empty, without consulting a visibility flag.
            if (!StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            } else {
                rl_stature.setVisibility(View.GONE);
            }
            //体重
            RelativeLayout rl_weight = view.findViewById(R.id.rl_weight);
            TextView tv_weight = view.findViewById(R.id.tv_weight);
            if (!StringUtils.isEmpty(userInfo.getWeight())) {
                // Each of the remaining rows is shown only when its value is non-empty and its
                // visibility flag isn't 0. Missing visibility info counts as visible.
                if (mUserInfoStatus == null || mUserInfoStatus.getWeight() != 0) {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                } else {
                    rl_weight.setVisibility(View.GONE);
                }
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            //教育
            RelativeLayout rl_education = view.findViewById(R.id.rl_education);
            TextView tv_education = view.findViewById(R.id.tv_education);
            if (!StringUtils.isEmpty(userInfo.getEducation())) {
                if (mUserInfoStatus == null || mUserInfoStatus.getEducation() != 0) {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                } else {
                    rl_education.setVisibility(View.GONE);
                }
            } else {
                rl_education.setVisibility(View.GONE);
            }
            //职业
            RelativeLayout rl_profession = view.findViewById(R.id.rl_profession);
            TextView tv_profession = view.findViewById(R.id.tv_profession);
            if (!StringUtils.isEmpty(userInfo.getJob())) {
                if (mUserInfoStatus == null || mUserInfoStatus.getJob() != 0) {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                } else {
                    rl_profession.setVisibility(View.GONE);
                }
            } else {
                rl_profession.setVisibility(View.GONE);
            }
            //收入
            RelativeLayout rl_income = view.findViewById(R.id.rl_income);
            TextView tv_income = view.findViewById(R.id.tv_income);
            if (!StringUtils.isEmpty(userInfo.getIncome())) {
                if (mUserInfoStatus == null || mUserInfoStatus.getIncome() != 0) {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                } else {
                    rl_income.setVisibility(View.GONE);
                }
            } else {
                rl_income.setVisibility(View.GONE);
            }
            //住房情况
            RelativeLayout rl_addr = view.findViewById(R.id.rl_addr);
            TextView tv_addr = view.findViewById(R.id.tv_addr);
            if (!StringUtils.isEmpty(userInfo.getHouse())) {
                if (mUserInfoStatus == null || mUserInfoStatus.getHouse() != 0) {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                } else {
                    rl_addr.setVisibility(View.GONE);
                }
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            //汽车
            RelativeLayout rl_car = view.findViewById(R.id.rl_car);
            TextView tv_car = view.findViewById(R.id.tv_car);
            if (!StringUtils.isEmpty(userInfo.getCar())) {
                if (mUserInfoStatus == null || mUserInfoStatus.getCar() != 0) {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                } else {
                    rl_car.setVisibility(View.GONE);
                }
            } else {
                rl_car.setVisibility(View.GONE);
            }
            //情感状态
            RelativeLayout rl_feeling = view.findViewById(R.id.rl_feeling);
            TextView tv_feeling = view.findViewById(R.id.tv_feeling);
            if (!StringUtils.isEmpty(userInfo.getMarital_status())) {
                if (mUserInfoStatus == null || mUserInfoStatus.getMarital_status() != 0) {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                } else {
                    rl_feeling.setVisibility(View.GONE);
                }
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Routes photo taps to doClickTips with the tapped index. Index 0 has its own shortcut there.
     */
    private void setListener() {
        mPhotoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                doClickTips(position);
            }
        });
    }

    /**
     * 开启播放音频
     */
    private void playVoice() {
        // The animated drawable is set as the button background first, so getBackground on the
        // next line returns it as an AnimationDrawable.
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        mPlayAnim = (AnimationDrawable) btn_play_anim.getBackground();
        mPlayAnim.start();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The URL comes from mData, which is set only after a successful response.
            mediaPlayer.setDataSource(mContext, Uri.parse(mData.getAudio().getUrl()));
            // Preparing off the UI thread avoids blocking on the network; start waits for the
            // prepared callback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 设置一个Listener，在音频资源准备完毕时会被调用。
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // 开始播放音频
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        // 设置一个Listener，在音频播放完毕时会被调用。
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 释放媒体播放器
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // The field is set to null so the next tap creates a fresh player, and so the
                // isPlaying check in onClick isn't called on a released instance.
                mediaPlayer = null;

                if (mPlayAnim != null) {
                    mPlayAnim.stop();
                }

                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao:
                // Taps are ignored only while audio is actually playing. During preparation
                // isPlaying is still false, so a second tap releases that player and starts over.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtils.e("正在播放");
                    return;
                }
                playVoice();
                break;
            case R.id.tv_more:
                try {
                    // -1 avoids the first-photo shortcut in doClickTips, so tapping "more" always
                    // goes through the permission checks.
                    doClickTips(-1);
                } catch (Exception e) {

                }
                break;

            case R.id.rl_photo:
                Intent intent = new Intent(mContext, MakeFriendPhotoActivity.class);
                // The padded list, placeholders included, is sent along with both status values so
                // the photo page can apply the same masking and prompts.
                intent.putExtra("PHOTO_DETAIL", mPhotoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsDialogStatus);
                intent.putExtra("review_status_me", review_status_me);
                startActivity(intent);
                break;
        }
    }

    /**
     * Index 0 is a shortcut: the first photo is always viewable. With full access the viewer gets
     * every real photo, otherwise only the first. The shortcut needs bigImageUrl to hold at least
     * one entry. Other indices go through the review checks, then through tipsDialogStatus.
     */
    private void doClickTips(int position) {
        // Recomputed on every tap because login or profile state may have changed since the
        // response was applied.
        watchMorePermission();
        if (position == 0) {
            ArrayList<AttachesEntity> attachesEntities = new ArrayList<>();
            if (maskStatus == 3) {
                attachesEntities.addAll(bigImageUrl);
            } else {
                attachesEntities.add(bigImageUrl.get(0));
            }
            Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", attachesEntities);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
            return;
        }
        // When content is masked and the viewer's own review is pending or failed, the review
        // dialogs take precedence over the tip states. A passed review (1) falls through to the
        // switch.
        if (maskStatus == 1 && review_status_me != -1) {
            if (review_status_me == 2) {
                // A failed review offers the profile editor with type 2. When the enterprise
                // setting is 1, a toast is shown instead.
                mConfirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                    }
                });
                mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                        if (BaseSettingUtils.getInstance().getIs_enterprise() == 1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            // 需要跳转去编辑寻友资料
                            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                });
                return;
            } else if (review_status_me == 0) {
                mTipsDialog.setText("资料审核中，请耐心等待", "确定");
                mTipsDialog.show();
                mTipsDialog.setOnItem2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                    }
                });
                return;
            }
        }
        switch (tipsDialogStatus) {
            case 0: //显示完整的界面
                // Full access opens the viewer on every real photo at the tapped index. A tap from
                // tv_more passes -1 here.
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", bigImageUrl);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
                break;
            case 1://对方隐私
                mTipsDialog.setText("对不起，该用户设置了隐私", "知道了");
                mTipsDialog.show();
                mTipsDialog.setOnItem2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                    }
                });
                break;
            case 2://仅好友可见
                mTipsDialog.setText("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                mTipsDialog.show();
                mTipsDialog.setOnItem2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                    }
                });
                break;
            case 3://去完善信息
                mConfirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                    }
                });
                mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                        if (BaseSettingUtils.getInstance().getIs_enterprise() == 1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            // 需要跳转去编辑资料
                            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case 4: //访客模式
                mConfirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                    }
                });
                mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            // The blocked state shows no prompt at all.
            case 5://屏蔽
                break;
            case 6: //去开通特权会员
                mConfirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                    }
                });
                mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmDialog.dismiss();
                        // 跳到特权详情界面；
                        Intent intent = new Intent(mContext, PayForMakeFriendsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 计算查看隐藏资料的权限
     */
    private void watchMorePermission() {
        if (!isPayForMakeFriendsOn) { // 表示交友没有开启付费的功能
            if (UserDataUtils.getInstance().isLogin()) {
                // An owner with join status 0 or 2 blocks the viewer unless the viewer's own
                // status is 2. That viewer is then caught by the next check and asked to complete
                // their profile.
                if (mJoinStatus == 2 || mJoinStatus == 0) {
                    if (mJoinStatusMe != 2) {
                        tipsDialogStatus = 5;
                        return;
                    }
                }
                if (mJoinStatusMe == 0 || mJoinStatusMe == 2) {
                    maskStatus = 2;
                    tipsDialogStatus = 3;
                    return;
                }
                // For someone else's profile while the viewer's review is pending or failed, only
                // maskStatus is set. doClickTips then shows the review dialog instead of a tip.
                if (loginUserId != mUid) {
                    if (review_status_me == 0 || review_status_me == 2) {
                        maskStatus = 1; // 审核失败与审核中
                        return;
                    }
                }
                if (loginUserId == mUid) {
                    maskStatus = 3;
                    tipsDialogStatus = 0;
                } else if (mJoinStatus != 2 && mJoinStatus != 0 && isFriend != 2) { //限制
                    // Privacy 2 means private and gives tip 1. Privacy 1 depends on friendship:
                    // isFriend 0 gives tip 2, isFriend 1 gives full view. Privacy 0 gives full
                    // view.
                    if ((mJoinStatusMe == 1 || mJoinStatusMe == 2) && mJoinStatus == 1 && privacyStatus == 2) {
                        //不能查看
                        maskStatus = 1;
                        tipsDialogStatus = 1;
                    } else if ((mJoinStatusMe == 1 || mJoinStatusMe == 2) && mJoinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                        maskStatus = 1;
                        tipsDialogStatus = 2;
                    } else if ((mJoinStatusMe == 1 || mJoinStatusMe == 2) && mJoinStatus == 1 && privacyStatus == 0) {
                        maskStatus = 3;
                        tipsDialogStatus = 0;
                    } else if ((mJoinStatusMe == 1 || mJoinStatusMe == 2) && mJoinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                        maskStatus = 3;
                        tipsDialogStatus = 0;
                    } else if (mJoinStatusMe == 0 || mJoinStatusMe == 2) {
                        maskStatus = 2;
                        tipsDialogStatus = 3;
                    }
                } else { //屏蔽
                    maskStatus = 1;
                    tipsDialogStatus = 5;
                }
            } else {
                // A guest is blocked when the owner's join status is 2, and otherwise gets a
                // masked view with a login prompt. The review status is reset to -1 so doClickTips
                // skips the review dialogs.
                if (mJoinStatus == 2) {
                    tipsDialogStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsDialogStatus = 4;
                review_status_me = -1;
            }
        } else {  // 当开启付费的功能的时候，特权模式开启
            if (UserDataUtils.getInstance().isLogin()) {
                if (mJoinStatus == 2 || mJoinStatus == 0) {
                    if (mJoinStatusMe != 2) {
                        tipsDialogStatus = 5;
                        return;
                    }
                }
                if (mJoinStatusMe == 0 || mJoinStatusMe == 2) {
                    maskStatus = 2;
                    tipsDialogStatus = 3;
                    return;
                }
                if (isVipMakeFriends) { // 是特权会员
                    maskStatus = 3;
                    tipsDialogStatus = 0;
                } else { // 不是特权会员的情况下，出现开通特权会员的状态
                    if (loginUserId == mUid) {
                        maskStatus = 3;
                        tipsDialogStatus = 0;
                    } else {
                        maskStatus = 1;
                        tipsDialogStatus = 6;
                    }
                }
            } else {
                // In the guest case here the review status is not reset, unlike the free-mode
                // guest branch.
                if (mJoinStatus == 2) {
                    tipsDialogStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsDialogStatus = 4;
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    /**
     * A login change alters the permission state, so the viewer attachments are cleared and the
     * data is fetched again. The null check skips events that arrive before initData has run.
     */
    public void onEvent(LoginEvent loginEvent) {
        if (bigImageUrl == null) {
            return;
        }
        bigImageUrl.clear();
        getMakeFriendInfo();
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void initSkin(Module module) {

    }

    /**
     * Stops the animation and the player so nothing plays after the fragment is gone, then removes
     * the bus registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayAnim != null) {
            mPlayAnim.stop();
            mPlayAnim = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);

    }


    public class OnScroll implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }
    }

    /**
     * Bubble width grows by 2dp per second on a 78dp base, and clips of 60 seconds or more get a
     * fixed 198dp. For example, a 10-second clip gives 78 + 9 × 2 = 96dp, and a 0-second clip
     * gives 76dp.
     */
    private void setAudioLenth(int attach_time) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (attach_time < 60) {
            layoutParams.width = (DeviceUtils.dp2px(mContext, 78) + (attach_time - 1) * DeviceUtils.dp2px(mContext, 2));
        } else {
            layoutParams.width = (DeviceUtils.dp2px(mContext, 78) + 60 * DeviceUtils.dp2px(mContext, 2));
        }
        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    /**
     * Stops playback when the page leaves the foreground. The completion listener doesn't fire for
     * a stopped player, so the animation, the icon and the player are cleaned up here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPlayAnim != null) {
            mPlayAnim.stop();
            mPlayAnim = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
