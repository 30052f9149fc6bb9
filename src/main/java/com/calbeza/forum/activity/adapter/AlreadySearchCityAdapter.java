/*
 * Lists searched cities in rows that slide aside to show a delete button, with an optional header
 * row showing the current location city. When mType is anything but -1, the header sits at adapter
 * position 0 and every city row is shifted down by one, so each index conversion here adds or
 * subtracts that offset. Row taps and delete taps go to the hosting Activity as list indices. A
 * header tap instead opens the weather detail screen and closes the host. sdView records the one
 * open sliding row, and any touch on a different row closes it.
 */
package com.calbeza.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.weather.WeatherDetailActivity;
import com.calbeza.forum.event.SelectCityEvent;
import com.calbeza.forum.wedgit.SlidingDeleteView;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动通过搜索添加的城市
 */

public class AlreadySearchCityAdapter extends RecyclerView.Adapter implements SlidingDeleteView.IonSlidingButtonListener {
    private Context mContext;
    private List<CityInfoEntity> mList;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private String mlocationCity;
    private Activity mActivity;
    private int mType;

    public AlreadySearchCityAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
        // The context must be an Activity that implements IonSlidingViewClickListener, or these
        // casts throw ClassCastException.
        mActivity = ((Activity) mContext);
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_current_city, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof ViewHolder) {
            CityInfoEntity info;
            // mType defaults to 0, so the header is present unless setCurrentType(-1) was called.
            // With the header, adapter position 3 maps to list index 2.
            if (mType == -1) {
                info = mList.get(position);
            } else {
                info = mList.get(position - 1);
            }
            ViewHolder viewholder = (ViewHolder) holder;
            // Stretches the content view to the full screen width, whatever width the layout gave
            // it.
            viewholder.tv_content.getLayoutParams().width = DeviceUtils.screenWidth(mContext);
            // 设置内容
            viewholder.tv_content.setText(info.getCity_name());
            // 设置内容布局的点击事件
            viewholder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // While a row's menu is open, a tap only closes that menu and does not
                        // select a city.
                        if (isOpenDelete()) {
                            closeDeleteButton();
                        } else {
                            // The holder's current adapter position is converted back to a list index
                            // before it is passed to the listener.
                            int adapterPos = viewholder.getAdapterPosition();
                            // NO_POSITION means the holder is no longer bound to an item, for
                            // example mid-removal, so the click is dropped.
                            if (adapterPos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            int pos;
                            if (mType == -1) {
                                pos = adapterPos;
                            } else {
                                pos = adapterPos - 1;
                            }
                            mIDeleteBtnClickListener.onItemClick(v, pos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // 设置侧滑删除的点击事件
            viewholder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at click time rather than captured at bind, so it stays
                    // right after earlier rows are removed.
                    int adapterPos = viewholder.getAdapterPosition();
                    if (adapterPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int pos;
                    if (mType == -1) {
                        pos = adapterPos;
                    } else {
                        pos = adapterPos - 1;
                    }
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, pos);
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.tv_content.setText(mlocationCity);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for the located city and finishes this screen, then
                    // clears the stored "select_name" and posts a refresh event carrying the city.
                    Intent intent = new Intent(mContext, WeatherDetailActivity.class);
                    intent.putExtra("city_name", mlocationCity);
                    intent.putExtra("change_city", true);
                    mContext.startActivity(intent);
                    mActivity.finish();
                    SpUtils.getInstance().putString("select_name", "");
                    MyApplication.getBus().post(new SelectCityEvent("refresh_data", mlocationCity));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With the header there is one extra row, so an empty list still shows the header.
        if (mType == -1) {
            return mList.size();
        } else {
            return mList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the header type and 1 the city type. Without a header, every position is a city
        // row.
        if (mType == -1) {
            return 1;
        } else {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    // 提供获取侧滑View对象的set方法
    private SlidingDeleteView sdView = null;

    /**
     * Called by a row's SlidingDeleteView when its menu opens. Only the latest one is remembered.
     */
    @Override
    public void onMenuIsOpen(View view) {
        sdView = (SlidingDeleteView) view;
    }

    @Override
    public void onDownOrMove(SlidingDeleteView slidingDeleteView) {
        // A touch on the row that is already open leaves it open. A touch on any other row closes
        // it.
        if (isOpenDelete()) {
            // 当当前菜单被打开且当前对象与现在点击对象不相等时，关闭当前打开菜单
            if (sdView != slidingDeleteView) {
                closeDeleteButton();
            }
        }
    }

    /**
     * 城市列表项的 ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        // 侧滑布局中的删除按钮
        private TextView tv_delete;
        // 主要内容区域
        private TextView tv_content;
        // 主要的内容的布局
        private LinearLayout ll_item;
        // 提供侧滑动效果
        private SlidingDeleteView sdv_layout;

        ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            sdv_layout = itemView.findViewById(R.id.sdv_layout);
            // Each city row reports menu-open and touch events back to this adapter.
            sdv_layout.setSlidingButtonListener(AlreadySearchCityAdapter.this);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * 替换全部数据并刷新列表
     */
    public void addAllData(List<CityInfoEntity> list) {
        // Copies the entries into the adapter's own list. The header row is not affected by this
        // list.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 当前地址
     *
     * @param city 当前地址
     */
    public void setCurrentCity(String city) {
        // Does not refresh the list, so set it before the header binds or refresh afterwards.
        mlocationCity = city;
    }

    public void setCurrentType(int type) {
        // Changes the row count and view types but does not notify, so a refresh is needed
        // afterwards.
        mType = type;
    }

    /**
     * 删除 RecycleView 的一项
     */
    public void removeItem(int position) {
        // position is a list index. With the header, removing index 0 notifies adapter position 1.
        mList.remove(position);
        if (mType == -1) {
            notifyItemRemoved(position);
        } else {
            notifyItemRemoved(position + 1);
        }
    }


    /**
     * 删除按钮点击和内容项点击的监听事件
     */
    public interface IonSlidingViewClickListener {
        /**
         * 删除按钮点击
         */
        void onDeleteBtnCilck(View view, int position);

        /**
         * 内容点击
         */
        void onItemClick(View view, int position);

    }

    /**
     * 关闭Menu
     */
    public void closeDeleteButton() {
        // Needs an open menu. Callers here check isOpenDelete first, because sdView is null
        // otherwise.
        sdView.closeMenu();
        sdView = null;
    }

    /**
     * 判断是否有Menu处于打开状态
     */
    public boolean isOpenDelete() {
        if (sdView != null) {
            return true;
        }
        return false;
    }
}
