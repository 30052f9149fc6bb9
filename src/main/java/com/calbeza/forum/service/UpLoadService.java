/*
 * Handles upload jobs on the IntentService worker thread, one Intent at a time: onHandleIntent
 * copies the job's extras into fields and uses the type extra to pick a user-avatar, meet-photo,
 * meet-audio or group-avatar path. Paths with a local file ask QiNiuTokenProvider for a token,
 * give the file to the Qiniu upload manager, and report the outcome by posting events on the
 * MyApplication bus instead of returning it. Group paths then send the stored key to the chat API,
 * whose reply is posted as another event. Bound clients reach the service through UploadBinder,
 * and onDestroy turns the current user's pending publish records into failed ones.
 */
package com.calbeza.forum.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.greendao.Pai_PublishEntityDao;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.my.AudioInfoEntity;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.calbeza.forum.entity.pai.Pai_PublishSuccessEntity;
import com.calbeza.forum.entity.pai.Pai_Publish_ImagesEntity;
import com.calbeza.forum.event.chat.GroupAvatarEvent;
import com.calbeza.forum.event.chat.GroupInfoEvent;
import com.calbeza.forum.event.my.MyInfoEvent;
import com.calbeza.forum.event.upload.UploadUserAvatarEvent;
import com.calbeza.forum.event.upload.UploadUserAvatarFailedEvent;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.QiNiuUtils;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.UploadManagerUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider;
import com.qianfanyun.base.uploadtoken.SpaceType;
import com.qianfanyun.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.image.ImageUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 七牛上传Service
 * 七牛上传  IntentService继承自Service，但可以开启子线程进行耗时操作
 */
public class UpLoadService extends IntentService {

    private final String TAG = UpLoadService.class.getSimpleName(); // 获取类名
    /**
     * Set by a bound client through setUploadListener; only one listener is held, so a later call
     * replaces the earlier one.
     */
    private UploadListener mUploadListener;
    private String localAvatarPath;
    /**
     * Read again from the upload_entity_id extra on every intent; -1 means no record, and it is
     * reset to -1 when reading the second group of extras throws.
     */
    private long uploadItemDBId=-1;//插入到数据库的id
    private String url = ResourceUtils.getStringFromConfig(R.string.upload_img_url);
    private String fileKeys = "attachment_file";
    private String qiuNiu_key;
    private String imageTextJson;
    private String classifyjson;
    private List<ForumQiNiuKeyEntity> keyList = new ArrayList<ForumQiNiuKeyEntity>(); //上传完七牛后的key集合
    private List<String> compressVideoList = new ArrayList<String>();
    private String classifyImagePath;
    /**
     * Copied from the from_type extra and attached to every UploadUserAvatarEvent.
     * UploadCompleteAvatarHandler reads the field when the upload completes, not when it starts,
     * so the event carries the value from the most recently handled intent.
     */
    private String fromType;
    private boolean isUploadAfterComp = false;
    private UploadBinder uploadBinder = new UploadBinder();
    private Double mLatitude;
    private Double mLongitude;
    private String localAudioPath;
    private int[] mAtUids;
    private int optionId;
    private ArrayList<CommonAttachEntity> mNewPictures;
    private List<CommonAttachEntity> mNewPictureKeys = new ArrayList<CommonAttachEntity>();
    private int publish_index = 0;
    private boolean editPublishFailedForum;
    private Long postid; //编辑帖子的id

    public interface UploadListener {

        void onVideoCompressFinish(long id);

        void onVideoCompressProgress(long id, double progress);

        void onVideoCompressStart(long id);

        void onVideoUploadProgress(long id, double percent);

        void onVideoUploadFinish(long id);

        void onVideoUploadStart(long id, double progress);

        void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity dataEntity);

        void onPublishFailure();

