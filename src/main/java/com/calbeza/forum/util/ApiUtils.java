/*
 * Static helpers used by several chat screens. Sharing shows a confirm dialog. On send, each
 * target gets the share as a text message with a shareInfo card in its ext, plus an optional typed
 * text. Messages go through Easemob or the app's own IM core, depending on ChatConfig.IM_MODE. A
 * red packet is first created on the server, and the order id it returns opens the pay screen.
 * Tapping a received packet asks the server to grant it. The result is stored on the
 * ChatRedPacketEntity, persisted into the chat message's red_packet ext, and shown in
 * ChatRedPacketDialog.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.redpacket.RedPacketDetailsActivity;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.databinding.DialogShareChatBinding;
import com.calbeza.forum.databinding.ItemShareChatAvatarBinding;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.ChatRedPacketEntity;
import com.calbeza.forum.entity.packet.ReceiveRedPacketEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.SharePacketEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.chat.ShareChatEvent;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.wedgit.dialog.ChatRedPacketDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.ImDB;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;

/**
 * Calls shared by several chat screens: sharing a page into chats, sending a red packet (made on
 * the server, then paid), and opening a red packet received in a chat.
 */
public class ApiUtils {

    /**
     * No instances; all members are static.
     */
    private ApiUtils() {
    }

    // ---- share into chats ----

    /** The share card a chat shows ("shareInfo" of the message's ext). */
    static JSONObject shareInfo(ShareEntity share) {
        // Null fields become "" so every card key is always present; shareType is passed through
        // as it is.
        JSONObject info = new JSONObject();
        info.put("shareTitle", share.getTitle() == null ? "" : share.getTitle());
        info.put("shareContent", share.getContent() == null ? "" : share.getContent());
        info.put("shareImageURL", share.getImageUrl() == null ? "" : share.getImageUrl());
        info.put("shareDirect", share.getDirect() == null ? "" : share.getDirect());
        info.put("shareURL", share.getLink() == null ? "" : share.getLink());
        info.put("shareType", share.getShareType());
        return info;
    }

