/*
 * Shows a list of groups for sharing, either one tap at a time or as a multi-selection with a cap
 * of at most nine entries. setData and addData fill datas, and onBindViewHolder draws each row and
 * wires its click. In single mode a tap sends message 100 to the handler, carrying a
 * ChatRecentlyEntity for that group. In multi mode a tap toggles the row's position in chooseList,
 * adds or removes the matching entry in shareAvatarList, redraws the row and sends message 1.
 * Adding uses the Eid under ChatConfig.MODE_EASEMOB and the Im_group_id in other modes.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.QfImageHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_FOOTVIEW = 1203;
    private static final String TAG = MyGroupAdapter.class.getSimpleName();
    private static final int ITEM_TYPE_NORMAL = 1204;
    private int footState = 1103;
    private Context mContext;
    private Handler mHandler;
    private LayoutInflater inflater;
    private List<MyGroupEntity.MyGroupList.MyGroupData> datas;
    private boolean isMultiChoose;
    /**
     * Positions in datas of the rows selected on this page; starts empty and is rebuilt by
     * setData.
     */
    private List<Integer> chooseList;
    /**
     * Stored as passed in, not copied, so each add and remove done by taps is seen by whoever
     * holds this list; setData also reads it to restore selection marks.
     */
    private List<ChatRecentlyEntity> shareAvatarList;
    /**
     * Ids of groups chosen before this page; such rows are drawn as added and disabled, and their
     * count lowers the selection cap.
     */
    private List<String> originChooseList;
    /**
     * A further count subtracted from the nine-item cap in the click handler.
     */
    private int originNum;

    public ShareGroupAdapter(Context context, boolean isMultiChoose, Handler handler, List<ChatRecentlyEntity> shareAvatarList, ArrayList<String> originChooseList, int originNum) {
        mContext = context;
        mHandler = handler;
        inflater = LayoutInflater.from(mContext);
        datas = new ArrayList<>();
        chooseList = new ArrayList<>();
        this.isMultiChoose = isMultiChoose;
        this.shareAvatarList = shareAvatarList;
        this.originChooseList = originChooseList;
        this.originNum = originNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Every row, whatever its viewType, uses the same layout and MyViewHolder, which the cast
        // in onBindViewHolder relies on.
        holder = new MyViewHolder(inflater.inflate(R.layout.item_my_share_group, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final MyGroupEntity.MyGroupList.MyGroupData data = datas.get(position);

        myHolder.name.setText(data.getName());
        QfImageHelper.INSTANCE.loadAvatar(myHolder.ivAvater, Uri.parse(data.getCover()));

        if (isMultiChoose) {
            // chooseList stores positions, not ids, so it stays correct only while datas keeps its
            // order. setData rebuilds it from shareAvatarList and addData keeps it.
            if (chooseList.contains(position)) {
                myHolder.iv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
            } else {
                myHolder.iv_choose.setImageResource(R.mipmap.icon_round_unchoose);
            }

            // Groups already chosen before opening this page are shown as added and can't be toggled
            if ((ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB && originChooseList.contains(data.getEid()))|| (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB && originChooseList.contains(data.getIm_group_id()))) {
                myHolder.iv_choose.setImageResource(R.mipmap.icon_group_add_contacts_added);
                myHolder.root_view.setEnabled(false);
            } else {
                myHolder.root_view.setEnabled(true);
            }

            myHolder.iv_choose.setVisibility(View.VISIBLE);
        } else {
            myHolder.iv_choose.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, replacing the one left from the row's previous data.
        myHolder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMultiChoose) {
                    if (chooseList.contains(position)) {
                        chooseList.remove(Integer.valueOf(position));
                        // Removes only the first entry in shareAvatarList whose uid matches this
                        // group's id, then stops.
                        for (int i = 0; i < shareAvatarList.size(); i++) {
                            if ((ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB && shareAvatarList.get(i).getUid().equals(data.getEid()))  || (ChatConfig.IM_MODE == ChatConfig.MODE_QF && shareAvatarList.get(i).getUid().equals(data.getIm_group_id()))) {
                                shareAvatarList.remove(i);
                                break;
                            }

                        }

                    } else {
                        // With 2 ids in originChooseList and originNum 3, the limit is 9 - 2 - 3 =
                        // 4; once shareAvatarList holds 4 entries, a further tap shows a toast and
                        // selects nothing.
                        if (shareAvatarList.size() >= 9 - originChooseList.size() - originNum) {
                            Toast.makeText(mContext, "一次最多只能选9个联系人", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        chooseList.add(position);
                        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                            shareAvatarList.add(new ChatRecentlyEntity(data.getEid(), data.getName(), data.getCover(), 1));
                        } else {
                            shareAvatarList.add(new ChatRecentlyEntity(data.getIm_group_id(), data.getName(), data.getCover(), 1));
                        }
                    }
                    // Rebinds just this row so its icon switches between selected and unselected.
                    notifyItemChanged(position);
                    // Message 1 signals that the selection changed; shareAvatarList already holds
                    // the new state when it is sent.
                    mHandler.sendEmptyMessage(1);
                }else {
                    // In single mode the tapped group goes to the handler at once as message 100,
                    // with no change to chooseList or shareAvatarList.
                    Message message = new Message();
                    message.what = 100;
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        message.obj = new ChatRecentlyEntity(data.getEid(), data.getName(), data.getCover(), 1);
                    } else {
                        message.obj = new ChatRecentlyEntity(data.getIm_group_id(), data.getName(), data.getCover(), 1);
                    }
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        // A null list is ignored and leaves the current rows and selections as they were.
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            chooseList.clear();
            // Restores selection marks by looking for a shareAvatarList entry whose uid equals
            // each row's id; if the entry matches the row at index 2, chooseList becomes [2]. The
            // inner loop breaks at the first match, so each index is added once.
            for (int i = 0; i < datas.size(); i++) {
                for (ChatRecentlyEntity entity : shareAvatarList) {
                    if (entity.getUid().equals(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? datas.get(i).getEid() : datas.get(i).getIm_group_id())) {
                        chooseList.add(i);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public void addData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (list != null) {
            // Rows are only appended, so indexes already in chooseList still point at the same
            // groups; the new rows are not matched against shareAvatarList.
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter the rows
     * without any notify call.
     */
    public List<MyGroupEntity.MyGroupList.MyGroupData> getDatas() {
        return datas;
    }

    /**
     * Holds the name, avatar and choose icon of one row; root_view is the whole item view, used
     * for clicks and for enabling or disabling the row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView ivAvater;
        ImageView iv_choose;
        View root_view;

        public MyViewHolder(View v) {
            super(v);
            root_view = v;
            name = (TextView) v.findViewById(R.id.name);
            ivAvater = (ImageView) v.findViewById(R.id.iv_avater);
            iv_choose = (ImageView) v.findViewById(R.id.iv_choose);
        }

    }

    /**
     * Holds the progress bar, text views and container of a footer row.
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

}
