/*
 * Pages through discover entries, inflating one image page per entry when the pager asks and
 * removing it when the pager destroys it. Each page loads its cover with a randomly chosen
 * placeholder drawable and shows an ad marker for ad entries. Tapping a page opens the entry's
 * target through Utils.toTypeIntent and records two analytics events. addAllData replaces the
 * list, and getItemPosition makes the pager rebuild every page afterwards.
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
import com.calbeza.forum.entity.discover.DiscoverDetailEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiscoverAdPagerAdapter extends PagerAdapter {
    private List<DiscoverDetailEntity> discoverDetailList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Created on first use and then reused for every later page.
     */
    private Random random;

    public DiscoverAdPagerAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        discoverDetailList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return discoverDetailList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView adImage = itemView.findViewById(R.id.ad_image);
        ImageView imvAd = itemView.findViewById(R.id.imv_ad);
        final DiscoverDetailEntity discoverDetailEntity = discoverDetailList.get(position);
        // 随机颜色
        if (null == random) {
            random = new Random();
        }
        // nextInt(7) yields 0 to 6, so StaticUtil.ChangeColorsDrawable needs at least seven
        // entries.
        int randomNum = random.nextInt(7);
        Drawable drawable = StaticUtil.ChangeColorsDrawable[randomNum];
        QfImage.INSTANCE.loadImage(adImage,
                discoverDetailList.get(position).getCover(),
                ImageOptions.Companion.centerCrop().placeholder(drawable).placeholder(drawable).build());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target is chosen from the entry's belong type, its belong id as text, and
                // its url; the other arguments are fixed.
                Utils.toTypeIntent(mContext, discoverDetailEntity.getBelong_type(), discoverDetailEntity.getBelong_id() + "", "", discoverDetailEntity.getUrl(), 0, "");
                UmengAnalyticsUtils.umengAdvertClick(mContext, 0,  "10", String.valueOf(discoverDetailEntity.getId()));
                UmengAnalyticsUtils.umengAdClick(discoverDetailEntity.getId(), "10", discoverDetailEntity.getName());
            }
        });

        // Only is_ad equal to 1 shows the ad marker; any other value hides it.
        if (discoverDetailEntity.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
        } else {
            imvAd.setVisibility(View.GONE);
        }

        // Pages are added to the container here and removed again in destroyItem.
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so after addAllData each page is
        // destroyed and built again from the new list.
        return POSITION_NONE;
    }

    public void addAllData(List<DiscoverDetailEntity> datas) {
        // Copies the given entries in, so later changes to the caller's list do not reach the
        // pager until the next call.
        discoverDetailList.clear();
        discoverDetailList.addAll(datas);
        notifyDataSetChanged();
    }
}
