/*
 * Shows a list of users from MyMeetEntity in a RecyclerView, with one footer row after the data
 * whose look follows footState. The owner fills the list through setData or addData and moves the
 * footer through setFootViewState. A retry tap on the footer reports back through the Handler
 * passed to the constructor. When type is 1, each row shows an unlike button that confirms in a
 * shared dialog and calls requestDropLike. On success the row is removed and a MyMeetEvent is
 * posted on the application bus.
 */
package com.calbeza.forum.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.apiservice.FriendService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.MyMeetEntity;
import com.calbeza.forum.event.my.MyMeetEvent;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    /**
     * View-type ids for the footer and data rows; getItemViewType returns only these two.
     */
    private static final int ITEM_TYPE_FOOTVIEW = 1203;
    private static final int ITEM_TYPE_NORMAL = 1204;

    /**
     * Footer display mode, starting as the progress spinner until the owner calls
     * setFootViewState.
     */
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;
    private Context mContext;
    private Handler mHandler;
    private List<MyMeetEntity.MyMeetList> datas;
    private LayoutInflater inflater;
    /**
     * List mode chosen by the owner; only the value 1 shows the unlike button and posts the bus
     * event after a removal.
     */
    private int type;
    private ProgressDialog progressDialog;

    public MyMeetFragmentAdapter(Context mContext, Handler mHandler, int type) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.inflater = LayoutInflater.from(mContext);
        this.type = type;
        this.datas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, and getItemViewType never
        // produces such a type.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_FOOTVIEW:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            case ITEM_TYPE_NORMAL:
                holder = new MyViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Data rows occupy positions 0 to datas.size()-1, so position indexes datas directly;
            // the footer is handled in the other branch.
            final MyMeetEntity.MyMeetList entity = datas.get(position);

            myHolder.customAvatar.loadSelf(entity.getAvatar(), entity.getBadges());
            myHolder.tvName.setText(entity.getUser_name());
            // Builds one line joined by the 丨 separator. With age 25, height 170 and distance
            // "2km" it reads 25丨170丨2km; when the distance is empty or null, the last part is
            // dropped and it reads 25丨170.
            if(TextUtils.isEmpty(entity.getDistance())){
                myHolder.tvAge.setText(entity.getAge() + "丨" + entity.getHeight());
            }else{
                myHolder.tvAge.setText(entity.getAge() + "丨" + entity.getHeight() +"丨"+ entity.getDistance());
            }

            myHolder.userLevel.addUserGroup(entity.getTags());

            // Visibility is set in both branches because a recycled holder may still carry the
            // state of a previous row.
            if (type == 1) {
                myHolder.tvUnlike.setVisibility(View.VISIBLE);
            } else {
                myHolder.tvUnlike.setVisibility(View.GONE);
            }

            // Tapping the row opens the user's home page, passing the user id as the string extra
            // "uid".
            myHolder.clRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intentHome = new Intent(mContext, PersonHomeActivity.class);
                    intentHome.putExtra("uid", entity.getUser_id() + "");
                    mContext.startActivity(intentHome);
                }
            });
            myHolder.tvUnlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One dialog is shared by all rows and created on first use. Its button
                    // listeners are replaced each time it opens, so OK acts on the row that opened
                    // it last.
                    if (dialog == null) {
                        dialog = new Custom2btnDialog(mContext);
                    }
                    dialog.showInfo("确定取消喜欢Ta?", "确定", "取消");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position captured at bind time is passed on and later used to
                            // remove the entry from datas.
                            dropLikeUser(entity.getUser_id(), position);
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        }
    }

    /**
     * Shared confirmation dialog, created lazily by the unlike click handler and reused
     * afterwards.
     */
    private Custom2btnDialog dialog;

    /**
     * Sends the drop-like request for userId and shows a progress dialog until one of the
     * callbacks closes it.
     */
    private void dropLikeUser(int userId, final int position) {

        // The progress dialog is built once and reused for later requests.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(FriendService.class).requestDropLike(userId)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        // Any exception thrown while handling success is printed and not rethrown.
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Removes the entry at the bound position and redraws the whole list,
                            // footer included.
                            datas.remove(position);
                            notifyDataSetChanged();
                            // Only type 1 lists post MyMeetEvent(2) on the application bus after a
                            // removal.
                            if (type == 1) {
                                MyApplication.getBus().post(new MyMeetEvent(2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int code) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int code) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows a single footer row.
        return datas.size() + 1;
    }

    /**
     * Shows exactly one of the four footer views for the current footState; an unrecognized state
     * leaves the views as they were.
     */
    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        FooterViewHolder footHolder = (FooterViewHolder) holder;
        switch (footState) {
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
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // A retry tap sends a fixed empty message to the Handler given at construction;
                // what follows depends on that handler.
                footHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(1106);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Updates the mode and rebinds only the last position, which is always the footer.
     */
    public void setFootViewState(int state) {
        footState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Replaces all rows with the given list; a null list is ignored and leaves the current rows in
     * place.
     */
    public void setData(List<MyMeetEntity.MyMeetList> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rows after the existing ones and refreshes the whole list; a null list is ignored.
     */
    public void addData(List<MyMeetEntity.MyMeetList> list) {
        if (list != null) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 3 entries getItemCount is 4, so position 3 is the
        // footer and positions 0 to 2 are data rows.
        if (position + 1 == getItemCount()) {
            return ITEM_TYPE_FOOTVIEW;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    /**
     * Holds the four footer state views and their container from item_footer.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar proFooter;
        TextView tvFooterNomore;
        TextView tvFooterAgain;
        TextView tvFooterLoadmore;
        LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Holds the views of one user row from item_my_meet; inside this adapter this nested class
     * takes precedence over the package-level MyViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LayerIconsAvatar customAvatar;
        TextView tvName;
        TextView tvUnlike;
        TextView tvAge;
        UserLevelLayout userLevel;
        ConstraintLayout clRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            customAvatar = (LayerIconsAvatar) itemView.findViewById(R.id.ca_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUnlike = itemView.findViewById(R.id.tv_unlike);
            tvAge = itemView.findViewById(R.id.tv_age);
            userLevel = itemView.findViewById(R.id.user_level);
            clRoot = itemView.findViewById(R.id.cl_root);
        }
    }
}
