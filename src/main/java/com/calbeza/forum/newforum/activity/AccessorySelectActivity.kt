/*
 * Lets the user pick a file with a system picker, optionally rename it and choose a reward step,
 * then uploads it to Qiniu storage and hands the updated entity back. navToActivity puts the edit
 * flag, entity and callback into companion state before starting the screen, and init, the click
 * handlers and onActivityResult all read and change that one shared entity. In new mode the picker
 * opens at once, and onActivityResult stores the chosen File. The complete button sets content and
 * url, then uploadAccessory fetches a token, uploads, rewrites url to the remote address and calls
 * the callback.
 */
package com.calbeza.forum.newforum.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityAccessorySelectBinding
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.newforum.entity.ForumItemEntity
import com.calbeza.forum.newforum.utils.ForumPublishDataManager
import com.calbeza.forum.newforum.widget.RewardDialog
import com.calbeza.forum.util.AndroidLogSaveManager
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.util.Uri2PathUtil
import com.qianfanyun.base.uploadtoken.Position
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider
import com.qianfanyun.base.uploadtoken.SpaceType
import com.qianfanyun.base.uploadtoken.TokenMineType
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.HandlerUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.file.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AccessorySelectActivity : BaseActivity() {
    companion object Instance {
        /**
         * Kept in the companion, so it is shared by every instance and stays set until the next
         * navToActivity call replaces it.
         */
        var callBack: GetDataListener<ForumItemEntity>? = null

        private var isEdit: Boolean = false

        private var forumItemEntity: ForumItemEntity = ForumItemEntity()

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, forumItemEntity: ForumItemEntity, callback: GetDataListener<ForumItemEntity>?) {
            val intent = Intent(context, AccessorySelectActivity::class.java)
            this.isEdit = isEdit
            this.forumItemEntity = forumItemEntity
            this.callBack = callback
            context.startActivity(intent)
        }
    }

    /**
     * Inflates by calling the binding's static inflate(LayoutInflater) through reflection. The
     * first access also runs initExtraViews and setContentView, so the layout is attached only
     * when code first touches viewBinding, here inside initView.
     */
    private val viewBinding by lazy {
        val activityClass = ActivityAccessorySelectBinding::class.java
        val m = activityClass.getMethod("inflate", LayoutInflater::class.java)
        val inflate: Any? = m.invoke(null, layoutInflater)
        val result: ActivityAccessorySelectBinding = inflate as ActivityAccessorySelectBinding
        initExtraViews()
        setContentView(result.root)
        val owner: Any = this
        if (owner is ViewDataBinding) owner.lifecycleOwner = this
        return@lazy result
    }
    override fun setAppTheme() {}

    /**
     * initView must run before initListeners because it creates rewardDialog, which the visibility
     * click shows.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
        if (!isEdit)
            goSystemFolder()
    }

    private var rewardDialog: RewardDialog? = null

    private fun initView() {
        // Both branches assume reward_step is non-empty; new mode reads index 0 directly.
        val rewardList = ForumPublishDataManager.getInstance().publishInitConfig.reward_step
        if (isEdit) {
            viewBinding.etRename.setText(forumItemEntity.reName)
            viewBinding.tvFilename.text = forumItemEntity.content
            // Marks as selected only the steps whose cash equals the entity's reward_cash. With
            // steps of cash 0, 5 and 10 and reward_cash 5, only the middle one is selected and its
            // title is shown. If none matches, the label keeps its layout text.
            for (item in rewardList) {
                item.isSelect = false
                if (forumItemEntity.reward_cash == item.cash) {
                    item.isSelect = true
                    viewBinding.tvVisibility.text = item.title
                }
            }
        } else {
            // New entries default to the first reward step.
            forumItemEntity.setReward_cash(rewardList[0].cash)
            viewBinding.tvVisibility.text = rewardList[0].title
        }
        rewardDialog = RewardDialog(this@AccessorySelectActivity)
        // A choice in the dialog writes its cash into the entity and updates the label. A null
        // choice is ignored.
        rewardDialog?.setData(rewardList) {
            it?.let {
                forumItemEntity.setReward_cash(it.cash)
                viewBinding.tvVisibility.text = it.title
            }
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener {
            onBackPressed()
        }
        viewBinding.rlVisibility.setOnClickListener {
            rewardDialog?.show()
        }
        viewBinding.llFile.setOnClickListener {
            goSystemFolder()
        }
        viewBinding.tvComplete.setOnClickListener {
            // A blank rename leaves url and reName untouched. Otherwise url is set from
            // getRenamedFile's result for the current file path.
            val tempName = "" + viewBinding.etRename.text.toString().trim()
            if (tempName.isNotEmpty()) {
                forumItemEntity.url = FileUtils.getRenamedFile(mContext, forumItemEntity.file?.path, tempName).path
                forumItemEntity.reName = tempName
            }
            // When a file is set, content comes from its name without suffix, and url is
            // overwritten with its absolute path, which replaces the value from the rename step.
            // With no file, url keeps its earlier value, and that is what gets uploaded.
            if (forumItemEntity.file != null) {
                val file = forumItemEntity.file
                val fileName = file!!.name
                forumItemEntity.content = FileUtils.getNameWithoutSuffix(fileName)
                forumItemEntity.url = file.absolutePath
            }
            uploadAccessory(forumItemEntity)
        }
    }

    /**
     * The progress dialog is cancelable, so the user can dismiss it while the upload keeps
     * running.
     */
    private fun uploadAccessory(forumItemEntity: ForumItemEntity) {
        val mProgressDoalog = ProgressDialog(mContext)
        mProgressDoalog.setMessage("正在加载...")
        mProgressDoalog.setCancelable(true)
        mProgressDoalog.show()
        val config = Configuration.Builder()
                .connectTimeout(30)
                .responseTimeout(120)
                .build()
        val uploadManager = UploadManager(config)
        // Requests a token for the public space, forum position and image type. A token error only
        // dismisses the dialog and shows no message.
        QiNiuTokenProvider.getToken(SpaceType.PUBLIC, Position.FORUM,
                arrayOf(TokenMineType.IMG),
                { token ->
                    val mTempToken = "" + token.img
                    val sdf = SimpleDateFormat("yyyyMMdd")
                    val file = File(forumItemEntity.url)
                    val userId = UserDataUtils.getInstance().uid
                    // The key is the date as yyyyMMdd, an underscore, the user id, an underscore,
                    // the current milliseconds, then the file name with no separator, so repeat
                    // uploads of one file get distinct keys.
                    val key = sdf.format(Date()) + "_" + userId + "_" + System.currentTimeMillis() + file.name
                    uploadManager.put(forumItemEntity.url, key, mTempToken, { key, info, res ->
                        HandlerUtils.getInstance().post {
                            if (info.isOK) {
                                try {
                                    // url is replaced by qiniu_prefix plus the key, so the
                                    // callback receives the remote address. finish runs only after
                                    // the callback, and any exception skips finish but still
                                    // reaches the dismiss below.
                                    forumItemEntity.url = "" + ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + key
                                    callBack?.let {
                                        it.getData(forumItemEntity)
                                    }
                                    finish()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // On failure the screen stays open so the user can try again, and
                                // the response info is written to the Qiniu log.
                                showToast("文件上传失败")
                                AndroidLogSaveManager.getInstance().writeQiNiuLog(info)
                            }
                            mProgressDoalog.dismiss()
                        }
                    }, null)
                },
                { error ->
                    mProgressDoalog.dismiss()
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as backing out of the picker, closes the screen, even in
        // edit mode.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Matches the request code used by goSystemFolder.
                    1002 -> {
                        if (data == null) finish()
                        val uri = data?.data
                        LogUtils.d("AccessorySelectActivity", "File Uri: $uri")
                        // Get the File path from the Uri
                        val path = Uri2PathUtil.getRealPathFromUri(this, uri)
                        LogUtils.d("AccessorySelectActivity", "File Path: $path")
                        // A Uri that cannot be resolved to a file path closes the screen after a
                        // toast.
                        if (path.isNullOrEmpty()) {
                            Toast.makeText(mContext, "暂不支持此文件", Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            // The File is stored before the existence check, so a missing file
                            // stays on the entity while the screen finishes.
                            forumItemEntity.file = File(path)
                            if (forumItemEntity.file!!.exists()) {
                                val fileName = forumItemEntity.file!!.name
                                viewBinding.tvFilename.text = if (fileName.isNullOrEmpty()) "" else fileName
                            } else
                                finish()
                        }
                    }
                }
            }
            else -> {
                finish()
            }
        }
    }

    private fun goSystemFolder() {
        val target = IntentUtils.selectFilesIntent("*/*")
        //验证是否能接收隐式意图
        val resolveActivity = target.resolveActivity(mContext.packageManager)
        if (resolveActivity != null)
            startActivityForResult(target, 1002)
    }
}
