/*
 * Publishes one forum post once all of its files are uploaded: each file in uploadData.uploadFiles
 * gets its own FileUploadTask, and when every file reports success the post HTML and attachment
 * URLs are switched from local paths to server addresses and sent to the addForum API.
 * setUploadForumTaskStart is the entry point; it loads the draft and either publishes at once or
 * starts and restarts uploads, while each later onSuccess retries addForum, which returns early
 * until nothing is pending. Outcomes update the draft row, uploadState, the shared FakeDataManager
 * singleton and the app event bus. In pay mode the floating progress view is bypassed, and an
 * order returned by the server goes through PayActivity.
 */
package com.calbeza.forum.service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.entity.umeng.event.UmengPublishEventEntity;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.event.upload.UploadForumFailedlEvent;
import com.calbeza.forum.event.upload.UploadPublishForumSuccessEvent;
import com.calbeza.forum.newforum.activity.NewForumPublish2Activity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.entity.ForumPublishResultData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.newforum.utils.FakeDataManager;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewForumPublishTask implements FileUploadTask.UploadFilelistener, PublishTaskInterface {
    /**
     * One task per queued file, matched to its FileEntity by reference identity in hasAddToTask
     * and restartTask.
     */
    public List<FileUploadTask> fileUploadTasks = new ArrayList<>();
    public PublishForumPageData uploadData;
    /**
     * -1 means the post has no saved draft; both success paths delete a draft only when the id
     * differs from -1.
     */
    Long draftId = -1L;
    /**
     * Until setUploadForumTaskStart sets this, upload callbacks neither publish nor mark the post
     * failed, so files uploading while the user is still editing only change their own state.
     */
    boolean uploadForumTaskStart = false;
    private int uploadState = 0;//0初始化，1running，2成功，3失败
    public NewDraftEntity draftEntity;
    /**
     * Must be set through setNeedPay before setUploadForumTaskStart, which reads it to decide on
     * the progress dialog and the floating view.
     */
    private boolean needPay = false;
    private ProgressDialog mProgressDialog;
    /**
     * The value 7 selects the one-button failure dialog in showPulishFailDialog; any other value
     * gets the two-button draft-box dialog.
     */
    int forumPublishEnterFrom;

    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public PublishTaskListener publishTaskListener;

    public NewForumPublishTask(String taskId) {

        this.taskId = taskId;
    }

    @Override
    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public void setFileUploadTasks(List<FileUploadTask> fileUploadTasks) {
        this.fileUploadTasks = fileUploadTasks;
    }

    /**
     * Compares with ==, so an equal but distinct FileEntity object counts as not added; the loop
     * does not stop early, and any match yields true.
     */
    public boolean hasAddToTask(FileEntity fileEntity) {
        boolean added = false;
        for (FileUploadTask fileUploadTask : fileUploadTasks) {
            if (fileUploadTask.getFileEntity() == fileEntity) {
                added = true;
            }
        }
        return added;
    }

    @Override
    public void addEveryUploadFileTask(FileEntity fileEntity) {
        // Skips files that are already uploaded or already have a task, so a caller can pass every
        // file in the list and only the missing uploads start.
        if (fileEntity.getUploadState() == FileUploadTask.STATE_SUCCESS || hasAddToTask(fileEntity))
            return;
        uploadState = 1;
        FileUploadTask fileUploadTask = new FileUploadTask(fileEntity, true);
        fileUploadTask.getFileEntity().setTaskId(taskId);
        // The listener is attached before upload() so the task's results reach onSuccess and
        // onfail here.
        fileUploadTask.setUploadFilelistener(this);
        fileUploadTask.upload();
        fileUploadTasks.add(fileUploadTask);
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        for (FileUploadTask fileUploadTask : fileUploadTasks) {
            if (fileUploadTask.getFileEntity() == fileEntity) {
                fileUploadTask.upload();
            }
        }
    }

    /**
     * Returns true when the file is no longer in uploadData.uploadFiles by reference, meaning it
     * was removed from the post; the callbacks then ignore its result. Expects uploadData to be
     * set.
     */
    public boolean judgeHasDelete(FileEntity fileEntity) {
        boolean hasdelete = true;
        for (FileEntity fileEntityuploadFile : uploadData.uploadFiles) {
            if (fileEntityuploadFile == fileEntity) {
                hasdelete = false;
            }
        }
        return hasdelete;
    }

    @Override
    public void onSuccess(FileUploadTask fileUploadTask) {
        if (judgeHasDelete(fileUploadTask.getFileEntity())) {
            return;
        }
        // After publishing has started, each finished file saves the current uploadData as the
        // draft JSON, refreshes the floating view outside pay mode, and tries addForum, which only
        // goes on when this was the last pending file.
        if (uploadForumTaskStart && uploadData != null) {
            draftEntity.setPublishJson(JSONObject.toJSONString(uploadData));
            DBService.updateNewDraft(draftEntity);
            if (!needPay) {
                PublishUploadFloatViewManager.getInstance().update();
            }

            addForum(uploadData);
        }
    }

    @Override
    public void onfail(FileUploadTask fileUploadTask, String errorMessage) {
        // Every failure is written to the publish log, including files that were removed from the
        // post.
        AndroidLogSaveManager.getInstance().writePublishLog("有图片上传失败 图片星系" + fileUploadTask.getFileEntity().toString());
        if (judgeHasDelete(fileUploadTask.getFileEntity())) {
            AndroidLogSaveManager.getInstance().writePublishLog("judgeHasDelete被执行");
            return;
        }
        // Before publishing starts a failure only shows the toast below; after it starts, the
        // draft JSON is refreshed first so that publishFail persists it along with the failed
        // state.
        if (uploadForumTaskStart) {
            draftEntity.setPublishJson(JSONObject.toJSONString(uploadData));
            publishFail(errorMessage);
        }
        Toast.makeText(ApplicationUtils.getTopActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * True only when every file's state is success; an empty file list yields true, so a post with
     * no files publishes straight away.
     */
    public boolean isAllFileUploadTaskSuccess() {
        boolean allSuccess = true;

        for (FileEntity fileEntity : uploadData.uploadFiles) {
            if (fileEntity.getUploadState() != FileUploadTask.STATE_SUCCESS) {//所有文件都需要上传成功
                allSuccess = false;
            }
        }

        return allSuccess;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public void setUploadData(PublishForumPageData uploadData) {
        this.uploadData = uploadData;
    }

    public boolean isUploadForumTaskStart() {
        return uploadForumTaskStart;
    }

    /**
     * Must be called once the user submits. The dialog is created before anything else so it
     * covers the whole pay-mode publish. Example: three files where two succeeded and one failed:
     * the all-success check is false, the failed file's task is restarted, and all three pass
     * through addEveryUploadFileTask, which skips both the successes and the restarted file
     * because it already has a task.
     */
    public void setUploadForumTaskStart(boolean uploadForumTaskStart, Long draftId, PublishForumPageData publishForumData) {
        if (needPay) {
            mProgressDialog = new ProgressDialog(ApplicationUtils.getTopActivity());
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }
        this.uploadForumTaskStart = uploadForumTaskStart;
        uploadState = 1;
        this.draftId = draftId;
        // Later callbacks and publishFail write to this entity, so it has to be loaded here before
        // any of them run.
        this.draftEntity = DBService.getNewDrafyById(draftId);
        this.uploadData = publishForumData;
        // With every file done, publishing goes straight to the request and no upload task or
        // floating view entry is created.
        if (isAllFileUploadTaskSuccess()) {
            addForum(uploadData);
        } else {
            for (FileEntity fileEntity : uploadData.uploadFiles) {
                // A file whose upload failed before publishing keeps its task, so it is restarted.
                if (fileEntity.getUploadState() == FileUploadTask.STATE_FAILED) {
                    restartTask(fileEntity);
                }
                // Files that never got a task, for example ones that had not started uploading,
                // are queued here.
                addEveryUploadFileTask(fileEntity);
            }
            if (!needPay) {
                // Only the upload path registers with the floating view, and only outside pay
                // mode.
                PublishUploadFloatViewManager.getInstance().addTask(this);
            }
        }
    }

    private void addForum(final PublishForumPageData uploadData) {
        // Each file's onSuccess calls this, so all but the last finished file return here.
        if (!isAllFileUploadTaskSuccess()) {
            return;
        }
        // Only the HTML of the first item is rewritten.
        ForumItemEntity content = uploadData.items_data.get(0);
        for (FileEntity fileEntity : uploadData.uploadFiles) {


            if (fileEntity.getType() == 0) {
                content.content = content.content.replace("data-qf-origin=\"" + fileEntity.getCompressPath(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧
                content.content = content.content.replace("data-qf-origin=\"/" + fileEntity.getCompressPath(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧

                content.content = content.content.replace("data-qf-thumb=\"" + fileEntity.getCompressPath(), "data-qf-thumb=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);//TODO 需要确定唯一吧
                content.content = content.content.replace("data-qf-thumb=\"/" + fileEntity.getCompressPath(), "data-qf-thumb=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);//TODO 需要确定唯一吧

                content.content = content.content.replace("data-qf-thumb-origin=\"" + fileEntity.getCompressPath(), "data-qf-thumb-origin=\"" + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);//TODO 需要确定唯一吧
                content.content = content.content.replace("data-qf-thumb-origin=\"/" + fileEntity.getCompressPath(), "data-qf-thumb-origin=\"" + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);//TODO 需要确定唯一吧

                content.content = content.content.replace("src=\"file://" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧
                content.content = content.content.replace("src=\"file:///" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧

                content.content = content.content.replace("src=\"" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧
                content.content = content.content.replace("src=\"/" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧
            }
            // For videos the local cover image path is the key: poster attributes get the server
            // poster, with host for poster and bare for data-qf-poster-origin, while src and
            // data-qf-origin get the video name.
            if (fileEntity.getType() == 2) {
                content.content = content.content.replace("poster=\"" + fileEntity.getCoverImage(), "poster=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);//TODO 需要确定唯一吧
                content.content = content.content.replace("poster=\"/" + fileEntity.getCoverImage(), "poster=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);//TODO 需要确定唯一吧

                content.content = content.content.replace("data-qf-poster-origin=\"" + fileEntity.getCoverImage(), "data-qf-poster-origin=\"" + fileEntity.getFileResponse().poster);//TODO 需要确定唯一吧
                content.content = content.content.replace("data-qf-poster-origin=\"/" + fileEntity.getCoverImage(), "data-qf-poster-origin=\"" + fileEntity.getFileResponse().poster);//TODO 需要确定唯一吧

                content.content = content.content.replace("src=\"file://" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧
                content.content = content.content.replace("src=\"file:///" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧


                content.content = content.content.replace("src=\"" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧
                content.content = content.content.replace("src=\"/" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧


                content.content = content.content.replace("data-qf-origin=\"" + fileEntity.getCoverImage(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧
                content.content = content.content.replace("data-qf-origin=\"/" + fileEntity.getCoverImage(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);//TODO 需要确定唯一吧

            }


        }
        //处理附件中的内容
        List<CommonAttachEntity> attaches = uploadData.attaches;
        // Attachments of type 2 are matched by cover image and get host plus poster; all others
        // are matched by compress path and get host plus name. url and origin_url always receive
        // the same value.
        for (CommonAttachEntity attach : attaches) {
            String url = attach.getUrl();
            for (FileEntity fileEntity : uploadData.uploadFiles) {
                if (attach.getType() == 2) {
                    if (url.equals(fileEntity.getCoverImage())) {
                        attach.setUrl(fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                        attach.setOrigin_url(fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                    }
                } else {
                    if (url.equals(fileEntity.getCompressPath())) {
                        attach.setUrl(fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                        attach.setOrigin_url(fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    }
                }
            }
        }
        // The JSON round trip builds a separate object, so nulling fields for the request leaves
        // uploadData intact for the callbacks, which still read its title, target_fid and
        // forum_name.
        PublishForumPageData publishForumData = JSONObject.parseObject(JSONObject.toJSONString(uploadData), PublishForumPageData.class);

        publishForumData.uploadFiles = null;
        publishForumData.themeTypeEntity = null;//接口不需要这个字段
        publishForumData.forum_name = null;//接口不需要这个字段
        if (publishForumData.items_data.size() > 0) {
            //质朴也需要删除
            publishForumData.items_data.get(0).contentWithOutHtml = null;
        }

        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).addForum(publishForumData).enqueue(new QfCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(final BaseEntity<ForumPublishResultData> entity) {
                // The new thread id, the user id and the title are reported to the media
                // provider's log before either success path.
                RongMediaProviderManger.getProvider().reportLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(entity.getData().id), uploadData.title);
                // The pay flow needs both pay mode and a positive order id; pay mode with no order
                // falls through to the normal success path.
                if (needPay && entity.getData().order_id > 0) {              //需要支付的时候走订单
                    PayActivity.navToActivity(ApplicationUtils.getTopActivity(), entity.getData().order_id, new GetDataListener<PayResultEvent>() {
                        @Override
                        public void getData(PayResultEvent data) {
                            // This path deletes the draft by id and does not call
                            // publishForumSuccess, so uploadState is not set to 2 and the
                            // analytics event is not sent.
                            if (draftId != -1L) {
                                DBService.deleteNewDraftByDraftid(draftId);
                            }
                            UploadPublishForumSuccessEvent event = new UploadPublishForumSuccessEvent();
                            event.setTid(entity.getData().id + "");
                            event.setFid(uploadData.target_fid + "");
                            event.setForumTitle(uploadData.title);
                            MyApplication.getBus().post(event);

                            // Any open ForumPlateActivity is closed before a fresh one starts, and
                            // FakeDataManager is filled so the new screen can show the
                            // just-published thread; the publish screen is closed last.
                            Intent it = new Intent(ApplicationUtils.getTopActivity(), ForumPlateActivity.class);
                            ApplicationUtils.killActivity(ForumPlateActivity.class);
                            it.putExtra("fid", uploadData.target_fid + "");
                            it.putExtra("FNAME", uploadData.forum_name + "");
                            FakeDataManager.getInstance().fakeData = uploadData;
                            FakeDataManager.getInstance().publishEnter = 1;
                            FakeDataManager.getInstance().mSendStatus = 1;
                            FakeDataManager.getInstance().tid = entity.getData().id;
                            ApplicationUtils.getTopActivity().startActivity(it);
                            ApplicationUtils.killActivity(NewForumPublish2Activity.class);
                        }
                    });
                } else {
                    NewForumPublishTask.this.publishForumSuccess(entity.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
                // A non-success return code uses the server's text as the failure message.
                publishFail(entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int errorType) {
                // A network or parse failure uses the exception message, which may be empty; the
                // non-7 dialog then substitutes its default text.
                publishFail(t.getMessage());
            }

            @Override
            public void onAfter() {
                // The dialog exists only in pay mode; elsewhere this is null and nothing happens.
                if (mProgressDialog != null) {
                    mProgressDialog.hide();
                }
            }
        });
    }


    /**
     * Reached from an upload failure after publishing starts and from both request failure
     * callbacks. Marks both the task and the draft as state 3, persists the draft, and clears the
     * fake thread with status 2 before posting the failure event.
     */
    private void publishFail(String errorMessage) {
        uploadState = 3;
        draftEntity.setState(3);

        DBService.updateNewDraft(draftEntity);
        if (!needPay) {
            PublishUploadFloatViewManager.getInstance().update();//更新UI失败
        }
        showPulishFailDialog(errorMessage);
        if (mProgressDialog != null) {
            mProgressDialog.hide();
        }
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;
        MyApplication.getBus().post(new UploadForumFailedlEvent());

    }

    private void publishForumSuccess(ForumPublishResultData result) {
        // The fake data gets status 1 and the new thread id before the success event is posted.
        uploadState = 2;
        FakeDataManager.getInstance().mSendStatus = 1;
        FakeDataManager.getInstance().tid = result.id;
        if (draftId != -1L) {
            // Unlike the pay path, this deletes through the loaded entity rather than by id.
            DBService.deleteNewDraft(draftEntity);
        }
        PublishUploadFloatViewManager.getInstance().removeTask(this);
        UploadPublishForumSuccessEvent event = new UploadPublishForumSuccessEvent();
        event.setTid(result.id + "");
        event.setFid(uploadData.target_fid + "");
        event.setForumTitle(uploadData.title);
        MyApplication.getBus().post(event);
        // Analytics errors are caught so they cannot interrupt a publish that has already
        // succeeded.
        try {
            uploadPublishForumEvent(result.id, uploadData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public double getCurrentProgress() {
        // Adds up the per-file progress values. The floating view divides this by getTotalProgress
        // and multiplies by 100; three files at 1.0, 0.5 and 0 give 1.5 / 3 = 50 percent.
        double currentprogress = 0;
        for (FileEntity fileEntity : uploadData.uploadFiles) {
            currentprogress += fileEntity.getProgress();
        }
        return currentprogress;
    }

    @Override
    public double getTotalProgress() {
        // Counts one unit per file, so the total equals the number of files and is 0 for a post
        // without files.
        double totalprogress = 0;
        for (FileEntity fileEntity : uploadData.uploadFiles) {
            totalprogress += 1.0;
        }
        return totalprogress;
    }

    @Override
    public int getTaskState() {
        return uploadState;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    private void showPulishFailDialog(String errorMessage) {

        // Entry 7 shows the message as given in a one-button dialog; other entries replace an
        // empty message with a default text and offer a jump to the draft box.
        if (forumPublishEnterFrom == 7) {
            final CustomOneBtnDialog dialog = new CustomOneBtnDialog(ApplicationUtils.getTopActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.showInfo("", errorMessage, "知道了");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
        } else {
            if (StringUtils.isEmpty(errorMessage)) {
                errorMessage = "内容发送失败，您可前往草稿箱查看";
            }
            final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
            custom2btnDialog.showInfo(errorMessage, "去草稿箱", "取消");
            custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                /**
                 * 提示 点击确定后到草稿箱
                 * @param v
                 */
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(ApplicationUtils.getTopActivity(), MyDraftActivity.class);
                    // Opens MyDraftActivity with tab index 2.
                    it.putExtra("tabIndex", 2);
                    ApplicationUtils.getTopActivity().startActivity(it);
                    custom2btnDialog.dismiss();

                }
            });

            custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                /**
                 * 取消
                 * @param v
                 */
                @Override
                public void onClick(View v) {
                    custom2btnDialog.dismiss();
                }
            });
        }

    }

    public void setForumPublicEnterFrom(int forum_public_enter_from) {
        this.forumPublishEnterFrom = forum_public_enter_from;
    }

    /**
     * 发布帖子到友盟
     *
     * @param tid
     * @param publishEntity
     */
    private void uploadPublishForumEvent(int tid, PublishForumPageData publishEntity) {
        UmengPublishEventEntity publishEvent = new UmengPublishEventEntity();
        LogUtils.d("Forum_PublishEntity--->" + publishEntity.toString());
        publishEvent.setUM_Key_Content_Type("发帖子");
        publishEvent.setUM_Key_Content_ID(String.valueOf(tid));
        publishEvent.setUM_Key_Content_Forum(String.valueOf(publishEntity.target_fid));
        // Type 0 files count as pictures; any type 2 file sets the video flag, and when there are
        // several videos the last one's duration is reported.
        int picNum = 0;
        int videoflag = 0;//没有视频
        // Nothing is sent when the post has no items.
        if (publishEntity.items_data.size() > 0) {
            publishEvent.setUM_Key_Content_Details(publishEntity.items_data.get(0).content);
            for (FileEntity fileEntity : publishEntity.uploadFiles) {
                if (fileEntity.getType() == 0) {
                    picNum++;
                } else if (fileEntity.getType() == 2) {
                    publishEvent.setUM_Key_Content_Video_length(String.valueOf(fileEntity.getDuration()));
                    videoflag = 1;
                }
            }
            publishEvent.setUM_Key_Content_Picnum(String.valueOf(picNum));
            publishEvent.setUM_Key_Content_Include_Video(videoflag != 0 ? "是" : "否");
            publishEvent.setUM_Key_User_ID(String.valueOf(UserDataUtils.getInstance().getUid()));
            publishEvent.setUM_Key_User_Level("0");
            // The submit date is sent as epoch milliseconds in a string.
            publishEvent.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));

            UmengAnalyticsUtils.uploadPublishEvent(ApplicationUtils.getApp(), publishEvent);
        }
    }

}
