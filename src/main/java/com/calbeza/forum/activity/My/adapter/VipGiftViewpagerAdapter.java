/*
 * Splits a gift list into ViewPager pages, each a four-column grid RecyclerView showing at most
 * ITEM_PER_ROW * mRowNum gifts. The constructor works out mRowNum before calling initView, because
 * getCount and therefore the number of prebuilt RecyclerViews depend on it. All page RecyclerViews
 * share one RecycledViewPool. instantiateItem slices the gift list for the requested page and
 * attaches a new GiftItemAdapter each time the page is shown.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.entity.gift.GiftDialogEntity;
import com.calbeza.forum.wedgit.dialog.gift.GiftItemAdapter;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class VipGiftViewpagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<RecyclerView> viewList;
    private RecyclerView.RecycledViewPool mViewPool;
    private static final int ITEM_PER_ROW = 4; //一行4个
    private static final int MAX_ROW_NUM = 2; //最大2行
    private List<GiftDialogEntity> mGiftList;
    /**
     * Rows per page: 0 for an empty list (so getCount is 0 and no pages exist), otherwise size / 4
     * + 1 capped at 2, e.g. 3 gifts give 1 row, 4 or more give 2.
     */
    private int mRowNum = 0;

    public VipGiftViewpagerAdapter(Context context, List<GiftDialogEntity> giftList) {
        this.viewList = new ArrayList<>();
        this.mContext = context;
        this.mGiftList = giftList;
        // A null list is replaced by an empty one, so later size() and subList calls never see
        // null.
        if (this.mGiftList == null) {
            this.mGiftList = new ArrayList<>();
        }
        if (this.mGiftList.size() > 0) {
            this.mRowNum = this.mGiftList.size() / ITEM_PER_ROW + 1;
        }
        if (this.mRowNum > MAX_ROW_NUM) {
            this.mRowNum = MAX_ROW_NUM;
        }
        // One pool shared by every page, so item views can move between pages instead of being
        // inflated per page.
        this.mViewPool = new RecyclerView.RecycledViewPool();
        initView();
    }

    private void initView() {
        for (int i = 0; i < getCount(); i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, ITEM_PER_ROW);
            recyclerView.setRecycledViewPool(mViewPool);
            // Lets the layout manager hand children back to the shared pool when a page is
            // detached.
            gridLayoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.addItemDecoration(new MarginDecoration(mContext, ITEM_PER_ROW));
            recyclerView.setLayoutManager(gridLayoutManager);
            viewList.add(recyclerView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = viewList.get(position);
        // Page slice is [position * 4 * mRowNum, min((position + 1) * 4 * mRowNum, size)); e.g. 9
        // gifts, 2 rows, page 1 gives subList(8, 9).
        int maxSize = (position + 1) * ITEM_PER_ROW * mRowNum;
        if (maxSize > mGiftList.size()) {
            maxSize = mGiftList.size();
        }
        List<GiftDialogEntity> subList = mGiftList.subList(position * ITEM_PER_ROW * mRowNum, maxSize);
        // Page views are reused across instantiate calls, so a view still attached elsewhere must
        // be detached before addView or it throws.
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        if (parent != null) {
            parent.removeView(recyclerView);
        }
        recyclerView.setAdapter(new GiftItemAdapter(mContext, subList));
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < viewList.size()) {
            ViewGroup parent = (ViewGroup) viewList.get(position).getParent();
            if (parent != null) {
                // Only detaches when the view is attached; out-of-range positions are ignored.
                container.removeView(viewList.get(position));
            }
        }
    }

    @Override
    public int getCount() {
        int num = ITEM_PER_ROW * mRowNum;
        if (num == 0) {
            return 0;
        }
        // Ceiling division of gift count by page capacity, e.g. 9 gifts with 8 per page gives 1 +
        // 1 = 2 pages.
        return (mGiftList.size() / num) + ((mGiftList.size() % num) == 0 ? 0 : 1);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


    /**
     * Adds a 5dp top gap above the first grid row of a page and no offset elsewhere.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int mItemPerRow;
        private Context mContext;

        public MarginDecoration(Context context, int itemPerRow) {
            mItemPerRow = itemPerRow;
            mContext = context;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //设置上下间隙
            if (parent.getChildAdapterPosition(view) / mItemPerRow == 0) {//第一行
                outRect.set(0, DeviceUtils.dp2px(mContext, 5), 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