        void onDataReturn(ModuleDataEntity.DataEntity dataEntity);
    }

    @Override
    public void onCreate() {
        LogUtils.e(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * IntentService uses this name for its worker thread.
     */
    public UpLoadService() {
        super("UpLoadIntentService");
    }

    HashMap<Integer, Pai_Publish_ImagesEntity> map=new HashMap<>();

    /**
     * Runs once for each queued intent. Only types 4, 5, 6, 7, 15 and 16 do any work; any other
     * value, including the -1 and 0 fallbacks below, matches no case and the intent is dropped
     * without an event. Fields are overwritten on every call, so values from an earlier intent do
     * not carry over into a later one.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.e(TAG, "onHandleIntent");

        // Both start at -1 so that a failure while reading the first extras leaves values that no
        // case or avatar branch matches.
        int type = -1;
        int initAvatarType = -1;
        try {
            int typeExtra = intent.getIntExtra("type", -1);
            initAvatarType = intent.getIntExtra("INIT_AVATAR", -1);
            // The audio path comes from shared preferences, not from the intent, and defaults to
            // an empty string when nothing was recorded.
            localAudioPath = SpUtils.getInstance().getString("audio_record_path","");
            qiuNiu_key = intent.getStringExtra("QIUNIU_KEY");
            intent.getBooleanExtra("ISFROMJS", false);
            // type is assigned only after every read above has succeeded, so a failure part way
            // through leaves it at -1.
            type = typeExtra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            uploadItemDBId = intent.getLongExtra("upload_entity_id",-1);
            publish_index = intent.getIntExtra("publish_item_sending_index",0);
            optionId = intent.getIntExtra("option_id",0);
            classifyImagePath = intent.getStringExtra("classify_image");
            fromType = intent.getStringExtra("from_type");
            editPublishFailedForum = intent.getBooleanExtra("editPublishFailedForum",false);//判断是否是移动端编辑帖子失败
            isUploadAfterComp = intent.getBooleanExtra("upload_after_comp", false);
            mLatitude = intent.getDoubleExtra("latitude", 0);
            mLongitude = intent.getDoubleExtra("longitude", 0);
            postid = intent.getLongExtra("postid",-1);
            mNewPictures = (ArrayList<CommonAttachEntity>) intent.getSerializableExtra("company_params");///分享公司时的图片

        } catch (Exception e) {
            // A failing read in this block forces type to 0, which no case handles, so the intent
            // ends here after the ids fall back to their defaults.
            e.printStackTrace();
            uploadItemDBId = -1;
            publish_index = 0;
            type = 0;
        }
        switch (type) {
            case 4://上传个人用户头像
                try {
                    // An INIT_AVATAR extra of 8 uploads the path stored in MyApplication; any
                    // other value, including the missing-extra default of -1, uploads the fixed
                    // path from AppConfig.
                    if (initAvatarType == 8) {
                        localAvatarPath = MyApplication.getInit_avatar_path();
                    } else {
                        localAvatarPath = AppConfig.PERSON_AVATAR_IMAGE_PATH;
                    }
                    LogUtils.e("UploadService", "localAvatarFilePath===>" + localAvatarPath);
                    // An empty path posts the failure event and stops before a token is requested.
                    if (StringUtils.isEmpty(localAvatarPath)) {
                        MyApplication.getBus().post(new UploadUserAvatarFailedEvent("上传头像失败"));
                        break;
                    }
                    uploadAvatarFileToQiNiu(localAvatarPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApplication.getBus().post(new UploadUserAvatarFailedEvent("上传头像失败"));
                }
                break;
            case 7:// 上传同步的头像
                try {
                    // Unlike type 4, an empty path here is skipped with no failure event.
                    String syncAvatar = "" + MyApplication.getSync_avatar_path();
                    if (!StringUtils.isEmpty(syncAvatar)) {
                        uploadAvatarFileToQiNiu(syncAvatar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5: // 上传交友图片
                try {
                    // Any exception thrown while starting the uploads is turned into a single
                    // STATE_ADD_PHOTO_FAIL event, no matter how many items the list holds.
                    ArrayList<String> picList = intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST");
                    uploadJiaoyouPhoto(picList);
                } catch (Exception e) {
                    MyInfoEvent event = new MyInfoEvent();
                    event.setType(StaticUtil.EditPersonInfoActivity.STATE_ADD_PHOTO_FAIL);
                    MyApplication.getBus().post(event);
                }
                break;
            case 6: // 上传交友语音
                try {
                    uploadJiaoyouAudio(localAudioPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16://修改群组头像
                //传入的头像文件地址，name,cover,content
                try {
                    // gid defaults to 0 when the extra is missing. The local url shadows the field
                    // of the same name for the rest of this case.
                    int gid = intent.getIntExtra("gid", 0);
                    String title = intent.getStringExtra("name");
                    String url = intent.getStringExtra("cover");
                    String info = intent.getStringExtra("desc");

                    // All three strings are required; returning here ends the intent without
                    // posting any event to the bus.
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url) || TextUtils.isEmpty(info)) {
                        LogUtils.e("UploadService", "上传群头像失败，name=" + title + ",cover=" + url + ",desc=" + info);
                        return;
                    }
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        modifyGroupAvatar(gid, title, url, info);
                    } else {
                        modifyGroupInfo(gid, title, url, info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15://编辑群头像
                //传入的头像文件地址，name,cover,content,注意判断是否是远程头像，远程头像的话不要上传了
                try {
                    // A gid of 0 makes uploadGroupAvatar create a new group rather than update an
                    // existing one.
                    int gid = intent.getIntExtra("gid", 0);
                    String name = intent.getStringExtra("name");
                    String cover = intent.getStringExtra("cover");
                    String desc = intent.getStringExtra("desc");
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cover) || TextUtils.isEmpty(desc)) {
                        LogUtils.e("UploadService", "上传群头像失败，name=" + name + ",cover=" + cover + ",desc=" + desc);
                        return;
                    }
                    if (!cover.startsWith("http://") && !cover.startsWith("https://")) {
                        //上传到七牛，之后回调上传到服务器修改公开群组的基础数据
                        uploadGroupAvatar(gid, name, cover, desc);
                    } else {
                        //不需要上传，直接上传到服务器修改公开群组的基础数据
                        reCreateGroup(gid, name, cover, desc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void uploadJiaoyouAudio(final String localAudioPath) {

        // Asks for a VIDEO-type token in the MEET position even though the file is audio; the
        // first callback receives the token and the second callback handles a token failure.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.MEET, new TokenMineType[]{
                TokenMineType.VIDEO,
        }, tokenEntity -> {


            String uploadToken = "" + tokenEntity.getVideo();
            // When the token entity's rename flag is 1, the key is QiNiuUtils.formatKey() followed
            // by ".amr". Any other flag value gives a null key, which leaves the key choice to the
            // storage side.
            String rename = tokenEntity.getRename() == 1 ? (QiNiuUtils.formatKey() + ".amr") : null;
            File data = null;
            // new File throws on a null path; the exception is caught and data stays null.
            try {
                data = new File(localAudioPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadManagerUtils.getInstance().getUploadManager().put(data, rename, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // A failed or empty response is logged through AndroidLogSaveManager when info
                    // exists, and no event is posted, so listeners waiting for STATE_SET_AUDIO get
                    // nothing in this case.
                    if (info == null || !info.isOK() || response == null) {
                        if (info != null) {
                            AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                        }
                        return;
                    }
                    AudioInfoEntity audioEntity = new AudioInfoEntity();
                    // The stored name from the response body is preferred; the upload key is used
                    // when the body has no name field.
                    String url = response.optString("name", key);
                    audioEntity.setUrl(url);
                    // The duration is read back from shared preferences under audio_record_time,
                    // defaulting to 0, rather than measured from the file.
                    int attach_time = SpUtils.getInstance().getInt("audio_record_time",0);
                    audioEntity.setAttach_time(attach_time);
                    MyInfoEvent event = new MyInfoEvent();
                    event.setType(StaticUtil.EditPersonInfoActivity.STATE_SET_AUDIO);
                    event.setAudioEntity(audioEntity);
                    MyApplication.getBus().post(event);
                }
            }, null);
            return Unit.INSTANCE;

        }, baseEntityBaseEntity -> {
            // A token failure is ignored: nothing is posted and the audio is not uploaded.
            return Unit.INSTANCE;
        });

    }

    /**
     * 上传图片和视频接口
     *
     * @param picList
     */
    private void uploadJiaoyouPhoto(final ArrayList<String> picList) {
        // One IMG token is shared by every item in the list. Each item is uploaded separately with
        // its own completion handler, so a list of three paths can produce three separate success
        // or failure events, in whatever order the uploads finish.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.MEET, new TokenMineType[]{
                TokenMineType.IMG
        }, tokenEntity -> {
            String token = "" + tokenEntity.getImg();
            for (int i = 0; i < picList.size(); i++) {
                String uploadPath;
                String path;
                String rename;
                File data;
                if (picList.get(i).endsWith(".mp4")) {
                    rename = tokenEntity.getRename() == 1 ? (QiNiuUtils.formatKey() + ".mp4") : null;
                    if (picList.get(i).startsWith("file://")) {
                        path = picList.get(i).replace("file://", "");
                    } else {
                        path = picList.get(i);
                    }
                    uploadPath = path;
                    data = new File(uploadPath);
                    if (!data.exists()) {
                        LogUtils.e("文件不存在");
                    } else {
                        LogUtils.e("文件存在");
                    }
                } else {  //图片上传
                    // Example with rename flag 1: "a.gif" gets formatKey()+".gif" and "b.jpg" gets
                    // formatKey() plus the type that ImageCompressUtil.ImageType reports for the
                    // path. With any other flag value both get a null key.
                    rename = tokenEntity.getRename() == 1 && picList.get(i).endsWith(".gif") ? (QiNiuUtils.formatKey() + ".gif") : (tokenEntity.getRename() == 1 ? QiNiuUtils.formatKey() + ImageCompressUtil.ImageType(picList.get(i)) : null);
                    try {
                        // Images are compressed into AppConfig.TEMP first and the compressed copy
                        // is what gets uploaded. If compression throws, uploadPath and data end up null.
                        new File(AppConfig.TEMP).mkdirs();
                        uploadPath = ImageCompressUtil.compressImage(picList.get(i), AppConfig.TEMP, ImageCompressUtil.getFormatOptions(BaseSettingUtils.getInstance().getSide_Compress_Rate()), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uploadPath = null;
                    }
                    // When compression failed, uploadPath is null, new File throws, and data is
                    // set to null.
                    try {
                        data = new File(uploadPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        data = null;
                    }
                }
                // The handler keeps both paths: the compressed copy so it can be deleted
                // afterwards, and the original so it can be reported as the local url.
                UpPhotoCompletionHandler upPhotoCompletionHandler = new UpPhotoCompletionHandler(uploadPath,picList.get(i));
                UploadManagerUtils.getInstance().getUploadManager().put(data, rename, token, upPhotoCompletionHandler, null);
            }
            return Unit.INSTANCE;
        }, baseEntityBaseEntity -> {
            // A token failure posts one STATE_ADD_PHOTO_FAIL for the whole list.
            MyInfoEvent event = new MyInfoEvent();
            event.setType(StaticUtil.EditPersonInfoActivity.STATE_ADD_PHOTO_FAIL);
            MyApplication.getBus().post(event);

            return Unit.INSTANCE;
        });
    }

    /**
     * Completion handler for one meet photo or video upload. On success it posts STATE_ADD_PHOTO
     * with a PhotoInfoEntity; on failure it posts STATE_ADD_PHOTO_FAIL. In both cases it then
     * removes the compressed copy. The lock is this handler instance, and every upload has its own
     * handler, so it does not serialize different uploads against each other.
     */
    class UpPhotoCompletionHandler implements UpCompletionHandler {
        private String localCompressionPath;
        private String localPhotoPath;

        public UpPhotoCompletionHandler(String localCompressionPath,String localPhotoPath) {
            this.localCompressionPath = localCompressionPath;
            this.localPhotoPath = localPhotoPath;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            synchronized (this) {
                if (info.isOK()) {
                    // The stored name from the response body wins over the key, and the same value
                    // is used as both url and key.
                    String url = res.optString("name", key);
                    try {
                        PhotoInfoEntity entity = new PhotoInfoEntity();
                        entity.setUrl(url);
                        entity.setLoaclUrl(localPhotoPath);

                        entity.setKey(url);
                        entity.setId(0);
                        // Only non-.mp4 results read w and h. getInt throws when either field is
                        // missing, and that throw turns the outcome into STATE_ADD_PHOTO_FAIL
                        // after the upload itself succeeded.
                        if(!url.endsWith(".mp4")){
                            entity.setWidth(res.getInt("w"));
                            entity.setHeight(res.getInt("h"));
                        }
                        MyInfoEvent event = new MyInfoEvent();
                        event.setType(StaticUtil.EditPersonInfoActivity.STATE_ADD_PHOTO);
                        event.setEntity(entity);
                        MyApplication.getBus().post(event);

                    } catch (Exception e) {
                        e.printStackTrace();
                        MyInfoEvent event = new MyInfoEvent();
                        event.setType(StaticUtil.EditPersonInfoActivity.STATE_ADD_PHOTO_FAIL);
                        MyApplication.getBus().post(event);
                    }
                } else {
                    MyInfoEvent event = new MyInfoEvent();
                    event.setType(StaticUtil.EditPersonInfoActivity.STATE_ADD_PHOTO_FAIL);
                    MyApplication.getBus().post(event);
                    AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                }
                // Runs after both success and failure. Video items are skipped because their path
                // is the original file, not a compressed copy.
                if (localCompressionPath != null && !localCompressionPath.endsWith(".mp4")) {
                    deleteLocalCompressionFile(localCompressionPath);
                }
            }
        }
    }

    /**
     * Uploads the avatar file as is, with no compression, using an IMG token in the USER position.
     * The result is reported by UploadCompleteAvatarHandler. If starting the upload throws or the
     * token request fails, the local file goes through deleteLocalCompressionFile and no
     * UploadUserAvatarEvent is posted.
     */
    private void uploadAvatarFileToQiNiu(final String localAvatarPath) {

        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.USER, new TokenMineType[]{
                TokenMineType.IMG
        }, tokenEntity -> {

            String uploadToken = "" + tokenEntity.getImg();
            LogUtils.e("localAvatarPath", "localAvatarPath==>" + localAvatarPath);
            // Same key rule as meet photos: rename flag 1 with "x.gif" gives formatKey()+".gif",
            // any other path gives formatKey() plus its ImageType, and any other flag value gives
            // null.
            String remoteAvatar = tokenEntity.getRename() == 1 ? (localAvatarPath.endsWith(".gif") ? QiNiuUtils.formatKey() + ".gif" : QiNiuUtils.formatKey() + ImageCompressUtil.ImageType(localAvatarPath)) : null;
            LogUtils.e("remoteAvatar", "remoteAvatar==>" + remoteAvatar);
            File data = null;
            try {
                data = new File(localAvatarPath);
                UploadCompleteAvatarHandler uploadCompleteAvatarHandler=new UploadCompleteAvatarHandler(localAvatarPath);
                UploadManagerUtils.getInstance().getUploadManager().put(data, remoteAvatar, uploadToken, uploadCompleteAvatarHandler, null);
            } catch (Exception e) {
                deleteLocalCompressionFile(localAvatarPath);
                e.printStackTrace();
            }

            return Unit.INSTANCE;
        }, baseEntityBaseEntity -> {
            //接口错误
            deleteLocalCompressionFile(localAvatarPath);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroy() {
        LogUtils.e(TAG, "upLoadService onDestroy");

        // Loads every publish record of the current user, newest id first, on whatever thread
        // destroys the service.
        List<Pai_PublishEntity> publishList = DbUtil.getPai_PublishEntityHelper().queryBuilder().where(Pai_PublishEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).orderDesc(Pai_PublishEntityDao.Properties.Id).list();
        if (publishList != null) {
            for (Pai_PublishEntity entity : publishList) {
                if (entity.getState() == 1 || entity.getState() == 2) {//将正在发送中，或等待发送中的变为发送失败
                    // Each changed record is saved on its own, so a record that is still sending
                    // when the service is destroyed ends up stored as state 4.
                    entity.setState(4);
                    DbUtil.getPai_PublishEntityHelper().saveOrUpdate(entity);
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e(TAG, "upLoadService onUnbind");
        return super.onUnbind(intent);
    }


    /**
     * Turns one avatar upload result into an UploadUserAvatarEvent whose finishUpload flag tells
     * success from failure. Success also needs h and w in the response; if either is missing,
     * getInt throws and a failure event is posted instead. remoteAvatar is filled in only on
     * success and is not read anywhere else in this class.
     */
    private class UploadCompleteAvatarHandler implements UpCompletionHandler {
        private String localAvatarPath;
        private String remoteAvatar;

        public UploadCompleteAvatarHandler(String localAvatarPath) {
            this.localAvatarPath = localAvatarPath;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                try {
                    UploadUserAvatarEvent event = new UploadUserAvatarEvent();
                    event.setHeight(response.getInt("h"));
                    event.setWidth(response.getInt("w"));
                    event.setFromType(fromType);
                    remoteAvatar = response.optString("name", key);
                    event.setAvatarQiniuKey(remoteAvatar);
                    event.setFinishUpload(true);
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                    UploadUserAvatarEvent event = new UploadUserAvatarEvent();
                    event.setFinishUpload(false);
                    event.setFromType(fromType);
                    MyApplication.getBus().post(event);
                }

            } else {
                UploadUserAvatarEvent event = new UploadUserAvatarEvent();
                event.setFinishUpload(false);
                event.setFromType(fromType);
                MyApplication.getBus().post(event);
                AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
            }
            // Example: a path ending "_crop.jpg" or "_download.jpg" is removed after the upload,
            // whether it succeeded or failed; a path such as "photo.jpg" is kept.
            if (!StringUtils.isEmpty(localAvatarPath) && (localAvatarPath.endsWith("_crop.jpg") || localAvatarPath.endsWith("_download.jpg"))) {  // 存储卡上的图片不删除
                deleteLocalCompressionFile(localAvatarPath);
            }
        }
    }

    /**
     * Deletes a temporary file after an upload. Empty paths and missing files are ignored, and
     * files that ImageUtils.getImageMineType reports as type 1 are kept. Before deleting, it calls
     * MediaFileUtils.createNoMediaFile on the parent folder. Every exception is swallowed, so a
     * failed delete never reaches the caller.
     */
    private void deleteLocalCompressionFile(String localCompressionPath) {
        try {
            if (!StringUtils.isEmpty(localCompressionPath)) {
                File localCompressionFile = new File(localCompressionPath);
                if (localCompressionFile != null && localCompressionFile.exists()) {
                    int type = ImageUtils.getImageMineType(localCompressionFile.getPath());
                    if (type == 1) return; // 该类型的文件不删除
                    MediaFileUtils.createNoMediaFile(localCompressionFile.getParent());
                    localCompressionFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e(TAG, "onBind");

        // The same binder instance is returned to every client that binds.
        return uploadBinder;
    }

    /**
     * getService hands the bound client a direct reference to this service, which is how a client
     * reaches setUploadListener.
     */
    public class UploadBinder extends Binder {
        public UpLoadService getService() {
            return UpLoadService.this;
        }
    }

    public void setUploadListener(UploadListener uploadListener) {
        LogUtils.d("成功设置了上传的监听");
        mUploadListener = uploadListener;
    }

    /**
     * 上传头像到七牛
     *
     * @param gid
     * @param name
     * @param cover
     * @param desc
     */
    private void uploadGroupAvatar(final int gid, final String name, final String cover, final String desc) {

        // Uses an IMG token in the CHAT position. After a successful upload, the stored name, or
        // the key when the body has none, becomes the cover for createNewGroup or reCreateGroup,
        // and those post the final GroupAvatarEvent. The local cover file is deleted only when
        // starting the upload throws or the token request fails, not after a successful upload.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, new TokenMineType[]{
                TokenMineType.IMG
        }, tokenEntity -> {

            LogUtils.e("localAvatarPath", "localAvatarPath==>" + cover);
            String remoteAvatar = tokenEntity.getRename() == 1 ? (cover.endsWith(".gif") ? QiNiuUtils.formatKey() + ".gif" : QiNiuUtils.formatKey() + ImageCompressUtil.ImageType(cover)) : null;
            LogUtils.e("remoteAvatar", "remoteAvatar==>" + remoteAvatar);
            File data = null;
            try {
                data = new File(cover);
                UploadManagerUtils.getInstance().getUploadManager().put(data, remoteAvatar, tokenEntity.getImg(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // Example: gid 0 from a missing extra calls createNewGroup; gid 12
                            // calls reCreateGroup(12, ...) with the new cover.
                            if (gid == 0) {
                                createNewGroup(name, response.optString("name", key), desc);
                            } else {
                                reCreateGroup(gid, name, response.optString("name", key), desc);
                            }
                        } else {
                            MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", gid));
                            AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                        }
                    }
                }, null);
            } catch (Exception e) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", gid));
                deleteLocalCompressionFile(cover);
                e.printStackTrace();
            }

            return Unit.INSTANCE;
        }, baseEntityBaseEntity -> {
            //接口错误
            try {
                deleteLocalCompressionFile(cover);
                MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", gid));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * 修改群的头像到七牛
     *
     * @param gid
     * @param name
     * @param cover
     * @param desc
     */
    private void modifyGroupAvatar(final int gid, final String name, final String cover, final String desc) {

        // Same upload steps as uploadGroupAvatar, but success always goes on to modifyGroupInfo,
        // and every failure posts a GroupInfoEvent instead of a GroupAvatarEvent. Listeners
        // therefore have to watch the event type that matches the intent type they sent.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, new TokenMineType[]{
                TokenMineType.IMG
        }, tokenEntity -> {
            LogUtils.e("localAvatarPath", "localAvatarPath==>" + cover);
            String remoteAvatar = tokenEntity.getRename() == 1 ? (cover.endsWith(".gif") ? QiNiuUtils.formatKey() + ".gif" : QiNiuUtils.formatKey() + ImageCompressUtil.ImageType(cover)) : null;
            LogUtils.e("remoteAvatar", "remoteAvatar==>" + remoteAvatar);
            File data = null;
            try {
                data = new File(cover);
                UploadManagerUtils.getInstance().getUploadManager().put(data, remoteAvatar, tokenEntity.getImg(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            modifyGroupInfo(gid, name, response.optString("name", key), desc);
                        } else {
                            MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", gid));
                            AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                        }
                    }
                }, null);
            } catch (Exception e) {
                MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", gid));
                deleteLocalCompressionFile(cover);
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }, baseEntityBaseEntity -> {
            //错误接口
            try {
                deleteLocalCompressionFile(cover);
                MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", gid));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * 第一次创建群
     *
     * @param name
     * @param cover
     * @param desc
     */
    final void createNewGroup(String name, String cover, String desc) {
        // The reply body is BaseEntity<Void> and carries no group id, so every event from this
        // call uses gid 0. A non-success return code posts the server's text; a network failure
        // posts a fixed message.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestCreateGroup(name,cover, desc).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "", 0));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, data.getText(), 0));
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", 0));
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 群头像修改，注意只是群资料的修改。不是点击加入/退群
     *
     * @param gid
     * @param name
     * @param cover
     * @param desc
     */
    final void reCreateGroup(int gid, String name, String cover, String desc) {
        // Reports with GroupAvatarEvent and echoes the caller's gid, so a listener can match the
        // result to the group it edited; the messages follow the same rules as createNewGroup.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestRreateNewGroup(gid,name,cover, desc).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "", gid));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, data.getText(), gid));
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", gid));

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 修改群资料
     *
     * @param gid
     * @param name
     * @param cover
     * @param desc
     */
    final void modifyGroupInfo(int gid, String name, String cover, String desc) {

        // Reports with GroupInfoEvent, keyed by the caller's gid. Success posts an empty message,
        // a non-success return code posts the server's text, and a network failure posts a fixed
        // message.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestGroupModify(gid,name, cover, desc).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                MyApplication.getBus().post(new GroupInfoEvent(true, "", gid));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                MyApplication.getBus().post(new GroupInfoEvent(false, data.getText(), gid));
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupInfoEvent(false, "网络异常，请稍后再试", gid));
            }

            @Override
            public void onAfter() {

            }
        });
    }

}
