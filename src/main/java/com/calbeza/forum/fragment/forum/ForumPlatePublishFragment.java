/*
 * Shows one tab of a forum board's post list, loading pages from ForumService.getForumPlateIndex
 * into a delegate adapter inside a pull-refresh list. Event-bus handlers for scroll-to-top,
 * refresh, filter, theme and publish events reset the page and call initData again, each tied to
 * this fragment's tab id, typeid, filter state or publish state. When the needFackData flag is set
 * and page 1 arrives, setFakeData builds a placeholder item for the post held by FakeDataManager
 * and places it near the head of the list, unless the feed already holds an item with that tid.
 * The page-1 feed is kept in mFeeds so upload success or failure events can rebuild the list with
 * the current publish state text.
 */
package com.calbeza.forum.fragment.forum;

import android.os.Bundle;
import android.view.View;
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
import com.calbeza.forum.entity.forum.ForumListActivityEntity;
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
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class ForumPlatePublishFragment extends BaseLazyFragment {

    /**
     * Board id read from the arguments and sent with each request.
     */
    private String fid;
    private ForumPlateDelegateAdapter mDeAdapter;
    /**
     * Page-1 feed kept from the last placeholder-path load; upload events rebuild the list from
     * it, and they do nothing while it is null.
     */
    private List<ModuleItemEntity> mFeeds;
    /**
     * Only cleared here, on a refresh of this tab.
     */
    private ForumListActivityEntity.DataEntity.ThreadEntity mThreadEntity;
    /**
     * When true, the next page-1 response goes through setFakeData instead of the list's own
     * update; set by the first visible load and by ForumPlateUpdateEvent, cleared at the end of
     * setFakeData.
     */
    private boolean needFackData;

    /**
     * Created once per fragment instance, when the field is initialised.
     */
    private ForumService mForumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
    /**
     * Filled in by ForumPlatePublishFragment_ViewBinding from the layout's rv_content view.
     */
    @BindView(R.id.rv_content)
    QfPullRefreshRecycleView rv_content;

    /**
     * -1 when the arguments hold no typeid or tabid; typeId is later replaced by ThemeChangeEvent.
     */
    private int typeId = -1;
    private int tabId = -1;
    /**
     * Filter state sent with every request; 0 and null until a confirmed FilterEvent supplies
     * them.
     */
    private int sortid = 0;
    private String sortinfo;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_forum_plate_reply;
    }

    @Override
    protected void init() {
        // The isRegistered guard lets both init and onResume register without registering twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);// 注册到事件主线上
        }
        // Arguments must be present, as getString is called on them directly.
        Bundle bundle = getArguments();
        fid = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        initView();
    }

    private void initView() {
        // The adapter shares the list's recycled view pool and layout manager.
        mDeAdapter = new ForumPlateDelegateAdapter(mContext, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        mDeAdapter.setCurrentTab(1);//当前 tab1
        // A zero change duration makes updated items redraw without a change animation.
        if (rv_content.getRecycleView().getItemAnimator() != null) {
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // Pull-to-refresh is disabled; the listener given here calls initData, which reads the
        // list's current page itself.
        rv_content.setLoadingView(mLoadingView)
                .setRefreshEnable(false)
                .setAdapter(mDeAdapter)
                .setLoadingView(mLoadingView)
                .setOnRefreshListener(page -> initData());
    }

    private void initData() {
        // The page number comes from rv_content, so callers reset the page first when they want
        // page 1.
        mForumService.getForumPlateIndex(rv_content.getmPage(), typeId, fid, tabId, sortid, sortinfo).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // 隐藏loading页面
                mLoadingView.dismissLoadingView();
                // Only page 1 can get the placeholder; other pages go to the list's own update.
                if (needFackData && rv_content.getmPage() == 1) {
                    mFeeds = data.getData().getFeed();
                    // The adapter is cleared because setFakeData adds the whole page-1 list again.
                    mDeAdapter.cleanData();
                    setFakeData();
                } else {
                    rv_content.updataDataIgnoreHeard(data);
                }
                // ForumPlateEvent is posted both on success and on a non-success return code, so
                // listeners hear of each finished request except a failed call.
                ForumPlateEvent forumPlateEvent = new ForumPlateEvent();
                MyApplication.getBus().post(forumPlateEvent);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> o, int code) {
                // A non-success return code leaves the list data as it was and only changes the
                // footer state.
                mDeAdapter.setFooterState(3);
                ForumPlateEvent forumPlateEvent = new ForumPlateEvent();
                MyApplication.getBus().post(forumPlateEvent);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorNo) {
                // A failure shows the failed view (a later page, the footer) with a retry on tap;
                // nothing is requested again by itself.
                rv_content.showFail(errorNo);
                // The retry reuses the current page number, as the page is not reset here.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }

    private void setFakeData() {
        // The new-publish branch runs only when FakeDataManager has new-form data, publishEnter is
        // 1 and no feed item already carries the pending tid; noSameData is evaluated only after
        // the first two checks pass.
        if (FakeDataManager.getInstance().fakeData != null && FakeDataManager.getInstance().publishEnter.intValue() == 1 && noSameData(mFeeds)) {
            //新的发帖逻辑
            PublishForumPageData publishForumPageData = FakeDataManager.getInstance().fakeData;

            List<ModuleItemEntity> mFilterFeeds = new ArrayList<>();
            List<ModuleItemEntity> mFakeFeeds = new ArrayList<>();
            // Type 116 items go to mFilterFeeds and everything else to mFakeFeeds, keeping their
            // order within each list.
            for (int i = 0; i < mFeeds.size(); i++) {
                ModuleItemEntity moduleItemEntity = mFeeds.get(i);
                if (moduleItemEntity.getType() != 116) {
                    mFakeFeeds.add(moduleItemEntity);
                } else {
                    mFilterFeeds.add(moduleItemEntity);
                }
            }

            //构建帖子
            InfoFlowListEntity infoFlowListEntity = new InfoFlowListEntity();
            String titleDemo = "来自匿名的帖子";
            String titleNet = publishForumPageData.title;
            // Title rule: a non-empty title is used as is; without one and with show_range other
            // than "3", the first item's text without the image, video and emoji markers is used,
            // cut to 25 characters when longer, and replaced by a user-name title when shorter
            // than 10; with show_range "3" the anonymous default stays. For example, 30 characters
            // of text become the first 25, and 8 characters become the user-name title.
            if (StringUtils.isEmpty(titleNet)) {
                if (!"3".equals(publishForumPageData.show_range)) {
                    //无标题
                    titleDemo = publishForumPageData.items_data.get(0).contentWithOutHtml.replace("[图片]", "").replace("[视频]", "").replace("[表情]", "");
                    if (titleDemo.length() > 25) {
                        titleDemo = titleDemo.substring(0, 25);
                    } else if (titleDemo.length() < 10) {
                        titleDemo = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";
                    }
                }
            } else {
                //有标题
                titleDemo = titleNet;
            }
            infoFlowListEntity.setTitle(titleDemo);
            infoFlowListEntity.setTime_text("刚刚");
            // The count is taken from the raw attachment list; the loop below copies each
            // attachment's url, width and height.
            infoFlowListEntity.setAttach_num(publishForumPageData.attaches.size());
            infoFlowListEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            infoFlowListEntity.setId(FakeDataManager.getInstance().tid);

            List<CommonAttachEntity> attaches = publishForumPageData.attaches;
            List<InfoFlowEntity.AttacheEntity> attacheEntities = new ArrayList<>();

            if (attaches != null && attaches.size() > 0) {
                for (int i = 0; i < attaches.size(); i++) {
                    CommonAttachEntity commonAttachEntity = attaches.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(commonAttachEntity.getUrl());
                    attacheEntity.setHeight(commonAttachEntity.getHeight());
                    attacheEntity.setWidth(commonAttachEntity.getWidth());
                    attacheEntities.add(attacheEntity);
                }
            }
            infoFlowListEntity.setAttaches(attacheEntities);
            // With exactly one attachment the state text follows the user name, three spaces
            // apart; with zero or several only the user name is shown.
            if (attacheEntities.size() == 1) {
                infoFlowListEntity.setDesc(UserDataUtils.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                infoFlowListEntity.setDesc(UserDataUtils.getInstance().getUserName() + "");
            }

            // The item's data is stored as a fastjson object, the same form getInfoFlowEntity
            // reads back in noSameData.
            Object entityJson = JSON.toJSON(infoFlowListEntity);
            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(entityJson);
            moduleItemEntity.setLine(2);
            // Layout by attachment count: 3 or more gives the three-image layout, 0 the no-image
            // layout, and 1 or 2 the one-image layout; for example 2 attachments use the one-image
            // layout.
            if (attacheEntities.size() > 2) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE);
            } else if (attacheEntities.size() == 0) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE);
            } else {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_ONE_IMAGE);
            }

            // After these two inserts the order is all type 116 items, then the placeholder, then
            // the remaining feed items.
            mFakeFeeds.add(0, moduleItemEntity);
            // 将首页的置顶帖子 置顶
            mFakeFeeds.addAll(0, mFilterFeeds);
            // 列表添加假数据
            mDeAdapter.addData(mFakeFeeds);
        } else if (FakeDataManager.getInstance().oldPublishForumPageData != null && FakeDataManager.getInstance().publishEnter.intValue() == 0 && noSameData(mFeeds)) {
            //旧的发帖逻辑
            OldPublishForumPageData oldPublishForumPageData = FakeDataManager.getInstance().oldPublishForumPageData;

            List<ModuleItemEntity> mFilterFeeds = new ArrayList<>();
            List<ModuleItemEntity> mFakeFeeds = new ArrayList<>();
            for (int i = 0; i < mFeeds.size(); i++) {
                ModuleItemEntity moduleItemEntity = mFeeds.get(i);
                if (moduleItemEntity.getType() != 116) {
                    mFakeFeeds.add(moduleItemEntity);
                } else {
                    mFilterFeeds.add(moduleItemEntity);
                }
            }

            //构建帖子
            InfoFlowListEntity infoFlowListEntity = new InfoFlowListEntity();
            String titleDemo = "来自匿名的帖子";
            String titleNet = oldPublishForumPageData.publishTitle;
            if (StringUtils.isEmpty(titleNet)) {
                // Same length rule as the new branch, but anonymous 1 keeps the default title, and
                // the text comes from the first added block or is empty when there is none.
                if (oldPublishForumPageData.anonymous != 1) {
                    //无标题
                    String editTextContent;
                    if (oldPublishForumPageData.mAddList.size() > 0) {
                        editTextContent = oldPublishForumPageData.mAddList.get(0).getInputContent();
                    } else {
                        editTextContent = "";
                    }

                    // Each token like [s:12] is removed; for example "ab[s:12]cd" becomes "abcd"
                    // before the length check.
                    String expression = "\\[s:[0-9]+\\]";
                    Pattern pattern = Pattern.compile(expression);
                    Matcher matcher = pattern.matcher(editTextContent);
                    while (matcher.find()) {
                        editTextContent = editTextContent.replace(matcher.group(), "");
                    }
                    //把文本内容去表情处理后当作标题
                    titleDemo = editTextContent;
                    if (titleDemo.length() > 25) {
                        titleDemo = titleDemo.substring(0, 25);
                    } else if (titleDemo.length() < 10) {
                        titleDemo = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";
                    }
                }
            } else {
                //有标题
                titleDemo = titleNet;
            }
            infoFlowListEntity.setTitle(titleDemo);
            infoFlowListEntity.setTime_text("刚刚");
            infoFlowListEntity.setDesc(UserDataUtils.getInstance().getUserName() + "");

            List<FileEntity> imageFiles = new ArrayList<>();//新的附件列表
            // All files of all blocks are flattened in block order.
            for (NewAddImgTextEntity newAddImgTextEntity : oldPublishForumPageData.mAddList) {
                for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                    imageFiles.add(fileEntity);
                }
            }

            List<CommonAttachEntity> attaches;
            if (imageFiles.size() > 0) {
                attaches = new ArrayList<>();
                if (imageFiles.size() > 0) {
                    int type = imageFiles.get(0).getType();
                    // When the first file has type 2 only that file becomes the attachment;
                    // otherwise every type 2 file is dropped and at most the first 3 remaining
                    // files are used, so 5 images give 3 attachments and the three-image layout.
                    if (type == 2) {
                        //有视频就一个
                        CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                        commonAttachEntity.setUrl(imageFiles.get(0).getPath());
                        commonAttachEntity.setWidth(imageFiles.get(0).getWidth());
                        commonAttachEntity.setHeight(imageFiles.get(0).getHeight());
                        attaches.add(commonAttachEntity);
                    } else {
                        //否则去除所有视频附件
                        for (int i = imageFiles.size() - 1; i >= 0; i--) {
                            if (imageFiles.get(i).getType() == 2) {
                                imageFiles.remove(i);
                            }
                        }
                        //有图片就最多3个
                        for (int i = 0; i < (imageFiles.size() > 3 ? 3 : imageFiles.size()); i++) {
                            CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                            commonAttachEntity.setUrl(imageFiles.get(i).getPath());
                            commonAttachEntity.setWidth(imageFiles.get(i).getWidth());
                            commonAttachEntity.setHeight(imageFiles.get(i).getHeight());
                            attaches.add(commonAttachEntity);
                        }
                    }
                }
            } else {
                attaches = new ArrayList<>();
            }
            infoFlowListEntity.setAttach_num(attaches.size());
            infoFlowListEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            infoFlowListEntity.setId(FakeDataManager.getInstance().tid);

            List<InfoFlowEntity.AttacheEntity> attacheEntities = new ArrayList<>();

            if (attaches.size() > 0) {
                for (int i = 0; i < attaches.size(); i++) {
                    CommonAttachEntity commonAttachEntity = attaches.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(commonAttachEntity.getUrl());
                    attacheEntity.setHeight(commonAttachEntity.getHeight());
                    attacheEntity.setWidth(commonAttachEntity.getWidth());
                    attacheEntities.add(attacheEntity);
                }
            }
            // This replaces the description set above with the same rule as the new branch: the
            // state text follows the user name only for exactly one attachment.
            if (attacheEntities.size() == 1) {
                infoFlowListEntity.setDesc(UserDataUtils.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                infoFlowListEntity.setDesc(UserDataUtils.getInstance().getUserName() + "");
            }
            infoFlowListEntity.setAttaches(attacheEntities);

            Object entityJson = JSON.toJSON(infoFlowListEntity);
            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(entityJson);
            moduleItemEntity.setLine(2);
            if (attacheEntities.size() > 2) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE);
            } else if (attacheEntities.size() == 0) {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE);
            } else {
                moduleItemEntity.setType(StaticUtil.InfoFlowModuleType.INFO_FLOW_ONE_IMAGE);
            }

            mFakeFeeds.add(0, moduleItemEntity);
            // 将首页的置顶帖子 置顶
            mFakeFeeds.addAll(0, mFilterFeeds);

            // 列表添加假数据
            mDeAdapter.addData(mFakeFeeds);
        } else if (mFeeds != null) {
            mDeAdapter.addData(mFeeds);
        }

        // Cleared so later loads go through the normal list update until an event or the first
        // visible load sets it again.
        needFackData = false;//现为否
        // The list state is derived from the adapter's item count after the items have been added.
        rv_content.changeState(mDeAdapter.getItemCount());
    }

    /**
     * @param onPullTabSelected 通知第一个tab回到顶部
     */
    public void onEvent(ForumPlateScrollTopEvent onPullTabSelected) {
        // Only scroll events for tab 1 act here.
        if (onPullTabSelected.getCurrentTab() == 1) {// 通知当前tab1回到顶部
            scrollToTop();
        }
    }

    @Override
    public void scrollToTop() {
        if (rv_content == null) {
            return;
        }
        rv_content.scrollToTop();
    }

    /**
     * 刷新当前tab数据
     *
     * @param refreshEvent 刷新数据
     */
    public void onEvent(ForumPlateRefreshEvent refreshEvent) {
        // Only the refresh for this fragment's tabId reloads; ad views are destroyed before the
        // adapter content is replaced.
        if (refreshEvent.getCurrentTabId() == tabId) {
            destoryNativeExpressADView(mDeAdapter);//销毁广告view
            rv_content.resetPage();
            mThreadEntity = null;
            initData();
        }
    }

    /**
     * 筛选确认
     *
     * @param filterEvent 接收筛选事件
     */
    public void onEvent(FilterEvent filterEvent) {
        // Acts only on the "fliter_confirm" type for page 1; the stored sortid and sortinfo are
        // then sent with every later request.
        if ("fliter_confirm".equals(filterEvent.getType()) && filterEvent.getCurrentPage() == 1) {
            sortid = filterEvent.getSortid();
            sortinfo = filterEvent.getCommiteJson();
            rv_content.resetPage();
            initData();
        }
    }

    /**
     * 主题id切换之后的数据变更
     *
     * @param themeChangeEvent 主题变更事件
     */
    public void onEvent(ThemeChangeEvent themeChangeEvent) {
        // Any theme change reloads from the first page with the new typeId, whatever the tab.
        rv_content.resetPage();
        typeId = themeChangeEvent.getTypeId();
        initData();
    }

    /**
     * 发帖成功回调 更新当前列表
     *
     * @param event 事件
     */
    public void onEvent(ForumPlateUpdateEvent event) {
        // Setting needFackData before resetting the page makes the coming page-1 response pass
        // through setFakeData.
        if (tabId == event.getDefaultTabIndex()) {
            needFackData = true;
            rv_content.resetPage();
            initData();
        }
    }

    /**
     * 发帖成功 回调
     *
     * @param successEvent 发帖结果
     */
    public void onEvent(UploadPublishForumSuccessEvent successEvent) {
        // Nothing to rebuild before a page-1 feed has been kept; otherwise the list is rebuilt
        // from it so the placeholder shows the current state text.
        if (mFeeds == null) {
            return;
        }
        mDeAdapter.cleanData();
        setFakeData();
    }

    /**
     * 发帖失败  回调
     *
     * @param failedEvent FAILED
     */
    public void onEvent(UploadForumFailedlEvent failedEvent) {
        // Same rebuild as on success, so a failed upload also updates the placeholder's state
        // text.
        if (mFeeds == null) {
            return;
        }
        mDeAdapter.cleanData();
        setFakeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is checked again on every resume; the guard avoids a second registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);// 注册到事件主线上
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views are destroyed before the fragment leaves the event bus.
        destoryNativeExpressADView(mDeAdapter);
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onFirstUserVisible() {
        // The first visible load shows the loading view and asks for the placeholder on page 1.
        needFackData = true;
        mLoadingView.showLoading(false);
        initData();
    }


    /**
     * Goes through every sub-adapter and, for each InfoFlowGdtAdapter whose bound container
     * GDTUtils reports as a native express view, destroys that view and clears the reference, so a
     * later call finds null and skips it.
     */
    protected void destoryNativeExpressADView(ForumPlateDelegateAdapter adapter) {
        if (adapter == null || adapter.getAdapters() == null) {
            return;
        }
        for (int i = 0; i < adapter.getAdapters().size(); i++) {
            if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter gdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                if (gdtAdapter != null && gdtAdapter.getBindData() != null && gdtAdapter.getBindData().getViewGroup() != null) {
                    ViewGroup adContainer = gdtAdapter.getBindData().getViewGroup();
                    if (adContainer != null && GDTUtils.isNativeExpressView(adContainer)) {
                        GDTUtils.destoryNativeExpressView(adContainer);//GDT专用
                        gdtAdapter.getBindData().setViewGroup(null);//GDT专用
                    }
                }
            }
        }
    }

    /**
     * Returns false as soon as a list-type item parsed from its data has the id held in
     * FakeDataManager.tid, and true for an empty list or no match.
     */
    private boolean noSameData(List<ModuleItemEntity> feedsEntities) {
        for (ModuleItemEntity moduleItemEntity : feedsEntities) {
            if (moduleItemEntity.getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE || moduleItemEntity.getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE || moduleItemEntity.getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_ONE_IMAGE) {
                InfoFlowListEntity flowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (flowEntity.getId() == FakeDataManager.getInstance().tid) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Expects data to be a fastjson JSONObject, writes it back to a JSON string and parses that
     * into tClass; any other type raises ClassCastException, which is caught, and null is
     * returned.
     */
    public static <T> T getInfoFlowEntity(Object data, Class tClass) {
        T entity = null;
        try {
            entity = (T) JSON.parseObject(((JSONObject) data).toJSONString(), tClass);
        } catch (ClassCastException e) {
            //str to jsonObject强制转换 转换错误时
        }
        return entity;
    }


}
