/*
 * Feeds the icon grid of an icon-entrance module from a list that the host replaces through
 * setData. The adapter keeps its own copy of the entries, so changes to the caller's list show
 * only after the next setData. Every row has view type 1000, which lets several grids take rows
 * from one shared pool.
 */
package com.calbeza.forum.activity.infoflowmodule.adapter;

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
import com.calbeza.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The icons of an icon-entrance grid: icon and name of each entry; a tap opens its link (after
 * a login when the entry asks for one). The rows share one view type (1000) so that the grids
 * of several modules can share a pool.
 */
public class IconEntranceItemAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * Every row uses this type; grids sharing a pool must agree on it.
     */
    public static final int VIEW_TYPE = 1000;

    private final Context mContext;
    /**
     * Owned by the adapter; never null, and empty at the start.
     */
    private final List<InfoFlowIconEntranceEntity.ItemsEntity> items = new ArrayList<>();

    public IconEntranceItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<InfoFlowIconEntranceEntity.ItemsEntity> data) {
        // Clear, then copy: null data leaves the grid empty rather than keeping the old entries.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_user_entrance_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        final InfoFlowIconEntranceEntity.ItemsEntity item = items.get(position);
        QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.riv_icon), item.getIcon(), ImageOptions.Companion.centerCrop().build());
        holder.setText(R.id.tv_name, item.getTitle() == null ? "" : item.getTitle());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry without a link does nothing when tapped.
                if (!TextUtils.isEmpty(item.getDirect())) {
                    // need_login is a number here, and only 1 asks for a login.
                    Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login() == 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
