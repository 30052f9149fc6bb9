/*
 * Binds a thread card with a title, description, time and up to three pictures, then sets up tap
 * and long press through the shared BaseQfDelegateAdapter. A tap first reports four values to the
 * delegate's item-click listener: the entity, its id as a string, this view type and this
 * adapter's index in the delegate's adapter list. It then opens the direct link unless the
 * delegate intercepts item clicks. A long press reports this adapter and the same index to the
 * long-press listener. When the delegate is null, a tap only opens the direct link and a long
 * press is not handled.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.home.InfoFlowEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * A thread with three pictures under its title (module 113); more show as a count.
 * A tap goes to the flow's item listener (when one is set) and opens the thread's link unless
 * the listener takes the tap; a long press goes to the flow's long-press listener with this
 * module's place in the flow.
 */
public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowListEntity mEntity;
    /**
     * May be null; both listeners check for that before use. When present, its adapter list gives
     * this module's position in the flow.
     */
    private final BaseQfDelegateAdapter mDelegateAdapter;

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter) {
        this.mContext = context;
        this.mEntity = entity;
        this.mDelegateAdapter = delegateAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_home_threeimage, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, int offsetTotal) {
        holder.setText(R.id.tv_title, mEntity.getTitle() == null ? "" : mEntity.getTitle());
        TextView tvSource = holder.getView(R.id.tv_source);
        // Skipped when the layout has no tv_source view. A null description is shown as empty
        // text.
        if (tvSource != null) {
            tvSource.setText(mEntity.getDesc() == null ? "" : mEntity.getDesc());
        }
        holder.setText(R.id.tv_time, mEntity.getTime_text() == null ? "" : mEntity.getTime_text());
        List<InfoFlowEntity.AttacheEntity> attaches = mEntity.getAttaches();
        // The three picture slots, filled in order from the first three attachments.
        int[] ids = {R.id.image_first, R.id.image_second, R.id.image_third};
        for (int i = 0; i < ids.length; i++) {
            ImageView image = holder.getView(ids[i]);
            // Slot i shows attachment i only when that attachment exists. With two attachments,
            // the third slot becomes INVISIBLE and keeps its space, so the first two pictures keep
            // their place.
            if (attaches != null && i < attaches.size()) {
                image.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(image, attaches.get(i).getUrl(), ImageOptions.Companion.centerCrop().build());
            } else {
                image.setVisibility(View.INVISIBLE);
            }
        }
        // The count badge shows only when attach_num is above 3. For example, 5 shows the badge
        // and 3 hides it. The badge text below is set in both cases.
        holder.setGone(R.id.tv_image_num, mEntity.getAttach_num() > 3);
        holder.setText(R.id.tv_image_num, mEntity.getAttach_num() + "图");
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set on the delegate after
                // binding still takes effect.
                BaseQfDelegateAdapter.OnItemClickListener listener = mDelegateAdapter == null ? null : mDelegateAdapter.getOnItemClickListener();
                if (listener != null) {
                    // getItemViewType(0) is this row's type, since the row's only position is 0.
                    // indexOf gives -1 when this adapter is not in the delegate's list.
                    listener.itemClick(mEntity, String.valueOf(mEntity.getId()), getItemViewType(0), mDelegateAdapter.getAdapters().indexOf(InfoFlowThreeImageAdapter.this));
                    // When the delegate intercepts item clicks, the listener alone handles the tap
                    // and the direct link is not opened.
                    if (mDelegateAdapter.isInterceptItemClick()) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mEntity.getDirect())) {
                    Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener, returning false leaves the press unhandled. Returning true
                // after calling the listener consumes the press, so no click follows it.
                if (mDelegateAdapter == null || mDelegateAdapter.getOnItemLongClickListener() == null) {
                    return false;
                }
                mDelegateAdapter.getOnItemLongClickListener().onItemLongClick(InfoFlowThreeImageAdapter.this,
                        mDelegateAdapter.getAdapters().indexOf(InfoFlowThreeImageAdapter.this));
                return true;
            }
        });
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }
}
