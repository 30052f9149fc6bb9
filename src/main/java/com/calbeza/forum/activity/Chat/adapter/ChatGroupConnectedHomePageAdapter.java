/*
 * Lists group chats, each with an avatar, name, description and a button showing whether the group
 * is already linked. The caller fills the list with addList, either appending a page or replacing
 * everything, and registers an OnItemClickListener. Tapping the button of an unlinked group passes
 * its position and gid to that listener, which decides what happens next. The list is created in
 * the constructor, and addList and clear refresh the whole view after changing it.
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
import com.calbeza.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupConnectedHomePageAdapter extends RecyclerView.Adapter<ChatGroupConnectedHomePageAdapter.MyViewHolder>{

    private Context mContext;
    //这个地方必须实例化
    private List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> mListInfo;

    /**
     * The field has no initializer, so this check always finds null and every adapter starts with
     * an empty list; getItemCount therefore never sees null.
     */
    public ChatGroupConnectedHomePageAdapter(Context mContext) {
        this.mContext = mContext;
        if (mListInfo == null) {
            mListInfo = new ArrayList<>();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_company_relate_chat, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList groupChatDataEntity = mListInfo.get(position);
        // A null entry leaves this row's views as they were last bound.
        if (groupChatDataEntity == null) {
            return;
        }

        QfImageHelper.INSTANCE.loadAvatar(myViewHolder.ivAvatar, groupChatDataEntity.getCover());
        myViewHolder.TvGroupName.setText(groupChatDataEntity.getName());
        myViewHolder.TvDesc.setText(groupChatDataEntity.getDesc());
        final int relate = groupChatDataEntity.getRelate();
        // relate 1 shows the linked label in grey; every other value gets the blue unlinked style.
        if (relate == 1) {
            myViewHolder.ImaAddGroup.setText("已关联");
            myViewHolder.ImaAddGroup.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            myViewHolder.ImaAddGroup.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.corner_cccccc_hollow));
        } else {
            myViewHolder.ImaAddGroup.setText("关联");
            myViewHolder.ImaAddGroup.setTextColor(mContext.getResources().getColor(R.color.color_4c9ee8));
            myViewHolder.ImaAddGroup.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.corner_4c9ee8_hollow));
        }

        final int gid = groupChatDataEntity.getGid();
        myViewHolder.ImaAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps that FastClickUtils reports as too fast are dropped before anything
                // else runs.
                if(FastClickUtils.isFastDoubleClick()){
                    return;
                }
                // Only relate 0 reaches the listener, so tapping a linked group does nothing.
                // position and gid are the values captured at bind time, not re-read on click.
                if (relate == 0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, gid);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListInfo.size();
    }

    /**
     * isAdd true appends a page and false replaces the list. A null list appends nothing, or just
     * clears on replace. Both paths then redraw every row.
     */
    public void addList(List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> list, boolean isAdd) {
        if (isAdd) {
            if (list != null) {
                mListInfo.addAll(list);
            }
        } else {
            mListInfo.clear();
            if (list != null) {
                mListInfo.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it show only after the caller
     * notifies the adapter.
     */
    public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> getList(){
        return mListInfo;
    }

    public void clear() {
        mListInfo.clear();
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView TvGroupName;
        TextView TvDesc;
        TextView ImaAddGroup;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            TvGroupName = itemView.findViewById(R.id.tv_group_name);
            TvDesc = itemView.findViewById(R.id.tv_desc);
            ImaAddGroup = itemView.findViewById(R.id.btn_add_group);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, int gid);
    }

    /**
     * Null until setOnItemClickListener is called, and button taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
