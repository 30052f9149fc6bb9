/*
 * Publishes a forum post made of text blocks with images or videos. Each file goes up through its
 * own FileUploadTask, and once every file reports success the whole post is sent to the server in
 * one request. Files may start uploading while the user is still editing. setUploadPaiTaskStart
 * marks the moment of publishing: it loads the draft, restarts failed uploads and registers the
 * task with the floating progress view. The upload callbacks, the publish callback and the
 * progress getters all read the shared pageData, so pageData must be set before any upload
 * finishes. On server success the draft is deleted and a success event is posted; on a failure
 * after publishing the draft is marked failed and a dialog offers the draft list.
 */
package com.calbeza.forum.entity.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.entity.umeng.event.UmengPublishEventEntity;
import com.calbeza.forum.event.upload.UploadForumFailedlEvent;
import com.calbeza.forum.event.upload.UploadPublishForumSuccessEvent;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.entity.UploadFileInfo;
import com.calbeza.forum.newforum.entity.UploadPublishContent;
import com.calbeza.forum.newforum.utils.FakeDataManager;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.service.FileUploadTask;
import com.calbeza.forum.service.PublishTaskInterface;
import com.calbeza.forum.service.PublishUploadFloatViewManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.DeviceUtil;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.dialog.CustomItemTitleDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.base.tondun.TDUtils;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * Acts as the listener of every FileUploadTask it creates, and as the PublishTaskInterface that
 * the float view manager polls for progress and state.
 */
public class OldPublishForumTask implements FileUploadTask.UploadFilelistener, PublishTaskInterface {
    /**
     * Stamped onto every FileEntity this task starts uploading.
     */
    private String taskId;
    /**
     * Loaded in setUploadPaiTaskStart. onSuccess and onfail only reach the draft-saving path once
     * publishing has started, which is after that load.
     */
    public NewDraftEntity draftEntity;
    /**
     * hasAddToTask and restartTask match entries in this list by FileEntity identity, while
     * removeFileTask matches them by path.
     */
    public List<FileUploadTask> fileUploadTasks = new ArrayList<>();
    public OldPublishForumPageData pageData;
    /**
     * Stays -1 until setUploadPaiTaskStart stores the id of the draft being published.
     */
    Long draftId = -1L;
    /**
     * False while files upload in the background during editing. Once true, upload results turn
     * into draft saves, the final post request or a failure dialog.
     */
    boolean uploadForumTaskStart = false;
    /**
     * Reported by getTaskState: 0 before any upload, 1 once uploading or publishing starts, 2
     * after the server accepts the post, 3 after a failure.
     */
    private int uploadState = 0;

    public OldPublishForumTask(String taskId) {
        this.taskId = taskId;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    /**
     * Calls upload again on the existing task whose FileEntity is the very same object; a file
     * with no task is left alone.
     */
    public void restartTask(FileEntity fileEntity) {
        for (FileUploadTask fileUploadTask : fileUploadTasks) {
            if (fileUploadTask.getFileEntity() == fileEntity) {
                fileUploadTask.upload();
            }
        }
    }


    /**
     * Uses reference comparison, so a different FileEntity object with the same path counts as not
     * added.
     */
    public boolean hasAddToTask(FileEntity fileEntity) {
        boolean hasAddTask = false;
        for (FileUploadTask fileUploadTask : fileUploadTasks) {
            if (fileUploadTask.getFileEntity() == fileEntity) {
                hasAddTask = true;
            }
        }
        return hasAddTask;
    }

    /**
     * Starts a new upload only for a file that is not finished, not already tracked and not
     * currently uploading. The listener is attached before upload is called so that results come
     * back to this task.
     */
    public void addEveryUploadFileTask(final FileEntity fileEntity) {
        // 2: upload finished, 1: upload in progress
        if (fileEntity.getUploadState() != FileUploadTask.STATE_SUCCESS && !hasAddToTask(fileEntity)) {
            if (fileEntity.getUploadState() != FileUploadTask.STATE_UPLOADING) {
                uploadState = 1;
                FileUploadTask fileUploadTask = new FileUploadTask(fileEntity, true);
                fileUploadTask.getFileEntity().setTaskId(taskId);
                fileUploadTask.setUploadFilelistener(this);
                fileUploadTask.upload();
                fileUploadTasks.add(fileUploadTask);
            }

        }
    }

    /**
     * Returns true when the file is no longer among the images of any block in pageData, which
     * happens when the user removed it after its upload began. Comparison is by object identity,
     * and with an empty mAddList every file counts as deleted.
     */
    public boolean judgeHasDelete(FileEntity fileEntity) {
        boolean hasDelete = true;
        for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
            for (int i = 0; i < newAddImgTextEntity.getImagePath().size(); i++) {
                if (fileEntity == newAddImgTextEntity.getImagePath().get(i))
                    hasDelete = false;

            }
        }
        return hasDelete;
    }

