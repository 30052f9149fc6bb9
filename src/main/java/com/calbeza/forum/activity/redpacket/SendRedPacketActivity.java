/*
 * Hosts the screen for sending a red packet. It reads a SendPacketEntity from the intent, titles
 * the toolbar by target type, and waits for base settings from BaseSettingUtils before loading the
 * person fragment for chat targets or the group fragment for any other target. It is registered on
 * the app event bus from init until onDestroy; a PayResultEvent with code 9000 posts a
 * SendRedPacketEvent for the same target and closes the screen. When settings fail, the failed
 * view retries the request.
 */
package com.calbeza.forum.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.event.SendRedPacketEvent;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.fragment.chat.sendGroupRedPacketFragment;
import com.calbeza.forum.fragment.chat.sendPersonRedPacketFragment;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_SendRedPacketActivity;
import com.calbeza.forum.util.BaseSettingUtils;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingObserver_SendRedPacketActivity {
    public final static String TAG = "SendRedPacketActivity";

    private Toolbar toolbar;

    private SendPacketEntity entity;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered before initView, which may finish early; onDestroy still unregisters.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initParam();
        initView();
    }

    @Override
    protected void setAppTheme() {

    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);

    }

    private void initView() {
        if (getIntent() != null) {
            entity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Without an entity the screen closes at once and base settings are never requested, so no
        // fragment is loaded.
        if (entity == null) {
            finish();
            return;
        }
        // Chat and group targets get the plain send title; every other type gets the share title.
        if (entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                || entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        // The fragment is loaded later, in onBaseSettingReceived.
        BaseSettingUtils.getInstance().getDataWithObserver(this);
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent entity) {
        // Only code 9000 acts; any other code leaves the screen open. The parameter hides the
        // field, so this.entity is used below.
        if (entity != null && entity.getResultCode() == 9000) {
            // 支付成功 关闭界面
            if (this.entity != null) {
                MyApplication.getBus().post(new SendRedPacketEvent(this.entity.getTargetType(), this.entity.getTargetId()));
            }
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            // The fragment gets the same entity under the same key it arrived with.
            bundle.putSerializable("red_packet_entity", entity);
            if (this.entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                // Shows the failed state with code 9998; each tap requests settings again, and
                // this callback runs again with the result.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().getDataWithObserver(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }
}
