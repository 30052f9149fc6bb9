/*
 * Detail screen for a post that puts either a video fragment or an image fragment into fl_content.
 * There are three entry paths. A local draft id found in DBService builds a one-item mock feed. An
 * intent carrying a "scenario" goes straight to the video fragment. Any other intent fetches the
 * detail from PaiService and chooses the fragment by the response's ext type. The loading view
 * stays up until the fragment reports it has finished loading, or until a failure shows a retry.
 * The current fragment is saved under its key in onSaveInstanceState, and jumpFragment looks it up
 * again on recreation.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.PaiPublishPageData;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.fragment.pai.NewDetailVideoFragment;
import com.calbeza.forum.fragment.pai.PaiDetailImageFragment;
import com.calbeza.forum.fragment.pai.listener.OnLoadingFinishListener;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.entity.BaseEntity;
import com.samluys.statusbar.StatusBarUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/**
 * 群友详情页
 */
public class PaiDetailActivity extends BaseActivity {
    /**
     * The two keys are used both to save the fragment into the state bundle and to restore it from
     * there. fragmentKey records which key applies to the current fragment.
     */
    private static final String FRAGMENT_IMAG_KEY = "image_detail";
    private static final String FRAGMENT_VIDEO_KEY = "video_detail";
    /**
     * Set only by jumpFragment and saved by onSaveInstanceState while it is added.
     */
    private BaseFragment mFragment;
    private String fragmentKey;

    public final static String DEFAULT_USERNAME = "我也说一句...";// "我也说一句..."
    public static final String REPLY_ID = "replay_id";// 回复内容的id
    public static final String TO_REPLY_ID = "to_replay_id";// 被回复人的id

    public static final String USER_NAME = "user_name";// 用户姓名
    private int reply_id;// 被回复内容的id
    private int to_reply_id = 0;// 被回复人的id
    public static final String ID = "id";// 群友的id
    public static final String POSITION = "position";
    public static final String RECOMMEND_VIDEO = "recommend";


    /**
     * Set to true by a URI launch that made this the task root, or by the "isGoToMain" extra. When
     * true, back calls finishAndGoToMain.
     */
    private boolean isGoToMain = false;


    private int page = 1;// 回复列表页
    private String user_name = DEFAULT_USERNAME;
    private boolean isloadingmore = true;
    private boolean move = false;

    public static final String SOURCE_FROM_HOT_FRAGMENT = "source_from_hot_fragment";

    /**
     * 是否来自热门点击
     */
    private boolean isFromHotFragment = false;
    private int position = -1;

    public static final String Reply_id = "reply_id";// 被回复内容的id

    private String id = null;//群友ID
    private String scenario = "";

