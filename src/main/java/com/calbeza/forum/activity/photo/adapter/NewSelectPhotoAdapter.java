/*
 * Supplies ViewPager pages for a list of FileEntity items: entries of type 0 become PhotoImageView
 * pages, any other type a VideoPlayView given the path and cover image. Each live page is recorded
 * in mViews by position and dropped when the pager destroys it. A tap on either kind of page goes
 * to an optional OnItemClickListener with that page's position. The video at firstSelectPosition
 * starts playing when its page is first created.
 */
package com.calbeza.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.video.VideoPlayView;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.photoview.PhotoImageView.OnTapListener;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;

import java.util.List;

public class NewSelectPhotoAdapter extends PagerAdapter {

    private Context mContext;//上下文
    private Activity activity;
    private List<FileEntity> mImageUrls;
    /**
     * Holds only pages that are currently instantiated, keyed by position.
     */
    public SparseArray<View> mViews;
    private OnItemClickListener mOnItemClickListener;
    Drawable ddefault_drawable;
    Drawable background_drawable;
    /**
     * Index of the video to autoplay; reset to -1 after it plays so rebuilt pages do not start
     * again.
     */
    int firstSelectPosition;


    public NewSelectPhotoAdapter(Context context, Activity activity, List<FileEntity> imageUrls, int firstSelectPosition) {
        mContext = context;
        this.activity = activity;
        this.firstSelectPosition = firstSelectPosition;
        mImageUrls = imageUrls;
        ddefault_drawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        background_drawable = ContextCompat.getDrawable(mContext, R.color.black);
        // The size is only an initial capacity; entries are added in instantiateItem.
        mViews = new SparseArray<View>(mImageUrls.size());
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key object is the page view itself, because instantiateItem returns the view it
        // adds.
        return view == o;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry keeps mViews limited to pages still attached to the container.
        mViews.remove(position);
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager destroy and rebuild every page on notifyDataSetChanged, so list changes
        // show up at once.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // Type 0 is a still image; any other value is treated as a video.
        if (mImageUrls.get(position).getType() == 0) {
            PhotoImageView childView = new PhotoImageView(mContext);
            childView.loadImage(mImageUrls.get(position).getPath());
            childView.setOnTapListener(new OnTapListener() {
                @Override
                public void onTap() {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mViews.put(position, childView);
            return childView;
        } else {
            VideoPlayView childView = new VideoPlayView(mContext);
            childView.setData(mImageUrls.get(position).getPath(),mImageUrls.get(position).getCoverImage());

            // Video taps go through NoDoubleClickListener rather than the tap listener used for
            // photos.
            childView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mViews.put(position, childView);

            // Checked when the page is created, so e.g. starting at 2 makes page 2 play once, and
            // a later rebuild of that page finds -1 and stays paused.
            if(firstSelectPosition == position){
                childView.playVideo();
                firstSelectPosition = -1;//初始选中的视频只自动播放一次
            }
            return childView;
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 定义一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
