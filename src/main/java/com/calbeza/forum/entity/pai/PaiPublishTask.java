/*
 * Uploads a post's attached files and then submits the post through PaiService once every file in
 * the page data has uploaded successfully. Each file gets a FileUploadTask that reports back
 * through onSuccess and onfail, and each success re-checks whether the post can now be submitted.
 * Files can upload before publishing starts; setUploadPaiTaskStart switches the task into the
 * publish phase, loads the draft and starts or restarts any unfinished uploads. A successful
 * submit deletes the draft, removes the task from PublishUploadFloatViewManager and posts a
 * success event on the bus. A failure marks the draft with state 3, shows a toast and a dialog
 * pointing to the draft box, and posts a failure event.
 */
package com.calbeza.forum.entity.pai;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.entity.umeng.event.UmengPublishEventEntity;
import com.calbeza.forum.event.upload.PaiDetailResponseEvent;
import com.calbeza.forum.event.upload.UploadPaiFailedEvent;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.service.FileUploadTask;
import com.calbeza.forum.service.PublishTaskInterface;
import com.calbeza.forum.service.PublishUploadFloatViewManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.DeviceUtil;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.CustomItemTitleDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.PublishVideoEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts both as the listener for its own file uploads and as the task that
 * PublishUploadFloatViewManager polls for progress and state.
 */
public class PaiPublishTask implements FileUploadTask.UploadFilelistener , PublishTaskInterface{
    /**
     * Holds one upload task per file entity; lookups compare entities by reference, except
     * removeFileTask, which matches by path.
     */
    public List<FileUploadTask> fileUploadTasks;
    /**
     * Null until setUploadPaiTaskStart loads it, yet the publish and failure paths dereference it,
     * so those paths need the publish phase to have started.
     */
    public    NewDraftEntity draftEntity;

    private String taskId;
    /**
     * Its fileEntityList is the list of files still in the post; deletion checks, progress and the
     * all-uploaded check all read it, so it must be set before any upload callback arrives.
     */
    public PaiPublishPageData uploadData;

    public PaiPublishTask(String taskId) {
        fileUploadTasks= new ArrayList<>();
        this.taskId = taskId;
    }
    public String getTaskId() {
        return taskId;
    }

    @Override
    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    Long draftId = -1L;
    /**
     * False while files upload ahead of publishing; true once setUploadPaiTaskStart runs, and from
     * then on upload callbacks drive the submit or the failure.
     */
    boolean uploadForumTaskStart = false;
    /**
     * This class sets 1 when uploads or publishing start, 2 after a successful submit and 3 on
     * failure; 0 remains until the first upload starts.
     */
    private int uploadState = 0;

    /**
     * Uses reference equality and scans the whole list without stopping early, so it returns true
     * if any task holds this exact entity object.
     */
    public boolean hasAddToTask(FileEntity fileEntity){
        boolean have = false;
        for(FileUploadTask fileUploadTask:fileUploadTasks){
            if(fileUploadTask.getFileEntity() == fileEntity){
                have = true;
            }
        }
        return  have;
    }
    @Override
    public void addEveryUploadFileTask(FileEntity fileEntity) {
        // Skips files that already uploaded or already have a task, so calling this again for the
        // same file never starts a second upload.
        if (fileEntity.getUploadState() != FileUploadTask.STATE_SUCCESS && !hasAddToTask(fileEntity)) {
            uploadState = 1;
            FileUploadTask fileUploadTask = new FileUploadTask(fileEntity, false);
            fileUploadTask.getFileEntity().setTaskId(taskId);
            // The listener is set before upload() starts, so callbacks from this upload reach this
            // task.
            fileUploadTask.setUploadFilelistener(this);
            fileUploadTask.upload();
            fileUploadTasks.add(fileUploadTask);
        }
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        // Calls upload() again on every task holding this exact entity; does nothing if no task
        // holds it.
        for(FileUploadTask fileUploadTask:fileUploadTasks){
            if(fileUploadTask.getFileEntity() == fileEntity){
                fileUploadTask.upload();
            }
        }
    }

