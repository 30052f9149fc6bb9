/*
 * Shows one forum board's feed as a paged list and, after a local publish, adds a placeholder item
 * for the new post. The board, type and tab come from the arguments. Each load calls ForumService
 * with the current page and filters. Bus events, registered in init and unregistered in onDestroy,
 * reset the page and reload. needFackData routes the next page-1 result through setFakeData, which
 * stores the raw feed in mFeeds. setFakeData builds the placeholder from FakeDataManager's
 * singleton state and places it after any type-116 items. The upload success and failure events
 * rebuild the list from mFeeds.
 */
package com.calbeza.forum.fragment.forum;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.home.InfoFlowEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.forum.FilterEvent;
import com.calbeza.forum.event.forum.ForumPlateEvent;
import com.calbeza.forum.event.forum.ForumPlateRefreshEvent;
import com.calbeza.forum.event.forum.ForumPlateScrollTopEvent;
import com.calbeza.forum.event.forum.ForumPlateUpdateEvent;
import com.calbeza.forum.event.forum.ThemeChangeEvent;
import com.calbeza.forum.event.upload.UploadForumFailedlEvent;
import com.calbeza.forum.event.upload.UploadPublishForumSuccessEvent;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.newforum.utils.FakeDataManager;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * 论坛板块
 */
