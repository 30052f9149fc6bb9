/*
 * Draws a red-packet detail list from UsersBean items of three kinds, each identified by its
 * layout id: header, user row and footer. convert picks the kind by item type and fills it. User
 * rows also depend on the packet data passed to setOutData to decide how the amount is shown.
 * Tapping a user's avatar opens that user's home page.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.packet.PacketDetailEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.qianfanyun.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class RedPackageDetailAdapter extends BaseMultiItemQuickAdapter<PacketDetailEntity.UsersBean, BaseViewHolder> {

    /**
     * Stays null until setOutData is called. While it is null, user rows hide iv_get and request
     * the amount with getAmt(false).
     */
    PacketDetailEntity personData;

    public RedPackageDetailAdapter(Context context, List<PacketDetailEntity.UsersBean> data) {
        super(data);
        // Each layout id serves as both the item type and the layout to inflate, so convert can
        // compare the item type directly against the layout ids.
        addItemType(R.layout.item_packet_detail_item_heard, R.layout.item_packet_detail_item_heard);
        addItemType(R.layout.item_packet_detail, R.layout.item_packet_detail);
        addItemType(R.layout.item_packet_detail_item_bottom, R.layout.item_packet_detail_item_bottom);
    }

    /**
     * Only rows bound after this call see the new data; rows already on screen keep what they
     * showed until they are rebound.
     */
    public void setOutData(PacketDetailEntity personData) {
        this.personData = personData;
    }


    @Override
    protected void convert(BaseViewHolder helper, PacketDetailEntity.UsersBean item) {

        if (item.getItemType() == R.layout.item_packet_detail_item_heard) {
            TextView tv_sum = helper.getView(R.id.tv_summary);
            // Hides the top spacer only for the first item in the list. indexOf returns the first
            // match, so it relies on the item being found at index 0.
            if (getData().indexOf(item) == 0) {
                helper.setVisible(R.id.top_space, false);
            } else {
                helper.setVisible(R.id.top_space, true);
            }
            if(!TextUtils.isEmpty(item.getPackage_summary())){
                tv_sum.setVisibility(View.VISIBLE);
                tv_sum.setText(item.getPackage_summary());
            }else{
                // INVISIBLE rather than GONE keeps the summary's space in the header when there is
                // no text.
                tv_sum.setVisibility(View.INVISIBLE);
            }
        }
        if (item.getItemType() == R.layout.item_packet_detail) {
            ImageView sdv_avatar = helper.getView(R.id.sdv_avatar);
            QfImageHelper.INSTANCE.loadAvatar(sdv_avatar, Uri.parse(item.getAvatar()));
            helper.setText(R.id.tv_user_name, item.getNickname());
            helper.setText(R.id.tv_time, item.getTime());
            // Both conditions must hold to show iv_get. The flag is then also passed to getAmt, so
            // the amount text can differ from the getAmt(false) case.
            if (personData!=null&&personData.isNeedRead()) {
                helper.setVisible(R.id.iv_get, true);
                helper.setText(R.id.tv_user_money, item.getAmt(personData.isNeedRead()));
            } else {
                helper.setVisible(R.id.iv_get, false);
                helper.setText(R.id.tv_user_money, item.getAmt(false));
            }
            // Only a lucky value of exactly 1 shows the luck label.
            if (item.getLucky() == 1) {
                helper.setVisible(R.id.tv_luck, true);
            } else {
                helper.setVisible(R.id.tv_luck, false);
            }
            helper.getView(R.id.sdv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    // The user id is passed to PersonHomeActivity as a string extra named "uid".
                    intent.putExtra("uid", item.getUser_id() + "");
                    mContext.startActivity(intent);
                }
            });
        }
        if (item.getItemType() == R.layout.item_packet_detail_item_bottom) {
            // The footer text view is hidden whenever the bottom text is empty.
            if(StringUtils.isEmpty(item.getPackage_bottom())){
                helper.setVisible(R.id.tv_bottom, false);
            }else{
                helper.setVisible(R.id.tv_bottom, true);
                helper.setText(R.id.tv_bottom, item.getPackage_bottom());
            }
        }

    }
}
