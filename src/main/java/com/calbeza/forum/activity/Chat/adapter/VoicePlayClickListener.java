/*
 * Plays a chat voice message when its bubble is tapped, in either of the two IM modes that
 * ChatConfig.IM_MODE selects. onClick stops whatever is playing and returns if that was this same
 * message. Otherwise playVoice finds a local file or a URL, starts one shared MediaPlayer without
 * blocking, and records this listener and the message id on the adapter. stopPlayVoice clears that
 * state and refreshes the list. When a received voice ends, playNextUnread taps the bubble at the
 * head of the adapter's unread list, and markAsListened keeps that list trimmed so playback moves
 * on through voices not yet heard.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.R;
import com.calbeza.forum.qfim.ChatConfig;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;
import com.quadalio.qfim.db.ImDB;

import java.io.File;
import java.util.List;

/**
 * Plays a voice message when its bubble is tapped, animating the bubble's icon; a tap on the
 * voice that is playing stops it, and only one voice plays at a time. A received voice heard for
 * the first time is marked as listened (its unread dot goes) and, when it ends, the next unheard
 * voice of the conversation plays.
 */
public class VoicePlayClickListener implements View.OnClickListener {

    /**
     * Static, so every bubble's listener shares one player, and starting any voice releases the
     * one that was playing.
     */
    private static MediaPlayer mediaPlayer;

    private final QfMessage qfMessage;
    private final EMMessage message;
    private final ImageView voiceIconView;
    /** The unread dot of a received voice (the status icon of a sent one). */
    private final ImageView iv_read_status;
    private final ChatActivityAdapter adapter;
    /**
     * When false, playing leaves the listened flag, the unread dot and the adapter's unread lists
     * untouched.
     */
    private final boolean markListened;
    private final boolean isReceive;
    /**
     * Set only while the icon's drawable is an AnimationDrawable; stopPlayVoice uses it to halt
     * that animation.
     */
    private AnimationDrawable voiceAnimation;

