/*
 * Records a short front-camera video for face verification, uploads it to Qiniu storage and
 * submits it with the identity data passed in the intent. The button runs a two-phase flow keyed
 * on isAuthNotCommit. The first press begins a recorder section and a countdown whose finish ends
 * it. The recorder's stop callback then joins the sections, and the save callback turns the button
 * into submit and shows a preview frame. The second press uploads the file at mRecordSetting's
 * videoFilepath, and commitInfo posts the uploaded name to faceAuth; the retry button, lifecycle
 * callbacks and the event bus reset, pause or close the flow.
 */
package com.calbeza.forum.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.common.AppConfig
import com.calbeza.forum.databinding.ActivityFaceRecognitionBinding
import com.calbeza.forum.databinding.LayoutAuthStepBinding
import com.calbeza.forum.entity.my.LinkedPhoneEntity
import com.calbeza.forum.event.my.IdentificationEvent
import com.calbeza.forum.util.UploadManagerUtils
import com.calbeza.forum.wedgit.Custom2btnDialog
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory
import com.calbeza.forum.wedgit.dialog.CustomOneButtonDialog
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.uploadtoken.Position
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider
import com.qianfanyun.base.uploadtoken.SpaceType
import com.qianfanyun.base.uploadtoken.TokenMineType
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLCameraSetting
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting
import com.qiniu.pili.droid.shortvideo.PLRecordSetting
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call

/**
 * Acts as its own recorder state listener and save listener, so the recorder's callbacks below
 * move the UI through each step.
 */
class MyFaceRecognitionActivity : BaseActivity(), PLRecordStateListener, PLVideoSaveListener {
    /**
     * Bound to the same root view as binding, giving access to the auth step indicator inside that
     * layout.
     */
    private lateinit var stepBinding: LayoutAuthStepBinding
    val binding: ActivityFaceRecognitionBinding by binding()
    var mRecordSetting: PLRecordSetting? = null
    var mCameraSetting: PLCameraSetting? = null
    var mVideoEncodeSetting: PLVideoEncodeSetting? = null
    /**
     * Created on the first record press and reused after that; it is started from onRecordStarted
     * rather than on click, so the countdown only runs once the recorder is actually recording.
     */
    var mTimer: CountDownTimer? = null
    /**
     * True while the next press of btFace should record; false once recording has begun, so the
     * next press uploads instead. Only the retry button sets it back to true.
     */
    var isAuthNotCommit = true
    var permissionDialog: Custom2btnDialog? = null
    var dialog: ProgressDialog? = null
    var authedDialog: CustomOneButtonDialog? = null
    /**
     * True from beginSection until onRecordStopped; onPause and onStop read it to close or report
     * an open recording.
     */
    var isRecord = false

    /**
     * 短视频录制核心类
     */
    lateinit var mShortVideoRecorder: PLShortVideoRecorder

