/*
 * Entry screen that hosts PaiFriendFragment in fl_container. It forwards the intent's extras
 * together with three added keys: an activity flag, the go-to-main flag and a title. isGoToMain
 * decides both the back behavior and the setup of slide-to-close.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.pai.PaiFriendFragment;
import com.calbeza.forum.util.GuideUtil;

/**
 * 群友页面入口
 */
public class PaiFriendActivity extends BaseActivity {
    private Unbinder unbinder;
    private boolean isGoToMain = false;  //是否去主页
    private boolean isFromEditPerson = false;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_live);
        unbinder = ButterKnife.bind(this);
        try {
            Bundle bundle = null;
            String title = "";
            if (this.getIntent() != null) {
                bundle = this.getIntent().getExtras();
                // The "isFromAppContext" extra gives the first value. A VIEW intent then overrides
                // it with whether this activity is the task root.
                isGoToMain = this.getIntent().getBooleanExtra("isFromAppContext", false);
                isFromEditPerson = this.getIntent().getBooleanExtra("enter_pai_friend", false);
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            }
            // Without extras, a fresh bundle still carries the three keys added below.
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                // Only a VIEW intent supplies a title, read from the "pagettitle" scheme value.
                // Otherwise the title is "".
                title = getValueFromScheme("pagettitle");
            }
            // These puts overwrite any extras that have the same names before the bundle goes to
            // the fragment.
            bundle.putBoolean("isFromActivity", true);
            bundle.putBoolean("isFromAppContext", isGoToMain);
            bundle.putString("pagettitle", title);
            loadRootFragment(R.id.fl_container, PaiFriendFragment.newInstance(bundle));
            // The "enter_pai_friend" extra also opens a notification dialog, called with the
            // argument 3.
            if (isFromEditPerson) {
                GuideUtil.INSTANCE.showNotificationDialog(mContext, 3);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the try block threw, using whatever value isGoToMain had reached by then.
        setSlidrCanBackIsGoMain(isGoToMain, R.id.fl_container);
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in init.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            this.finish();
        }
    }


    /**
     * 设置页面的主题
     */
    @Override
    protected void setAppTheme() {
    }
}
