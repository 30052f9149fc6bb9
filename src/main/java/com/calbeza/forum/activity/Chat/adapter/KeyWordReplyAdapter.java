/*
 * Shows keyword-reply entries as text rows and reports taps through KeyWordClickListener. The
 * first entry is shown as a plain header with no number, and no listener is attached to it. Every
 * later entry is prefixed with its position, so entry 3 reads "3.title". setKeyWordEntities
 * replaces the list and redraws all rows, and a null list gives zero rows.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter {
    private List<KeyWordReplyEntity> keyWordEntities = new ArrayList<>();
    private Context mContext;

    public void setListener(KeyWordClickListener listener) {
        this.listener = listener;
    }

    private KeyWordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.mContext = context;
    }

    public void setKeyWordEntities(List<KeyWordReplyEntity> keyWordEntities) {
        this.keyWordEntities = keyWordEntities;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyWordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_normal_textview, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final KeyWordViewHolder viewHolder = (KeyWordViewHolder) holder;
        final KeyWordReplyEntity keyWordEntity = keyWordEntities.get(position);
        if (position != 0) {
            viewHolder.textView.setText((position) + "." + keyWordEntity.getTitle());
        } else {
            viewHolder.textView.setText("" + keyWordEntity.getTitle());
        }
        // The color is a hex string with or without a leading '#'; for example "FF0000" becomes
        // "#FF0000" before parsing. A null or empty value falls back to the color_222222 resource.
        String color = keyWordEntity.getColor();
        if (color == null || TextUtils.isEmpty(color)) {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        } else {
            if (color.contains("#")) {
                viewHolder.textView.setTextColor(Color.parseColor(color));
            } else {
                viewHolder.textView.setTextColor(Color.parseColor("#" + color));
            }
        }

        // The listener must be set before rows are bound; rows already on screen pick it up only
        // when they are bound again.
        if (listener != null && position != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(keyWordEntity.getTitle());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return keyWordEntities == null ? 0 : keyWordEntities.size();
    }

    static class KeyWordViewHolder extends BaseView {

        TextView textView;

        KeyWordViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) getView(R.id.textview);
        }
    }

    public interface KeyWordClickListener {
        void onClick(String keyword);
    }
}
