/*
 * Supplies the pages of a horizontal ad carousel from a list of friend-recommendation ad entries
 * held in mAdInfos. setData replaces the list and notifies the pager. Because getItemPosition
 * answers POSITION_NONE, every existing page is then rebuilt through destroyItem and
 * instantiateItem. Each page inflates one ad layout and loads the ad image over a randomly chosen
 * colour placeholder. A tap opens the ad's target and records two analytics events, and entries
 * flagged as ads also show a badge and a close button that reports to the CloseAdListener.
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
import com.calbeza.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiFriendAdPagerAdapter extends PagerAdapter {

    private List<PaiFriendRecommendAdEntity.DataBean> mAdInfos;
    private Context mContext;
    private LayoutInflater inflater;
    private Random random;
    /**
     * Receives close-button taps; only the two-argument constructor sets it.
     */
    private BaseView.CloseAdListener callback;

    public PaiFriendAdPagerAdapter(Context mContext) {
        this.mContext = mContext;
        random = new Random();
        inflater = LayoutInflater.from( mContext );
        mAdInfos = new ArrayList<>();
    }

    public PaiFriendAdPagerAdapter(Context context, BaseView.CloseAdListener callback) {
        this( context );
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return mAdInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's root view as its key, so a view matches its key only
        // by identity.
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View frameLayout = inflater.inflate( R.layout.item_pai_recommend_ad_img, container, false );
        ImageView adImage = (ImageView) frameLayout.findViewById( R.id.ad_image );
        ImageView imvAd = (ImageView) frameLayout.findViewById( R.id.imv_ad );
        ImageView closeImage = (ImageView) frameLayout.findViewById( R.id.image_close_ad );
        final PaiFriendRecommendAdEntity.DataBean entity = mAdInfos.get( position );
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) yields 0 to 6, so only the first seven drawables of ChangeColorsDrawable are
        // used, and the array must hold at least seven.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt( 7 )];
        QfImage.INSTANCE.loadImage( adImage, entity.getImg() + "", ImageOptions.Companion.centerCrop().placeholder( drawable ).placeholder( drawable ).build() );

        frameLayout.setOnClickListener( new View.OnClickListener(  ) {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent( mContext, entity.getDirect() ,false);
                UmengAnalyticsUtils.umengAdvertClick( mContext, 0, "6_1", String.valueOf( entity.getId() ) );
                UmengAnalyticsUtils.umengAdClick( entity.getId(), "6_1", entity.getName() );
            }
        } );

        // Only is_ad equal to 1 reveals the badge and close button; any other value hides both.
        if (entity.getIs_ad()==1){
            imvAd.setVisibility( View.VISIBLE );
            closeImage.setVisibility( View.VISIBLE );
            closeImage.setOnClickListener( new View.OnClickListener(  ) {
                @Override
                public void onClick(View v) {
                    // The listener, not this adapter, decides what to remove; mAdInfos stays as it
                    // is until setData is called again.
                    callback.closeAd( v );
                }
            } );
        }else {
            imvAd.setVisibility( View.GONE );
            closeImage.setVisibility( View.GONE );
        }
        container.addView( frameLayout, 0 );
        return frameLayout;
    }

    public void setData(List<PaiFriendRecommendAdEntity.DataBean> list){
        mAdInfos.clear();
        mAdInfos.addAll( list );
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView( (View) object );
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the notify in setData destroy and re-create all live
        // pages, so a shortened list never leaves stale pages behind.
        return POSITION_NONE;
    }
}
