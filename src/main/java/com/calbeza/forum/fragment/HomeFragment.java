/*
 * Fetches the home columns once the tab is first shown and merges the pinned and recommended lists
 * into one ordered list. Copies of that list feed the pager adapter and, on demand, a grid popup
 * for jumping between columns. Because both use the same order, a popup position is also a pager
 * index. The event bus is registered in init and unregistered in onDestroy. The popup reference is
 * replaced on every open and is what the channel button, the close event and onDestroy all
 * dismiss, while cache and scroll requests are passed to the current page when it is a column
 * fragment.
 */
package com.calbeza.forum.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.calbeza.forum.entity.column.HomeColumnsEntity;
import com.calbeza.forum.event.ClosePopupWindowEvent;
import com.calbeza.forum.fragment.adapter.HomeColumnPagerAdapter;
import com.calbeza.forum.fragment.adapter.HomePWRecommendAdapter;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.miterix.recyclerview_drag.DragRecyclerView;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;

/**
 * The home tab ("dynamic" in the layout config): the server's columns (the pinned ones, then the
 * recommended ones) as top tabs over a pager, each column's page built by ColumnUtil. The channel
 * button opens the list of columns to jump to one; the server's default tab is shown first.
 */
public class HomeFragment extends BaseHomeFragment {

    @BindView(R.id.viewPager)
    NoHScrollFixedViewPager viewPager;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout tabLayout;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.crossButton)
    CrossAnimationButton crossButton;
    @BindView(R.id.rl_channel)
    RelativeLayout rl_channel;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.rl_tab_right)
    FrameLayout rlTabRight;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * Created in init and null until then, which getCurrentFragment checks.
     */
    private HomeColumnPagerAdapter adapter;
    /**
     * Null until the list is first opened; each open replaces it with a new window.
     */
    private PopupWindow popupWindow;
    /**
     * Pinned columns first, then recommended ones. It is cleared and refilled on every load and
     * copied before being handed to an adapter, so the adapters hold their own lists.
     */
    private final List<ColumnEditEntity> columns = new ArrayList<>();

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // The isRegistered guard keeps a repeated init from registering twice; onDestroy removes
        // the registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        adapter = new HomeColumnPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // The edit button and message badge in this layout are not used on this screen.
        btn_edit.setVisibility(View.GONE);
        tv_msg.setVisibility(View.GONE);
        rl_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button toggles: it closes an open list instead of opening a second one.
                if (getPopupWindowStatus()) {
                    popupWindow.dismiss();
                } else {
                    showColumnPopup();
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        // The columns are requested here rather than in init, the first time the page is visible.
        mLoadingView.showLoading(false);
        getColumns();
    }

    private void getColumns() {
        // Success hides the loading view and shows the columns; a non-success ret from the server
        // and a transport failure both go to showFailure with their code.
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getHomeColumns()
                .enqueue(new QfCallback<BaseEntity<HomeColumnsEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<HomeColumnsEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        showColumns(entity.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<HomeColumnsEntity> entity, int ret) {
                        showFailure(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<HomeColumnsEntity>> call, Throwable t, int code) {
                        showFailure(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Shows the failed state with the code and makes a tap on it show loading again and repeat the
     * whole request.
     */
    private void showFailure(int code) {
        mLoadingView.showFailed(false, code);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getColumns();
            }
        });
    }

    private void showColumns(HomeColumnsEntity entity) {
        // Cleared first so a retry never appends to the previous result.
        columns.clear();
        if (entity != null) {
            if (entity.getTopped() != null) {
                columns.addAll(entity.getTopped());
            }
            if (entity.getRecommend() != null) {
                columns.addAll(entity.getRecommend());
            }
        }
        // Nothing to show, including a null entity: the empty view is shown and the pager keeps
        // whatever it had before.
        if (columns.isEmpty()) {
            mLoadingView.showEmpty(false);
            return;
        }
        adapter.setData(null, new ArrayList<>(columns));
        tabLayout.notifyDataSetChanged();
        // With a single column the tab strip is hidden, as there is nothing to switch to.
        rlTab.setVisibility(columns.size() > 1 ? View.VISIBLE : View.GONE);
        if (entity != null) {
            // Selects the first column whose id equals the server's default tab id. Example:
            // pinned [id 5] and recommended [id 7, id 9] with default 9 give index 2; with no
            // match the pager stays on its current page.
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).getCol_id() == entity.getDefault_tab_id()) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    private void showColumnPopup() {
        // A fresh popup is built on every open from the current columns, so it always matches the
        // last load.
        View content = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_home, null, false);
        DragRecyclerView rvContent = content.findViewById(R.id.rv_content);
        // The all-columns list and the more label of this layout are hidden, leaving only the grid
        // of columns.
        content.findViewById(R.id.rv_all_col).setVisibility(View.GONE);
        content.findViewById(R.id.tv_more).setVisibility(View.GONE);
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Gets a copy of columns in the pager's order, so a tapped grid position is a valid pager
        // index.
        HomePWRecommendAdapter pwAdapter = new HomePWRecommendAdapter(mContext, new ArrayList<>(columns), rvContent);
        // Marks the column the pager shows now.
        pwAdapter.setCurrentPosition(viewPager.getCurrentItem());
        pwAdapter.setOnItemClickListener(new HomePWRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewPager.setCurrentItem(position);
                popupWindow.dismiss();
            }
        });
        rvContent.setAdapter(pwAdapter);
        // Focusable, full width and as tall as its content; it drops down under the tab strip.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touches allowed, a tap outside the window closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(rlTab);
    }

    /** Whether the column list is open (back closes it first). */
    public boolean getPopupWindowStatus() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** The page of the column shown. */
    public Fragment getCurrentFragment() {
        // Null before init or when no columns are loaded; the callers below check the type, which
        // also rejects null.
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }
        return adapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Closes the list when a ClosePopupWindowEvent is posted on the bus; does nothing if the list
     * is not open.
     */
    public void onEvent(ClosePopupWindowEvent event) {
        if (getPopupWindowStatus()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void initSkin(Module module) {
        // Skipped when the bar or the module is null.
        if (mainTabBar != null && module != null) {
            mainTabBar.initData(module);
        }
    }

    @Override
    public void cleanCache() {
        // Passed on only to a column page; other pages and an empty pager are ignored.
        Fragment current = getCurrentFragment();
        if (current instanceof BaseColumnFragment) {
            ((BaseColumnFragment) current).cleanCache();
        }
    }

    @Override
    public void fastScrollToTop() {
        Fragment current = getCurrentFragment();
        if (current instanceof BaseColumnFragment) {
            ((BaseColumnFragment) current).fastScrollToTop();
        }
    }

    @Override
    public void scrollToTop() {
        Fragment current = getCurrentFragment();
        if (current instanceof BaseColumnFragment) {
            ((BaseColumnFragment) current).scrollToTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An open popup is dismissed too, so the window does not outlive the fragment.
        MyApplication.getBus().unregister(this);
        if (getPopupWindowStatus()) {
            popupWindow.dismiss();
        }
    }
}
