package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.VideoDownload.DownloadCallback;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.wedgit.MaxWidthRecyclerView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.PathUtil;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.ImDB;
import com.quadalio.qfim.http.download.DownloadListener;
import com.quadalio.qfim.http.download.ImDownloader;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final EMConversation conversation;

    private final ClipboardManager clipboardManager;
    private final Activity activity;

    private ProgressDialog progressDialog;

    private VoicePlayClickListener mVoicePlayClickListener = null;
    private String mPlayingVoiceMsgId;

    private final float maxSize;
    private final float maxLongWidth,maxLongHeight;
    private final float minLongWidth, minLongHeight;
    //内置会话
    private final QfConversation mQfConversation;
    private List<QfMessage> mQfMessages = new ArrayList<>();
    //消息状态监听
    private final ImCore.ImSendMessageStatusListener mSendMessageStatusListener;
    private OnLongClickAvaterListener avaterListener;

    //长按消息弹出的PopupWindow（复制、保存、删除、撤回）
    private void showPopWindow(View yAnchorViewView, Uri uri, int type, int position) {
        EMMessage copyEmMsg = null;
        QfMessage copyQfMsg = null;

        // Exactly one of copyEmMsg and copyQfMsg is set, chosen by IM_MODE; every later branch
        // checks the same mode before reading either one.
        if (ChatConfig.IM_MODE == 1) {
            copyEmMsg = getItem(position);
        } else  {
            copyQfMsg = mQfMessages.get(position);
        }

        // Listeners need effectively final copies, so each branch captures its own final alias of
        // the message chosen above.
        final QfMessage finalCopyQfMsg = copyQfMsg;

        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_popwindow_choose, null);

        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);

        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        View divier = view.findViewById(R.id.divier);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        yAnchorViewView.getLocationOnScreen(location);
        switch (type) {
            case 1:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);

                EMMessage finalCopyEmMsg1 = copyEmMsg;
                QfMessage finalCopyQfMsg1 = copyQfMsg;
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clipboardManager != null) {
                            try {
                                if (ChatConfig.IM_MODE == 1) {
                                    if (finalCopyEmMsg1 != null) {
                                        // Re-reads the message from the conversation by id rather
                                        // than using the row snapshot; the cast assumes a text
                                        // body, and a failed cast is absorbed by the catch below.
                                        EMMessage message = conversation.getMessage(finalCopyEmMsg1.getMsgId(), true);
                                        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                                        // Concatenating with "" turns a null message text into the
                                        // text "null" instead of failing.
                                        ClipData clipData = ClipData.newPlainText(null, "" + textMessageBody.getMessage());
                                        clipboardManager.setPrimaryClip(clipData);
                                        Toast.makeText(tv_copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (finalCopyQfMsg1 != null) {
                                        ClipData clipData = ClipData.newPlainText(null, "" + finalCopyQfMsg1.getContent());
                                        clipboardManager.setPrimaryClip(clipData);
                                        Toast.makeText(tv_copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("保存");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSaveImage(uri);
                        popupWindow.dismiss();
                    }
                });
                break;
            case 4:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("保存");
                EMMessage finalCopyEmMsg2 = copyEmMsg;
                QfMessage finalCopyQfMsg2 = copyQfMsg;
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the download starts so the progress dialog
                        // is not drawn underneath it.
                        popupWindow.dismiss();
                        String downloadUrl;
                        String saveVideoName;
                        // In IM_MODE 1 the body's own file name is used, so saving the same video
                        // twice hits the exists check in downloadVideo; the other branch uses a
                        // timestamp name and downloads again every time.
                        if (ChatConfig.IM_MODE == 1) {
                            EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) finalCopyEmMsg2.getBody();
                            downloadUrl = videoMessageBody.getRemoteUrl();
                            saveVideoName = videoMessageBody.getFileName();
                        } else {
                            QfVideoMessageContent videoMessageBody = (QfVideoMessageContent) finalCopyQfMsg2.getContentObject();
                            downloadUrl = videoMessageBody.getUrl();
                            saveVideoName = "qf_im_video_" + System.currentTimeMillis();
                        }
                        downloadVideo(downloadUrl, saveVideoName, position);
                    }
                });
                break;
            // Type 5 hides the first action and its divider, leaving only delete and, where
            // allowed, recall.
            case 5:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        View dividerRecall = view.findViewById(R.id.divier_recall);
        TextView tvRecall = (TextView) view.findViewById(R.id.tv_recall);

        if (ChatConfig.IM_MODE == 1) {
            dividerRecall.setVisibility(View.GONE);
            tvRecall.setVisibility(View.GONE);
        } else {
            // Only reached when IM_MODE is not 1, so finalCopyQfMsg was taken from mQfMessages and
            // recall is offered only for messages whose direct value is 1.
            if (finalCopyQfMsg.getDirect() == 1) {
                dividerRecall.setVisibility(View.VISIBLE);
                tvRecall.setVisibility(View.VISIBLE);
                tvRecall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Conversation type 1 recalls through reCall; every other type goes
                        // through reCallGroup.
                        if (mQfConversation.getType() == 1) {
                            ImCore.INSTANCE.reCall(finalCopyQfMsg);
                        } else {
                            ImCore.INSTANCE.reCallGroup(finalCopyQfMsg);
                        }
                        popupWindow.dismiss();
                    }
                });
            } else {
                dividerRecall.setVisibility(View.GONE);
                tvRecall.setVisibility(View.GONE);
            }
        }

        EMMessage finalCopyEmMsg3 = copyEmMsg;
        QfMessage finalCopyQfMsg3 = copyQfMsg;
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ChatConfig.IM_MODE == 1) {
                        if (finalCopyEmMsg3 != null) {
                            conversation.removeMessage(finalCopyEmMsg3.getMsgId());
                        }
                    } else {
                        if (finalCopyQfMsg3 != null) {
                            // Removes by adapter position from the conversation's list before
                            // deleting from the database, so the position must still index the
                            // same message in getMessageList(); a stale position after another
                            // insert or delete would remove a different row.
                            mQfConversation.getMessageList().remove(position);
                            ImDB.INSTANCE.deleteQfMessage(finalCopyQfMsg3);
                        }
                    }
                    // Message 0 is sent before message 2, so whatever 0 does on the handler runs
                    // first; message 2 carries the last index computed after the removal,
                    // getItemCount() - 1, which is -1 when the list has just become empty.
                    handler.sendEmptyMessage(0);
                    Message msg = handler.obtainMessage(2);
                    msg.arg1 = getItemCount() - 1;
                    handler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // getHeight() here is the height set on the window, and WRAP_CONTENT is a negative
        // constant rather than a measured height, so the popup is not lifted by its content size.
        popupWindow.showAtLocation(yAnchorViewView, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }


    /**
     * A span drawn in the link colour without an underline; clicking it does nothing by itself.
     */
    private class NoLineClickSpan extends ClickableSpan {
        public NoLineClickSpan() {
            super();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }

    /**
     * Saves a remote video under AppConfig.VIDEO_SAVE_PATH plus the name plus ".mp4"; if that file
     * already exists it reports success at once and does not download.
     */
    private void downloadVideo(String downloadUrl, String saveVideoName, int position) {
        String videoname = saveVideoName + ".mp4";
        String savepath =  AppConfig.VIDEO_SAVE_PATH + videoname;
        if (new File(savepath).exists()) {
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT) .show();
            return;
        }
        // The dialog is created once and reused across downloads; its text is reset to 0% before
        // each new download.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中" + 0 + "%");
        VideoDownloader.getInstance().loadVideo(downloadUrl, new DownloadCallback() {

            @Override
            protected void onStartDownload(Call call) {
                // Download callbacks may arrive off the main thread, so every dialog and toast
                // update is posted through the activity's UI thread.
                activity.runOnUiThread(() -> progressDialog.show());

            }

            @Override
            protected void onDownloadSuccess(String path) {
                activity.runOnUiThread(() -> VideoUtils.saveLocalPathToAlbum(mContext, path, new VideoUtils.SaveVideoListener() {
                    @Override
                    public void onSuccess() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }));
            }

            @Override
            protected void onDownloadFailure(String e) {
                activity.runOnUiThread(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            protected void onDownloadProgress(long bytesRead, long contentLength, boolean finish) {
                activity.runOnUiThread(() -> {
                    // Percentage as a float ratio times 100, for example 512 of 2048 bytes gives
                    // 25%. With a contentLength of 0 the float division gives infinity or NaN,
                    // which the int cast turns into a large value or 0 instead of throwing.
                    progressDialog.setMessage("正在下载中" + (int) (bytesRead * 1.0f / contentLength * 100) + "%");
                });
            }

            @Override
            protected void onCancel() {

            }
        });
    }

    private void toSaveImage(Uri uri) {
        ImageUtils.saveImageWithPath(uri.toString(), new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 按宽高比计算发送图片的显示尺寸
     */
    ChatActivityAdapter.ImageSize getSendImageSize(ChatActivityAdapter.ImageSize oldImageSize) {
        float width = oldImageSize.width;
        float height = oldImageSize.height;

        width = width == 0 ? maxSize : width;
        height = height == 0 ? maxSize : height;

        float endWidth, endHeight;

        if (width > height) {
            float scale = width / height;
            if (scale <= 2) {
                endWidth = maxSize;
                endHeight = endWidth / scale;
            } else {
                endWidth = maxLongWidth;
                endHeight = endWidth / scale;
                if (endHeight < minLongHeight)
                    endHeight = minLongHeight;
            }
        } else {
            float scale = height / width;
            // The ratio test is strict here but uses <= in the landscape branch, so an exact 2:1
            // portrait image takes the long-image path while an exact 2:1 landscape image does
            // not.
            if (scale < 2) {
                endHeight = maxSize;
                endWidth = endHeight / scale;
            } else {
                endHeight = maxLongHeight;
                endWidth = endHeight / scale;
                if (endWidth < minLongWidth)
                    endWidth = minLongWidth;
            }
        }

        oldImageSize.height = endHeight;
        oldImageSize.width = endWidth;

        return oldImageSize;
    }

    /**
     * 根据语音的时长设置对应的时长（属于相对长度）
     */
    private void setAudioLenth(int time, RelativeLayout viewHolder) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.getLayoutParams();
        //默认最小宽度
        int defaultWidht = DeviceUtils.dp2px(mContext, 60);
        //每秒递增两个dp
        int increaseRate = DeviceUtils.dp2px(mContext, 2);
        //时长不超过两秒时不递增，最长递增到60秒
        if (time <= 2) {
            layoutParams.width = defaultWidht;
        } else if (time > 60) {
            layoutParams.width = DeviceUtils.dp2px(mContext, 180);
        } else {
            int width = defaultWidht + time * increaseRate;
            layoutParams.width = width;
        }
        viewHolder.setLayoutParams(layoutParams);
    }

    /**
     * 重新发送失败的消息
     */
    private void resendQfMessage(QfMessage message, int position) {
        // Send status is set to 1 before resending so the refreshed row shows the new state;
        // message types outside 1 to 5 keep that status but are not sent again.
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                ImCore.INSTANCE.getSender().reSendMsg(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 2:
                ImCore.INSTANCE.getSender().reSendImage(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 3:
                ImCore.INSTANCE.getSender().reSendVoice(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 4:
                ImCore.INSTANCE.getSender().reSendVideo(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 5:
                ImCore.INSTANCE.getSender().reSendLocation(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            default:
                break;
        }
        refreshSeekTo(position);
    }

    /**
     * 重新发送失败的消息
     */
    private void resendMessage(EMMessage message, int position) {
        // Resetting the status to CREATE lets the chat manager treat the message as a new send.
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshSeekTo(position);
    }

    /**
     * 获取Video在本地存储的路径
     */
    public String getLocalFilePath(String remoteUrl) {
        String localPath;
        if (remoteUrl.contains("/")) {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                    + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) + ".mp4";
        } else {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                    + remoteUrl + ".mp4";
        }
        return localPath;
    }

    public Context getContext() {
        return mContext;
    }

    public String getPlayingVoiceMsgId() {
        return mPlayingVoiceMsgId;
    }

    public void setPlayingVoiceMsgId(String mPlayingVoiceMsgId) {
        this.mPlayingVoiceMsgId = mPlayingVoiceMsgId;
    }

    public boolean isVoicePlaying() {
        // A voice counts as playing exactly while a message id is stored; clearing it to null
        // means nothing is playing.
        return mPlayingVoiceMsgId != null;
    }

    public VoicePlayClickListener getVoicePlayClickListener() {
        return mVoicePlayClickListener;
    }

    public void setVoicePlayClickListener(VoicePlayClickListener mVoicePlayClickListener) {
        this.mVoicePlayClickListener = mVoicePlayClickListener;
    }

    /**
     * 设置长按头像的监听
     */
    public void setOnLongClickAvaterListener(OnLongClickAvaterListener listener) {
        avaterListener = listener;
    }

    public interface OnLongClickAvaterListener {
        void onClick(String id, String name);
    }

    /**
     * 异步下载语音
     */
    private synchronized void asyncDownloadVoice(final EMMessage message, final int position) {
        new AsyncTask<Void, Void, Void> () {
            @Override
            protected Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                notifyItemChanged(position);
            }
        }.execute();
    }

    /**
     * 下载语音
     */
    private void downloadVoice(QfMessage message, int position) {
        ImDownloader.INSTANCE.downLoadVoice(message, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String downloadPath) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onProgress(int currentProgress) {
            }
        });
    }

    class ItemKeyWordViewHolder extends BaseView {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_receive_name;
        RelativeLayout row_recv_pic;
        MaxWidthRecyclerView rlvKeywordList;
        LinearLayout ll_received_message;

        KeyWordReplyAdapter adapter;
        LinearLayoutManager manager;

        public ItemKeyWordViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) getView(R.id.timestamp);
            iv_userhead = (ImageView) getView(R.id.iv_userhead);
            tv_receive_name = (TextView) getView(R.id.tv_receive_name);
            row_recv_pic = (RelativeLayout) getView(R.id.row_recv_pic);
            ll_received_message = (LinearLayout) getView(R.id.ll_received_message);
            rlvKeywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);

            manager = new LinearLayoutManager(mContext);
            rlvKeywordList.setLayoutManager(manager);

            adapter = new KeyWordReplyAdapter(mContext);
            rlvKeywordList.setAdapter(adapter);
        }
    }

    class ItemMixedViewHolder extends RecyclerView.ViewHolder {

        TextView tvTimestamp, tvTopOuterTitle, tvTopInnerTitle;
        ImageView sdvTop;
        RecyclerView recyclerView;
        MixedItemAdapter adapter;

        public ItemMixedViewHolder(View view) {
            super(view);
            tvTimestamp = view.findViewById(R.id.tv_timestamp);
            sdvTop = view.findViewById(R.id.sdv_top);
            tvTopInnerTitle = view.findViewById(R.id.tv_top_inner_title);
            tvTopOuterTitle = view.findViewById(R.id.tv_top_outer_title);
            recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new MixedItemAdapter(mContext);
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(mContext));
            // Nested scrolling is turned off so the inner list scrolls with the outer chat list
            // instead of on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getAdapter() {
            return adapter;
        }
    }

    class ItemRecallViewHolder extends BaseView {

        TextView tvTime, tvRecall;

        public ItemRecallViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvRecall = view.findViewById(R.id.tv_recall);
        }
    }

    class ImageSize {
        float width;
        float height;
    }
}
