/*
 * Lists service accounts, each shown with its avatar and username, in a RecyclerView. Tapping a
 * row opens a chat with that account through IntentUtils.goChat, passing its uid, username and
 * avatar. addItem and clear change the backing list and then redraw the whole list. getInfos hands
 * out that same list, so any change a caller makes to it shows only after the next notify.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.entity.chat.EnterServiceListEntity;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceAccountListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<EnterServiceListEntity.DataEntity> serviceList;
    private Context mContext;

    public ServiceAccountListAdapter(Context context) {
        this.mContext = context;
        // The field is always null at this point, so each adapter starts with an empty list.
        if (serviceList == null)
            serviceList=new ArrayList<>();

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_account_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_avatar);
        EnterServiceListEntity.DataEntity entity = serviceList.get(position);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        QfImageHelper.INSTANCE.loadAvatar(iv, entity.getAvatar());
        Log.e("av", entity.getAvatar() + "");
        name.setText(entity.getUsername());
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity captured at bind time is used, so the click opens the account this
                // row showed when it was bound.
                IntentUtils.goChat(mContext, entity.getUid(), entity.getUsername(), entity.getAvatar());
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    public void clear() {
        if (serviceList != null) {
            serviceList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<EnterServiceListEntity.DataEntity> getInfos() {
        return serviceList;
    }

    /**
     * refresh true appends the new items to the current rows, and false replaces them. A null list
     * appends nothing, or just empties the rows when refresh is false.
     */
    public void addItem(List<EnterServiceListEntity.DataEntity> list, boolean refresh) {
        if (refresh) {
            if (list != null) {
                serviceList.addAll(list);
            }
        } else {
            serviceList.clear();
            if (list != null) {
                serviceList.addAll(list);
            }

        }

        notifyDataSetChanged();
    }
}
