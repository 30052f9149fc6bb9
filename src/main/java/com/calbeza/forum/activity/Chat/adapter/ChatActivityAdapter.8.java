package com.calbeza.forum.activity.Chat.adapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.Utils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.utilslibrary.LogUtils;
import org.json.JSONException;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    private void bindGiftReceive(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage message1) {
        try {
            final ItemTxt_ReceivedGiftViewHolder holder = (ItemTxt_ReceivedGiftViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, message1, holder.iv_userhead);

            // The empty defaults keep the card renderable when fields are missing. The inner
            // catches only log, so any fields read before a parse failure are still shown.
            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            int type = 0;
            try {
                org.json.JSONObject json;
                // With IM_MODE 1 the card is read from the EMMessage attributes. Any other mode
                // reads it from the QfMessage ext, so the matching message argument has to be
                // non-null for the active mode.
                if (ChatConfig.IM_MODE == 1) {
                    json = message.getJSONObjectAttribute("card");
                } else {
                    json = message1.getJsonObjectExt("card");
                }
                if (json.has("icon")) {
                    icon = json.getString("icon");
                }
                if (json.has("title")) {
                    title = json.getString("title");
                }
                if (json.has("desc")) {
                    desc = json.getString("desc");
                }
                if (json.has("right")) {
                    right = json.getString("right");
                }
                if (json.has("bottom")) {
                    bottom = json.getString("bottom");
                }
                if (json.has("url")) {
                    url = json.getString("url");
                }
                if (json.has("type")) {
                    type = json.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            QfImage.INSTANCE.loadImage(holder.ivReceivePicture,
                    icon, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).
                            errorImage(R.color.color_c3c3c3).build());
            holder.tvGiftName.setText(title);
            holder.tvGiftHot.setText(desc);
            holder.tvGiftValue.setText(right);
            // Both branches set visibility explicitly, since recycled holders keep the state of
            // the last row they displayed.
            if (!TextUtils.isEmpty(bottom)) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText(bottom);
                holder.detailLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvDetail.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            // The url variable is reassigned above, so it is copied into a local that never
            // changes before the listener captures it.
            String jumpUrl = url;
            holder.rowRecvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, jumpUrl, false);
                }
            });
            // Only type 1 shows the buy-gift button. A missing type stays 0 and hides it. The GONE
            // branch is needed because a recycled holder may still show the button from an earlier
            // row.
            if (type == 1) {
                holder.flBuyGift.setVisibility(View.VISIBLE);
                holder.tvBuyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGiftDialog();
                    }
                });
            } else {
                holder.flBuyGift.setVisibility(View.GONE);
            }


            holder.rowRecvPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Gift and share rows pass popup kind 2. Red packet rows pass 5.
                    showPopWindow(holder.rowRecvPic, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindGiftSend(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage message1) {
        try {
            final ItemTxt_SendGiftViewHolder holder = (ItemTxt_SendGiftViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindSelfAvatar(holder.iv_userhead);
            // Sending progress and status are bound only on rows the current user sent.
            bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);

            // Same card fields as the received gift row.
            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            try {
                org.json.JSONObject json;
                if (ChatConfig.IM_MODE == 1) {
                    json = message.getJSONObjectAttribute("card");
                } else {
                    json = message1.getJsonObjectExt("card");
                }
                if (json.has("icon")) {
                    icon = json.getString("icon");
                }
                if (json.has("title")) {
                    title = json.getString("title");
                }
                if (json.has("desc")) {
                    desc = json.getString("desc");
                }
                if (json.has("right")) {
                    right = json.getString("right");
                }
                if (json.has("bottom")) {
                    bottom = json.getString("bottom");
                }
                if (json.has("url")) {
                    url = json.getString("url");
                }
                // The type value is read here but never kept, so sent gift rows have no buy-gift
                // button logic.
                if (json.has("type")) {
                    json.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            QfImage.INSTANCE.loadImage(holder.ivSendPicture,
                    icon,
                    ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).
                            placeholder(R.color.color_c3c3c3).build());
            holder.tvGiftName.setText(title);
            holder.tvGiftHot.setText(desc);
            holder.tvGiftValue.setText(right);
            // Explicit GONE is needed for recycled holders, as in the received gift row.
            if (!TextUtils.isEmpty(bottom)) {
                holder.tvSendMore.setVisibility(View.VISIBLE);
                holder.detailLine.setVisibility(View.VISIBLE);
                holder.tvSendMore.setText(bottom);
            } else {
                holder.tvSendMore.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            // The url variable is reassigned above, so it is copied into a local that never
            // changes before the listener captures it.
            String jumpUrl = url;
            holder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, jumpUrl, false);
                }
            });

            holder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowSentPic, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRedPacketReceive(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        try {
            final ItemTxt_ReceivedPacketViewHolder holder = (ItemTxt_ReceivedPacketViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, qfMessage, holder.ivUserHead);
            initUserName(message, qfMessage, holder.tvReceiveName);
            String msg = "";
            int status = 0;
            if (ChatConfig.IM_MODE == 1) {
                try {
                    // When the message has no red_packet attribute, msg stays empty and status
                    // stays 0, which shows the default "查看红包" state.
                    if (message.ext().containsKey("red_packet")) {
                        org.json.JSONObject json = message.getJSONObjectAttribute("red_packet");
                        if (json.has("red_packet_msg")) {
                            msg = json.getString("red_packet_msg");
                        }
                        if (json.has("red_packet_status")) {
                            status = json.getInt("red_packet_status");
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // This mode goes through the fastjson object. Status is read only when its key is
                // present; otherwise it keeps 0 and falls to the default branch.
                JSONObject json = qfMessage.getFastJsonObjectExt("red_packet");
                msg = json.getString("red_packet_msg");
                if (json.containsKey("red_packet_status")) {
                    status = json.getIntValue("red_packet_status");
                }
            }

            holder.tvMsg.setText(msg);
            // Statuses 2, 3 and 4 share the faded background. Any other value, including 0 when
            // the key is absent, shows "查看红包" on the full colour.
            switch (status) {//红包状态 2.已领取 3.已领完 4.已失效
                case 2:
                    holder.tvStatus.setText("已领取");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    holder.tvStatus.setText("红包已领完");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    holder.tvStatus.setText("红包已失效");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    holder.tvStatus.setText("查看红包");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            // Tapping the row opens the packet dialog for the same message pair that was bound
            // here.
            holder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPacketDialog(message, qfMessage);
                }
            });

            // Red packet rows use popup kind 5, unlike the kind 2 used by gift and share rows.
            holder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowRecPic, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRedPacketSend(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        try {
            final ItemTxt_SendPacketViewHolder holder = (ItemTxt_SendPacketViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindSelfAvatar(holder.iv_userhead);
            bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);
            String msg = "";
            int status = 0;
            try {
                org.json.JSONObject json = null;
                // The attribute is looked up only when its key is present on the message for the
                // active mode.
                if (ChatConfig.IM_MODE == 1) {
                    if (message.ext().containsKey("red_packet")) {
                        json = message.getJSONObjectAttribute("red_packet");
                    }
                } else {
                    if (qfMessage.containsKey("red_packet")) {
                        json = qfMessage.getJsonObjectExt("red_packet");
                    }
                }
                if (json.has("red_packet_msg")) {
                    msg = json.getString("red_packet_msg");
                }
                if (json.has("red_packet_status")) {
                    status = json.getInt("red_packet_status");
                }
                LogUtils.d("绑定红包状态 -->" + json.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.tvMsg.setText(msg);
            // The status mapping matches the received packet row: 2 to 4 are faded, anything else
            // is the default "查看红包".
            switch (status) {//红包状态 2.已领取 3.已领完 4.已失效
                case 2:
                    holder.tvStatus.setText("已领取");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    holder.tvStatus.setText("红包已领完");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    holder.tvStatus.setText("红包已失效");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    holder.tvStatus.setText("查看红包");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            holder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPacketDialog(message, qfMessage);
                }
            });
            holder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowSentPic, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    private void bindShareReceive(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage message1) {
        try {
            final ItemTxt_ReceivedShareViewHolder holder = (ItemTxt_ReceivedShareViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, message1, holder.ivUserHead);
            initUserName(message, message1, holder.tvReceiveName);
            try {
                // The key is checked on the source used by the active mode. Without shareInfo, no
                // text, image or click listener is bound; only the long-press listener below is
                // set.
                boolean cons = ChatConfig.IM_MODE == 1 ? message.ext().containsKey("shareInfo") : message1.containsKey("shareInfo");
                if (cons) {
                    org.json.JSONObject json = null;
                    if (ChatConfig.IM_MODE == 1) {
                        json = message.getJSONObjectAttribute("shareInfo");
                    } else {
                        json = message1.getJsonObjectExt("shareInfo");
                    }
                    if (json != null) {
                        String shareTitle = json.has("shareTitle") ? json.getString("shareTitle") : "";
                        String shareContent = json.has("shareContent") ? json.getString("shareContent") : "";
                        String url = json.has("shareImageURL") ? json.getString("shareImageURL") : "";
                        String direct = json.has("shareDirect") ? json.getString("shareDirect") : "";
                        String link = json.has("shareURL") ? json.getString("shareURL") : "";
                        // Shares without content still show a prompt line instead of an empty text
                        // view.
                        if (TextUtils.isEmpty(shareContent)) shareContent = "点击查看详情";
                        holder.tvShareTitle.setText(shareTitle);
                        holder.tvShareContent.setText(shareContent);
                        // An empty image URL falls back to the launcher icon rather than loading
                        // an empty path.
                        if (!TextUtils.isEmpty(url)) {
                            QfImage.INSTANCE.loadImage(holder.smvImage, url,
                                    ImageOptions.Companion.centerCrop()
                                            .placeholder(R.color.color_c3c3c3).
                                                    errorImage(R.color.color_c3c3c3).build());
                        } else {
                            QfImage.INSTANCE.loadImage(holder.smvImage, R.mipmap.ic_launcher,
                                    ImageOptions.Companion.centerCrop()
                                            .placeholder(R.color.color_c3c3c3).
                                                    errorImage(R.color.color_c3c3c3).build());
                        }

                        holder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A non-empty shareDirect takes precedence over shareURL. If both
                                // are empty, an empty string is passed to jumpIntent.
                                Utils.jumpIntent(mContext, TextUtils.isEmpty(direct) ? link : direct, false);
                            }
                        });
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This listener is set outside the inner try, so long press works even when shareInfo
            // is absent or fails to parse.
            holder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowRecPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
