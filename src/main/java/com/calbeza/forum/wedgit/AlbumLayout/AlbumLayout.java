/*
 * Shows attachment images in a three-column grid, keeping one ImageView per attachment.
 * setAttaches stores the list, adds or removes ImageViews so the view count matches it, then
 * requests layout. onMeasure derives the cell size from the measured width, and onLayout places
 * each cell, loads its URL and wires a click that reports the cell index. mImageViews and
 * mAttachEntities are read by the same index in onLayout, so setAttaches must run before layout.
 */
package com.calbeza.forum.wedgit.AlbumLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.wedgit.labelLayout.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义九宫格布局
 */
public class AlbumLayout extends ViewGroup {
    private static final int COUNT = 3;
    private static final float RATIO = 1.113f;
    /**
     * Gap in pixels between columns and between rows.
     */
    private final int PADDING = Utils.dp2px(getContext(), 8);
    private int mWidth, mHeight;

    private List<ImageView> mImageViews;
    private List<AttachesEntity> mAttachEntities;
    private Context mContext;
    private OnAlbumClickListener mOnAlbumClickListener;

    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AlbumLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        mImageViews = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Two gaps sit between three columns, e.g. width 300 with PADDING 24 gives (300 - 48) / 3
        // = 84 per cell and a height of (int)(84 * 1.113) = 93.
        mWidth = (getMeasuredWidth() - PADDING * 2) / COUNT;
        mHeight = (int) (mWidth * RATIO);
        // Rows times cell height plus the gaps between rows: 4 images give 3 / 3 + 1 = 2 rows, so
        // 2 * 93 + 1 * 24 = 210. With no images, Java's truncating division makes this one row
        // with no gap.
        setMeasuredDimension(getMeasuredWidth(), ((mImageViews.size() - 1) / COUNT + 1) * mHeight + (((mImageViews.size() - 1) / COUNT)) * PADDING);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = mWidth, bottom = mHeight;
        int left = 0, top = 0;
        for (int index = 0; index < mImageViews.size(); index++) {
            ImageView imageView = mImageViews.get(index);
            imageView.measure(mWidth, mHeight);
            imageView.layout(left, top, right, bottom);
            // The last column of a row wraps the next cell back to the left edge of a new row.
            if (index % COUNT == COUNT - 1) {
                left = 0;
                right = left + mWidth;
                top += mHeight + PADDING;
                bottom = top + mHeight;
            } else {
                left = left + mWidth + PADDING;
                right = left + mWidth;
            }
            // A null entry leaves its cell without an image load.
            if (mAttachEntities.get(index) != null)
                setController(imageView, mAttachEntities.get(index).getUrl());
            // The anonymous listener needs a final copy of the loop index.
            final int finalIndex = index;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnAlbumClickListener.onClick(finalIndex);
                }
            });
        }
    }

    /**
     * 加载九宫格
     */
    public void setAttaches(List<AttachesEntity> attaches) {
        mAttachEntities = attaches;
        // Shrink branch: a null list removes every view, otherwise only the surplus.
        if (attaches == null || attaches.size() <= mImageViews.size()) {
            try {
                int oldSize = mImageViews.size();
                int size = mImageViews.size();
                if (attaches != null) {
                    size = mImageViews.size() - attaches.size();
                }
                for (int index = 0; index < size; index++) {
                    // Views are removed from the end so the indexes still to be removed stay
                    // valid, and the child list and mImageViews stay in step.
                    int changeIndex = oldSize - index - 1;
                    removeViewAt(changeIndex);
                    mImageViews.remove(changeIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Grow branch: add one blank ImageView per extra attachment. Images are loaded later
            // in onLayout.
            int size = attaches.size() - mImageViews.size();
            for (int index = 0; index < size; index++) {
                ImageView imageView = new ImageView(mContext);
                mImageViews.add(imageView);
                addView(imageView);
            }
        }
        // Forces measure and layout again so the new row count and URLs are applied.
        requestLayout();
    }

    private void setController(ImageView imageView, String imageurl) {
        // An empty URL skips loading and leaves the view's current content.
        if (StringUtils.isEmpty(imageurl)) {
            return;
        }
        QfImage.INSTANCE.loadImage(
                imageView,
                imageurl,
                ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
    }

    public void setOnAlbumClickListener(OnAlbumClickListener mOnAlbumClickListener) {
        this.mOnAlbumClickListener = mOnAlbumClickListener;
    }
}
