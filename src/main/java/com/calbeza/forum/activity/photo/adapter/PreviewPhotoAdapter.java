/*
 * Pages a ViewPager over a list of SelectImageEntity items, building one zoomable PhotoImageView
 * per page from the entity's path and passing taps on a page to an optional listener along with
 * that page's position. Each page object is the view itself. instantiateItem adds the view to the
 * container and returns it, isViewFromObject matches by identity, and destroyItem removes it
 * again. The list is read live on every call, so the caller's changes show up after
 * notifyDataSetChanged.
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
import com.calbeza.forum.entity.photo.SelectImageEntity;
import com.calbeza.forum.photoview.PhotoImageView.OnTapListener;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Holds the caller's list reference, so getCount and instantiateItem always see the caller's
     * current contents.
     */
    private List<SelectImageEntity> mSelectImageEntites;
    Drawable ddefault_drawable;
    Drawable background_drawable;

    public PreviewPhotoAdapter(Context mContext, Activity activity, List<SelectImageEntity> mSelectImageEntites) {
        this.mContext = mContext;
        this.mSelectImageEntites = mSelectImageEntites;
        ddefault_drawable = ContextCompat.getDrawable(mContext, R.mipmap.preview_default);
        background_drawable = ContextCompat.getDrawable(mContext, R.color.black);

    }


    @Override
    public int getCount() {
        return mSelectImageEntites.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // removing or reordering entries in the shared list is reflected, at the cost of reloading
        // each visible image.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Built with the container's context rather than the stored one.
        PhotoImageView img = new PhotoImageView(container.getContext());
        img.loadImage(mSelectImageEntites.get(position).getPath());

        // The captured position stays correct because a data change rebuilds the pages and so
        // creates fresh listeners.
        img.setOnTapListener(new OnTapListener() {

            @Override
            public void onTap() {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // If adding the view throws, the stack trace is printed and the view is still returned to
        // the pager.
        try {
            container.addView(img,  ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }


    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private PreviewPhotoAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(PreviewPhotoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
