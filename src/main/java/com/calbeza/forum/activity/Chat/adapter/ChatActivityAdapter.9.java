package com.calbeza.forum.activity.Chat.adapter;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.event.chat.SendClassifyEvent;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.Utils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.ResourceUtils;
import org.json.JSONException;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;


    private void bindShareSend(final RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_SendShareViewHolder sendShareViewHolder = (ItemTxt_SendShareViewHolder) holder;
            bindTime(sendShareViewHolder.timestamp, position);
            bindToUserAvatar(hxMessage, currentMessage, sendShareViewHolder.iv_userhead);
            bindAckDelivery(sendShareViewHolder.tv_ack, sendShareViewHolder.tv_delivered, hxMessage, currentMessage);
            bindMessageSendStatus(position, sendShareViewHolder.pb_sending, sendShareViewHolder.msg_status);
            try {
                org.json.JSONObject shareInfoJson = null;
                // IM_MODE 1 reads the share payload from the EMMessage ext map; any other mode
                // reads it from the QfMessage. The containsKey check leaves shareInfoJson null
                // when the key is absent, so the whole card block is skipped.
                if (ChatConfig.IM_MODE == 1) {
                    if (hxMessage.ext().containsKey("shareInfo")) {
                        shareInfoJson = hxMessage.getJSONObjectAttribute("shareInfo");
                    }
                } else {
                    if (currentMessage.containsKey("shareInfo")) {
                        shareInfoJson = currentMessage.getJsonObjectExt("shareInfo");
                    }
                }
                // When shareInfo is missing the title, content, image and click listener are left
                // untouched. A recycled holder can keep showing the previous message's card.
                if (shareInfoJson != null) {
                    // Every missing field becomes "" rather than null, so the TextUtils checks
                    // below and the click fallback never see null.
                    String contentTitle = shareInfoJson.has("shareTitle") ? shareInfoJson.getString("shareTitle") : "";
                    String content = shareInfoJson.has("shareContent") ? shareInfoJson.getString("shareContent") : "";
                    String icon = shareInfoJson.has("shareImageURL") ? shareInfoJson.getString("shareImageURL") : "";
                    final String shareDirect = shareInfoJson.has("shareDirect") ? shareInfoJson.getString("shareDirect") : "";
                    final String shareUrl = shareInfoJson.has("shareURL") ? shareInfoJson.getString("shareURL") : "";
                    if (TextUtils.isEmpty(content)) {
                        // Empty or missing share content shows this fixed placeholder text instead
                        // of a blank line.
                        content = "点击查看详情";
                    }
                    sendShareViewHolder.tvShareTitle.setText(contentTitle);
                    sendShareViewHolder.tvShareContent.setText(content);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(sendShareViewHolder.smvImage, icon, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        // Without an image URL the app launcher icon is shown; the grey colour is
                        // used as placeholder and on load error.
                        QfImage.INSTANCE.loadImage(sendShareViewHolder.smvImage, R.mipmap.ic_launcher, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    sendShareViewHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // shareDirect takes priority; shareURL is used only when shareDirect
                            // is empty. If both are empty, an empty string is passed on.
                            Utils.jumpIntent(mContext, TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendShareViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入自己资料界面
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    // The uid is passed as a String extra, built by appending "" to the current
                    // user's id.
                    intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                    mContext.startActivity(intent);
                }
            });
            sendShareViewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press always consumes the event by returning true, so a click is not
                    // also delivered afterwards.
                    showPopWindow(sendShareViewHolder.rowSentPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This binder shows a received business-card share. It draws the sender's avatar and name but
     * no send status or delivery ack.
     */
    private void bindShareUserReceive(final RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_ReceivedShareUserViewHolder holder1 = (ItemTxt_ReceivedShareUserViewHolder) holder;
            bindTime(holder1.timestamp, position);
            bindToUserAvatar(hxMessage, currentMessage, holder1.ivUserHead);
            initUserName(hxMessage, currentMessage, holder1.tvReceiveName);
            try {
                org.json.JSONObject shareInfoJson = null;
                if (ChatConfig.IM_MODE == 1) {
                    if (hxMessage.ext().containsKey("shareInfo")) {
                        shareInfoJson = hxMessage.getJSONObjectAttribute("shareInfo");
                    }
                } else {
                    if (currentMessage.containsKey("shareInfo")) {
                        shareInfoJson = currentMessage.getJsonObjectExt("shareInfo");
                    }
                }
                if (shareInfoJson != null) {
                    String contentTitle = shareInfoJson.has("shareTitle") ? shareInfoJson.getString("shareTitle") : "";
                    String icon = shareInfoJson.has("shareImageURL") ? shareInfoJson.getString("shareImageURL") : "";
                    // A missing is_user counts as 1, which shows the personal-card label. Any
                    // other value shows the business label.
                    int isUser = shareInfoJson.has("is_user") ? shareInfoJson.getInt("is_user") : 1;
                    if (isUser == 1) {
                        holder1.tv_msg.setText("个人名片");
                    } else {
                        holder1.tv_msg.setText("企业名片");
                    }
                    final String shareDirect = shareInfoJson.has("shareDirect") ? shareInfoJson.getString("shareDirect") : "";
                    holder1.tv_user_name.setText(contentTitle);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, icon, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, R.mipmap.ic_launcher, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    }
                    holder1.rowRecPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the plain share binder, there is no fallback to shareURL
                            // here; only shareDirect is used, even when empty.
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder1.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder1.rowRecPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This binder shows a sent business card. It uses the local user's avatar and does not call
     * bindAckDelivery, unlike the share and classify send binders.
     */
    private void bindShareUserSend(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_SendShareUserViewHolder holder1 = (ItemTxt_SendShareUserViewHolder) holder;
            bindTime(holder1.timestamp, position);
            bindSelfAvatar(holder1.iv_userhead);
            bindMessageSendStatus(position, holder1.pb_sending, holder1.msg_status);
            try {
                // Presence is checked first and the JSON is fetched in a second step. If the fetch
                // returns null, the has() call below throws and is swallowed by the outer catch.
                boolean hasShareInfo = false;
                if (ChatConfig.IM_MODE == 1) {
                    if (hxMessage.ext().containsKey("shareInfo")) {
                        hasShareInfo = true;
                    }
                } else {
                    if (currentMessage.containsKey("shareInfo")) {
                        hasShareInfo = true;
                    }
                }
                if (hasShareInfo) {
                    org.json.JSONObject shareInfoJson = null;
                    if (ChatConfig.IM_MODE == 1) {
                        shareInfoJson = hxMessage.getJSONObjectAttribute("shareInfo");
                    } else {
                        shareInfoJson = currentMessage.getJsonObjectExt("shareInfo");
                    }
                    String contentTitle = shareInfoJson.has("shareTitle") ? shareInfoJson.getString("shareTitle") : "";
                    String icon = shareInfoJson.has("shareImageURL") ? shareInfoJson.getString("shareImageURL") : "";
                    int isUser = shareInfoJson.has("is_user") ? shareInfoJson.getInt("is_user") : 1;
                    if (isUser == 1) {
                        holder1.tv_msg.setText("个人名片");
                    } else {
                        holder1.tv_msg.setText("企业名片");
                    }
                    final String shareDirect = shareInfoJson.has("shareDirect") ? shareInfoJson.getString("shareDirect") : "";
                    holder1.tv_user_name.setText(contentTitle);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, icon, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, R.mipmap.ic_launcher, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    holder1.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder1.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder1.rowSentPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This binder shows the local classify card that has not been sent yet. It has only a send
     * button, with no avatar or send status.
     */
    private void bindLocalClassifyInfo(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage message1) {
        ItemTxt_SendLocalClassifyInfoViewHolder itemTxt_localClassifyInfoViewHolder = (ItemTxt_SendLocalClassifyInfoViewHolder) holder;
        bindTime(itemTxt_localClassifyInfoViewHolder.timestamp, position);
        try {
            org.json.JSONObject classifyInfo = null;
            if (ChatConfig.IM_MODE == 1) {
                if (hxMessage.ext().containsKey("classify_temp")) {
                    classifyInfo = hxMessage.getJSONObjectAttribute("classify_temp");
                }
            } else {
                if (message1.containsKey("classify_temp")) {
                    classifyInfo = message1.getJsonObjectExt("classify_temp");
                }
            }
            if (classifyInfo != null) {
                String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                String pic = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                // The direct value is read and discarded; the send button does not use it.
                if (classifyInfo.has("classify_info_direct")) {
                    classifyInfo.getString("classify_info_direct");
                }
                itemTxt_localClassifyInfoViewHolder.tv_content.setText(content + "");
                // Unlike the other binders, an empty pic is passed straight to the loader, so the
                // no-image drawable appears through the placeholder or error path.
                QfImage.INSTANCE.loadImage(itemTxt_localClassifyInfoViewHolder.imageView, pic, ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).errorImage(R.mipmap.bg_classify_noimage).centerCrop().build());
                itemTxt_localClassifyInfoViewHolder.btn_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Debounced so a double tap cannot post two SendClassifyEvent events,
                        // which would send the card twice.
                        if (!FastClickUtils.isFastDoubleClick()) {
                            // The send is not done here. It goes through the application bus to
                            // whatever subscriber handles SendClassifyEvent.
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This binder shows a received classify item. It reads the "classify_info" key, while the
     * unsent local card reads "classify_temp".
     */
    private void bindClassifyReceive(final RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_RecvClassifyItemViewHolder sendClassifyItemViewHolder = (ItemTxt_RecvClassifyItemViewHolder) holder;
            bindTime(sendClassifyItemViewHolder.timestamp, position);
            bindToUserAvatar(hxMessage, currentMessage, sendClassifyItemViewHolder.iv_userhead);
            try {
                org.json.JSONObject classifyInfoJson = null;
                if (ChatConfig.IM_MODE == 1) {
                    if (hxMessage.ext().containsKey("classify_info")) {
                        classifyInfoJson = hxMessage.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (currentMessage.containsKey("classify_info")) {
                        classifyInfoJson = currentMessage.getJsonObjectExt("classify_info");
                    }
                }
                if (classifyInfoJson != null) {
                    String content = classifyInfoJson.has("classify_info_content") ? classifyInfoJson.getString("classify_info_content") : "";
                    String icon = classifyInfoJson.has("classify_info_image") ? classifyInfoJson.getString("classify_info_image") : "";
                    final String shareDirect = classifyInfoJson.has("classify_info_direct") ? classifyInfoJson.getString("classify_info_direct") : "";
                    sendClassifyItemViewHolder.tv_content.setText(content);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, icon, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    } else {
                        // Without an image URL, the classify no-image drawable is shown rather
                        // than the launcher icon used by the share cards.
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, R.mipmap.bg_classify_noimage, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    }
                    sendClassifyItemViewHolder.row_recv_classify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });

                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            sendClassifyItemViewHolder.row_recv_classify.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(sendClassifyItemViewHolder.row_recv_classify, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the views of a received classify row. The casts assume the inflated layout contains
     * these ids with these widget types; a mismatch throws ClassCastException on creation, and a
     * missing id leaves the field null.
     */
    static class ItemTxt_RecvClassifyItemViewHolder extends RecyclerView.ViewHolder {
        ImageView sdv_classify;
        TextView tv_content, timestamp;
        ImageView iv_userhead;
        LinearLayout row_recv_classify;

        public ItemTxt_RecvClassifyItemViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            sdv_classify = (ImageView) itemView.findViewById(R.id.sdv_classify);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            row_recv_classify = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Same payload handling as bindClassifyReceive, but for the local user's side: it adds the
     * self avatar, delivery ack and send status.
     */
    private void bindClassifySend(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_SendClassifyItemViewHolder sendClassifyItemViewHolder = (ItemTxt_SendClassifyItemViewHolder) holder;
            bindTime(sendClassifyItemViewHolder.timestamp, position);
            bindSelfAvatar(sendClassifyItemViewHolder.iv_userhead);
            bindAckDelivery(sendClassifyItemViewHolder.tv_ack, sendClassifyItemViewHolder.tv_delivered, hxMessage, currentMessage);
            bindMessageSendStatus(position, sendClassifyItemViewHolder.pb_sending, sendClassifyItemViewHolder.msg_status);
            try {
                org.json.JSONObject classifyInfoJson = null;
                if (ChatConfig.IM_MODE == 1) {
                    if (hxMessage.ext().containsKey("classify_info")) {
                        classifyInfoJson = hxMessage.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (currentMessage.containsKey("classify_info")) {
                        classifyInfoJson = currentMessage.getJsonObjectExt("classify_info");
                    }
                }

                if (classifyInfoJson != null) {
                    String content = classifyInfoJson.has("classify_info_content") ? classifyInfoJson.getString("classify_info_content") : "";
                    String icon = classifyInfoJson.has("classify_info_image") ? classifyInfoJson.getString("classify_info_image") : "";
                    final String shareDirect = classifyInfoJson.has("classify_info_direct") ? classifyInfoJson.getString("classify_info_direct") : "";
                    sendClassifyItemViewHolder.tv_content.setText(content);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, icon, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, R.mipmap.bg_classify_noimage, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    sendClassifyItemViewHolder.row_sent_classify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });

                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Tapping your own avatar always opens the current user's profile, not the chat
            // partner's.
            sendClassifyItemViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入自己资料界面
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                    mContext.startActivity(intent);
                }
            });
            sendClassifyItemViewHolder.row_sent_classify.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(sendClassifyItemViewHolder.row_sent_classify, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * This binds a service push template from a showData JSON string. Unlike the other binders, it
     * has no try/catch around parsing.
     */
    private void bindTemplate(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        ItemTemplateViewHolder templateViewHolder = (ItemTemplateViewHolder) holder;
        bindTime(templateViewHolder.tvTimestamp, position);
        String showData = "";
        if (ChatConfig.IM_MODE == 1) {
            // In IM_MODE 1 the value comes from the ext map and is cast to String; a non-String
            // value there throws ClassCastException, and nothing in this method catches it.
            showData = (String) hxMessage.ext().get("showData");
        } else {
            showData = currentMessage.getStringExt("showData");
        }
        // Nothing in this method catches a parse failure or a null result, so malformed or missing
        // showData fails here or on the next line rather than leaving a blank item.
        final ServicePushTemplateEntity entity = JSONObject.parseObject(showData, ServicePushTemplateEntity.class);
        templateViewHolder.tvTitle.setText(entity.getTitle());
        templateViewHolder.tvDate.setText(entity.getDate());

        // 设置数据
        if (entity.getSetting() != null && entity.getSetting().size() > 0) {
            templateViewHolder.recyclerView.setVisibility(View.VISIBLE);
            templateViewHolder.getAdapter().setData(entity.getSetting());
        } else {
            templateViewHolder.recyclerView.setVisibility(View.GONE);
        }

        // 设置说明
        if (!TextUtils.isEmpty(entity.getContent())) {
            templateViewHolder.tvContent.setVisibility(View.VISIBLE);
            templateViewHolder.tvContent.setText(entity.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) templateViewHolder.tvContent.getLayoutParams();
            // Read after the setting list's visibility is set above, so the two branches must stay
            // in this order. With no setting rows the content sits flush at the top, otherwise it
            // gets the configured top margin.
            if (templateViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                // The dimension from config is treated as dp and converted to pixels for the
                // current device.
                layoutParams.topMargin = DeviceUtils.dp2px(mContext, ResourceUtils.getDimensionFromConfig(R.dimen.template_content_margin_top));
            }
        } else {
            templateViewHolder.tvContent.setVisibility(View.GONE);
        }

        // 详情
        if (!TextUtils.isEmpty(entity.getUrl())) {
            templateViewHolder.rlDetail.setVisibility(View.VISIBLE);
            templateViewHolder.divider.setVisibility(View.VISIBLE);
            // The whole item is clickable only when a URL exists. On a recycled holder, a listener
            // set for an earlier item with a URL is not cleared in the else branch.
            templateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, entity.getUrl(), false);
                }
            });
        } else {
            templateViewHolder.rlDetail.setVisibility(View.GONE);
            templateViewHolder.divider.setVisibility(View.GONE);
        }
    }
}
