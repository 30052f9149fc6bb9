/*
 * Shows a pairing screen with the signed-in user's avatar beside another user's avatar and name,
 * all taken from the launching Intent, and lets the user close it or go on to chat. init copies
 * the extras into fields, and onClick forwards them unchanged to ChatActivity when the pair button
 * is pressed. If nobody is logged in, the same button opens LoginActivity instead.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.dbhelper.utils.UserDataUtils;

public class PaiFriendPairActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_pair, btn_reject;
    private ImageView iv_finish;
    private Toolbar toolbar;
    private ImageView iv_left, iv_right;
    private TextView tv_name;

    /**
     * Each string here comes from the launching Intent, and an absent extra becomes an empty
     * string, so with a non-null Intent none is null after init and each can go straight to
     * setText and putExtra.
     */
    private String userAvater, userName, age, distance, height;
    /**
     * Both default to 0 when the Intent lacks "uid" or "is_join"; userId is sent to ChatActivity
     * as a string, so a missing id arrives there as "0".
     */
    private int userId, is_join;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_pair);
        setSlideBack();
        iv_finish = (ImageView) findViewById(R.id.iv_finish);
        toolbar = (Toolbar) findViewById(R.id.pai_friend_tool_bar);
        btn_pair = (Button) findViewById(R.id.btn_pair);
        btn_reject = (Button) findViewById(R.id.btn_reject);

        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);

        tv_name = findViewById(R.id.tv_name);

        // Removes the toolbar's default start and end content insets so its custom views sit flush
        // with the edges.
        toolbar.setContentInsetsAbsolute(0, 0);

        btn_pair.setOnClickListener(this);
        btn_reject.setOnClickListener(this);
        iv_finish.setOnClickListener(this);

        if (getIntent() != null) {
            userId = getIntent().getIntExtra("uid", 0);
            is_join = getIntent().getIntExtra("is_join", 0);
            if (getIntent().getStringExtra("user_name") != null)
                userName = getIntent().getStringExtra("user_name");
            else
                userName = "";
            if (getIntent().getStringExtra("user_avater") != null)
                userAvater = getIntent().getStringExtra("user_avater");
            else
                userAvater = "";
            if (getIntent().getStringExtra("age") != null)
                age = getIntent().getStringExtra("age");
            else
                age = "";
            if (getIntent().getStringExtra("distance") != null)
                distance = getIntent().getStringExtra("distance");
            else
                distance = "";
            if (getIntent().getStringExtra("height") != null)
                height = getIntent().getStringExtra("height");
            else
                height = "";
        }

        // The left avatar is the current user's face URL from UserDataUtils and the right one is
        // the other user's; both pass through ImageUtils.relpaceJING before loading, and the right
        // one gets an empty string when no avatar extra was given.
        QfImageHelper.INSTANCE.loadAvatar(iv_left, ImageUtils.relpaceJING(UserDataUtils.getInstance().getFaceurl()));
        QfImageHelper.INSTANCE.loadAvatar(iv_right, ImageUtils.relpaceJING(userAvater));
        tv_name.setText(userName);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reject:
                finish();
                break;
            case R.id.iv_finish:
                finish();
                break;
            // Pair forwards every value read in init, plus isFromPaiFriend set to true; finish is
            // not called here, so this screen stays on the back stack under the chat or login
            // screen.
            case R.id.btn_pair:
                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("uid", String.valueOf(userId));
                    intent.putExtra("nickname", userName);
                    intent.putExtra("headimagename", userAvater);
                    intent.putExtra("isFromPaiFriend", true);
                    intent.putExtra("is_join", is_join);
                    intent.putExtra("age", age);
                    intent.putExtra("distance", distance);
                    intent.putExtra("height", height);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Back finishes the screen, the same as the close icon and the reject button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
