/*
 * Hosts a full-screen short-video feed. It sets its layout, enables slide-to-go-back, and adds one
 * ShortVideoFragment in new-page mode to the root container with the tag "f1", and a back press
 * simply finishes it.
 */
package com.calbeza.forum.activity.video;

import android.os.Bundle;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.ShortVideoFragment;
import com.calbeza.forum.util.StaticUtil;

public class ShortVideoActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video);
        setSlideBack();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE), "f1").commit();

    }


    @Override
    public void onBackPressed() {

        finish();
    }

}
