/*
 * Keeps a floating overlay that shows the state of pending publish tasks. It registers on the app
 * event bus in onCreate and reacts to each List<PublishTaskInterface> it receives: a non-empty
 * list creates the view if needed, shows the task count, and shows the first task's progress ring
 * or failure layout, while an empty list removes the view. onStartCommand also shows the view, and
 * onDestroy unregisters from the bus before removing it.
 */
package com.calbeza.forum.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ScreenTools;
import com.calbeza.forum.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.qianfanyun.floatviewlib.FloatingViewListener;
import com.qianfanyun.floatviewlib.FloatingViewManager;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class PublishTaskFloatViewService extends Service implements FloatingViewListener {

    private LinearLayout ll_failed;
    private FloatingViewManager mFloatingViewManager;

    private ColorfulRingProgressView progress_floatview;
    private View floatView;
    /**
     * Guards creation so that at most one FloatingViewManager and view exist; destroyFloatingView
     * resets it so the view can be created again.
     */
    boolean isViewShow = false;

    private RTextView tv_number;


    public static void startService(Context context) {
        Intent intent = new Intent(context, PublishTaskFloatViewService.class);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.getBus().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatingView();
        // If the system kills the service, it restarts it with the same intent, and the view is
        // shown again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Must run after floatView has been inflated and added; the view fields stay null until then.
     */
    private void initView() {
        tv_number = floatView.findViewById(R.id.tv_number);
        progress_floatview = floatView.findViewById(R.id.progress_floatview);
        ll_failed = floatView.findViewById(R.id.ll_failed);

    }

    @Override
    public void onFinishFloatingView() {

    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        destroyFloatingView();
        super.onDestroy();
    }

    private void destroyFloatingView() {
        // Does nothing unless a view is showing, so repeated empty lists are harmless.
        if (mFloatingViewManager != null && isViewShow) {
            mFloatingViewManager.removeAllFloatingView();
            mFloatingViewManager = null;
            isViewShow = false;
        }
    }

    private void showFloatingView() {
        if (!isViewShow) {
            mFloatingViewManager = new FloatingViewManager(this, this);
            FloatingViewManager.Configs configs = new FloatingViewManager.Configs();
            // The view starts at half the screen width and a quarter of its height as a 60dp
            // square, with a negative 10dp over-margin.
            configs.floatingViewX = ScreenTools.instance(this).getScreenWidth() / 2;
            configs.floatingViewY = ScreenTools.instance(this).getScreenHeight() / 4;
            configs.overMargin = -ScreenTools.instance(this).dip2px(10);
            configs.floatingViewWidth = ScreenTools.instance(this).dip2px(60);
            configs.floatingViewHeight = ScreenTools.instance(this).dip2px(60);
            floatView = LayoutInflater.from(this).inflate(R.layout.layout_publish_floatview, null, false);
            mFloatingViewManager.addFloatingView(floatView, configs);
            initView();
            isViewShow = true;
        }
    }


    /**
     * Invoked through the app bus with the current task list; the log line records the calling
     * thread and list size.
     */
    public void onEvent(List<PublishTaskInterface> taskList) {
        LogUtils.e("List<PublishTaskInterface>" + Thread.currentThread().getName() + "isViewInit" + isViewShow + " taskList.size()" + taskList.size());
        if (taskList.size() > 0) {
            showFloatingView();
            // The badge shows how many tasks there are, but only the first task's progress is
            // drawn.
            updateNumberAndroidProgress(taskList.get(0));
            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText(taskList.size() + "");
        } else {
            destroyFloatingView();
            // tv_number is only set after a view has been shown once; an empty list arriving first
            // finds it null and skips it.
            if (tv_number != null) {
                tv_number.setVisibility(View.GONE);
            }
        }
    }


    private void updateNumberAndroidProgress(PublishTaskInterface publishTaskInterface) {
        // State 3 is the failed state: the ring is hidden and the failure layout is shown instead.
        if (publishTaskInterface.getTaskState() == 3) {
            progress_floatview.setVisibility(View.GONE);
            ll_failed.setVisibility(View.VISIBLE);
            ll_failed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            progress_floatview.setVisibility(View.VISIBLE);
            ll_failed.setVisibility(View.GONE);
            // Both values are converted to Float through their string form; current 1.5 over total
            // 3 gives 0.5, drawn as 50.
            final Float current = Float.valueOf(publishTaskInterface.getCurrentProgress() + "");
            final Float total = Float.valueOf(publishTaskInterface.getTotalProgress() + "");
            float percent = current / total;
            progress_floatview.setPercent(percent * 100);
        }
    }

}
