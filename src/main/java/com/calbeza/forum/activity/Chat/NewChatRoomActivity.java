/*
 * Shows a form for a chat room name and introduction, with a back toolbar. save checks only that
 * the name is non-empty and then answers with a toast; it makes no network request and does not
 * close the screen.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;

public class NewChatRoomActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText edit_chat_room_name, edit_chat_room_introduction;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_chat_room);
        setSlideBack();
        initParam();
        initView();
    }


    @Override
    protected void setAppTheme() {
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        edit_chat_room_name = findViewById(R.id.edit_chat_room_name);
        edit_chat_room_introduction = findViewById(R.id.edit_chat_room_introduction);
    }

    private void initView() {
        setBaseBackToolbar(toolbar,"创建群组");
    }


    /**
     * Closes the form without saving anything.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Takes a View so it can serve as a click handler. An empty name toasts a prompt and returns
     * early; any other input still ends in a toast while the activity stays open.
     */
    public void save(View view) {
        String roomName = edit_chat_room_name.getText().toString();
        String introduction = edit_chat_room_introduction.getText().toString();
        if (TextUtils.isEmpty(roomName)) {
            Toast.makeText(mContext, "请填写群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, "只有服务器才能创建群", Toast.LENGTH_SHORT).show();
    }
}
