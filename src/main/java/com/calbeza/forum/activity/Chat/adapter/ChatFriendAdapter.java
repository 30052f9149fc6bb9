/*
 * Feeds a RecyclerView with a list of chat friends followed by one extra footer row whose look
 * follows a paging state. The row count is the list size plus one, so the last position is always
 * the footer. Content rows show avatar, name, text and time, and a tap opens the person page when
 * logged in or the login screen otherwise. The host calls setFootViewState to switch the footer
 * between progress, load-more, no-more and retry, and this rebinds only that last row. The retry
 * view sends a message to the Handler the host passed in.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ChatFriendEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class ChatFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ChatFriendAdapter.class.getSimpleName();
    /**
     * Supplied by the host and used only by the retry footer to ask for a reload, so it must be
     * non-null before the footer reaches the retry state.
     */
    Handler mHandler;
    Context mContext;
    /**
     * Kept by reference, not copied: the caller adds pages to this list and then notifies the
     * adapter, and position i here maps straight to datas.get(i).
     */
    List<ChatFriendEntity.ChatFriendData> datas;
    private final LayoutInflater inflater;
    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;//首先就是进入是加载


    /**
     * The inflater is built once from the given context so every onCreateViewHolder call reuses
     * it.
     */
    public ChatFriendAdapter(Context mContext, List<ChatFriendEntity.ChatFriendData> datas, Handler mHandler) {
        this.mContext = mContext;
        this.datas = datas;
        this.mHandler = mHandler;
        this.inflater = LayoutInflater.from(mContext);
    }

    // 1204 is a content row, 1203 the footer
    @Override
    public int getItemViewType(int position) {
        // The footer is always the final slot. With 3 friends getItemCount is 4, so positions 0 to
        // 2 are content and 3 is the footer. With an empty list, position 0 alone is the footer.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType reach here; any other value logs an error
        // and returns null.
        if (viewType == 1203) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            FooterViewHolder footViewHolder = new FooterViewHolder(view);
            return footViewHolder;
        } else if (viewType == 1204) {
            View view = inflater.inflate(R.layout.item_chat_friend, parent, false);
            return new MyViewHolder(view);
        } else {
            LogUtils.e(TAG,"onCreateViewHolder,no such type");
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // position is below datas.size() here because a MyViewHolder is only created for
            // positions before the last one.
            final ChatFriendEntity.ChatFriendData data = datas.get(position);
            // Appending an empty string turns a null icon into the text "null" instead of passing
            // null to the loader.
            QfImageHelper.INSTANCE.loadAvatar(myHolder.ivHeader, data.getUser_icon() + "");
            myHolder.tv_name.setText(data.getUser_name());
            myHolder.tv_content.setText(data.getContent());
            myHolder.tv_time.setText(data.getCreated_at());
            myHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception thrown while building or starting either intent is caught and
                    // only its stack trace is printed, so the tap simply does nothing.
                    try {
                        // Login is checked at click time, not at bind time, so a user who logs in
                        // later gets the person page without the row being rebound.
                        if (UserDataUtils.getInstance().isLogin()) {
                            Intent intent = new Intent(mContext, PersonHomeActivity.class);
                            // The user id is sent as a string under "uid", and "enter_jiayou" is
                            // passed unchanged as enter_type.
                            intent.putExtra("uid", String.valueOf(data.getUser_id()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        }
    }

    @Override
    public int getItemCount()  {
        // One extra slot for the footer, so the count is never zero even with no data.
        return datas.size() + 1 ;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        View view;

        public MyViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
            ivHeader = view.findViewById(R.id.iv_header);
            tv_name = view.findViewById(R.id.tv_name);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFooterNomore, tvFooterAgain, tvFooterLoadmore;
        public LinearLayout llFooter;
        public ProgressBar proFooter;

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
     * Shows exactly one of the four footer widgets for each state handled below; any other state
     * leaves the previous visibilities as they were.
     */
    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        FooterViewHolder footHolder = (FooterViewHolder) holder;
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // A fresh listener is attached each time the footer is bound in the retry state;
                // other states leave it in place but hide this view.
                footHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ask the host to load the next page again
                        mHandler.sendEmptyMessage(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    }
                });
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                footHolder.proFooter.setVisibility(View.VISIBLE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the state and then has RecyclerView rebind only the footer position, which
     * bindFootViewItem draws from the new footState. For example, with 10 friends the footer is
     * position 10.
     */
    public void setFootViewState(int state) {
        this.footState = state;
        notifyItemChanged(getItemCount() - 1);
    }


}
