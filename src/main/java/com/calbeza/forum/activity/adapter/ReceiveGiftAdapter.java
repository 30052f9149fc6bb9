/*
 * Shows a list of gifts, each row having a count text and a picture loaded through QfImage. The
 * adapter owns its own list, which starts empty. addAllData replaces that list's contents and
 * redraws all rows.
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
import com.calbeza.forum.entity.my.HeadGiftsItemEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGiftAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HeadGiftsItemEntity> mList;

    public ReceiveGiftAdapter(Context mContext) {
        this.mContext = mContext;
        // The list is created here and only changed by addAllData, so callers never hold a
        // reference to it.
        this.mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding one row is printed and swallowed, so the bad row is left
        // partly drawn while the others still bind.
        try {
            HeadGiftsItemEntity data = mList.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.tv_num.setText(data.getText());
            QfImage.INSTANCE.loadImage(viewHolder.sdv_gift, data.getPic() + "",
                    ImageOptions.Companion
                            .centerCrop()
                            .errorImage(R.color.color_c3c3c3)
                            .placeholder(R.color.color_c3c3c3)//占位图
                            .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addAllData(List<HeadGiftsItemEntity> list){
        // A null list is ignored and the current rows are kept. A non-null list, even an empty
        // one, replaces all rows.
        if (list != null){
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_num;
        ImageView sdv_gift;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            sdv_gift = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
