/*
 * Shows a topic screen, taking the topic id from a link's query string or from an intent extra and
 * handing it to a fragment that loads the content. After the fragment's data arrives, a
 * HomeSpecialTopicEvent on the application bus carries the topic name and share data. The handler
 * uses it to retitle the toolbar and to turn on the share button. The isGoToMain flag, fixed in
 * init, decides whether back and swipe return to the main screen or just close.
 */
package com.calbeza.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.HomeSpecialTopicEvent;
import com.calbeza.forum.fragment.home.HomeSpecialTopicFragment;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;

public class HomeSpecialTopicActivity extends BaseActivity {

    private final static String TAG = "HomeSpecialTopicActivit";
    private int sid;

    private Toolbar toolbar;
    private TextView tvTitle;
    private RelativeLayout rl_share;
    private boolean isGoToMain = false;
    private CusShareDialog dialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_special_topic);
        // Registration lets onEvent receive HomeSpecialTopicEvent; onDestroy unregisters so the
        // bus holds no reference to a destroyed activity.
        MyApplication.getBus().register(this);

        if (getIntent() != null) {
            isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            // Opened from a link: the topic id comes from the "sid" query parameter
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                // When a link opens this screen as the only activity in its task, closing it would
                // leave the app, so back is sent to the main screen instead.
                if (isTaskRoot()) {
                    isGoToMain = true;
                } else {
                    isGoToMain = false;
                }
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        // A missing or non-numeric sid parameter makes parseInt throw; the
                        // exception is swallowed and sid stays 0.
                        sid = Integer.parseInt(uri.getQueryParameter("sid"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no "sid" extra the id defaults to 0.
                sid = getIntent().getIntExtra("sid", 0);
            }

        }
        initView();
    }

    @Override
    protected void setAppTheme() {

    }

    private void initView() {
        setSlidrCanBackIsGoMain(isGoToMain, R.id.home_special_topicLayout);
        toolbar = findViewById(R.id.toolbar);
        rl_share = findViewById(R.id.rl_share);
        tvTitle = findViewById(R.id.tv_toolbar_title);

        setBaseBackToolbar(toolbar, "专题", isGoToMain);
        setUniversalTitle(tvTitle);
        // INVISIBLE rather than GONE keeps the toolbar layout steady until onEvent shows the
        // button.
        rl_share.setVisibility(View.INVISIBLE);

        HomeSpecialTopicFragment fragment = HomeSpecialTopicFragment.newInstance(0, 0, sid, false, null);
        fragment.setLazy(false);
        loadRootFragment(R.id.fl_content, fragment);
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * The title changes only for a non-empty name, and the share button is shown only when share
     * data is present. Each event installs a new click listener that captures that event's share
     * data.
     */
    public void onEvent(HomeSpecialTopicEvent _event) {
        ModuleDataEntity.DataEntity.ExtEntity.InfoBean infoBean = _event.getExtEntity().getInfo();
        ForumPlateShareEntity share = _event.getExtEntity().getShare();
        if (!TextUtils.isEmpty(infoBean.getName())) {
            setBaseBackToolbar(toolbar, infoBean.getName());
        }
        if (share != null) {
            rl_share.setVisibility(View.VISIBLE);
            rl_share.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    // The dialog is built on the first click and reused afterwards, while the
                    // share entity is rebuilt on every click.
                    if (dialog == null) {
                        CusShareDialog.CusShareBuilder builder = new CusShareDialog.CusShareBuilder(mContext, 5);
                        dialog = builder.build();
                    }
                    // The topic id goes in as a string, e.g. sid 42 becomes "42".
                    ShareEntity shareEntity = new ShareEntity(sid + "",
                            share.getTitle(), share.getUrl(),
                            share.getDesc(), share.getImg(),
                            5, 0, 0, 1, share.getDirect());

                    LocalShareEntity localShareEntity = new LocalShareEntity(share.getUrl(), null);

                    dialog.showDialog(shareEntity, localShareEntity, null);
                }
            });
        }
    }

}
