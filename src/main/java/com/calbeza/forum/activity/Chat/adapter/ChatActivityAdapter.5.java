package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.Pai.VideoPlayActivity;
import com.calbeza.forum.easemob.task.LoadVideoImageTask;
import com.calbeza.forum.easemob.utils.ImageCache;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.QfImageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.TextFormater;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;

/**
 * RecyclerView adapter for the chat screen. Each bind method reads the video fields either from an
 * EMMessage body (when ChatConfig.IM_MODE == 1) or from a QfMessage content object (any other
 * mode), and then shows exactly one of chatting_content_iv and sdvCover.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A flag shared by every row, not one per message. A SUCCESS bind sets it, and the next
     * onSuccess callback reads it and clears it. So synMsg runs only when a SUCCESS bind happened
     * since the last onSuccess, whichever row that bind belonged to.
     */
    private boolean isSending = false;
    private final ColorDrawable placeHoldImageGrey = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final Context mContext;
    private final Activity activity;
    private final String mSelfAvatar;

    /**
     * Binds an outgoing video row. In mode 1 it uses the EMVideoMessageBody. In other modes it
     * uses the QfVideoMessageContent, and qfMessage must then be non-null and hold video content,
     * or the cast fails.
     */
    private void bindVideoSend(final RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemVideo_SendViewHolder holder = (ItemVideo_SendViewHolder) baseHolder;
        bindTime(holder.tvTime, position);
        bindSelfAvatar(holder.sdvHead);
        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);

        String localFilePath;
        String remoteVideoUrl;
        final String localThumb;
        final String remoteVideoThumbUrl;
        float duration;
        final long videoSize;
        QfVideoMessageContent videoContent = null;
        if (ChatConfig.IM_MODE == 1) {
            EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
            localFilePath = videoBody.getLocalUrl();
            remoteVideoUrl = videoBody.getRemoteUrl();
            remoteVideoThumbUrl = videoBody.getThumbnailUrl();
            localThumb = videoBody.getLocalThumb();
            duration = videoBody.getDuration();

            // The size comes from the local file on disk because this body's file length is not
            // read here. File.length() returns 0 for a missing file, so the size label is simply
            // not set in that case.
            File file = new File(localFilePath);
            videoSize = file.length();
        } else {
            videoContent = (QfVideoMessageContent) qfMessage.getContentObject();
            localFilePath = videoContent.getLocal_path();
            localThumb = videoContent.getLocal_cover();
            remoteVideoUrl = videoContent.getUrl();
            remoteVideoThumbUrl = videoContent.getCover();
            duration = videoContent.getLength();
            videoSize = videoContent.getSize();
        }
        // A final copy so the click listeners below can capture the path.
        final String finalLocalFilePath = localFilePath;
        if (ChatConfig.IM_MODE == 1) {
            holder.chatting_content_iv.setVisibility(View.VISIBLE);
            holder.sdvCover.setVisibility(View.GONE);
            // A null local thumb leaves the image view untouched, so a recycled row can still show
            // the previous message's bitmap.
            if (localThumb != null) {


                Bitmap bitmap;
                // With storage permission, the frame is taken straight from the local video file.
                // Without it, only a bitmap already held in the in-memory cache under the thumb
                // path can be used.
                if (PermissionUtil.hasReadWritePermission(mContext)) {
                    bitmap = VideoUtils.getCover(finalLocalFilePath);
                } else {

                    bitmap = ImageCache.getInstance().get(localThumb);
                }

                if (bitmap != null) {
                    // show local thumbnail image
                    final Bitmap finalBitmap = bitmap;
                    holder.chatting_content_iv.setImageBitmap(bitmap);
                    holder.chatting_content_iv.setClickable(true);
                    holder.chatting_content_iv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, VideoPlayActivity.class);
                            intent.putExtra("video_path", finalLocalFilePath);
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", localThumb);
                            // The player receives the bitmap's pixel size, not the video's size.
                            intent.putExtra("width", finalBitmap.getWidth());
                            intent.putExtra("height", finalBitmap.getHeight());
                            intent.putExtra("no_loop", false);
                            // The read ack is sent only for received one-to-one messages that are
                            // not yet acked. Group and chat-room messages are never acked here. A
                            // failed ack is logged and does not stop playback.
                            if (message != null && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                try {
                                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            activity.startActivity(intent);


                        }
                    });

                } else {
                    // load the thumbnail in the background

                    new LoadVideoImageTask().execute(localThumb, "" + remoteVideoThumbUrl, holder.chatting_content_iv, activity, message, ChatActivityAdapter.this);
                }
            }
        } else {
            holder.chatting_content_iv.setVisibility(View.GONE);
            holder.sdvCover.setVisibility(View.VISIBLE);
            Uri uri;
            if (!TextUtils.isEmpty(localThumb)) {
                uri = Uri.parse("file://"+ ImageUtils.relpaceJING(localThumb));
            } else {
                uri = Uri.parse(remoteVideoThumbUrl);
            }
            QfImage.INSTANCE.loadImage(holder.sdvCover, uri, ImageOptions.Companion.errorImage(placeHoldImageGrey).placeholder(placeHoldImageGrey).build());

            final String finalRemoteVideoUrl = remoteVideoUrl;
            final QfVideoMessageContent finalVideoContent = videoContent;
            holder.sdvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String videoUrl;
                    String thumbUrl;
                    // Local files take priority over remote URLs for both the video and its cover,
                    // so a sent video plays from disk while the file path is still set.
                    if (!TextUtils.isEmpty(finalLocalFilePath)) {
                        videoUrl = finalLocalFilePath;
                    } else {
                        videoUrl = finalRemoteVideoUrl;
                    }
                    if (!TextUtils.isEmpty(localThumb)) {
                        thumbUrl = localThumb;
                    } else {
                        thumbUrl = remoteVideoThumbUrl;
                    }
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", thumbUrl);
                    // In this branch the width and height come from the message content and not
                    // from a bitmap, so finalVideoContent must be non-null here.
                    intent.putExtra("width", finalVideoContent.getWidth());
                    intent.putExtra("height", finalVideoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    activity.startActivity(intent);
                }
            });
        }

        // The duration is truncated to whole seconds before formatting, for example 12.9 becomes
        // 12. A value of zero or less leaves the label as it was, which may be stale on a recycled
        // row.
        if (duration > 0) {
            String length = DateUtils.toTimeBySecond((int) duration);
            holder.chatting_length_iv.setText(length);
        }

        if (videoSize > 0) {
            String size = TextFormater.getDataSize(videoSize);
            holder.chatting_size_iv.setText(size);
        }
        if (ChatConfig.IM_MODE == 1) {
            holder.chatting_content_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Type 2 selects the sent-video menu. Both modes anchor the popup on
                    // chatting_content_iv, even though in the non-1 mode that view is GONE.
                    showPopWindow(holder.chatting_content_iv, null, 2, position);
                    return true;
                }
            });
        } else {
            holder.sdvCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.chatting_content_iv, null, 2, position);
                    return true;
                }
            });
        }
        // The common status binding runs first, and the mode-specific code below then overrides
        // the progress, status and percentage views.
        bindMessageSendStatus(position, holder.progressBar, holder.msg_status);
        if (ChatConfig.IM_MODE == 1) {
            // In mode 1 the visible state follows the SDK status. Any status other than SUCCESS or
            // FAIL is treated as still sending and gets a fresh callback.
            switch (message.status()) {
                case SUCCESS: // 发送成功
                    isSending = true;
                    holder.progressBar.setVisibility(View.GONE);
                    holder.msg_status.setVisibility(View.GONE);
                    holder.percentage.setVisibility(View.GONE);
                    break;
                case FAIL: // 发送失败
                    holder.progressBar.setVisibility(View.GONE);
                    holder.percentage.setVisibility(View.GONE);
                    holder.msg_status.setVisibility(View.VISIBLE);
                    holder.msg_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showReSendDialog(message, position);
                        }
                    });
                    break;
                case INPROGRESS: // 发送中
                default:
                    try {
                        // The return value is unused; the call sits inside the try block so that
                        // any exception it throws skips the callback setup.
                        message.getTo();

                        holder.msg_status.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.percentage.setVisibility(View.VISIBLE);
                        holder.percentage.setText("0%");
                        // The callback fires off the UI thread, so every view change is posted
                        // with runOnUiThread. It keeps the holder from this bind, so after
                        // recycling it may update a row that now shows another message.
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        holder.progressBar.setVisibility(View.GONE);
                                        holder.percentage.setVisibility(View.GONE);

                                    }
                                });
                                // This is read and cleared on the callback thread, not inside the
                                // posted Runnable.
                                if (isSending) {
                                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                                }
                                isSending = false;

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
                            public void onProgress(final int progress1, String status) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.percentage.setText(progress1 + "%");
                                    }
                                });
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // Status 1 is treated as in progress. Any other value hides the percentage but leaves
            // progressBar and msg_status as bindMessageSendStatus set them.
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
    }

    /**
     * Binds an incoming video row. The long-click handler is installed before the video fields are
     * read. Type 4 selects the received-video menu.
     */
    private void bindVideoReceive(RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemVideo_ReceivedViewHolder holder = (ItemVideo_ReceivedViewHolder) baseHolder;
        bindTime(holder.timestamp, position);

        bindToUserAvatar(message, qfMessage, holder.iv_userhead);
        initUserName(message, qfMessage, holder.tv_receive_name);

        if (ChatConfig.IM_MODE == 1) {
            holder.chatting_content_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.chatting_content_iv, null, 4, position);
                    return true;
                }
            });
        } else {
            holder.sdvCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.chatting_content_iv, null, 4, position);
                    return true;
                }
            });
        }



        String localFilePath;
        String local_cover;
        String remote_url;
        String remote_cover;
        float duration;
        long videoSize;
        QfVideoMessageContent videoContent = null;
        EMVideoMessageBody videoBody = null;
        if (ChatConfig.IM_MODE == 1) {
            videoBody = (EMVideoMessageBody) message.getBody();
            localFilePath = videoBody.getLocalUrl();
            remote_url = videoBody.getRemoteUrl();
            remote_cover = videoBody.getThumbnailUrl();
            local_cover = videoBody.getLocalThumb();
            duration = videoBody.getDuration();
            // Incoming rows use the size stored in the body, because the video file may not have
            // been downloaded yet.
            videoSize = videoBody.getVideoFileLength();
        } else {
            videoContent = (QfVideoMessageContent) qfMessage.getContentObject();
            localFilePath = videoContent.getLocal_path();
            local_cover = videoContent.getLocal_cover();
            remote_url = videoContent.getUrl();
            remote_cover = videoContent.getCover();
            duration = videoContent.getLength();
            videoSize = videoContent.getSize();
        }

        if (duration > 0) {
            String length = DateUtils.toTimeBySecond((int) duration);
            holder.chatting_length_iv.setText("" + length);
        }

        if (videoSize > 0) {
            String size = TextFormater.getDataSize(videoSize);
            holder.chatting_size_iv.setText(size);
        }

        if (ChatConfig.IM_MODE == 1) {
            holder.chatting_content_iv.setVisibility(View.VISIBLE);
            holder.sdvCover.setVisibility(View.GONE);
            // While the thumbnail is pending or downloading, a placeholder is shown and the whole
            // row is rebound on success. The position is captured at bind time, so the row
            // refreshed is the one at that index then.
            if (videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                    || videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                // set thumbnail image with "loading" color temporarily
                holder.chatting_content_iv.setImageResource(R.mipmap.preview_default);

                // add callback
                message.setMessageStatusCallback(new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            } else {
                // set thumbnail image
                String thumbPath = localFilePath;
                // The placeholder is set first so a recycled row never keeps an old bitmap. If
                // local_cover is null, the placeholder stays and no click handler is set here.
                holder.chatting_content_iv.setImageResource(R.mipmap.preview_default);
                if (local_cover != null) {

                    Bitmap bitmap;
                    if (PermissionUtil.hasReadWritePermission(mContext)) {
                        bitmap = VideoUtils.getCover(thumbPath);
                    } else {
                        bitmap = ImageCache.getInstance().get(local_cover);
                    }

                    if (bitmap != null) {
                        holder.chatting_content_iv.setImageBitmap(bitmap);

                        holder.chatting_content_iv.setClickable(true);
                        final Bitmap finalBitmap = bitmap;
                        holder.chatting_content_iv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Playback always streams the remote URL, even when a local file
                                // exists.
                                EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                                Intent intent = new Intent(activity, VideoPlayActivity.class);
                                intent.putExtra("video_path", videoBody.getRemoteUrl());
                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", videoBody.getThumbnailUrl());
                                intent.putExtra("width", finalBitmap.getWidth());
                                intent.putExtra("height", finalBitmap.getHeight());
                                intent.putExtra("no_loop", false);

                                activity.startActivity(intent);
                                // The read ack is sent only when information_is_show_call equals
                                // 1, and only after the player has been started. This is the
                                // reverse of the send path, which acks without that setting and
                                // before starting the player.
                                int information_is_show_call = BaseSettingUtils.getInstance().getInformation_is_show_call();
                                if (information_is_show_call == 1) {
                                    if (message != null && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                        try {
                                            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        new LoadVideoImageTask().execute(local_cover, videoBody.getThumbnailUrl(), holder.chatting_content_iv, activity, message, ChatActivityAdapter.this);
                    }
                }
            }
        } else {
            holder.chatting_content_iv.setVisibility(View.GONE);
            holder.sdvCover.setVisibility(View.VISIBLE);
            // Only the remote cover is used for received items in this mode. A null cover makes
            // Uri.parse throw.
            Uri uri = Uri.parse(remote_cover);
            QfImage.INSTANCE.loadImage(holder.sdvCover, uri, ImageOptions.Companion.placeholder(placeHoldImageGrey).errorImage(placeHoldImageGrey).build());

            final String finalRemoteVideoUrl = remote_url;
            final String finalRemoteVideoThumbUrl = remote_cover;
            final QfVideoMessageContent finalVideoContent = videoContent;
            holder.sdvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String videoUrl = finalRemoteVideoUrl;
                    String thumbUrl = finalRemoteVideoThumbUrl;
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", thumbUrl);
                    intent.putExtra("width", finalVideoContent.getWidth());
                    intent.putExtra("height", finalVideoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    // The QfMessage ack is sent before the player starts.
                    markQfAck(qfMessage);
                    activity.startActivity(intent);
                }
            });
        }
    }


    /**
     * Voice-call record rows are text messages. They use bindHxTime and the EMMessage-only avatar
     * overload, so they apply to the EMMessage path only.
     */
    private void bindVoiceCallReceive(RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message) {
        final ItemVoice_Call_ReceivedViewHolder holder = (ItemVoice_Call_ReceivedViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        bindToUserAvatar(message, holder.iv_userhead);

        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        // The "" + prefix shows "null" instead of failing when the text is null.
        holder.tv_chatcontent.setText("" + textBody.getMessage());
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }

    private void bindVoiceCallSend(RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message) {
        final ItemVoice_Call_SendViewHolder holder = (ItemVoice_Call_SendViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        // The "" + prefix gives Uri.parse a non-null string even when mSelfAvatar is null.
        QfImageHelper.INSTANCE.loadAvatar(holder.iv_userhead, Uri.parse("" + mSelfAvatar));
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // Tapping your own avatar opens your profile, with the uid passed as a string
                // extra.
                intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                mContext.startActivity(intent);
            }
        });
        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        holder.tv_chatcontent.setText("" + textBody.getMessage());
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Holder views for a sent voice-call record. msg_status and tv_ack are looked up but are not
     * bound by bindVoiceCallSend.
     */
    static class ItemVoice_Call_SendViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;
        ImageView msg_status;
        TextView tv_ack;

        public ItemVoice_Call_SendViewHolder(View convertView) {
            super(convertView);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            msg_status = (ImageView) convertView.findViewById(R.id.msg_status);
            tv_ack = (TextView) convertView.findViewById(R.id.tv_ack);
        }

    }

    /**
     * Holder views for a received voice-call record.
     */
    static class ItemVoice_Call_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;

        public ItemVoice_Call_ReceivedViewHolder(View convertView) {
            super(convertView);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
        }

    }
}
