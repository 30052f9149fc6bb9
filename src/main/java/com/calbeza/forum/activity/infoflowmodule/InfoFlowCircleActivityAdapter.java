/*
 * Renders one activity card in the feed: title, cover, creator avatar, a grid of participant
 * avatars, the participant count and a join/cancel button. changeBean holds the full participant
 * list. dealWithData rebuilds mEntity.join_users from it for display, keeping at most four users
 * and appending a marker cell. The join button checks login and then calls the join endpoint. On
 * success it toggles is_join, edits changeBean and join_num, reruns dealWithData and calls
 * notifyDataSetChanged so the card rebinds with the new list and label.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.circle.CircleMemberActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.TribeService;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCircleActivityEntity;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class InfoFlowCircleActivityAdapter extends QfModuleAdapter<InfoFlowCircleActivityEntity, BaseView> {

    /**
     * Must be an Activity, because binding casts it to Activity to read the screen width.
     */
    private Context mContext;
    private InfoFlowCircleActivityEntity mEntity;
    /**
     * Full participant list and the source for every rebuild of join_users. Join and cancel edit
     * this list, never join_users directly.
     */
    List<InfoFlowCircleActivityEntity.JoinUsersBean> changeBean = new ArrayList<>();

    public InfoFlowCircleActivityAdapter(Context context, InfoFlowCircleActivityEntity infoFlowCircleActivityEntity) {
        this.mContext = context;
        this.mEntity = infoFlowCircleActivityEntity;
        // The copy must come before dealWithData, because dealWithData clears join_users before
        // refilling it from this list.
        changeBean.addAll(infoFlowCircleActivityEntity.join_users);
        dealWithData();
    }


    /**
     * Rebuilds join_users from changeBean each time, so repeated calls never stack marker cells.
     * With 6 participants it yields 4 avatars plus an isMore cell, which is 5 cells and fills the
     * five-column grid. With none it yields a single isEmpty placeholder.
     */
    private void dealWithData() {
        mEntity.join_users.clear();
        mEntity.join_users.addAll(changeBean);
        if (mEntity.join_users != null && mEntity.join_users.size() > 0) {
            if (mEntity.join_users.size() > 4) {
                // Keeps only the first four users, leaving the fifth grid column for the marker
                // cell.
                mEntity.join_users = mEntity.join_users.subList(0, 4);
            }

            InfoFlowCircleActivityEntity.JoinUsersBean joinUsersBean = new InfoFlowCircleActivityEntity.JoinUsersBean();
            joinUsersBean.isMore = true;
            mEntity.join_users.add(joinUsersBean);
        } else {
            InfoFlowCircleActivityEntity.JoinUsersBean joinUsersBean = new InfoFlowCircleActivityEntity.JoinUsersBean();
            joinUsersBean.isEmpty = true;
            mEntity.join_users.add(joinUsersBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.party_item, parent, false);
        return new BaseView(root);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int type) {
        holder.setTitleInfo(mContext, mEntity.category_name, mEntity.category_color, mEntity.name, 0, false);

        // Only a show_join of 0 hides this block. Any other value shows it.
        if (mEntity.show_join == 0) {
            holder.getView(R.id.ll_show_join).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_show_join).setVisibility(View.VISIBLE);
        }


        ImageView imageView = (ImageView) holder.getView(R.id.image);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        // Scales the cover height to the screen width minus 44dp, keeping the entity's
        // width-to-height ratio. The check also skips the division when width is zero. If either
        // dimension is zero, the layout's own height stays.
        if (mEntity.height != 0 && mEntity.width != 0) {
            lp.height = (DeviceUtils.getScreenWidth((Activity) mContext) - DeviceUtils.dp2px(mContext, 44)) / mEntity.width * mEntity.height;
        }

        imageView.setLayoutParams(lp);

        QfImage.INSTANCE.loadImage(imageView, mEntity.cover, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());

        QfImageHelper.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.fabu_user_icon), mEntity.create_user.avatar);

        holder.getView(R.id.fabu_user_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar opens the same direct target as a click on the whole card.
                Utils.jumpIntent(mContext, mEntity.direct, false);

            }
        });


        if (mEntity.show_join == 1) {
            holder.setVisible(R.id.ll_join, true);
        } else {
            holder.setGone(R.id.ll_join, false);
        }


        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_canyu_user_list);
        // Five columns match the at most five cells dealWithData produces: four users plus a
        // marker.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));

        // A new grid adapter is created on each bind over the current join_users. So after
        // dealWithData and notifyDataSetChanged the grid shows the rebuilt list.
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCircleActivityEntity.JoinUsersBean, BaseView>(R.layout.party_member_item, mEntity.join_users) {
            @Override
            protected void convert(BaseView helper, InfoFlowCircleActivityEntity.JoinUsersBean item) {
                // Each cell is one of three kinds, set by the flags dealWithData puts on its
                // marker entries.
                if (item.isMore) {
                    helper.setVisible(R.id.iv_more, true);
                    helper.setVisible(R.id.user_icon, false);
                    helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The more cell opens the member list for this activity id.
                            CircleMemberActivity.naveToActivity(mContext, mEntity.id);
                        }
                    });
                } else if (item.isEmpty) {
                    helper.setVisible(R.id.iv_more, false);
                    helper.setVisible(R.id.user_icon, true);
                    // The empty placeholder shows a fixed image and gets no click listener in this
                    // branch.
                    QfImage.INSTANCE.loadImage((ImageView) helper.getView(R.id.user_icon), R.mipmap.empty_weizi);
                } else {
                    helper.setVisible(R.id.iv_more, false);
                    helper.setVisible(R.id.user_icon, true);
                    QfImageHelper.INSTANCE.loadAvatar((ImageView) helper.getView(R.id.user_icon), item.avatar);
                    helper.getView(R.id.user_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CircleMemberActivity.naveToActivity(mContext, mEntity.id);

                        }
                    });
                }
                // the more cell's word goes with its icon
                helper.setVisible(R.id.tv_more, item.isMore);
            }
        });


        // Builds the count text in three pieces, with only the number drawn in the fixed highlight
        // color.
        holder.setText(R.id.tv_personNum, new SpanUtils().append("已有").append("" + mEntity.join_num).setForegroundColor(Color.parseColor("#C30D23")).append("人参与").create());

        RTextView tv_join = (RTextView) holder.getView(R.id.tv_join);


        // A click on the card reports two analytics events under category "9" with the activity
        // id, then follows direct.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加载广告接口上报
                UmengAnalyticsUtils.umengAdvertClick(mContext, 0, "9", "" + mEntity.id);
                UmengAnalyticsUtils.umengAdClick(mEntity.id, "9", mEntity.name);
                Utils.jumpIntent(mContext, mEntity.direct, false);

            }
        });

        // can_join of 1 enables the button at full opacity, labelled from is_join. Otherwise the
        // button is disabled and faded to 0.3, and its label comes from status 1 to 4. Other
        // status values leave whatever text the view already had.
        if (mEntity.can_join == 1) {
            tv_join.setEnabled(true);
            tv_join.setAlpha(1.0f);
            if (mEntity.is_join == 1) {
                tv_join.setText("取消参与");
            } else {
                tv_join.setText("我要参与");
            }
        } else {
            tv_join.setEnabled(false);
            tv_join.setAlpha(0.3f);
            switch (mEntity.status) {
                case 1:
                    tv_join.setText("立即参加");
                    break;
                case 2:
                    tv_join.setText("尚未开始");
                    break;
                case 3:
                    tv_join.setText("已结束");
                    break;
                case 4:
                    tv_join.setText("截止报名");
                    break;
            }
        }


        // Android does not deliver clicks to a disabled view, so this handler only runs when
        // can_join is 1.
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guest is sent to login, and no request is made.
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.go2Login();
                    return;
                }
                // Joining and cancelling use the same call. The success branch decides which one
                // happened from the current is_join.
                RetrofitUtils.getInstance().creatBaseApi(TribeService.class).join(mEntity.id + "").enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {

                        if (mEntity.is_join == 1) {
                            mEntity.is_join = 0;
                            Toast.makeText(mContext, "取消参与成功", Toast.LENGTH_SHORT).show();

                            // Removes every entry with the current user's id. It walks backwards
                            // so that each removal does not shift entries not yet checked.
                            for (int i = changeBean.size() - 1; i >= 0; i--) {
                                if (changeBean.get(i).user_id == UserDataUtils.getInstance().getUid()) {
                                    changeBean.remove(i);
                                }
                            }
                            mEntity.join_num -= 1;
                        } else {
                            mEntity.is_join = 1;

                            InfoFlowCircleActivityEntity.JoinUsersBean joinUsersBean = new InfoFlowCircleActivityEntity.JoinUsersBean();
                            joinUsersBean.user_id = UserDataUtils.getInstance().getUserDataEntity().getUser_id();
                            joinUsersBean.avatar = UserDataUtils.getInstance().getUserDataEntity().getAvatar();
                            // Inserting at index 0 puts the user among the four avatars shown,
                            // however many joined before.
                            changeBean.add(0, joinUsersBean);
                            mEntity.join_num += 1;

                        }
                        // Rebuilds the shown list from the edited changeBean before refreshing.
                        // Otherwise the grid would still show the old join_users.
                        dealWithData();
                        notifyDataSetChanged();
                    }

                    // Failures and non-success codes leave is_join, join_num and the list
                    // unchanged.
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // A fixed type for this module, since it shows a single kind of row.
        return 506;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowCircleActivityEntity getBindData() {
        // The returned entity's join_users is the shown form: at most four users plus a marker
        // entry.
        return mEntity;
    }
}
