/*
 * Shows a list of followed users in a RecyclerView and adds one footer row at the end that
 * reflects the load-more state. Rows whose user has a non-empty show_name use the remark layout,
 * and all other rows use the plain layout. Tapping a row opens that user's home page. The follow
 * button opens a chat if the user is already followed; otherwise it sends a follow request and
 * shows a shared progress dialog until the call ends. The owner supplies data through addAllData,
 * clearData, addItem and removeItem and drives the footer with setFooterState, while the footer's
 * retry link posts a message to the Handler given at construction.
 */
package com.calbeza.forum.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.calbeza.forum.util.QfImageHelper;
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

public class MyFollowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer states used by setFooterState and onBindViewHolder; Loading_Progress is also the
     * message code sent to mHandler when retry is tapped.
     */
    public static final int Loading_Progress = 1;
    public static final int NOMORE = 2;
    public static final int REQUEST_FAILED = 3;
    private final LayoutInflater inflater;
    /**
     * Holds only the user entries and never the footer, so a list index equals the adapter
     * position for every row except the last one.
     */
    private final List<MyFriendsEntity.FeedBean> friendsEntityList;
    private final Context mContext;
    private final Handler mHandler;
    /**
     * One dialog is shared by every row and built once here, so it is shown for whichever follow
     * request was started last.
     */
    private final ProgressDialog dialog;
    /**
     * View type codes returned by getItemViewType; they are separate from the footer state codes
     * even though some values are the same.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM_BAK = 2;
    /**
     * Starts as Loading_Progress, so the footer shows the spinner until setFooterState is first
     * called.
     */
    private int state = Loading_Progress;

    public MyFollowsAdapter(Context context, Handler mHandler) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        friendsEntityList = new ArrayList<>();
        this.mHandler = mHandler;
        dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.dialog_following));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls through to return null.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_follows_detail, parent, false);
            return new FansViewHolder(view);
        } else if (viewType == TYPE_ITEM_BAK) {
            View view = inflater.inflate(R.layout.item_bak_follows_detail, parent, false);
            return new FansBakViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            //这句话是让子view能够填充满父窗体
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position is used directly as the list index, which holds because getItemViewType returns
        // the footer type only for the last position.
        if (holder instanceof FansViewHolder) {
            //在viewHolder中拿到，图片，昵称，签名，用户名，用户id
            final MyFriendsEntity.FeedBean friendsEntity = friendsEntityList.get(position);
            final FansViewHolder holder1 = (FansViewHolder) holder;
            //昵称
            holder1.tv_username.setText("" + friendsEntity.getData().getUsername());
            //用户id
            if (UserDataUtils.getInstance().isLogin() && friendsEntity.getData().getUid() != null && friendsEntity.getData().getUid().equals("" + UserDataUtils.getInstance().getUid())) {
                holder1.follow_participate.setVisibility(View.INVISIBLE);
            } else {
                holder1.follow_participate.setVisibility(View.VISIBLE);
            }
            //用户组
            holder1.userLevelLayout.addUserGroup(friendsEntity.getData().getTags());
            //签名
            String sign;
            // An empty signature is replaced with a placeholder text resource.
            if (StringUtils.isEmpty(friendsEntity.getData().getSignature())) {
                sign = mContext.getString(R.string.person_no_activity_info);
            } else {
                sign = friendsEntity.getData().getSignature() + "";
            }
            holder1.tv_sign.setText(sign);
            //是否已经被关注
            switch (friendsEntity.getData().getIs_followed()) {
                case 0://没有关注
                    holder1.follow_participate.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                case 1://已经关注
                    holder1.follow_participate.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
            }
            holder1.customAvatar.loadSelf(friendsEntity.getData().getAvatar(), friendsEntity.getData().getBadges());
            //监听关注
            holder1.follow_participate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow state is read at click time, not bind time, so after a follow
                    // succeeds the same button opens the chat without being rebound.
                    if (friendsEntity.getData().getIs_followed() == 1) {
                        //跳转到Chat页面
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("uid", friendsEntity.getData().getUid() + "");
                        intent.putExtra("nickname", friendsEntity.getData().getUsername() + "");
                        intent.putExtra("headimagename", friendsEntity.getData().getAvatar() + "");
                        mContext.startActivity(intent);
                        return;
                    } else {
                        //进行关注操作
                        dialog.show();
                        // The dialog is shown before enqueue and dismissed in onAfter, which
                        // checks isShowing first.
                        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(friendsEntity.getData().getUid(), 1).enqueue(new QfCallback<BaseEntity<String>>() {
                            @Override
                            public void onAfter() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onSuc(BaseEntity<String> data) {
                                // Only ret 0 counts as success. The flag is set on the entry so
                                // that later binds draw the chat style, and the captured holder is
                                // restyled at once.
                                if (data.getRet() == 0) {
                                    friendsEntity.getData().setIs_followed(1);
                                    holder1.follow_participate.setBackgroundResource(R.drawable.selector_btn_chat);
                                    //如果是新建的关注关系，返回数据成功后，判断是否显示引导弹窗
                                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> data, int ret) {

                            }
                        });
                    }
                }
            });
            //将点击控件转移到最外层布局
            holder1.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", friendsEntity.getData().getUid() + "");
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof FansBakViewHolder) {
            //在viewHolder中拿到，图片，昵称，签名，用户名，用户id
            final MyFriendsEntity.FeedBean friendsEntity = friendsEntityList.get(position);
            final FansBakViewHolder holder1 = (FansBakViewHolder) holder;
            //昵称
            holder1.tv_username.setText("" + friendsEntity.getData().getUsername());
            //用户id
            if (UserDataUtils.getInstance().isLogin() && friendsEntity.getData().getUid() != null && friendsEntity.getData().getUid().equals("" + UserDataUtils.getInstance().getUid())) {
                holder1.follow_participate.setVisibility(View.INVISIBLE);
            } else {
                holder1.follow_participate.setVisibility(View.VISIBLE);
            }
            //备注名
            holder1.tv_bak_name.setText(friendsEntity.getData().getShow_name());
            //用户组
            holder1.userLevelLayout.addUserGroup(friendsEntity.getData().getTags());
            //签名
            holder1.tv_sign.setText(friendsEntity.getData().getSignature() + "");
            //是否已经被关注
            switch (friendsEntity.getData().getIs_followed()) {
                case 0://没有关注
                    holder1.follow_participate.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                case 1://已经关注
                    holder1.follow_participate.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
            }

            //VIP显示
            if (friendsEntity.getData().getIs_vip() == 1) {
                holder1.imv_vip.setVisibility(View.VISIBLE);
            } else {
                holder1.imv_vip.setVisibility(View.GONE);
            }

            // This final text is the remark label resource followed by show_name, so it replaces
            // the plain show_name set above.
            holder1.tv_bak_name.setText(mContext.getResources().getString(R.string.text_bak_name) + friendsEntity.getData().getShow_name());
            // Loads the avatar through QfImageHelper into a plain ImageView instead of
            // LayerIconsAvatar, so no badges are drawn.
            QfImageHelper.INSTANCE.loadAvatar(holder1.img_head, friendsEntity.getData().getAvatar() + "");
            //监听关注
            holder1.follow_participate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (friendsEntity.getData().getIs_followed() == 1) {
                        //跳转到Chat页面
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("uid", friendsEntity.getData().getUid() + "");
                        intent.putExtra("nickname", friendsEntity.getData().getUsername() + "");
                        intent.putExtra("headimagename", friendsEntity.getData().getAvatar() + "");
                        mContext.startActivity(intent);
                        return;
                    } else {
                        //进行关注操作
                        dialog.show();
                        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(friendsEntity.getData().getUid(), 1).enqueue(new QfCallback<BaseEntity<String>>() {
                            @Override
                            public void onAfter() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onSuc(BaseEntity<String> data) {
                                if (data.getRet() == 0) {
                                    friendsEntity.getData().setIs_followed(1);
                                    holder1.follow_participate.setBackgroundResource(R.drawable.selector_btn_chat);
                                    //如果是新建的关注关系，返回数据成功后，判断是否显示引导弹窗
                                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> data, int ret) {

                            }
                        });
                    }
                }
            });
            //将点击控件转移到最外层布局
            holder1.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", friendsEntity.getData().getUid() + "");
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each known state shows exactly one of the spinner, the retry link or the no-more
            // text; an unknown state leaves the views as they were.
            switch (state) {
                case Loading_Progress://显示加载动画
                    footerHolder.pro_footer.setVisibility(View.VISIBLE);
                    footerHolder.tv_footer_again.setVisibility(View.GONE);
                    footerHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
                case NOMORE://显示没有更多数据了
                    footerHolder.pro_footer.setVisibility(View.GONE);
                    footerHolder.tv_footer_again.setVisibility(View.GONE);
                    footerHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_FAILED://显示请求重试
                    footerHolder.pro_footer.setVisibility(View.GONE);
                    footerHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footerHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
            }
            //点击重新加载
            footerHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only posts message code 1 to the owner's handler. The footer state is not
                    // changed here, so the retry link stays visible until setFooterState is
                    // called.
                    mHandler.sendEmptyMessage(Loading_Progress);
                }
            });
        }
    }

    /**
     * 将当前的状态传递过来进行一个刷新
     * 刷新底部状态
     */
    public void setFooterState(int state) {
        // notifyDataSetChanged rebinds every row, not just the footer.
        this.state = state;
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. For example, with 3 entries getItemCount is 4,
        // so position 3 is the footer and positions 0 to 2 are chosen by show_name.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else if (!StringUtils.isEmpty(friendsEntityList.get(position).getData().getShow_name())) {
            return TYPE_ITEM_BAK;
        } else {
            return TYPE_ITEM;
        }

    }

    @Override
    public int getItemCount() {
        //因为多一个脚布局 所以要多一个加载动画
        return friendsEntityList.size() + 1;
    }

    /**
     * 设置刷新的集合数据
     */
    public void addAllData(List<MyFriendsEntity.FeedBean> followsEntityList) {
        // Appends to the current entries; call clearData first to replace them.
        friendsEntityList.addAll(followsEntityList);
        notifyDataSetChanged();
    }

    /**
     * 清除当前的数据
     */
    public void clearData() {
        friendsEntityList.clear();
        notifyDataSetChanged();
    }


    /**
     * 移除某个位置的数据项
     */
    public void removeItem(int position) {
        // The position is both the list index and the adapter position, so only that row is
        // animated out.
        friendsEntityList.remove(position);
        //删除动画
        notifyItemRemoved(position);
    }

    /**
     * 添加数据到指定位置
     */
    public void addItem(MyFriendsEntity.FeedBean adviceBean, int position) {
        // The position must lie between 0 and the current size; the footer moves down by one.
        friendsEntityList.add(position, adviceBean);
        //添加动画
        notifyItemInserted(position);
    }

    /**
     * 添加数据到最后
     */
    public void addItem(MyFriendsEntity.FeedBean adviceBean) {
        // The position notified comes from indexOf, which is the first element equal to
        // adviceBean.
        friendsEntityList.add(adviceBean);
        //添加动画
        notifyItemInserted(friendsEntityList.indexOf(adviceBean));
    }


    /**
     * 加载更多的底部ViewHolder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pro_footer;
        TextView tv_footer_nomore;
        TextView tv_footer_again;

        /**
         * Looks up the three footer views once so that bind can toggle their visibility.
         */
        public FooterViewHolder(View view) {
            super(view);
            pro_footer = (ProgressBar) view.findViewById(R.id.pro_footer);
            tv_footer_nomore = (TextView) view.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = (TextView) view.findViewById(R.id.tv_footer_again);
        }
    }

    /**
     * 关注Item的布局
     */
    public class FansViewHolder extends RecyclerView.ViewHolder {
        LayerIconsAvatar customAvatar;
        TextView tv_sign;
        TextView tv_username;
        ImageView follow_participate;
        UserLevelLayout userLevelLayout;
        View mView;

        public FansViewHolder(View view) {
            super(view);
            // Keeps the root view so the whole row can take the click.
            mView = view;
            follow_participate = (ImageView) view.findViewById(R.id.follow_participate);
            tv_sign = (TextView) view.findViewById(R.id.tv_sign);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            userLevelLayout = (UserLevelLayout) view.findViewById(R.id.user_level);
            customAvatar = (LayerIconsAvatar) view.findViewById(R.id.ca_avatar);
        }
    }

    /**
     * 关注Item的布局-带备注
     */
    public class FansBakViewHolder extends RecyclerView.ViewHolder {
        ImageView img_head;//没有role，VIP处理
        TextView tv_bak_name;//备注名
        TextView tv_sign;
        TextView tv_username;
        ImageView follow_participate;
        UserLevelLayout userLevelLayout;
        ImageView imv_vip;
        View mView;

        public FansBakViewHolder(View view) {
            super(view);
            // Keeps the root view so the whole row can take the click.
            mView = view;
            img_head = (ImageView) view.findViewById(R.id.img_head);
            follow_participate = (ImageView) view.findViewById(R.id.follow_participate);
            tv_sign = (TextView) view.findViewById(R.id.tv_sign);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            userLevelLayout = (UserLevelLayout) view.findViewById(R.id.user_level);
            imv_vip = (ImageView) view.findViewById(R.id.imv_vip);
            tv_bak_name = (TextView) view.findViewById(R.id.tv_bak_name);
        }
    }
}
