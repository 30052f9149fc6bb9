/*
 * Holds rows in its own list and inflates the one layout for every row. onBindViewHolder hands
 * each item and its position to convert.
 */
package com.calbeza.forum.activity.Setting.help.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one row layout; subclasses fill a row in {@link #convert}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected final Context mContext;
    private final int layoutId;
    /**
     * getData returns this same list, so changes made through it need the caller to notify the
     * adapter.
     */
    protected final List<T> mData = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T data, int position);

    /** Adds a row at the end. */
    public void insertData(T data) {
        mData.add(data);
        // Notifies only the new last position, e.g. position 3 when the list grows to 4 rows.
        notifyItemInserted(mData.size() - 1);
    }

    public List<T> getData() {
        return mData;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // The position is passed through, so convert can tell rows apart.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
