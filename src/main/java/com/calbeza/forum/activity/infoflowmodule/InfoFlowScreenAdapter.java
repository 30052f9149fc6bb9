/*
 * Puts a full-screen ad into the module flow as exactly one row. onCreateViewHolder inflates the
 * picture layout. onQfBindViewHolder then sets the row's height, loads the first attachment's
 * picture and sets the tap handler. The entity and the list height are fixed at construction, so
 * every bind of an instance shows the same ad at the same height.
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
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import java.util.List;

/**
 * A full-screen ad in the home flow (module 503): the ad's picture as high as the list; a tap
 * opens its link.
 */
public class InfoFlowScreenAdapter extends QfModuleAdapter<QfAdEntity, BaseView> {

    private final Context mContext;
    private final QfAdEntity mEntity;
    /**
     * Height in pixels to give the row. For example, 1920 makes the ad exactly as tall as a
     * 1920-pixel list. Zero or less leaves the layout's own height in place.
     */
    private final int recyclerViewHeight;
    private final BaseQfDelegateAdapter mDelegateAdapter;
    private final List<QfModuleAdapter> mAdapters;

    public InfoFlowScreenAdapter(Context context, QfAdEntity entity, int recyclerViewHeight, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.mContext = context;
        this.mEntity = entity;
        this.recyclerViewHeight = recyclerViewHeight;
        this.mDelegateAdapter = delegateAdapter;
        this.mAdapters = adapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_HOME_FULL_SCREEN;
    }

    @Override
    public int getItemCount() {
        // The whole module is one row, so position in onQfBindViewHolder is always 0.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.test_screenscream, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // Only a positive height is written. LayoutParams reads the negative constants as
        // MATCH_PARENT or WRAP_CONTENT, and a height of zero would collapse the row.
        if (recyclerViewHeight > 0) {
            holder.getConvertView().getLayoutParams().height = recyclerViewHeight;
        }
        // Takes the URL of the first attachment only. A null or empty attachment list gives a null
        // URL, which is passed to the image loader as it is.
        String url = mEntity.getAttach() != null && !mEntity.getAttach().isEmpty() ? mEntity.getAttach().get(0).getUrl() : null;
        QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.img), url, ImageOptions.Companion.centerCrop().build());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty direct link makes the tap do nothing. The listener is set again
                // on each bind, so a recycled view always opens this ad's link.
                if (!TextUtils.isEmpty(mEntity.getDirect())) {
                    Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                }
            }
        });
    }

    @Override
    public QfAdEntity getBindData() {
        // Returns the entity given at construction; this class never replaces it.
        return mEntity;
    }
}