    /**
     * 视频参数meta获取，主要获取视频时间
     */
    lateinit var retriever: MediaMetadataRetriever
    override fun init(savedInstanceState: Bundle?) {
        stepBinding = LayoutAuthStepBinding.bind(binding.root)
        MyApplication.getBus().register(this)
        stepBinding.ivTwoIdentification.setImageResource(R.mipmap.ic_auth_two_blue)
        // Stays disabled until the recorder reports onReady.
        binding.btFace.isEnabled = false
        binding.tvActionFace.text = intent?.getStringExtra("actionStr")
        retriever = MediaMetadataRetriever()

        /**
         * 录制视频参数
         */
        mCameraSetting = PLCameraSetting() //相机
        //前后摄像头状态
        val cameraId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
        mCameraSetting?.setCameraId(cameraId)
        mRecordSetting = PLRecordSetting() //录制参数
        /**
         * 设置是否开启变速录制功能
         */
        mRecordSetting?.setRecordSpeedVariable(true)
        mRecordSetting?.setVideoCacheDir(File(cacheDir.toString() + "/video_section/")) // 设置视频断节点录制的临时文件夹
        // The path set here is the one later read by the upload, the preview and deleteVideoPath.
        mRecordSetting?.setVideoFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_" + System.currentTimeMillis() + "comp.mp4") //设置拼接后录制的视频文件，即文件名
        mVideoEncodeSetting = PLVideoEncodeSetting(this)
        mVideoEncodeSetting?.setConstFrameRateEnabled(true)
        mShortVideoRecorder = PLShortVideoRecorder()
        // Binds the recorder to the GL surface with the front camera, default microphone and audio
        // settings, and the constant frame rate encoding set above.
        mShortVideoRecorder.prepare(binding.glSurfaceViewFace, mCameraSetting,
                PLMicrophoneSetting(), mVideoEncodeSetting, PLAudioEncodeSetting(), null, mRecordSetting)
        // Lets onReady, onRecordStarted and onRecordStopped in this activity drive the flow.
        mShortVideoRecorder.setRecordStateListener(this)
        mShortVideoRecorder.setRecordSpeed(1.0)
        dialog = BaseProgressDialogFactory.getProgressDialog(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")
        dialog?.setCanceledOnTouchOutside(false)
        binding.backFace.setOnClickListener { finish() }
        binding.btFace.setOnClickListener {
            if (isAuthNotCommit) {
                isAuthNotCommit = false
                if (mTimer == null) {
                    // The seconds shown come from integer division, so 2050 ms left gives "提交2s".
                    // The extra 50 ms over three seconds keeps each tick just above a whole
                    // second.
                    mTimer = object : CountDownTimer(3050, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val second = millisUntilFinished / 1000
                            binding.btFace.text = "提交" + second + "s"
                        }

                        // Ending the section stops recording, which leads to onRecordStopped and
                        // then concatenation.
                        override fun onFinish() {
                            binding.tvActionFace.visibility = View.GONE
                            mTimer?.cancel()
                            mShortVideoRecorder.endSection()
                        }
                    }
                }
                // A fresh timestamp for each attempt, so a retried recording gets a new file name.
                mRecordSetting?.setVideoFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_" + System.currentTimeMillis() + "comp.mp4") //设置拼接后录制的视频文件，即文件名
                isRecord = true
                mShortVideoRecorder.beginSection()
                // Disabled and dimmed through the alpha byte during recording; onSaveVideoSuccess
                // enables it again as a submit button.
                binding.btFace.isEnabled = false
                binding.btFace.setBgColor(Color.parseColor("#884B8DFF"))
            } else {
                // Reached only after a recording has been saved, since isAuthNotCommit stays false
                // until retry.
                uploadQiNiu()
            }
        }
        binding.btAgainFace.setOnClickListener {
            // Drops the recorded section and its joined file, so the next press starts from an
            // empty recording.
            mShortVideoRecorder.deleteLastSection()
            deleteVideoPath()
            isAuthNotCommit = true
            binding.btAgainFace.visibility = View.GONE
            binding.tvActionFace.visibility = View.VISIBLE
            binding.btFace.text = "开始"
            binding.ivFace.visibility = View.GONE
        }
    }

    /**
     * Shows the progress dialog, fetches an upload token for a public video space, then uploads
     * the recorded file under a key built from the date as yyyyMMdd, the uid, "_faceauth_" and the
     * current millis. A token error or a failed upload closes the dialog here; otherwise
     * commitInfo closes it.
     */
    fun uploadQiNiu() {
        dialog?.show()
        QiNiuTokenProvider.getToken(spaceType = SpaceType.PUBLIC, position = Position.USER, mineType = arrayOf(TokenMineType.VIDEO), consumer = { qiNiuToken ->
            val sdf = SimpleDateFormat("yyyyMMdd")
            val date = sdf.format(Date())
            val uid = UserDataUtils.getInstance().uid
            val mkey = date + "_" + uid + "_faceauth_" + System.currentTimeMillis() + ".mp4"
            /**
             * 上传类
             */
            val manager = UploadManagerUtils.getInstance().uploadManager
            /**
             * 调用上传方法
             */
            manager.put(mRecordSetting?.videoFilepath, mkey, qiNiuToken.video, { key, info, response ->
                LogUtils.i("FaceCameraPresenter", mRecordSetting?.videoFilepath)
                // On success, the "name" field of the storage response is what gets submitted; a
                // missing field submits an empty string.
                if (info.isOK) {
                    commitInfo(response?.getString("name") ?: "")
                } else {
                    dialog?.dismiss()
                    Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show()
                }
            }, null)
        }, error = {
            dialog?.dismiss()
        })
    }

