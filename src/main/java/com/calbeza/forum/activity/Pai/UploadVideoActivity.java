/*
 * Lists the current user's pending video posts with their compress and upload progress, and closes
 * once no uploads remain. init loads rows from the local publish table into the adapter, then
 * binds to the upload service. On connection the activity registers as the service's listener.
 * Each progress callback is moved to the UI thread before it updates the adapter row with the same
 * id. onDestroy removes the listener and unbinds.
 */
package com.calbeza.forum.activity.Pai;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.Pai_PublishEntityDao;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.adapter.UploadVideoAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.pai.Pai_PublishSuccessEntity;
import com.calbeza.forum.entity.video.VideoUploadStateEntity;
import com.calbeza.forum.service.UpLoadService;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileSizeUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *上传视频，查看视频上传进度
 */
public class UploadVideoActivity extends BaseActivity implements UpLoadService.UploadListener, View.OnClickListener {
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until the service connects, which is why onDestroy checks it before clearing the
     * listener.
     */
    private UpLoadService.UploadBinder uploadBinder;
    private UploadVideoAdapter adapter;
    /**
     * Created on first use in getData and handed to the adapter as its data.
     */
    private List<VideoUploadStateEntity> videoUploadEntities;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call sets.
        ButterKnife.bind(this);
        setSlideBack();
        // initView creates the adapter, and getData needs it. The listener is only registered when
        // the connection arrives, after the list has been loaded.
        initView();
        getData();
        bindService();
    }

    private void initView(){
        adapter=new UploadVideoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        btnFinish.setOnClickListener(this);
    }

    private void getData() {
        // Reads only rows whose Uid equals the logged-in user's uid, highest id first, so newer
        // rows come before older ones.
        List<Pai_PublishEntity> pai_publishList=DbUtil.getPai_PublishEntityHelper().queryBuilder().where(Pai_PublishEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).orderDesc(Pai_PublishEntityDao.Properties.Id).list();
        LogUtils.d("pai_publishList size====>"+pai_publishList.size());
        if(videoUploadEntities==null){
            videoUploadEntities=new ArrayList<>();
        }
        if(pai_publishList!=null){
            for(Pai_PublishEntity item:pai_publishList){
                // A row is kept only if it has a video, its state is 1 or 2, and the video file
                // still exists at its path. Every other row is skipped.
                if(item.getVideo()!=null&&(item.getState()==1||item.getState()==2)&& FileUtils.fileIsExists(item.getPublishVideoEntity().getUrl())){
                    // The duration is read from the file and then formatted as an mm:ss string for
                    // display.
                    int duration= VideoUtils.getDuration(item.getPublishVideoEntity().getUrl());
                    VideoUploadStateEntity videoUploadEntity=new VideoUploadStateEntity();
                    videoUploadEntity.setId(item.getId());
                    videoUploadEntity.setPath(item.getPublishVideoEntity().getUrl());
                    // Both progress values start at 0; the service callbacks raise them later
                    // through the adapter.
                    videoUploadEntity.setCompressProgress(0);
                    videoUploadEntity.setUploadProgress(0);
                    videoUploadEntity.setState(item.getState());
                    videoUploadEntity.setDuration(DateUtils.timestampToStringFormat(Long.valueOf("" + duration), "mm:ss"));
                    // The size is in kilobytes.
                    videoUploadEntity.setFileSize(FileSizeUtils.getFileOrFilesSize(item.getPublishVideoEntity().getUrl(), FileSizeUtils.SIZETYPE_KB));
                    videoUploadEntities.add(videoUploadEntity);
                }
            }
        }
        // The adapter receives the list even when it is empty, in which case the screen shows no
        // rows.
        adapter.setData(videoUploadEntities);
    }

    private void bindService() {
        Intent intent = new Intent(UploadVideoActivity.this, UpLoadService.class);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast expects the service to return an UpLoadService.UploadBinder; any other
            // binder type would throw ClassCastException here.
            uploadBinder = (UpLoadService.UploadBinder) binder;
            // From this point the service reports progress to this activity through the listener
            // methods below.
            uploadBinder.getService().setUploadListener(UploadVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onDataReturn(ModuleDataEntity.DataEntity dataEntity) {

    }

    @Override
    public void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity dataEntity) {

    }

    @Override
    public void onPublishFailure() {

    }

    @Override
    public void onVideoCompressStart(final long id) {
        // The adapter and its views must be changed on the UI thread. id is the row id copied from
        // the publish entity in getData.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>"+id+"  onVideoCompressStart");
                adapter.startCompress(id);
            }
        });
    }

    @Override
    public void onVideoCompressProgress(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>"+id+"compress progress====>"+progress);
                adapter.setCompressProgress(id,progress);
            }
        });
    }

    @Override
    public void onVideoCompressFinish(final long id) {
        // Compress finish only logs; no adapter update happens for it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>"+id+"  onVideoCompressFinish");
            }
        });
    }

    @Override
    public void onVideoUploadStart(final long id, final double videoSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // videoSize is passed along so the adapter can show this upload's size for the
                // row.
                adapter.startUpload(id,videoSize);
                LogUtils.d("id===>"+id+"  onVideoUploadStart");
            }
        });
    }

    @Override
    public void onVideoUploadProgress(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setUploadProgress(id,progress);
                LogUtils.d("id===>"+id+"  onVideoUploadProgress===>"+progress);
            }
        });
    }

    @Override
    public void onVideoUploadFinish(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>"+id+"  onVideoUploadFinish");
                adapter.setUploadFinish(id);
                // After marking this row finished, the screen closes itself as soon as the
                // adapter's upload list is empty.
                if(adapter.getUploadList().size()<=0){
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener set on connecting and the binding made in init are released here, so the
        // service neither calls a closed screen nor stays up for it.
        if (uploadBinder != null) {
            uploadBinder.getService().setUploadListener(null);
        }
        unbindService(connection);
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is handled; clicks from any other view are ignored.
        switch (v.getId()){
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        //不可返回
    }
}
