/*
 * Bottom dialog with a title, cancel and confirm buttons, and a list that runs in one of two
 * modes. setData shows RewardStepBean items with single selection, reported at once through a
 * GetDataListener. initData shows ItemSelectEntity items through a VoteDialogAdapter, whose
 * selection goes to the DialogClickListener on confirm. The constructor sets the content view and
 * wires the buttons first, then sizes the window.
 */
package com.calbeza.forum.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.newforum.adapter.VoteDialogAdapter;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.ItemSelectEntity;
import com.calbeza.forum.newforum.entity.RewardStepBean;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardDialog extends Dialog {
    RecyclerView recyclerView;
    TextView tv_cancel;
    TextView tv_title;
    TextView tv_confirm;
    /**
     * Set only by initData; the confirm handler treats null as an empty selection.
     */
    VoteDialogAdapter adapter;
    private DialogClickListener listener;

    public RewardDialog(Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    private void initView() {
        // Full screen width and content height, pinned to the bottom, with whatever is behind the
        // dialog dimmed.
        getWindow().setLayout(DeviceUtils.screenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void findView() {
        setContentView(R.layout.bottom_reward_dialog);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reads the selection from the adapter set by initData; while setData's
                // list is shown, adapter is null and an empty list is passed.
                dismiss();
                // The dialog is already dismissed when the listener runs; with no listener set,
                // confirm only closes it.
                if(listener != null) {
                    listener.onConfirmClick(adapter != null ? adapter.getSelectedItems() : new ArrayList<ItemSelectEntity>());
                }
            }
        });

        // Set once here and kept across both the setData and the initData adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    public void setData(List<RewardStepBean> data, GetDataListener<RewardStepBean> callBack) {
        // This replaces any adapter that initData set, and clears the adapter field so the
        // confirm button does not read the old list.
        adapter = null;
        recyclerView.setAdapter(new BaseQuickAdapter<RewardStepBean, BaseView>(R.layout.item_reward, data) {
            @Override
            protected void convert(BaseView helper, RewardStepBean item) {
                helper.setText(R.id.iv_name, item.title);
                helper.setVisible(R.id.iv_select, item.isSelect);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every item's flag and then marks the tapped one, so at most one
                        // item stays selected. notifyDataSetChanged redraws all rows so the old
                        // mark disappears.
                        for (RewardStepBean itemSelectEntity : mData) {
                            itemSelectEntity.isSelect = false;

                        }
                        item.isSelect = true;
                        // Called without a null check, so setData needs a non-null callBack.
                        callBack.getData(item);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }


    public void initData(ArrayList<ItemSelectEntity> selectList) {
        // Replaces any list from setData; both modes use the same row layout.
        adapter = new VoteDialogAdapter(R.layout.item_reward, selectList);
        recyclerView.setAdapter(adapter);
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirmClick receives the initData adapter's selected items, or an empty list while the
     * setData list is shown.
     */
    public interface DialogClickListener {
        void onItemClick(ItemSelectEntity data);
        void onConfirmClick(List<ItemSelectEntity> selectList);

    }
}