    /**
     * Returns true when the entity no longer appears in the page's file list, meaning it was
     * removed from the post while its upload was still running.
     */
    public boolean judgeHasDelete(FileEntity fileEntity){
        boolean hasDelete = true;
        for(FileEntity pageFileEntity:uploadData.fileEntityList){
            if(fileEntity == pageFileEntity){
                hasDelete = false;
            }
        }
        return hasDelete;
    }
    @Override
    public void onSuccess(FileUploadTask fileUploadTask) {
        // Results for files removed from the post are ignored, so they can neither trigger a
        // submit nor fail the post.
        if(!judgeHasDelete(fileUploadTask.getFileEntity())){
            if (uploadForumTaskStart) {
                // Saves the current page data as JSON into the draft before trying to submit, so
                // the draft matches the latest upload state if the submit later fails.
                draftEntity.setPublishJson(JSONObject.toJSONString(uploadData));
                DBService.updateNewDraft(draftEntity);
                PublishUploadFloatViewManager.getInstance().update();
                // Called on every success, but uploadPai submits only when all files are in
                // STATE_SUCCESS; with three images, the first two callbacks do nothing and the
                // third submits.
                uploadPai(uploadData);
            }
            if (!uploadForumTaskStart) {
                // In the pre-publish phase the finished task is dropped, and the entity keeps its
                // success state, so addEveryUploadFileTask will not create a new task for it
                // later.
                fileUploadTasks.remove(fileUploadTask);
            }
        }

    }

