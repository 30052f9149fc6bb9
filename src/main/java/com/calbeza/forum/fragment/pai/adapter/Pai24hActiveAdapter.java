/*
 * Shows a ranked list of active users in a RecyclerView, with one extra footer row after the data
 * that reports paging state. getItemCount adds one to the data size and getItemViewType treats the
 * last position as the footer, so the footer exists even with no data. addData appends pages and
 * switches the footer to no-more on an empty page. setFootState moves the footer between progress,
 * load-more, no-more and retry. Rows show rank badges for the top three, up to four pictures, and
 * a follow or chat button; following posts a request and rebinds the row once the server accepts
 * it.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.pai.PaiActiveEntity;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class Pai24hActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states; bindFootView switches on these values and setFootState stores them. The
     * initial footState of 5 means the footer starts by showing its progress bar.
     */
    public static final int FOOTVIEW_STATE_SHOW_PRO = 5; //脚布局显示进度条
    public static final int FOOTVIEW_STATE_GET_MORE = 6; //脚布局显示加载更多
    public static final int FOOTVIEW_STATE_NO_DATA = 7; //脚布局显示没有更多
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 8; //脚布局显示重新加载
    /**
     * View types returned by getItemViewType; only the last position is TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    private int footState = 5;
    private Context mContext;
    private List<PaiActiveEntity> datas;
    /**
     * Picks a random placeholder colour for each picture load in setImageUrl.
     */
    private Random random;
    /**
     * Receives message 1204 when the user taps retry in the footer.
     */
    private Handler mHandler;
    /**
     * One spinner dialog, created in the constructor and reused for every follow request.
     */
    private ProgressDialog dialog;

    public Pai24hActiveAdapter(Context context, Handler handler) {
        mContext = context;
        random = new Random();
        mHandler = handler;
        datas = new ArrayList<>();
        dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.pai_user_following));
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at count - 1. Example: 10 data items give a count of 11, so position 10
        // is the footer and positions 0 to 9 are items.
        int itemCount = getItemCount();
        // 判断底部FootView
        if (position + 1 == itemCount) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM inflates the footer layout.
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.participate_list_item, parent, false));
        }
        return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class rather than on position; both holder kinds come from
        // onCreateViewHolder.
        if (holder instanceof ItemViewHolder) {
            bindNormalView(holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFootView(holder);
        }
    }

    @Override
    public int getItemCount() {
        // One slot is always added for the footer, so an empty list still yields a count of 1.
        int count = (datas == null ? 0 : datas.size());
        return count + 1;
    }

    public void addData(List<PaiActiveEntity> list) {
        // An empty page means the end of data: the list is left unchanged and the footer switches
        // to no-more.
        if (list.size() > 0) {
            int oldSize = datas.size();
            // The first page refreshes everything. Later pages insert at oldSize, the footer's old
            // position, which pushes the footer down. Example: with 10 items and 5 new ones, rows
            // 10 to 14 are inserted and the footer moves to 15.
            if (oldSize == 0) {
                datas.addAll(list);
                notifyDataSetChanged();
            } else {
                datas.addAll(oldSize, list);
                notifyItemRangeInserted(oldSize, list.size());
            }
        } else {
            setFootState(FOOTVIEW_STATE_NO_DATA);
        }
    }


    /**
     * 设置尾部的状态
     * 5:脚布局显示加载条
     * 6:脚布局显示加载更多
     * 7:脚布局显示没有更多
     * 当处于7时，点击无响应
     *
     * @param footState
     */
    public void setFootState(int footState) {
        this.footState = footState;
        // The footer is always the last position, so only that row is rebound to show the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getFootState() {
        return footState;
    }

    public void clear() {
        // The footer remains as the only row after clearing; footState is left as it was.
        datas.clear();
        notifyDataSetChanged();
    }

    private void bindNormalView(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // position is below datas.size() here because only the last position is bound as a footer.
        final PaiActiveEntity entity = datas.get(position);
        itemHolder.name.setText(entity.getUser_name());

        itemHolder.customAvatar.loadSelf(entity.getUser_icon(), entity.getUser_badges());
        // The first row has no divider above it; the else branch restores the divider on recycled
        // rows.
        if (0 == position){
            itemHolder.divider.setVisibility(View.GONE);
        }else {
            itemHolder.divider.setVisibility(View.VISIBLE);
        }
        // Positions 0, 1 and 2 get the first-, second- and third-rank badges. Later rows hide the
        // badge with INVISIBLE, which keeps its space so the layout does not shift.
        switch (position) {
            case 0:
                itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank1);
                itemHolder.rank.setVisibility(View.VISIBLE);
                break;
            case 1:
                itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank2);
                itemHolder.rank.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank3);
                itemHolder.rank.setVisibility(View.VISIBLE);
                break;
            default:
                itemHolder.rank.setVisibility(View.INVISIBLE);
                break;
        }

        itemHolder.userLevelLayout.addUserGroup(entity.getTags());

        // An is_followed of 0 shows the follow button, which sends a follow request for a
        // logged-in user or opens the login screen. Any other value shows the chat button, which
        // opens ChatActivity with the user's id, name and icon as strings.
        if (entity.getIs_followed() == 0) {
            itemHolder.follow.setVisibility(View.VISIBLE);
            itemHolder.follow.setImageResource(R.drawable.selector_bg_follow);
            itemHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        // position and entity are captured at bind time; followUser rebinds this
                        // same position when the request succeeds.
                        followUser(position, entity);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            itemHolder.follow.setVisibility(View.VISIBLE);
            itemHolder.follow.setImageResource(R.drawable.selector_btn_chat);
            itemHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("uid", "" + entity.getUser_id());
                        intent.putExtra("nickname", "" + entity.getUser_name());
                        intent.putExtra("headimagename", "" + entity.getUser_icon());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        itemHolder.number.setText(entity.getNum_str());
        // One to four pictures fill the first slots in order, and the unused slots go INVISIBLE so
        // they keep their space. Zero pictures hide the whole container with GONE.
        switch (entity.getImg().size()) {
            case 1:
                setImageUrl(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                itemHolder.listPic02.setVisibility(View.INVISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 2:
                setImageUrl(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                setImageUrl(entity.getImg().get(1), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 3:
                setImageUrl(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                setImageUrl(entity.getImg().get(1), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                setImageUrl(entity.getImg().get(2), itemHolder.listPic03);
                itemHolder.listPic03.setVisibility(View.VISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 0:
                itemHolder.listPic01.setVisibility(View.INVISIBLE);
                itemHolder.listPic02.setVisibility(View.INVISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.GONE);
                break;
            case 4:
                setImageUrl(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                setImageUrl(entity.getImg().get(1), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                setImageUrl(entity.getImg().get(2), itemHolder.listPic03);
                itemHolder.listPic03.setVisibility(View.VISIBLE);
                setImageUrl(entity.getImg().get(3), itemHolder.listPic04);
                itemHolder.listPic04.setVisibility(View.VISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Tapping the row opens the person's home page, passing the row position and a flag
        // marking entry from this list.
        itemHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + entity.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_24_active", true);
                mContext.startActivity(intent);
            }
        });

        // Runs after the follow branches so it overrides their VISIBLE: a logged-in user never
        // sees a follow or chat button on their own row.
        if (UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == entity.getUser_id()) {
            itemHolder.follow.setVisibility(View.GONE);
        } else {
            itemHolder.follow.setVisibility(View.VISIBLE);
        }
    }

    private void setImageUrl(String url, ImageView imageView) {
        // random is set in the constructor; this check recreates it if it is absent.
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) yields an index from 0 to 6 into StaticUtil.ChangeColorsDrawable. The chosen
        // drawable serves as both placeholder and error image.
        Drawable bg = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        ImageOptions options = ImageOptions.Companion.errorImage(bg).placeholder(bg).centerCrop().build();
        // Concatenation turns a null url into the text null.
        QfImage.INSTANCE.loadImage(imageView, "" + url, options);
    }

    private void bindFootView(RecyclerView.ViewHolder holder) {
        FooterViewHolder footHolder = (FooterViewHolder) holder;
        // Each state shows exactly one of the progress bar, load-more text, no-more text or retry
        // text and hides the other three; a value outside 5 to 8 changes nothing.
        switch (footState) {
            case FOOTVIEW_STATE_SHOW_PRO:
                footHolder.proFooter.setVisibility(View.VISIBLE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_GET_MORE:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_NO_DATA:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_RE_GET_DATA:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener stays attached in the other states, but tvFooterAgain is GONE
                // there, so it receives no taps.
                footHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 通知页面重新请求数据
                        mHandler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    private void followUser(final int pos, final PaiActiveEntity entity) {
        // The dialog shows before the request is queued and is dismissed in onAfter.
        dialog.show();
        // Queues the follow request asynchronously, sending the user id as a string with 1 as the
        // second argument; results arrive in the QfCallback below.
        RetrofitUtils.getInstance()
                .creatBaseApi(UserService.class)
                .followUser("" + entity.getUser_id(), 1)
                .enqueue(new QfCallback<BaseEntity<String>>() {

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // Only ret 0 counts as success: the entity is marked followed and the row
                        // rebound, which swaps the follow button for the chat button. Other
                        // results leave the row as it was.
                        if (data.getRet() == 0) {
                            entity.setIs_followed(1);
                            notifyItemChanged(pos);
                            Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                            GuideUtil.INSTANCE.showNotificationDialog(mContext,2);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> baseEntity, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        // Closes the dialog opened at the start of followUser.
                        dialog.dismiss();
                    }
                });
    }

    public void handleFollowUserOperation(int position, int isFollow) {
        // Lets callers apply a follow change made elsewhere. position must index a data row, since
        // the footer slot has no entry in datas.
        datas.get(position).setIs_followed(isFollow);
        notifyItemChanged(position);
    }

    /**
     * Row holder; ButterKnife.bind fills these fields through the
     * Pai24hActiveAdapter$ItemViewHolder_ViewBinding class.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.name_participate)
        TextView name;
        @BindView(R.id.level_view)
        UserLevelLayout userLevelLayout;
        @BindView(R.id.number_participate)
        TextView number;
        @BindView(R.id.rank_participate)
        ImageView rank;
        @BindView(R.id.follow_participate)
        ImageView follow;
        @BindView(R.id.participate_pic_container)
        LinearLayout pic_container;
        @BindView(R.id.participate_list_pic_01)
        ImageView listPic01;
        @BindView(R.id.participate_list_pic_02)
        ImageView listPic02;
        @BindView(R.id.participate_list_pic_03)
        ImageView listPic03;
        @BindView(R.id.participate_list_pic_04)
        ImageView listPic04;
        @BindView(R.id.participate_List_item_container)
        LinearLayout listItemContainer;
        @BindView(R.id.divider)
        View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder, bound the same way through its own ViewBinding class; bindFootView toggles
     * these views.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
