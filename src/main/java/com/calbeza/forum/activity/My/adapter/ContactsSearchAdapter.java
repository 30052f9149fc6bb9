/*
 * Binds contact search results into rows showing an avatar and a nickname, and passes a tapped
 * row's entity to a listener the owner may set.
 */
package com.calbeza.forum.activity.My.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

public class ContactsSearchAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ContactsSearchAdapter() {
        // Every row uses this one layout.
        super(R.layout.item_search_contacts_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ContactsDetailEntity item) {
        ImageView sdv_face = (ImageView) holder.getView(R.id.sdv_face);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        QfImageHelper.INSTANCE.loadAvatar(sdv_face, Uri.parse(item.getAvatar()));
        tv_name.setText(item.getNickname());

        // A listener is set on every bind, so reused rows always report the item they currently
        // show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks, and with none set taps do nothing.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ContactsDetailEntity item);
    }
}
