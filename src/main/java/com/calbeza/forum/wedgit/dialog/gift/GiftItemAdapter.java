/*
 * A RecyclerView adapter for one page of gifts, holding the list it was given and the position of
 * the selected cell. Binding fills a cell from its GiftDialogEntity and shows the selection mark
 * only on the selected position. A tap moves the selection, refreshes the old and new cells, then
 * calls the listener.
 */
package com.calbeza.forum.wedgit.dialog.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.gift.GiftDialogEntity;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * One page of the gift grid (layout item_send_gift): each gift's picture, name, price in gold and
 * popularity. A tap marks the gift selected and reports it to the listener, when one is set.
 */
public class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.GiftHolder> {
    private final Context mContext;
    private final List<GiftDialogEntity> mGifts;
    private OnGiftClickListener mListener;
    /**
     * -1 means nothing is selected. No bound cell has that position, so no mark shows.
     */
    private int mSelected = -1;

    public interface OnGiftClickListener {
        void onGiftClick(GiftDialogEntity gift);
    }

    public GiftItemAdapter(Context context, List<GiftDialogEntity> gifts) {
        mContext = context;
        mGifts = gifts;
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(mContext).inflate(R.layout.item_send_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
        final GiftDialogEntity gift = mGifts.get(position);
        QfImage.INSTANCE.loadImage(holder.image, gift.getIcon());
        holder.name.setText(gift.getName());
        holder.price.setText(gift.getGold() + "金币");
        holder.popularity.setText("人气+" + gift.getPopularity());
        // INVISIBLE keeps the mark's space, so a cell does not change size when it becomes
        // selected.
        holder.selected.setVisibility(position == mSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int previous = mSelected;
            // Reads the holder's current position rather than the position it was bound at, which
            // can be stale after the list shifts.
            mSelected = holder.getAdapterPosition();
            // Both the old and the new cell are refreshed so the mark moves. Going from 2 to 5,
            // cell 2 hides its mark and cell 5 shows it.
            notifyItemChanged(previous);
            notifyItemChanged(mSelected);
            if (mListener != null) {
                mListener.onGiftClick(gift);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return mGifts == null ? 0 : mGifts.size();
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        final View selected;
        final ImageView image;
        final TextView name;
        final TextView price;
        final TextView popularity;

        GiftHolder(View itemView) {
            super(itemView);
            selected = itemView.findViewById(R.id.bg_selected);
            image = itemView.findViewById(R.id.sdv_gift);
            name = itemView.findViewById(R.id.tv_gift_name);
            price = itemView.findViewById(R.id.tv_gift_price);
            popularity = itemView.findViewById(R.id.tv_popularity);
        }
    }
}
