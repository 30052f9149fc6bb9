/*
 * Shows a group announcement, its record text and, for admins only, an edit button. All of these
 * come from the launching Intent extras groupId, announcement, noticeAt and is_admin. The edit
 * button opens GroupAnnouncementEditActivity with the shown text and the group id. The screen
 * registers on the app bus in init and unregisters in onDestroy, and a GroupAnnouncementEvent
 * closes it.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.event.chat.GroupAnnouncementEvent;
import com.calbeza.forum.util.MatcherStringUtils;

/**
 * 群公告
 */
public class GroupAnnouncementActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView tvAnnouncement;
    private TextView tvRecord;
    private TextView btnEdit;
    private int gid;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement);
        setSlideBack();
        MyApplication.getBus().register(this);
        // Must run before the Intent handling below, which writes into the views that initParam
        // looks up.
        initParam();
        if (getIntent() != null) {
            gid = getIntent().getIntExtra("groupId", 0);
            String announcement = getIntent().getStringExtra("announcement");
            String noticeAt = getIntent().getStringExtra("noticeAt");
            // A missing extra defaults to 0, which hides the edit button.
            int isAdmin = getIntent().getIntExtra("is_admin", 0);
            if (!TextUtils.isEmpty(announcement)) {
                tvAnnouncement.setText(MatcherStringUtils.getWeiboCommentContent(mContext, tvAnnouncement, announcement));
            }
            if (!TextUtils.isEmpty(noticeAt)) {
                tvRecord.setText(noticeAt);
            }
            if (isAdmin == 1) {
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnEdit.setVisibility(View.GONE);
            }
        }
        initView();
        getData();
    }

    private void getData() {

    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        tvAnnouncement = findViewById(R.id.tv_notice);
        btnEdit = findViewById(R.id.btn_edit);
        tvRecord = findViewById(R.id.tv_record);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "群公告");
        btnEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_edit) {
            Intent intent = new Intent(GroupAnnouncementActivity.this, GroupAnnouncementEditActivity.class);
            // Sends the text as it is displayed, so the editor opens with the current
            // announcement.
            intent.putExtra("announcement", tvAnnouncement.getText().toString());
            intent.putExtra("groupId", gid);
            startActivity(intent);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }


    /**
     * GroupAnnouncementEditActivity posts this event after a successful publish; closing here
     * means the user does not come back to the old text.
     */
    public void onEvent(GroupAnnouncementEvent groupAnnouncementEvent) {
        finish();
    }
}
