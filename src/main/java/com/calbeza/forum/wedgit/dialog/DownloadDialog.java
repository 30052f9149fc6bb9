/*
 * Shows a centered update prompt whose single button works in one of two modes, chosen by which
 * show method ran last. showDownloadDialog stores an update URL and labels the button for
 * download. showInstallDialog stores a local package path and labels it for install. onClick reads
 * the button's current label to pick the mode, so text set through setBtnTxt that matches neither
 * constant leaves the button with only the listener's isNeedDissmiss callback. A download either
 * goes to the DownloadListener or opens the URL in another app, depending on UpdateUtil's check of
 * the URL.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.util.UpdateUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.CommonIntentUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.io.File;

public class DownloadDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Button btn_open;
    private ImageView iv_close;
    private TextView tv_content;
    /**
     * Starts empty, so a download click before showDownloadDialog does nothing except notify
     * isNeedDissmiss.
     */
    private String updateUrl = "";
    private String apkInstallPath; // 安装路径
    private ImageView iv_top;
    private static final String APK_DOWNLOAD = "下载更新";
    private static final String APK_INSTALL = "去安装";

    public DownloadDialog(final Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 310 dp converted to pixels for this device, and the height follows the
        // content.
        window.setLayout(DeviceUtils.dp2px(mContext, 310), ViewGroup.LayoutParams.WRAP_CONTENT);

        initView(v);
    }

    private void initView(View v) {
        btn_open = (Button) v.findViewById(R.id.btn_open);
        iv_close = (ImageView) v.findViewById(R.id.iv_close);
        tv_content = (TextView) v.findViewById(R.id.tv_content);
        iv_top = (ImageView) v.findViewById(R.id.iv_top);
        // Tints the top image with the skin's main color.
        iv_top.setColorFilter(ConfigHelper.getColorMainInt(mContext));
        btn_open.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // The mode comes from the button label, compared with the two constants, not from
                // a separate flag.
                if (btn_open.getText().toString().equals(APK_INSTALL)) {
                    // apkInstallPath is set only by showInstallDialog, and a failing install is
                    // caught and printed. A null path counts as failing, because new File(null)
                    // throws NullPointerException.
                    try {
                        /**
                         * 开始安装
                         */
                        CommonIntentUtils.jumpInstall(mContext, new File(apkInstallPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (btn_open.getText().toString().equals(APK_DOWNLOAD)) {
                    try {
                        if (!TextUtils.isEmpty(updateUrl)) {
                            // URLs that UpdateUtil accepts as package downloads are left to the
                            // listener, and any other URL is opened through ACTION_VIEW.
                            if (UpdateUtil.INSTANCE.isApkDownloadPath(updateUrl)) {
                                if (listener != null) {
                                    listener.downloadApk();
                                }
                            } else {
                                Uri webUri = Uri.parse("" + updateUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
                                // Starting the activity only when some app resolves the intent
                                // avoids ActivityNotFoundException when nothing can view the URL.
                                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after either branch, and even when the label matched neither constant, so
                // the listener decides whether the dialog closes. With no listener, the button
                // never dismisses the dialog.
                if (listener != null) {
                    listener.isNeedDissmiss();
                }
                break;
            case R.id.iv_close:
                // The close icon is the only control in this class that dismisses the dialog
                // directly.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void showInstallDialog(String desc, String apkInstallPath) {
        this.apkInstallPath = apkInstallPath;
        if (!TextUtils.isEmpty(desc)) {
            tv_content.setText(desc);
        }
        btn_open.setText(APK_INSTALL);
        // Both show methods turn off cancel-on-outside-touch, and an empty desc keeps the message
        // already shown.
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showDownloadDialog(String desc, String updateUrl) {
        this.updateUrl = updateUrl;
        if (!TextUtils.isEmpty(desc)) {
            tv_content.setText(desc);
        }
        btn_open.setText(APK_DOWNLOAD);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * Hides the close icon and sets the message, falling back to the low-version hint string when
     * content is empty. It does not call show itself, and a later show call with a non-empty desc
     * replaces this text.
     */
    public void disappearClose(String content) {
        iv_close.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else {
            tv_content.setText(mContext.getString(R.string.low_version_hint));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setBtnTxt(String pickOne) {
        if (!TextUtils.isEmpty(pickOne)) {
            btn_open.setText(pickOne);
        }
    }

    /**
     * Null until setListener is called, and both places that use it check for null.
     */
    private DownloadListener listener;

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * downloadApk is called for URLs that UpdateUtil accepts as download paths, and isNeedDissmiss
     * is called after every tap on the button.
     */
    public interface DownloadListener {
        /**
         * 下载
         */
        public void downloadApk();

        public void isNeedDissmiss();
    }
}
