/*
 * Shows a list of key–value settings, one row per ServicePushTemplateEntity.Setting, with the key
 * and the value in two text views. The list starts empty and is replaced as a whole by setData.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示设置项（键：值）
 */
public class TemplateItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<ServicePushTemplateEntity.Setting> settingList = new ArrayList<>();

    public TemplateItemAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseViewHolder(layoutInflater.inflate(R.layout.item_service_push_template_setting, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, final int pos) {
        final TextView tvKey = (TextView) viewHolder.getView(R.id.tv_key);
        final TextView tvValue = (TextView) viewHolder.getView(R.id.tv_value);

        ServicePushTemplateEntity.Setting setting = settingList.get(pos);
        // A full-width colon is appended to the key, so a key "A" shows as "A：".
        tvKey.setText(setting.getSetKey()+"：");
        tvValue.setText(setting.getSetValue());
    }

    @Override
    public int getItemCount() {
        return settingList.size();
    }

    public void setData(List<ServicePushTemplateEntity.Setting> settings) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        settingList = settings;
        notifyDataSetChanged();
    }

}
