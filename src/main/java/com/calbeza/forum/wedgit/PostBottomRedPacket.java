/*
 * Shows the reply red-packet task from a TaskReplyInfo. updateReplyRedPacket sets the progress or
 * done state and keeps the info for the tap on rl_common, which opens the task's link. showDialog
 * flashes the task name when now_finish is 1. setFloatInfo shows or hides the separate floating
 * entry, which iv_close can also hide. All three parts start hidden. getReplyPackageTaskInfo
 * refreshes the task from the server and feeds it to updateReplyRedPacket.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.PreviewConfigResult;
import com.calbeza.forum.entity.forum.TaskReplyInfo;
import com.calbeza.forum.util.Utils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.quadalio.qfimage.QfImage;

import retrofit2.Call;

/**
 * The corner of a thread page that shows the reply red-packet task (layout
 * post_bottom_red_packet): the task's progress ("2/5") while it is open, a done mark once finished,
 * a tip with the task's name when a reply has just counted for it, and the page's floating entry
 * (icon and link) when the thread has one. Tapping the task opens its link.
 */
public class PostBottomRedPacket extends RelativeLayout {
    private final View mRlRedPacketProgress;
    private final TextView mTvProgress;
    private final ImageView mIvRedPacketFinish;
    private final View mRlPostTip;
    private final TextView mTvPostTip;
    private final View mRlSpecial;
    private final ImageView mIvFloatIcon;
    /**
     * Last info given to updateReplyRedPacket, null included; read by the tap on rl_common, which
     * does nothing while it is null or has no link.
     */
    private TaskReplyInfo mTaskInfo;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.post_bottom_red_packet, this, true);
        mRlRedPacketProgress = findViewById(R.id.rl_red_packet_progress);
        mTvProgress = findViewById(R.id.tv_progress);
        mIvRedPacketFinish = findViewById(R.id.iv_red_packet_finish);
        mRlPostTip = findViewById(R.id.rl_post_tip);
        mTvPostTip = findViewById(R.id.tv_post_tip);
        mRlSpecial = findViewById(R.id.rl_special);
        mIvFloatIcon = findViewById(R.id.iv_float_icon);
        // Closing hides only the floating entry; the task progress and the tip stay as they are.
        findViewById(R.id.iv_close).setOnClickListener(v -> mRlSpecial.setVisibility(GONE));
        findViewById(R.id.rl_common).setOnClickListener(v -> {
            if (mTaskInfo != null && !TextUtils.isEmpty(mTaskInfo.link)) {
                Utils.jumpIntent(getContext(), mTaskInfo.link, false);
            }
        });
        mRlRedPacketProgress.setVisibility(GONE);
        mRlPostTip.setVisibility(GONE);
        mRlSpecial.setVisibility(GONE);
    }

    /**
     * The thread's floating entry: shown when show is 1, with its icon, opening its link.
     */
    public void setFloatInfo(int show, String icon, final String direct) {
        if (show != 1) {
            mRlSpecial.setVisibility(GONE);
            return;
        }
        mRlSpecial.setVisibility(VISIBLE);
        // The click listener is replaced on each call, so the entry opens the direct link from the
        // latest call; an empty link does nothing.
        QfImage.INSTANCE.loadImage(mIvFloatIcon, icon);
        mIvFloatIcon.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(direct)) {
                Utils.jumpIntent(getContext(), direct, false);
            }
        });
    }

    public void updateReplyRedPacket(TaskReplyInfo taskInfo) {
        // Stored before the checks, so a null or closed task also clears what the tap on rl_common
        // opens.
        mTaskInfo = taskInfo;
        if (taskInfo == null || taskInfo.is_open == 0) {
            mRlRedPacketProgress.setVisibility(GONE);
            return;
        }
        mRlRedPacketProgress.setVisibility(VISIBLE);
        boolean finished = taskInfo.is_finish == 1;
        mIvRedPacketFinish.setVisibility(finished ? VISIBLE : GONE);
        mTvProgress.setVisibility(finished ? GONE : VISIBLE);
        // Set even when finished, where the text is hidden behind the done mark; for progress 2
        // and conditions 5 it reads "2/5".
        mTvProgress.setText(taskInfo.progress + "/" + taskInfo.conditions);
    }

    /**
     * Shows the task's name as a tip for a few seconds when a reply has just counted for it.
     */
    public void showDialog(TaskReplyInfo taskInfo) {
        if (taskInfo == null || taskInfo.now_finish != 1) {
            return;
        }
        mTvPostTip.setText(taskInfo.name);
        mRlPostTip.setVisibility(VISIBLE);
        // Each call posts its own hide 3000 ms later.
        postDelayed(() -> mRlPostTip.setVisibility(GONE), 3000);
    }

    /**
     * Asks the server for the task again (after a reply made elsewhere) and shows it.
     */
    public void getReplyPackageTaskInfo() {
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).taskViewSetting()
                .enqueue(new QfCallback<BaseEntity<PreviewConfigResult>>() {
                    @Override
                    public void onSuc(BaseEntity<PreviewConfigResult> data) {
                        // Only a successful reply with data updates the view; failures and other
                        // return codes leave the current state shown.
                        if (data.getData() != null) {
                            updateReplyRedPacket(data.getData().task_info);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PreviewConfigResult> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
