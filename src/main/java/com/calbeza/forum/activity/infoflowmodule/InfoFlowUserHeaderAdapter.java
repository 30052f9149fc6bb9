/*
 * Draws the single header row of my page and sends a tap either to my home page or to the login
 * screen. Each bind reads the login state and the stored user data from UserDataUtils afresh, so
 * calling setData or updateSign to redraw is enough to follow a login or logout. When an entity is
 * set, it wins over the stored user data for name and avatar, field by field: an empty value in
 * the entity falls back to the stored one. setData and updateSign both end in
 * notifyDataSetChanged, so the row is bound again with the new state.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * The head of my page (module 132): my avatar, name and signature (the module's, else the
 * logged-in user's); a tap opens my home page, or the login screen when nobody is logged in.
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, BaseView> {

    private final Context mContext;
    /**
     * Null until data arrives; every read below checks for null, and updateSign creates an entity
     * when there is none.
     */
    private InfoFlowUserHeaderEntity mEntity;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_HEADER;
    }

    @Override
    public int getItemCount() {
        // One row stands for the whole module.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_user_header, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // Read at bind time; when false, the avatar gets null and the name line shows the
        // login/register prompt, so no stored user data shows while logged out.
        final boolean login = UserDataUtils.getInstance().isLogin();
        String name = mEntity != null && !TextUtils.isEmpty(mEntity.getUsername()) ? mEntity.getUsername() : UserDataUtils.getInstance().getUserName();
        String avatar = mEntity != null && !TextUtils.isEmpty(mEntity.getAvatar()) ? mEntity.getAvatar() : UserDataUtils.getInstance().getFaceurl();
        QfImageHelper.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.iv_avatar), login ? avatar : null);
        holder.setText(R.id.tv_name, login ? (name == null ? "" : name) : "登录/注册");
        String sign = mEntity == null ? null : mEntity.getSign();
        // Logged in: the entity's signature, or the fixed placeholder when it is null or empty;
        // logged out: blank.
        holder.setText(R.id.tv_sign, login ? (TextUtils.isEmpty(sign) ? "这个人很懒，什么都没写" : sign) : "");
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, because the login state can change between bind and
                // tap.
                if (!UserDataUtils.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The uid travels as text under the key uid.
                intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public InfoFlowUserHeaderEntity getBindData() {
        return mEntity;
    }

    public void setData(InfoFlowUserHeaderEntity entity) {
        // A null entity keeps the old one but still redraws, which refreshes the parts that depend
        // on the login state.
        if (entity != null) {
            this.mEntity = entity;
        }
        notifyDataSetChanged();
    }

    /** Shows a new signature (after I changed it). */
    public void updateSign(String sign) {
        // With no entity yet, a bare one carries the sign; where its name and avatar are empty,
        // they fall back to the stored user data.
        if (mEntity == null) {
            mEntity = new InfoFlowUserHeaderEntity();
        }
        mEntity.setSign(sign);
        notifyDataSetChanged();
    }
}
