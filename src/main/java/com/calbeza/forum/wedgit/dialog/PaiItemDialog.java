/*
 * Bottom action sheet for a post item, with manager, copy, blacklist, delete, report and cancel
 * rows. setOnDialogClickListener hides rows according to whether the item is the user's own and
 * whether the user is a manager, and stores the callback. onClick sends each of the first five
 * rows to its matching callback. Only cancel dismisses the sheet itself.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;

public class PaiItemDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private LinearLayout contentView;
    private LinearLayout linear_manager,linear_copy,linear_blacklist,linear_delete,linear_report,linear_cancel;

    public PaiItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);
        //获得window窗口的属性
        Window window = getWindow();
        //设置窗口底部显示
        window.setGravity(Gravity.BOTTOM);

        //设置窗口弹出动画
        window.setWindowAnimations(R.style.AnimBottom);

        //设置窗口宽度为充满全屏
        int width = DeviceUtils.screenWidth(mContext);
        //设置窗口高度为包裹内容
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside the sheet also closes it.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView(){
        linear_manager = contentView.findViewById(R.id.pai_item_manager);
        linear_copy = contentView.findViewById(R.id.pai_item_copy);
        linear_blacklist = contentView.findViewById(R.id.pai_item_blacklist);
        linear_delete = contentView.findViewById(R.id.pai_item_delete);
        linear_report = contentView.findViewById(R.id.pai_item_report);
        linear_cancel = contentView.findViewById(R.id.pai_item_cancel);

        linear_manager.setOnClickListener(this);
        linear_copy.setOnClickListener(this);
        linear_blacklist.setOnClickListener(this);
        linear_delete.setOnClickListener(this);
        linear_report.setOnClickListener(this);
        linear_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If no listener is set, taps on the five action rows do nothing. After a callback the
        // sheet stays open unless the listener dismisses it.
        switch (v.getId()){
            case R.id.pai_item_manager:
                if (listener != null) {
                    listener.onClickManager();
                }
                break;
            case R.id.pai_item_copy:
                if (listener != null) {
                    listener.onClickCopy();
                }
                break;
            case R.id.pai_item_blacklist:
                if (listener != null) {
                    listener.onClickBlackList();
                }
                break;
            case R.id.pai_item_delete:
                if (listener != null) {
                    listener.onClickDelete();
                }
                break;
            case R.id.pai_item_report:
                if (listener != null) {
                    listener.onClickReport();
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Rows are only ever hidden, never shown again, so calling twice with different flags keeps
     * the earlier hiding. Example: isSelf true and isManager false leaves copy, delete and cancel.
     * isSelf false and isManager true leaves manager, copy, blacklist, report and cancel.
     */
    public void setOnDialogClickListener(boolean isSelf, boolean isManager, onDialogClickListener listener) {
        if (isSelf) {
            linear_blacklist.setVisibility(View.GONE);
            linear_report.setVisibility(View.GONE);
        } else {
            linear_delete.setVisibility(View.GONE);
        }
        if (!isManager) {
            linear_manager.setVisibility(View.GONE);
        }
        this.listener = listener;
    }

    public void setContent(){

    }

    /**
     * dialog点击事件的接口
     */
    public interface onDialogClickListener {
        void onClickManager();
        void onClickCopy();
        void onClickBlackList();
        void onClickDelete();
        void onClickReport();
    }

    /**
     * Null until set. Being public, it can also be assigned directly, which skips the
     * row-visibility setup in setOnDialogClickListener.
     */
    public onDialogClickListener listener;
}
