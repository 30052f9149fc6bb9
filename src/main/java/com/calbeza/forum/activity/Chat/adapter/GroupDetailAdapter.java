/*
 * Shows group members in a grid followed by up to two action cells: add, then subtract. Each
 * action cell opens the member-add or member-delete screen with the stored group id. The hasAdd
 * and hasSubtract flags control how many extra cells getItemCount reports and which trailing
 * positions getItemViewType gives to the actions, so the two methods must stay in step. setData
 * derives the flags from ownership and the manage setting; addData and removeData change the flags
 * and the member list together. Member cells show the nickname, the avatar and an admin badge, and
 * open the member's profile.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.GroupMemberAddActivity;
import com.calbeza.forum.activity.Chat.GroupMemberDeleteActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.util.QfImageHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_NORMAL = 0;
    private final static int TYPE_ADD = 1;
    private final static int TYPE_SUBTRACT = 2;

    private List<ContactsDetailEntity> datas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Both flags start true and are read by getItemCount and getItemViewType. Each true flag adds
     * one trailing cell.
     */
    private boolean hasSubtract;  // 有减少的按钮
    private boolean hasAdd;   // 有增加的按钮
    /**
     * Set only in setData; it is the extra passed to the add and delete screens.
     */
    private int groupId;

    public GroupDetailAdapter(Context context) {
        this.mContext = context;
        this.datas = new ArrayList<ContactsDetailEntity>();
        inflater = LayoutInflater.from(mContext);
        hasSubtract = true;
        hasAdd = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                View normalConvertView = inflater.inflate(R.layout.item_group_detail, parent, false);
                return new MyViewHolder(normalConvertView);
            case TYPE_ADD:
                return new AddViewHolder(inflater.inflate(R.layout.item_group_detail_add, parent, false));
            case TYPE_SUBTRACT:
                return new SubtractViewHolder(inflater.inflate(R.layout.item_group_detail_substract, parent, false));
            default:
                View noHeadConvertView = inflater.inflate(R.layout.item_group_detail, parent, false);
                return new MyViewHolder(noHeadConvertView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /** 增加按钮：跳转到添加成员页面 */
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GroupMemberAddActivity.class);
                    intent.putExtra("groupId", groupId);
                    mContext.startActivity(intent);
                }
            });
        }
        /** 减少按钮：跳转到删除成员页面 */
        else if (holder instanceof SubtractViewHolder) {
            ((SubtractViewHolder) holder).root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GroupMemberDeleteActivity.class);
                    intent.putExtra("groupId", groupId);
                    mContext.startActivity(intent);
                }
            });
        }
        /** 普通成员 */
        else if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Member cells always come first, since the action cells are appended after them, so
            // the position indexes the list directly.
            final ContactsDetailEntity entity = datas.get(position);
            myViewHolder.tvName.setText(entity.getNickname());
            QfImageHelper.INSTANCE.loadAvatar(myViewHolder.smvUserAvater, Uri.parse(entity.getAvatar()));
            // An is_admin value of 1 shows the owner badge; any other value hides it, which resets
            // recycled views.
            if (entity.getIs_admin() == 1) {
                myViewHolder.ivGroupOwner.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivGroupOwner.setVisibility(View.GONE);
            }
            // 跳转到个人资料界面
            myViewHolder.smvUserAvater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + entity.getUid());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 members: if both flags are set, the count is 5, position 4 is subtract, 3
        // is add, and 0 to 2 are members. If only add is set, the count is 4 and position 3 is
        // add. If only subtract is set, position 3 is subtract and position 2 stays a member.
        if (position == getItemCount() - 1) { // 最后一个位置
            if (hasSubtract) {   // 减少
                return TYPE_SUBTRACT;
            } else if (hasAdd) {  // 没有减少按钮时，最后一个是增加按钮
                return TYPE_ADD;
            }
        } else if (position == getItemCount() - 2) {  // 最后第二个位置
            if (hasSubtract && hasAdd) {  // 减少 存在的情况下，增加在这里
                return TYPE_ADD;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        int count = datas.size();
        if (hasAdd) {
            count++;
        }
        if (hasSubtract) {
            count++;
        }
        return count;
    }


    /**
     * A null list is ignored and leaves the earlier state as it was. Only owner == 1 enables the
     * action cells. A list of one or no members then hides subtract, and manage hides add. For any
     * other owner value, both cells are hidden.
     */
    public void setData(List<ContactsDetailEntity> contacts, boolean manage, int owner, int groupId) {
        if (contacts == null) {
            return;
        }
        if (owner == 1) {  // 当前用户是管理员才显示  增加 或者 减少  这两个按钮
            hasSubtract = true;
            hasAdd = true;
            if (contacts.size() <= 1) {  // 剩一个好友或者没有好友时候，不显示减少按钮
                hasSubtract = false;
            }
            if (manage) {  // 禁止群成员邀请好友加入群聊，群成员不显示  增加 按钮
                hasAdd = false;
            }
        } else {
            hasSubtract = false;
            hasAdd = false;
        }
        this.groupId = groupId;
        // The member list is replaced, not appended, and the whole grid is redrawn.
        datas.clear();
        datas.addAll(contacts);
        notifyDataSetChanged();
    }

    public void addData(List<ContactsDetailEntity> contacts, boolean manage) {
        if (contacts != null && contacts.size() > 0) {
            // Example: when add is shown, the cap is 8 members. With 6 members and 5 new contacts,
            // dex is 2, so only the first 2 contacts are added. When the list is already at the
            // cap, nothing is added or redrawn. When manage is false, hasAdd keeps its earlier
            // value.
            hasSubtract = true;  // 群主 添加 了联系人到群聊里，必定有移除 减少  按钮
            if (manage) {
                hasAdd = false;
            }
            int maxSize = hasAdd ? 8 : 9;  // 有 增加按钮时，最大容量8，没有 增加按钮时，最大容量9
            if (datas.size() < maxSize) {
                int dex = maxSize - datas.size();
                if (contacts.size() <= dex) {
                    datas.addAll(contacts);
                } else {
                    datas.addAll(contacts.subList(0, dex));
                }
                notifyDataSetChanged();
            }
        }
    }

    public void removeData(List<ContactsDetailEntity> contacts) {
        if (contacts == null || contacts.size() <= 0) {
            return;
        }
        hasSubtract = true;
        hasAdd = true;  // 移除人后，添加好友按钮必定要显示
        // Members are matched by uid, and only the first match per contact is removed. The break
        // right after the removal leaves the inner loop before it iterates the modified list
        // again. Contacts with no match are skipped.
        for (ContactsDetailEntity cds : contacts) {
            for (ContactsDetailEntity ds : datas) {
                if (ds.getUid() == cds.getUid()) {
                    datas.remove(ds);
                    break;
                }
            }
        }

        // Only exactly one remaining member hides subtract; the add cell stays shown after any
        // removal.
        if (datas.size() == 1) {  // 移除后，还剩 1 个 人  （群主），移除按钮消失
            hasSubtract = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller that changes it without a notify call leaves the
     * grid showing stale data.
     */
    public List<ContactsDetailEntity> getData() {
        return datas;
    }

    /**
     * Holds the avatar, name and owner-badge views of a member cell.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView smvUserAvater;
        TextView tvName;
        ImageView ivGroupOwner;

        public MyViewHolder(View itemView) {
            super(itemView);
            smvUserAvater = itemView.findViewById(R.id.smv_avater);
            tvName = itemView.findViewById(R.id.tv_name);
            ivGroupOwner = itemView.findViewById(R.id.iv_group_owner);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        View root_view;

        public AddViewHolder(View itemView) {
            super(itemView);
            root_view = itemView;
        }
    }

    class SubtractViewHolder extends RecyclerView.ViewHolder {
        View root_view;

        public SubtractViewHolder(View itemView) {
            super(itemView);
            root_view = itemView;
        }
    }

}
