/*
 * Shows one tab bar that vlayout's StickyLayoutHelper keeps pinned while the feed scrolls. The
 * chosen tab index lives in the adapter, not in the view, so a recycled or re-created bar is put
 * back on the same tab at bind. The adapter's own listener records each choice and passes every
 * event on to the listener given by the host.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * The sticky tab bar over the Pai feed: "最新" (the latest posts, tab 0) and "关注" (posts of
 * the users I follow, tab 1). The listener switches the feed.
 */
public class PaiTabAdapter extends QfModuleAdapter<Object, BaseView> {

    private final Context mContext;
    private static final int VIEW_TYPE = 9103;
    private final TabLayout.OnTabSelectedListener mOnTabSelectedListener;
    /**
     * 0 or 1; kept across binds and set only from onTabSelected.
     */
    private int selected = 0;

    public PaiTabAdapter(Context context, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        this.mContext = context;
        this.mOnTabSelectedListener = onTabSelectedListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_pai_tab, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        TabLayout tabLayout = holder.getView(R.id.tabLayout);
        // Removed first so that repeated binds do not stack listeners, and so that the select()
        // below does not reach the host, because the listener is added only after it.
        tabLayout.clearOnTabSelectedListeners();
        // Tabs are added once per inflated view; a rebound view already has them.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("最新"));
            tabLayout.addTab(tabLayout.newTab().setText("关注"));
        }
        // An index without a tab gives null and is skipped.
        TabLayout.Tab tab = tabLayout.getTabAt(selected);
        // Acts only when the view shows another tab; for example, a new view shows tab 0 while
        // selected is 1.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the host hears of it, so a rebind during the host's work restores
                // this tab.
                selected = tab.getPosition();
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabReselected(tab);
                }
            }
        });
    }

    @Override
    public Object getBindData() {
        return null;
    }
}
