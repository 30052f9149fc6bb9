/*
 * Centred prompt asking the user to enable push notifications. An integer type picks the guide
 * image, its height, the headline and the description. The open button dismisses the dialog and
 * jumps to the system notification settings page; the close button only dismisses. Each show
 * records today's date in shared preferences under notification_dialog_open_date. As a
 * LifecycleObserver, once registered on a lifecycle it dismisses itself on ON_PAUSE and
 * ON_DESTROY.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;

public class NotificationCloseDialog extends Dialog implements View.OnClickListener, LifecycleObserver {

    private Context mContext;
    private ImageView ivGuide;
    private TextView tvIntroduction;
    private TextView tvDesc;
    private Button btnOpen;
    private TextView tvClose;

    public NotificationCloseDialog(Context context, int type) {
        super(context, R.style.DialogTheme);
        mContext = context;
        // Inflated without a parent, so the dialog's size comes from the window.setLayout call
        // below, not from the root's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notification_close, null);
        setContentView(view);
        //设置dialog大小及位置
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        window.setLayout(DeviceUtils.dp2px(mContext, 268), WindowManager.LayoutParams.WRAP_CONTENT);

        // initView must run before setShowInfo, which writes into the views initView looks up.
        initView(view);
        setShowInfo(type);
    }

    private void initView(View view){
        ivGuide = view.findViewById(R.id.iv_guide);
        tvIntroduction = view.findViewById(R.id.tv_introduction);
        tvDesc = view.findViewById(R.id.tv_desc);
        btnOpen = view.findViewById(R.id.btn_open);
        tvClose = view.findViewById(R.id.tv_close);
        btnOpen.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    /**
     * Public, so the content can be switched after construction. Example: type 3 gives the
     * friend-signal headline, the friend image and an 86 dp height. Any type other than 1 to 4,
     * such as 0 or 5, falls to the default, whose headline is built from the app name, with a 106
     * dp height.
     */
    public void setShowInfo(int type){
        String introduction;
        String desc;
        int resId;
        int heightDp;
        switch (type){
            case 1:
                introduction = "开启推送通知";
                resId = R.mipmap.notification_pai_comment;
                heightDp = 88;
                desc = "不要错过别人给您的精彩评论";
                break;
            case 2:
                introduction = "开启推送通知";
                resId = R.mipmap.notification_chat_detail;
                heightDp = 97;
                desc = "不要错过TA给您发的重要消息";
                break;
            case 3:
                introduction = "别错过你的交友信号";
                resId = R.mipmap.notification_friend_complete;
                heightDp = 86;
                desc = "打开推送获得实时的打招呼和关注";
                break;
            case 4:
                introduction = "开启推送通知";
                resId = R.mipmap.notification_publish;
                heightDp = 100;
                desc = "不要错过别人给您的精彩评论和点赞";
                break;
            default:
                introduction = mContext.getString(R.string.app_name) + "想给您发通知";
                resId = R.mipmap.notification_main;
                heightDp = 106;
                desc = "本地最新动态及时知晓";
                break;
        }
        // Each guide image gets its own height in dp, converted to pixels, before its background
        // is set.
        ViewGroup.LayoutParams layoutParams = ivGuide.getLayoutParams();
        layoutParams.height = DeviceUtils.dp2px(mContext, heightDp);
        ivGuide.setLayoutParams(layoutParams);
        ivGuide.setBackgroundResource(resId);
        tvIntroduction.setText(introduction);
        tvDesc.setText(desc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_open:
                // The dialog closes before the settings page opens.
                dismiss();
                //跳转到开启通知权限的页面
                requestPermission();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    /**
     * Protected, so a subclass can send the user to a different page.
     */
    protected void requestPermission(){
        new PermissionPageUtils(mContext).jumpToNotificaitonPage();
    }

    @Override
    public void show() {
        super.show();
        // The date has day precision, so showing the dialog several times on one day rewrites the
        // same value.
        String dateStr = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd");
        SpUtils.getInstance().putString("notification_dialog_open_date",dateStr);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        try {
            // The isShowing check skips dialogs that are already hidden. Any exception from
            // dismiss is printed and ignored, so the log line is always reached.
            if (isShowing())
                dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("NotificationCloseDialog","activity pause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            if (isShowing())
                dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("NotificationCloseDialog","activity destroy");
    }
}
