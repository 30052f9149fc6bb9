/*
 * Lists local songs and, when one is picked, either returns it directly or first uploads its file
 * to Qiniu storage and returns it with a remote URL. The adapter's choose listener decides the
 * path by checking whether ForumPublishDataManager holds a publish config. Both paths end the same
 * way: pass the song to ChooseMusicActivity.callBack, insert it with DBService, close
 * ChooseMusicActivity and finish this screen. The companion's position is set by navToActivity and
 * read later, when an upload token is requested. Each resume asks the media scanner to rescan
 * external storage.
 */
package com.calbeza.forum.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityLocalMusicsBinding
import com.calbeza.forum.newforum.adapter.ChooseMusicAdapter
import com.calbeza.forum.newforum.utils.ForumPublishDataManager
import com.calbeza.forum.service.DBService
import com.qianfanyun.base.uploadtoken.Position
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider
import com.qianfanyun.base.uploadtoken.SpaceType
import com.qianfanyun.base.uploadtoken.TokenMineType
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.miterix.dbhelper.model.SongEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.HandlerUtils
import com.calbeza.forum.util.AndroidLogSaveManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity : BaseActivity() {

    //local music
    private val viewBinding: ActivityLocalMusicsBinding by binding()

    /**
     * Created in initView and kept as a field so the list and its choose listener share one
     * adapter instance.
     */
    private lateinit var adapter: ChooseMusicAdapter

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initView() {
        viewBinding.rlvLocalMusic.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        //创建相应的适配器对象
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.rlvLocalMusic.adapter = adapter

        //刷新音乐列表
        adapter.updateLocalSongs()


        // Runs once per tapped song; with no publish config the local song goes back unchanged, so
        // its fileUrl is not set here.
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                //没有发布配置时直接返回所选歌曲，否则先上传
                if (ForumPublishDataManager.getInstance().publishInitConfig == null){
                    //回调传递相应的数据对象
                    ChooseMusicActivity.callBack?.getData(song)
                    // The callback is called before the song is stored and before both activities
                    // close, so the receiver gets the song while ChooseMusicActivity is still
                    // alive.
                    DBService.insertSong(song)
                    ApplicationUtils.killActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    //进行音乐上传的相关操作
                    uploadMusic(song)
                }
            }
        })
    }


    /**
     * Shows a progress dialog, fetches an upload token, uploads the file, and on success fills
     * fileUrl before running the same return sequence as the direct path.
     */
    private fun uploadMusic(songEntity: SongEntity) {
        val proDialog = ProgressDialog(mContext)
        proDialog.setMessage("正在加载...")
        proDialog.setCancelable(true)
        proDialog.show()
        // Timeouts are in seconds: 30 to connect and 120 to wait for a response, to allow for
        // large audio files.
        val config = Configuration.Builder().connectTimeout(30).responseTimeout(120).build()
        val uploadManager = UploadManager(config)
        // Requests a public-space token for the companion's position; the trailing lambda is the
        // failure branch and only dismisses the dialog, with no message shown.
        QiNiuTokenProvider.getToken(
                SpaceType.PUBLIC, position,
                arrayOf(TokenMineType.IMG),
                { token ->
                    var stringBuilder = StringBuilder()
                    stringBuilder.append(token.img)
                    // This token string is what put receives as its token argument.
                    val url = stringBuilder.toString()
                    val title = SimpleDateFormat("yyyyMMdd").format(Date())
                    val file = File(songEntity.filePath)
                    stringBuilder = StringBuilder()
                    // The key takes the form "<yyyyMMdd>_<uid>_<millis>.mp3"; the millisecond
                    // suffix keeps keys distinct for the same user on the same day.
                    val key = stringBuilder.append(title).append("_").append(UserDataUtils.getInstance().uid).append("_").append(System.currentTimeMillis()).toString() + ".mp3"
                    // The final null means no extra upload options are passed.
                    uploadManager.put(songEntity.filePath, key, url, UpCompletionHandler { _, info, res ->
                        HandlerUtils.getInstance().post {
                            proDialog.dismiss()
                            if (info.isOK) {
                                try {
                                    // For example, prefix "p/" and response name "a.mp3" give
                                    // "p/a.mp3"; if "name" is missing, JSONObject throws, the
                                    // catch only prints it, and the screen stays open.
                                    songEntity.fileUrl = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response["name"]
                                    ChooseMusicActivity.callBack?.getData(songEntity)
                                    DBService.insertSong(songEntity)
                                    ApplicationUtils.killActivity(ChooseMusicActivity::class.java)
                                    finish()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // On failure the song is neither returned nor stored, and the
                                // response info is written to the Qiniu log.
                                showToast("文件上传失败")
                                AndroidLogSaveManager.getInstance().writeQiNiuLog(info)
                            }
                        }
                    }, null)
                }
        ) { proDialog.dismiss() }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        // No MIME types and no completion callback are passed, so nothing here waits for the scan
        // to finish.
        MediaScannerConnection.scanFile(
                mContext,
                arrayOf(Environment.getExternalStorageDirectory().absolutePath),
                null,
                null
        )
        super.onResume()
    }

    override fun setAppTheme() {
        //重写BaseActivity中的方法 但不对此进行设置
    }

    /**
     * Static state shared by every instance; it keeps the last value passed to navToActivity.
     */
    companion object Instance{
        var position: Position = Position.FORUM

        /**
         * 本地音乐页面
         */
        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            val intent = Intent(context, LocalMusicsActivity::class.java)
            context.startActivity(intent)
            // Assigned after startActivity, but it is read only in uploadMusic, after a song is
            // tapped, so the new value is already in place by then.
            this.position = position
        }
    }
}
