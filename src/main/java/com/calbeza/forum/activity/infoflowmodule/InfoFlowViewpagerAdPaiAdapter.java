/*
 * Shows a list of ad items as one auto-scrolling carousel row in a feed, with a page indicator
 * under it. The module always reports a single row. Each bind builds a new AutoPagerAdapter over
 * the same items list and sizes the pager to the target height. Tapping a page opens that item's
 * direct link and reports two click events. Selecting a page reports a page-view event once per
 * item, tracked by the item's hasPv flag. The position passed to the pager's onStop callback is
 * kept in mPostionStoped, so the next bind restarts the carousel from that page instead of the
 * first one.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.autoviewpager.AutoCircleIndicator;
import com.qianfanyun.base.autoviewpager.AutoPagerAdapter;
import com.qianfanyun.base.autoviewpager.AutoViewPager;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

/* @ Description: 信息流viewpager类型 */
public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    /**
     * Pages are built from these item objects. The hasPv flag set on them in onPageSelected stays
     * on the objects, so it carries over to later binds.
     */
    private List<InfoFlowViewPagerAdEntity.Item> items;
    /**
     * Position last given to the pager's onStop callback. It is 0 until that callback runs and is
     * applied through setCurrentPosition on every bind.
     */
    private int mPostionStoped = 0;
    /**
     * Real item index of the last selected page, after the modulo in onPageSelected.
     */
    private int close_ad_position;
    private Context mContext;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;
    private List<QfModuleAdapter> mQfAdapters;
    /**
     * Height in pixels given to the pager's layout params on each bind.
     */
    private int mTargetHeight;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int targetHeight) {
        this.mContext = context;
        items = entity.getItems();
        mTargetHeight = targetHeight;
        mPostionStoped = 0;
    }

    /**
     * Chains to the three-argument constructor, then keeps the delegate adapter and the list of
     * module adapters it is given.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int targetHeight, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> mQfAdapters) {
        this(context, entity, targetHeight);
        this.delegateAdapter = delegateAdapter;
        this.mQfAdapters = mQfAdapters;
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getBindData() {
        return items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
        BaseViewHolder mViewHolder = new BaseViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int viewType) {
        AutoViewPager viewPager = (AutoViewPager) holder.getView(R.id.viewpager);
        AutoCircleIndicator circleIndicator = (AutoCircleIndicator) holder.getView(R.id.circleIndicator);
        // -1 is MATCH_PARENT, so the pager fills the width. New params are set on every bind,
        // which forces the height to mTargetHeight.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(-1, mTargetHeight));
        setView(viewPager, circleIndicator, position);

    }

    /**
     * 轮播控件使用
     *
     * @param viewPager
     * @param circleIndicator
     */
    private void setView(AutoViewPager viewPager, AutoCircleIndicator circleIndicator, int position) {
        // The adapter is created inside the bind, so every rebind replaces the pager's adapter and
        // its callbacks.
        AutoPagerAdapter pagerAdapter = new AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item>(mContext, items) {
            @Override
            public void loadImage(ImageView imageView, int position, InfoFlowViewPagerAdEntity.Item item) {
                // Concatenating with "" always yields a non-null String, so a null image is passed
                // on as the text "null".
                QfImage.INSTANCE.loadImage(imageView, item.getImage() + "", ImageOptions.Companion.centerCrop().placeholder(R.color.grey_image_default_bg).placeholder(R.color.grey_image_default_bg).build());
                imageView.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     // The jump runs first, and the analytics reports
                                                     // follow it.
                                                     Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                                                     // The report code depends only on the current top
                                                     // activity: "8_1" when it is a ForumPlateActivity
                                                     // and "5_1" in every other case, including when
                                                     // there is no top activity. onPageSelected uses the
                                                     // same rule.
                                                     String shumengCode="";
                                                     if (ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity() instanceof ForumPlateActivity) {
                                                         shumengCode="8_1";
                                                     }else {
                                                         shumengCode="5_1";
                                                     }
                                                     //友盟信息流广告的点击事件上报
                                                     UmengAnalyticsUtils.umengAdvertClick(mContext, 0, shumengCode, item.getId() + "");
                                                     //标准化广告的点击事件的上报
                                                     UmengAnalyticsUtils.umengAdClick(item.getId(), shumengCode, item.getTitle());
                                                 }
                                             }
                );
            }

            @Override
            public void showIconGif(ImageView imageView, InfoFlowViewPagerAdEntity.Item cont) {

            }

            @Override
            public void showAd(ImageView adView, InfoFlowViewPagerAdEntity.Item cont) {
                // The badge is shown only for a positive advert_show value. Zero or a negative
                // value hides it.
                if (cont.getAdvert_show() > 0) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    adView.setVisibility(View.GONE);
                }
            }

            @Override
            public void showCloseAd(ImageView closeView, InfoFlowViewPagerAdEntity.Item cont) {
                // The close button is hidden for every item.
                closeView.setVisibility(View.GONE);
            }


        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the looping pager position back to a real item index. With 3 items,
                // position 7 gives 7 % 3 = 1. The list must not be empty here, or the modulo
                // throws ArithmeticException.
                int p = position % items.size();
                close_ad_position = p;
                String shumengCode="";
                if (ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity() instanceof ForumPlateActivity) {
                    shumengCode="8_1";
                }else {
                    shumengCode="5_1";
                }
                // Reports the page view only the first time an item is shown. Coming back to the
                // same page, or rebinding, sends no second event.
                if (!items.get(p).hasPv) {
                    //标准化广告的pv事件的上报
                    UmengAnalyticsUtils.umengAdPv(items.get(p).getId(), shumengCode, items
                            .get(p)
                            .getTitle());
                    items.get(p).hasPv = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The stored stop position is applied after init has attached the adapter, so the carousel
        // resumes from where it last stopped.
        pagerAdapter.init(viewPager, pagerAdapter);
        pagerAdapter.setCurrentPosition(mPostionStoped);
        circleIndicator.setViewPager(viewPager);
        // The indicator is hidden when there are zero or one real pages and shown for two or more.
        if (pagerAdapter.getRealCount() <= 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }
        viewPager.setOnRestartListener(new AutoViewPager.OnScrollStateChangedListener() {
            @Override
            public void onStop(int position) {
                // Stores the position so the next bind can restore it.
                mPostionStoped = position;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type that tells this module's rows apart from those of other modules.
        return 1010;
    }

    @Override
    public int getItemCount() {
        // The whole carousel takes a single row, whatever the number of items.
        return 1;
    }

}
