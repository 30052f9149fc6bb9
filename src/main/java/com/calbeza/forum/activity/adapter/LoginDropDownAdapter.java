/*
 * Backs a ListView-style dropdown of saved logins, showing each entry's user name with a delete
 * area beside it. Rows are reused through a ViewHolder kept in the view's tag. Taps on the name
 * row and on the delete area go by position to two separate listeners, which the caller must set
 * before any tap.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.miterix.dbhelper.model.UserLoginEntity;

import java.util.List;

/**
 * 登陆下拉列表适配器
 */

public class LoginDropDownAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Held by reference. A caller that changes this list must call notifyDataSetChanged for the
     * dropdown to update.
     */
    List<UserLoginEntity> datas;
    LayoutInflater inflater;
    public OnClickPhoneListener onClickPhoneListener;
    public OnClickDeleteListener onClickDeleteListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> datas) {
        this.mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        //使用ViewHolder模式
        ViewHolder holder;
        // Inflates and binds only when no recycled view is supplied. Otherwise the holder saved in
        // the tag is reused, which avoids repeated view lookups.
        if (view == null) {//对 view 为空的对象进行初始化
            view = inflater.inflate(R.layout.pop_login_item, viewGroup, false);
            holder = new ViewHolder(view);
            //绑定 ViewHolder
            view.setTag(holder);
        } else {
            //取出保存的 ViewHolder 对象
            holder = (ViewHolder) view.getTag();
        }
        //设置值
        holder.phone.setText(datas.get(i).getUserName());
        // Listeners are attached again on every call, so a recycled row reports its current
        // position i rather than an old one.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDeleteListener.onClick(i);
            }
        });
        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPhoneListener.onClick(i);
            }
        });
        return view;
    }

    public void setOnClickPhoneListener(OnClickPhoneListener onClickPhoneListener) {
        this.onClickPhoneListener = onClickPhoneListener;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    /**
     * Extends RecyclerView.ViewHolder only to serve as a field container. ButterKnife fills its
     * fields through LoginDropDownAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    public interface OnClickPhoneListener {
        void onClick(int position);
    }

    public interface OnClickDeleteListener {
        void onClick(int position);
    }
}
