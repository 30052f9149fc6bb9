/*
 * Binds one info-flow text-entrance card: a configurable header plus three fixed entries, each
 * showing a title, a description and an optional corner badge. bindDataTxtEntrance looks up the
 * three slots by view id and fills the header from the entity. For each slot it places the badge
 * according to the title length, picks the badge style from the item's subscript value and
 * attaches a click listener. The listener opens the item's target, changes a subscript value of 1
 * to 0 and redraws through the adapter, so that badge is hidden on the next bind.
 */
package com.calbeza.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.calbeza.forum.util.StatisticsUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CustomSubscript;
import com.miterix.utilslibrary.DeviceUtils;

public class InfoFlowTxtEntranceViewHolder extends BaseViewHolder {

    public InfoFlowTxtEntranceViewHolder(View itemView) {
        super(itemView);
    }

    public void bindDataTxtEntrance(Context mContext, InfoFlowTxtEntranceEntity dataBean, InfoFlowTxtEntranceAdapter adapter) {
        // The four arrays line up by index: slot i of container, title, content and subscripts all
        // belong to the same entry, and the loop below relies on that order.
        RelativeLayout[] container = new RelativeLayout[3];
        container[0] = (RelativeLayout) getView(R.id.rl_site_first);
        container[1] = (RelativeLayout) getView(R.id.rl_site_second);
        container[2] = (RelativeLayout) getView(R.id.rl_site_third);
        TextView[] title = {
                (TextView) getView(R.id.tv_first_site_title),
                (TextView) getView(R.id.tv_second_site_title),
                (TextView) getView(R.id.tv_third_site_title)
        };
        TextView[] content = {
                (TextView) getView(R.id.tv_first_site_content),
                (TextView) getView(R.id.tv_second_site_content),
                (TextView) getView(R.id.tv_third_site_content)
        };
        CustomSubscript[] subscripts = {
                (CustomSubscript) getView(R.id.cs_subscript1),
                (CustomSubscript) getView(R.id.cs_subscript2),
                (CustomSubscript) getView(R.id.cs_subscript3)
        };

        //初始化每个板块顶部
        ClassicModuleTopView mtv = (ClassicModuleTopView) getView(R.id.top);
        mtv.setConfig(new ModuleTopConfig.Builder()
                .title(dataBean.title) // 标题文字
                .show_title(dataBean.show_title)
                .desc_status(dataBean.desc_status)
                .desc_content(dataBean.desc_content) // 描述文字
                .desc_direct(dataBean.desc_direct)
                .build()
        );

        // Exactly three slots are filled, so dataBean.getItems() must hold at least three items.
        // With fewer, get(i) throws IndexOutOfBoundsException; with more, only the first three are
        // shown.
        for (int i = 0; i < 3; i++) {
            InfoFlowTxtEntranceEntity.Item model = dataBean.getItems().get(i);
            title[i].setText(model.getTitle());
            content[i].setText(model.getDesc());
            //设置下角标的位置
            setSubscriptLayout(i, model.getTitle().length(), subscripts[i]);
            //设置下角标
            setSubscript(model.getId(), subscripts[i], model);
            container[i].setOnClickListener(new TxtEntranceOnClickListener(mContext, dataBean.getItems().get(i), adapter));
        }
    }

    /**
     * A non-static inner class, so onClick can read the enclosing holder's getAdapterPosition()
     * when the click happens rather than the position at bind time.
     */
    class TxtEntranceOnClickListener implements View.OnClickListener {

        private Context mContext;
        private InfoFlowTxtEntranceEntity.Item mItem;
        private InfoFlowTxtEntranceAdapter adapter;

        public TxtEntranceOnClickListener(Context context, InfoFlowTxtEntranceEntity.Item item, InfoFlowTxtEntranceAdapter adapter) {
            this.adapter = adapter;
            this.mContext = context;
            this.mItem = item;
        }

