/*
 * A drop-down popup half the screen high that shows one tab per filter sort, each holding a list
 * of options, and collects the user's option picks per sort before posting them on the app event
 * bus. setSort builds the pages and makes the first sort current, and a page change updates it.
 * While shown, the popup is registered on the bus, and each "fliter_select" event updates that
 * sort's selection list through setCommiteList. Confirm turns the current sort's selection into
 * JSON, posts a "fliter_confirm" FilterEvent with the sort id and the page set by setCurrentPage,
 * then dismisses. dismiss slides the content up before closing and unregisters from the bus.
 */
package com.calbeza.forum.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.FilterTypeAdapter;
import com.calbeza.forum.activity.adapter.FilterContentAdapter;
import com.calbeza.forum.entity.forum.FilterSelectResultEntity;
import com.calbeza.forum.entity.forum.ForumPlateFilterEntity;
import com.calbeza.forum.entity.forum.SortData;
import com.calbeza.forum.event.forum.FilterEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPopupWindow extends PopupWindow {

    /**
     * Both slide durations are in milliseconds; the out time also delays the real dismiss so the
     * slide-out can finish first.
     */
    private static final int ANIMATION_IN_TIME = 350;

    private static final int ANIMATION_OUT_TIME = 350;

    private Context mContext;

    private LayoutInflater inflater;

    private PagerSlidingTabStrip tabs;
    private ViewPager viewpager;
    private Button btn_confirm;
    private Button btn_cancel;

    private List<ForumPlateFilterEntity> mSort;
    /**
     * Sort id of the page in view; setSort sets it to the first sort and page changes update it,
     * and it decides which selection confirm sends.
     */
    private int currentSortId;
    private List<String> mTitles;
    private List<View> mViews;

    /**
     * One payload object reused on every confirm; it is only serialised when the current sort has
     * at least one selected option.
     */
    private FilterSelectResultEntity commiteData;
    // selected options, keyed by sort id
    private Map<String, List<FilterSelectResultEntity.DataEntity>> commitMap;

    /**
     * Points at the map entry being edited by the latest select event; setCommiteList changes that
     * list in place.
     */
    private List<FilterSelectResultEntity.DataEntity> commiteList;

    /**
     * Page value passed through unchanged in the confirm event; it stays -1 until setCurrentPage
     * is called.
     */
    private int currentPage = -1;

    public FilterPopupWindow(Activity context) {
        super(context);
        this.mContext = context;

        inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.popup_filter, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the default display height in pixels, e.g. 960 on a screen 1920 pixels high; the
        // same height sets the slide distance of both animations.
        setHeight(context.getWindowManager().getDefaultDisplay().getHeight() / 2);

        tabs = view.findViewById(R.id.tabs);
        viewpager = view.findViewById(R.id.viewpager);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        mTitles = new ArrayList<>();
        mViews = new ArrayList<>();

        commiteData = new FilterSelectResultEntity();
        commitMap = new HashMap<>();

        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        // Window animations are switched off because showPopup and dismiss run their own slide on
        // the content view.
        setAnimationStyle(0);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitMap != null) {
                    commiteData.setSortid(currentSortId);
                    String json = null;
                    // Looks up the current sort id as a string, matching the keys onEvent stores;
                    // with no entry or an empty list, json stays null and the event carries no
                    // selection.
                    List<FilterSelectResultEntity.DataEntity> list = commitMap.get(String.valueOf(currentSortId));
                    if (list != null && list.size() > 0) {
                        commiteData.setSelect(list);
                        json = JSON.toJSONString(commiteData);
                    }
                    FilterEvent filterEvent = new FilterEvent();
                    filterEvent.setType("fliter_confirm");
                    filterEvent.setCommiteJson(json);
                    filterEvent.setSortid(currentSortId);
                    filterEvent.setCurrentPage(currentPage);
                    MyApplication.getBus().post(filterEvent);
                }
                // The popup closes whether or not an event was posted.
                dismissPopup();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    public void showPopup(View parent) {
        // Registration happens only when showing, so select events reach onEvent only while the
        // popup is open; the check avoids registering twice.
        if (!this.isShowing()) {
            if (!MyApplication.getBus().isRegistered(this))
                MyApplication.getBus().register(this);
            this.showAsDropDown(parent);
            // The content starts one popup height above its place and slides down to rest.
            this.getContentView().startAnimation(createInAnimation(mContext, -this.getHeight()));
        }
    }

    public void dismissPopup() {
        this.dismiss();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            this.getContentView().startAnimation(createOutAnimation(mContext, -getHeight()));
            // The real dismiss runs after the slide-out time, so the window stays until the
            // animation ends; when not showing, only the unregister step runs.
            this.getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FilterPopupWindow.super.dismiss();
                }
            }, ANIMATION_OUT_TIME);
        }
        MyApplication.getBus().unregister(this);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Bus callback for FilterEvent; only "fliter_select" is handled, and any exception while
     * updating the selection is printed and swallowed.
     */
    public void onEvent(FilterEvent event) {
        switch (event.getType()) {
            case "fliter_select":
                try {
                    SortData.DataEntity sortData = event.getSelectEntity();
                    if (sortData != null) {
                        int sortId = sortData.getSortid();

                        // Existing lists are edited in place, while a new list is filled and then
                        // stored under the option's sort id, so each sort keeps its own selection
                        // across page changes.
                        if (commitMap.containsKey(String.valueOf(sortId))) {
                            commiteList = commitMap.get(String.valueOf(sortId));
                            setCommiteList(sortData);
                        } else {
                            commiteList = new ArrayList<>();
                            setCommiteList(sortData);
                            commitMap.put(String.valueOf(sortId), commiteList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Rebuilds tab titles and pages from the given sorts; a null list leaves both empty and keeps
     * the old current sort id, and a non-null list must not be empty because its first entry
     * becomes the current sort.
     */
    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.mSort = sort;
        mViews.clear();
        mTitles.clear();
        if (mSort != null) {
            currentSortId = mSort.get(0).getSortid();
            for (int i = 0; i < mSort.size(); i++) {
                ForumPlateFilterEntity sortTitle = mSort.get(i);
                mTitles.add(sortTitle.getSortname());
                View view = inflater.inflate(R.layout.fragment_filter_type, null);
                // tag every option with the sort id of its page
                for (int j = 0; j < sortTitle.getData().size(); j++) {
                    sortTitle.getData().get(j).setSortid(sortTitle.getSortid());
                }
                RecyclerView rv_content = (RecyclerView) view.findViewById(R.id.rv_content);
                FilterContentAdapter adapter = new FilterContentAdapter(mContext, sortTitle.getData());
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                rv_content.setLayoutManager(manager);
                rv_content.setAdapter(adapter);
                mViews.add(view);
            }
            // Pages are added in the same order as mSort, so a page position indexes mSort
            // directly in onPageSelected.
            FilterTypeAdapter adapter = new FilterTypeAdapter(mViews, mTitles);
            viewpager.setAdapter(adapter);
            tabs.setViewPager(viewpager);
            tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentSortId = mSort.get(position).getSortid();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Adds, updates or removes the option of the given kind in the current selection list.
     */
    private void setCommiteList(SortData.DataEntity sortData) {
        // Each kind holds at most one option: selecting a kind already present replaces its option
        // id, e.g. [kind 3 -> option 7] plus a select of kind 3, option 9 becomes [kind 3 ->
        // option 9], while a new kind is appended.
        FilterSelectResultEntity.DataEntity selectData = new FilterSelectResultEntity.DataEntity();
        selectData.setKindid(sortData.getKindid());
        selectData.setOptionid(sortData.getOptionid());

        if (sortData.isSelect()) {
            if (commiteList.size() == 0) {
                commiteList.add(selectData);
            } else {
                boolean isAdd = false;
                for (int i = 0; i < commiteList.size(); i++) {
                    if (sortData.getKindid() == commiteList.get(i).getKindid()) {
                        commiteList.get(i).setOptionid(sortData.getOptionid());
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    commiteList.add(selectData);
                }
            }
        } else {
            // On deselect, the entry for that kind is removed; if several match, the last match is
            // removed, and a kind not in the list leaves it unchanged.
            if (commiteList.size() > 0) {
                int index = -1;
                for (int i = 0; i < commiteList.size(); i++) {
                    if (sortData.getKindid() == commiteList.get(i).getKindid()) {
                        index = i;
                    }
                }
                if (index != -1) {
                    commiteList.remove(index);
                }
            }
        }
    }

    /**
     * Slides from the given vertical offset back to zero; fill-after keeps the content at the end
     * position, and a failure while building returns null.
     */
    private Animation createInAnimation(Context context, int height) {
        Animation animation;
        try {
            AnimationSet animationSet = new AnimationSet(context, null);
            animationSet.setFillAfter(true);
            TranslateAnimation monotonous = new TranslateAnimation(0, 0, height, 0);
            monotonous.setDuration(ANIMATION_IN_TIME);
            animationSet.addAnimation(monotonous);
            animation = animationSet;
        } catch (Exception e) {
            animation = null;
            e.printStackTrace();
        }
        return animation;
    }

    /**
     * The opposite slide, from rest to the given offset; called with minus the popup height, it
     * moves the content up out of view.
     */
    private Animation createOutAnimation(Context context, int height) {
        Animation animation;
        try {
            AnimationSet animSet = new AnimationSet(context, null);
            animSet.setFillAfter(true);
            TranslateAnimation huari = new TranslateAnimation(0, 0, 0, height);
            huari.setDuration(ANIMATION_OUT_TIME);
            animSet.addAnimation(huari);
            animation = animSet;
        } catch (Exception e) {
            animation = null;
            e.printStackTrace();
        }
        return animation;
    }

}