    public final static int TRYAGAIN = 1;//失败之后重新加载
    public final static int RELAY_ONCLICK = 2;//点击回复
    private String toComment;
    public static final int REQUEST_CODE_SUPPORT = 564;
    /**
     * Holds -1 when no draft id was passed. A value of 0 or more marks draft (mock) mode, which
     * jumpFragment passes to both fragments.
     */
    private long uploadId;
    private String title = "";
    private boolean mFromRecommendVideo;  //是否来自推荐视频

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        // A full swipe closes the panel and goes through onBackPressed, so the go-to-main rule
        // applies here too.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel leftPanel, int leftOffset) {
                leftPanel.close(true);
                onBackPressed();
            }
        });
        mFromRecommendVideo = getIntent().getBooleanExtra(RECOMMEND_VIDEO, false);
        String action = getIntent().getAction();
        position = getIntent().getIntExtra(POSITION, -1);
        isFromHotFragment = getIntent().getBooleanExtra(SOURCE_FROM_HOT_FRAGMENT, false);

        //进入到本地Mock数据的自己发帖子详情
        uploadId = getIntent().getLongExtra("upload_entity_id", -1);
        // The draft path returns early and skips URI and extras parsing. id therefore stays null
        // and reply_id stays 0.
        if (uploadId >= 0 && DBService.getNewDrafyById(uploadId) != null) {
            showMockData(uploadId, savedInstanceState);
            return;
        }


        boolean isIntentSchemeLandedFlag = false;
        try {
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = getIntent().getData();
                if (data != null) {
                    id = data.getQueryParameter("sid");
                    Set<String> queryParameterNames = data.getQueryParameterNames();
                    // The flag is set whenever a "scenario" key exists, even with an empty value.
                    // Later it sends the user straight to the video fragment.
                    if (queryParameterNames != null && queryParameterNames.size() > 0 && queryParameterNames.contains("scenario")) {
                        isIntentSchemeLandedFlag = true;
                    }
                    scenario = data.getQueryParameter("scenario");
                    String reply_ids = data.getQueryParameter(Reply_id);
                    if (StringUtils.isEmpty(reply_ids)) {
                        reply_ids = "0";
                    }
                    title = data.getQueryParameter("pagettitle");
                    // A missing reply_id becomes 0. A non-numeric one, such as "abc", throws, and
                    // the catch resets id to "", which shows the empty view.
                    reply_id = Integer.parseInt(reply_ids);
                    // Only a URI launch that started the task, with no activity below it, routes
                    // back through finishAndGoToMain.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } else {
                // Null extras throw here, and the catch then clears id, so the empty view is
                // shown.
                isGoToMain = getIntent().getExtras().getBoolean("isGoToMain", false);
                id = getIntent().getExtras().getString(ID, "");
                scenario = getIntent().getExtras().getString("scenario", "");
                // The cast accepts only a String or null. Any other type throws into the catch.
                title = (String) getIntent().getExtras().get("pagettitle");
                toComment = getIntent().getExtras().getString("toComment", "");
                String reply_id2 = getIntent().getExtras().getString(Reply_id, "");
                if (StringUtils.isEmpty(reply_id2)) {
                    reply_id2 = "0";
                }
                reply_id = Integer.parseInt(reply_id2);
            }

        } catch (Exception e) {
            id = "";
            reply_id = 0;
            e.printStackTrace();
        }


        // An empty id shows the empty view and creates no fragment.
        if (StringUtils.isEmpty(id)) {
            mLoadingView.showEmpty("");
        } else {
            mLoadingView.getLoadingRootView().setFitsSystemWindows(false);
            // A "scenario" extra key, even an empty one, or the URI flag opens the video fragment
            // with no data. This skips the request that getData makes.
            if ((getIntent().getExtras() != null && getIntent().getExtras().containsKey("scenario")) || isIntentSchemeLandedFlag) {

                jumpFragment(1, savedInstanceState, null);
            } else {
                getData(savedInstanceState);
            }
        }
        // Normalizing here is enough. The image fragment, the only one that receives title, is
        // created either later in the getData callback or in the draft path, where title keeps its
        // initial "".
        if (StringUtils.isEmpty(title)) {
            title = "";
        }

    }

    /**
     * Parses the stored publish JSON into PaiPublishPageData and converts it to a feed entity. A
     * first file of type 2 opens the video fragment. Photos, or no files at all, open the image
     * fragment.
     */
    private void showMockData(long uploadId, Bundle savedInstanceState) {
        if (DBService.getNewDrafyById(uploadId) != null) {
            //从数据库拿
            String json = DBService.getNewDrafyById(uploadId).getPublishJson();
            PaiPublishPageData pageData = JSONObject.parseObject(json, PaiPublishPageData.class);
            ModuleDataEntity.DataEntity mainEntity = convertMockData(pageData);

            if (pageData.fileEntityList != null && pageData.fileEntityList.size() > 0 && pageData.fileEntityList.get(0).getType() == 2) {
                jumpFragment(1, savedInstanceState, mainEntity);
            } else {
                jumpFragment(0, savedInstanceState, mainEntity);
            }
        }
    }

    /**
     * Builds the same shape the server returns: a feed with one item of type 125. The item wraps a
     * detail with id 0, the current user as author, zero counts, and attachments made from the
     * draft's files.
     */
    private ModuleDataEntity.DataEntity convertMockData(PaiPublishPageData pageData) {
        ModuleDataEntity.DataEntity mainDataEntity = new ModuleDataEntity.DataEntity();

        //单条动态Item
        ModuleItemEntity itemEntity = new ModuleItemEntity();
        itemEntity.setType(125);

        //动态内容
        PaiNewDetailEntity detailEntity = new PaiNewDetailEntity();
        detailEntity.setId(0);


        //用户信息
        CommonUserEntity authorEntity = new CommonUserEntity();
        authorEntity.setAvatar(UserDataUtils.getInstance().getFaceurl());
        authorEntity.setUid(UserDataUtils.getInstance().getUid());
        authorEntity.setIs_followed(1);
        authorEntity.setGender(UserDataUtils.getInstance().getGender());
        authorEntity.setUsername(UserDataUtils.getInstance().getUserName());
        detailEntity.setAuthor(authorEntity);

        //输入内容
        if (pageData != null) {
            detailEntity.setContent(pageData.atContent);
        }
        detailEntity.setReply_num(0);
        detailEntity.setLike_num(0);
        detailEntity.setIs_liked(0);
        detailEntity.setAddress(detailEntity.getAddress());

        //缩略图
        List<CommonAttachEntity> attachEntities = new ArrayList<>();
        // As in showMockData, a draft with a null fileEntityList gets no attachments.
        if (pageData != null && pageData.fileEntityList != null && pageData.fileEntityList.size() > 0 && pageData.fileEntityList.get(0).getType() == 2) {
            // Only the first file becomes the video attachment. Its cover image is the display
            // url, and its local path serves as both origin and play url.
            FileEntity fileEntity = pageData.fileEntityList.get(0);
            CommonAttachEntity videoAttach = new CommonAttachEntity();
            videoAttach.setUrl(fileEntity.getCoverImage());
            videoAttach.setOrigin_url(fileEntity.getPath());
            videoAttach.setPlay_url(fileEntity.getPath());
            videoAttach.setWidth(fileEntity.getWidth());
            videoAttach.setHeight(fileEntity.getHeight());
            attachEntities.add(videoAttach);
        }

        // When the first file is type 0, every file in the list becomes an attachment. Each file's
        // width and height are read from the local image through ImageUtils.
        if (pageData != null && pageData.fileEntityList != null && pageData.fileEntityList.size() > 0 && pageData.fileEntityList.get(0).getType() == 0) {
            for (FileEntity fileEntity : pageData.fileEntityList) {
                CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                commonAttachEntity.setOrigin_url(fileEntity.getPath());
                commonAttachEntity.setUrl(fileEntity.getPath());
                Pair<Integer, Integer> pair = ImageUtils.getLocalImageSize(fileEntity.getPath());
                commonAttachEntity.setWidth(pair.first);
                commonAttachEntity.setHeight(pair.second);
                attachEntities.add(commonAttachEntity);
            }
        }
        detailEntity.setAttaches(attachEntities);

        // The detail is stored as its JSON form, not as the entity object itself.
        itemEntity.setData(JSONObject.toJSON(detailEntity));
        itemEntity.setLine(1);
        //列表信息
        List<ModuleItemEntity> feedList = new ArrayList<>();
        feedList.add(itemEntity);

        mainDataEntity.setFeed(feedList);

        return mainDataEntity;
    }

    /**
     * Shows the loading view and requests the detail asynchronously. Success with ext data hands
     * the ext type and data to jumpFragment. Other return codes and network failures replace the
     * loading view with a failed state.
     */
    private void getData(Bundle savedInstanceState) {
        // 显示加载中页面,防止白屏
        mLoadingView.showLoading(false);
        mLoadingView.hideBack();
        PaiService service = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        // Sends id, reply_id and scenario, with fixed "0" and 0 for the other two arguments.
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = service.getPaiDetail(id, reply_id, "0", 0, scenario);
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> info) {
                // With no data or no ext, nothing happens and the loading view stays shown.
                if (info.getData() != null) {
                    ModuleDataEntity.DataEntity.ExtEntity extEntity = info.getData().getExt();
                    if (extEntity != null) {
                        int type = extEntity.getType();
                        jumpFragment(type, savedInstanceState, info.getData());
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> info, int ret) {
                // These four codes show the server's text and set no retry listener. Every other
                // code shows a retry.
                if (info.getRet() == 1202 ||
                        info.getRet() == 1203 ||
                        info.getRet() == 1204 ||
                        info.getRet() == 1205) {
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    mLoadingView.showFailed(false, info.getText());
                } else {
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    mLoadingView.showFailed(info.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A retry repeats the whole request with the original
                            // savedInstanceState, so jumpFragment will again try to restore a
                            // saved fragment.
                            getData(savedInstanceState);
                        }
                    });
                }
                mLoadingView.showBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                try {
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(savedInstanceState);
                        }
                    });
                    // After a network failure, back calls finish directly. This differs from
                    // onOtherRet, which goes through onBackPressed.
                    mLoadingView.showBack(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Type 1 selects the video fragment with light status-bar icons. Every other type selects the
     * image fragment with dark icons.
     */
    private void jumpFragment(int type, Bundle savedInstanceState, ModuleDataEntity.DataEntity dataEntity) {
        if (type == 1) {//视频
            fragmentKey = FRAGMENT_VIDEO_KEY;
            StatusBarUtils.StatusBarIconLight(this);
            if (savedInstanceState != null) {
                // On recreation, jumpFragment first tries the fragment saved under this key. It
                // builds a new one only if none was saved.
                mFragment = (NewDetailVideoFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_VIDEO_KEY);
            }
            if (savedInstanceState == null || mFragment == null) {
                int videoPositionX = getIntent().getIntExtra("target_x", 0);
                int videoPositionY = getIntent().getIntExtra("target_y", 0);
                int videoWidth = getIntent().getIntExtra("target_width", 0);
                int videoHeight = getIntent().getIntExtra("target_height", 0);
                // The local copy replaces an empty or null id with "0". This happens, for example,
                // in the draft path, where the field stays null.
                String id = this.id;
                if (TextUtils.isEmpty(this.id)) {
                    id = "0";
                }
                // Outside draft mode, dataEntity is not passed on, so the video fragment gets only
                // the ids and the launch geometry from the intent extras.
                mFragment = NewDetailVideoFragment.newInstance(2, 2, id,
                        0, "0", reply_id, mFromRecommendVideo, uploadId >= 0,
                        uploadId >= 0 ? dataEntity : null,
                        videoPositionX, videoPositionY, videoWidth, videoHeight, scenario);
            }


        } else {//其它
            fragmentKey = FRAGMENT_IMAG_KEY;
            StatusBarUtils.StatusBarIconDark(this);
            if (savedInstanceState != null) {
                mFragment = (PaiDetailImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_IMAG_KEY);
            }
            if (savedInstanceState == null || mFragment == null) {
                // The image fragment receives dataEntity directly, either the server response or
                // the mock feed.
                mFragment = PaiDetailImageFragment.newInstance(dataEntity, id, reply_id, position, isFromHotFragment, uploadId >= 0, title, toComment);
            }
        }
        // When state is being restored, the loading view is dismissed here rather than waiting for
        // the fragment.
        if (savedInstanceState != null) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
        }
        // The commit is skipped once the FragmentManager is destroyed, for example when a network
        // callback arrives after the screen is gone. The listener is still set below.
        if (!getSupportFragmentManager().isDestroyed()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment).commit();
        }
        // commit() only schedules the transaction, so this listener is attached before the
        // fragment starts.
        mFragment.setOnLoadingFinishListener(new OnLoadingFinishListener() {
            @Override
            public void onLoadingFinish() {
                LogUtils.e("Fragment加载结束");
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Saves the fragment only while it is added, under the key that matches its type. This lets
     * jumpFragment find it again with the same type.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mFragment != null && mFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, fragmentKey, mFragment);
        }
        super.onSaveInstanceState(outState);
    }


}