    public VoicePlayClickListener(QfMessage qfMessage, EMMessage message, ImageView voiceIconView, ImageView iv_read_status,
                                  ChatActivityAdapter adapter, boolean markListened) {
        this.qfMessage = qfMessage;
        this.message = message;
        this.voiceIconView = voiceIconView;
        this.iv_read_status = iv_read_status;
        this.adapter = adapter;
        this.markListened = markListened;
        // Direction comes from the message object of the active mode. In the other mode a direct
        // value of 0 counts as received, and a null message means a sent voice.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            isReceive = message != null && message.direct() == EMMessage.Direct.RECEIVE;
        } else {
            isReceive = qfMessage != null && qfMessage.getDirect() == 0;
        }
    }

    /**
     * Only the active mode's message object is dereferenced, so that one must be non-null.
     */
    private String getMsgId() {
        return ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? message.getMsgId() : qfMessage.getId();
    }

    private String getVoicePath() {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            // A downloaded copy is used only if its file still exists; otherwise the remote URL is
            // streamed.
            if (body.getLocalUrl() != null && new File(body.getLocalUrl()).exists()) {
                return body.getLocalUrl();
            }
            return body.getRemoteUrl();
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
        // With no parsed content, null is returned and playVoice shows its error toast instead of
        // playing.
        if (content == null) {
            return null;
        }
        if (!TextUtils.isEmpty(content.getLocal_path()) && new File(content.getLocal_path()).exists()) {
            return content.getLocal_path();
        }
        return content.getUrl();
    }

    @Override
    public void onClick(View v) {
        String msgId = getMsgId();
        // The id comparison decides between toggle and switch: tapping the playing bubble only
        // stops it, while tapping another one stops the current voice and then plays this one.
        if (adapter.isVoicePlaying()) {
            boolean same = msgId.equals(adapter.getPlayingVoiceMsgId());
            VoicePlayClickListener playing = adapter.getVoicePlayClickListener();
            if (playing != null) {
                playing.stopPlayVoice();
            } else {
                releasePlayer();
                adapter.setPlayingVoiceMsgId(null);
            }
            if (same) {
                return;
            }
        }
        playVoice(getVoicePath());
    }

    public void playVoice(String path) {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(adapter.getContext(), "语音文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> {
                stopPlayVoice();
                playNextUnread();
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, and a failure never auto-plays the next voice.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stopPlayVoice();
                return true;
            });
            // Playback starts from onPrepared, so a remote URL can buffer off the UI thread; the
            // adapter state below is set while the player is still preparing.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
            Toast.makeText(adapter.getContext(), "语音播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.setPlayingVoiceMsgId(getMsgId());
        adapter.setVoicePlayClickListener(this);
        showAnimation();
        // Marking happens when playback starts, so the dot goes even if the voice is stopped
        // early.
        if (isReceive && markListened) {
            markAsListened();
        }
    }

    private void markAsListened() {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            if (!message.isListened()) {
                message.setListened(true);
                if (adapter.unReadRecVoices != null) {
                    // playNextUnread reads the head of this list, so the voice just heard must be
                    // removed for the head to be the next one.
                    adapter.unReadRecVoices.remove(message);
                }
            }
        } else {
            QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
            if (content != null && !content.getListened()) {
                content.setListened(true);
                // The edited content is written back into the message as JSON and stored through
                // ImDB, so the listened state persists beyond this screen.
                qfMessage.setContent(JSON.toJSONString(content));
                ImDB.INSTANCE.updateQfMessage(qfMessage);
                if (adapter.unReadQfVoices != null) {
                    adapter.unReadQfVoices.remove(qfMessage);
                }
            }
        }
        if (iv_read_status != null) {
            iv_read_status.setVisibility(View.INVISIBLE);
        }
    }

    private void showAnimation() {
        voiceIconView.setImageDrawable(ContextCompat.getDrawable(adapter.getContext(),
                isReceive ? R.drawable.voice_from_icon : R.drawable.voice_to_icon));
        if (voiceIconView.getDrawable() instanceof AnimationDrawable) {
            voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
            voiceAnimation.start();
        }
    }

    public void stopPlayVoice() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        voiceIconView.setImageResource(isReceive ? R.mipmap.icon_voice_chatfrom_playing_03 : R.mipmap.icon_voice_chatto_playing_03);
        releasePlayer();
        adapter.setPlayingVoiceMsgId(null);
        // The registered listener is cleared only if it is this one; the playing id and the shared
        // player are cleared regardless.
        if (adapter.getVoicePlayClickListener() == this) {
            adapter.setVoicePlayClickListener(null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * After a received voice ends, plays the next unheard one (through its row's bubble).
     */
    private void playNextUnread() {
        if (!isReceive) {
            return;
        }
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            List<EMMessage> unread = adapter.unReadRecVoices;
            if (unread == null || unread.isEmpty()) {
                return;
            }
            // If the next voice's row has no holder in the map, the chain stops there.
            ChatActivityAdapter.ItemVoice_ReceivedViewHolder holder = adapter.map.get(unread.get(0).getMsgId());
            if (holder != null) {
                // performClick runs that row's own listener. stopPlayVoice has already cleared the
                // playing state, so its onClick plays the voice instead of toggling it off.
                holder.ll_voice.performClick();
            }
        } else {
            List<QfMessage> unread = adapter.unReadQfVoices;
            if (unread == null || unread.isEmpty()) {
                return;
            }
            QfMessage next = unread.get(0);
            // In this mode the chain moves only forward in time: an unread voice sent before the
            // one that just ended is not played.
            if (next.getSend_time() < qfMessage.getSend_time()) {
                return;
            }
            ChatActivityAdapter.ItemVoice_ReceivedViewHolder holder = adapter.qfUnReadVoicesMap.get(next.getId());
            if (holder != null) {
                holder.ll_voice.performClick();
            }
        }
    }

    private static void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states that do not allow it; that is
                // ignored so release always runs and the static reference is cleared.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
