/*
 * Shows one advertisement as a single row inside a vlayout DelegateAdapter list: an avatar, two
 * text lines, either an ad label or a start date, and the first attached image. Each bind reads
 * the current QfAdEntity. Taps on the avatar and the image open links from the entity through
 * Utils.jumpIntent, and the image tap also reports the click to analytics under slot code "5_5".
 * Tapping the ad label opens a popup whose button takes this adapter out of both the shared
 * adapter list and the DelegateAdapter, so the row disappears. setData swaps the entity for the
 * next bind.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class PaiCommentAdAdapter extends QfModuleAdapter<QfAdEntity, PaiCommentAdAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Row count reported by getItemCount; both constructors set it to 1, so this module always
     * occupies exactly one row.
     */
    private int mCount = 0;
    private QfAdEntity qfAdEntity;
    private LayoutInflater mLayoutInflater;
    /**
     * Set only by the four-argument constructor; the popup's close button needs it, together with
     * mAdapters, to take this module out of the list.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Shared list of modules that the caller also hands to the DelegateAdapter; this adapter
     * removes itself from it on close.
     */
    private List<QfModuleAdapter> mAdapters;

    public PaiCommentAdAdapter(Context context, QfAdEntity qfAdEntity) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.qfAdEntity = qfAdEntity;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Use this constructor when the close popup must work, because the two-argument one leaves
     * delegateAdapter and mAdapters unset.
     */
    public PaiCommentAdAdapter(Context context, QfAdEntity qfAdEntity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> mAdapters) {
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
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_pai_comment_ad, parent, false));
    }

    @Override
    public QfAdEntity getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int type) {
        // The avatar is loaded from the entity's source icon URL, and tapping it opens the
        // entity's store page.
        QfImageHelper.INSTANCE.loadAvatar(holder.smv_avatar, Uri.parse(qfAdEntity.getSource_icon()));
        holder.smv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, qfAdEntity.getStore_page(), false);
            }
        });
        // The entity's desc goes into tv_name and its name goes into tv_content, and the same name
        // is also reported to analytics.
        holder.tv_name.setText(qfAdEntity.getDesc());
        holder.tv_content.setText(qfAdEntity.getName());

        // A show_ad value of 1 shows the ad label and hides the time. Any other value shows the
        // start date instead and hides the label.
        if (qfAdEntity.getShow_ad() == 1) {
            holder.tv_ad.setVisibility(View.VISIBLE);
            holder.tv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is inflated on every tap of the label; it is not cached between
                    // taps.
                    View contentView = LayoutInflater.from(mContext).inflate(
                            R.layout.close_ad_popwindow, null);
                    TextView tvCopy = (TextView) contentView.findViewById(R.id.tv_copy);
                    // 创建PopupWindow实例

                    final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

                    // 这里的10指的是pop距目标的间距(可根据需求自己调星)
                    popupWindow.setTouchable(true);

                    // The fourth constructor argument (true) makes the popup focusable, and
                    // outside touches are delivered to it as well.
                    popupWindow.setOutsideTouchable(true);
                    // The popup is placed from the label's position on screen. It starts dp2px(60)
                    // to the left of the label's left edge and dp2px(10) below its bottom edge.
                    // For example, with the label at (500, 800), a height of 40 px and dp2px
                    // giving 120 and 20, the popup's corner lands at (380, 860).
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // 显示PopupWindow
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                            (location[0] - DeviceUtils.dp2px(mContext, 60)), location[1] + v.getHeight() + DeviceUtils.dp2px(mContext, 10));
                    // The popup's tv_copy button is the close action: it dismisses the popup and
                    // then removes this module.
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // PaiCommentAdAdapter.this is needed because a plain `this` here would
                            // refer to the click listener. The module is removed from both the
                            // shared list and the DelegateAdapter so the two stay in step.
                            mAdapters.remove(PaiCommentAdAdapter.this);
                            delegateAdapter.removeAdapter(PaiCommentAdAdapter.this);
                        }
                    });
                }
            });
            holder.tv_time.setVisibility(View.GONE);
        } else {
            // This branch is for non-ad rows, which show the start date where the ad label would
            // be.
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(qfAdEntity.getStart_date());
            holder.tv_ad.setVisibility(View.GONE);
        }

        //设置图片
        if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null) {
            // Only the first attachment is shown; the check above guarantees that it exists and is
            // not null.
            final CommonAttachEntity attachEntity = qfAdEntity.getAttach().get(0);
            //设置图片
            QfImage.INSTANCE.loadImage(holder.ivContent, attachEntity.getUrl()+"", ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());

            // The whole row becomes clickable only when an image is present. A tap opens the
            // entity's direct link and reports the click twice under slot "5_5": once with the ad
            // type and stringified id, and once with the id and name.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, qfAdEntity.getDirect(), false);
                    UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "5_5", String.valueOf(qfAdEntity.getAd_id()));
                    UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(),"5_5", qfAdEntity.getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Only replaces the entity. Nothing is notified here, so the change shows up on the next bind.
     */
    public void setData(QfAdEntity qfAdEntity) {
        this.qfAdEntity = qfAdEntity;
    }

    /**
     * Caches the row's child views. The field named view keeps the root item view so the image
     * branch can attach a click listener to the whole row.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        ImageView smv_avatar;
        TextView tv_name;
        TextView tv_content;
        ImageView ivContent;
        TextView tv_ad;
        TextView tv_time;
        View view;

        public MainViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            smv_avatar = itemView.findViewById(R.id.smv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            ivContent = itemView.findViewById(R.id.iv_content);
            tv_ad = itemView.findViewById(R.id.tv_ad);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Every position returns the constant 502, which keeps this row type apart from the 500 used
     * by PaiCommentTopAdAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 502;
    }

    /**
     * Reports one ad page view under slot "5_5", using the bound entity's id and name.
     */
    @Override
    public boolean extraDealWithPv(MainViewHolder holder, QfAdEntity bindData) {
        UmengAnalyticsUtils.umengAdPv(bindData.getAd_id(), "5_5", bindData.getName());
        return true;
    }
}
