/*
 * Shows a list of avatars for recent chat entities and lets them be removed, either by tapping an
 * avatar or by a two-step delete of the last one. The showCover flag is shared state. The first
 * deleteLastAvatar call sets it so the last avatar shows its cover view, and a second call removes
 * that entity. setData and resetShowCover clear the flag. Each removal posts a message with what 2
 * and the removed uid to the Handler from setHandler, when one is set.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.rlayout.RImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatRecentlyAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Backing list owned by the adapter; setData copies entries into it instead of keeping the
     * caller's list.
     */
    private List<ChatRecentlyEntity> datas;
    private Handler mHandler;
    /**
     * True while the last avatar is marked for deletion; only the last position ever shows the
     * cover.
     */
    private boolean showCover;

    public ChatRecentlyAvatarAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        datas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_chat_recently_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder itemHolder = (MyViewHolder) holder;
            final ChatRecentlyEntity entity = datas.get(position);
            QfImageHelper.INSTANCE.loadAvatar(itemHolder.ivAvatar, Uri.parse(entity.getUserAvatar()));
            // Visibility is set on every bind so a recycled holder hides the cover again
            // everywhere except the marked last item.
            if (position == datas.size() - 1 && showCover) {
                itemHolder.smvCover.setVisibility(View.VISIBLE);
            } else {
                itemHolder.smvCover.setVisibility(View.GONE);
            }
            itemHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an avatar reports its uid to the handler, then drops that row from
                    // this list and redraws everything.
                    if (mHandler != null) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = entity.getUid();
                        mHandler.sendMessage(message);
                    }
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setData(List<ChatRecentlyEntity> list) {
        // A new list always starts with no avatar marked, even when list is null and the old items
        // stay.
        showCover = false;
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        RImageView smvCover;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            smvCover = itemView.findViewById(R.id.smv_cover);
            // Configures the cover image once per holder with center-crop, a colour placeholder
            // and a 500 ms cross-fade.
            QfImage.INSTANCE.loadImage(smvCover, "", ImageOptions.Companion.centerCrop().placeholder(R.color.color_ff0000).crossFadeEnable(true).fadeDuration(500).build());
        }
    }

    /**
     * Two-step delete: with items [a, b, c] and no cover, the first call only marks c. The next
     * call posts c's uid with what 2, removes c and clears the mark, leaving [a, b]. An empty list
     * does nothing.
     */
    public void deleteLastAvatar() {
        if (datas.size() > 0) {
            if (showCover) {
                showCover = false;
                final int index = datas.size() - 1;
                final ChatRecentlyEntity entity = datas.get(index);
                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = entity.getUid();
                    mHandler.sendMessage(message);
                }
                datas.remove(index);
                notifyDataSetChanged();
            } else {
                showCover = true;
                // Only the last row changes, so a single-item notify is enough.
                notifyItemChanged(datas.size() - 1);
            }
        }
    }

    public void resetShowCover() {
        if (showCover) {
            if (getItemCount() > 0) {
                showCover = false;
                notifyItemChanged(datas.size() - 1);
            }
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made by a caller reach the adapter without any
     * notify.
     */
    public List<ChatRecentlyEntity> getData() {
        return datas;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }
}
