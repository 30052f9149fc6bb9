/*
 * Compound red-packet widget that inflates a layout holding a PreviewProgress ring, a progress
 * label, two state images, a Lottie view and a tappable body, and owns a RedPacketTipPopup.
 * PreviewTaskManager drives it: on each timer tick and after each server reply it calls changeView
 * with the current task, settings and swept angle, and it calls showLottie and hideLottie around
 * completed circles. changeView both redraws the ring and re-binds the click handler, so a tap
 * acts on the most recently passed task.
 */
package com.calbeza.forum.wedgit.previewredpacket;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.RedPacketListActivity;
import com.calbeza.forum.entity.forum.PreviewSetting;
import com.calbeza.forum.entity.forum.TaskReplyInfo;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * Circular red-packet progress widget; every constructor inflates the layout and creates the
 * tip popup.
 */
public class CircleTaskProgress extends LinearLayout {
    Context context;
    public LottieAnimationView lottie;
    public PreviewProgress previewProgress;
    RedPacketTipPopup packetTipPopup;
    public TextView tv_progress;
    public ImageView iv_for_money;
    public ImageView iv_open_bg;
    public RelativeLayout rl_red_packet_body;
    public static int currrentTime=0;

    public CircleTaskProgress(Context context) {
        super(context);
        this.context = context;
        init(null);
        packetTipPopup=new RedPacketTipPopup(context);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
        packetTipPopup=new RedPacketTipPopup(context);

    }

    public CircleTaskProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
        packetTipPopup=new RedPacketTipPopup(context);

    }

    /**
     * Inflates into this view itself with attachToRoot true, so the child lookups below must come
     * after the inflate; every constructor runs this before creating the popup.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.circle_task_progress, this, true);
        previewProgress = findViewById(R.id.previewProgress);
        tv_progress = findViewById(R.id.tv_progress);
        iv_for_money = findViewById(R.id.iv_for_money);
        iv_open_bg = findViewById(R.id.iv_open_bg);
        rl_red_packet_body = findViewById(R.id.rl_red_packet_body);
        lottie = findViewById(R.id.lottie);

    }

    /**
     * True only when changeView has set a task, the task is open (is_open not 0) and it has not
     * just been completed (now_finish not 1); with no task yet it returns false.
     */
    public boolean canShow(){
        if(taskInfo!=null){
            if(taskInfo.is_open==0){
                return false;
            }else{
                if(taskInfo.now_finish==1){
                    return false;
                }else{
                    return true;
                }
            }
        }else{
            return false;
        }
    }

    /**
     * Shows the task name as a tip only for a task that was just completed; in any other state it
     * does nothing.
     */
    public void showTipPopup(TaskReplyInfo task_info){
        if(task_info.now_finish==1){
            packetTipPopup.setTip(task_info.name);
            // Anchors the popup to this widget with the popup's position arguments 2 and 3 and
            // shifts it 10dp to the left through the negative x offset.
            packetTipPopup.showAtAnchorView(this, 2, 3, -DeviceUtils.dp2px(context,10), 0);
        }

    }

    /**
     * Makes the animation visible only for a just-completed task; it stays visible until
     * hideLottie, which the manager calls when it starts the next circle.
     */
    public void showLottie(TaskReplyInfo task_info){
        if(task_info.now_finish==1){
            lottie.setVisibility(VISIBLE);
        }

    }

    public void hideLottie(){
        lottie.setVisibility(GONE);
    }



    public TaskReplyInfo taskInfo;//红包信息
    public PreviewSetting previewSetting;//红包设置类

    /**
     * progress is the sweep angle in degrees passed straight to the ring, not a fraction; the task
     * and settings are kept in fields so canShow and the click handler see the latest values.
     */
    public void changeView(TaskReplyInfo task_info,PreviewSetting previewSetting,float progress){
        this.taskInfo=task_info;
        this.previewSetting=previewSetting;
        // The label reads progress over conditions, so progress 2 and conditions 5 give "2/5"; it
        // is set even when the state below hides it.
        tv_progress.setText(taskInfo.progress+"/"+taskInfo.conditions);
        // There are three display states: logged out shows both images, a finished task shows only
        // the open background, and otherwise only the label shows.
        if(!UserDataUtils.getInstance().isLogin()){
            iv_for_money.setVisibility(VISIBLE);
            iv_open_bg.setVisibility(VISIBLE);
            tv_progress.setVisibility(GONE);
        }else{
            if(taskInfo.is_finish==1){
                iv_for_money.setVisibility(GONE);
                iv_open_bg.setVisibility(VISIBLE);
                tv_progress.setVisibility(GONE);
            }else{
                iv_for_money.setVisibility(GONE);
                iv_open_bg.setVisibility(GONE);
                tv_progress.setVisibility(VISIBLE);
            }
        }
        previewProgress.setProgress(progress);
        // The listener is replaced on every call, so a tap always uses the task from the most
        // recent changeView.
        rl_red_packet_body.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!UserDataUtils.getInstance().isLogin()){
                    //未登录跳到登录页
                    Intent intent = new Intent(ApplicationUtils.getTopActivity(), LoginActivity.class);
                    ApplicationUtils.getTopActivity().startActivity(intent);
                }else{
                    // Logged-in taps do nothing when the task has no link; with a link the list
                    // page opens, and a finished task also hides this widget, checked against the
                    // task passed to this call.
                    if(!StringUtils.isEmpty(taskInfo.link)){
                        RedPacketListActivity.naveToActivity(context, taskInfo.link);
                        if(task_info.is_finish==1){
                            setVisibility(GONE);
                        }
                    }
                }
            }
        });
    }
}
