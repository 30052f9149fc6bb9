/*
 * Lists location search results as rows of a name and an address, and highlights each occurrence
 * of the current search keyword in the app's main color. addAllList appends a batch and records
 * its keyword, which then applies to every row bound afterwards. clearLocationData empties the
 * list. Taps report the row's position to the OnLocationClick set through addOnLocationClick, and
 * getList exposes the backing list so the caller can resolve that position.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {

    private List<PoisEntity> locationList;
    private OnLocationClick onLocationClick;
    private LayoutInflater mInflater;
    private int foreColor;
    private String mKeyWord;

    public interface OnLocationClick {
        void OnClick(int pos);
    }

    public MapSeachAdapter(Context context) {
        locationList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        foreColor = ConfigHelper.getColorMainInt(context);
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaiduMapViewHolder baiduMapViewHolder, final int position) {
        // Any exception while binding is printed, and the row keeps whatever the previous bind
        // left on it.
        try {
            PoisEntity mLoadResultBean = locationList.get(position);
            String name = mLoadResultBean.getName();
            setKetWordTextColor(name, baiduMapViewHolder.location_name);
            String address = mLoadResultBean.getAddr();
            setKetWordTextColor(address, baiduMapViewHolder.location_detail);
            // The position is captured at bind time, and the callback receives that captured
            // value.
            baiduMapViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLocationClick != null) {
                        onLocationClick.OnClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给关键字条目设置颜色
     */
    private void setKetWordTextColor(String source, TextView textView) {
        SpannableString builder = new SpannableString(source);
        int index = -1;
        // Colors non-overlapping matches from left to right. For "abcab" with keyword "ab", spans
        // cover 0-2 and 3-5, then the search from index 5 returns -1 and the loop stops. For "aaa"
        // with "aa", only 0-2 is colored because the next search starts at index 2.
        do {
            if (index == -1) {
                index = source.indexOf(mKeyWord, 0);
            } else {
                index = source.indexOf(mKeyWord, index + mKeyWord.length());
            }
            if (index != -1) {
                builder.setSpan(new ForegroundColorSpan(foreColor), index, index + mKeyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (index != -1);
        textView.setText(builder);
    }

    @Override
    public int getItemCount() {
        return locationList.size();
    }

    /**
     * Returns the live backing list, not a copy, so changes to it bypass the adapter's
     * notifications.
     */
    public List<PoisEntity> getList() {
        return locationList;
    }

    public void clearLocationData() {
        locationList.clear();
        notifyDataSetChanged();
    }

    public void addAllList(List<PoisEntity> poisEntity, String keyWord) {
        // The start position is read before appending so the insert notification covers exactly
        // the new rows; for example, 10 existing rows plus 5 new ones notify positions 10 to 14.
        int startPos = locationList.size();
        // One keyword is shared by all rows, so earlier rows switch to the new keyword's
        // highlighting when they are bound again.
        mKeyWord = keyWord;
        locationList.addAll(poisEntity);
        notifyItemRangeInserted(startPos, poisEntity.size());
        LogUtils.e("baiduMapAdapter", "addLocationData; DataSize ===>" + locationList.size() + "; locationListSize===>" + locationList.size());
    }

    public void addOnLocationClick(OnLocationClick onLocationClick) {
        this.onLocationClick = onLocationClick;
    }


    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;
        View view;

        public BaiduMapViewHolder(View mview) {
            super(mview);
            this.view = mview;
            // The two annotated TextView fields are filled here from the row view, so they are set
            // once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
