/*
 * Renders one ad block as a single feed row: a header built from the entity's title and
 * description fields, followed by a nested RecyclerView of image tiles. When the entity's style is
 * 1, the tiles form a vertical list with spacing only under the last one. Any other style gives a
 * two-column grid, where the gap is split between the two columns. Each tile loads its icon at a
 * height that depends on the style and opens its direct link when tapped.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowWaiMaiEntity;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.Random;

/* @ Description: 信息流外卖广告栏 */
public class InfoFlowWaiMaiAdapter extends QfModuleAdapter<InfoFlowWaiMaiEntity, BaseView> {
    private Context mContext;
    private   InfoFlowWaiMaiEntity mEntity;
    private Random random;

    public InfoFlowWaiMaiAdapter(Context context,   InfoFlowWaiMaiEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
        random = new Random();
    }

    @Override
    public InfoFlowWaiMaiEntity getBindData() {
        return mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_waimai, parent, false);
        BaseView mViewHolder = new BaseView(view);
        return mViewHolder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int viewType) {
        //设置top头
        ClassicModuleTopView moduleTopView = (ClassicModuleTopView)holder.getView(R.id.top);
        // The header's description link uses the entity's direct field, so tapping the header
        // description and the block share one target.
        moduleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.direct)
                .build());
        RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recyclerView);
        // Each bind adds exactly one decoration below. This loop removes the one left by the
        // previous bind, so offsets do not pile up when the row is rebound.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // Style 1 selects the vertical list. Every other value, including 0, falls back to the
        // two-column grid.
        if (mEntity.style == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
            // Here the spacing is converted from dp to pixels before it is passed in.
            // GridSpaceItemDecoration instead takes raw dp and converts them itself.
            recyclerView.addItemDecoration(new SpaceItemDecoration( DeviceUtils.dp2px(mContext,15.0f)));
        }else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(mContext,15));
        }

        // A new adapter is built over mEntity.items on every bind, so tiles always reflect the
        // entity's current list.
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowWaiMaiEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_waimai_item,mEntity.items) {
            @Override
            protected void convert(BaseViewHolder helper, InfoFlowWaiMaiEntity.ItemsBean item) {
                ImageView bg = (ImageView)helper.getView(R.id.iv_bg);
                ViewGroup.LayoutParams layoutParams = bg.getLayoutParams();
                // Tile height follows the same style rule as the layout manager: 88dp for the list
                // and 93dp for the grid.
                if (mEntity.style == 1) {
                    layoutParams.height = DeviceUtils.dp2px(mContext,88.0f);
                }else {
                    layoutParams.height = DeviceUtils.dp2px(mContext,93.0f);

                }
                bg.setLayoutParams(layoutParams);
                QfImage.INSTANCE.loadImage(bg,item.icon,  ImageOptions.Companion.centerCrop().build());
                bg.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Every tile jump passes true for the login argument.
                        Utils.jumpIntent(mContext, item.direct, true);
                    }
                });
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type that tells this module's rows apart from those of other modules.
        return 321;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Space is converted from dp to pixels once, in the constructor. Each item gets the full space
     * below it, while the horizontal gap is split between the two columns.
     */
    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space ;

        public GridSpaceItemDecoration(Context context,int dp) {
            this.space = DeviceUtils.dp2px(context,dp);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


            outRect.bottom = space;

            // In a two-column grid, even adapter positions sit in the left column. The left item
            // gets space / 2 on its right and the right item gets space / 2 on its left, so the
            // gap between them totals space. With space = 30 each side gets 15. Integer division
            // drops a pixel for odd values: 31 gives 15 + 15.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {


                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;

            }
        }
    }
    /**
     * Takes its spacing already in pixels and only ever sets the bottom offset.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Bottom space goes only to the view whose layout position equals the number of
            // attached children minus one. With 4 attached children, only position 3 gets the
            // space and the others get 0.
            if (parent.getChildLayoutPosition(view) == parent.getChildCount() - 1){
                outRect.bottom = space;
            } else {
                outRect.bottom = 0;
            }

        }

    }

}
