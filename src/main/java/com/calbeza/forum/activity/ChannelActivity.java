/*
 * Hosts a ChannelFragment in fl_container, built with the pagettitle scheme value as its board id,
 * an empty first argument and false.
 */
package com.calbeza.forum.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.channel.ChannelFragment;

public class ChannelActivity extends BaseActivity {

    private ChannelFragment channelFragment;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();

        String board_id = getValueFromScheme("pagettitle");

        channelFragment = ChannelFragment.newInstance("", false, board_id);
        loadRootFragment(R.id.fl_container, channelFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it; the fragment already shown is not
        // rebuilt.
        setIntent(intent);
    }

}
