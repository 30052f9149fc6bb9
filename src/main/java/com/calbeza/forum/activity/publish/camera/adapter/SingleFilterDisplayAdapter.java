/*
 * Recycler adapter on top of SingleLoopAdapter that shows one cell per PLBuiltinFilter, with a
 * circular thumbnail and a Chinese label. getRealItemCount reports the array length, and
 * onBindViewHolder indexes the array directly with the position it receives, so positions must
 * fall in 0 to length - 1. A click on a cell passes that position to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.calbeza.forum.activity.publish.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.wedgit.camera.filter.SingleLoopAdapter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.miterix.utilslibrary.file.AssetUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleFilterDisplayAdapter extends SingleLoopAdapter<BaseViewHolder> {

    private Context mContext;

    /**
     * Kept as the passed-in array reference; bind and count both read it directly.
     */
    private PLBuiltinFilter[] mFilters;

    private OnItemClickListener mOnItemClickListener;

    public SingleFilterDisplayAdapter(Context context, PLBuiltinFilter[] filters) {
        mContext = context;
        mFilters = filters;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_display_filter, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, int viewType) {
        //显示滤镜的icon
        CircleImageView mImageView = holder.getView(R.id.imv_filter);
        TextView mFilterName = holder.getView(R.id.tv_filter);
        // The no-filter entry has no asset file, so it gets a fixed icon and the generic label
        // "滤镜" instead of getFilterCN's "无".
        if (CameraConfig.FILTER_NONE.equals(mFilters[position].getName())) {
            //无滤镜
            mImageView.setImageResource(R.mipmap.icon_camera_no_filter);
            mFilterName.setText("滤镜");
        } else {
            // The thumbnail is decoded from the filter's asset path on every bind, on the calling
            // thread.
            mImageView.setImageBitmap(AssetUtils.getImageFromAssetsFile(mContext, mFilters[position].getAssetFilePath()));
            mFilterName.setText(CameraConfig.getFilterCN(mFilters[position].getName()));
        }

        // The click handler is set again on each bind, so a reused view reports the position it
        // was last bound to.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks; with none set, clicks are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getRealItemCount() {
        return mFilters.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
