/*
 * Shows chat settings: a speaker toggle stored in the shared EaseHXSDKModel and a list of items
 * fetched from the server into SettingEMChatAdapter. init binds views, registers on the app bus,
 * fetches the model in initViews, sets the toggle and an empty adapter in setData, then starts the
 * request in getData; this order matters because setData reads the model. The loading view is used
 * only until the first successful load; after that, reloads triggered by a LoginEvent run without
 * a spinner or failure screen. The bus registration is undone in onDestroy.
 */
package com.calbeza.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.EaseHXSDKHelper;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Setting.adapter.SettingEMChatAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.easemob.EaseHXSDKModel;
import com.calbeza.forum.entity.my.SettingEMChatEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.wedgit.ToggleButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class SettingEMChatActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.setting_easemob_msg_speaker_togglebutton)
    ToggleButton setting_easemob_msg_speaker_togglebutton;
    @BindView(R.id.recyclerView_emchat)
    RecyclerView recyclerView;
    private String TAG;
    private EaseHXSDKModel model;
    private SettingEMChatAdapter adapter;
    /**
     * True until the first successful response; while true, the loading view shows progress and
     * failures with a retry button, afterwards failures are not shown.
     */
    private boolean isShowLoadingView = true;
    /**
     * Cleared when a request starts and set again in onAfter once it finishes.
     */
    private boolean isNotLoading = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_emchat);
        ButterKnife.bind(this);
        // Registration lets onEvent receive LoginEvent; it is paired with unregister in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        initViews();
        setData();
        getData();
    }

    private void initViews() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TAG = getLocalClassName();
        model = EaseHXSDKHelper.getInstance().getModel();
        setUniversalTitle(tvTitle);
        initListener();
    }

    @Override
    protected void setAppTheme() {

    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        // Each change is written straight into the shared chat model, so it takes effect without a
        // save step.
        setting_easemob_msg_speaker_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            public void onToggle(boolean on) {
                if (on) {
                    setting_easemob_msg_speaker_togglebutton.setToggleOn();
                    EaseHXSDKHelper.getInstance().getModel().setSettingMsgSpeaker(true);
                } else {
                    setting_easemob_msg_speaker_togglebutton.setToggleOff();
                    EaseHXSDKHelper.getInstance().getModel().setSettingMsgSpeaker(false);
                }
            }
        });
    }

    private void setData() {
        // The toggle starts from the value stored in the model, so it reflects earlier changes.
        if (model.getSettingMsgSpeaker()) {
            setting_easemob_msg_speaker_togglebutton.setToggleOn();
        } else {
            setting_easemob_msg_speaker_togglebutton.setToggleOff();
        }
        // An empty adapter is attached before the request so the list exists even if loading fails
        // or returns nothing.
        adapter = new SettingEMChatAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        isNotLoading = false;
        if (isShowLoadingView) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).settingEMChatList().enqueue(new QfCallback<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>() {
            @Override
            public void onSuc(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity) {
                if (isShowLoadingView) {
                    mLoadingView.dismissLoadingView();
                    isShowLoadingView = false;
                }
                // A null or empty list returns early and leaves the rows already shown in place.
                if (entity.getData() == null || entity.getData().size() == 0) {
                    return;
                }
                // A fresh adapter is set first, so each reload replaces the rows already shown.
                adapter = new SettingEMChatAdapter(SettingEMChatActivity.this);
                recyclerView.setAdapter(adapter);
                adapter.addData(entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity, int ret) {
                // A response with a non-success ret shows the failure view only during the first
                // load; tapping it calls getData again.
                if (isShowLoadingView) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> call, Throwable throwable, int httpcode) {
                // Network or HTTP failure is handled like onOtherRet, with the HTTP code shown
                // instead.
                if (isShowLoadingView) {
                    mLoadingView.showFailed(httpcode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                isNotLoading = true;
            }
        });
    }

    private void handleResponse(SettingEMChatEntity entity) {
        if (entity.getRet() != 0) {
            if (isShowLoadingView) {
                mLoadingView.showFailed(entity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        } else {
            if (isShowLoadingView) {
                mLoadingView.dismissLoadingView();
                isShowLoadingView = false;
            }
            if (entity.getData() == null || entity.getData().size() == 0) {
                return;
            }
            adapter.addData(entity.getData());
        }
    }

    /**
     * Delivered by the app bus after a login; reloads the list for the new account.
     */
    public void onEvent(LoginEvent loginEvent) {
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
