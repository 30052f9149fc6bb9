/*
 * Shows a bottom dialog that offers to call or copy a phone number. The constructor inflates the
 * layout, places the window and wires the three buttons. showMyDialog stores the number, fills in
 * the prompt and shows the dialog. onClick dispatches by view id: cancel only closes the dialog,
 * call closes it and hands the number to a CallPhoneDialog, and copy puts the number on the
 * clipboard, shows a toast and closes.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;

/**
 * 识别电话号
 */

public class IdentificationPhoneDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private String phoneNumber;
    private TextView tv_phone;
    private Button btn_call,btn_copy,btn_cancel;
    /**
     * Created on the first call click and reused for later ones.
     */
    private CallPhoneDialog callPhoneDialog;

    public IdentificationPhoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        //拿到Dialog的试图，并设置相应的属性
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_identify_phone, null);
        // Inflated with a null parent, so the root's XML layout params are dropped and the window
        // size comes from setLayout below.
        setContentView(view);
        Window window = getWindow(); //得到dialog的窗体
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);//设置动画
        // Full screen width, with height only as tall as the content.
        window.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);

        initView(view);

    }

    private void initView(View view) {
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        btn_call = (Button) view.findViewById(R.id.btn_call);
        btn_copy = (Button) view.findViewById(R.id.btn_copy);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        btn_call.setOnClickListener(this);
        btn_copy.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * @param phoneNumber 需要识别的电话号码
     */
    public void showMyDialog(String phoneNumber){
        // Kept so the call and copy buttons act on the number shown most recently.
        this.phoneNumber = phoneNumber;
        tv_phone.setText(phoneNumber+ "可能是一个电话号码，你可以");
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                // mContext is cleared after dismiss; call and copy use the dialog's own context
                // instead.
                mContext = null;
                break;
            case R.id.btn_call:
                // The call dialog is built from the dialog's own context, which stays valid.
                this.dismiss();
                // Lazy creation keeps one call dialog per phone dialog; the current number is
                // passed in through showMyDialog on each click.
                if(callPhoneDialog == null){
                    callPhoneDialog = new CallPhoneDialog(getContext());
                }
                callPhoneDialog.showMyDialog(phoneNumber);

                break;
            case R.id.btn_copy:
                // Uses the dialog's own context, which stays valid after cancel or copy.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // "label" is only the clip's description; the text placed on the clipboard is the
                // number.
                ClipData mClipData = ClipData.newPlainText("label", phoneNumber);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                this.dismiss();
                mContext = null;
                break;
        }
    }


}