public class ForumPlateReplyFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    QfPullRefreshRecycleView rv_content;

    /**
     * fid, typeId and tabId are read from the arguments in init; sortid and sortinfo are set by
     * FilterEvent. All five go into every request.
     */
    private String fid;
    private int typeId = -1;
    private int tabId = -1;
    private int sortid = 0;
    private String sortinfo;
    private ForumPlateDelegateAdapter mDeAdapter;
    private ForumService mForumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
    /**
     * Set only when a page-1 load takes the needFackData branch, so it holds that response's feed
     * for later rebuilds.
     */
    private List<ModuleItemEntity> mFeeds;
    private long mPostInDbId;
    /**
     * Set by onFirstUserVisible and ForumPlateUpdateEvent, and cleared at the end of setFakeData;
     * it only matters when the response is for page 1.
     */
    private boolean needFackData = false;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_forum_plate_reply;
    }

    @Override
    protected void init() {
        // Registering here lets the onEvent methods below receive bus posts until onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
        // Expects arguments to be set; a null bundle throws NullPointerException on the next line.
        Bundle bundle = getArguments();
        fid = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        initView();
    }

    private void initView() {
        mDeAdapter = new ForumPlateDelegateAdapter(mContext, rv_content.getRecycleView()
                .getRecycledViewPool(), rv_content.getmLayoutManager());
        if (rv_content.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes changed items redraw without the item animator's change
            // animation.
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The Integer handed to the refresh listener is ignored, because initData reads the page
        // from rv_content itself.
        rv_content.setRefreshEnable(false).setAdapter(mDeAdapter)
                .setLoadingView(mLoadingView)
                .setOnRefreshListener(integer -> initData());
        mDeAdapter.setCurrentTab(0);
    }

    private void initData() {
        // Sends the page, type, board, tab and sort filters; exactly one of the callbacks below
        // handles the outcome.
        mForumService.getForumPlateIndex(rv_content.getmPage(), typeId, fid, tabId, sortid, sortinfo).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // On page 1 with the flag set, the adapter is cleared and rebuilt through
                // setFakeData; otherwise the list view merges the page itself.
                if (needFackData && rv_content.getmPage() == 1) {
                    mFeeds = data.getData().getFeed();
                    mDeAdapter.cleanData();
                    // 首页数据中插入本地发布的帖子
                    setFakeData();
                } else {
                    rv_content.updataDataIgnoreHeard(data);
                }
                ForumPlateEvent forumPlateEvent = new ForumPlateEvent();
                // Posted after every successful load, on both branches.
                MyApplication.getBus().post(forumPlateEvent);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                // Both a non-success return code and a transport failure end in the same failure
                // view.
                rv_content.showFail(code);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                rv_content.showFail(code);
            }
        });
    }

    /**
     * Picks a branch by publishEnter: 1 uses the new publish data and 0 the old. Each branch runs
     * only if that data exists and noSameData finds no feed item with FakeDataManager's tid.
     * Either branch builds an InfoFlowListEntity, converts it to JSON and wraps it in a
     * ModuleItemEntity. The adapter then receives the type-116 items, then the placeholder, then
     * the rest. The first two branches iterate mFeeds, so they need it non-null.
     */
    private void setFakeData() {

        if (FakeDataManager.getInstance().fakeData != null && FakeDataManager.getInstance().publishEnter == 1 && noSameData(mFeeds)) {
            PublishForumPageData fakeData = FakeDataManager.getInstance().fakeData;
            List<ModuleItemEntity> type116Data = new ArrayList<>();
            List<ModuleItemEntity> otherTypeData = new ArrayList<>();
            // The split keeps each item's original order within its own group.
            for (int i = 0; i < mFeeds.size(); i++) {
                ModuleItemEntity entity = mFeeds.get(i);
                if (entity.getType() != 116) {
                    otherTypeData.add(entity);
                } else {
                    type116Data.add(entity);
                }
            }
            InfoFlowListEntity localInfoFlowEntity = new InfoFlowListEntity();
            String title = fakeData.title;
            // Title fallback: with the markers removed, text longer than 25 chars is cut to 25;
            // text shorter than 10 becomes "来自<user>的帖子"; lengths 10–25 are kept. For example, a
            // 30-char body gives its first 25 chars and a 6-char body gives the fallback. A
            // show_range of "3" gives the anonymous title.
            if (StringUtils.isEmpty(title)) {
                if (!"3".equals(fakeData.show_range)) {
                    // Reads the first item, so items_data must not be empty when the title is
                    // blank.
                    String contentWithOutHtml = fakeData.items_data.get(0).contentWithOutHtml;
                    contentWithOutHtml = contentWithOutHtml.replace("[图片]", "");
                    contentWithOutHtml = contentWithOutHtml.replace("[视频]", "");
                    contentWithOutHtml = contentWithOutHtml.replace("[表情]", "");
                    if (contentWithOutHtml.length() > 25) {
                        contentWithOutHtml = contentWithOutHtml.substring(0, 25);
                    } else if (contentWithOutHtml.length() < 10) {
                        contentWithOutHtml = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";
                    }
                    title = contentWithOutHtml;
                } else {
                    title = "来自匿名的帖子";
                }
            }
            localInfoFlowEntity.setTitle(title);
            localInfoFlowEntity.setTime_text("刚刚");
            localInfoFlowEntity.setDesc(UserDataUtils.getInstance().getUserName() + "");
            localInfoFlowEntity.setAttach_num(fakeData.attaches.size());
            localInfoFlowEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            localInfoFlowEntity.setId(FakeDataManager.getInstance().tid);
            List<CommonAttachEntity> attaches = fakeData.attaches;
            List<InfoFlowEntity.AttacheEntity> fackAttaches = new ArrayList<>();
            if (attaches != null && attaches.size() > 0) {
                for (int i = 0; i < attaches.size(); i++) {
                    CommonAttachEntity commonAttach = attaches.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(commonAttach.getUrl());
                    attacheEntity.setHeight(commonAttach.getHeight());
                    attacheEntity.setWidth(commonAttach.getWidth());
                    fackAttaches.add(attacheEntity);
                }
            }
            localInfoFlowEntity.setAttaches(fackAttaches);
            // With exactly one attachment, the publish state text is appended to the user name
            // after three spaces.
            if (fackAttaches.size() == 1) {
                localInfoFlowEntity.setDesc(UserDataUtils.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                localInfoFlowEntity.setDesc(UserDataUtils.getInstance().getUserName() + "");
            }
            Object entityJson = JSON.toJSON(localInfoFlowEntity);
            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(entityJson);
            moduleItemEntity.setLine(2);
            // Layout by attachment count: 0 gives no-image, 1 or 2 give one-image, and 3 or more
            // give three-image.
            if (fackAttaches.size() > 2) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE);
            } else if (fackAttaches.size() == 0) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE);
            } else {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_ONE_IMAGE);
            }
            // Inserting at 0 and then adding type-116 items at 0 puts them ahead of the
            // placeholder; [A(116), B, C] becomes [A, placeholder, B, C].
            otherTypeData.add(0, moduleItemEntity);
            otherTypeData.addAll(0, type116Data);
            mDeAdapter.addData(otherTypeData);
        } else if (FakeDataManager.getInstance().oldPublishForumPageData != null && FakeDataManager.getInstance().publishEnter == 0 && noSameData(mFeeds)) {
            OldPublishForumPageData oldFakeData = FakeDataManager.getInstance().oldPublishForumPageData;

            List<ModuleItemEntity> type116Data = new ArrayList<>();
            List<ModuleItemEntity> otherTypeData = new ArrayList<>();
            for (int i = 0; i < mFeeds.size(); i++) {
                ModuleItemEntity entity = mFeeds.get(i);
                if (entity.getType() != 116) {
                    otherTypeData.add(entity);
                } else {
                    type116Data.add(entity);
                }
            }
            InfoFlowListEntity localInfoFlowEntity = new InfoFlowListEntity();
            String title = oldFakeData.publishTitle;
            if (StringUtils.isEmpty(title)) {
                // anonymous == 1 gives the anonymous title; otherwise the first block's input text
                // is trimmed as in the branch above.
                if (oldFakeData.anonymous != 1) {
                    String contentWithOutHtml;
                    if (oldFakeData.mAddList.size() > 0) {
                        contentWithOutHtml = oldFakeData.mAddList.get(0).getInputContent();
                    } else {
                        contentWithOutHtml = "";
                    }

                    // Strips tokens such as "[s:12]". replace removes every copy of the matched
                    // text, and the matcher keeps scanning the original string, so later repeats
                    // of a token just replace nothing.
                    String expression = "\\[s:[0-9]+\\]";
                    Pattern pattern = Pattern.compile(expression);
                    Matcher matcher = pattern.matcher(contentWithOutHtml);
                    while (matcher.find()) {
                        String group = matcher.group();
                        contentWithOutHtml = contentWithOutHtml.replace(group, "");
                    }
                    if (contentWithOutHtml.length() > 25) {
                        contentWithOutHtml = contentWithOutHtml.substring(0, 25);
                    } else if (contentWithOutHtml.length() < 10) {
                        contentWithOutHtml = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";
                    }
                    title = contentWithOutHtml;
                } else {
                    title = "来自匿名的帖子";
                }
            }
            localInfoFlowEntity.setTitle(title);
            localInfoFlowEntity.setTime_text("刚刚");
            localInfoFlowEntity.setDesc(UserDataUtils.getInstance().getUserName() + "");
            List<FileEntity> fileEntityList = new ArrayList<>();
            // Gathers every block's files, keeping their order, into one list for attachment
            // selection.
            for (NewAddImgTextEntity entity : oldFakeData.mAddList) {
                List<FileEntity> imagePath = entity.getImagePath();
                for (FileEntity fileEntity : imagePath) {
                    fileEntityList.add(fileEntity);
                }
            }
            List<CommonAttachEntity> anchorEntities = new ArrayList<>();
            if (fileEntityList.size() > 0) {
                // Example: types [2,1,1] give only the first file. Types [1,2,1,1,1] drop the
                // type-2 file, leaving four, and the first three are kept.
                if (fileEntityList.size() > 0 && fileEntityList.get(0).getType() == 2) { // 第一个文件类型为2时只取第一个
                    CommonAttachEntity anchorEntity = new CommonAttachEntity();
                    anchorEntity.setUrl(fileEntityList.get(0).getPath());
                    anchorEntity.setWidth(fileEntityList.get(0).getWidth());
                    anchorEntity.setHeight(fileEntityList.get(0).getHeight());
                    anchorEntities.add(anchorEntity);
                } else {
                    // 去除类型为2的文件，最多取前3个
                    for (int i = fileEntityList.size() - 1; i >= 0; i--) {
                        if (fileEntityList.get(i).getType() == 2) {
                            fileEntityList.remove(i);
                        }
                    }
                    for (int i = 0; i < (fileEntityList.size() > 3 ? 3 : fileEntityList.size()); i++) {
                        CommonAttachEntity anchorEntity = new CommonAttachEntity();
                        anchorEntity.setUrl(fileEntityList.get(i).getPath());
                        anchorEntity.setWidth(fileEntityList.get(i).getWidth());
                        anchorEntity.setHeight(fileEntityList.get(i).getHeight());
                        anchorEntities.add(anchorEntity);
                    }
                }
            }
            // The count is taken after the cap, so it is at most 3 here.
            localInfoFlowEntity.setAttach_num(anchorEntities.size());
            localInfoFlowEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            localInfoFlowEntity.setId(FakeDataManager.getInstance().tid);
            List<InfoFlowEntity.AttacheEntity> fackAttaches = new ArrayList<>();
            if (anchorEntities.size() > 0) {
                for (int i = 0; i < anchorEntities.size(); i++) {
                    CommonAttachEntity commonAttach = anchorEntities.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(commonAttach.getUrl());
                    attacheEntity.setHeight(commonAttach.getHeight());
                    attacheEntity.setWidth(commonAttach.getWidth());
                    fackAttaches.add(attacheEntity);
                }
            }
            if (fackAttaches.size() == 1) {
                localInfoFlowEntity.setDesc(UserDataUtils.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                localInfoFlowEntity.setDesc(UserDataUtils.getInstance().getUserName() + "");
            }
            localInfoFlowEntity.setAttaches(fackAttaches);
            Object entityJson = JSON.toJSON(localInfoFlowEntity);
            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(entityJson);
            moduleItemEntity.setLine(2);
            if (fackAttaches.size() > 2) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE);
            } else if (fackAttaches.size() == 0) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE);
            } else {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_ONE_IMAGE);
            }
            otherTypeData.add(0, moduleItemEntity);
            otherTypeData.addAll(0, type116Data);
            mDeAdapter.addData(otherTypeData);
        } else {
            // 从网络获取到数据
            if (mFeeds != null) {
                mDeAdapter.addData(mFeeds);
            }
        }
        // Cleared so that later pages use the normal merge path. The upload events still call
        // setFakeData directly, without checking the flag.
        needFackData = false;
        // Passes the rebuilt item count to the list view so it can update its display state.
        rv_content.changeState(mDeAdapter.getItemCount());
    }

    /**
     * 滚动到顶部
     */
    @Override
    public void scrollToTop() {
        // Guards calls made before the view is bound.
        if (rv_content == null) {
            return;
        }
        rv_content.scrollToTop();
    }

    public void onEvent(ForumPlateScrollTopEvent forumPlateScrollTopEvent) {
        // Only tab 0 reacts, matching the setCurrentTab(0) set in initView.
        if (forumPlateScrollTopEvent.getCurrentTab() == 0) {
            scrollToTop();
        }
    }

    public void onEvent(ForumPlateRefreshEvent forumPlateRefreshEvent) {
        if (forumPlateRefreshEvent.getCurrentTabId() == tabId) {
            // Ad views are destroyed before the reload so their native views are released before
            // the list is replaced.
            rv_content.resetPage(); // 记得重置page
            destoryNativeExpressADView(mDeAdapter);
            initData();
        }
    }

    public void onEvent(FilterEvent filterEvent) {
        // Only a confirm on page 0 applies; the stored sort values stay in effect for all later
        // requests.
        if ("fliter_confirm".equals(filterEvent.getType()) && filterEvent.getCurrentPage() == 0) {
            sortid = filterEvent.getSortid();
            sortinfo = filterEvent.getCommiteJson();
            // 刷新
            rv_content.resetPage();
            initData();
        }
    }

    public void onEvent(ThemeChangeEvent themeChangeEvent) {
        // Has no tab check, so every instance of this fragment reloads from page 1 with the new
        // type.
        rv_content.resetPage();
        typeId = themeChangeEvent.getTypeId();
        initData();
    }

    public void onEvent(ForumPlateUpdateEvent forumPlateUpdateEvent) {
        if (tabId == forumPlateUpdateEvent.getDefaultTabIndex()) {
            // Setting the flag before the page-1 reload makes its response go through setFakeData.
            needFackData = true;
            rv_content.resetPage();
            initData();
        }
    }

    public void onEvent(UploadPublishForumSuccessEvent uploadPublishForumSuccessEvent) {
        // Nothing to rebuild until a page-1 flagged load has stored mFeeds; the list is then
        // rebuilt so the placeholder shows FakeDataManager's current state.
        if (mFeeds == null) {
            return;
        }
        mDeAdapter.cleanData();
        setFakeData();
    }

    public void onEvent(UploadForumFailedlEvent uploadFailed) {
        // Same rebuild as the success event; it also returns early when no feed is stored yet.
        if (mFeeds == null) {
            return;
        }
        mDeAdapter.cleanData();
        setFakeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases ad views before unregistering, so no bus event can reload the list during
        // teardown.
        destoryNativeExpressADView(mDeAdapter);
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onFirstUserVisible() {
        LogUtils.e("onFirstUserVisible", "forumplatereplyfragment");
        // The first visible load always asks for placeholder insertion and shows the loading view
        // until onSuc dismisses it.
        needFackData = true;
        mLoadingView.showLoading(false);
        initData();
    }

    /**
     * For each InfoFlowGdtAdapter whose bound data holds a view group that GDTUtils reports as a
     * native express view, destroys that view and clears the reference. Clearing it means a second
     * call skips that view. A null adapter or adapter list does nothing.
     */
    protected void destoryNativeExpressADView(ForumPlateDelegateAdapter mAdapter) {
        if (mAdapter == null || mAdapter.getAdapters() == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getAdapters().size(); i++) {
            if (mAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter adapter = (InfoFlowGdtAdapter) mAdapter.getAdapters().get(i);
                if (adapter == null || adapter.getBindData() == null) {
                    continue;
                }
                if (adapter.getBindData().getViewGroup() != null) {
                    ViewGroup viewGroup = adapter.getBindData().getViewGroup();
                    if (viewGroup != null && GDTUtils.isNativeExpressView(viewGroup)) {
                        GDTUtils.destoryNativeExpressView(viewGroup);
                        adapter.getBindData().setViewGroup(null);
                    }
                }
            }
        }
    }

    /**
     * Returns false as soon as a no-image, one-image or three-image item has FakeDataManager's
     * tid; other item types are skipped, and an empty feed returns true.
     */
    private boolean noSameData(List<ModuleItemEntity> mFeeds) {
        for (ModuleItemEntity entity : mFeeds) {
            if (entity.getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE || entity.getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE || entity.getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_ONE_IMAGE) {
                InfoFlowListEntity infoFlowEntity = getInfoFlowEntity(entity.getData(), InfoFlowListEntity.class);
                if (infoFlowEntity.getId() == FakeDataManager.getInstance().tid) {
                    return false;
                }
            } else {
                continue;
            }
        }
        return true;
    }

    /**
     * Round-trips a fastjson JSONObject through its JSON string into clazz; an object that is not
     * a JSONObject yields null through the ClassCastException catch.
     */
    public static <T> T getInfoFlowEntity(Object object, Class clazz) {
        try {
            String jsonString = ((JSONObject) object).toJSONString();
            return (T) JSON.parseObject(jsonString, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
