/*
 * Supplies the pages of a horizontal ad carousel from recommendation top-ad entries, and setData
 * replaces the list and notifies the pager. Each page inflates the shared ad image layout and
 * loads the entry's tag image as a Uri over a randomly chosen colour drawable. It shows an ad
 * badge when is_ad is 1, and a tap routes to the target by ad type while recording two analytics
 * events.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.pai.PaiRecommendEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiRecommendAdPagerAdapter extends PagerAdapter {
    private List<PaiRecommendEntity.DataEntity.TopAdEntity> mAdInfos;
    private Context mContext;
    private LayoutInflater inflater;
    private Random random;

    public PaiRecommendAdPagerAdapter(Context context) {
        mContext = context;
        random = new Random();
        inflater = LayoutInflater.from(context);
        mAdInfos = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mAdInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so a view matches its key only by
        // identity.
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View frameLayout = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView adImage = (ImageView) frameLayout.findViewById(R.id.ad_image);
        ImageView imvAd = (ImageView) frameLayout.findViewById(R.id.imv_ad);
        final PaiRecommendEntity.DataEntity.TopAdEntity entity = mAdInfos.get(position);
        if (random == null) {
            random = new Random();
        }
        // Picks index 0 to 6, so ChangeColorsDrawable needs at least seven entries; the same
        // drawable serves as both placeholder and error image.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        // Concatenating with an empty string turns a null tag image into the text null, so
        // Uri.parse never gets a null argument.
        QfImage.INSTANCE.loadImage(adImage, Uri.parse(entity.getTag_img() + ""), ImageOptions.Companion.centerCrop().placeholder(drawable).errorImage(drawable).build());

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Where the tap leads depends on the entry's ad type; the thread id (as a string)
                // and the url are passed along with fixed empty and zero arguments.
                Utils.toTypeIntent(mContext, entity.getAd_type(), entity.getBbs_tid() + "", "", entity.getUrl(), 0, "");
                UmengAnalyticsUtils.umengAdvertClick(mContext, 0, "5_1", String.valueOf(entity.getTag_id()));
                UmengAnalyticsUtils.umengAdClick(entity.getTag_id(), "5_1", entity.getTag_name());
            }
        });

        if (entity.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
        } else {
            imvAd.setVisibility(View.GONE);
        }

        // Added at index 0 of the container; destroyItem removes the same view object later.
        container.addView(frameLayout, 0);

        return frameLayout;
    }

    /**
     * Without a getItemPosition override, PagerAdapter's default reports pages as unchanged, so
     * this notify updates the count but leaves pages already built in place.
     */
    public void setData(List<PaiRecommendEntity.DataEntity.TopAdEntity> list) {
        mAdInfos.clear();
        mAdInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
