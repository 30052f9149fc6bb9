/*
 * Binds each balance record into a row of title, date, amount, balance and optional tips. Tapping
 * a record with a positive id opens its detail screen.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.calbeza.forum.entity.my.MyAssetBalanceEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

public class BountyAdapter extends BaseQuickAdapter<MyAssetBalanceEntity.MyAssetBalanceData, BaseViewHolder> {

    public BountyAdapter(List<MyAssetBalanceEntity.MyAssetBalanceData> datas) {
        super(R.layout.item_bounty_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAssetBalanceEntity.MyAssetBalanceData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_price, item.getAmount());
        helper.setText(R.id.tv_balance, item.getBalance());
        TextView tv_tips = helper.getView(R.id.tv_tips);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Any '-' in the amount text picks the dark color, so "-12.00" is drawn in color_222222
        // and "12.00" in color_FFB648.
        if (item.getAmount().contains("-")) {
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        } else {
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_FFB648));
        }
        // The tips label is hidden for null or empty text, so a recycled row never keeps an
        // earlier record's tips.
        if (!TextUtils.isEmpty(item.getTips())) {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(item.getTips());
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        // The arrow and the click both depend on id > 0, so rows with id 0 or below show no arrow
        // and ignore taps.
        if (item.getId() > 0) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getId() > 0) {
                    Intent intent = new Intent(mContext, MyAssetBalanceDetailActivity.class);
                    // The detail screen receives the record id under "asset_detail_id".
                    intent.putExtra("asset_detail_id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
