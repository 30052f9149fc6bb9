/*
 * Shows a list of chat notification settings, each row holding a title and a toggle. addData
 * appends entries and refreshes the list, and onBindViewHolder fills each row and sets the toggle
 * from the entry's ignore_notice flag. When the user flips a toggle, changeMessageStatus sends the
 * new state for that row's item to the server. The datas list is shared by the count, the binding
 * code and the toggle callbacks, which all read it by position.
 */
package com.calbeza.forum.activity.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.SettingEMChatEntity;
import com.calbeza.forum.wedgit.ToggleButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SettingEMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;//上下文
    private List<SettingEMChatEntity.SettingEMChatData> datas;

    /**
     * Distinct view type values that onCreateViewHolder compares viewType against to choose a row
     * layout and holder.
     */
    private final int ITEM_TYPE_NORMAL = 1204;
    private final int ITEM_TYPE_FOOTVIEW = 1203;
    private String TAG = getClass().getName();

    public SettingEMChatAdapter(Context mContext) {
        this.mContext = mContext;
        this.datas = new ArrayList<>();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_setting_emchat, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        } else if (viewType == ITEM_TYPE_FOOTVIEW) {
            View view_2 = LayoutInflater.from(mContext).inflate(R.layout.item_setting_emchat_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view_2);
            return footerViewHolder;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            bindNormalItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            LogUtils.e("onBindViewHolder", "FooterViewHolder");
        }
    }

    private void bindNormalItem(MyViewHolder holder, int position) {
        // Only a non-empty name is written to the title; for an empty one the text is left as it
        // was and only a log line is written.
        if (!datas.get(position).getItem_name().equals("")) {
            holder.title.setText(datas.get(position).getItem_name());
        } else {
            LogUtils.e(TAG, "没有获取到名称");
        }

        // The toggle shows the inverse of ignore_notice: a notice that is not ignored shows as on.
        if (!datas.get(position).isIgnore_notice()) {//整体的是开着的
            holder.setting_togglebutton.setToggleOn();
        } else {
            holder.setting_togglebutton.setToggleOff();
        }

        ToggleButton btn = holder.setting_togglebutton;
        // A new listener is attached on every bind, replacing the one from the row this holder
        // showed before.
        holder.setting_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    btn.setToggleOn();

                    // Switching on sends state 0 and switching off sends state 1 for the row's
                    // item id; the local entry in datas is not updated.
                    changeMessageStatus(datas.get(position).getItem(), 0);

                } else {
                    btn.setToggleOff();
                    changeMessageStatus(datas.get(position).getItem(), 1);

                }
            }

        });
    }

    private void changeMessageStatus(int item, int state) {
        Call<BaseEntity<SettingEMChatEntity>> call = RetrofitUtils.getInstance().creatBaseApi(UserService.class).changeSettingEMCha(item, state);
        // The request runs asynchronously. onSuc only logs when ret is nonzero, onFail shows a
        // short toast, and neither path moves the toggle back.
        call.enqueue(new QfCallback<BaseEntity<SettingEMChatEntity>>() {
            @Override
            public void onSuc(BaseEntity<SettingEMChatEntity> entity) {
                if (entity.getRet() != 0) {
                    LogUtils.e(TAG, "no such ret");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SettingEMChatEntity>> call, Throwable t, int ret) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<SettingEMChatEntity> baseEntity, int ret) {

            }

            @Override
            public void onAfter() {

            }

        });
    }


    //添加数据的方法
    public void addData(List<SettingEMChatEntity.SettingEMChatData> list) {
        // A null or empty list appends nothing, but the list is still refreshed.
        if (list != null) {
            if (list.size() != 0) {
                datas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }


    //总共有多少条目
    @Override
    public int getItemCount() {

        return datas.size();

    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMAL;
    }


    /**
     * Holds one row's views; ButterKnife fills the two fields from the row view in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.setting_title)
        TextView title;
        @BindView(R.id.setting_togglebutton)
        ToggleButton setting_togglebutton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer row view, which has no bound fields.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
