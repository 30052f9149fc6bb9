/*
 * Shows a list of recommended keywords in a RecyclerView and reports the tapped keyword's name to
 * a KeySendListener. setKeyWordEntities swaps in the list and refreshes the view, and a null list
 * shows no rows. setListener must be called before rows are bound, because a click handler is
 * attached only while a listener is set.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.chat.RecommendListEntity;

import java.util.List;

public class RecommendKeysAdapter extends RecyclerView.Adapter<RecommendKeysAdapter.KeyWordHoler> {
    private List<RecommendListEntity.KeyWordEntity> keyWordEntities;
    private Context mContext;
    private KeySendListener listener;

    public RecommendKeysAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setKeyWordEntities(List<RecommendListEntity.KeyWordEntity> keyWordEntities) {
        this.keyWordEntities = keyWordEntities;
        notifyDataSetChanged();
    }

    public void setListener(KeySendListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeyWordHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyWordHoler(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_key, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KeyWordHoler holder, int position) {
        String keyWord = keyWordEntities.get(position).getName();
        // Rows with an empty name get neither text nor a click handler.
        if (!TextUtils.isEmpty(keyWord)) {
            holder.tvKeyWord.setText(keyWord);
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the name string itself, not the entity.
                        listener.onClick(keyWord);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null means no keywords have been supplied yet, so the list shows zero rows.
        return keyWordEntities == null ? 0 : keyWordEntities.size();
    }

    class KeyWordHoler extends BaseView {
        private TextView tvKeyWord;

        public KeyWordHoler(@NonNull View itemView) {
            super(itemView);
            tvKeyWord = (TextView) getView(R.id.tv_key_word);
        }
    }

    public interface KeySendListener {
        void onClick(String key);
    }
}