    @Override
    public void onSuccess(FileUploadTask fileUploadTask) {
        // Results for files the user already removed are ignored, so they neither save the draft
        // nor trigger publishing.
        FileEntity entity = fileUploadTask.getFileEntity();
        if (judgeHasDelete(entity)) {
            return;
        }
        LogUtils.e("文件开始成功++++++++++++++++++++" + fileUploadTask.getFileEntity().getPath());
        // After publishing starts, each finished file saves the page data, now carrying this
        // file's upload result, into the draft. The last file to finish sends the post.
        if (uploadForumTaskStart) {
            draftEntity.setPublishJson(JSONObject.toJSONString(pageData));
            DBService.updateNewDraft(draftEntity);
            PublishUploadFloatViewManager.getInstance().update();
            if (isAllFileUploadTaskSuccess()) {
                uploadOldForum(pageData);
            }

        }

        // Before publishing, the finished task is dropped from the list; its success state keeps
        // addEveryUploadFileTask from starting it again.
        if (!uploadForumTaskStart) {
            fileUploadTasks.remove(fileUploadTask);
        }
    }

    @Override
    public void onfail(FileUploadTask fileUploadTask, String msg) {

        FileEntity entity = fileUploadTask.getFileEntity();
        LogUtils.e("文件上传失败++++++++++++++++++++" + fileUploadTask.getFileEntity().getPath());
        if (judgeHasDelete(entity)) {
            return;
        }
        // Before publishing, a failure is silent and setUploadPaiTaskStart later restarts the
        // file. After publishing, the whole post fails and the upload message is shown on a new
        // line.
        if (uploadForumTaskStart) {
            publishForumFail("\n" + msg);
        }


    }

