/*
 * Supplies a fragment pager with one fragment per column entry, keyed by the column's col_id.
 * getItem builds a fragment through ColumnUtil.initFragment the first time an id is seen and
 * caches it in mFragments, so later calls and getItemPosition get the same instance. setData swaps
 * the column list and the cache, then calls notifyDataSetChanged, which makes the pager ask
 * getItemPosition about each fragment. Fragments no longer in the list are dropped from the cache
 * and reported as POSITION_NONE. The update, scroll and cache helpers look up the cached fragment
 * for a position and act only if it is a BaseHomeFragment.
 */
package com.calbeza.forum.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.util.ColumnUtil;
import com.calbeza.forum.wedgit.FragmentItemIdStatePagerAdapter;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class HomeColumnPagerAdapter extends FragmentItemIdStatePagerAdapter {

    /**
     * Cache of built fragments keyed by col_id rather than by position, so a column keeps its
     * fragment when the list is reordered.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<Fragment>() ;
    private List<ColumnEditEntity> columns = new ArrayList<>();

    public HomeColumnPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public long getItemId(int position) {
        // The col_id serves both as the item id and as the cache key used in getItem.
        return columns.get(position).getCol_id();
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getCol_name();
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the column count yields null instead of throwing.
        if (columns.size() <= position) {
            return null;
        }
        int id = columns.get(position).getCol_id();
        // Looks in the cache first: a column with id 7, once built, is returned from the cache on
        // every later call.
        if (mFragments != null && mFragments.size() > 0 && mFragments.get(id) != null) {
            return mFragments.get(id);
        } else {
            ColumnEditEntity columnEditEntity = columns.get(position);
            //只生成一次对应的类型Fragment
            BaseColumnFragment f = ColumnUtil.initFragment(columnEditEntity.getCol_type(), columnEditEntity.getCol_id(), columnEditEntity.getCol_name(), columnEditEntity.getCol_extra(), 0, false, null);
            mFragments.put(id, f);
            return f;
        }
    }

    /**
     * 这个方法会在notifyDataSetChanged()时调用
     */
    @Override
    public int getItemPosition(Object object) {

        Fragment f = (Fragment) object;
        //是否删除或添加了数据时
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).equals(f)) {
                return i;
            }
        }
        // No column owns this fragment, so its cache entry is removed before the pager is told to
        // drop it.
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.valueAt(i).equals(f)) {
                mFragments.removeAt(i);
                break;
            }
        }
        return POSITION_NONE;
    }

    public void setData(SparseArray<Fragment> mFragments, List<ColumnEditEntity> columns) {
        // A null argument keeps the current cache or list, but the pager is notified either way.
        if (mFragments != null) {
            this.mFragments = mFragments;
        }

        if (columns != null) {
            this.columns = columns;
        }
        notifyDataSetChanged();
    }

    public List<ColumnEditEntity> getColumns() {
        if (columns == null) {
            columns = new ArrayList<>();
        }
        return columns;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //点击不同的页面的时候 创建一个显示页面 都会调用这个方法
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A position at or past the column count returns here, so that page is not handed to the
        // base class.
        if(position>this.columns.size()-1){
            return;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // An exception from the base finishUpdate is printed rather than thrown.
        try {
            super.finishUpdate(container);
        } catch (Exception nullFragmentViewHolder) {
            nullFragmentViewHolder.printStackTrace();
        }
    }

    /**
     * 通知Fragment 进行更新
     * @param position
     */
    public void updateFragment(int position) {
        // Only a cached BaseHomeFragment is told to update; a column whose fragment was never
        // built is skipped.
        int id = columns.get(position).getCol_id();
        if (mFragments != null && mFragments.get(id) instanceof BaseHomeFragment) {
            ((BaseHomeFragment) mFragments.get(id)).onFirstUserVisible();
        }
    }

    public void fastScrollToTop(int position) {
        if (columns != null && columns.size() > 0) {
            int id = columns.get(position).getCol_id();
            if (mFragments != null && mFragments.get(id) != null && mFragments.get(id) instanceof BaseHomeFragment) {
                ((BaseHomeFragment) mFragments.get(id)).fastScrollToTop();
            }
        }
    }

    public void scrollToTop(int position) {
        if (columns != null && columns.size() > 0) {
            int id = columns.get(position).getCol_id();
            if (mFragments != null && mFragments.get(id) != null && mFragments.get(id) instanceof BaseHomeFragment) {
                ((BaseHomeFragment) mFragments.get(id)).scrollToTop();
            }
        }
    }

    public void cleanCache() {
        try {
            if (mFragments != null) {
                // The index i runs over the cache size and picks the column at the same index,
                // whose col_id then selects the fragment. Any exception inside is caught and
                // printed.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (columns != null && columns.get(i) != null) {
                        int id = columns.get(i).getCol_id();
                        if (mFragments.get(id) != null && mFragments.get(id) instanceof BaseHomeFragment) {
                            ((BaseHomeFragment) mFragments.get(id)).cleanCache();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
