package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ChatAdminDirectEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.SmileUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds chat rows whose data comes from the Hyphenate EMMessage when ChatConfig.IM_MODE is 1, and
 * from the QfMessage otherwise; each bind method reads only the source for the current mode.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;

    private final String fuid;

    /**
     * A fully transparent placeholder, so an image slot stays blank while loading instead of
     * showing a colored block.
     */
    private final ColorDrawable placeHoldImageTransparent = new ColorDrawable(Color.parseColor("#00000000"));

    private final String mToUserAvatar;

    private final String mSelfAvatar;

    /**
     * Binds a received greeting card. Every failure inside, including a wrong holder type, is
     * caught and printed, so a bad row is left partly bound instead of crashing the list.
     */
    private void bindGreetReceive(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_ReceivedGreetViewHolder greet_receive = (ItemTxt_ReceivedGreetViewHolder) holder;
            bindTime(greet_receive.timestamp, position);
            bindToUserAvatar(message, qfMessage, greet_receive.iv_userhead);
            String age = "";
            String distance = "";
            String height = "";
            String imageLink = "";
            String content = "";
            JSONObject sayHi = null;
            try {
                // The greeting data lives in the "sayHi" extension of whichever message source the
                // current mode uses; if it is missing or cannot be read, all fields stay empty
                // strings.
                if (ChatConfig.IM_MODE == 1) {
                    sayHi = message.getJSONObjectAttribute("sayHi");
                } else {
                    sayHi = qfMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException ignored) {
            }
            if (sayHi != null) {
                // JSONObject.getString throws when a key is absent, so one missing field aborts
                // the rest of this method through the outer catch, leaving later fields unset.
                age = sayHi.getString("age");
                distance = sayHi.getString("distance");
                height = sayHi.getString("height");
                imageLink = sayHi.getString("image");
                content = sayHi.getString("msg");
                // These checks keep the later setText calls and the TextUtils.isEmpty tests
                // working on empty strings rather than null.
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (imageLink == null) {
                    imageLink = "";
                }
                if (content == null) {
                    content = "";
                }
            }
            // An empty link still goes through the loader, so the slot shows the error image
            // rather than keeping an older picture from a recycled view.
            QfImage.INSTANCE.loadImage(greet_receive.iv_receive_Picture, ImageUtils.relpaceJING(imageLink), ImageOptions.Companion
                            .centerCrop()
                            .placeholder(placeHoldImageTransparent)
                            .errorImage(R.mipmap.icon_pai_friend_failure)
                            .build());
            greet_receive.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The card opens the other user's home page with an extra entry type; the
                        // avatar tap below opens the same page without that extra.
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(fuid));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });

            greet_receive.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + fuid);
                    mContext.startActivity(intent);
                }
            });
            // Tagging the progress bar with the adapter position lets code holding the view find
            // which row it belongs to.
            greet_receive.progressBar.setTag(position);
            greet_receive.tv_age.setText(age);
            greet_receive.tv_distance.setText(distance);
            greet_receive.tv_height.setText(height);
            greet_receive.tv_content.setText(content);
            // The separator before the height is shown only when both height and distance have
            // text; INVISIBLE keeps its space so the row layout does not shift.
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(distance)) {
                greet_receive.line2.setVisibility(View.VISIBLE);
            } else {
                greet_receive.line2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received pairing card showing both users' avatars with the sender's age, distance
     * and height from the "encounter" extension.
     */
    private void bindPairReceive(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_ReceivedPairViewHolder pairViewHolder = (ItemTxt_ReceivedPairViewHolder) holder;
            bindTime(pairViewHolder.timestamp, position);
            String age = "";
            String distance = "";
            String height = "";
            JSONObject encounter = null;
            try {
                if (ChatConfig.IM_MODE == 1) {
                    encounter = message.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException ignored) {
            }
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            String toUserAvatar = "";

            // The avatar key differs by mode: "theadimg" on Hyphenate messages, "from_avatar" on
            // QfMessage extensions.
            try {
                if (ChatConfig.IM_MODE == 1) {
                    toUserAvatar = message.getStringAttribute("theadimg");
                } else {
                    toUserAvatar = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ignored) {
            }
            // The "" + prefix turns a null avatar into the string "null", so Uri.parse never gets
            // null here.
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_my_header, Uri.parse("" + mToUserAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_he_header, Uri.parse("" + toUserAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.iv_userhead, Uri.parse("" + mToUserAvatar));

            pairViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + fuid);
                    mContext.startActivity(intent);
                }
            });
            pairViewHolder.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(fuid));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // an age of zero is not shown
            if ("0岁".equals(age)) {
                pairViewHolder.tv_age.setVisibility(View.GONE);
                pairViewHolder.line1.setVisibility(View.GONE);
            } else {
                // Visibility is set again in this branch because recycled holders may still carry
                // GONE from an earlier row.
                pairViewHolder.tv_age.setVisibility(View.VISIBLE);
                pairViewHolder.line1.setVisibility(View.VISIBLE);
                pairViewHolder.tv_age.setText(age);
            }
            pairViewHolder.tv_distance.setText(distance);
            pairViewHolder.tv_height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent pairing card. It differs from the received one by showing send status and read
     * or delivered marks, and by using the local user's avatar on the own side.
     */
    private void bindPairSend(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_SendPairViewHolder pairViewHolder = (ItemTxt_SendPairViewHolder) holder;
            bindTime(pairViewHolder.timestamp, position);
            // Ack and delivery marks are bound before the payload is parsed, so they are set even
            // if the payload read below throws.
            bindAckDelivery(pairViewHolder.tv_ack, pairViewHolder.tv_delivered, message, qfMessage);
            bindMessageSendStatus(position, pairViewHolder.pb_sending, pairViewHolder.msg_status);
            String age = "";
            String distance = "";
            String height = "";
            JSONObject encounter = null;
            try {
                if (ChatConfig.IM_MODE == 1) {
                    encounter = message.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException ignored) {
            }
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            String toUserAvatar = "";

            try {
                if (ChatConfig.IM_MODE == 1) {
                    toUserAvatar = message.getStringAttribute("theadimg");
                } else {
                    toUserAvatar = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ignored) {
            }
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.iv_userhead, Uri.parse("" + mToUserAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_my_header, Uri.parse("" + mSelfAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_he_header, Uri.parse("" + toUserAvatar));

            // On a sent card the row avatar opens the local user's own home page, taking the uid
            // from UserDataUtils at tap time.
            pairViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                    mContext.startActivity(intent);
                }
            });
            pairViewHolder.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(fuid));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // an age of zero is not shown
            if ("0岁".equals(age)) {
                pairViewHolder.tv_age.setVisibility(View.GONE);
                pairViewHolder.line1.setVisibility(View.GONE);
            } else {
                pairViewHolder.tv_age.setVisibility(View.VISIBLE);
                pairViewHolder.line1.setVisibility(View.VISIBLE);
                pairViewHolder.tv_age.setText(age);
            }
            pairViewHolder.tv_distance.setText(distance);
            pairViewHolder.tv_height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent greeting card. Parsing follows the received greeting, and send status and ack
     * marks are bound first.
     */
    private void bindGreetSend(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_SendGreetViewHolder greet_send = (ItemTxt_SendGreetViewHolder) holder;
            bindTime(greet_send.timestamp, position);
            bindMessageSendStatus(position, greet_send.progressBar, greet_send.msg_status);
            bindAckDelivery(greet_send.tv_ack, greet_send.tv_delivered, message, qfMessage);
            String age = "";
            String distance = "";
            String height = "";
            String imageLink = "";
            String content = "";
            JSONObject sayHi = null;
            try {
                if (ChatConfig.IM_MODE == 1) {
                    sayHi = message.getJSONObjectAttribute("sayHi");
                } else {
                    sayHi = qfMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException ignored) {
            }
            if (sayHi != null) {
                age = sayHi.getString("age");
                distance = sayHi.getString("distance");
                height = sayHi.getString("height");
                imageLink = sayHi.getString("image");
                content = sayHi.getString("msg");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (imageLink == null) {
                    imageLink = "";
                }
                if (content == null) {
                    content = "";
                }
            }
            QfImageHelper.INSTANCE.loadAvatar(greet_send.iv_userhead,  Uri.parse("" + mSelfAvatar));
            QfImage.INSTANCE.loadImage(greet_send.iv_send_Picture, ImageUtils.relpaceJING(imageLink), ImageOptions.Companion
                            .centerCrop()
                            .placeholder(placeHoldImageTransparent)
                            .errorImage(R.mipmap.icon_pai_friend_failure)
                            .build());
            // Both tap targets on a sent greeting open the local user's page; on the received
            // greeting they open the chat partner's page.
            greet_send.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });

            greet_send.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                    mContext.startActivity(intent);
                }
            });
            // an age of zero is not shown
            if ("0岁".equals(age)){
                greet_send.tv_age.setVisibility(View.GONE);
                greet_send.line1.setVisibility(View.GONE);
            }else{
                greet_send.tv_age.setVisibility(View.VISIBLE);
                greet_send.line1.setVisibility(View.VISIBLE);
                greet_send.tv_age.setText(age);
            }

            greet_send.tv_distance.setText(distance);
            greet_send.tv_height.setText(height);
            greet_send.tv_content.setText(content);
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(distance)) {
                greet_send.line2.setVisibility(View.VISIBLE);
            } else {
                greet_send.line2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a plain system notice whose text is the message body, or the QfMessage content in the
     * other mode.
     */
    private void bindGroupHint(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_GroupHintViewHolder groupHintViewHolder = (ItemTxt_GroupHintViewHolder) holder;
            bindTime(groupHintViewHolder.timestamp, position);
            String content;
            if (ChatConfig.IM_MODE == 1) {
                // This cast assumes the Hyphenate message has a text body; any other body type
                // throws and is swallowed by the outer catch.
                content = ((EMTextMessageBody) message.getBody()).getMessage();
            } else {
                content = qfMessage.getContent();
            }
            groupHintViewHolder.tv_group_notice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a red packet or admin notice. A "sys_msg" extension overrides the body text and picks
     * an icon type, and a "redirct" array turns named phrases into links.
     */
    private void bindRedPacketHint(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_HintPacketViewHolder hintViewHolder = (ItemTxt_HintPacketViewHolder) holder;
            bindTime(hintViewHolder.timestamp, position);
            String content;
            if (ChatConfig.IM_MODE == 1) {
                content = ((EMTextMessageBody) message.getBody()).getMessage();
            } else {
                content = qfMessage.getContent();
            }
            // Without a readable "sys_msg", hintType stays 0 and no icon is shown. A JSON error
            // after "type" is read keeps that type but leaves the body text.
            int hintType = 0;
            try {
                if (ChatConfig.IM_MODE == 1) {
                    if (message.ext().containsKey("sys_msg")) {
                        JSONObject sysMsg = message.getJSONObjectAttribute("sys_msg");
                        hintType = sysMsg.getInt("type");
                        content = sysMsg.getString("text");
                    }
                } else if (qfMessage.containsKey("sys_msg")) {
                    JSONObject sysMsg = qfMessage.getJsonObjectExt("sys_msg");
                    hintType = sysMsg.getInt("type");
                    content = sysMsg.getString("text");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray redirect = null;
            // type 1 shows the red packet icon before the text
            if (hintType == 0) {
                // Drawables are cleared for type 0 because a recycled view may still hold the red
                // packet icon. A type other than 0 or 1 leaves whatever drawable the view had.
                hintViewHolder.tv_group_notice.setCompoundDrawables(null, null, null, null);
            } else if (hintType == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables does not size the drawable itself, so bounds must be set
                // first or the icon draws with zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                hintViewHolder.tv_group_notice.setCompoundDrawables(drawable, null, null, null);
                hintViewHolder.tv_group_notice.setCompoundDrawablePadding(14);
            }
            // Emoji replacement runs before the redirect links are added, so the link spans are
            // applied to the text that is finally shown.
            SpannableStringBuilder smiledText = SmileUtils.getSmiledText(mContext, content, hintViewHolder.tv_group_notice, R.color.color_15bfff);
            if (ChatConfig.IM_MODE == 1) {
                // "redirct" is spelled as the key stored in the message; changing it here would
                // stop links from being found.
                if (message.ext().containsKey("redirct")) {
                    redirect = message.getJSONArrayAttribute("redirct");
                }
            } else if (qfMessage.containsKey("redirct")) {
                try {
                    redirect = qfMessage.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (redirect != null) {
                // The org.json array is turned back into a string so fastjson can map it to
                // entities. Each entry marks its name inside smiledText using its url, all on the
                // same builder.
                for (ChatAdminDirectEntity entity : com.alibaba.fastjson.JSONArray.parseArray(redirect.toString(), ChatAdminDirectEntity.class)) {
                    MatcherStringUtils.getAdminContent(mContext, hintViewHolder.tv_group_notice, smiledText,
                            entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            // The text is set only after every span is applied, so a failure partway through
            // leaves the previous text on the view.
            hintViewHolder.tv_group_notice.setText(smiledText);
        } catch (Exception e) {
        }
    }

    /**
     * Holder for a red packet notice row, holding the timestamp and the notice text view.
     */
    static class ItemTxt_HintPacketViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_group_notice;

        public ItemTxt_HintPacketViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);

            tv_group_notice = (TextView) view.findViewById(R.id.tv_group_notice);
        }

    }

    /**
     * Holder for a plain group notice row, with the same two views as the red packet holder.
     */
    static class ItemTxt_GroupHintViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_group_notice;

        public ItemTxt_GroupHintViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);

            tv_group_notice = (TextView) view.findViewById(R.id.tv_group_notice);
        }

    }

}
