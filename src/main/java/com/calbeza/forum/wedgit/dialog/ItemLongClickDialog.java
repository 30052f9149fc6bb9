/*
 * Shows a centered dialog, four fifths of the screen wide, that either copies a given string to
 * the clipboard or just closes. The content is fixed at construction. initView sets the layout,
 * width and both button handlers inside the constructor, so the dialog is ready as soon as it is
 * shown.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;

/**
 * ItemLongClick Dialog
 */

public class ItemLongClickDialog extends Dialog {
    /**
     * Assigned only in the constructor; copying a different string needs a new dialog.
     */
    String content;//需要复制的内容
    Context mContext;

    LinearLayout rl_copy;
    TextView btnSure, btnCancle;

    public ItemLongClickDialog(Context context, String content) {
        super(context, R.style.DialogTheme);//主题
        this.content = content;
        mContext = context;
        initView();
    }


    private void initView() {
        setContentView(R.layout.dialog_item_long_click);
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Integer math, multiplied first: on a 1080-pixel-wide screen this gives 1080 * 4 / 5 =
        // 864 pixels.
        lp.width = dm.widthPixels * 4 / 5;
        // The width only takes effect once the changed attributes are written back to the window.
        getWindow().setAttributes(lp);
        rl_copy = (LinearLayout) findViewById(R.id.rl_copy);
        btnSure = (TextView) findViewById(R.id.btn_sure_copy);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建剪贴板，并获取系统服务
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个剪贴数据集，包含一个普通文本数据条目
                ClipData mClipData = ClipData.newPlainText("onItemLongClick", content);
                // 把数据集设置到剪贴板
                cm.setPrimaryClip(mClipData);
                // Uses the constructor's context, not getContext(), for both the clipboard and the
                // toast.
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                ItemLongClickDialog.this.dismiss();
            }
        });

        btnCancle = (TextView) findViewById(R.id.btn_cancle_copy);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemLongClickDialog.this.dismiss();
            }
        });

    }
}
