/*
 * Feeds a grid of emoji cells from a list: getCount sizes the grid, and getView inflates each cell
 * once, makes it square, and on every call sets that position's image.
 */
package com.calbeza.forum.emoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calbeza.forum.R;
import com.calbeza.forum.emoji.model.Emojicon;

import java.util.List;

/**
 * The cells of one emoji keyboard page (layout row_expression): each shows its emoji's image, in
 * a square cell of a seventh of the given width.
 */
public class EmojiGridAdapter extends BaseAdapter {
    private static final int COLUMNS = 7;
    private final Context mContext;
    private final List<Emojicon> mData;
    private final int mItemSize;

    public EmojiGridAdapter(Context context, List<Emojicon> data, int width) {
        mContext = context;
        mData = data;
        // Integer division drops the remainder, e.g. a width of 720 gives cells of 102, which
        // leaves 6 pixels unused across a row.
        mItemSize = width / COLUMNS;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Emojicon getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_expression, parent, false);
            // The size is set only on inflation; recycled cells keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
        }
        ImageView imageView = convertView.findViewById(R.id.iv_expression);
        // Set on every call, since a recycled cell still shows the emoji of its previous position.
        imageView.setImageResource(getItem(position).getResId());
        return convertView;
    }
}
