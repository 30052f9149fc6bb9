/*
 * Shows a list of fans as rows in a RecyclerView, followed by one footer row that reflects the
 * loading state of the list. Rows come from an internal list that callers fill through addAllData,
 * clearData and the addItem/removeItem methods, and the footer is always the last adapter
 * position. Each row's follow button either opens a chat, when the entry is already followed, or
 * sends a follow request and switches the button to chat on success. The footer's look is driven
 * by setFooterState, and tapping its retry text sends a message to the caller's Handler so the
 * caller can reload.
 */
package com.calbeza.forum.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.MyFriendsEntity;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Footer states, public so the caller can pass them to setFooterState; Loading_Progress is
     * also the message code sent to the handler on retry.
     */
    public static final int Loading_Progress = 1;
    public static final int REQUEST_FAILED = 3;
    public static final int NOMORE = 2;
    /**
     * Built once in the constructor and shared by every row, so only one follow request shows a
     * spinner at a time.
     */
    private ProgressDialog dialog;
    /**
     * Starts as loading so a fresh adapter shows a progress spinner in the footer before any data
     * arrives.
     */
    private int state = Loading_Progress;
    /**
     * Supplied by the caller; the adapter only posts retry messages to it and never handles them
     * itself.
     */
    private Handler mHandler;
    private LayoutInflater inflater;
    private List<MyFriendsEntity.FeedBean> friendsEntityList;
    private Context mContext;

    public MyFansAdapter(Context context, Handler handler) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        friendsEntityList = new ArrayList<>();
        mHandler = handler;
        dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("" + mContext.getString(R.string.dialog_following));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which yields only TYPE_ITEM or TYPE_FOOTER.
        if (viewType == TYPE_ITEM) {
            return new FansViewHolder(inflater.inflate(R.layout.item_fans_detail, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FansViewHolder) {
            // The adapter position indexes the data list directly, which holds because the footer
            // occupies only the final position.
            final MyFriendsEntity.FeedBean friendsEntity = friendsEntityList.get(position);
            final FansViewHolder viewHolder = ((FansViewHolder) holder);
            viewHolder.tv_username.setText("" + friendsEntity.getData().getUsername());
            // Hides the button without collapsing its space when the row is the logged-in user;
            // the numeric uid is turned into a string to match the entry's string uid.
            if (UserDataUtils.getInstance().isLogin() && friendsEntity.getData().getUid().equals("" + UserDataUtils.getInstance().getUid())) {
                viewHolder.follow_participate.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.follow_participate.setVisibility(View.VISIBLE);
            }
            //有备注，要显示一个备注
            if (!TextUtils.isEmpty(friendsEntity.getData().getShow_name())) {
                viewHolder.tv_bak_name.setVisibility(View.VISIBLE);
                // The remark is shown behind a label prefix taken from resources.
                viewHolder.tv_bak_name.setText(mContext.getResources().getString(R.string.text_bak_name) + friendsEntity.getData().getShow_name());
            } else {
                viewHolder.tv_bak_name.setVisibility(View.GONE);
            }
            viewHolder.userLevelLayout.addUserGroup(friendsEntity.getData().getTags());
            // An empty signature falls back to a resource placeholder text.
            String sign = StringUtils.isEmpty((friendsEntity.getData().getSignature())) ?
                    mContext.getString(R.string.person_no_activity_info) :
                    ("" + friendsEntity.getData().getSignature());
            viewHolder.tv_sign.setText(sign);
            // Only 0 and 1 change the button background; any other value leaves whatever
            // background the recycled view already had.
            switch (friendsEntity.getData().getIs_followed()) {
                //未关注0
                case 0:
                    viewHolder.follow_participate.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                case 1:
                    viewHolder.follow_participate.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
                default:
                    break;
            }
            viewHolder.customAvatar.loadSelf(friendsEntity.getData().getAvatar(), friendsEntity.getData().getBadges());

            // The listener captures this row's entity and holder, so the flag is read at click
            // time rather than at bind time.
            viewHolder.follow_participate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After a successful follow the flag becomes 1, so the next tap on the same
                    // row opens the chat instead of following again.
                    if (friendsEntity.getData().getIs_followed() == 1) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("uid", "" + friendsEntity.getData().getUid());
                        intent.putExtra("nickname", "" + friendsEntity.getData().getUsername());
                        intent.putExtra("headimagename", "" + friendsEntity.getData().getAvatar());
                        mContext.startActivity(intent);
                    } else {
                        // The dialog is dismissed in onAfter, so it stays up until that callback
                        // runs.
                        dialog.show();
                        RetrofitUtils.getInstance().creatBaseApi(UserService.class).
                                followUser(friendsEntity.getData().getUid(), 1).
                                enqueue(new QfCallback<BaseEntity<String>>() {
                                    @Override
                                    public void onSuc(BaseEntity<String> baseEntity) {
                                        // Only a ret of 0 counts as success; other results leave
                                        // the flag and button unchanged.
                                        if (baseEntity.getRet() == 0) {
                                            // Writing the flag into the entity keeps the chat
                                            // button if the row is later rebound, since binding
                                            // reads this flag.
                                            friendsEntity.getData().setIs_followed(1);
                                            // The holder is updated directly so the button changes
                                            // without a rebind.
                                            viewHolder.follow_participate.setBackgroundResource(R.drawable.selector_btn_chat);
                                            GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                                        }
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int mode) {}

                                    @Override
                                    public void onOtherRet(BaseEntity<String> baseEntity, int mode) {}

                                    @Override
                                    public void onAfter() {
                                        // Checks isShowing so dismissing an already closed dialog
                                        // is skipped.
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                    }
                }
            });
            // Tapping anywhere else on the row opens that user's profile by uid.
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + friendsEntity.getData().getUid());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each known state shows exactly one of the three footer views; an unknown state
            // leaves them as they were.
            switch (state) {
                case Loading_Progress:
                    footerViewHolder.pro_footer.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
                case REQUEST_FAILED:
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;

                case NOMORE:
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            footerViewHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does not reload itself; the caller's handler receives
                    // Loading_Progress and decides what to fetch.
                    mHandler.sendEmptyMessage(Loading_Progress);
                }
            });

        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer, so the new state is shown at
     * once.
     */
    public void setFooterState(int footerState) {
        state = footerState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 entries the count is 4 and position 3 is the
        // footer, and with an empty list position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, which is present even when the list is empty.
        return friendsEntityList.size() + 1;
    }

    /**
     * Appends rather than replaces, so paging calls add each new page after the rows already
     * shown.
     */
    public void addAllData(List<MyFriendsEntity.FeedBean> list) {
        friendsEntityList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The footer remains after clearing, because the count never drops below 1.
     */
    public void clearData() {
        friendsEntityList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * The list index equals the adapter position since rows come before the footer; the position
     * must be within the list, or List.remove throws.
     */
    public void removeItem(int position) {
        friendsEntityList.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * position may range from 0 to the current list size; inserting at the size places the entry
     * just before the footer.
     */
    public void addItem(MyFriendsEntity.FeedBean feedBean, int position) {
        friendsEntityList.add(position, feedBean);
        notifyItemInserted(position);
    }

    public void addItem(MyFriendsEntity.FeedBean entity) {
        friendsEntityList.add(entity);
        // indexOf returns the first matching index, which is the new last index when the entity
        // was not already in the list.
        notifyItemInserted(friendsEntityList.indexOf(entity));
    }

    /**
     * Holds the footer's three views, whose visibility onBindViewHolder switches by state.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pro_footer;
        TextView tv_footer_nomore;
        TextView tv_footer_again;

        public FooterViewHolder(View itemView) {
            super(itemView);
            pro_footer = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            tv_footer_nomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = (TextView) itemView.findViewById(R.id.tv_footer_again);
        }
    }

    /**
     * Caches the row's views once per inflated row so binding does not look them up again.
     */
    public class FansViewHolder extends RecyclerView.ViewHolder {

        TextView tv_username, tv_sign,tv_bak_name;
        LayerIconsAvatar customAvatar;
        UserLevelLayout userLevelLayout;
        /**
         * Kept as the whole row view so a tap anywhere on the row can open the profile.
         */
        View mView;
        ImageView follow_participate;


        public FansViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            customAvatar = (LayerIconsAvatar) itemView.findViewById(R.id.ca_avatar);
            follow_participate = (ImageView) itemView.findViewById(R.id.follow_participate);
            tv_sign = (TextView) itemView.findViewById(R.id.tv_sign);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            userLevelLayout = itemView.findViewById(R.id.user_level);
            tv_bak_name = itemView.findViewById(R.id.tv_bak_name);
        }
    }
}
