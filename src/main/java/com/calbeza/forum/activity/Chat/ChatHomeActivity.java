/*
 * Hosts a ChatFragment in fl_container with slide-back enabled. It passes 2 and the scheme value
 * "pagettitle" to ChatFragment.newInstance, and leaves setAppTheme empty.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.ChatFragment;

public class ChatHomeActivity extends BaseActivity {
    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_home);

        setSlideBack();
        ChatFragment fragment = ChatFragment.newInstance(2, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, fragment);
    }
}
