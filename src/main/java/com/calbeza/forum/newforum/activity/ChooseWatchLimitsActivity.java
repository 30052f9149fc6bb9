/*
 * Lets the user choose who may see a post from the show-range options in ForumPublishDataManager's
 * publish config, and returns the chosen type string to the callback stored by navToActivity. init
 * marks the option whose type equals the show_range extra, then lists every option in a
 * RecyclerView where tapping a row makes it the single selection and updates currrentShow_range.
 * The complete button delivers that value and clears the static callback; the finish button just
 * leaves. The option list is the config's own list, so its isSelect flags are written in place.
 */
package com.calbeza.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.ShowRangeBean;
import com.calbeza.forum.newforum.utils.ForumPublishDataManager;
import com.calbeza.forum.wedgit.dialog.CustomOneButtonDialog;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseWatchLimitsActivity extends BaseActivity {

    /**
     * Static so the launching screen can be called back; set by each navToActivity and reset to
     * null after one delivery.
     */
    public static GetDataListener<String> dataListener;
    /**
     * Type of the selected option; starts from the intent extra and is what tv_complete delivers.
     */
    private String currrentShow_range;
    List<ShowRangeBean> limitEntities;

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void navToActivity(Context context, String show_range, GetDataListener<String> dataGetDataListener) {
        Intent intent = new Intent(context, ChooseWatchLimitsActivity.class);
        dataListener = dataGetDataListener;
        intent.putExtra("show_range", show_range);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_watch_limits);
        ButterKnife.bind(this);
        currrentShow_range = getIntent().getStringExtra("show_range");
        // Flags are cleared first because the list belongs to the shared config and may still
        // carry marks from an earlier visit; then every option whose type matches the incoming
        // value is marked, and if none matches no row shows a tick.
        limitEntities = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
        for (ShowRangeBean item : limitEntities) {
            item.isSelect = false;
        }
        for (ShowRangeBean item : limitEntities) {
            if (currrentShow_range.equals(item.type)) {
                item.isSelect = true;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BaseQuickAdapter<ShowRangeBean, BaseView>(R.layout.item_choose_watch_limits, limitEntities) {
            @Override
            protected void convert(BaseView helper, final ShowRangeBean item) {
                // Only the last row hides its divider.
                if (helper.getAdapterPosition() == (mData.size() - 1)) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                helper.setText(R.id.tv_name, item.title);
                TextView tvDesc = helper.getView(R.id.tv_tip);
                ImageView ivNoNiMingTip = helper.getView(R.id.iv_niming_tip);
                // The info icon opens a one-button dialog explaining the anonymous option; its
                // button just dismisses it.
                ivNoNiMingTip.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle(
                                "匿名功能说明"
                        ).setContent(
                                "匿名后，内容会所有人可见，匿名不代表可以随意攻击，造谣他人，请友善发言，如后期修改帖子取消匿名，则匿名费用不会退还。"
                        ).setContentColor(ContextCompat.getColor(mContext, R.color.black)).
                                setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customOneButtonDialog.dismiss();
                            }
                        });
                        customOneButtonDialog.show();
                    }
                });
                // Type "3" rows show the info icon and need_cash in color_ff6633; every other row
                // hides the icon and shows desc in color_999999.
                if (item.type.equals("3")) {
                    ivNoNiMingTip.setVisibility(View.VISIBLE);
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_ff6633));
                    tvDesc.setText(item.need_cash);
                } else {
                    ivNoNiMingTip.setVisibility(View.GONE);
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    tvDesc.setText(item.desc);
                }
                helper.setVisible(R.id.iv_select, item.isSelect);
                helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Single selection: all flags are cleared, the tapped one is set, and the
                        // whole list is redrawn so exactly that tick shows.
                        for (ShowRangeBean showRangeBean : mData) {
                            showRangeBean.isSelect = false;
                        }
                        item.isSelect = true;
                        currrentShow_range = item.type;
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    @OnClick({R.id.tv_finish, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without calling back, though flags already changed on the shared list stay
            // changed.
            case R.id.tv_finish:
                onBackPressed();
                break;
            case R.id.tv_complete:
                dataListener.getData(currrentShow_range);
                // The callback is dropped after one delivery.
                dataListener = null;
                onBackPressed();
                break;
        }
    }
}