        @Override
        public void onClick(View view) {
            Utils.jumpIntent(mContext, mItem.getDirect(), mItem.getNeed_login());
            // Only a subscript of 1 is cleared on click; other badge kinds stay. Setting it to 0
            // sends setSubscript to its default branch, which hides the badge once
            // notifyDataSetChanged rebinds the row.
            if (mItem.getSubscript() == 1) {
                //设置已成功点击
                Utils.setNewClicked(mItem.getId());
                //调用adapter更新已点击的条目
                mItem.setSubscript(0);
                adapter.notifyDataSetChanged();
            }
            //点击统计
            StatisticsUtils.getInstance().addItem(mItem.getId());
            // The position is read at click time, so it matches the row's current place in the
            // adapter.
            UmengAnalyticsUtils.umengModuleClick(205, 0, getAdapterPosition(), mItem.getId());
        }

    }

    /**
     * 每个模块的下角标位置
     */
    private void setSubscriptLayout(int pos, int titleLen, CustomSubscript subscript) {
        if (subscript == null) {
            return;
        }
        // targetViewId stays 0 for a pos outside 0..2. The caller here only passes 0, 1 or 2.
        int targetViewId = 0;
        switch (pos) {
            case 0:
                targetViewId = R.id.tv_first_site_title;
                break;
            case 1:
                targetViewId = R.id.tv_second_site_title;
                break;
            case 2:
                targetViewId = R.id.tv_third_site_title;
                break;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subscript.getLayoutParams();
        //如果标题不少于5个字的话
        if (titleLen >= 5) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
            layoutParams.addRule(RelativeLayout.END_OF, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, targetViewId);
            layoutParams.addRule(RelativeLayout.END_OF, targetViewId);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        subscript.setLayoutParams(layoutParams);
    }

    /**
     * 设置配置过来的下角标
     */
    private void setSubscript(int id, CustomSubscript subscript, InfoFlowTxtEntranceEntity.Item model) {
        // The top margin is written into the view's existing params and applied by setLayoutParams
        // at the end. Each visible branch therefore replaces any margin left from a previous bind.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) subscript.getLayoutParams();
        switch (model.getSubscript()) {
            case 1:
                subscript.setVisibility(View.VISIBLE);
                layoutParams.topMargin = DeviceUtils.dp2px(subscript.getContext(), 9);
                // Kind 1 is the small 8x8 dot with a 9 dp top margin; kinds 2 to 4 use 3 dp.
                subscript.loadSelf(1, R.mipmap.points, "", 8, 8);
                break;
            case 2:
                subscript.setVisibility(View.VISIBLE);
                layoutParams.topMargin = DeviceUtils.dp2px(subscript.getContext(), 3);
                subscript.loadSelf(2, R.mipmap.icon_hot, "", 18, 14);
                break;
            case 3:
                subscript.setVisibility(View.VISIBLE);
                layoutParams.topMargin = DeviceUtils.dp2px(subscript.getContext(), 3);
                // Kind 3 loads its image from model.subscript_icon instead of a bundled resource.
                // Kind 4 shows model.subscript_content as text on a count background with 2 dp of
                // horizontal padding.
                subscript.loadSelf(3, 0, model.subscript_icon, 22, 14);
                break;
            case 4:
                subscript.setVisibility(View.VISIBLE);
                layoutParams.topMargin = DeviceUtils.dp2px(subscript.getContext(), 3);
                subscript.getTvSubscript()
                        .setBackgroundResource(R.mipmap.icon_205_count_bg);
                subscript.getTvSubscript()
                        .setPadding(DeviceUtils.dp2px(subscript.getContext(), 2), 0, DeviceUtils.dp2px(subscript.getContext(), 2), 0);
                subscript.loadSelf(4, 0, model.subscript_content, 0, 0);
                break;
            // Any other value, including 0 after a click, hides the badge with GONE so it takes up
            // no space.
            default:
                subscript.setVisibility(View.GONE);
                break;
        }
        subscript.setLayoutParams(layoutParams);
    }
}
