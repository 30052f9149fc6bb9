/*
 * Shows a list of choices the user can toggle on and off, with an optional cap on how many are
 * selected. Each entity's isSelect flag holds the state, and bind copies that flag into the tick
 * icon. Before turning a choice on, a tap counts the selected entities, and once the cap is
 * reached it shows a toast instead. After every change a PublishEvent of type "mu_select" is
 * posted on the application bus, so listeners can read the new selection from the shared entities.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.MultiLevelEntity;
import com.calbeza.forum.event.forum.PublishEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选适配器
 */
public class MultipleSelectAdapter extends RecyclerView.Adapter {
    private List<MultiLevelEntity> mList;
    private Context mContext;
    //最多选择的数量
    private int maxChoice;

    public MultipleSelectAdapter(Context context, List<MultiLevelEntity> list, int maxChoice) {
        mList = list;
        mContext = context;
        this.maxChoice = maxChoice;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mu_select, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MultiLevelEntity temEntity = mList.get(position);
        // Empty or null content is shown as an empty string, so a recycled row never keeps old
        // text.
        if (StringUtils.isEmpty(temEntity.getContent())) {
            viewHolder.tv_content.setText("");
        } else {
            viewHolder.tv_content.setText(temEntity.getContent());
        }
        // The tick is tinted with the configured main color on each bind.
        viewHolder.iv_select.setColorFilter(ConfigHelper.getColorMainInt(mContext));
        // Visibility must mirror isSelect here, because the click handler below toggles based on
        // the icon, not on the entity.
        if (temEntity.isSelect()) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_select.setVisibility(View.GONE);
        }

        viewHolder.ll_select_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected count is rebuilt from the whole list on each tap, so selections
                // made through other rows are counted too.
                List<MultiLevelEntity> temList = new ArrayList<MultiLevelEntity>();
                //找到所有被选中的元素
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        temList.add(mList.get(i));
                    }
                }
                //最多选择多个，已选中的项仍可取消
                if (maxChoice != 0 && maxChoice == temList.size() && !temEntity.isSelect()) {
                    Toast.makeText(mContext, "最多选择" + maxChoice + "个", Toast.LENGTH_LONG).show();
                    return;
                }
                // The icon and the flag are flipped together so the next bind shows the same
                // state.
                if (viewHolder.iv_select.getVisibility() == View.GONE) {
                    viewHolder.iv_select.setVisibility(View.VISIBLE);
                    temEntity.setSelect(true);
                } else {
                    viewHolder.iv_select.setVisibility(View.GONE);
                    temEntity.setSelect(false);
                }
                //通知选择状态已变化
                PublishEvent eventBus = new PublishEvent();
                eventBus.setType("mu_select");
                // Listeners on the bus are told after the entity has changed, so they read the
                // updated flags.
                MyApplication.getBus().post(eventBus);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Views are looked up once per holder, and ll_select_content is cast to RelativeLayout despite
     * its name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_select_content;

        ImageView iv_select;

        TextView tv_content;

        public ViewHolder(View view) {
            super(view);
            ll_select_content = (RelativeLayout) view.findViewById(R.id.ll_select_content);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }



}
