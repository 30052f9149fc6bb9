package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.BaiduMapActivity;
import com.calbeza.forum.activity.Chat.ShowNormalFileActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.LatLng;
import com.hyphenate.util.TextFormater;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfLocationMessageContent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> images = new ArrayList<>();
    private final ColorDrawable placeHoldImageTransparent = new ColorDrawable(Color.parseColor("#00000000"));
    private final Context mContext;
    private final String fuid;
    private final String mSelfAvatar;

    /**
     * Opens the map screen for a location message, showing the coordinates and address captured
     * when the row was bound. Rapid repeat taps are ignored through FastClickUtils.
     */
    class MapClickListener implements View.OnClickListener {
        LatLng location;
        String address;

        public MapClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }
            //用百度地图打开
            BaiduMapActivity.startWithCallBack(mContext, location.latitude + "", location
                    .longitude + "", address, true, new
                    GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                        }
                    });
        }
    }


    class ItemRecallViewHolder extends BaseView {
        //消息撤回
        TextView tvTime;
        TextView tvRecall;

        public ItemRecallViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvRecall = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }


    static class ItemLocation_ReceivedViewHolder extends
            RecyclerView.ViewHolder {
        //接受位置消息
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_location;
        RelativeLayout rel_location;
        TextView tv_receive_name;


        public ItemLocation_ReceivedViewHolder(View itemView) {
            super(itemView);
            tv_receive_name = (TextView) itemView
                    .findViewById(R.id.tv_receive_name);
            timestamp = (TextView) itemView
                    .findViewById(R.id.timestamp);
            iv_userhead = (ImageView) itemView
                    .findViewById(R.id.iv_userhead);
            tv_location = (TextView) itemView
                    .findViewById(R.id.tv_location);
            rel_location = (RelativeLayout) itemView
                    .findViewById(R.id.rel_location);
        }
    }

    static class ItemVideo_Call_SendViewHolder extends RecyclerView.ViewHolder {
        //语音通话发送viewHolder
        TextView timestamp;
        TextView tv_chatcontent;      //聊天内容
        ImageView iv_userhead;
        ImageView msg_status;

        TextView tv_ack;


        public ItemVideo_Call_SendViewHolder(View itemView) {
            super(itemView);

            timestamp = (TextView) itemView
                    .findViewById(R.id.timestamp);
            iv_userhead = (ImageView) itemView
                    .findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            msg_status = (ImageView) itemView.findViewById(R.id.msg_status);
            tv_ack = (TextView) itemView.findViewById(R.id.tv_ack);

        }


    }

    static class ItemVideo_Call_ReceivedViewHolder
            extends RecyclerView.ViewHolder {
        //语音通话接收ViewHolder
        TextView timestamp;
        TextView tv_chatcontent;      //聊天内容
        ImageView iv_userhead;


        public ItemVideo_Call_ReceivedViewHolder(View itemView) {
            super(itemView);

            timestamp = (TextView) itemView
                    .findViewById(R.id.timestamp);
            iv_userhead = (ImageView) itemView
                    .findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) itemView.findViewById(R.id.tv_chatcontent);


        }


    }

    /**
     * Binds a received call record. It shares the text body layout, so the body must be an
     * EMTextMessageBody or the cast throws.
     */
    private void bindVideoCallReceive(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message) {
        final ItemVideo_Call_ReceivedViewHolder holder = (ItemVideo_Call_ReceivedViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        bindToUserAvatar(message, holder.iv_userhead);
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // Tapping the avatar opens the profile of the conversation peer fuid, not the
                // sender read from the message.
                intent.putExtra("uid", fuid + "");
                mContext.startActivity(intent);
            }
        });
        final EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        holder.tv_chatcontent.setText(body.getMessage() + "");
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Binds a call record sent by the current user. The avatar is mSelfAvatar and the profile tap
     * opens the logged-in user's own uid.
     */
    private void bindVideoCallSend(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message) {
        final ItemVideo_Call_SendViewHolder holder = (ItemVideo_Call_SendViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        QfImageHelper.INSTANCE.loadAvatar(holder.iv_userhead, Uri.parse(mSelfAvatar + ""));
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                mContext.startActivity(intent);
            }
        });

        final EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        holder.tv_chatcontent.setText(body.getMessage() + "");
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Location fields come from the Hyphenate body when IM_MODE is 1, and from the QfMessage
     * content in every other mode. The matching argument must be non-null for the active mode.
     */
    private void bindLocationReceive(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message, QfMessage msg) {
        final ItemLocation_ReceivedViewHolder holder = (ItemLocation_ReceivedViewHolder) baseHolder;
        String locationAddress = "";
        // A location with no data would keep these zero defaults, but in practice each mode
        // overwrites all three values.
        double latitude = 0;
        double longitude = 0;
        if (ChatConfig.IM_MODE == 1) {
            final EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            locationAddress = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();
        } else {
            QfLocationMessageContent content = (QfLocationMessageContent) msg.getContentObject();
            locationAddress = content.getAddress();
            longitude = content.getLng();
            latitude = content.getLat();
        }
        // Location rows use bindTime with the QfMessage list, while call and file rows use
        // bindHxTime.
        bindTime(holder.timestamp, position);
        //用户头像
        bindToUserAvatar(message, msg, holder.iv_userhead);
        initUserName(message, msg, holder.tv_receive_name);
        holder.tv_location.setText(locationAddress);

        holder.rel_location.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The long press passes the address text view with type 2, the same type the
                // text-like rows use.
                showPopWindow(holder.tv_location, null, 2, position);
                return true;
            }
        });
        LatLng latLng = new LatLng(latitude, longitude);
        holder.rel_location.setOnClickListener(new MapClickListener(latLng, locationAddress));
    }

    /**
     * Binds a location the current user sent. Receipt and delivery labels come from whichever
     * message object matches the active IM mode.
     */
    private void bindLocationSend(RecyclerView.ViewHolder baseHolder, int position, EMMessage message, QfMessage msg) {
        final ItemLocation_SendViewHolder holder = (ItemLocation_SendViewHolder) baseHolder;
        bindTime(holder.tvTime, position);
        //用户头像
        bindSelfAvatar(holder.sdvHead);
        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, msg);
        //加载本地地址位置
        String locationAddress = "";
        double latitude = 0;
        double longitude = 0;
        if (ChatConfig.IM_MODE == 1) {
            final EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            locationAddress = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();
        } else {
            QfLocationMessageContent content = (QfLocationMessageContent) msg.getContentObject();
            locationAddress = content.getAddress();
            longitude = content.getLng();
            latitude = content.getLat();
        }
        holder.tv_location.setText(locationAddress);

        holder.rel_location.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_location, null, 2, position);
                return true;
            }
        });
        LatLng latLng = new LatLng(latitude, longitude);
        holder.rel_location.setOnClickListener(new MapClickListener(latLng, locationAddress));
        // The send status widgets are updated last, after the map click handler is attached.
        bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);
    }

    private void bindRecall(RecyclerView.ViewHolder baseHolder, int position, QfMessage message) {
        ItemRecallViewHolder recallHolder = (ItemRecallViewHolder) baseHolder;
        bindTime(recallHolder.tvTime, position);
        // Direct 1 is treated as sent by this user and shows the fixed send_recall string.
        // Otherwise the stored message content is shown as is.
        if (message.getDirect() == 1) {
            recallHolder.tvRecall.setText(mContext.getString(R.string.send_recall));
        } else {
            String msg = message.getContent();
            recallHolder.tvRecall.setText(msg);
        }
    }

    /**
     * Binds a received file message. A GIF-named file shows as an inline image; every other file
     * shows a name and size card.
     */
    private void bindFileReceive(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message) {
        final ItemFile_ReceivedViewHolder holder = (ItemFile_ReceivedViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        bindToUserAvatar(message, holder.iv_userhead);
        initUserName(message, holder.tv_receive_name);
        final EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message
                .getBody();
        final String filePath = fileMessageBody.getLocalUrl();
        // sdv_gif is made visible before branching, and the non-GIF branch hides it again, so
        // recycled views end in the right state.
        holder.sdv_gif.setVisibility(View.VISIBLE);
        // GIF branch is chosen only when the file name ends in upper-case ".GIF"; a name ending in
        // ".gif" falls through to the generic file card below.
        if (fileMessageBody.getFileName().endsWith(".GIF")) {
            holder.ll_file_container.setVisibility(View.GONE);
            holder.sdv_gif.setVisibility(View.VISIBLE);
            // The file name is expected to carry the pixel size, e.g. "{320, 240}.GIF" becomes
            // "320, 240", which splits into width 320 and height 240.
            String file_name = fileMessageBody.getFileName().replace("{", "").replace("}.GIF", "");
            final ImageSize size = new ImageSize();
            size.height = 0;
            size.width = 0;
            // A name that is not a number pair leaves width and height at 0 when parsing fails. A
            // name with no comma throws ArrayIndexOutOfBoundsException from split(",")[1], which
            // this catch does not handle.
            try {
                size.width = Integer.parseInt(file_name.split(",")[0]);
                size.height = Integer.parseInt(file_name.split(",")[1].replace(" ", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtils.e("adapter", "width==>" + size.width + "==>height==>" + size.height);
            // The sizes parsed from the name are passed through getSendImageSize before use, so
            // the on-screen box follows that method's rules, including its handling of 0 by 0.
            ImageSize imageSize = getSendImageSize(size);
            // The receive layout puts sdv_gif in a FrameLayout, so FrameLayout params are required
            // here. The send side uses LinearLayout params, and mixing the two would throw a
            // ClassCastException at layout time.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.sdv_gif.setLayoutParams(layoutParams);
            Uri uri;
            // The local copy is preferred only when it exists on disk; otherwise the remote URL is
            // loaded. The "" concatenation turns a null remote URL into the string "null" rather
            // than a null Uri.
            if (new File(filePath).exists()) {
                uri = Uri.parse("file://" + ImageUtils.relpaceJING(filePath));
            } else {
                uri = Uri.parse(fileMessageBody.getRemoteUrl() + "");
            }
            QfImage.INSTANCE.loadImage(holder.sdv_gif,
                    uri,
                    ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(placeHoldImageTransparent).build());
            holder.sdv_gif.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //gif长按事件
                    LogUtils.e("setOnLongClickListener", "sdv_gif_receive");
                    // The receive GIF long press passes the resolved uri and type 3, while the
                    // send side passes null and type 2, so the popup can offer actions that need
                    // the image source.
                    showPopWindow(holder.sdv_gif, uri, 3, position);
                    return true;
                }
            });

            holder.sdv_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url;
                    // The same local-or-remote choice is made again at click time, because the
                    // file may have been downloaded after binding.
                    if (new File(filePath).exists()) {
                        url = filePath;
                    } else {
                        url = fileMessageBody.getRemoteUrl() + "";
                    }
                    // The preview opens only when this GIF's path or URL is already in images. A
                    // GIF not present in that list ignores the tap.
                    if (images.size() > 0 && images.contains(url)) {
                        List<PhotoPreviewEntity> previewList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = images.get(i);
                            previewList.add(entity);
                        }
                        if (previewList.size() > 0) {
                            // The start index is the position of url in images, and the preview
                            // list is built in the same order, so the two stay aligned.
                            PhotoSeeAndSaveChatActivity.navToActivity(mContext, previewList, images.indexOf(url), true);
                        }
                    }
                }
            });
        } else {
            holder.ll_file_container.setVisibility(View.VISIBLE);
            holder.sdv_gif.setVisibility(View.GONE);
            holder.tv_file_name.setText(fileMessageBody.getFileName() + "");
            holder.tv_file_size.setText(TextFormater.getDataSize(fileMessageBody.getFileSize()) + "");
            holder.ll_file_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // 文件存在，通过打开方式打开
                        FileUtils.openFile(file, (Activity) mContext);
                    } else {
                        // 下载该附件
                        mContext.startActivity(new Intent(mContext, ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }
                    // A read receipt is sent only when the setting is 1, the message was received,
                    // is not yet acked, and is a one-to-one chat. Group and chat-room messages
                    // never send one here.
                    if (BaseSettingUtils.getInstance().getInformation_is_show_call() == 1) { // 已读回执
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            if (!message.isAcked() && message.getChatType() != EMMessage.ChatType.GroupChat
                                    && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                try {
                                    // A failed ack is only logged; the file still opens or
                                    // downloads as above.
                                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        }
        String strReceiving = mContext.getResources().getString(R.string.Have_downloaded);
        String strReceivefail = mContext.getResources().getString(R.string.Did_not_download);
        // 受到的附件是否下载
        if (new File(filePath).exists()) {
            holder.tv_file_state.setText(strReceiving);
        } else {
            holder.tv_file_state.setText(strReceivefail);
        }
    }

    /**
     * Binds a file the current user sent, with the same GIF/file split as the receive side plus
     * the send status.
     */
    private void bindFileSend(RecyclerView.ViewHolder baseHolder, int position, EMMessage message) {
        final ItemFile_SendViewHolder holder = (ItemFile_SendViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        QfImageHelper.INSTANCE.loadAvatar(holder.iv_userhead, Uri.parse(mSelfAvatar + ""));
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                mContext.startActivity(intent);
            }
        });

        bindHxAckDelivery(holder.tv_ack, holder.tv_delivered, message);
        final EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message
                .getBody();
        final String filePath = fileMessageBody.getLocalUrl();
        if (fileMessageBody.getFileName().endsWith(".GIF")) {
            holder.ll_file_container.setVisibility(View.GONE);
            holder.fl_gif.setVisibility(View.VISIBLE);
            String file_name = fileMessageBody.getFileName().replace("{", "").replace("}.GIF", "");
            final ImageSize size = new ImageSize();
            size.height = 0;
            size.width = 0;
            try {
                size.width = Integer.parseInt(file_name.split(",")[0]);
                size.height = Integer.parseInt(file_name.split(",")[1].replace(" ", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtils.e("adapter", "width==>" + size.width + "==>height==>" + size.height);
            ImageSize imageSize = getSendImageSize(size);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.sdv_gif.setLayoutParams(layoutParams);
            Uri uri;
            if (!StringUtils.isEmpty(filePath)) {
                uri = Uri.parse("file://" + ImageUtils.relpaceJING(filePath));
            } else {
                uri = Uri.parse(fileMessageBody.getRemoteUrl() + "");
            }
            QfImage.INSTANCE.loadImage(holder.sdv_gif, uri, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(placeHoldImageTransparent).build());
            holder.sdv_gif.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //gif长按事件
                    showPopWindow(holder.sdv_gif, null, 2, position);
                    return true;
                }
            });

            holder.sdv_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The membership test uses filePath, but the index uses url. When filePath is
                    // empty, the check fails first, so the remote-URL branch inside never runs.
                    if (images.size() > 0 && images.contains(filePath)) {
                        String url;
                        if (!StringUtils.isEmpty(filePath)) {
                            url = filePath;
                        } else {
                            url = fileMessageBody.getRemoteUrl();
                        }
                        int imageIndex = images.indexOf(url);
                        List<PhotoPreviewEntity> previewList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = images.get(i);
                            previewList.add(entity);
                        }
                        if (previewList.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(mContext, previewList, imageIndex, true);
                        }
                    }
                }
            });
        } else {
            holder.fl_gif.setVisibility(View.GONE);
            holder.ll_file_container.setVisibility(View.VISIBLE);
            holder.tv_file_name.setText(fileMessageBody.getFileName());
            holder.tv_file_size.setText(TextFormater.getDataSize(fileMessageBody.getFileSize()));
            holder.ll_file_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // 文件存在，通过打开方式打开
                        FileUtils.openFile(file, (Activity) mContext);
                    } else {
                        // 下载该附件
                        mContext.startActivity(new Intent(mContext, ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }
                    // The long-press handler for the file card is only attached after the first
                    // click, so a long press before any click does nothing here.
                    holder.ll_file_container.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Toast.makeText(mContext, "长按了", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });

                }
            });
        }
        // 处理进度条和发送状态
        switch (message.status()) {
            case SUCCESS:
                holder.pb_sending.setVisibility(View.GONE);
                holder.percentage.setVisibility(View.INVISIBLE);
                holder.msg_status.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                holder.pb_sending.setVisibility(View.GONE);
                holder.percentage.setVisibility(View.INVISIBLE);
                holder.msg_status.setVisibility(View.VISIBLE);
                holder.msg_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showReSendDialog receives the bound position, which can be stale if
                        // items were inserted or removed above after binding.
                        showReSendDialog(message, position);
                    }
                });
                break;
            default:
                holder.msg_status.setVisibility(View.GONE);
                holder.pb_sending.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Width and height are floats and are cast to int when the layout params are built.
     */
    class ImageSize {
        float width;
        float height;
    }

}