    /**
     * Shows the share (dialog_share_chat: the target's avatar and name, or the avatars of several
     * when multiChoose, the share's picture and title, and a message field); 发送 sends it as a card
     * to every chat in targets (a person, or a group when its chatType is 1), then the typed message
     * as a text; afterwards ShareChatEvent closes the picking screens.
     */
    public static void requestShareChat(final Activity activity, FragmentManager fragmentManager, final List<ChatRecentlyEntity> targets,
                                        final ShareEntity share, boolean multiChoose) {
        // Nothing is shown when there is no activity, no share or no target.
        if (activity == null || targets == null || targets.isEmpty() || share == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        // inflated against a parent so that the layout's own width stays
        final DialogShareChatBinding binding = DialogShareChatBinding.inflate(activity.getLayoutInflater(), new FrameLayout(activity), false);
        // Passing the root's layout params keeps the inflated width in the dialog window.
        dialog.setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
        if (multiChoose) {
            binding.simpleDraweeView.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(new AvatarAdapter(targets));
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            // In single mode only the first target is pictured, but every target in the list still
            // receives the share.
            binding.tvName.setText(targets.get(0).getUserName());
            QfImageHelper.INSTANCE.loadAvatar(binding.simpleDraweeView, targets.get(0).getUserAvatar());
        }
        binding.tvContent.setText(share.getTitle());
        ImageOptions options = ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build();
        if (TextUtils.isEmpty(share.getImageUrl())) {
            // Without a share image the app launcher icon is shown.
            QfImage.INSTANCE.loadImage(binding.smvImage, R.mipmap.ic_launcher, options);
        } else {
            QfImage.INSTANCE.loadImage(binding.smvImage, share.getImageUrl(), options);
        }
        binding.tvSend.setOnClickListener(v -> {
            // Read before dismissing; a message that is only whitespace sends no text.
            String message = binding.etContent.getText().toString().trim();
            dialog.dismiss();
            // Example: three targets and a typed message send six messages, a card then a text to
            // each.
            for (ChatRecentlyEntity target : targets) {
                sendShare(target, share);
                if (!message.isEmpty()) {
                    send(target, message, null);
                }
            }
            // Shown right after handing the messages off; neither send path waits for a delivery
            // result.
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            MyApplication.getBus().post(new ShareChatEvent());
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The avatars of the several targets (item_share_chat_avatar). */
    private static class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the caller's list itself; no copy is made.
         */
        private final List<ChatRecentlyEntity> targets;

        AvatarAdapter(List<ChatRecentlyEntity> targets) {
            this.targets = targets;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(ItemShareChatAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The binding is re-attached to the item view on each bind instead of being kept in
            // the holder.
            QfImageHelper.INSTANCE.loadAvatar(ItemShareChatAvatarBinding.bind(holder.itemView).ivAvatar, targets.get(position).getUserAvatar());
        }

        @Override
        public int getItemCount() {
            return targets.size();
        }
    }

    static void sendShare(ChatRecentlyEntity target, ShareEntity share) {
        // The card travels as shareInfo; the text is the prefix plus the title, or just the prefix
        // when the title is null.
        send(target, "[分享]" + (share.getTitle() == null ? "" : share.getTitle()), shareInfo(share));
    }

    /** Sends a text to the target, as a share card when info (its shareInfo) is given. */
    private static void send(ChatRecentlyEntity target, String text, JSONObject info) {
        // chatType 1 is a group; anything else is sent to a person.
        boolean group = target.getChatType() == 1;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            // With no Easemob context, nothing is sent.
            if (EMClient.getInstance().getContext() == null) {
                return;
            }
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new EMTextMessageBody(text));
            message.setTo(target.getUid());
            message.setChatType(group ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
            // The "" + prefix makes each attribute a string, so a null value is sent as "null".
            message.setAttribute("from", "" + UserDataUtils.getInstance().getUserName());
            message.setAttribute("fheadimg", "" + UserDataUtils.getInstance().getFaceurl());
            message.setAttribute("fromid", "" + UserDataUtils.getInstance().getUid());
            if (info != null) {
                try {
                    // EMMessage takes an org.json object, so the fastjson card is converted
                    // through its JSON text. If conversion fails, the message goes out without the
                    // card.
                    message.setAttribute("shareInfo", new org.json.JSONObject(info.toJSONString()));
                } catch (org.json.JSONException ignored) {
                }
            }
            EMClient.getInstance().chatManager().sendMessage(message);
            return;
        }
        JSONObject ext = new JSONObject();
        ext.put("from_uid", String.valueOf(UserDataUtils.getInstance().getUid()));
        ext.put("from_nickname", UserDataUtils.getInstance().getUserName());
        ext.put("from_avatar", UserDataUtils.getInstance().getFaceurl());
        // A group message names the group with the target's name and avatar; a personal message
        // sets the to_* fields instead.
        if (group) {
            ext.put("group_name", target.getUserName());
            ext.put("group_avatar", target.getUserAvatar());
        } else {
            ext.put("to_uid", target.getUid());
            ext.put("to_nickname", target.getUserName());
            ext.put("to_avatar", target.getUserAvatar());
        }
        if (info != null) {
            ext.put("shareInfo", info);
        }
        // The message id is a fresh UUID; the chat kind is 2 for a group and 1 for a person.
        QfMessage message = new QfMessage(UUID.randomUUID().toString(), group ? 2 : 1, UserDataUtils.getInstance().getEaseAccount(),
                target.getUid(), QfMessage.TYPE_TEXT, 1, 1, System.currentTimeMillis(), text, ext.toJSONString(), 1);
        // No callback, so a send failure is not reported here.
        ImCore.INSTANCE.getSender().sendMsg(message, null);
    }

    // ---- red packets ----

    /**
     * Makes the red packet on the server (type 0: same amount each, 1: luck; num packets, money
     * in total, to the entity's target) and opens payment for its order.
     */
    public static void sendRedPacket(final Activity activity, int type, int num, String money, final SendPacketEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("num", num);
        params.put("amount", money);
        params.put("msg", entity.getPacketMsg());
        // A missing target type is sent as 0.
        params.put("target_type", entity.getTargetType() == null ? 0 : entity.getTargetType().getIndex());
        params.put("target_id", entity.getTargetId());
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).createRedPacket(params)
                .enqueue(new QfCallback<BaseEntity<Integer>>() {
                    @Override
                    public void onSuc(BaseEntity<Integer> data) {
                        // Without an order id, or once the activity is finishing, nothing opens.
                        if (data.getData() == null || activity.isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(activity, PayActivity.class);
                        // The created order id, read by the pay screen as pay_info.
                        intent.putExtra("pay_info", data.getData().intValue());
                        intent.putExtra("red_packet_entity", entity);
                        intent.putExtra("from_js", entity.isFromJs());
                        intent.putExtra("functionName", entity.getFuncationName());
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int code) {
                        // Only a network failure shows this toast; a server refusal shows the
                        // server's text below, if it has any.
                        Toast.makeText(activity, "红包创建失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Integer> data, int ret) {
                        if (data != null && !TextUtils.isEmpty(data.getText())) {
                            Toast.makeText(activity, data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * A red packet tapped in a chat: the server tries to give it to the user (the result is its
     * status: 1 got, with the amount; else why not), then the red packet dialog shows it. The status
     * goes into the packet's chat message, whose row {@code redraw} redraws.
     */
    public static void requestRedPacketStatus(final ChatRedPacketEntity entity, final Runnable redraw) {
        if (entity == null) {
            return;
        }
        // one's own packet to a person is the other's to take: its sender sees who took it
        if (entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                && entity.getUid() == UserDataUtils.getInstance().getUid() && ApplicationUtils.getTopActivity() != null) {
            Activity top = ApplicationUtils.getTopActivity();
            // The pid lets the details screen load the packet; no request to take it is made.
            top.startActivity(new Intent(top, RedPacketDetailsActivity.class).putExtra("pid", entity.getPid()));
            return;
        }
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).requestRecRedPackage(entity.getPid())
                .enqueue(new QfCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                    @Override
                    public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> data) {
                        // With no data in the reply, the dialog still shows the entity as it was.
                        ReceiveRedPacketEntity.DataBean bean = data.getData();
                        if (bean != null) {
                            entity.setStatus(bean.getStatus());
                            // An empty message keeps any failure text already on the entity.
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                entity.setFailureMsg(bean.getMsg());
                            }
                            // The amount and reading fields, when present, are copied for the
                            // dialog to show.
                            SharePacketEntity.DataEntity js = bean.getJs_data();
                            if (js != null) {
                                entity.setAmt(js.getAmt());
                                entity.setRead_amt(js.getRead_amt());
                                entity.setNeedRead(js.getNeed_read());
                                entity.setRead_time_max(js.getRead_time_max());
                            }
                            // The message is marked before the dialog opens, so the row is redrawn
                            // first.
                            markPacketMessage(entity, bean.getStatus(), redraw);
                        }
                        show(entity);
                    }

                    // A network failure shows no dialog.
                    @Override
                    public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> data, int ret) {
                        // A refusal resets the status to 0 and shows the server's text, if it has
                        // any.
                        entity.setStatus(0);
                        if (data != null && !TextUtils.isEmpty(data.getText())) {
                            entity.setFailureMsg(data.getText());
                        }
                        show(entity);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Writes the packet's status (2 已领取, 3 已领完, 4 已失效; one just got is taken) into the red_packet
     * ext of its chat message, where the bubble reads red_packet_status, and redraws the row.
     */
    private static void markPacketMessage(ChatRedPacketEntity entity, int status, Runnable redraw) {
        // Example: STATUS_RECEIVED is written as 2, and 3 or 4 are written as they are. Any other
        // status, after mapping, leaves the message untouched.
        int shown = status == ChatRedPacketDialog.STATUS_RECEIVED ? 2 : status;
        if (shown < 2 || shown > 4) {
            return;
        }
        // A packet to a person is looked up in a chat conversation (1); any other target in a
        // group conversation (2).
        QfConversation conversation = ImConversationManager.INSTANCE.getConversation(entity.getEid(),
                entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ? 1 : 2);
        for (QfMessage message : conversation.getMessageList()) {
            // Only the first message with the packet's message id and a red_packet ext is changed.
            // If none matches, redraw is not run.
            if (message.getId().equals(entity.getEmMessageId()) && message.containsKey("red_packet")) {
                JSONObject packet = message.getFastJsonObjectExt("red_packet");
                packet.put("red_packet_status", shown);
                message.putExt("red_packet", packet);
                // Saved to the database before redraw, so the row rebuilds from the stored ext.
                ImDB.INSTANCE.updateQfMessage(message);
                redraw.run();
                return;
            }
        }
    }

    private static void show(ChatRedPacketEntity entity) {
        // Also false for a null top activity, so no dialog opens.
        if (!(ApplicationUtils.getTopActivity() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity top = (FragmentActivity) ApplicationUtils.getTopActivity();
        if (top.isFinishing()) {
            return;
        }
        new ChatRedPacketDialog().show(top.getSupportFragmentManager(), entity, null);
    }
}
