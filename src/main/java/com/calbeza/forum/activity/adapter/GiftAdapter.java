/*
 * Shows gifts as a cover image and a count. addAllData replaces the contents but ignores a null
 * list. Each bind runs inside try/catch, so an exception while binding one item prints a stack
 * trace and leaves that view as it was instead of propagating.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.gift.GiftDataEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<GiftDataEntity> mList;

    public GiftAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            final GiftDataEntity giftDataEntity = mList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Appending "" turns the int into a String, so setText(CharSequence) is called rather
            // than the int overload, which treats its argument as a string resource id.
            viewHolder.tv_num.setText(giftDataEntity.getNum() + "");
            // Concatenation turns a null cover into the text "null" instead of passing null. Both
            // the placeholder and the error image use the grey color_c3c3c3.
            QfImage.INSTANCE.loadImage(viewHolder.sdv_gift, giftDataEntity.getCover() + "",
                    ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3)
                            .placeholder(R.color.color_c3c3c3).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addAllData(List<GiftDataEntity> list) {
        // A null list keeps the current contents. An empty list clears them.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sdv_gift;

        TextView tv_num;

        public ViewHolder(View view) {
            super(view);
            this.tv_num = (TextView) view.findViewById(R.id.tv_num);
            this.sdv_gift = (ImageView) view.findViewById(R.id.sdv_gift);
        }
    }
}