    /**
     * Sends the name, the id card number, the action (1 when the intent has none) and the uploaded
     * video name to faceAuth.
     */
    fun commitInfo(video: String) {
        val username: String = "" + intent?.getStringExtra("username")
        val idcard: String = "" + intent?.getStringExtra("idcard")
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java).faceAuth(username, idcard, intent?.getIntExtra("action", 1) ?: 1, video).enqueue(object : QfCallback<BaseEntity<LinkedPhoneEntity?>?>() {
            override fun onSuc(response: BaseEntity<LinkedPhoneEntity?>?) {
                // An is_auth equal to 1 shows the server message in a one-button dialog; any other
                // value, including missing data, opens IdentificationFinishActivity.
                val isAuthed = response?.data?.is_auth == 1
                if (isAuthed) {
                    // The dialog is built once and reused. Pressing its button posts
                    // IdentificationEvent(1) and closes this screen.
                    if (authedDialog == null) authedDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("提醒").setButtonStr("好的").setButtonColor(resources.getColor(R.color.color_4B8DFF)).setButtonClickListener { authedDialog?.dismiss()
                        MyApplication.getBus().post(IdentificationEvent(1))
                        finish()
                    }
                    authedDialog?.setContent(response?.data?.message)
                    authedDialog?.show()
                } else {
                    startActivity(Intent(mContext, IdentificationFinishActivity::class.java))
                }
            }

            override fun onFail(call: Call<BaseEntity<LinkedPhoneEntity?>?>?, t: Throwable?, httpCode: Int) {

            }

            // Closes the progress dialog opened in uploadQiNiu once the request has finished.
            override fun onAfter() {
                dialog?.dismiss()
            }

            override fun onOtherRet(response: BaseEntity<LinkedPhoneEntity?>?, ret: Int) {

            }
        })
    }

    /**
     * The recorder is prepared, so recording can start.
     */
    override fun onReady() {
        binding.btFace.isEnabled = true
        binding.btFace.setBgColor(Color.parseColor("#4B8DFF"))
    }

    /**
     * Starts the countdown only when recording is actually running.
     */
    override fun onRecordStarted() {
        mTimer?.start()
    }

    override fun onRecordStopped() {
        isRecord = false
        // Joins the recorded sections into the file at videoFilepath and reports back through the
        // save callbacks below.
        mShortVideoRecorder.concatSections(this)
    }

    override fun onError(errorCode: Int) {}
    override fun onDurationTooShort() {}
    override fun setAppTheme() {}
    override fun onSectionIncreased(incDuration: Long, totalDuration: Long, sectionCount: Int) {}
    override fun onSectionDecreased(decDuration: Long, totalDuration: Long, sectionCount: Int) {}
    override fun onSectionRecording(duration: Long, totalDuration: Long, sectionCount: Int) {}
    override fun onRecordCompleted() {}
    /**
     * Moves to the UI thread before touching views. It turns the button into submit, shows retry
     * and previews a frame of the video.
     */
    override fun onSaveVideoSuccess(filePath: String?) {
        runOnUiThread(Runnable {
            binding.btFace.isEnabled = true
            binding.btFace.text = "提交"
            binding.btFace.setBgColor(Color.parseColor("#4B8DFF"))
            binding.btAgainFace.visibility = View.VISIBLE
            try {
                if (!TextUtils.isEmpty(mRecordSetting?.videoFilepath)) {
                    retriever.setDataSource(mRecordSetting?.videoFilepath)
                    var duration: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    val gettime = if (duration == null) {
                        0
                    } else {
                        duration.toInt()
                    }
                    // The duration is in milliseconds and getFrameAtTime takes microseconds, so
                    // multiplying by 500 picks the midpoint. A 3000 ms clip gives 1,500,000 µs,
                    // which is 1.5 s in, and the nearest sync frame there is used.
                    val bitmap = retriever.getFrameAtTime((gettime * 500).toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    if (bitmap == null) {
                        // Falls back to letting Glide load the video file itself.
                        Glide.with(mContext).load(mRecordSetting?.videoFilepath ?: "").into(binding.ivFace)
                    } else {
                        Glide.with(mContext).load(bitmap).into(binding.ivFace)
                    }
                    binding.ivFace.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any metadata or decode error leaves the preview hidden.
                binding.ivFace.visibility = View.GONE
            }
        })
    }

    override fun onSaveVideoFailed(errorCode: Int) {
        runOnUiThread { Toast.makeText(mContext, "视频合成失败", Toast.LENGTH_SHORT).show() }
    }

    override fun onSaveVideoCanceled() {
        runOnUiThread { Toast.makeText(mContext, "视频合成取消", Toast.LENGTH_SHORT).show() }
    }

    override fun onProgressUpdate(percentage: Float) {

    }

    /**
     * Deletes the file at the current videoFilepath if it exists; errors are printed, not
     * rethrown.
     */
    fun deleteVideoPath() {
        try {
            if (!TextUtils.isEmpty(mRecordSetting?.videoFilepath)) {
                val file = File(mRecordSetting?.videoFilepath ?: "")
                if (file.exists()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        mShortVideoRecorder.resume()
    }

    /**
     * Pausing while recording ends the section, which leads to the same stop and concatenation
     * path as the timer finishing.
     */
    override fun onPause() {
        super.onPause()
        mShortVideoRecorder.pause()
        if (isRecord) {
            mShortVideoRecorder.endSection()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isRecord) {
            Toast.makeText(mContext, "录制停止", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unregisters from the bus, releases the recorder and the retriever, and removes the recorded
     * file.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        mShortVideoRecorder.destroy()
        deleteVideoPath()
        retriever.release()
    }

    /**
     * Any IdentificationEvent on the bus closes this screen, including the one this activity posts
     * from its authed dialog.
     */
    fun onEvent(event: IdentificationEvent) {
        finish()
    }
}