    /**
     * Checks every file in every block of pageData, not only the tracked tasks, so files finished
     * earlier still count. A post with no files returns true and is sent at once.
     */
    public boolean isAllFileUploadTaskSuccess() {
        boolean isAllSuccess = true;
        for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
            for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                if (fileEntity.getUploadState() != FileUploadTask.STATE_SUCCESS) {
                    isAllSuccess = false;
                }
            }
        }

        return isAllSuccess;
    }

    public void setPageData(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Entry point when the user publishes. It replaces pageData with the given data and loads the
     * draft by id before anything below reads them.
     */
    public void setUploadPaiTaskStart(boolean uploadTaskStart, Long draftId, OldPublishForumPageData publishPoiPageData) {
        uploadForumTaskStart = uploadTaskStart;
        uploadState = 1;
        this.draftId = draftId;
        draftEntity = DBService.getNewDrafyById(draftId);
        pageData = publishPoiPageData;
        // If nothing is left to upload, the post goes out immediately and the float view is never
        // given this task.
        if (isAllFileUploadTaskSuccess()) {
            uploadOldForum(pageData);

        } else {
            for (NewAddImgTextEntity newAddImgTextEntity : publishPoiPageData.mAddList) {

                for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                    // A file whose upload failed before publishing keeps its task, so it is
                    // restarted.
                    if (fileEntity.getUploadState() == FileUploadTask.STATE_FAILED) {
                        restartTask(fileEntity);
                    }
                    // Queues any file that has no task yet, for example one added after earlier
                    // uploads had already started.
                    addEveryUploadFileTask(fileEntity);
                }

            }
            // Registers with the floating view so it can poll getCurrentProgress, getTotalProgress
            // and getTaskState.
            PublishUploadFloatViewManager.getInstance().addTask(this);
        }

    }

    /**
     * Builds the request for the new post. Each block becomes an UploadPublishContent holding its
     * index, its text and its uploaded files. For example, two blocks where the first holds two
     * images give a list of two entries at positions 0 and 1, with the first carrying two file
     * infos.
     */
    private void uploadOldForum(OldPublishForumPageData pageData) {

        final String fid = String.valueOf(pageData.fid);
        final String title = pageData.publishTitle;
        final int anonymous = pageData.anonymous;
        List<UploadPublishContent> list = new ArrayList<>();
        for (NewAddImgTextEntity addImgText : pageData.mAddList) {
            UploadPublishContent uploadPublishContent = new UploadPublishContent();
            uploadPublishContent.position = pageData.mAddList.indexOf(addImgText);
            uploadPublishContent.inputContent = addImgText.getInputContent();
            for (FileEntity fileEntity : addImgText.getImagePath()) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.height = fileEntity.getHeight();
                uploadFileInfo.width = fileEntity.getWidth();
                // File type 0 is sent as 0, and any other type is sent as 1.
                uploadFileInfo.type = (fileEntity.getType() == 0) ? 0 : 1;
                // The name from each file's upload response is sent as its url, which is why every
                // file must finish uploading first.
                uploadFileInfo.url = fileEntity.getFileResponse().name;
                uploadPublishContent.imagePath.add(uploadFileInfo);
            }

            list.add(uploadPublishContent);
        }
        final String imageTextJson = JSON.toJSONString(list);
        final String classifyInfoJson = JSON.toJSONString(pageData.classifyInfoList);
        final String blackBox = TDUtils.getBlackBox(ApplicationUtils.getTopActivity());
        // Collects mentioned user ids from each block's at-content in block order. Integer.valueOf
        // throws NumberFormatException for an id that is not a decimal integer, and nothing here
        // catches it.
        List<String> ubbIds = new ArrayList<>();
        for (NewAddImgTextEntity addImgTextEntity : pageData.mAddList) {
            List<String> uids = MatcherStringUtils.getUbbId(addImgTextEntity.getAtContent());
            ubbIds.addAll(uids);
        }
        int[] atUids = new int[ubbIds.size()];
        if (ubbIds.size() > 0) {
            for (int i = 0; i < ubbIds.size(); i++) {
                atUids[i] = Integer.valueOf(ubbIds.get(i));
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid); // 版块id
        params.put("title", title); // 帖子标题
        params.put("content", imageTextJson); // 帖子内容
        params.put("typeid", pageData.typeId); // 主题分类
        params.put("sortid", pageData.sortId); // 分类信息
        params.put("typeoption", classifyInfoJson);
        params.put("typeexpiration", 0);
        params.put("lat", String.valueOf(pageData.mLatitude));
        params.put("lng", String.valueOf(pageData.mLongitude));
        params.put("mac", DeviceUtil.getMacAddress());
        params.put("device", DeviceUtil.getPhoneType());
        params.put("net", MyApplication.getNetworkName());
        params.put("product_code", "541");
        params.put("at_uid", atUids);
        params.put("black_box", blackBox);
        params.put("anonymous", anonymous);

        Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call = RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestNewPublishForum(params);
        call.enqueue(new QfCallback<BaseEntity<ResultPublishForumEntity.ResultForumEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultPublishForumEntity.ResultForumEntity> data) {
                RongMediaProviderManger.getProvider().reportLog(String.valueOf(UserDataUtils.getInstance().getUid()), fid, title);

                if (data.getData() != null) {
                    // Analytics are reported only when the success reply carries data.
                    uploadPublishForumEvent(data.getData().getTid(), pageData, imageTextJson);
                    final String tips = data.getData().getTips();
                    if (!StringUtils.isEmpty(tips)) {
                        HandlerUtils.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ApplicationUtils.getTopActivity(), tips, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }

                // The red-packet hint, state 2, the shared FakeDataManager status and tid (0 when
                // the reply has no data), the success event, draft deletion and removal from the
                // float view all run on every success, with or without data.
                showShareRedPacketDialog();
                uploadState = 2;
                FakeDataManager.getInstance().mSendStatus = 1;
                FakeDataManager.getInstance().tid = data.getData() != null ? data.getData().getTid() : 0;
                UploadPublishForumSuccessEvent uploadPublishForumSuccessEvent = new UploadPublishForumSuccessEvent();
                if (data.getData() != null) {
                    uploadPublishForumSuccessEvent.setTid(data.getData().getTid() + "");
                }
                uploadPublishForumSuccessEvent.setFid(fid);
                uploadPublishForumSuccessEvent.setForumTitle(title);
                MyApplication.getBus().post(uploadPublishForumSuccessEvent);
                // The draft is deleted and the task leaves the float view only after listeners
                // have been notified through the bus.
                DBService.deleteNewDraft(draftEntity);
                PublishUploadFloatViewManager.getInstance().removeTask(OldPublishForumTask.this);

            }

            @Override
            public void onOtherRet(BaseEntity<ResultPublishForumEntity.ResultForumEntity> data, int errorCode) {
                // A server reply that is not a success shows its own text on a new line in the
                // failure dialog.
                publishForumFail("\n" + data.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call, Throwable t, int errorCode) {
                // Passes an empty message so the failure dialog falls back to its default text
                // naming the post.
                publishForumFail("");
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Shared failure path. It marks the task and its draft with state 3 and saves the draft so it
     * stays in the draft list. It then resets FakeDataManager to status 2 with tid 0, posts the
     * failure event, shows the dialog and refreshes the float view.
     */
    private void publishForumFail(String msg) {
        uploadState = 3;
        draftEntity.setState(3);
        DBService.updateNewDraft(draftEntity);
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;
        MyApplication.getBus().post(new UploadForumFailedlEvent());
        showFailDialog(msg);
        PublishUploadFloatViewManager.getInstance().update();
    }

    @Override
    public double getCurrentProgress() {
        // Sums each file's own progress value across all blocks. For example, three files give a
        // current value equal to the sum of their three progress values, measured against a total
        // of 3 from getTotalProgress.
        double proessNum = 0;
        for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {

            for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                proessNum += fileEntity.getProgress();
            }
        }

        return proessNum;
    }

    @Override
    public double getTotalProgress() {
        // Counts one per file in every block, so a post without files gives 0.
        double total = 0;
        for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
            for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                total++;
            }
        }
        return total;
    }

    @Override
    public int getTaskState() {
        return uploadState;
    }

    /**
     * Shown at most once. It is skipped when the preference flag is already set or when open_pay
     * is not 1. The flag is written only after the dialog is shown, so a missing top activity
     * leaves it unset for a later try.
     */
    private void showShareRedPacketDialog() {
        boolean shareRedPacketHint = SpUtils.getInstance().getBoolean("share_red_packet_hint", false);
        if (shareRedPacketHint || BaseSettingUtils.getInstance().getOpen_pay() != 1) {
            return;
        }
        final Activity mContext = ApplicationUtils.getTopActivity();
        if (mContext == null) {
            return;
        }
        final CustomItemTitleDialog dialog = new CustomItemTitleDialog(mContext);
        dialog.show("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
        dialog.getItemOne().getPaint().setFakeBoldText(true);
        dialog.setItemOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation page under the configured host in a web view, then closes
                // the dialog.
                IntentUtils.goToWebViewActivity(mContext, ResourceUtils.getStringFromConfig(R.string.host) + "html/package_explain.php", null);
                dialog.dismiss();
            }
        });

        dialog.setItemTwoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        SpUtils.getInstance().putBoolean("share_red_packet_hint", true);
    }

    /**
     * Walks backwards so removing by index does not skip the entry that slides into the freed
     * slot. Every task whose file has the same path is removed, not only the same object.
     */
    public void removeFileTask(FileEntity fileEntity) {
        for (int i = fileUploadTasks.size() - 1; i >= 0; i--) {
            if (fileUploadTasks.get(i).getFileEntity().getPath().equals(fileEntity.getPath())) {
                fileUploadTasks.remove(i);
            }
        }
    }

    /**
     * Builds the analytics event after a successful post. The content text and the picture and
     * video figures come only from the first block, read back from the JSON that was sent.
     */
    private void uploadPublishForumEvent(int id, OldPublishForumPageData pageData, String imageTextJson) {
        UmengPublishEventEntity publishEventEntity = new UmengPublishEventEntity();
        LogUtils.d("Forum_PublishEntity--->" + pageData.toString());
        publishEventEntity.setUM_Key_Content_Type("发帖子");
        publishEventEntity.setUM_Key_Content_ID(id + "");
        if (pageData.mAddList.size() > 0)
            publishEventEntity.setUM_Key_Content_Details(pageData.mAddList.get(0).getInputContent());
        publishEventEntity.setUM_Key_Content_Forum(pageData.fid + "");
        List<AddImgTextEntity> addImgTextEntities = JSONArray.parseArray(imageTextJson, AddImgTextEntity.class);
        LogUtils.d(addImgTextEntities);
        // Nothing is reported when the JSON parses to no blocks.
        if (addImgTextEntities != null && addImgTextEntities.size() > 0) {

            // 上传的图片数量 和视频数量
            int picNum = 0;
            boolean isHaveVideo = false;

            // Type 0 files add to the picture count. For type 1 the duration is recorded, and with
            // several videos the last one's duration is kept.
            AddImgTextEntity entity = addImgTextEntities.get(0);
            for (ForumQiNiuKeyEntity qiNiuKeyEntity : entity.getImagePath()) {
                if (qiNiuKeyEntity.getType() == 0) {
                    picNum++;
                } else if (qiNiuKeyEntity.getType() == 1) {
                    publishEventEntity.setUM_Key_Content_Video_length(qiNiuKeyEntity.getDuration() + "");
                    isHaveVideo = true;
                }
            }
            publishEventEntity.setUM_Key_Content_Picnum(picNum + "");
            publishEventEntity.setUM_Key_Content_Include_Video(isHaveVideo ? "是" : "否");
            publishEventEntity.setUM_Key_User_ID(UserDataUtils.getInstance().getUid() + "");
            publishEventEntity.setUM_Key_User_Level("0");
            publishEventEntity.setUM_Key_Submit_Date(System.currentTimeMillis() + "");

            UmengAnalyticsUtils.uploadPublishEvent(ApplicationUtils.getApp(), publishEventEntity);
        }
    }

    /**
     * Builds the short post title used in the failure dialog, and returns an empty string if
     * anything throws.
     */
    private String getPostTitleInfo(OldPublishForumPageData oldPublishForumPageData) {
        try {
            String postTitle;
            String title = "" + oldPublishForumPageData.publishTitle;
            if (StringUtils.isEmpty(title.trim())) {
                String content;
                if (oldPublishForumPageData.mAddList.size() > 0) {
                    content = oldPublishForumPageData.mAddList.get(0).getInputContent();
                } else {
                    content = "";
                }
                // Tokens of the form [s:digits] are removed before the length checks.
                Matcher matcher = Pattern.compile("\\[s:[0-9]+\\]").matcher(content);
                while (matcher.find()) {
                    content = content.replace(matcher.group(), "");
                }
                if (!StringUtils.isEmpty(content)) {
                    // Content under 5 characters falls back to a title built from the user name.
                    // Content over 16 characters keeps its first 16 plus an ellipsis, and 5 to 16
                    // characters is used as is. For example, 20 characters become 16 followed by
                    // "...".
                    if (content.length() < 5) {
                        String userInfo = UserDataUtils.getInstance().getUserName();
                        postTitle = "来自" + userInfo + "的帖子";
                    } else if (content.length() < 5 || content.length() > 16) {
                        postTitle = content.substring(0, 16) + "...";
                    } else {
                        postTitle = "" + content;
                    }
                } else {
                    postTitle = title;
                }
            } else {
                // A typed title is stripped of [s:digits] tokens, trimmed, and cut to 16
                // characters plus an ellipsis when longer.
                Matcher matcher = Pattern.compile("\\[s:[0-9]+\\]").matcher(title);
                while (matcher.find()) {
                    title = title.replace(matcher.group(), "");
                }
                title = title.trim();
                if (title.length() > 16) {
                    title = title.substring(0, 16) + "...";
                }
                postTitle = title;
            }

            // Any path that ends with an empty title also uses the user-name fallback.
            if (StringUtils.isEmpty(postTitle)) {
                String userInfo = UserDataUtils.getInstance().getUserName();
                postTitle = "来自" + userInfo + "的帖子";
            }
            return postTitle;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 展示帖子发送失败弹窗
     */
    public void showFailDialog(String message) {
        // The dialog is shown only when the post title is non-empty. Any exception is printed and
        // swallowed.
        try {
            Context context = ApplicationUtils.getTopActivity();
            String postTitle = getPostTitleInfo(pageData);
            String defaultContent = context.getString(R.string.send_fail_content, postTitle);
            if (context != null && !StringUtils.isEmpty(postTitle)) {
                final CustomTitleDialog dialog = new CustomTitleDialog(context);
                String text;
                // A non-empty message, such as the text passed from publishForumFail, replaces the
                // default content that names the post.
                if (!StringUtils.isEmpty(message)) {
                    text = message;
                } else {
                    text = defaultContent;
                }
                dialog.showInfo(context.getString(R.string.send_fail_title), text, context.getString(R.string.go_to_draft), context.getString(R.string.send_fail_i_know));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.getOkButton().setTextColor(context.getResources().getColor(R.color.color_007aff));
                dialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.color_007aff));

                dialog.getContentTextView().setGravity(Gravity.CENTER_VERTICAL);
                // The confirm button opens the draft list, where publishForumFail saved the failed
                // draft, and then closes the dialog.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MyDraftActivity.class));
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