    @Override
    public void onfail(FileUploadTask fileUploadTask, String message) {
        if(!judgeHasDelete(fileUploadTask.getFileEntity())){
            // Upload failures before publishing starts are silent; only once publishing has begun
            // does one failed file fail the whole post.
            if (uploadForumTaskStart) {
                PaiPublishFail(message);
            }
        }
    }
    /**
     * All or nothing, checked over the page's file list; an empty list returns true, so a post
     * without files is submitted at once.
     */
    public boolean isAllFileUploadTaskSuccess() {
        boolean taskSuccess = true;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            if (fileEntity.getUploadState() != FileUploadTask.STATE_SUCCESS) {
                taskSuccess = false;
            }
        }
        return taskSuccess;
    }
    public void setUploadData(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }
    //开始发帖上传

    public void setUploadPaiTaskStart(
            boolean startUploadTask,
            Long draftId,
            PaiPublishPageData uploadData) {
        // Must be called to enter the publish phase; from here on, upload callbacks submit the
        // post or fail it.
        this.uploadForumTaskStart = startUploadTask;
        uploadState = 1;
        this.draftId = draftId;
        this.draftEntity = DBService.getNewDrafyById(draftId);
        this.uploadData = uploadData;
        // If every file is already uploaded, the post is submitted directly and never registered
        // with the float view manager; otherwise the remaining uploads run and the manager shows
        // their progress.
        if (isAllFileUploadTaskSuccess()) {
            uploadPai(this.uploadData);
        } else {
            for (FileEntity fileEntity : this.uploadData.fileEntityList) {
                // A file whose upload failed before publishing keeps its task, so it is restarted.
                if (fileEntity.getUploadState() == FileUploadTask.STATE_FAILED) {
                    restartTask(fileEntity);
                }
                // For a file that was just restarted, hasAddToTask finds the existing task, so
                // nothing is duplicated; a file that has no task, or whose task was dropped, gets
                // a new one.
                addEveryUploadFileTask(fileEntity);
            }
            PublishUploadFloatViewManager.getInstance().addTask(this);
        }
    }

    private void uploadPai(PaiPublishPageData uploadData) {
        // Repeats the all-success check because onSuccess calls this after each single file
        // finishes.
        if (isAllFileUploadTaskSuccess()) {
            try {

                final Pai_Upload_Parmer_Entity upload_parmer_entity = new Pai_Upload_Parmer_Entity();
                // Concatenating with an empty string turns each value into text; a null field
                // becomes the text null.
                upload_parmer_entity.content= uploadData.content + "";
                upload_parmer_entity.longitude = uploadData.longitude + "";
                upload_parmer_entity.latitude = uploadData.latitude + "";
                upload_parmer_entity.address = uploadData.address + "";
                List<Pai_Publish_ImagesEntity> pai_publish_entities = new ArrayList<>();
                // type 2 marks a video file
                if (uploadData.fileEntityList.size() > 0 && uploadData.fileEntityList.get(0).getType() == FileUploadTask.TYPE_VIDEO) {

                    // For a video post only the first file is used: its uploaded cover image
                    // becomes the single attachment and its size, URL, cover and duration fill the
                    // video field.
                    Pai_Publish_ImagesEntity pai_publish_entity = new Pai_Publish_ImagesEntity();
                    pai_publish_entity.setW(uploadData.fileEntityList.get(0).getCoverImageResponse().w);
                    pai_publish_entity.setH(uploadData.fileEntityList.get(0).getCoverImageResponse().h);
                    pai_publish_entity.setUrl(uploadData.fileEntityList.get(0).getCoverImageResponse().name);
                    pai_publish_entities.add(pai_publish_entity);
                    PublishVideoEntity publishVideoEntity = new PublishVideoEntity();
                    publishVideoEntity.setH(uploadData.fileEntityList.get(0).getHeight());
                    publishVideoEntity.setW(uploadData.fileEntityList.get(0).getWidth());
                    publishVideoEntity.setUrl(uploadData.fileEntityList.get(0).getFileResponse().name);
                    publishVideoEntity.setCover(uploadData.fileEntityList.get(0).getCoverImage());
                    // The cast to int truncates any fractional part of the duration.
                    publishVideoEntity.setTime_length((int) uploadData.fileEntityList.get(0).getDuration());
                    upload_parmer_entity.video = publishVideoEntity;

                } else {
                    // Image posts get one attachment per file, in list order, with width, height
                    // and name taken from each upload response.
                    for (FileEntity fileEntity : uploadData.fileEntityList) {
                        Pai_Publish_ImagesEntity pai_publish_entity = new Pai_Publish_ImagesEntity();
                        pai_publish_entity.setW(fileEntity.getFileResponse().w);
                        pai_publish_entity.setH(fileEntity.getFileResponse().h);
                        pai_publish_entity.setUrl(fileEntity.getFileResponse().name);
                        pai_publish_entities.add(pai_publish_entity);
                    }
                    upload_parmer_entity.video = null;
                }
                upload_parmer_entity.attaches = pai_publish_entities;
                // The mentioned user ids, both coordinate pairs and the device and network details
                // are sent alongside the content.
                upload_parmer_entity.at_uid = uploadData.getAtUserIdsList();
                upload_parmer_entity.lat = uploadData.lat;
                upload_parmer_entity.lng = uploadData.lng;
                upload_parmer_entity.mac = DeviceUtil.getMacAddress();
                upload_parmer_entity.device = DeviceUtil.getPhoneType();
                upload_parmer_entity.net = MyApplication.getNetworkName();
                upload_parmer_entity.product_code = "541";
                upload_parmer_entity.module_from = uploadData.isFromEdit+"";
                // The request is asynchronous, so uploadState stays 1 until one of the callbacks
                // below runs.
                RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(upload_parmer_entity).enqueue(new QfCallback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<Pai_PublishSuccessEntity.DataEntity> data) {
                        // On success this reports the new post id, fetches its detail for
                        // analytics, sets state 2, deletes the draft and removes the task from the
                        // float view, in that order.
                        RongMediaProviderManger.getProvider().reportLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(data.getData().getId()),uploadData.content);
                        requestDetailData(uploadData, data.getData().getId());
                        uploadState = 2;

                        LogUtils.d("删除数据库  以及資源id=====>"+draftEntity.getDraftId());
                        DBService.deleteNewDraft(draftEntity);


                        PublishUploadFloatViewManager.getInstance().removeTask(PaiPublishTask.this);
                        showShareRedPacketDialog();

                        UploadPaiSuccessEvent uploadPaiSuccessEvent = new UploadPaiSuccessEvent(data.getData().getId(), data.getData().getShare_url() + "", data.getData().getShare_img() + "",data.getData().getDirect());
                        uploadPaiSuccessEvent.setDataEntity(data.getData());
                        // The success event carries the new post id, share URL, share image and
                        // the server's direct value, plus the full response data.
                        MyApplication.getBus().post(uploadPaiSuccessEvent);
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Throwable t, int code) {
                        // Network failures get a built message that includes the configured name
                        // for this kind of post.
                        String errorMessage = "发布" + ConfigHelper.getPaiName(ApplicationUtils.getApp()) + "失败,网络请求失败";
                        PaiPublishTask.this.PaiPublishFail(errorMessage);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Pai_PublishSuccessEntity.DataEntity> data,int ret) {
                        // A non-success server result passes the server's own text to the failure
                        // path.
                        PaiPublishTask.this.PaiPublishFail(data.getText());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                PaiPublishFail(e.getMessage());
            }
        }
    }

    /**
     * Sets state 3 and stores it on the draft so the draft box lists the post as failed, then
     * tells the user twice: a toast right away and a dialog offering the draft box.
     */
    private void PaiPublishFail(String errorMessage) {
        uploadState = 3;
        draftEntity.setState(3);
        showUploadFailToast(errorMessage);

        DBService.updateNewDraft(draftEntity);//更新草稿表状态
        showPublishFailureDialog(errorMessage);
        PublishUploadFloatViewManager.getInstance().update();
        MyApplication.getBus().post(new UploadPaiFailedEvent(0));
    }
    private void showUploadFailToast(String errorMessage){
        // Falls back to a generic failure message built from the configured post name when no
        // message was given.
        if (StringUtils.isEmpty(errorMessage)) {
            errorMessage = "发布" + ConfigHelper.getPaiName(ApplicationUtils.getApp()) + "失败！";
        }

        Toast.makeText(ApplicationUtils.getApp(), errorMessage, Toast.LENGTH_SHORT).show();
    }
    /**
     * 获取当前任务的进度
     */
    @Override
    public double getCurrentProgress() {
        // Sums each file's progress, and getTotalProgress returns the file count; if per-file
        // progress runs from 0 to 1, two files at 0.5 and 1.0 give 1.5 of 2.
        double currentProgress = 0;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            currentProgress += fileEntity.getProgress();
        }
        return currentProgress;
    }

    /**
     * 获取总进度
     */
    @Override
    public double getTotalProgress() {
        // Adds one per file, so the total equals the size of the page's file list.
        double totalProgress = 0;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            totalProgress += 1;
        }
        return totalProgress;
    }

    /**
     * 当前状态
     */
    @Override
    public int getTaskState() {
        return uploadState;
    }


    public List<FileEntity> getUploadingFileList() {
        List<FileEntity> uploadingFileList = new ArrayList<>();
        for (FileUploadTask task : fileUploadTasks) {
            // Counts entities whose upload state is 0 as well as STATE_UPLOADING, so tasks created
            // but not yet reporting are listed too.
            if (task.getFileEntity().getUploadState() == FileUploadTask.STATE_UPLOADING || task.getFileEntity().getUploadState() == 0) {
                uploadingFileList.add(task.getFileEntity());
            }
        }
        return uploadingFileList;
    }
    public List<FileEntity> getFileList() {
        List<FileEntity> taskFileList = new ArrayList<>();
        for (FileUploadTask task : fileUploadTasks) {

            taskFileList.add(task.getFileEntity());

        }
        return taskFileList;
    }
    /**
     * 展示是否到草稿箱查看弹窗~
     */
    private void showPublishFailureDialog(String errorMessage) {
        // When no activity is on top, no dialog is shown; the toast has already appeared by then.
        final Activity topActivity = ApplicationUtils.getTopActivity();
        final String content;
        if (TextUtils.isEmpty(errorMessage)) {
            content = "内容发送失败,您可前往草稿箱查看";
        } else {
            content = errorMessage + "，内容发送失败,您可前往草稿箱查看";
        }

        if (topActivity != null) {
            // Android dialogs must be created on the UI thread, and this method can be reached
            // from network and upload callbacks.
            topActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Custom2btnDialog delDraftDialog = new Custom2btnDialog(topActivity);
                    delDraftDialog.showInfo(content, "去草稿箱", "取消");
                    delDraftDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(topActivity, MyDraftActivity.class);
                            intent.putExtra("tabIndex", 2);
                            topActivity.startActivity(intent);
                            delDraftDialog.dismiss();
                        }
                    });
                    delDraftDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delDraftDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    private void showShareRedPacketDialog() {
        // The hint is shown at most once, only when the open_pay setting equals 1 and it has not
        // been shown before.
        boolean hasShowHint = SpUtils.getInstance().getBoolean("share_red_packet_hint", false);
        int openPay = BaseSettingUtils.getInstance().getOpen_pay();
        if (!hasShowHint && openPay == 1) {
            final Activity topActivity = ApplicationUtils.getTopActivity();
            if (topActivity != null) {
                final CustomItemTitleDialog customItemTitleDialog = new CustomItemTitleDialog(topActivity);
                customItemTitleDialog.show("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
                customItemTitleDialog.getItemOne().getPaint().setFakeBoldText(true);
                customItemTitleDialog.setItemOneClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goToWebViewActivity(topActivity, ResourceUtils.getStringFromConfig(R.string.host) + "html/package_explain.php", null);
                        customItemTitleDialog.dismiss();
                    }
                });
                customItemTitleDialog.setItemTwoClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customItemTitleDialog.dismiss();
                    }
                });
                // The flag is stored only once the dialog has been shown; if no activity was on
                // top, the hint stays pending for the next successful publish.
                SpUtils.getInstance().putBoolean("share_red_packet_hint", true);
            }
        }
    }

    /**
     * Fetches the new post's detail to build an analytics event and to post a detail event;
     * failures and other results are ignored, so analytics is best effort.
     */
    private void requestDetailData(PaiPublishPageData uploadData, final int detailId) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiDetail(detailId + "", 0, "0", 0, "video-publish")
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {

                        // Reads only the first feed entry of the response and converts it to a
                        // post detail.
                        PaiNewDetailEntity detailEntity = BaseQfDelegateAdapter.getInfoFlowEntity(data.getData().getFeed().get(0).getData(), PaiNewDetailEntity.class);
                        if (detailEntity != null) {
                            UmengPublishEventEntity umengPublishEventEntity = new UmengPublishEventEntity();
                            //内容类型
                            umengPublishEventEntity.setUM_Key_Content_Type("发圈子");
                            //内容ID
                            umengPublishEventEntity.setUM_Key_Content_ID(String.valueOf(detailId));
                            //组成内容话题，#话题关键词#+内容内容
                            StringBuilder topics = new StringBuilder();
                            // Topic names a and b become the text #a# #b# with a trailing space.
                            for (TopicEntity.DataEntity entity : detailEntity.getTopics()) {
                                topics.append("#").append(entity.getName()).append("# ");
                            }
                            umengPublishEventEntity.setUM_Key_Content_Talk(topics.toString());
                            //内容详情
                            umengPublishEventEntity.setUM_Key_Content_Details(detailEntity.getContent());
                            //内容图片数量
                            umengPublishEventEntity.setUM_Key_Content_Picnum(detailEntity.getAttaches() != null ? String.valueOf(detailEntity.getAttaches().size()) : "0");
                            // Only video posts record a video length; image posts send no length,
                            // while posts without files send 0.
                            if (uploadData.fileEntityList.size() > 0) {
                                if (uploadData.fileEntityList.get(0).getType() == FileUploadTask.TYPE_VIDEO) {
                                    //内容是否含有视频
                                    umengPublishEventEntity.setUM_Key_Content_Include_Video("是");
                                    //视频时长
                                    umengPublishEventEntity.setUM_Key_Content_Video_length(String.valueOf(uploadData.fileEntityList.get(0).getDuration()));
                                } else {
                                    //内容是否含有视频
                                    umengPublishEventEntity.setUM_Key_Content_Include_Video("否");

                                }
                            } else {
                                //内容是否含有视频
                                umengPublishEventEntity.setUM_Key_Content_Include_Video("否");
                                //视频时长
                                umengPublishEventEntity.setUM_Key_Content_Video_length("0");

                            }
                            //用户id
                            umengPublishEventEntity.setUM_Key_User_ID(String.valueOf(UserDataUtils.getInstance().getUid()));
                            //用户等级
                            umengPublishEventEntity.setUM_Key_User_Level("0");
                            //提交时间
                            umengPublishEventEntity.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));
                            UmengAnalyticsUtils.uploadPublishEvent(ApplicationUtils.getApp(), umengPublishEventEntity);
                        }
                        // The detail event is posted whether or not the feed entry could be
                        // converted.
                        PaiDetailResponseEvent paiDetailResponseEvent = new PaiDetailResponseEvent(data.getData());
                        MyApplication.getBus().post(paiDetailResponseEvent);

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data,int ret) {

                    }
                });
    }

    public void removeFileTask(FileEntity fileEntity) {
        // Matches by path with equals rather than by reference, and iterates backwards so removing
        // by index skips no element; every task with that path is removed.
        for (int i = fileUploadTasks.size() - 1; i >= 0; i--) {
            if (fileUploadTasks.get(i).getFileEntity().getPath().equals(fileEntity.getPath())) {
                fileUploadTasks.remove(i);
            }
        }
    }
}
