/*
 * Shows one forum board: it gets the board id from fragment arguments or the host activity's
 * intent, requests the board index, and fills a header list, a tab pager of child fragments, a
 * sort filter popup and a theme-type title popup. init must run first; it registers with the event
 * bus, starts initData and creates both popups, whose listeners initData's callback later relies
 * on. initData builds the pager only on its first successful load but updates header, filter,
 * theme and share state on every call. Bus events (theme change, scroll, refresh finished, login)
 * update the shared fields typeId, mThemeList and the publish button. Pull-to-refresh re-runs
 * initData and posts the current tab id so the child fragments can reload themselves.
 */
package com.calbeza.forum.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPublishActivity;
import com.calbeza.forum.activity.Forum.SelectTypeActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.forum.ForumPlateFilterEntity;
import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.forum.ForumPlateEvent;
import com.calbeza.forum.event.forum.ForumPlateRefreshEvent;
import com.calbeza.forum.event.forum.ScrollEvent;
import com.calbeza.forum.event.forum.ThemeChangeEvent;
import com.calbeza.forum.fragment.adapter.ForumPlatePagerAdapter;
import com.calbeza.forum.newforum.activity.NewForumPublish2Activity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.AlphaMaskLayout;
import com.calbeza.forum.wedgit.FilterPopupWindow;
import com.calbeza.forum.wedgit.FilterThemePopupWindow;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.dialog.ShareDialog;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.SchemeUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ForumPlateFragment extends BaseHomeFragment {

  private static final String TAG = "ForumPlateActivity";
  /**
   * Intent extra holding the board name; init reads it only when the activity was not opened
   * through an ACTION_VIEW link.
   */
  public final static String FNAME = "FNAME";
  /**
   * Used as the fragment argument key, the plain intent extra key and the deep-link query
   * parameter name for the board id.
   */
  public final static String FID = "fid";
  /**
   * This flag and the index below are read from the activity intent in init and only forwarded
   * into LocalShareEntity when sharing.
   */
  public final static String F_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
  public final static String F_CHILD_PLAT_INDEX = "f_child_plat_index";
  private boolean fromSourceByAllPlat = false;
  /**
   * Stays -1 when the intent carries no such extra.
   */
  private int childPlatIndex = -1; // 子板块 原始元数据位置

  @BindView(R.id.appBar)
  AppBarLayout barLayout;
  @BindView(R.id.tabLayout)
  PagerSlidingTabStrip tabLayout;
  @BindView(R.id.viewpager)
  NoHScrollFixedViewPager viewpager;
  @BindView(R.id.imv_filter)
  ImageView imv_filter;
  @BindView(R.id.iv_publish)
  FloatingActionButton iv_publish;
  @BindView(R.id.icon_share)
  LinearLayout icon_share;
  @BindView(R.id.srf_refresh)
  QFSwipeRefreshLayout srf_refresh;
  @BindView(R.id.aml_layout)
  AlphaMaskLayout aml_layout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rl_toolbar)
  DoubleTapRelativeLayout rl_toolbar;
  @BindView(R.id.imv_search)
  ImageView imvSearch;
  @BindView(R.id.tv_forum_name)
  TextView tv_forum_name;
  @BindView(R.id.rl_finish)
  RelativeLayout rl_finish;
  @BindView(R.id.iv_forward)
  ImageView iv_forward;
  @BindView(R.id.mainTabBar)
  MainTabBar mainTabBar;
  @BindView(R.id.rv_content)
  RecyclerView rv_content;
  @BindView(R.id.fl_ad)
  FrameLayout flAd;

  private FilterPopupWindow popupWindow;
  private ForumPlatePagerAdapter mPagerAdapter;
  private String[] mTableTitle = new String[3];
  /**
   * Stays null or empty when no source supplies an id; init then shows the empty view and skips
   * view, listener and data setup.
   */
  private String fid = null;
  private String fname = null;
  private boolean isGoToMain = false;
  private ShareDialog shareDialog;
  private ForumService mForumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
  /**
   * -1 until initData matches the server's selected tab or the user changes page; pull-to-refresh
   * sends this value to the child fragments.
   */
  private int mCurrentSelectTabId = -1;
  /**
   * Set by pull-to-refresh; while it is true, later loads leave the filter popup with the sort
   * list it already has.
   */
  private boolean isPullRefrsh = false;
  private InfoFlowForumExtEntity mForumExtEntity;
  private List<ForumPlateFilterEntity> mSort;
  private ThemeTypeEntity mThemeType;
  /**
   * Ensures the pager and its child fragments are built only once, on the first successful
   * response that has an ext block.
   */
  private boolean hasAddFragment = false;
  /**
   * True while a board request is in flight; createShareDialog refuses to open until it clears.
   */
  private boolean isGetData;
  /**
   * Toggle state of the filter icon; the popup's dismiss listener also resets it, so a dismiss by
   * touching outside keeps it in step.
   */
  private boolean isFilterClick;
  /**
   * Can be preset by a deep-link typeid and is changed by ThemeChangeEvent.
   */
  private int typeId = 0; // 帖子分类 默认为0 全部


  /**
   * Created in initTitlePopup; initData replaces its contents and ThemeChangeEvent flips the
   * select flags of its entries.
   */
  private List<TypesBean> mThemeList;
  private FilterThemePopupWindow titlePopup;
  private ForumPlateShareEntity mShareEntity;
  /**
   * When 1, publishing goes through SelectTypeActivity instead of an editor.
   */
  private int mIsSort;
  /**
   * "1" enables the publish button; ScrollEvent checks it again before showing the button.
   */
  private String bbs_publish = "1";
  private String pageTitle = "";
  private VirtualLayoutManager mVLayoutManager;
  private ForumPlateHeadDelegateAdapter mDeAdapter;
  private InfoFlowForumExtEntity headForumInfo;
  /**
   * Tab list from the latest response; onPageSelected indexes it by pager position to track the
   * selected tab id.
   */
  private ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> extEntityTabs;
  private boolean isFromModule;//是否来源于模块化配置

  /**
   * The argument keys here must match the ones init reads; when isFromIndex is true, init never
   * looks at the activity intent for the board id.
   */
  public static ForumPlateFragment newInstance(String fid, boolean isFromIndex, String pagetitle) {
    Bundle bundle = new Bundle();
    bundle.putString(FID, fid);
    bundle.putBoolean("isFromModule", isFromIndex);
    bundle.putString("pagettitle", pagetitle);
    ForumPlateFragment fragment = new ForumPlateFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutID() {
    return R.layout.fragment_forum_plate;
  }

  @Override
  protected void init() {
    if (!MyApplication.getBus().isRegistered(this)) {
      MyApplication.getBus().register(this);
    }
    if (getArguments() != null) {
      isFromModule = getArguments().getBoolean("isFromModule");
      fid = getArguments().getString(FID);
      pageTitle = getArguments().getString("pagettitle");
    }
    // Standalone board screens take the id from the activity, either from a VIEW link's query or
    // from plain extras.
    if (!isFromModule) {
      try {
        if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
          Uri data = getActivity().getIntent().getData();
          if (data != null) {
            // Appending "" turns a missing fid parameter into the text "null" rather than null.
            fid = data.getQueryParameter(FID) + "";
            String typeid = data.getQueryParameter("typeid");
            // A non-numeric typeid leaves typeId at 0, the all-types default.
            try {
              if (!TextUtils.isEmpty(typeid)) {
                typeId = Integer.parseInt(typeid);
              }
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }
            fname = "";
            // isGoToMain records whether this screen was opened as the root of its task.
            if (getActivity().isTaskRoot()) {
              isGoToMain = true;
            } else {
              isGoToMain = false;
            }
          }
        } else {
          fid = getActivity().getIntent().getStringExtra(FID);
          // getExtras() is null when the intent has no extras, and the resulting exception is
          // caught below after fid has already been set.
          fname = getActivity().getIntent().getExtras().getString(FNAME, "");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // The popups below are created whatever happens here, so their listeners exist even when the
    // empty view is shown.
    if (!StringUtils.isEmpty(fid)) {
      mLoadingView.showLoading(true);
      initViews();
      initListeners();
      initData();
    } else {
      mLoadingView.showEmpty(true);
    }
    fromSourceByAllPlat =
        getActivity().getIntent().getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
    childPlatIndex = getActivity().getIntent().getIntExtra(F_CHILD_PLAT_INDEX, -1);
    initTitlePopup();
    initPopupwindow();
    // The filter popup starts out configured for the first pager page.
    popupWindow.setCurrentPage(0);
  }

  private void initViews() {
    setIcon();
    bbs_publish = ResourceUtils.getStringFromConfig(R.string.bbs_publish);
    // The publish button is shown only when the config value is exactly "1".
    if ("1".equals(bbs_publish)) {
      iv_publish.show();
    } else {
      iv_publish.hide();
    }
    srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright
        , android.R.color.holo_green_light
        , android.R.color.holo_orange_light
        , android.R.color.holo_red_light);

    toolbar.setContentInsetsAbsolute(0, 0);
    tv_forum_name.setText(fname + "");
    tv_forum_name.setEnabled(false);
    imv_filter.setVisibility(View.GONE);

    // Only search mode 2 shows the search icon, which builds a search scheme limited to threads of
    // this board (category_id = fid).
    if (BaseSettingUtils.getInstance().getSearchMode() == 2) {
      imvSearch.setVisibility(View.VISIBLE);
      imvSearch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          HashMap<String, String> map = new HashMap<>();
          map.put("type", "thread");
          map.put("category_id", fid);
          String scheme = SchemeUtils.INSTANCE
                  .buildScheme(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin), "powerfulsearch", map);
          Utils.jumpIntent(mContext, scheme, false);
        }
      });
    } else {
      imvSearch.setVisibility(View.GONE);
    }

    // 支持vlayout
    mVLayoutManager = new VirtualLayoutManager(mContext);
    rv_content.setLayoutManager(mVLayoutManager);
    // The delegate adapter shares the RecyclerView's view pool and the VirtualLayoutManager so its
    // sub-adapters can recycle views across modules.
    mDeAdapter = new ForumPlateHeadDelegateAdapter(mContext, rv_content.getRecycledViewPool(), mVLayoutManager);

    // 关闭Item刷新动画
    if (rv_content.getItemAnimator() != null) {
      rv_content.getItemAnimator().setChangeDuration(0);
    }
    // The divider is given the delegate's adapter list so it can tell module boundaries apart.
    rv_content.addItemDecoration(new ModuleDivider(mContext, mDeAdapter.getAdapters()));
    rv_content.setAdapter(mDeAdapter);
    barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is the app bar's vertical offset: 0 when fully expanded and negative once it starts
        // collapsing, so refresh only works at the very top.
        if (i >= 0) {//完全展开时允许下拉刷新
          srf_refresh.setEnabled(true);
        } else {
          srf_refresh.setEnabled(false);
        }
      }
    });

    setUniversalTitle(tv_forum_name,pageTitle);
  }

  /**
   * Refreshes the tab bar avatar; called on resume, on logout and on user-info updates.
   */
  private void setIcon() {
    if (null != mainTabBar) {
      mainTabBar.setAvatar();
    }
  }

  /**
   * Serves both the first load and pull-to-refresh; the response callback decides which parts to
   * rebuild.
   */
  private void initData() {
    isGetData = true;
    mForumService.getForumPlateIndex(1, typeId, fid, 0, 0, null).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
      @Override
      public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
        // The loading view is dismissed on any successful response, even one without data.
        mLoadingView.dismissLoadingView();
        if (data.getData() != null) {
          // 先清除所有数据，如果有数据需要展示，进行刷新
          mDeAdapter.cleanData();

          // 展示头部
          mDeAdapter.setData(data.getData().getHead());
          // 如果广点通广告开启，请求广告位
          if (GDTUtils.showBanner) {
            GDTUtils.showBanner(getActivity(), data.getData().getTop(), flAd, "8_3");
          }
          List<TypesBean> tabs;
          ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
          if (ext != null) {
            //加载分类
            Log.d(TAG, "getTab_id: " + ext.getTab_id());
            // Replaced on every load, while the pager adapter keeps the list it was built with on
            // the first load.
            extEntityTabs = ext.getTabs();
            // This loop only logs the tab names and ids.
            for (int i = 0; i < extEntityTabs.size(); i++) {
              Log.d(TAG, "getTab_name: " + extEntityTabs.get(i).getTab_name());
              Log.d(TAG, "getTab_id: " + extEntityTabs.get(i).getTab_id());
            }
            // Later refreshes skip this block and keep the existing pages and the selected page.
            if (!hasAddFragment) {
              viewpager.removeAllViews();
              FragmentManager manager;
              // Inside a modular host the pages belong to this fragment's child manager; otherwise
              // it uses the fragment's own manager, falling back to the activity's.
              if (isFromModule) {
                manager = getChildFragmentManager();
              } else {
                manager = getFragmentManager();

                if (null == manager && isAdded()) {
                  if (getActivity() == null) {
                    // Without an activity the rest of this response is dropped, including the
                    // filter, theme and share setup.
                    return;
                  }
                  manager = getActivity().getSupportFragmentManager();
                }
              }
              mPagerAdapter = new ForumPlatePagerAdapter(manager, fid, typeId, extEntityTabs);
              viewpager.setAdapter(mPagerAdapter);
              tabLayout.setViewPager(viewpager);
              // Keeps three pages on each side of the current one alive, so switching tabs does
              // not recreate them.
              viewpager.setOffscreenPageLimit(3);
              int currentItem = -1;
              // The last tab whose id equals ext.getTabid() wins; for example, tabid 5 with tab
              // ids [3, 5, 7] selects position 1. With no match the pager stays on page 0 and
              // mCurrentSelectTabId keeps its old value.
              for (int i = 0; i < extEntityTabs.size(); i++) {
                //寻找tabId指定的分类
                if (ext.getTabid() == extEntityTabs.get(i).getTab_id()) {
                  currentItem = i;
                }
              }
              if (currentItem >= 0) {
                viewpager.setCurrentItem(currentItem);
                //设置选中的tabId
                mCurrentSelectTabId = extEntityTabs.get(currentItem).getTab_id();
              }
              hasAddFragment = true;
            }
            mForumExtEntity = ext.getForum();
            if (mForumExtEntity != null) {
              mSort = mForumExtEntity.getSort();
              // The filter icon appears only when the board has at least one sort option.
              if (mSort != null && mSort.size() > 0) {
                imv_filter.setVisibility(View.VISIBLE);
                if (!isPullRefrsh) {
                  popupWindow.setSort(mSort);
                }
              } else {
                imv_filter.setVisibility(View.GONE);
              }

              mThemeType = mForumExtEntity.getType();
              if (mThemeType != null) {
                tabs = mThemeType.getTypes();
                // Puts a "全部" entry with type id 0 at the head of the list. Example: typeId 4 with
                // types [2, 4] selects type 4, shows its name and yields [0, 2, 4] with 0
                // unselected; typeId 9 matches nothing, so 0 is selected and the board name is
                // shown.
                if (tabs != null && tabs.size() > 0) {
                  boolean flag = false;
                  if (typeId > 0) {
                    for (TypesBean tpye : tabs) {
                      if (tpye.getTypeid() == typeId) {
                        tpye.setSelect(true);
                        flag = true;
                        tv_forum_name.setText(tpye.getTypename() + "");
                        break;
                      }
                    }
                    TypesBean typesBean = new TypesBean();
                    typesBean.setTypeid(0);
                    typesBean.setTypename("全部");
                    typesBean.setSelect(!flag);
                    tabs.add(0, typesBean);
                    if (!flag) {
                      tv_forum_name.setText(ext.getForum().getName() + "");
                    }

                  } else {
                    TypesBean typesBean = new TypesBean();
                    typesBean.setTypeid(0);
                    typesBean.setTypename("全部");
                    typesBean.setSelect(true);
                    tabs.add(0, typesBean);
                  }
                  // mThemeList holds the same TypesBean objects, so selection changes made through
                  // it are seen by the title popup.
                  mThemeList.clear();
                  mThemeList.addAll(tabs);

                  // The arrow and the clickable title only appear when the board has theme types;
                  // a disabled title ignores clicks.
                  iv_forward.setVisibility(View.VISIBLE);
                  tv_forum_name.setEnabled(true);
                  titlePopup.setData(mThemeList);
                } else {
                  iv_forward.setVisibility(View.GONE);
                  tv_forum_name.setEnabled(false);
                }
              }
              mIsSort = mForumExtEntity.getIs_sort();
            }

            // Share data and headForumInfo come from the same ext block and are used together by
            // createShareDialog.
            mShareEntity = ext.getShare();
            // Sets fname from the forum name; this is where fname gets its value on the module
            // path.
            setCollectInfo(ext.getForum());
            headForumInfo = ext.getForum();
          }
        }
      }

      @Override
      public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
        // Shows the failure using the ret code in the response body.
        mLoadingView.showFailed(data.getRet());
      }

      @Override
      public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int ret) {
        mLoadingView.showFailed(ret);
        // Tapping the failed view retries the same request.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            initData();
          }
        });
      }

      @Override
      public void onAfter() {
        // Clears the in-flight flag that createShareDialog checks.
        isGetData = false;
      }
    });
  }

  private void initListeners() {
    rl_finish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });

    //发帖监听
    iv_publish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Logged-out users go to login; logged-in users must pass the bind check before any
        // publish path.
        if (UserDataUtils.getInstance().isLogin()) {
          //检查绑定
          if (!Utils.checkBind(mContext, 1)) {
            return;
          }
          // With sorting required, the type picker opens first and receives fid and fname as
          // strings.
          if (mIsSort == 1) {
            Intent intent = new Intent(mContext, SelectTypeActivity.class);
            intent.putExtra("fname", fname + "");
            intent.putExtra("fid", fid + "");
            mContext.startActivity(intent);

          } else {
            // Publish model 0 uses the classic editor with the board's theme types. Model 1 uses
            // the newer editor, which only takes the numeric fid; a fid that is not a number opens
            // nothing.
            if (BaseSettingUtils.getInstance().getPublishModel() == 0) {
              // 开启人脸校验
              if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                // When the face-auth dialog is shown, publishing stops here.
                return;
              }
              // Removes the first type-id-0 entry, such as the "全部" item initData inserts, before
              // mThemeType is handed to the editor.
              if (mThemeType != null) {
                List<TypesBean> tabs = mThemeType.getTypes();
                if (tabs != null && tabs.size() > 0) {
                  TypesBean typesBean = null;
                  for (int i = 0; i < tabs.size(); i++) {
                    TypesBean tab = tabs.get(i);
                    if (tab.getTypeid() == 0) {
                      typesBean = tab;
                      break;
                    }
                  }
                  if (typesBean != null) {
                    tabs.remove(typesBean);
                  }
                }
              }
              Intent intent = new Intent(mContext, ForumPublishActivity.class);
              intent.putExtra("fname", fname + "");
              intent.putExtra("fid", fid + "");
              intent.putExtra("ftheme", mThemeType);
              intent.putExtra("f_is_sort", mIsSort);
              mContext.startActivity(intent);
            } else if (BaseSettingUtils.getInstance().getPublishModel() == 1) {
              Integer forumId;
              try {
                // For example, "12" becomes 12; any other publish model value does nothing at all.
                forumId = Integer.valueOf(fid);
              } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
              }
              NewForumPublish2Activity.navToActivityWithFid(mContext, forumId);
            }
          }

        } else {
          Intent intent = new Intent(mContext, LoginActivity.class);
          mContext.startActivity(intent);
        }
      }
    });
    //双击toolbar触发滚动置顶
    rl_toolbar.addDoubleClickListener(new OnDoubleClickListener() {
      @Override
      public void onDoubleClick() {
        // mPagerAdapter is null until the first successful load, so a double tap before that
        // does nothing.
        if (mPagerAdapter != null) {
          // The current pager position picks which child page scrolls to the top.
          mPagerAdapter.fragmentScrollToTop(viewpager.getCurrentItem());
        }
      }
    });

    srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        isPullRefrsh = true;
        //调用刷新接口
        initData();
        //具体fragment由EventBus传值通知进行刷新
        ForumPlateRefreshEvent forumPlateRefreshEvent = new ForumPlateRefreshEvent();
        // Child fragments use this id to decide whether the refresh is for them; it is -1 if no
        // tab has been matched yet.
        forumPlateRefreshEvent.setCurrentTabId(mCurrentSelectTabId);
        MyApplication.getBus().post(forumPlateRefreshEvent);
      }
    });

    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Page 2 never shows the filter; on any other page the icon reappears only if sort options
        // exist, and the popup is told which page is active.
        if (position == 2) {
          imv_filter.setVisibility(View.GONE);
        } else {
          if (null != mSort && mSort.size() > 0) {
            imv_filter.setVisibility(View.VISIBLE);
          }
          if (null != popupWindow) {
            popupWindow.setCurrentPage(position);
          }
        }
        // Assumes the pager has no more pages than the latest tab list.
        if (extEntityTabs != null) {
          mCurrentSelectTabId = extEntityTabs.get(position).getTab_id();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    icon_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // createShareDialog itself checks that loading has finished and share data exists.
        createShareDialog();
      }
    });
  }

  /**
   * init calls this after starting initData; the response arrives later on the main thread, so
   * mThemeList and titlePopup exist when it fills them.
   */
  private void initTitlePopup() {
    mThemeList = new ArrayList<>();
    titlePopup = new FilterThemePopupWindow(getActivity());

    tv_forum_name.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!titlePopup.isShowing()) {
          titlePopup.showPopup(tv_forum_name);
        }
      }
    });

    // The arrow and the title open the same popup, both anchored on the title.
    iv_forward.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!titlePopup.isShowing()) {
          titlePopup.showPopup(tv_forum_name);
        }
      }
    });
  }

  /**
   * Each icon click toggles the popup: the first shows it under the toolbar with a mask and a
   * tinted icon, the second dismisses it.
   */
  private void initPopupwindow() {
    popupWindow = new FilterPopupWindow(getActivity());
    imv_filter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!isFilterClick) {
          imv_filter.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_select),
              ConfigHelper.getColorMainInt(mContext)));
          isFilterClick = true;
          popupWindow.showPopup(toolbar);
          aml_layout.showMask();
        } else {
          // Dismissing also fires the dismiss listener below, which repeats this reset and hides
          // the mask.
          isFilterClick = false;
          imv_filter.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal),
              ContextCompat.getColor(mContext, R.color.color_666666)));
          if (null != popupWindow) {
            popupWindow.dismissPopup();
          }
        }
      }
    });
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        aml_layout.hideMask();
        isFilterClick = false;
        imv_filter.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal),
            ContextCompat.getColor(mContext, R.color.color_666666)));
      }
    });
  }

  /**
   * Shows a toast and returns while a request is running; with no share data from the server,
   * nothing happens.
   */
  private void createShareDialog() {
    if (isGetData) {
      Toast.makeText(mContext, "正在初始化...", Toast.LENGTH_SHORT).show();
      return;
    }
    if (mShareEntity != null) {
      // The dialog is built once and reused; each call passes share entities built from the latest
      // data.
      if (shareDialog == null) {
        shareDialog =
            new ShareDialog.ShareBuilder(mContext, 6).build();
      }
      ShareEntity shareEntity =
          new ShareEntity(fid, mShareEntity.getTitle(), mShareEntity.getUrl()
              , mShareEntity.getDesc(), mShareEntity.getImage(), 6, 0, 0, 1, mShareEntity.getDirect());
      LocalShareEntity localShareEntity =
          new LocalShareEntity(fid, mShareEntity.getUrl(), 6, headForumInfo.getIsfavor(), fromSourceByAllPlat, childPlatIndex, headForumInfo);
      shareDialog.showDialog(shareEntity, localShareEntity, null);
    }
  }

  /**
   * The title changes only when no theme type is selected, so a chosen type keeps its name; fname
   * is always updated for later use.
   */
  public void setCollectInfo(InfoFlowForumExtEntity forum) {
    if (typeId == 0) {
      tv_forum_name.setText(forum.getName());
    }
    fname = forum.getName() + "";
  }

  /**
   * 0 hides the publish button and 1 shows it again, but only when publishing is enabled; other
   * values are ignored.
   */
  public void onEvent(ScrollEvent event) {

    if (event.isHide() == 0) {
      if (iv_publish != null) {
        iv_publish.hide();
      }
    } else if (event.isHide() == 1) {
      if (iv_publish != null && "1".equals(bbs_publish)) {
        iv_publish.show();
      }
    }
  }

  public void onEventMainThread(LoginOutEvent e) {
    setIcon();
  }

  public void onEvent(UpdateUserInfoEvent event) {
    setIcon();
  }

  @Override
  public void onResume() {
    super.onResume();
    setIcon();
  }

  /**
   * Marks the entry with the event's type id as selected and all others unselected, then shows its
   * name, or the board name for type 0. This updates typeId but does not reload anything here.
   */
  public void onEvent(ThemeChangeEvent event) {
    titlePopup.dismissPopup();
    try {
      for (int i = 0; i < mThemeList.size(); i++) {
        TypesBean typesBean = mThemeList.get(i);
        if (typesBean.getTypeid() == event.getTypeId()) {
          typesBean.setSelect(true);
          if (typesBean.getTypeid() == 0) {
            tv_forum_name.setText(fname);
          } else {
            tv_forum_name.setText(typesBean.getTypename());
          }
          typeId = event.getTypeId();
        } else {
          typesBean.setSelect(false);
        }
      }
    } catch (Exception e) {

    }
  }

  /**
   * A child page posts this when its reload ends, which stops the pull-to-refresh spinner.
   */
  public void onEvent(ForumPlateEvent event) {
    srf_refresh.setRefreshing(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the first child of the ad container is passed to the banner teardown.
    if (flAd != null && flAd.getChildCount() > 0) {
      GDTUtils.destoryBanner(flAd.getChildAt(0));
    }
    // Unregisters from the bus that init registered with, so no more events reach this destroyed
    // fragment.
    MyApplication.getBus().unregister(this);
    if (popupWindow != null) {
      popupWindow.dismissPopup();
      popupWindow = null;
    }
  }

  @Override
  public void cleanCache() {

  }

  @Override
  public void fastScrollToTop() {

  }

  @Override
  public void scrollToTop() {

  }

  @Override
  public void onFirstUserVisible() {

  }

  /**
   * A skin module switches the screen to the main tab bar: the toolbar and publish button are
   * hidden.
   */
  @Override
  public void initSkin(com.qianfanyun.skinlibrary.bean.config.Module module) {
    if (module != null) {
      mainTabBar.setVisibility(View.VISIBLE);
      toolbar.setVisibility(View.GONE);
      mainTabBar.initData(module);
      iv_publish.hide();
      // A double tap on the center tab scrolls the current page to the top, like the toolbar
      // double tap.
      mainTabBar.setOnCenterDoubleClickListener(new OnDoubleClickListener() {
        @Override
        public void onDoubleClick() {
          if (mPagerAdapter != null) {
            mPagerAdapter.fragmentScrollToTop(viewpager.getCurrentItem());
          }
        }
      });
    }
  }
}
