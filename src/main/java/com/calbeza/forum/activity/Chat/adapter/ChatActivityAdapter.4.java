package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.qfim.ChatConfig;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.uri.Path2UriUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ColorDrawable placeHoldImageGrey = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable placeHoldImageTransparent = new ColorDrawable(Color.parseColor("#00000000"));
    public Map<String, ItemVoice_ReceivedViewHolder> map = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> qfUnReadVoicesMap = new HashMap<>();
    private final Context mContext;
    private final Activity activity;

    private void bindImageSend(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        try {
            final ItemImage_SendViewHolder holder = (ItemImage_SendViewHolder) holder1;
            bindTime(holder.tvTime, position);
            bindSelfAvatar(holder.sdvHead);
            bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);

            String filePath = null;
            String remoteUrl = null;
            String thumbPicUrl=null;

            EMImageMessageBody imgBody = null;
            QfImageMessageContent content = null;

            if (ChatConfig.IM_MODE == 1) {
                imgBody = (EMImageMessageBody) message.getBody();
                filePath = imgBody.getLocalUrl();
            } else {
                content = (QfImageMessageContent) qfMessage.getContentObject();
                filePath = content.getLocal_path();
            }

            // Prefer the local file while it exists (our own just-sent image); otherwise fall back
            // to the remote thumbnail further down. A null path goes straight to the remote
            // branch.
            if (filePath != null && new File(filePath).exists()) {
                LogUtils.e("图片", "文件存在");
                BitmapFactory.Options option = new BitmapFactory.Options();
                // Bounds-only decode: fills outWidth/outHeight without allocating pixels, so
                // sizing costs no bitmap memory. An unreadable file leaves both at zero or below.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, option);

                ImageSize imageSize = new ImageSize();
                imageSize.width = (float) option.outWidth;
                imageSize.height = (float) option.outHeight;
                LogUtils.e("bitmap", "bitmapWidth==>" + imageSize.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + imageSize.height);

                // Only scale when the decoder reported real dimensions; a zero or negative side
                // would give getSendImageSize nothing sensible to work from, so a fixed 200x200
                // box is used instead.
                if (option.outWidth > 0 && option.outHeight > 0) {
                    imageSize = getSendImageSize(imageSize);
                } else {
                    imageSize.width = 200f;
                    imageSize.height = 200f;
                }
                holder.rel_picture.setGravity(Gravity.RIGHT);
                // The size is fixed before loading so the bubble keeps its final shape and the
                // list does not jump when the image arrives.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                holder.iv_sendPicture.setLayoutParams(layoutParams);

                // The local path is turned into a media Uri before handing it to QfImage, which is
                // given a Uri rather than a path.
                Uri uri = Path2UriUtils.getMediaUriFromPath(mContext, filePath);

                QfImage.INSTANCE.loadImage(holder.iv_sendPicture, uri,
                        ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(ChatConfig.IM_MODE == 1?placeHoldImageTransparent:placeHoldImageGrey).build());

                // A final copy is needed because the click listener captures it; filePath itself
                // is reassigned above.
                final String finalFilePath = filePath;
                holder.iv_sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpViewPic(finalFilePath, qfMessage);
                    }
                });
                // Delivery state is bound again after the image path is chosen.
                bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);
            } else {
                if (ChatConfig.IM_MODE == 1) {
                    remoteUrl = imgBody.getRemoteUrl();
                    thumbPicUrl = imgBody.getThumbnailUrl();
                } else {
                    remoteUrl = content.getUrl();
                    thumbPicUrl=content.getCover();
                    // The own-IM content may carry no cover; the full image URL then serves as the
                    // thumbnail so the load target is never empty.
                    if(StringUtils.isEmpty(thumbPicUrl)){
                        thumbPicUrl=remoteUrl;
                    }
                }

                if (ChatConfig.IM_MODE == 1) {
                    // In mode 1 the real size is unknown until the thumbnail loads, so a 200x200
                    // box is used now and resized in onResourceReady.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                    holder.iv_sendPicture.setLayoutParams(layoutParams);
                } else {
                    ImageSize imageSize = new ImageSize();
                    imageSize.width = content.getWidth();
                    imageSize.height = content.getHeight();
                    // The return value is ignored here, so this relies on getSendImageSize scaling
                    // the passed object in place; in the local-file branch the returned object is
                    // used instead. Both uses must stay valid if that method changes.
                    getSendImageSize(imageSize);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                    holder.iv_sendPicture.setLayoutParams(layoutParams);
                }
                // Uri.parse on a null thumbnail throws; the outer catch then leaves this item
                // partly bound.
                RequestBuilder builder = Glide.with(holder.iv_sendPicture).load(Uri.parse(thumbPicUrl)).placeholder(ChatConfig.IM_MODE == 1?placeHoldImageTransparent:placeHoldImageGrey).centerCrop().error(R.color.color_c3c3c3);
                builder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only mode 1 resizes here, because the other mode already sized the view
                        // from the stored width and height.
                        if(ChatConfig.IM_MODE == 1){
                            if(resource==null)
                                return false;

                            // A drawable with no intrinsic size (such as a plain color) reports
                            // -1, so the 200x200 box is kept in that case.
                            if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                ImageSize imageSize = new ImageSize();
                                imageSize.width = resource.getIntrinsicWidth();
                                imageSize.height = resource.getIntrinsicHeight();
                                getSendImageSize(imageSize);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                                holder.iv_sendPicture.setLayoutParams(layoutParams);
                            }
                        }

                        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);
                        // false lets Glide set the resource on the view itself; true would leave
                        // the view empty.
                        return false;
                    }
                }).into(holder.iv_sendPicture);

                // The full image URL opens on tap, not the thumbnail shown in the bubble.
                final String finalRemoteUrl = remoteUrl;
                holder.iv_sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpViewPic(finalRemoteUrl, qfMessage);
                    }
                });
            }
            holder.iv_sendPicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Type 2 and a null Uri: the popup for a sent item gets no image to save.
                    showPopWindow(holder.iv_sendPicture, null, 2, position);
                    return true;
                }
            });

            // 发送消息
            bindMessageSendStatus(position, holder.progressBar, holder.msg_status);
            if (ChatConfig.IM_MODE == 1) {
                // A callback is attached only while a send is in progress; messages already sent
                // or failed just hide the percentage.
                if (message.status() == EMMessage.Status.INPROGRESS) {
                    holder.percentage.setVisibility(View.VISIBLE);
                    holder.percentage.setText("0%");
                    final String finalFilePath = filePath;
                    // The callback arrives off the main thread, so every view change is posted
                    // through runOnUiThread. The holder is captured; if it is recycled before the
                    // upload ends, the updates land on whatever item now owns it.
                    message.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // 发送成功
                            ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onError(final int code, String error) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                    holder.msg_status.setVisibility(View.VISIBLE);
                                }
                            });
                            // The failure is logged with the local file path captured at bind
                            // time, which may be null when the remote branch was used.
                            ChatActivity.saveLog(message.getType(), finalFilePath, code, error);
                        }

                        @Override
                        public void onProgress(final int progress, String status) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.percentage.setText(progress + "%");
                                }
                            });
                        }
                    });
                } else {
                    holder.percentage.setVisibility(View.GONE);
                }
            } else {
                // Send status 1 is the in-progress state for the own IM, mirroring INPROGRESS
                // above.
                if (qfMessage.getSend_status() == 1) {
                    holder.percentage.setVisibility(View.VISIBLE);
                    holder.percentage.setText("0%");
                    qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                        @Override
                        public void onSuccess() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                    holder.msg_status.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.percentage.setText(progress + "%");
                                }
                            });
                        }
                    });
                } else {
                    holder.percentage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    private void bindImageReceive(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemImage_ReceivedViewHolder holder = (ItemImage_ReceivedViewHolder) holder1;
        try {
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, qfMessage, holder.iv_userhead);
            initUserName(message, qfMessage,holder.tv_receive_name);

            // Tagging the progress bar with its position lets later download callbacks tell
            // whether this view still shows the same item.
            holder.progressBar.setTag(position);
            String thumbPicUrl = null;
            String remoteUrl = null;
            int imgWidth = 0, imgHeight = 0;

            // View type 3 is a normal received image; any other type reaching here is a service
            // push whose image data sits as JSON in the "showData" extension.
            if (getItemViewType(position) == 3) {

                if (ChatConfig.IM_MODE == 1){
                    EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                    imgWidth = imgBody.getWidth();
                    imgHeight = imgBody.getHeight();
                    thumbPicUrl = imgBody.getThumbnailUrl();
                    remoteUrl = imgBody.getRemoteUrl();
                }else{
                    QfImageMessageContent content = (QfImageMessageContent) qfMessage.getContentObject();
                    imgWidth = content.getWidth();
                    imgHeight = content.getHeight();
                    thumbPicUrl = content.getCover();
                    remoteUrl = content.getUrl();
                    if(StringUtils.isEmpty(thumbPicUrl)){
                        thumbPicUrl=remoteUrl;
                    }
                }

            } else {
                String servicePushString = "";
                if (ChatConfig.IM_MODE == 1){
                    servicePushString = (String) message.ext().get("showData");
                } else {
                    servicePushString = qfMessage.getStringExt("showData");
                }
                // A missing or malformed "showData" leaves servicePush null; the next line then
                // throws and the outer catch skips the rest of this bind.
                ServicePushImageEntity servicePush = JSONObject.parseObject(servicePushString, ServicePushImageEntity.class);
                imgWidth = servicePush.getWidth();
                imgHeight = servicePush.getHeight();
                thumbPicUrl = servicePush.getIcon();
                // A push has one icon URL, used both as the thumbnail and as the image opened on
                // tap.
                remoteUrl = servicePush.getIcon();
            }

            ImageSize imageSize = new ImageSize();
            imageSize.width = imgWidth;
            imageSize.height = imgHeight;

            // Unlike the sent case, zero width or height is passed on unchanged, so the result
            // depends on how getSendImageSize handles zero.
            imageSize = getSendImageSize(imageSize);


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.iv_receive_Picture.setLayoutParams(layoutParams);

            // Concatenating with "" turns a null URL into the text "null" instead of making
            // Uri.parse throw.
            final Uri thumbPicUrl2 = Uri.parse("" + thumbPicUrl);

            QfImage.INSTANCE.loadImage(holder.iv_receive_Picture, thumbPicUrl2,
                    ImageOptions.Companion.centerCrop().placeholder(ChatConfig.IM_MODE == 1?placeHoldImageTransparent:placeHoldImageGrey).errorImage(R.color.color_c3c3c3).build());

            final String imageUrl = remoteUrl;
            holder.iv_receive_Picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpViewPic(imageUrl, qfMessage);
                }
            });

            holder.iv_receive_Picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // Type 3 with the full image Uri gives the popup an image it can act on; a
                    // null imageUrl reaches Uri.parse here and throws.
                    showPopWindow(holder.iv_receive_Picture, Uri.parse(imageUrl), 3, position);
                    return true;
                }
            });
        } catch (Exception e) {e.printStackTrace();}
    }

    private void bindVoiceSend(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        // Unlike the image binders, nothing here is inside try/catch, so a wrong holder or body
        // type ends the bind with an exception.
        final ItemVoice_SendViewHolder holder = (ItemVoice_SendViewHolder) holder1;

        bindTime(holder.tvTime, position);
        bindSelfAvatar(holder.sdvHead);
        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);

        int length = 0;
        if (ChatConfig.IM_MODE == 1) {
            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
            length = voiceBody.getLength();
        } else {
            QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
            length = content.getLength();
        }

        // 长度小于1s时，不显示长度
        if (length > 0) {
            holder.tv_length.setText(length + "\"");
            holder.tv_length.setVisibility(View.VISIBLE);
        } else {
            holder.tv_length.setVisibility(View.INVISIBLE);
        }
        // The bubble width follows the clip length even when the label is hidden.
        setAudioLenth(length, holder.ll_voice);

        holder.ll_voice.setOnClickListener(new VoicePlayClickListener(qfMessage, message, holder.iv_voice, holder.msg_status, this,
                false));

        holder.ll_voice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                showPopWindow(holder.ll_voice, null, 2, position);
                return true;
            }
        });

        // Mode 1 compares the SDK message id, the other mode the local QfMessage id;
        // getPlayingVoiceMsgId must return the id kind of the active mode.
        boolean isPlaying = false;
        if (ChatConfig.IM_MODE == 1) {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(message.getMsgId());
        } else {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(qfMessage.getId());
        }

        // Rebinding restarts the animation on the playing item, so scrolling it away and back
        // keeps it animating; other items get the still frame.
        if (isPlaying) {
            holder.iv_voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.voice_to_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_voice.getDrawable();
            animationDrawable.start();
        } else {
            holder.iv_voice.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);

        if (ChatConfig.IM_MODE == 1) {
            if (message.status() == EMMessage.Status.INPROGRESS) {
                // Progress for in-progress mode 1 sends is handled by sendStatus.
                sendStatus(message);
            }
        } else {
            if (qfMessage.getSend_status() == 1) {
                // Every send event just calls refresh(), so each progress step rebinds the list
                // rather than touching this holder directly.
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                    }

                    @Override
                    public void onError(int code, String error) {
                        refresh();
                    }

                    @Override
                    public void onProgress(final int progress) {
                        refresh();
                    }
                });
            }
        }

    }

    private void bindVoiceReceive(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemVoice_ReceivedViewHolder holder = (ItemVoice_ReceivedViewHolder) holder1;
        // Received voice holders are kept by message id so a playback or download callback can
        // later find the view. The first holder stored for an id stays; a later holder bound to
        // that id does not replace it.
        if (ChatConfig.IM_MODE == 1) {
            if (!map.containsKey(message.getMsgId())) {
                map.put(message.getMsgId(), holder);
            }
            }else {
            // containsValue is called with an id while the map's values are holders, so this check
            // never matches and put runs on every bind, replacing the holder stored for that id.
            if(!qfUnReadVoicesMap.containsValue(qfMessage.getId())){
                qfUnReadVoicesMap.put(qfMessage.getId(), holder);
            }
            }


        bindTime(holder.timestamp, position);
        bindToUserAvatar(message, qfMessage, holder.iv_userhead);
        initUserName(message, qfMessage,holder.tv_receive_name);
        // The avatar moves down 7dp when the sender name is shown, to line up with the bubble
        // below the name.
        if(holder.tv_receive_name.getVisibility()==View.VISIBLE){
            ((RelativeLayout.LayoutParams) holder.iv_userhead.getLayoutParams()).topMargin = DeviceUtils.dp2px(mContext,7);
        }else{
            ((RelativeLayout.LayoutParams) holder.iv_userhead.getLayoutParams()).topMargin = DeviceUtils.dp2px(mContext,0);
        }
        int length = 0;
        EMVoiceMessageBody voiceBody = null;
        QfVoiceMessageContent content = null;

        if (ChatConfig.IM_MODE == 1) {
            voiceBody = (EMVoiceMessageBody) message.getBody();
            length = voiceBody.getLength();
        } else {
            content = (QfVoiceMessageContent) qfMessage.getContentObject();
            length = content.getLength();
        }

        // 长度小于1s时，不显示长度
        if (length > 0) {
            holder.tv_length.setText(length + "\"");
            holder.tv_length.setVisibility(View.VISIBLE);
        } else {
            holder.tv_length.setVisibility(View.INVISIBLE);
        }

        boolean isListened = false;
        if (ChatConfig.IM_MODE == 1) {
            isListened = message.isListened();
        } else {
            isListened = content.getListened();
        }

        VoicePlayClickListener listener;
        // The listener is told to mark the message as listened only when it is still unheard; a
        // replayed message is not marked again.
        holder.ll_voice.setOnClickListener(listener = new VoicePlayClickListener(qfMessage, message, holder.iv_voice,
                holder.iv_unread_voice, this, !isListened));

        holder.ll_voice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                showPopWindow(holder.ll_voice, null, 2, position);
                return true;
            }
        });

        boolean isPlaying = false;
        if (ChatConfig.IM_MODE == 1) {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(message.getMsgId());
        } else {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(qfMessage.getId());
        }

        if (isPlaying) {
            holder.iv_voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.voice_from_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_voice.getDrawable();
            animationDrawable.start();
        } else {
            holder.iv_voice.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // The unread dot is INVISIBLE rather than GONE so the row width does not shift once the
        // message is heard.
        if (ChatConfig.IM_MODE == 1) {
            if (message.isListened()) {
                // 隐藏自己未播放这条语音消息的标志
                holder.iv_unread_voice.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_unread_voice.setVisibility(View.VISIBLE);
            }
        } else {
            if (content.getListened()) {
                // 隐藏自己未播放这条语音消息的标志
                holder.iv_unread_voice.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_unread_voice.setVisibility(View.VISIBLE);
            }
        }


        if (ChatConfig.IM_MODE == 1) {
            EMFileMessageBody.EMDownloadStatus status = voiceBody.downloadStatus();
            // PENDING and FAILED both start a new download on every bind; scrolling the item back
            // into view retries a failed download.
            switch (status) {
                case PENDING:
                case FAILED:
                    holder.pb_sending.setVisibility(View.GONE);
                    // 语音未下载，异步下载
                    asyncDownloadVoice(message, position);
                    break;
                case DOWNLOADING:
                    holder.pb_sending.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSED:
                    holder.pb_sending.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Own-IM download states: 0 and 3 both start a download (like PENDING and FAILED), 1
            // shows the spinner as in progress, 2 is done. Any other value leaves the spinner as
            // it was.
            switch (content.getDownload_status()) {
                case 0:
                    holder.pb_sending.setVisibility(View.GONE);
                    // 语音未下载，异步下载
                    downloadVoice(qfMessage, position);
                    break;
                case 1:
                    holder.pb_sending.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.pb_sending.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.pb_sending.setVisibility(View.GONE);
                    downloadVoice(qfMessage, position);
                    break;
            }
        }
    }

    /**
     * Width and height are floats so scaling keeps fractions; they are cast to int only when the
     * layout params are built.
     */
    class ImageSize {
        float width;
        float height;
    }

}
