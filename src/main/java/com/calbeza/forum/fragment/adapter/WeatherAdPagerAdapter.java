/*
 * Supplies ViewPager pages for a list of weather ad entries, one inflated image page per entry.
 * setData replaces the list and notifies the pager. Because getItemPosition reports every page as
 * gone, the pager then rebuilds all pages through instantiateItem. That method loads the image and
 * wires the click-through, and for entries flagged as ads it also shows the ad mark and a close
 * button. Each page key is the page view itself, which isViewFromObject and destroyItem rely on.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.entity.weather.WeatherDetailDataEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeatherAdPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Picks the placeholder colour for each page; instantiateItem creates it again if it is ever
     * null.
     */
    private Random random;
    private LayoutInflater inflater;
    private List<WeatherDetailDataEntity.WeatherAdEntity> mAdInfos;
    /**
     * Set only by the two-argument constructor; the close button on ad pages reports its taps
     * here.
     */
    private BaseView.CloseAdListener callback;

    public WeatherAdPagerAdapter(Context context) {
        mContext = context;
        random = new Random();
        inflater = LayoutInflater.from(context);
        mAdInfos = new ArrayList<>();
    }

    public WeatherAdPagerAdapter(Context c, BaseView.CloseAdListener listener) {
        this(c);
        callback = listener;
    }

    @Override
    public int getCount() {
        return mAdInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView adImage = view.findViewById(R.id.ad_image);
        ImageView imvAd = view.findViewById(R.id.imv_ad);
        ImageView imageCloseAd = view.findViewById(R.id.image_close_ad);
        final WeatherDetailDataEntity.WeatherAdEntity entity = mAdInfos.get(position);
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) yields 0 to 6, so only the first seven entries of the shared drawable array
        // serve as placeholders.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        QfImage.INSTANCE.loadImage(adImage, "" + entity.getImg(), ImageOptions.Companion.centerCrop().placeholder(drawable).placeholder(drawable).build());
        // A tap anywhere on the page opens the entry's target and records the click with both
        // analytics calls.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.toTypeIntent(mContext, entity.getTo_type(), "" + entity.getTo_id(),
                        "", entity.getUrl(),  0, "");
                UmengAnalyticsUtils.umengAdvertClick(mContext, 0, "11", String.valueOf(entity.getId()));
                UmengAnalyticsUtils.umengAdClick(entity.getId(), "11", entity.getName());
            }
        });
        // Only an is_ad value of exactly 1 shows the ad mark and close button; any other value
        // hides both with GONE, so they take no space.
        if (entity.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
            imageCloseAd.setVisibility(View.VISIBLE);
            imageCloseAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.closeAd(view);
                }
            });
        } else {
            imvAd.setVisibility(View.GONE);
            imageCloseAd.setVisibility(View.GONE);
        }
        // The view is both attached and returned as the page key, matching the identity check in
        // isViewFromObject.
        container.addView(view, 0);
        return view;
    }

    /**
     * Removes the page view from the container when the pager discards it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page after notifyDataSetChanged,
        // so setData never leaves stale pages showing.
        return POSITION_NONE;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until setData runs again.
     */
    public void setData(List<WeatherDetailDataEntity.WeatherAdEntity> content) {
        mAdInfos.clear();
        mAdInfos.addAll(content);
        notifyDataSetChanged();
    }
}
