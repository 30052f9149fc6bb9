/*
 * Lets the user pick a song for a forum post: it shows the current selection, a history list from
 * ChooseMusicAdapter, and a link to LocalMusicsActivity. Callers start it through navToActivity,
 * which stores the callback, edit flag, position and song in companion state before launching. The
 * activity then reads that shared state. A chosen song goes straight to the callback when there is
 * no publish config. Otherwise it is uploaded to Qiniu first and given a URL built from the config
 * prefix.
 */
package com.calbeza.forum.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbeza.forum.R
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityChooseMusicBinding
import com.calbeza.forum.newforum.adapter.ChooseMusicAdapter
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.newforum.entity.MusicModel
import com.calbeza.forum.newforum.utils.ForumPublishDataManager
import com.calbeza.forum.util.AndroidLogSaveManager
import com.qianfanyun.base.uploadtoken.Position
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider
import com.qianfanyun.base.uploadtoken.SpaceType
import com.qianfanyun.base.uploadtoken.TokenMineType
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.miterix.dbhelper.model.SongEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.HandlerUtils
import com.miterix.utilslibrary.file.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ChooseMusicActivity : BaseActivity(), View.OnClickListener {
    private var adapter: ChooseMusicAdapter? = null

    // Inflates the layout on first access and installs it as the content view
    private val viewBinding by lazy {
        val activity: BaseActivity = this
        // Calls the generated static inflate(LayoutInflater) through reflection, so the receiver
        // passed to invoke is null.
        val binding = ActivityChooseMusicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as ActivityChooseMusicBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        if ((activity as Any) is ViewDataBinding) {
            ((activity as Any) as ViewDataBinding).lifecycleOwner = activity as LifecycleOwner
        }
        binding
    }

    /**
     * initView must run first because it creates the adapter; initListeners reaches the adapter
     * through a null-safe call, so swapping the order would leave the song listener unset.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initView() {
        // In edit mode the title that navToActivity placed in songEntity is shown as the current
        // music.
        if (isEdit) changeMusicState(true) else changeMusicState(false)
        viewBinding.rlvHistoryMusic.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.rlvHistoryMusic.adapter = adapter
        adapter?.updateHistroySongs()

        // Returns the companion songEntity as it stands, including after the cancel control has
        // cleared its name and URL.
        viewBinding.tvComplete.setOnClickListener {
            callBack?.getData(songEntity)
            finish()
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.rlCancel.setOnClickListener(this)
        viewBinding.tvUploadMusic.setOnClickListener(this)
        adapter?.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // With no publish config there is nothing to build a URL from, so the song is
                // returned without uploading.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                    songEntity = song
                    callBack?.getData(song)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }

    //上传音频至七牛
    private fun uploadMusic(songEntity: SongEntity) {
        val pd = ProgressDialog(mContext)
        pd.setMessage("正在加载...")
        pd.setCancelable(true)
        pd.show()

        //初始化QiNiuManger
        val config = Configuration.Builder()
                .connectTimeout(30)// 链接超时
                .responseTimeout(120) // 服务器响应超时
                .build()
        val uploadManager = UploadManager(config)

        // The token is requested for the position given to navToActivity; the failure lambda only
        // dismisses the dialog.
        QiNiuTokenProvider.getToken(SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG), {

            val token: String = "" + it.img
            val sdf = SimpleDateFormat("yyyyMMdd")
            // Builds the key from the date as yyyyMMdd, the uid and the current millis, joined by
            // underscores, so a uid of 42 gives something like date_42_millis; ".mp3" is then
            // appended.
            val key = sdf.format(Date()) + "_" + UserDataUtils.getInstance().uid + "_" + System.currentTimeMillis()

            val suffix = File(songEntity.filePath)
            uploadManager.put(songEntity.filePath, key + ".mp3", token, { key, info, response ->
                pd.dismiss()
                // The upload result is handled inside a HandlerUtils post, so the field updates,
                // callback and finish all run there.
                HandlerUtils.getInstance().post {
                    if (info.isOK) {
                        try {
                            //服务器返回的名称
                            val name = info.response.get("name")
                            // The URL is qiniu_prefix joined directly with the response's "name"
                            // field; if reading it throws, the trace is printed and the activity
                            // stays open.
                            val url = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + name
                            songEntity.fileUrl = url
                            // Storing the song in the companion lets later reads, such as the
                            // complete button, see the uploaded URL.
                            Instance.songEntity = songEntity
                            callBack?.getData(songEntity)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // On failure the user sees a toast and the response info is written to the
                        // Qiniu log.
                        showToast("文件上传失败")
                        AndroidLogSaveManager.getInstance().writeQiNiuLog(info)
                    }
                }
            }, null)
        }, {
            pd.dismiss()
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                onBackPressed()
            }
            R.id.rl_cancel -> {
                // Only the name and URL are cleared; the title stays, but the label switches to
                // the no-music state.
                songEntity.fileName = ""
                songEntity.fileUrl = ""
                changeMusicState(false)
            }
            // LocalMusicsActivity receives the same position used for upload tokens.
            R.id.tv_upload_music -> LocalMusicsActivity.navToActivity(mContext, position)
        }
    }

    /**
     * true shows the song title with the music icon and reveals the cancel control; false shows
     * the placeholder text and hides the control while keeping its layout space.
     */
    private fun changeMusicState(hasMusic: Boolean) {
        if (!hasMusic) {
            viewBinding.tvNowMusic.text = "无音乐"
            viewBinding.tvNowMusic.setCompoundDrawables(null, null, null, null)
            viewBinding.rlCancel.visibility = View.INVISIBLE
        } else {
            viewBinding.tvNowMusic.text = songEntity.title
            viewBinding.tvNowMusic.setCompoundDrawables(mContext.resources.getDrawable(R.mipmap.music), null, null, null)
            viewBinding.rlCancel.visibility = View.VISIBLE
        }
    }

    override fun setAppTheme() {
    }

    /**
     * This state lives for the whole process, so songEntity keeps fields from earlier launches
     * unless navToActivity or an upload overwrites them.
     */
    companion object Instance {
        var callBack: GetDataListener<SongEntity>? = null
        var songEntity = SongEntity()
        var isEdit = false
        var position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, model: MusicModel?, position: Position, callBack: GetDataListener<SongEntity>?) {
            val intent = Intent(context, ChooseMusicActivity::class.java)
            this.callBack = callBack
            this.isEdit = isEdit
            this.position = position
            // Fields are set only when both model and url are non-null. An http URL takes the
            // model's name as its title. A local path such as /sdcard/a/song.mp3 becomes "song".
            // In both cases the URL is kept as fileUrl.
            if (model != null && model.url != null) {
                if (model.url.startsWith("http")) {
                    songEntity.title = model.name
                } else {
                    songEntity.title = FileUtils.getNameWithoutSuffix(File(model.url).name)
                }
                songEntity.fileUrl = model.url
            }
            context.startActivity(intent)
        }
    }
}
