/*
 * A one-row flow module for a single nearby-user entry, placed by a LinearLayoutHelper.
 * onQfBindViewHolder copies the entity's fields into the row on every bind and wires the tap.
 * getBindData returns the same entity to the flow.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.LayerIconsAvatar;

/**
 * A user near me (module 141): avatar with badges, name, distance, when they were last here
 * and their signature; a tap opens their home page.
 */
public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {

    private final Context mContext;
    private final InfoFlowNearByPeople mEntity;

    /**
     * The entity is kept for the adapter's whole life and is read on every bind and every tap.
     */
    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_NEARBY_PEOPLE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.nearby_list_item, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        LayerIconsAvatar avatar = holder.getView(R.id.la_avatar);
        // The avatar widget receives the icon and the badge list together.
        avatar.loadSelf(mEntity.getUser_icon(), mEntity.getBadges());
        // Each text field shows an empty string in place of null, and every field is set on every
        // bind, so a reused row never keeps the previous user's text.
        holder.setText(R.id.name_nearby, mEntity.getUser_name() == null ? "" : mEntity.getUser_name());
        holder.setText(R.id.nearby_distance, mEntity.getNear_distance() == null ? "" : mEntity.getNear_distance());
        holder.setText(R.id.nearby_time, mEntity.getNear_last_time() == null ? "" : mEntity.getNear_last_time());
        holder.setText(R.id.sign_message, mEntity.getUser_sign_message() == null ? "" : mEntity.getUser_sign_message());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The user id is sent as a string under "uid"; for example, 1001 becomes "1001".
                intent.putExtra("uid", String.valueOf(mEntity.getUser_id()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public InfoFlowNearByPeople getBindData() {
        return mEntity;
    }
}
