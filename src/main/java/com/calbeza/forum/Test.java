/*
 * Runs a live-streaming demo screen: init ties a camera stream to the GL surface on a fixed push
 * address, and a tap on img starts a screen-capture stream to the same address. Each stream's
 * state listener begins the push only when it reports state 1, and its session listeners do
 * nothing. createLive asks the server for a new room and screen-streams to the push address it
 * returns. Back issues a delete request and stops screen streaming from that request's onAfter.
 * The lifecycle hooks forward resume, pause and release to LiveUtilKt.
 */
package com.calbeza.forum;

import android.os.Bundle;
import android.view.View;

import com.calbeza.forum.apiservice.LiveService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.HostManager;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.live.LiveEntity;
import com.calbeza.forum.util.live.LiveUtilKt;
import com.calbeza.forum.wedgit.CameraGLSurfaceView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.live.listener.StreamSessionListener;
import com.qianfanyun.base.live.listener.StreamStateChangedListener;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ResourceUtils;

import retrofit2.Call;

public class Test extends BaseActivity {

    /**
     * Push address set once in init and reused by startScreenLive, so a click only works after
     * init has run.
     */
    private String url;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.test_screenscream);
        CameraGLSurfaceView glSurfaceView = findViewById(R.id.gl);
        findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScreenLive();
            }
        });

        url = "rtmp://pili-publish.qnsdk.com/sdk-live/3bc0f7cb-d80a-4ad6-83e9-85502186bdbb?e=1634703294&token=YOUR_PUBLISH_TOKEN";

        // The last argument comes from the debug config resource, unlike the screen streams, which
        // pass a fixed true.
        LiveUtilKt.init(mContext, glSurfaceView, url, new StreamStateChangedListener() {
            @Override
            public void streamingStateChange(int newState) {
                // Only state 1 starts the camera push; any other reported state is ignored, so no
                // push begins before this callback.
                if (newState == 1)
                    LiveUtilKt.startStreaming();
            }
        }, new StreamSessionListener() {
            @Override
            public void onRestartStreamingHandled(int code) {

            }

            @Override
            public void onRecordAudioFailedHandled(int code) {

            }
        }, ResourceUtils.getBooleanFromConfig(R.string.debug));
    }

    private void startScreenLive() {

        // Reuses the camera stream's address and passes 480 and 848 as fixed values rather than
        // reading them from the view.
        LiveUtilKt.initScreen(mContext, url, 480, 848, new StreamStateChangedListener() {
            @Override
            public void streamingStateChange(int newState) {
                if (newState == 1)
                    LiveUtilKt.startScreenStreaming();
            }
        }, new StreamSessionListener() {
            @Override
            public void onRestartStreamingHandled(int code) {

            }

            @Override
            public void onRecordAudioFailedHandled(int code) {

            }
        }, true);



    }
    private void createLive(){
        // Builds the endpoint by appending the path to HostManager.HOST, and sends an empty string
        // when the device token is null so the argument is never null.
        RetrofitUtils.getInstance().creatBaseApi(LiveService.class).createlive(HostManager.HOST + "live/live/create",
                "title", "front2_0_2564_FmYSvhK8SOcuc3DWb-iBhZ03hJvY.1634709110_13_51_50.jpg",
                "", "", "", 0.0, 0.0, 0, "0", MyApplication.getUmengDeviceToken() == null ? "" : MyApplication.getUmengDeviceToken())
                .enqueue(new QfCallback<BaseEntity<LiveEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<LiveEntity> result) {
                        // Streams to the push address from the server response rather than the url
                        // field.
                        LiveUtilKt.initScreen(mContext, result.getData().getPush_stream(), 480, 848, new StreamStateChangedListener() {
                            @Override
                            public void streamingStateChange(int newState) {
                                if (newState == 1)
                                    LiveUtilKt.startScreenStreaming();
                            }
                        }, new StreamSessionListener() {
                            @Override
                            public void onRestartStreamingHandled(int code) {

                            }

                            @Override
                            public void onRecordAudioFailedHandled(int code) {

                            }
                        }, true);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<LiveEntity> baseEntity, int status) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int errorType) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The delete request is sent after super.onBackPressed has already begun closing the
        // screen.
        RetrofitUtils.getInstance().creatBaseApi(LiveService.class).deletelive(HostManager.HOST + "live/live/delete")
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> result) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> baseEntity, int status) {

                    }

                    @Override
                    public void onAfter() {
                        // Screen streaming is stopped only here, in onAfter, not in onSuc.
                        LiveUtilKt.stopScreenStreaming();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

                    }
                });
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume pairs with the pause in onStop rather than onPause, so the stream keeps running
        // while the screen is partly covered.
        LiveUtilKt.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LiveUtilKt.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both the camera session and screen streaming, since either one may have been
        // started.
        LiveUtilKt.destory();
        LiveUtilKt.screenStreamingRelease();
    }
}
