/*
 * Pages a ViewPager over a list of image path or URL strings, creating one zoomable PhotoImageView
 * per page and reporting taps with the page position to an optional listener. The view itself is
 * the page key. isViewFromObject compares by identity, instantiateItem adds and returns the view,
 * and destroyItem removes it. The list is held by reference and read on every call.
 */
package com.calbeza.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.R;
import com.calbeza.forum.photoview.PhotoImageView.OnTapListener;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Shared with the caller and not copied, so getCount reflects the caller's edits once the
     * pager is notified.
     */
    private List<String> mImageUrls;
    Drawable ddefault_drawable;
    Drawable background_drawable;
    private Activity activity;

    public SelectPhotoAdapter(Context mContext, Activity activity, List<String> mImageUrls) {
        this.mContext = mContext;
        this.activity = activity;
        this.mImageUrls = mImageUrls;
        ddefault_drawable = ContextCompat.getDrawable(mContext, R.mipmap.preview_default);
        background_drawable = ContextCompat.getDrawable(mContext, R.color.black);

    }


    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged, which keeps the positions
        // captured by the tap listeners in step with the list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Uses the context passed to the constructor, not the container's.
        PhotoImageView img = new PhotoImageView(mContext);
        img.loadImage(mImageUrls.get(position));

        // The final position is captured per page, so a tap on page 2 reports 2 for as long as
        // that view lives.
        img.setOnTapListener(new OnTapListener() {

            @Override
            public void onTap() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        container.addView(img,  ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        return img;
    }


    /**
     * Taps are dropped while no listener is set.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
