/*
 * Lays out a group's members in a RecyclerView with a search bar row first, then member rows, then
 * optional add and remove tiles, and a load-more footer last. hasAdd and hasSubtract decide
 * whether the tiles exist, which changes both the item count and which position holds which type.
 * The constructor sets them from the admin flag and member limit, and addData recomputes them. The
 * footer shows one of four states set through setFootViewState, and its retry text posts a message
 * to the supplied Handler. Tapping the tiles, a member avatar or the search bar either opens
 * another screen or calls the search listener.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.GroupMemberAddActivity;
import com.calbeza.forum.activity.Chat.GroupMemberDeleteActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员展示
 */

public class GroupMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types; the search bar, footer and tiles sit at fixed positions chosen by
     * getItemViewType, and every other position is a member row.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_SUBTRACT = 2;
    private static final int TYPE_TOP = 3;
    private List<ContactsDetailEntity> datas;
    private Context mContext;
    private int groupId;
    private LayoutInflater inflater;

    //尾部加载更多
    private static final int ITEM_TYPE_FOOTVIEW = 1203;
    /**
     * Current footer state, applied by bindFootViewItem; it starts as the progress spinner.
     */
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;
    /**
     * Receives a message when the footer's retry text is tapped; this adapter does not act on that
     * message itself.
     */
    private Handler mHandler;
    private int isAdmin;
    private int groupNum;
    private int groupMaxNum;
    /**
     * Whether the add and remove tiles appear; since they change the item count, they are set in
     * the constructor and recomputed in addData before members are bound.
     */
    private boolean hasAdd;
    private boolean hasSubtract;


    public GroupMembersAdapter(Context context, int groupId, Handler handler, int isAdmin, int groupNum, int groupMaxNum) {
        this.mContext = context;
        this.groupId = groupId;
        this.mHandler = handler;
        this.groupNum = groupNum;
        this.isAdmin = isAdmin;
        this.groupMaxNum = groupMaxNum;
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);


        // Only an admin (isAdmin == 1) gets the tiles; add is dropped once groupNum reaches
        // groupMaxNum, so 50 of 50 shows only the remove tile.
        if (isAdmin == 1) {
            hasAdd = true;
            hasSubtract = true;
        } else {
            hasAdd = false;
            hasSubtract = false;
        }
        if (groupNum >= groupMaxNum) {
            hasAdd = false;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case TYPE_ADD:
                View root_view = inflater.inflate(R.layout.item_group_detail_add, parent, false);
                holder = new AddViewHolder(root_view);
                break;
            case TYPE_SUBTRACT:
                View root_view1 = inflater.inflate(R.layout.item_group_detail_substract, parent, false);
                holder = new SubtractViewHolder(root_view1);
                break;
            case TYPE_TOP:
                final View root_view2 = inflater.inflate(R.layout.item_group_detail_top, parent, false);
                holder = new TopViewHolder(root_view2);
                break;
            case ITEM_TYPE_FOOTVIEW:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                View view = inflater.inflate(R.layout.item_group_detail, parent, false);
                holder = new MyViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AddViewHolder) {
            //点击添加按钮
            ((AddViewHolder) holder).root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add and remove tiles each open their own screen and pass the group id as
                    // the "groupId" extra.
                    Intent intent = new Intent(mContext, GroupMemberAddActivity.class);
                    intent.putExtra("groupId", groupId);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof SubtractViewHolder) {
            //点击删除按钮
            ((SubtractViewHolder) holder).root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GroupMemberDeleteActivity.class);
                    intent.putExtra("groupId", groupId);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof MyViewHolder) {
            // Position 0 is the search bar, so the member at position p is datas at p - 1.
            final ContactsDetailEntity entity = datas.get(position - 1);
            MyViewHolder myViewHolder = ((MyViewHolder) holder);
            myViewHolder.tvName.setText(entity.getNickname());
            QfImageHelper.INSTANCE.loadAvatar(myViewHolder.smvUserAvater, Uri.parse(entity.getAvatar()));
            if (entity.getIs_admin() == 1) { //群主
                myViewHolder.ivGroupOwner.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivGroupOwner.setVisibility(View.GONE);
            }
            myViewHolder.smvUserAvater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, PersonHomeActivity.class);
                    // Prefixing "" sends the uid as a String extra.
                    it.putExtra("uid", "" + entity.getUid());
                    mContext.startActivity(it);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        } else if (holder instanceof TopViewHolder) {
            //点击搜索栏
            ((TopViewHolder) holder).rl_search_bar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search tap is only forwarded when a listener has been set.
                    if (onSearchClickLisntener != null) {
                        onSearchClickLisntener.OnClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Positions are assigned from the end: the last is the footer, and the second last is
        // remove if shown, otherwise add. The third last is add only when both tiles show. A tile
        // slot that is not used falls through to TYPE_NORMAL, and that position is then a member
        // row.
        if (position == 0) {
            //搜索群成员
            return TYPE_TOP;
        } else if (position == getItemCount() - 1) {
            //上拉加载更多
            return ITEM_TYPE_FOOTVIEW;
        } else if (position == getItemCount() - 2) {
            if (hasSubtract) {
                return TYPE_SUBTRACT;
            } else if (hasAdd) {
                return TYPE_ADD;
            }
        } else if (position == getItemCount() - 3) {
            if (hasSubtract && hasAdd) {
                return TYPE_ADD;
            }
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {

        // The search row and footer add 2. For example, 3 members with both tiles gives 7 rows: 0
        // search, 1 to 3 members, 4 add, 5 remove, 6 footer. With only add, there are 6 rows and
        // add sits at 4.
        int count = datas.size();
        if (hasAdd) {
            count++;
        }
        if (hasSubtract) {
            count++;
        }
        count += 2;
        return count;
    }

    public void clear() {
        // Members are dropped but the tile flags stay, so the count falls to 2 plus any tiles.
        datas.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ContactsDetailEntity> datas, int isAdd) {


        // Null or empty input returns before the flags are touched, so the tiles stay as they
        // were.
        if (datas == null || datas.size() <= 0) {
            return;
        }

        // For an admin, isAdd == 1 turns both tiles on, and any other value turns both off. Add is
        // then hidden when the group is full, and remove when the members after this append total
        // at most 1. For example, appending 1 member to an empty list hides remove. Non-admins
        // never get tiles.
        if (isAdmin == 1) {
            if (isAdd == 1) {
                hasAdd = true;
                hasSubtract = true;
            } else {
                hasAdd = false;
                hasSubtract = false;
            }
            if (groupNum >= groupMaxNum) {
                hasAdd = false;
            }
            if (this.datas.size() + datas.size() <= 1) {
                hasSubtract = false;
            }
        } else {
            hasAdd = false;
            hasSubtract = false;
        }


        this.datas.addAll(datas);


        notifyDataSetChanged();
    }


    /**
     * Only stores the value; it takes effect at the next addData, where the full-group check is
     * redone.
     */
    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * Returns the live member list, not a copy.
     */
    public List<ContactsDetailEntity> getData() {
        return datas;
    }


    /**
     * Refreshes only the last position, which getItemViewType always treats as the footer.
     */
    public void setFootViewState(int state) {
        footState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    //尾布局更新状态
    private void bindFootViewItem(RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder holder = (FooterViewHolder) viewHolder;
        // Each known state shows exactly one of the four footer views; any other value leaves them
        // as they were.
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry posts an empty message whose what is FOOTVIEW_STATE_SHOW_PRO to
                        // mHandler; the footer itself is not changed here.
                        mHandler.sendEmptyMessage(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Holds the four footer views that bindFootViewItem switches between.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar proFooter;
        TextView tvFooterNomore;
        TextView tvFooterAgain;
        TextView tvFooterLoadmore;

        LinearLayout llFooter;

        public FooterViewHolder(View view) {
            super(view);
            proFooter = (ProgressBar) view.findViewById(R.id.pro_footer);
            tvFooterNomore = (TextView) view.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) view.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            llFooter = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Member row with avatar, name and an owner badge that onBindViewHolder shows when is_admin is
     * 1.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView smvUserAvater;
        TextView tvName;
        ImageView ivGroupOwner;


        public MyViewHolder(View view) {
            super(view);
            smvUserAvater = view.findViewById(R.id.smv_avater);
            tvName = view.findViewById(R.id.tv_name);
            ivGroupOwner = (ImageView) view.findViewById(R.id.iv_group_owner);

        }

    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        View root_view;

        public AddViewHolder(View root_view) {
            super(root_view);
            this.root_view = root_view;
        }
    }

    class SubtractViewHolder extends RecyclerView.ViewHolder {
        View root_view;

        public SubtractViewHolder(View root_view) {
            super(root_view);
            this.root_view = root_view;
        }

    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_search_bar;


        public TopViewHolder(View view) {
            super(view);
            rl_search_bar = view.findViewById(R.id.rl_search_bar);

        }

    }

    /**
     * Set through setOnSearchClickListener; while it is null, taps on the search bar do nothing.
     */
    OnSearchClickLisntener onSearchClickLisntener;

    public void setOnSearchClickListener(OnSearchClickLisntener onSearchClickLisntener) {
        this.onSearchClickLisntener = onSearchClickLisntener;

    }

    /**
     * Called with no arguments when the search bar row is tapped.
     */
    public interface OnSearchClickLisntener {
        void OnClick();
    }

}
