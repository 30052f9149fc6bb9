package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.BaiduMapActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.hyphenate.util.LatLng;
import com.miterix.utilslibrary.FastClickUtils;

/**
 * Every holder below is a static nested class, so it keeps no reference to the adapter. Each one
 * only caches its views with findViewById, which returns null for an id missing from the inflated
 * layout. Each holder must therefore be built from a layout that has all of its ids.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final. Set once per adapter and used by MapClickListener as the context that starts the map
     * screen.
     */
    private final Context mContext;

    /**
     * Holder for a sent image row. Its ids (tv_time, sdv_head) differ from the timestamp and
     * iv_userhead ids used by most other holders, so it cannot share a layout with them.
     */
    static class ItemImage_SendViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        ImageView sdvHead;
        LinearLayout rel_picture;
        ImageView iv_sendPicture;
        ProgressBar progressBar;
        TextView percentage;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        /**
         * ll_sent_message is looked up, though its declaration is not grouped with the others.
         */
        LinearLayout ll_sent_message;


        public ItemImage_SendViewHolder(View view) {
            super(view);
            ll_sent_message = view.findViewById(R.id.ll_sent_message);
            tvTime = view.findViewById(R.id.tv_time);
            sdvHead = view.findViewById(R.id.sdv_head);
            rel_picture = view.findViewById(R.id.rl_picture);
            iv_sendPicture = view.findViewById(R.id.iv_sendPicture);
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Sent video-call row. Same ids as the voice-call send holder, so either layout must provide
     * timestamp, iv_userhead, tv_chatcontent, msg_status and tv_ack.
     */
    static class ItemVideo_Call_SendViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_chatcontent;
        ImageView iv_userhead;
        ImageView msg_status;
        TextView tv_ack;

        public ItemVideo_Call_SendViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Received video-call row. It caches no status views, since only sent rows show delivery
     * state.
     */
    static class ItemVideo_Call_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;

        public ItemVideo_Call_ReceivedViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
        }
    }

    static class ItemVoice_Call_SendViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_chatcontent;
        ImageView iv_userhead;
        ImageView msg_status;
        TextView tv_ack;

        public ItemVoice_Call_SendViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
        }
    }

    static class ItemVoice_Call_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;

        public ItemVoice_Call_ReceivedViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Sent row that shares a user. It carries the normal send-status views plus the avatar and
     * name of the shared user.
     */
    static class ItemTxt_SendShareUserViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_msg;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        // 分享的用户头像及用户昵称
        ImageView smv_avatar;
        TextView tv_user_name;

        public ItemTxt_SendShareUserViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            tv_msg = view.findViewById(R.id.tv_msg);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            smv_avatar = view.findViewById(R.id.smv_avatar);
            tv_user_name = view.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Received row that shares a user. It caches no send-status views.
     */
    static class ItemTxt_ReceivedShareUserViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView smv_avatar;
        ImageView ivUserHead;
        LinearLayout rowRecPic;
        TextView tvReceiveName;
        TextView tv_msg;
        TextView tv_user_name;

        public ItemTxt_ReceivedShareUserViewHolder(View view) {
            super(view);
            ivUserHead = view.findViewById(R.id.iv_userhead);
            timestamp = view.findViewById(R.id.timestamp);
            smv_avatar = view.findViewById(R.id.smv_avatar);
            tvReceiveName = view.findViewById(R.id.tv_receive_name);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            // This holder looks up row_recv_pic, while the share and packet receive holders look
            // up row_rec_pic. Each layout must carry the exact id its holder names, or the field
            // stays null.
            rowRecPic = view.findViewById(R.id.row_recv_pic);
            tv_msg = view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Sent share card with a title, content text and image.
     */
    static class ItemTxt_SendShareViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tvShareTitle;
        TextView tvShareContent;
        ImageView smvImage;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;


        public ItemTxt_SendShareViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            tvShareTitle = view.findViewById(R.id.tv_share_title);
            tvShareContent = view.findViewById(R.id.tv_share_content);
            smvImage = view.findViewById(R.id.smv_image);
        }
    }

    static class ItemTxt_ReceivedShareViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tvShareTitle;
        TextView tvShareContent;
        ImageView smvImage;
        ImageView ivUserHead;
        LinearLayout rowRecPic;
        TextView tvReceiveName;


        public ItemTxt_ReceivedShareViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            ivUserHead = view.findViewById(R.id.iv_userhead);
            tvReceiveName = view.findViewById(R.id.tv_receive_name);
            // Looks up row_rec_pic, not the row_recv_pic used by the share-user and gift receive
            // holders.
            rowRecPic = view.findViewById(R.id.row_rec_pic);
            tvShareTitle = view.findViewById(R.id.tv_share_title);
            tvShareContent = view.findViewById(R.id.tv_share_content);
            smvImage = view.findViewById(R.id.smv_image);
        }
    }

    /**
     * Sent packet row. clBgPacket and tvStatus come from cl_bg_packet and tv_status in the same
     * layout.
     */
    static class ItemTxt_SendPacketViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        ConstraintLayout clBgPacket;
        TextView tvStatus;
        TextView tvMsg;


        public ItemTxt_SendPacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            tvMsg = view.findViewById(R.id.tv_msg);
            tvStatus = view.findViewById(R.id.tv_status);
            clBgPacket = view.findViewById(R.id.cl_bg_packet);
        }
    }

    static class ItemTxt_ReceivedPacketViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView ivUserHead;
        LinearLayout rowRecPic;
        TextView tvReceiveName;
        TextView tvMsg;
        ConstraintLayout clBgPacket;
        TextView tvStatus;


        public ItemTxt_ReceivedPacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            ivUserHead = view.findViewById(R.id.iv_userhead);
            tvReceiveName = view.findViewById(R.id.tv_receive_name);
            tvMsg = view.findViewById(R.id.tv_msg);
            rowRecPic = view.findViewById(R.id.row_rec_pic);
            tvStatus = view.findViewById(R.id.tv_status);
            clBgPacket = view.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Sent gift row with send-status views and the gift's picture, name, hot and value fields.
     */
    static class ItemTxt_SendGiftViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        // 礼物数据
        ImageView ivSendPicture;
        TextView tvGiftName;
        TextView tvGiftHot;
        TextView tvGiftValue;
        TextView tvSendMore;
        View detailLine;


        public ItemTxt_SendGiftViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            ivSendPicture = view.findViewById(R.id.iv_send_Picture);
            tvGiftName = view.findViewById(R.id.tv_gift_name);
            tvGiftHot = view.findViewById(R.id.tv_gift_hot);
            tvGiftValue = view.findViewById(R.id.tv_gift_value);
            tvSendMore = view.findViewById(R.id.tv_send_more);
            detailLine = view.findViewById(R.id.detail_line);
        }
    }

    /**
     * Received gift row. It adds the detail and buy controls that the send holder does not have.
     */
    static class ItemTxt_ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_receive_name;
        TextView tv_chatcontent;
        LinearLayout ll_received_message;
        LinearLayout rowRecvPic;
        // 礼物
        ImageView ivReceivePicture;
        TextView tvGiftName;
        TextView tvGiftHot;
        TextView tvGiftValue;
        TextView tvDetail;
        TextView tvBuyGift;
        FrameLayout flBuyGift;
        View detailLine;


        public ItemTxt_ReceivedGiftViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_receive_name = view.findViewById(R.id.tv_receive_name);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            ll_received_message = view.findViewById(R.id.ll_received_message);
            ivReceivePicture = view.findViewById(R.id.iv_receive_Picture);
            rowRecvPic = view.findViewById(R.id.row_recv_pic);
            tvGiftName = view.findViewById(R.id.tv_gift_name);
            tvGiftHot = view.findViewById(R.id.tv_gift_hot);
            tvGiftValue = view.findViewById(R.id.tv_gift_value);
            tvDetail = view.findViewById(R.id.tv_detail);
            tvBuyGift = view.findViewById(R.id.tv_buy_gift);
            detailLine = view.findViewById(R.id.detail_line);
            flBuyGift = view.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * Sent text row. Like the sent image holder, it uses tv_time and sdv_head rather than
     * timestamp and iv_userhead.
     */
    static class ItemTxt_SendViewHolder extends RecyclerView.ViewHolder {
        ImageView sdvHead;
        TextView tvTime;
        TextView tv_chatcontent;
        ImageView imvSendFail;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pbSending;


        public ItemTxt_SendViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            sdvHead = view.findViewById(R.id.sdv_head);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            imvSendFail = view.findViewById(R.id.imv_send_fail);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pbSending = view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holds only a timestamp and a notice line. The same ids as ItemTxt_GroupHintViewHolder, so
     * one layout can serve both.
     */
    static class ItemTxt_HintPacketViewHolder extends RecyclerView.ViewHolder {


        TextView timestamp;
        TextView tv_group_notice;

        public ItemTxt_HintPacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            tv_group_notice = view.findViewById(R.id.tv_group_notice);
        }
    }

    static class ItemTxt_GroupHintViewHolder extends RecyclerView.ViewHolder {


        TextView timestamp;
        TextView tv_group_notice;

        public ItemTxt_GroupHintViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            tv_group_notice = view.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * row_recv_pic is typed RelativeLayout here but LinearLayout in
     * ItemTxt_ReceivedGiftViewHolder. findViewById casts to the field's type, so each layout must
     * use the class its own holder expects, or the constructor throws ClassCastException.
     */
    static class ItemTxt_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_receive_name;
        TextView tv_chatcontent;
        RelativeLayout row_recv_pic;
        LinearLayout ll_received_message;

        public ItemTxt_ReceivedViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_receive_name = view.findViewById(R.id.tv_receive_name);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            // The view found under row_recv_pic in this holder's layout must be a RelativeLayout,
            // or this assignment throws ClassCastException.
            row_recv_pic = view.findViewById(R.id.row_recv_pic);
            ll_received_message = view.findViewById(R.id.ll_received_message);
        }
    }

    /**
     * Received image row. progressBar and percentage are cached alongside the picture.
     */
    static class ItemImage_ReceivedViewHolder extends RecyclerView.ViewHolder {


        TextView timestamp;
        ImageView iv_userhead;
        ImageView iv_receive_Picture;
        ProgressBar progressBar;
        TextView percentage;
        TextView tv_receive_name;

        public ItemImage_ReceivedViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            tv_receive_name = view.findViewById(R.id.tv_receive_name);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            iv_receive_Picture = view.findViewById(R.id.iv_receive_Picture);
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
        }
    }

    /**
     * Received location row. rel_location is the view a MapClickListener would be set on.
     */
    static class ItemLocation_ReceivedViewHolder extends RecyclerView.ViewHolder {


        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_receive_name;
        TextView tv_location;
        RelativeLayout rel_location;

        public ItemLocation_ReceivedViewHolder(View view) {
            super(view);
            tv_receive_name = view.findViewById(R.id.tv_receive_name);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_location = view.findViewById(R.id.tv_location);
            rel_location = view.findViewById(R.id.rel_location);
        }
    }

    /**
     * Inner (non-static) class on purpose: it reads mContext through ChatActivityAdapter.this, so
     * each listener keeps its adapter alive for as long as a view holds it.
     */
    class MapClickListener implements View.OnClickListener {
        LatLng location;
        String address;

        /**
         * Only stores its arguments; nothing is checked or copied here, so null values surface
         * later, when onClick runs.
         */
        public MapClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Drops a second tap that lands within the FastClickUtils window, so one quick double
            // tap opens the map screen once, not twice.
            if (FastClickUtils.isFastDoubleClick()) return;
            // Coordinates go over as strings made by string concatenation, e.g. a latitude of 39.9
            // becomes "39.9". A null location is not caught at construction and only throws here,
            // on click.
            BaiduMapActivity.startWithCallBack(ChatActivityAdapter.this.mContext, "" + location.latitude, "" + location.longitude, address,
                    true, new GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData resultData) {


                        }
                    });
        }
    }

    /**
     * Callback that hands a keyword string to the caller.
     */
    public interface KeyWordHolderClickListenter {
        void onClick(String keywords);
    }
}
