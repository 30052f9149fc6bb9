/*
 * Hosts a ZhiBuListFragment in fl_container. Callers open it through navToActivity, and the
 * fragment is created with false as its only argument.
 */
package com.calbeza.forum.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;

/**
 * 网部列表
 */
public class OtherZhibuActivity extends BaseActivity {

    public static void navToActivity(Context context) {
        context.startActivity(new Intent(context, OtherZhibuActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_zhibu);
        loadRootFragment(R.id.fl_container, ZhiBuListFragment.newInstance(false));
    }

    @Override
    protected void setAppTheme() {

    }
}
