/*
 * A one-row flow module for a single topic. On every bind, the icon loads centre-cropped and the
 * name and description are filled from the entity. A tap follows the entity's link through
 * Utils.jumpIntent. getBindData returns the entity to the flow.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

/**
 * A new topic, or one found by a search (module 118): icon, name, description and whether I
 * follow it; a tap opens it. comeFrom is the page the list sits on (0 the topic page).
 */
public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowTopicEntity mEntity;
    private final int comeFrom;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity entity, int comeFrom) {
        this.mContext = context;
        this.mEntity = entity;
        this.comeFrom = comeFrom;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_TOPIC_NEW;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_pai_search_topic, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.imageView), mEntity.getIcon(), ImageOptions.Companion.centerCrop().build());
        // Wraps the title in '#' and appends the followed label only when is_follow is exactly 1.
        // For example, title "Cats" with is_follow 1 gives "#Cats#  已关注", and a null title gives
        // "##".
        holder.setText(R.id.tv_name, "#" + (mEntity.getTitle() == null ? "" : mEntity.getTitle()) + "#"
                + (mEntity.getIs_follow() == 1 ? "  已关注" : ""));
        // A null description is shown as an empty string, which clears any text left from a reused
        // row.
        holder.setText(R.id.tv_description, mEntity.getDesc() == null ? "" : mEntity.getDesc());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the link is blank, the tap does nothing.
                if (!TextUtils.isEmpty(mEntity.getDirect())) {
                    Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                }
            }
        });
    }

    @Override
    public InfoFlowTopicEntity getBindData() {
        return mEntity;
    }
}
