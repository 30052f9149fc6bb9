/*
 * Process-wide controller for a timed reward ring: it fetches the task and its settings, animates
 * the bound CircleTaskProgress through angle segments from getDegrees, and reports each finished
 * round to the server. currentDegreen holds the angle drawn so far, currrentTime the number of
 * unlocked segments and currentCircleNumber the round, which slows later rounds. move or
 * firstIntoPage unlock a segment and startRotate animates toward its end with a 100 ms handler
 * loop; the last segment triggers circleComple. Screen and lifecycle callbacks pause the loop
 * through stopTime and resume an unfinished segment through moveToCurrentDegreen.
 */
package com.calbeza.forum.wedgit.previewredpacket;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.PreviewConfigResult;
import com.calbeza.forum.entity.forum.PreviewSetting;
import com.calbeza.forum.entity.forum.TaskReplyInfo;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PreviewTaskManager{
    public static PreviewTaskManager instance;
   /**
    * Total angle already drawn in the current round, cumulative across segments rather than per
    * segment.
    */
   public float currentDegreen=0;
   /**
    * Number of segments unlocked in this round; the target angle is the sum of the first
    * currrentTime entries of getDegrees, and startRotate animates entry currrentTime-1, so it must
    * be at least 1 there.
    */
   public int currrentTime = 0;//当前要加的时间

    View layoutView;
    /**
     * Round counter starting at 1; each completed round adds 1, and startRotate multiplies the
     * time per segment by it.
     */
    int currentCircleNumber = 1;
    public String tid="0";
    /**
     * True while the tick loop is scheduled; every entry point that starts the loop returns early
     * while it is set, which keeps a second loop from starting.
     */
    boolean isRunning = false;
    boolean hasShowFirstPop = false;
    /**
     * Becomes true 3 s after a tip is added, and the next move then removes that tip.
     */
    boolean moveDimissTip = false;
    /**
     * Creates the shared instance lazily under the class lock; setInstance can replace it.
     */
    public static synchronized PreviewTaskManager getInstance() {
        if (instance == null) {
            instance = new PreviewTaskManager();

        }
        return instance;
    }

    public PreviewTaskManager(){
        // Screen off and going to the background pause the loop, while unlocking the screen or
        // returning to the foreground only resume a segment already unlocked and never unlock a
        // new one.
        ScreenListener l = new ScreenListener(ApplicationUtils.getTopActivity());
        l.begin(new ScreenListener.ScreenStateListener() {//创建一个监听对象
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                stopTime();
            }

            @Override
            public void onUserPresent() {

                moveToCurrentDegreen();
            }
        });
        ApplicationUtils.getActivityLifecycle().addListener(this, new ApplicationUtils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                moveToCurrentDegreen();
            }

            @Override
            public void onBackground() {
                stopTime();
            }
        });
    }

    CircleTaskProgress circle_task_progress;
    public void bindCurrentCircleTaskProgress(CircleTaskProgress view){
        this.circle_task_progress = view;
    }

    /**
     * Binds a new view together with the id later sent to the completion request, then refreshes
     * it from the cached task.
     */
    public void bindCurrentNewCircleTaskProgress(CircleTaskProgress view,String tid){
        this.circle_task_progress = view;
        this.tid =tid;
        updateView();
    }

    /**
     * Does nothing until both a task and a view exist; shows the view at the current angle only
     * for an open, unfinished task, and hides it otherwise.
     */
    public void updateView() {
        if(taskInfo!=null&&circle_task_progress!=null){
            if (taskInfo.is_finish != 1 && taskInfo.is_open != 0) {
                circle_task_progress.setVisibility(View.VISIBLE);
                circle_task_progress.changeView(taskInfo, previewSetting, currentDegreen);
            } else {
                circle_task_progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isFirst resets the round counter to 1 and, for a logged-in user, starts the first segment
     * once the settings arrive.
     */
    public void initData(boolean isFirst){
        if(isFirst){
            currentCircleNumber = 1;
        }
        Call<BaseEntity<PreviewConfigResult>> preview_task_info = RetrofitUtils.getInstance().creatBaseApi(ForumService.class).taskViewSetting();
        preview_task_info.enqueue(new QfCallback<BaseEntity<PreviewConfigResult>>() {
            @Override
            public void onSuc(BaseEntity<PreviewConfigResult> result) {
                // The reply replaces the cached task and settings; the bound view is used directly
                // here, so a view must be bound before the response arrives.
                PreviewConfigResult data = result.getData();
                taskInfo = data.task_info;
                previewSetting = data.setting;
                if(taskInfo.is_finish!=1&&taskInfo.is_open!=0){
                    circle_task_progress.setVisibility(View.VISIBLE);
                    circle_task_progress.changeView(taskInfo, previewSetting, currentDegreen);
                    if(UserDataUtils.getInstance().isLogin()&&isFirst){
                        firstIntoPage();
                    }
                }else{
                    circle_task_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PreviewConfigResult> result, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Pauses the loop and returns every counter to its starting value so the next page begins a
     * fresh round.
     */
    public void reset(){
        stopTime();
        currentDegreen = 0;
        currrentTime=0;
        isRunning = false;
        currentCircleNumber = 1;
        hasShowFirstPop = false;
    }

    public TaskReplyInfo taskInfo;//红包信息
    public PreviewSetting previewSetting;//红包设置类

    public static void setInstance(PreviewTaskManager instance) {
        PreviewTaskManager.instance = instance;
    }

    /**
     * Unlocks the next segment: if the drawn angle is still below the target of the unlocked
     * segments it only resumes, otherwise it increments currrentTime and animates the new segment.
     */
    public void move(){

        // A tip added by textAddView is removed here only after its 3 s display time has passed.
        FrameLayout decorView = (FrameLayout) ApplicationUtils.getTopActivity().findViewById(android.R.id.content);
        if(layoutView!=null){
            if(moveDimissTip){
                decorView.removeView(layoutView);
            }
        }
        if(!UserDataUtils.getInstance().isLogin()){
            return;
        }
        if(taskInfo==null){
            return;
        }
        if(previewSetting==null){
            return;
        }
        if(taskInfo.is_open==0){
            return;

        }
        if(taskInfo.is_finish==1){
            return;

        }
        if(isRunning){
            return;
        }

        // The target angle is the running sum of unlocked segments; with 3 circles the segments
        // are 210, 90 and 60, so currrentTime 2 gives a target of 300.
        List<Integer> degreens = getDegrees(previewSetting.circle_number);
        float needd = 0;
        for (int i = 0; i < currrentTime; i++) {
            needd = needd + degreens.get(i);
        }
        if(currentDegreen<needd){
            startRotate();
        }else{
            currrentTime++;
            startRotate();
        }
        circle_task_progress.hideLottie();

    }

    /**
     * Resume-only variant of move: it animates only while the drawn angle is below the target of
     * segments already unlocked, so pausing and resuming never adds a segment.
     */
    public void moveToCurrentDegreen(){
        if(!UserDataUtils.getInstance().isLogin()){
            return;
        }
        if(taskInfo==null){
            return;
        }
        if(previewSetting==null){
            return;
        }
        if(taskInfo.is_open==0){
            return;

        }
        if(taskInfo.is_finish==1){
            return;

        }
        if(isRunning){
            return;
        }

        List<Integer> degreens = getDegrees(previewSetting.circle_number);
        float needd = 0;
        for (int i = 0; i < currrentTime; i++) {
            needd = needd + degreens.get(i);
        }
        if(currentDegreen<needd){//如果现在度数比所需小
            startRotate();
        }
    }

    /**
     * Runs the same checks and unlock step as move but leaves any pending tip in place; initData
     * calls it when the page first loads data.
     */
    public void firstIntoPage(){
        if(!UserDataUtils.getInstance().isLogin()){
            return;
        }
        if(taskInfo==null){
            return;
        }
        if(previewSetting==null){
            return;
        }
        if(taskInfo.is_open==0){
            return;

        }
        if(taskInfo.is_finish==1){
            return;

        }
        if(isRunning){
            return;
        }

        List<Integer> degreens = getDegrees(previewSetting.circle_number);
        float needd = 0;
        for (int i = 0; i < currrentTime; i++) {
            needd = needd + degreens.get(i);
        }
        if(currentDegreen<needd){//如果现在度数比所需小
            startRotate();
        }else{
            currrentTime++;
            startRotate();
        }
        circle_task_progress.hideLottie();

    }

    Runnable runnable;
    public void startRotate(){
        int circle_number = previewSetting.circle_number;
        // Seconds per segment is the round time divided by the segment count, multiplied by
        // currentCircleNumber; 30 s over 3 segments gives 10 s in round 1 and 20 s in round 2.
        float perTime =((float)previewSetting.circle_second/circle_number) ;
        // Captured now and sent when the round completes, as the task's progress plus one.
        int mycircle_number = taskInfo.progress+1;
        float needtime = perTime*currentCircleNumber;
        List<Integer> degreens = getDegrees(circle_number);
        int dushu = degreens.get(currrentTime-1);
        // Degrees per second for this segment: 210 degrees over 10 s is 21 per second, added as
        // 2.1 per 100 ms tick, so about 100 ticks.
        float vurrentV = dushu/needtime;
        runnable=new Runnable() {
            @Override
            public void run() {
                currentDegreen+= (vurrentV/10);
                LogUtils.e( "postDelayed"+currentDegreen);
                circle_task_progress.changeView(taskInfo,previewSetting,currentDegreen);
                float needd = 0;
                // The stop point is recomputed on each tick as the end of the last unlocked
                // segment.
                for (int i = 0; i < currrentTime; i++) {
                    needd = needd + degreens.get(i);
                }
                if(currentDegreen>=needd){//超过
                    // Only the final segment of the round sends the completion request; an
                    // intermediate segment just pauses until move unlocks the next one.
                    if(currrentTime==circle_number){//走到头了,调用完成接口
                        circleComple(mycircle_number);
                    }else{
                        stopTime();
                    }
                }else{
                    HandlerUtils.getInstance().postDelayed(runnable,100);
                }
            }
        };
        // The first tick runs 100 ms later; isRunning is set right after posting so calls made in
        // between return early.
        HandlerUtils.getInstance().postDelayed(runnable,100);

        isRunning=true;
    }
    /**
     * Overlays the tip layout on the top activity's content FrameLayout, placed from the widget's
     * screen position 42dp lower and 10dp further left.
     */
    private void textAddView(CircleTaskProgress circle_task_progress,String tip){
        Activity activity = ApplicationUtils.getTopActivity();
        //activity的根布局，该activity上的所有视图的父布局。
        FrameLayout decorView = (FrameLayout) activity.findViewById(android.R.id.content);

        layoutView = View.inflate(activity, R.layout.popupwindow_redpacket_tip, null);
        if(layoutView!=null){
            decorView.removeView(layoutView);
        }
        // Cleared so that move keeps the tip until the 3 s timer below marks it removable.
        moveDimissTip = false;
        decorView.addView(layoutView);
        int[] location = new int[2];
        circle_task_progress.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        LogUtils.e( "location[0]"+x);
        LogUtils.e( "location[1]"+y);

        TextView tv_tip = layoutView.findViewById(R.id.tv_tip);
        RelativeLayout root = layoutView.findViewById(R.id.root);
        ViewGroup.MarginLayoutParams lp=(ViewGroup.MarginLayoutParams)root.getLayoutParams();
        lp.topMargin =y+ DeviceUtils.dp2px(activity,42);
        lp.leftMargin = x-DeviceUtils.dp2px(activity,10);
        root.setLayoutParams(lp);
        tv_tip.setText(tip);
        HandlerUtils.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                moveDimissTip =true;
            }
        },3000);

    }

    /**
     * Reports a finished round. The reply replaces the task and sets the ring full for a finished
     * task or back to 0 otherwise; for a just-completed task it also shows the tip and animation
     * and refetches the settings.
     */
    public void circleComple(int circle_number ){
        Call<BaseEntity<TaskReplyInfo>> circle_task_complete = RetrofitUtils.getInstance().creatBaseApi(ForumService.class).taskViewComplete(circle_number, Integer.valueOf(tid));
        circle_task_complete.enqueue(new QfCallback<BaseEntity<TaskReplyInfo>>() {
            @Override
            public void onSuc(BaseEntity<TaskReplyInfo> result) {
                TaskReplyInfo data = result.getData();
                if(data!=null){
                    taskInfo = data;
                    if(data.is_finish==1){
                        currentDegreen=360f;
                    }else{
                        currentDegreen=0f;
                    }
                    if(data.now_finish==1){
                        if(!StringUtils.isEmpty(data.name)){
                            textAddView( circle_task_progress,data.name);
                        }

                        circle_task_progress.showLottie(taskInfo);

                        Call<BaseEntity<PreviewConfigResult>> preview_task_info = RetrofitUtils.getInstance().creatBaseApi(ForumService.class).taskViewSetting();
                        preview_task_info.enqueue(new QfCallback<BaseEntity<PreviewConfigResult>>() {
                            @Override
                            public void onSuc(BaseEntity<PreviewConfigResult> result) {
                                PreviewConfigResult data = result.getData();
                                taskInfo = data.task_info;
                                previewSetting = data.setting;
                                circle_task_progress.changeView(taskInfo,previewSetting,currentDegreen);

                                // The stored flag defaults to true, so this popup appears on the
                                // first completion and not again once the flag is written false.
                                if(SpUtils.getInstance().getBoolean("isfirstfinish",true)){
                                    RedPacketTipPopup packetTipPopup=new RedPacketTipPopup(ApplicationUtils.getTopActivity());
                                    packetTipPopup.setTip("红包到账啦，点击领取、多看多赚");

                                    packetTipPopup.showAtAnchorView(circle_task_progress, 2, 3, -DeviceUtils.dp2px(ApplicationUtils.getTopActivity(),10), 0);
                                    SpUtils.getInstance().putBoolean("isfirstfinish",false);
                                }

                            }

                            @Override
                            public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<PreviewConfigResult> result, int code) {

                            }

                            @Override
                            public void onAfter() {

                            }
                        });
                    }

                    // Redraws at the new angle whether or not the task was just completed.
                    circle_task_progress.changeView(taskInfo,previewSetting,currentDegreen);


                }
            }

            @Override
            public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int code) {


            }

            @Override
            public void onOtherRet(BaseEntity<TaskReplyInfo> result, int code) {

            }

            @Override
            public void onAfter() {
                // This stops the loop and starts the next round with no segments unlocked and a
                // longer time per segment.
                stopTime();

                currrentTime=0;
                currentCircleNumber++;

            }
        });
    }

    /**
     * Removes the pending tick and clears isRunning so move and the resume paths can start again;
     * currentDegreen is kept.
     */
    public void stopTime(){//暂停时间
        if (runnable != null) {

            HandlerUtils.getInstance().removeCallbacks(runnable);

        }
        isRunning=false;
    }
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void removeCircleProgress(){

    }

    /**
     * Splits 360 degrees into needcircleNumber segments. Up to 2 they are equal, so 2 gives 180
     * and 180. From 3 to 7 the first is (10-n)*30, then 90, 60 and 30s, so 5 gives 150, 90, 60,
     * 30, 30. From 8 to 15 they are 90, 60 and equal integer shares of 210, so 8 gives 35 each,
     * while 10 gives 26 each for a total of 358. Above 15, and for 0 or less, the list is empty.
     */
    public List<Integer> getDegrees(int needcircleNumber){
        List<Integer> degrees=new ArrayList<>();
        if(needcircleNumber<=2){//2圈
            for(int i=0;i<needcircleNumber;i++){
                degrees.add(360/needcircleNumber);
            }
        }else if(needcircleNumber<=7){//7圈
            for (int i = 0;i < needcircleNumber;i++){
                if(i==0){
                    degrees.add((10-needcircleNumber)*30);
                }else if(i==1){
                    degrees.add(90);
                }else if(i==2){
                    degrees.add(60);
                }else{
                    degrees.add(30);
                }
            }
        }else if(needcircleNumber<=15){//15圈
            for(int i=0;i<needcircleNumber;i++){
                if(i==0){
                    degrees.add(90);
                }else if(i==1){
                    degrees.add(60);
                }else{
                    degrees.add((270-60)/(needcircleNumber-2));
                }
            }
        }
        return degrees;
    }

}
