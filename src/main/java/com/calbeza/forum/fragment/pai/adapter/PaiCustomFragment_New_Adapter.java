/*
 * Shows a list of Pai post entities as cards. setData replaces the whole list and redraws
 * everything. onBindViewHolder fills one card from its entity and sets a click handler that opens
 * the post's direct link. The adapter keeps its own list, so later adds or removes on the caller's
 * list are not seen until setData runs again.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The Pai posts of the custom Pai page, one card each; a tap opens the post.
 */
public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<BaseView> {

    private final Context mContext;
    private final List<InfoFlowPaiEntity> items = new ArrayList<>();

    public PaiCustomFragment_New_Adapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<InfoFlowPaiEntity> data) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        final InfoFlowPaiEntity entity = items.get(position);
        QfImageHelper.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.iv_avatar), entity.getAvatar());
        holder.setText(R.id.tv_name, entity.getNickname() == null ? "" : entity.getNickname());
        holder.setText(R.id.tv_content, entity.getContent() == null ? "" : entity.getContent());
        ImageView image = holder.getView(R.id.iv_image);
        // Only the first attachment is shown, and the image is hidden when there are none. Both
        // branches set the visibility because a recycled holder keeps the state of the card it
        // showed before.
        if (entity.getAttaches() != null && !entity.getAttaches().isEmpty()) {
            image.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(image, entity.getAttaches().get(0).getUrl(), ImageOptions.Companion.centerCrop().build());
        } else {
            image.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_like_num, String.valueOf(entity.getLike_num()));
        holder.setText(R.id.tv_reply_num, String.valueOf(entity.getReply_num()));
        // The listener is set on every bind so it captures this position's entity, not the one a
        // recycled view showed before. A post with an empty direct link does nothing on tap.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    Utils.jumpIntent(mContext, entity.getDirect(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
