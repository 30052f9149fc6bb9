/*
 * getView looks a child up by id once and keeps it in a per-row cache. Every setter goes through
 * getView and returns the holder, so calls chain. setVideoLayout sizes and fills a row's video
 * area, and setFootViewState turns one footer row into any of the load-more states.
 */
package com.calbeza.forum.base.BaseRecyclerViewAdapterHelper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbeza.forum.R;
import com.calbeza.forum.util.Utils;

/**
 * A row holder that finds and caches the row's views by id, with setters for the common changes.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Marks the cover image that setVideoLayout adds, so a recycled row finds and reuses it
     * instead of stacking a new one.
     */
    static final String VIDEO_COVER_TAG = "video_cover";

    /** Footer states: loading more, tap to load more, no more data, load failed (tap to retry). */
    public static final int FOOT_LOADING = 1103;
    public static final int FOOT_LOAD_MORE = 1104;
    public static final int FOOT_NO_MORE = 1105;
    public static final int FOOT_FAILED = 1106;
    /**
     * Matches none of the footer views, so setFootViewState hides them all.
     */
    public static final int FOOT_HIDDEN = 1107;

    /**
     * A null lookup is stored too, but get then reads null and the view is searched for again.
     */
    private final SparseArray<View> views = new SparseArray<>();
    public View convertView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // INVISIBLE keeps the view's space in the layout; setGone is the one that frees it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    /**
     * The row's video area (R.id.rl_video): sized to the video's ratio (a landscape video fills the
     * row's width, a portrait one two thirds of it, at most as tall as wide × 4/3), shows the cover
     * (else the video's first frame) and opens direct on tap.
     */
    public void setVideoLayout(final Context context, final String direct, String coverUrl, String videoUrl, int width, int height) {
        View area = getView(R.id.rl_video);
        if (!(area instanceof ViewGroup)) {
            return;
        }
        ViewGroup videoArea = (ViewGroup) area;
        // Row width is the screen width less 28 dp; for example, 1080 px at density 3 gives 1080 −
        // 84 = 996.
        int rowWidth = context.getResources().getDisplayMetrics().widthPixels
                - (int) (28 * context.getResources().getDisplayMetrics().density);
        // A missing or zero size is taken as 16:9, which also keeps the division below from
        // dividing by zero.
        if (width <= 0 || height <= 0) {
            width = 16;
            height = 9;
        }
        int shownWidth = width >= height ? rowWidth : rowWidth * 2 / 3;
        // The long product avoids int overflow. At row width 996, a 1920×1080 video gets 996 ×
        // 560. A 720×1280 one gets width 664 and height 1180, capped to 885.
        int shownHeight = Math.min((int) ((long) shownWidth * height / width), shownWidth * 4 / 3);
        ViewGroup.LayoutParams params = videoArea.getLayoutParams();
        if (params != null) {
            params.width = shownWidth;
            params.height = shownHeight;
            videoArea.setLayoutParams(params);
        }
        ImageView cover = videoArea.findViewWithTag(VIDEO_COVER_TAG);
        if (cover == null) {
            cover = new ImageView(context);
            cover.setTag(VIDEO_COVER_TAG);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Index 0 puts the cover beneath the area's other children, so they are drawn over it.
            videoArea.addView(cover, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Glide.with(context).load(TextUtils.isEmpty(coverUrl) ? videoUrl : coverUrl).into(cover);
        // Each bind replaces the listener, so a recycled row opens its new item's link.
        videoArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(context, direct, false);
            }
        });
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Shows a footer row (layout item_footer) in the given state; a tap in the failed state asks
     * the handler to load again with message {@link #FOOT_LOADING}.
     */
    public void setFootViewState(int footState, final Handler handler) {
        View progress = getView(R.id.pro_footer);
        View loadMore = getView(R.id.tv_footer_loadmore);
        View noMore = getView(R.id.tv_footer_nomore);
        View again = getView(R.id.tv_footer_again);
        progress.setVisibility(footState == FOOT_LOADING ? View.VISIBLE : View.GONE);
        loadMore.setVisibility(footState == FOOT_LOAD_MORE ? View.VISIBLE : View.GONE);
        noMore.setVisibility(footState == FOOT_NO_MORE ? View.VISIBLE : View.GONE);
        again.setVisibility(footState == FOOT_FAILED ? View.VISIBLE : View.GONE);
        // Outside the failed state, or without a handler, the listener is cleared, so a recycled
        // footer keeps no old retry tap.
        again.setOnClickListener(footState != FOOT_FAILED || handler == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(FOOT_LOADING);
            }
        });
    }
}
