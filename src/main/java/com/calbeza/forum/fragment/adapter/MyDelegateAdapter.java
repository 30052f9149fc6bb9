/*
 * Builds a page of child module adapters from a module list and keeps handles on the pieces it
 * updates later. addData rebuilds every child adapter from the head list. addExtraSingleData
 * creates the user entrance, header, asset and setting adapters. While rebuilding, addData records
 * where the draft icon sits as a head index, a pager page and a slot in that page.
 * updateDraftNumber later follows those three numbers to the live icon view and shows the draft
 * count. updateData and the update methods push new data into the held header and asset adapters.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowUserAssetAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowUserEntranceAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.CustomSubscript;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

/**
 * 我的页面 VLayout adapter
 */

public class MyDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Set only when a header module is built; header updates do nothing while it is null.
     */
    private InfoFlowUserHeaderAdapter headerAdapter;
    /**
     * Set when either asset module type is built; updateData and updateUserAsset use it.
     */
    private InfoFlowUserAssetAdapter assetAdapter;
    /**
     * 草稿箱位置
     */
    private int draftPosition = -1;
    /**
     * The pager page and the slot within that page of the draft icon. All three draft fields stay
     * -1 until a draft icon is found, and a later addData that finds none does not reset them.
     */
    private int draftPage = -1;
    private int draftIndex = -1;

    public MyDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Turns one module item into a child adapter chosen by its type and appends it to the list. A
     * type not listed here, or data that parses to null, adds nothing.
     */
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {

        switch (moduleItemEntity.getType()) {
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_ENTRANCE:
                //用户行为
                InfoFlowIconEntranceEntity infoFlowIcon = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowIconEntranceEntity.class);
                if (null != infoFlowIcon) {
                    // Lets the shared recycled view pool keep up to 30 views of view type 1000;
                    // the entrance adapter created next is given that pool.
                    getRecycledViewPool().setMaxRecycledViews(1000, 30);
                    list.add(new InfoFlowUserEntranceAdapter(mContext, infoFlowIcon, getRecycledViewPool())
                            .setDividerType(moduleItemEntity.getLine()));
                }
                break;
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_HEADER:
                //用户头布局信息
                InfoFlowUserHeaderEntity infoFlowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserHeaderEntity.class);
                if (null != infoFlowEntity) {
                    // Kept in a field so that later header updates reach the adapter now in the
                    // list.
                    headerAdapter = new InfoFlowUserHeaderAdapter(mContext, infoFlowEntity);
                    headerAdapter.setDividerType(moduleItemEntity.getLine());
                    list.add(headerAdapter);
                }
                break;
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_ASSET:
            // Both asset types build the same adapter, which receives the type to tell them apart.
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_ASSET_CUSTOM_RIGHT_BUTTON:
                //用户签到余额
                InfoFlowUserAssetEntity infoFlowAsset = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserAssetEntity.class);
                if (null != infoFlowAsset) {
                    assetAdapter = new InfoFlowUserAssetAdapter(mContext, infoFlowAsset, moduleItemEntity.getType());
                    assetAdapter.setDividerType(moduleItemEntity.getLine());
                    list.add(assetAdapter);
                }
                break;
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_SETTING:
                //用户设置模块
                InfoFlowUserSettingEntity userSettingEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserSettingEntity.class);
                if (null != userSettingEntity) {
                    // Lets the shared pool keep up to 30 views of view type 1018 for the setting
                    // adapter, which is given the same pool.
                    getRecycledViewPool().setMaxRecycledViews(1018, 30);
                    InfoFlowUserSettingAdapter settingAdapter = new InfoFlowUserSettingAdapter(mContext, userSettingEntity, getRecycledViewPool());
                    settingAdapter.setDividerType(moduleItemEntity.getLine());
                    list.add(settingAdapter);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // Every call starts from an empty adapter list, so this is a full rebuild, not an append.
        getAdapters().clear();
        List<ModuleItemEntity> head = dataEntity.getHead();
        if (null != head && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity itemEntity = head.get(i);
                // Hands the item to the base class before scanning it, so the adapter list grows
                // in head order.
                addSingleData(itemEntity);

                try {
                    // The draft scan parses the entrance data again, apart from the adapter built
                    // above. Any exception during the scan is printed, and the loop moves on to
                    // the next item.
                    if (itemEntity.getType() == StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_ENTRANCE) {
                        //用户行为
                        InfoFlowIconEntranceEntity infoFlowIcon = getInfoFlowEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);

                        if (infoFlowIcon != null && null != infoFlowIcon.getItems() && infoFlowIcon.getItems().size() > 0) {
                            for (int m = 0; m < infoFlowIcon.getItems().size(); m++) {

                                // 角标类型 10 为草稿箱入口
                                if (infoFlowIcon.getItems().get(m).getSubscript() == 10) {
                                    // The head index is used later as the layout position of the
                                    // entrance row.
                                    draftPosition = i;
                                    if (infoFlowIcon.getRow_num() != 0) {
                                        // Items are split into pages of row_num times
                                        // item_per_row. Example: 2 rows of 4 per page with the
                                        // draft icon at item 9 give page 9 / 8 = 1 and index 9 % 8
                                        // = 1.
                                        draftPage = m / (infoFlowIcon.getRow_num() * infoFlowIcon.getItem_per_row());
                                        draftIndex = m % (infoFlowIcon.getRow_num() * infoFlowIcon.getItem_per_row());
                                        // Stops at the first draft icon in this module; a later
                                        // entrance module that also has one overwrites these
                                        // values.
                                        break;
                                    } else {
                                        // With no row count, the items count as a single page and
                                        // the item index is used directly.
                                        draftPage = 0;
                                        draftIndex = m;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Publishes the rebuilt list to the layout and redraws everything.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Does nothing for a logged-out user. Counts unread and read drafts from the database. Then it
     * walks from the entrance row to its ViewPager, the page at draftPage and the item at
     * draftIndex, and updates that item's subscript badge. If any step of that walk is not laid
     * out, the update ends without a change.
     */
    public void updateDraftNumber(VirtualLayoutManager layoutManager) {
        if (UserDataUtils.getInstance().isLogin()) {
            List<NewDraftEntity> allMyDraftUnRead = DBService.getAllMyDraftUnRead();
            int unreadDraftCount = 0;
            // A null result from the database counts as zero drafts.
            if (allMyDraftUnRead != null) {
                unreadDraftCount = allMyDraftUnRead.size();
            }
            List<NewDraftEntity> allMyDraftRead = DBService.getAllMyDraftRead();
            int readDraftCount = 0;
            if (allMyDraftRead != null) {
                readDraftCount = allMyDraftRead.size();
            }
            try {
                // Skips the view walk when addData has not found a draft icon.
                if (draftPosition > -1) {
                    View view = layoutManager.findViewByPosition(draftPosition);
                    if (view != null) {
                        ViewPager viewPager = view.findViewById(R.id.viewpager);
                        if (viewPager != null) {
                            if (draftPage > -1) {
                                // The page is located by its laid-out offset, and each page is
                                // assumed to be a RecyclerView; a different view makes the
                                // cast fail, which the catch swallows.
                                RecyclerView child = (RecyclerView) findPagerPage(viewPager, draftPage);
                                if (child != null && child.getLayoutManager() != null) {
                                    // draftIndex is used as a position inside the page's own
                                    // RecyclerView.
                                    View draftItemView = child.getLayoutManager().findViewByPosition(draftIndex);
                                    if (draftItemView != null) {
                                        CustomSubscript subscript = draftItemView.findViewById(R.id.cs_subscript1);
                                        if (subscript != null) {
                                            // Unread drafts take precedence: with 2 unread and 5
                                            // read the badge shows 2, and with none unread it
                                            // shows 5.
                                            if (unreadDraftCount > 0) {
                                                subscript.setVisibility(View.VISIBLE);
                                                subscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                                subscript.loadSelf(4, 0, "" + unreadDraftCount, 15, 15);
                                            } else if (readDraftCount > 0) {
                                                subscript.setVisibility(View.VISIBLE);
                                                subscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                                subscript.loadSelf(4, 0, "" + readDraftCount, 15, 15);
                                            } else {
                                                // INVISIBLE rather than GONE keeps the badge's space
                                                // in the item layout.
                                                subscript.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Returns the child that the ViewPager has laid out at the given page index. It returns null
     * when the pager has no width yet or when that page is not among its current children.
     */
    private static View findPagerPage(ViewPager viewPager, int page) {
        int paddingLeft = viewPager.getPaddingLeft();
        // The distance between the left edges of consecutive pages: the content width plus the
        // page margin.
        int pageWidth = viewPager.getWidth() - paddingLeft - viewPager.getPaddingRight() + viewPager.getPageMargin();
        if (pageWidth <= 0) {
            return null;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View pageView = viewPager.getChildAt(i);
            ViewGroup.LayoutParams lp = pageView.getLayoutParams();
            // Decor children are not pages, so they are skipped.
            if (lp instanceof ViewPager.LayoutParams && ((ViewPager.LayoutParams) lp).isDecor) {
                continue;
            }
            // Rounding maps a child's offset to its page. Example: padding 0, width 1080 and
            // margin 0 give a page width of 1080, so a child whose left edge is at 2160 is page 2.
            if (Math.round((float) (pageView.getLeft() - paddingLeft) / pageWidth) == page) {
                return pageView;
            }
        }
        return null;
    }

    /**
     * Replaces the data in the held asset or header adapter, chosen by module type. Only the plain
     * asset type and the header type are handled, and nothing happens if the matching adapter was
     * never built.
     */
    public void updateData(ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_ASSET:
                //用户签到余额
                if (assetAdapter != null) {
                    InfoFlowUserAssetEntity infoFlowAsset = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserAssetEntity.class);
                    assetAdapter.setData(infoFlowAsset);
                }
                break;
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_HEADER:
                //用户头布局信息
                if (headerAdapter != null) {
                    InfoFlowUserHeaderEntity headerEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserHeaderEntity.class);
                    headerAdapter.setData(headerEntity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新头像昵称
     */
    public void updateUserHead(InfoFlowUserHeaderEntity headerEntity) {
        // A no-op until addData has built a header adapter.
        if (headerAdapter != null) {
            headerAdapter.setData(headerEntity);
        }
    }

    /**
     * 更新头部签名内容
     */
    public void updateUserSign(String sign) {
        if (headerAdapter != null) {
            headerAdapter.updateSign(sign);
        }
    }

    /**
     * 更新用户资产
     */
    public void updateUserAsset(InfoFlowUserAssetEntity infoFlowAsset) {
        // A no-op until addData has built an asset adapter of either type.
        if (assetAdapter != null) {
            assetAdapter.setData(infoFlowAsset);
        }
    }

    /**
     * Holds the progress bar, the three status texts and the container of a footer-style layout,
     * looked up by id once per view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progress;
        TextView tvNoMore;
        TextView tvFail;
        TextView tvLoadMore;
        LinearLayout llFooter;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFail = itemView.findViewById(R.id.tv_footer_again);
            tvLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            progress = itemView.findViewById(R.id.pro_footer);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }


    }
}
