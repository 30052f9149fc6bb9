/*
 * Shows one ad row that stays hidden until its content has been fetched. The first bind with no
 * content starts loadContent. The answer arrives through a CloudAdUtils callback, is kept in
 * mContent and makes the whole delegate adapter redraw. That redraw binds the row again, now
 * visible with picture, title, description, tag and, for a video, a play mark and its length.
 * Closing sets mClosed and drops the content, so later binds keep the row hidden and start no new
 * request.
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
import com.calbeza.forum.entity.cloudad.SmartCloudAdEntity;
import com.calbeza.forum.entity.cloudad.AdContentEntity;
import com.calbeza.forum.util.CloudAdUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

/**
 * An ad of the ad service in a flow (module 510): its picture and title; a tap opens its link.
 * gdtType 1 is the ad at the top of a page.
 */
public class SmartCloudAdapter extends QfModuleAdapter<SmartCloudAdEntity, BaseView> {

    private final Context mContext;
    /** The module type of an ad-service ad. */
    private static final int VIEW_TYPE = 510;
    /**
     * Supplies position_type and page for the request and for the click report; when it is null,
     * no request is made.
     */
    private final SmartCloudAdEntity mEntity;
    /**
     * Redrawn as a whole when the ad arrives; when it is null, the content is kept but nothing
     * redraws.
     */
    private final BaseQfDelegateAdapter mDelegateAdapter;
    private int gdtType = 0;
    /**
     * Null until the service answers with an ad, and null again after a close.
     */
    private AdContentEntity mContent;
    /**
     * Set when the request starts and not cleared in this class, so each adapter asks at most
     * once.
     */
    private boolean mLoading;
    /**
     * Set by the close button; it stops any later request.
     */
    private boolean mClosed;

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter) {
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
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_smart_cloud_banner, parent, false));
    }

    @Override
    public void onQfBindViewHolder(final BaseView holder, int position, int offsetTotal) {
        // GONE while there is no ad, so the row takes no space.
        holder.getConvertView().setVisibility(mContent == null ? View.GONE : View.VISIBLE);
        if (mContent == null) {
            // Only the first empty bind starts a request; later binds before the answer just
            // return.
            if (!mLoading) {
                loadContent();
            }
            return;
        }
        // Captured so that the click handlers use the ad shown now, even if mContent changes
        // later.
        final AdContentEntity content = mContent;
        String image = null;
        boolean video = false;
        // The first attachment gives the picture, and attachment type 3 marks a video.
        if (content.getAttach() != null && !content.getAttach().isEmpty()) {
            image = content.getAttach().get(0).getUrl();
            video = content.getAttach().get(0).getType() == 3;
        }
        // A missing picture passes an empty string rather than null.
        QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.riv_banner), image == null ? "" : image, ImageOptions.Companion.centerCrop().build());
        holder.setText(R.id.tv_title, content.getTitle());
        holder.setText(R.id.tv_desc, content.getDesc());
        holder.setText(R.id.tv_ad, TextUtils.isEmpty(content.getTag_text()) ? "广告" : content.getTag_text());
        // show_tag 1 shows the tag, whose text falls back to 广告 when empty.
        holder.getView(R.id.tv_ad).setVisibility(content.getShow_tag() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.imv_play).setVisibility(video ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_video_time, content.getVideo_time());
        // The length shows only for a video that has one.
        holder.getView(R.id.tv_video_time).setVisibility(video && !TextUtils.isEmpty(content.getVideo_time()) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the ad for this list; it comes back on the next load of the page.
                mClosed = true;
                mContent = null;
                holder.getConvertView().setVisibility(View.GONE);
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before the jump, with the ad's id and type and the slot's page; a tap
                // on an ad with no link is still reported.
                CloudAdUtils.INSTANCE.sendAdClickEvent(content.getAd_id(), content.getAd_type(), mEntity.getPage());
                if (!TextUtils.isEmpty(content.getLink_url())) {
                    // false: the link opens without asking for a login.
                    Utils.jumpIntent(mContext, content.getLink_url(), false);
                }
            }
        });
    }

    /**
     * Asks the ad service for the ad of this slot (the entity's position_type and page); the row
     * stays hidden until it arrives, and for good when the service has none or fails.
     */
    private void loadContent() {
        if (mClosed || mEntity == null) {
            return;
        }
        mLoading = true;
        CloudAdUtils.INSTANCE.getAdContent(mEntity.getPosition_type(), mEntity.getPage(), new CloudAdUtils.CloudDataObserver() {
            @Override
            public void update(AdContentEntity contentEntity) {
                // Stored before the redraw so that the bind it causes finds the content.
                mContent = contentEntity;
                if (mDelegateAdapter != null) {
                    mDelegateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadFail() {
            }

            @Override
            public void loadEmpty() {
            }
        });
    }

    /** The loaded ad, or null while none is there. */
    public AdContentEntity getContent() {
        return mContent;
    }

    @Override
    public SmartCloudAdEntity getBindData() {
        return mEntity;
    }

    public void setGdtType(int gdtType) {
        this.gdtType = gdtType;
    }

    public int getGdtType() {
        return gdtType;
    }
}
