/*
 * Shows the extra chat actions, given as label strings, picking an icon for each known label and
 * forwarding the tapped label to an ItemListener. The gift entry also shows a red dot until the
 * current user taps it once. That seen flag is kept in shared preferences under "chat_gift" plus
 * the user id, so each account has its own dot. setData must be called before any rows appear.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

public class ChatMoreOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Null until setData; getItemCount reports 0 then, so onBindViewHolder never reads a null
     * list.
     */
    private List<String> data;
    private ItemListener itemListener;
    private Context mContext;

    public ChatMoreOptionAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is stored as given and the whole view is redrawn; later changes to that same list
     * need another setData or a notify call.
     */
    public void setData(List<String> list) {
        data = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_chat_more_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
       final String name = data.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tv.setText(name);
        // Labels not matched by these cases keep their text, but no icon is set for them here.
        switch (name) {
            case "图片":
                itemHolder.iv.setBackground(mContext.getResources().getDrawable(R.drawable.chat_image_selector));
                break;
            case "拍摄":
                itemHolder.iv.setBackground(mContext.getResources().getDrawable(R.drawable.chat_takepic_selector));
                break;
            case "视频":
                itemHolder.iv.setBackground(mContext.getResources().getDrawable(R.drawable.chat_video_selector));
                break;
            case "红包":
                itemHolder.iv.setBackground(mContext.getResources().getDrawable(R.drawable.chat_red_packet_selector));
                break;
            case "位置":
                itemHolder.iv.setBackground(mContext.getResources().getDrawable(R.drawable.chat_location_selector));
                break;
            case "文件":
                itemHolder.iv.setBackground(mContext.getResources().getDrawable(R.drawable.chat_file_selector));
                break;
            case "礼物":
                itemHolder.iv.setBackground(mContext.getResources().getDrawable(R.drawable.chat_gift_selector));
                // red dot until the user has opened the gift option once
                if(!SpUtils.getInstance().getBoolean("chat_gift"+ UserDataUtils.getInstance().getUid(),false)){
                    itemHolder.redCircleIv.setVisibility(View.VISIBLE);
                }else{
                    itemHolder.redCircleIv.setVisibility(View.GONE);
                }
                break;
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before the listener is called. The dot is then already
                // hidden and stays hidden on later binds for this user, and later taps skip this
                // write because the flag is already true.
                if(name.equals("礼物") && !SpUtils.getInstance().getBoolean("chat_gift"+ UserDataUtils.getInstance().getUid(),false)){
                    SpUtils.getInstance().putBoolean("chat_gift" + UserDataUtils.getInstance().getUid(),true);
                    itemHolder.redCircleIv.setVisibility(View.GONE);
                }
                if (null != itemListener) {
                    itemListener.itemClick(name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives the tapped label exactly as it appears in the list passed to setData, so callers
     * compare against those same strings.
     */
    public interface ItemListener {
        void itemClick(String name);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;
        ImageView redCircleIv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_chat_more_option);
            tv = itemView.findViewById(R.id.tv_item_chat_more_option);
            redCircleIv = itemView.findViewById(R.id.red_circle_item_chat_more_option);
        }
    }


}
