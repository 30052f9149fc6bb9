/*
 * Binds a list of column entries into a DragRecyclerView that has a normal mode and an edit (drag)
 * mode. A long press on any name turns on the shared needDrag flag, rebinds every row and posts a
 * ColumnEditEvent on the app bus. In edit mode each row is handed to the drag list, ordinary taps
 * stop reaching the click listener, and rows not marked is_top == 1 show a delete icon that
 * reports to the delete listener. The row whose index equals mCurrentPosition is drawn in the
 * theme colour. The click listener has to be set before a tap in normal mode reaches it.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.event.ColumnEditEvent;
import com.calbeza.forum.wedgit.AutoResizeTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.recyclerview_drag.DragRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomePWRecommendAdapter extends RecyclerView.Adapter{
    private OnItemDeleteListener onItemDeleteListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setCurrentPosition is called.
     */
    private int mCurrentPosition;
    private List<ColumnEditEntity> mList = null;
    private Context mContext;
    /**
     * Edit-mode flag read by every bind and touch handler; a long press sets it, and setNeedDrag
     * can clear it from outside.
     */
    private boolean needDrag = false;
    private DragRecyclerView mRvContent;
    /**
     * Time in ms of the previous tap, read and overwritten by isFastDoubleClick.
     */
    long lastClickTime = 0;

    /**
     * A null list becomes an empty one, so getItemCount never sees null. A non-null list is kept
     * by reference, so removeItem and addData also change the caller's list.
     */
    public HomePWRecommendAdapter(Context mContext, List<ColumnEditEntity> mList1, DragRecyclerView recyclerView){
        this.mContext = mContext;
        this.mList = new ArrayList<>();
        mRvContent = recyclerView;
        if (mList1 != null) {
            this.mList = mList1;
        }else {
            this.mList = new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_pw,viewGroup,false));
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {
            final HomePWRecommendAdapter.ViewHolder viewHolder = (HomePWRecommendAdapter.ViewHolder) holder;
            final ColumnEditEntity dataEntity = mList.get(position);
            // Rows with is_top == 1 are fixed: no background and never a delete icon.
            if (dataEntity.getIs_top() == 1){
                if (mCurrentPosition==position){
                    viewHolder.tv_name.setTextColor(ConfigHelper.getColorMainInt(mContext));
                }else {
                    viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                }
                viewHolder.tv_name.setBackgroundResource(0);
                viewHolder.iv_delete.setVisibility(View.GONE);
            }
            // Runs for every row and replaces the colour chosen above. Fixed rows get grey again
            // only in the edit-mode branch below.
            if (mCurrentPosition==position){
                viewHolder.tv_name.setTextColor(ConfigHelper.getColorMainInt(mContext));
            }else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            viewHolder.tv_name.setText(dataEntity.getCol_name());

            viewHolder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //现在进入拖动模式
                    needDrag = true;
                    //刷新列表
                    notifyDataSetChanged();
                    // Tells subscribers on the app bus that a long press happened, after the rows
                    // were asked to redraw in edit mode.
                    MyApplication.getBus().post(new ColumnEditEvent("LONG","FINISH"));
                    return true;
                }
            });
            viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a tap that comes within 1000 ms of the previous one.
                    if (isFastDoubleClick()){
                        return;
                    }
                    if (!needDrag){
                        // Uses the position captured at bind time. removeItem rebinds the
                        // remaining rows, so this index stays current after a removal.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            if (needDrag){//编辑模式下
                //开始拖动
                mRvContent.startDrag(holder);
                if (dataEntity.getIs_top() == 1){
                    viewHolder.iv_delete.setVisibility(View.GONE);
                    viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                }else {
                    viewHolder.iv_delete.setVisibility(View.VISIBLE);
                }
                viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemDeleteListener != null) {
                            // The layout position is read at tap time, so the index matches the
                            // row's current place after drags or earlier removals.
                            onItemDeleteListener.onItemDelete(holder.getLayoutPosition());
                        }
                    }
                });

                viewHolder.tv_name.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (isNeedDrag()){
                                    //开始拖动
                                    mRvContent.startDrag(viewHolder);
                                }
                                break;
                            default:
                                break;
                        }
                        // Returning false lets the touch go on to the click and long-click
                        // handlers.
                        return false;
                    }
                });
            }else {//非编辑模式
                // Outside edit mode no row shows a delete icon.
                viewHolder.iv_delete.setVisibility(View.GONE);
                if (dataEntity.getIs_top() == 1){
                    if (mCurrentPosition==position){
                        viewHolder.tv_name.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    }else {
                        viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                    viewHolder.iv_delete.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The first tap compares against 0, so it is never "fast". Example: taps at 5000 ms and 5800
     * ms give 800 ≤ 1000, so the second is dropped. The time is saved even when a tap is dropped,
     * so steady tapping keeps being ignored.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return  timeD <= 1000;
    }
    /**
     * After removal, all remaining rows are rebound so their click listeners capture their new
     * indexes. For example, removing index 2 of 5 rebinds rows 0 to 3.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, mList.size());
    }
    public void setCurrentPosition(int position){
        this.mCurrentPosition = position;
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends at the end and reports the insert at the new last index.
     */
    public void addData(ColumnEditEntity dataEntity) {
        if(mList==null){
            mList=new ArrayList<>();
        }
        mList.add(dataEntity);
        notifyItemInserted(mList.size() - 1);

    }
    /**
     * Holds the name view and the delete icon of one row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private AutoResizeTextView tv_name;
        private ImageView iv_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
    public boolean isNeedDrag() {
        return needDrag;
    }

    public void setNeedDrag(boolean needDrag) {
        this.needDrag = needDrag;
    }
    public void setOnItemDeleteListener(HomePWRecommendAdapter.OnItemDeleteListener listener) {
        this.onItemDeleteListener = listener;
    }

    /**
     * Gets the layout position of the row whose delete icon was tapped.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public void setOnItemClickListener(HomePWRecommendAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Gets the bound position of a row tapped outside edit mode.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
