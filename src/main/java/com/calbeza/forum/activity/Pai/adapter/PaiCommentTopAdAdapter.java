/*
 * Shows one advertisement image at the top of the comment area as a single row in a vlayout
 * DelegateAdapter. The row holds an optional ad label and a close icon sized to match that label.
 * Binding does nothing unless the entity has at least one attachment. Tapping the image opens the
 * entity's direct link and reports the click under slot "5_4". Tapping the close icon removes this
 * module from the shared adapter list and from the DelegateAdapter, then refreshes the whole list.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

public class PaiCommentTopAdAdapter extends QfModuleAdapter<QfAdEntity, PaiCommentTopAdAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Set to 1 by both constructors, so this module always supplies exactly one row.
     */
    private int mCount = 0;
    private QfAdEntity qfAdEntity;
    private LayoutInflater mLayoutInflater;
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    public PaiCommentTopAdAdapter(Context context, QfAdEntity qfAdEntity) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.qfAdEntity = qfAdEntity;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only this constructor sets delegateAdapter and mAdapters, which the close icon's handler
     * relies on.
     */
    public PaiCommentTopAdAdapter(Context context, QfAdEntity qfAdEntity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> mAdapters) {
        this(context, qfAdEntity);
        this.delegateAdapter = delegateAdapter;
        this.mAdapters = mAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_pai_comment_top_ad, parent, false));
    }

    @Override
    public QfAdEntity getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(final MainViewHolder holder, int position, int type) {
        // A null or empty attachment list skips all binding, so the label, icon and image keep
        // what the layout or an earlier bind left in them.
        if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0) {
            CommonAttachEntity attachEntity = qfAdEntity.getAttach().get(0);
            // A show_ad value of 1 shows both the ad label and the close icon; any other value
            // hides both.
            if (qfAdEntity.getShow_ad() == 1) {
                holder.tv_ad.setVisibility(View.VISIBLE);
                holder.iv_ad.setVisibility(View.VISIBLE);
            } else {
                holder.tv_ad.setVisibility(View.GONE);
                holder.iv_ad.setVisibility(View.GONE);
            }
            // The resize runs in a post, so it happens after the label has been measured. It makes
            // the close icon a square whose side equals the label's measured height; for example,
            // a label 48 px tall gives a 48×48 icon.
            holder.tv_ad.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = holder.iv_ad.getLayoutParams();
                    layoutParams.height = holder.tv_ad.getMeasuredHeight();
                    layoutParams.width = holder.tv_ad.getMeasuredHeight();
                    holder.iv_ad.setLayoutParams(layoutParams);

                }
            });
            // The first attachment element may itself be null, in which case no image is loaded
            // and neither click listener is set.
            if (attachEntity != null) {
                //设置图片
                QfImage.INSTANCE.loadImage(holder.ivContent, attachEntity.getUrl()+"", ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                // The image tap opens the direct link and reports the click twice under slot
                // "5_4": once with the ad type and stringified id, and once with the id and name.
                holder.ivContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, qfAdEntity.getDirect(), false);
                        UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "5_4", String.valueOf(qfAdEntity.getAd_id()));
                        UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(),"5_4", qfAdEntity.getName());
                    }
                });

                // The close handler removes the module from the shared list and from the
                // DelegateAdapter, then calls notifyDataSetChanged so the list redraws without
                // this row.
                holder.iv_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapters.remove(PaiCommentTopAdAdapter.this);
                        delegateAdapter.removeAdapter(PaiCommentTopAdAdapter.this);
                        delegateAdapter.notifyDataSetChanged();
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Replaces the entity without notifying anyone; the new data is used on the next bind.
     */
    public void setData(QfAdEntity qfAdEntity) {
        this.qfAdEntity = qfAdEntity;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        ImageView ivContent;
        TextView tv_ad;
        /**
         * This is the close icon (image_close_ad), resized in the post above to match tv_ad.
         */
        ImageView iv_ad;

        public MainViewHolder(View itemView) {
            super(itemView);
            ivContent = itemView.findViewById(R.id.iv_content);
            tv_ad = itemView.findViewById(R.id.tv_ad);
            iv_ad = itemView.findViewById(R.id.image_close_ad);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Every position returns the constant 500, which keeps this row type apart from the comment
     * ad's 502.
     */
    @Override
    public int getItemViewType(int position) {
        return 500;
    }
}
