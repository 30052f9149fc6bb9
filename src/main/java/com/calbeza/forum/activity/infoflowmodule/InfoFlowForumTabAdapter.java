/*
 * Shows a single sticky row holding a tab bar built from a list of ForumTabEntity titles.
 * StickyLayoutHelper keeps the row pinned while the outer list scrolls. The tabs and the selection
 * listener are set when the holder is created, not on bind, so onQfBindViewHolder is empty and
 * each holder keeps the titles it was created with. getBindData returns the same list that was
 * passed to the constructor.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.forum.ForumTabEntity;
import com.calbeza.forum.wedgit.CommonTabLayout;
import com.calbeza.forum.wedgit.listener.CustomTabEntity;
import com.calbeza.forum.wedgit.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowForumTabAdapter extends QfModuleAdapter<List<ForumTabEntity>, RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Created once from the constructor context and reused for every holder inflation.
     */
    private LayoutInflater layoutInflater;
    private OnTabSelectListener mOnTabSelectedListener;
    private List<ForumTabEntity> tabTitles;

    public InfoFlowForumTabAdapter(Context context, OnTabSelectListener onTabSelectedListener, List<ForumTabEntity> tabTitles) {
        this.mContext = context;
        this.mOnTabSelectedListener = onTabSelectedListener;
        layoutInflater = LayoutInflater.from(mContext);
        this.tabTitles = tabTitles;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Pins this one-row module so the tabs stay visible while the list scrolls.
        return new StickyLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_info_flow_forum_tab, parent, false));
    }

    @Override
    public void onQfBindViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public List<ForumTabEntity> getBindData() {
        return tabTitles;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Adapts a tab title to the CustomTabEntity interface the tab layout expects; this adapter
     * always passes 0 for both icons.
     */
    class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, so every instance of this adapter reports the same holder kind.
        return 1013;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        CommonTabLayout tabLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            // With a null list, the tab layout is left without data and no listener is attached.
            if (tabTitles != null) {
                ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                for (ForumTabEntity info : tabTitles) {
                    // Only the tab text from getTab_info is used.
                    tabEntities.add(new TabEntity(info.getTab_info(), 0, 0));
                }
                tabLayout.setTabData(tabEntities);
                // Selection events go straight to the listener passed to the constructor.
                tabLayout.setOnTabSelectListener(mOnTabSelectedListener);
            }
        }
    }

}
