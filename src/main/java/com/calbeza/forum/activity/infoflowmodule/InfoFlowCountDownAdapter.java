/*
 * Shows a countdown module as one outer row: a timer, either inside a titled header or standalone
 * when show_title is 0, plus a two-column grid of items. Binding computes the remaining time from
 * end_time, which is in seconds, against the device clock. When time has run out, either at bind
 * or when the timer completes, the adapter hands itself to CountDownFinishListener. Each bind sets
 * the grid's layout manager, decoration and adapter for the current show_title variant. Clicking
 * an item records a statistic, navigates through Utils.jumpIntent, clears a subscript of 1 and
 * reports a module click.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.CountDownModuleTopView;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.calbeza.forum.util.StatisticsUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.divider.BottomGridDivider;
import com.calbeza.forum.wedgit.divider.CountDownItemDecoration;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.countdown.EasyCountDownTextureView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.IntegerUtils;

/**
 * 描述:信息流 - 分为两列，有置顶的模块 - 倒计时的模块
 */
public class InfoFlowCountDownAdapter extends QfModuleAdapter<InfoFlowCountDownEntity, BaseView> {
    private Context mContext;
    private InfoFlowCountDownEntity mEntity;
    /**
     * Receives this adapter when the countdown is already over at bind time, or when the running
     * timer completes.
     */
    CountDownFinishListener countDownFinishListener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, CountDownFinishListener countDownFinishListener) {
        this.mContext = context;
        this.mEntity = entity;
        this.countDownFinishListener = countDownFinishListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        final LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }


    @Override
    public int getItemViewType(int position) {
        // Two view types keep the holders of the titled and untitled layouts from being recycled
        // into each other, since each layout holds the timer in a different view.
        if (mEntity.show_title == 0) {
            return 1035;
        } else {
            return 1034;
        }
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {

        if (mEntity.show_title == 0) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_count_down_no_title, parent, false);
            return new BaseView(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_count_down, parent, false);
            return new BaseView(itemView);
        }
    }


    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        final EasyCountDownTextureView easyCountDownTextureView;
        if (mEntity.show_title == 0) {
            // Without a title the timer sits directly in the row layout; with a title it lives
            // inside the header view.
            easyCountDownTextureView = holder.getView(R.id.count_down);
        } else {
            CountDownModuleTopView top = holder.getView(R.id.top);
            top.setConfig(new ModuleTopConfig.Builder()
                    .title(mEntity.title)
                    .show_title(mEntity.show_title)
                    .desc_status(mEntity.desc_status)
                    .desc_content(mEntity.desc_content)
                    .desc_direct(mEntity.desc_direct)
                    .build());
            easyCountDownTextureView = top.getEasyCountDownTextureView();
        }
        // end_time is in seconds, so it is scaled to milliseconds before the current time is
        // subtracted; for example, an end_time 30 s after now leaves 30000 ms, and any result of 0
        // or less counts as expired.
        if (mEntity.end_time * 1000L - System.currentTimeMillis() <= 0) {
            easyCountDownTextureView.setVisibility(View.GONE);
            // The listener is called synchronously from inside the bind here.
            countDownFinishListener.finish(InfoFlowCountDownAdapter.this);
        } else {
            easyCountDownTextureView.setVisibility(View.VISIBLE);
            // The remaining time is computed again from a second clock read, so it can be a few
            // milliseconds smaller than the value checked above.
            easyCountDownTextureView.setTime(mEntity.end_time * 1000L - System.currentTimeMillis());
            easyCountDownTextureView.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
                @Override
                public void onCountDownStart() {
                    easyCountDownTextureView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCountDownStop(long lasTime) {

                }

                @Override
                public void onCountDownCompleted() {
                    // Fires the same finish callback as the expired case at bind time.
                    countDownFinishListener.finish(InfoFlowCountDownAdapter.this);
                }

                @Override
                public void onCountDownTimeError() {

                }
            });

        }

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        if (mEntity.show_title == 0) {
            // Untitled variant: grid cells use the no-title item layout and
            // CountDownItemDecoration.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.addItemDecoration(new CountDownItemDecoration());
            recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item_with_no_title, mEntity.items) {
                @Override
                protected void convert(BaseViewHolder holder, InfoFlowCountDownEntity.ItemsBean item) {
                    // offsetTotal is passed on as the module position used for click reporting and
                    // rebinding.
                    bindDataToView(holder, item, offsetTotal);
                }
            });
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Titled variant: cells use the titled item layout and a BottomGridDivider built in
            // white, with a 15 dp value converted to pixels.
            recyclerView.addItemDecoration(new BottomGridDivider(Color.parseColor("#ffffff"), DeviceUtils.dp2px(mContext, 15), 0, 0, 2));
            recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item, mEntity.items) {
                @Override
                protected void convert(BaseViewHolder holder, InfoFlowCountDownEntity.ItemsBean item) {
                    bindDataToView(holder, item, offsetTotal);
                }
            });
        }
    }


    private void bindDataToView(BaseViewHolder holder, final InfoFlowCountDownEntity.ItemsBean item, final int modulePosition) {
        holder.setText(R.id.tv_title, item.title);
        QfImage.INSTANCE.loadImage(holder.getView(R.id.simpleDraweeView), item.icon, ImageOptions.Companion.placeholder(R.color.color_dddddd).errorImage(R.color.color_c3c3c3).roundCornerDp(6).centerCrop().build());
        final ImageView imageView = holder.getView(R.id.iv_type);
        final RTextView tvType = holder.getView(R.id.iv_type_number);
        // subscript chooses the badge: 0 shows none, 1 and 2 show bundled icons, 3 loads a remote
        // icon from subscript_icon, and 4 shows a text badge from subscript_content; any other
        // value hides both.
        if (item.subscript == 0) {
            imageView.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
        } else if (item.subscript == 1) {
            imageView.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.new_green_icon);
        } else if (item.subscript == 2) {
            imageView.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.hot_red_icon);
        } else if (item.subscript == 3) {
            imageView.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            // subscript_icon is converted to a string before it is handed to the image loader.
            QfImage.INSTANCE.loadImage(imageView, item.subscript_icon + "");
        } else if (item.subscript == 4) {
            imageView.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            // countJudge from the utility library formats subscript_content into the badge text.
            String number = IntegerUtils.INSTANCE.countJudge(item.subscript_content);
            tvType.setText(number);
        } else {
            imageView.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.getInstance().addItem(item.id);
                Utils.jumpIntent(mContext, item.direct, item.need_login);
                if (item.subscript == 1) {
                    // A badge of value 1 is dropped after the first click: setting it to 0 makes
                    // the next bind take the no-badge branch, and a rebind is requested at
                    // modulePosition.
                    item.subscript = 0;
                    notifyItemChanged(modulePosition);
                }
                // Reports the click with the module position; the other constants are passed
                // through as they stand.
                UmengAnalyticsUtils.umengModuleClick(2104, 0, modulePosition, 0);
            }
        });
    }

    @Override
    public InfoFlowCountDownEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public interface CountDownFinishListener {
        /**
         * The adapter arrives typed as DelegateAdapter.Adapter, the type the outer vlayout list
         * works with.
         */
        public void finish(DelegateAdapter.Adapter adapter);
    }
}
