/*
 * Collects a name and an ID number, asks the server which phone numbers are linked to that
 * identity, and routes the user by the returned status: to a result screen, to an "already
 * verified" notice, or to face capture. The main button's label acts as the screen's mode.
 * getLinkedPhone relabels it, and after that, clicks go to goNext and requestPermissions, which
 * open MyFaceRecognitionActivity. faceAction and faceActionStr are shared state: getLinkedPhone
 * writes them and the capture and submit paths read them. The dialogs are held in fields so later
 * calls reuse them. Bus registration in init is paired with unregistration in onDestroy, and
 * onResume sends users without a bound phone away.
 */
package com.calbeza.forum.activity.My.identification

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.adapter.FaceLinkedPhoneAdapter
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.ActivityIdentificationBinding
import com.calbeza.forum.entity.my.FaceAuthResultEntity
import com.calbeza.forum.entity.my.LinkedPhoneEntity
import com.calbeza.forum.event.my.IdentificationEvent
import com.calbeza.forum.util.ForgetPassWordUtils
import com.calbeza.forum.util.Utils
import com.calbeza.forum.util.live.StartLiveUtil
import com.calbeza.forum.wedgit.Custom2btnDialog
import com.calbeza.forum.wedgit.CustomTitleDialog
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory
import com.calbeza.forum.wedgit.dialog.CustomOneButtonDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.HandlerUtils
import com.miterix.utilslibrary.PermissionPageUtils
import com.miterix.utilslibrary.setRoundRectBg
import retrofit2.Call

/**
 * @Description: 认证信息
 */
class IdentificationInfoActivity : BaseActivity() {
    private val binding by binding<ActivityIdentificationBinding>()
    /**
     * Created in init and read by updateRv and getLinkedPhone, so it must not be touched before
     * init runs.
     */
    lateinit var adapter: FaceLinkedPhoneAdapter
    /**
     * Built in init. getLinkedPhone starts it on the button when the response lists no linked
     * phones.
     */
    lateinit var animation: Animation

    override fun init(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Registers for the IdentificationEvent and String events handled at the bottom of the
        // class. onDestroy unregisters, so each registration has a matching release.
        MyApplication.getBus().register(this)
        // The spinner is shown by getLinkedPhone and dismissed in the onAfter callbacks of
        // getLinkedPhone and commitInfo.
        dialog = BaseProgressDialogFactory.getProgressDialog(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")

        // Alpha runs 1 to 0 over 500 ms in reverse mode, so one fade-out plus fade-in takes 1000
        // ms. The 1000 ms clearAnimation posted later therefore stops it after one full blink.
        animation = AlphaAnimation(1f, 0f)
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE

        binding.infoIdentification.setRoundRectBg(-0x1, DeviceUtils.dp2px(mContext, 6f))
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvIdentification.layoutManager = manager
        binding.rvIdentification.setHasFixedSize(true)
        adapter = FaceLinkedPhoneAdapter(mContext)
        binding.rvIdentification.adapter = adapter
        binding.backIdentification.setOnClickListener { finish() }
        binding.btIdentification.setOnClickListener {
            val username: String = binding.etNameIdentification.text.toString()
            val idcard: String = binding.etIdcardIdentification.text.toString()
            // The button text doubles as the screen's mode. While it reads "确定", a click validates
            // the inputs and fetches the linked phones. Once getLinkedPhone has relabelled it
            // "提交认证信息", a click starts face capture through goNext instead.
            if ("确定" == binding.btIdentification.text) {
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(idcard)) {
                    Toast.makeText(mContext, "请输入身份证号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Only the length is checked, not the characters. A 15-character entry gets the
                // toast, while any 18 characters pass on to the server.
                if (idcard.length != 18) {
                    Toast.makeText(mContext, "请输入正确的身份证号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Called only when both fields are non-empty and the ID has exactly 18 characters.
                getLinkedPhone(username, idcard)
            } else {
                goNext()
            }
        }

        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java).faceResult(1)
                .enqueue(object : QfCallback<BaseEntity<FaceAuthResultEntity?>?>() {
                    override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity?>?>?, t: Throwable?, httpCode: Int) {}
                    override fun onSuc(response: BaseEntity<FaceAuthResultEntity?>?) {}
                    override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity?>?, ret: Int) {}
                    override fun onAfter() {}
                })
    }

    /**
     * 人脸识别认证
     */
    fun commitInfo() {
        val username: String = binding.etNameIdentification.text.toString()
        val idcard: String = binding.etIdcardIdentification.text.toString()
        // Sends the current field values and the faceAction that getLinkedPhone recorded last; the
        // last argument is an empty string. This method does not show the progress dialog itself,
        // but its onAfter still dismisses it.
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java).faceAuth(username, idcard, faceAction, "")
                .enqueue(object : QfCallback<BaseEntity<LinkedPhoneEntity?>?>() {
                    override fun onFail(call: Call<BaseEntity<LinkedPhoneEntity?>?>?, t: Throwable?, httpCode: Int) {}
                    override fun onSuc(response: BaseEntity<LinkedPhoneEntity?>?) {
                        val data: LinkedPhoneEntity? = response?.data
                        val auth_status = data?.is_auth
                        // Only is_auth equal to 1 counts as already authenticated. A null
                        // response, null data or any other value goes to
                        // IdentificationFinishActivity.
                        if (response != null && data != null && auth_status != null && auth_status == 1) {
                            //3.该用户已认证 则提示框说明已认证
                            if (authedDialog == null) {
                                authedDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("提醒").setButtonStr("好的").setButtonColor(resources.getColor(R.color.color_4B8DFF)).setButtonClickListener(View.OnClickListener {
                                    if (authedDialog != null) {
                                        authedDialog?.dismiss()
                                    }
                                    // This activity is registered on the bus, so its own onEvent
                                    // also receives this event. The direct finish below ends the
                                    // screen either way.
                                    MyApplication.getBus().post(IdentificationEvent(1))
                                    finish()
                                })
                            }
                            authedDialog?.setContent(response.data?.message)
                            authedDialog?.show()
                        } else {
                            //4.完成整个认证流程 跳转结束界面
                            startActivity(Intent(mContext, IdentificationFinishActivity::class.java))
                        }
                    }

                    override fun onOtherRet(response: BaseEntity<LinkedPhoneEntity?>?, ret: Int) {}
                    override fun onAfter() {
                        if (dialog != null) dialog?.dismiss()
                    }
                })
    }

    /**
     * 进入人脸识别拍摄视屏认证
     */

    fun goNext() {
        // When every entry in permission is already granted, it goes straight to the request path,
        // whose onGranted opens the capture screen. Otherwise an explanation dialog comes first,
        // and the system request runs only after the user presses its confirm button.
        if (XXPermissions.isGranted(mContext, permission)) {
            requestPermissions() //1.申请人脸录入权限
        } else {
            // This local dialog shadows the permissionDialog field, so it is a separate instance
            // from the one onDenied creates.
            val permissionDialog = Custom2btnDialog(mContext)
            permissionDialog.setCanceledOnTouchOutside(false)
            permissionDialog?.contentTextView?.setGravity(Gravity.CENTER)
            permissionDialog?.contentTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            permissionDialog?.okButton?.setTextColor(resources.getColor(R.color.color_4B8DFF))
            permissionDialog?.cancelButton?.setTextColor(resources.getColor(R.color.color_4B8DFF))
            permissionDialog?.showInfo("申请相机权限，录音权限和存储权限，用于录制视频并保存", "确定", "取消")
            permissionDialog?.cancelButton?.setOnClickListener {
                permissionDialog.dismiss()
            }
            permissionDialog?.okButton?.setOnClickListener {
                permissionDialog.dismiss()
                requestPermissions()
            }
        }
    }

    fun requestPermissions() {
        // The field values are read before the asynchronous request, and the captured values go
        // into the intent when permission is granted.
        val username: String = binding.etNameIdentification.text.toString()
        val idcard: String = binding.etIdcardIdentification.text.toString()
        // The request is tied to the top activity from ApplicationUtils rather than to this
        // instance.
        XXPermissions.with(ApplicationUtils.getTopActivity())
                .permission(permission)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // all is true only when every requested permission was granted. A partial
                        // grant opens nothing.
                        if (all) {
                            val intent = Intent(mContext, MyFaceRecognitionActivity::class.java)
                            intent.putExtra("username", username)
                            intent.putExtra("idcard", idcard)
                            // action and actionStr carry the values from the latest getLinkedPhone
                            // response, or the defaults 1 and "请眨眼" if it never set them.
                            intent.putExtra("action", faceAction)
                            intent.putExtra("actionStr", faceActionStr)
                            startActivity(intent)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (permissionDialog == null) {
                            permissionDialog = Custom2btnDialog(mContext)
                        }
                        // The dialog is created once and reused. Listeners are rebound only when
                        // it is not already showing, so repeated denials do not stack dialogs.
                        if (permissionDialog == null || !permissionDialog!!.isShowing) {
                            permissionDialog?.setCanceledOnTouchOutside(false)
                            permissionDialog?.contentTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            permissionDialog?.showInfo("拍摄需要先打开摄像头和录音权限哦~", "去设置", "取消")
                            permissionDialog?.okButton?.setOnClickListener {
                                PermissionPageUtils(mContext).jumpPermissionPage()
                                if (permissionDialog != null) {
                                    permissionDialog?.dismiss()
                                }
                            }
                            permissionDialog?.cancelButton?.setOnClickListener {
                                if (permissionDialog != null) {
                                    permissionDialog?.dismiss()
                                }
                                // Cancelling at the settings prompt closes the whole
                                // identification screen, not only the dialog.
                                finish()
                            }
                        }
                    }
                })
    }

    /**
     * Assigned in init. The null checks elsewhere only matter before that point.
     */
    var dialog: ProgressDialog? = null

    /**
     * 通过姓名&身份证 -> 获取绑定的手机号
     */
    fun getLinkedPhone(name: String, identification: String) {
        if (dialog != null) dialog?.show()
        // The button stays disabled until onAfter re-enables it, so a second click cannot start a
        // parallel request.
        binding.btIdentification.isEnabled = false
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
                .faceLinkedPhone(name, identification)
                .enqueue(object : QfCallback<BaseEntity<LinkedPhoneEntity?>?>() {
                    override fun onFail(call: Call<BaseEntity<LinkedPhoneEntity?>?>?, t: Throwable?, httpCode: Int) {}
                    override fun onSuc(response: BaseEntity<LinkedPhoneEntity?>?) {
                        val auth_status = response?.data?.auth_status
                        // Routes by auth_status. For 0 or 4, both sides are false, so the else
                        // branch opens VerifiedResultActivity and closes this screen. For 1, the
                        // "already verified" dialog appears. For -1 or 2, the message and phones
                        // are handled. Any other value, including null, changes nothing.
                        if ((auth_status == null || auth_status != 0) && (auth_status == null || auth_status != 4)) {
                            if (auth_status == null || auth_status != 1) {
                                //对应的状态 重新判断&弹出框提示用户
                                if (auth_status == -1 || auth_status == 2) {
                                    val message = response?.data?.message
                                    // A non-empty message means the user must confirm in a dialog,
                                    // and the button keeps its "确定" label. An empty message moves
                                    // the screen to the submit stage right away.
                                    if (!TextUtils.isEmpty(message)) {
                                        // The dialog and its "联系客服" cancel action are set up once.
                                        // Later responses reuse the same instance.
                                        if (cusDialog == null) {
                                            cusDialog = Custom2btnDialog(mContext)
                                            cusDialog?.setCanceledOnTouchOutside(false)
                                            cusDialog?.contentTextView?.gravity = Gravity.CENTER
                                            cusDialog?.contentTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                                            cusDialog?.okButton?.setTextColor(resources.getColor(R.color.color_4B8DFF))
                                            cusDialog?.cancelButton?.setTextColor(resources.getColor(R.color.color_4B8DFF))
                                            cusDialog?.cancelButton?.setOnClickListener {
                                                if (cusDialog != null) cusDialog?.dismiss()
                                                StartLiveUtil.chatAdmin(mContext)
                                            }
                                        }
                                        if (cusDialog != null) cusDialog?.showInfo(response?.data?.message, "确定", "联系客服")
                                        if (cusDialog != null) cusDialog?.show()
                                        // The confirm listener is rebound on every response. It
                                        // captures the current response, so it shows that
                                        // response's phones rather than those of the first
                                        // response.
                                        if (cusDialog != null) cusDialog?.okButton?.setOnClickListener(View.OnClickListener {
                                            if (cusDialog != null) cusDialog?.dismiss()
                                            // phones holds numbers separated by newlines. For
                                            // example, "a\nb" splits into two list items.
                                            val phones: String? = response?.data?.phones
                                            val linkedPhones: List<String>?
                                            if (!TextUtils.isEmpty(phones)) {
                                                //拆分成对应的UI显示item
                                                linkedPhones = response?.data?.phones?.split("\n")
                                                updateRv(linkedPhones) //更新rv已认证手机列表
                                            } else {
                                                //刷新list数据为空且无对应的显示item
                                                if (adapter.itemCount > 0) updateRv(null)
                                                binding.nolinkPhoneIdentification.visibility = View.VISIBLE
                                            }
                                        })
                                    } else {
                                        //如果提示没绑定的文字为空时 直接更改可以提交认证的文字
                                        binding.btIdentification.text = "提交认证信息"
                                        binding.etNameIdentification.isEnabled = false
                                        binding.etIdcardIdentification.isEnabled = false
                                        var linkedPhones: List<String>? = null
                                        val phones: String? = response?.data?.phones
                                        if (!TextUtils.isEmpty(phones)) {
                                            //拆分成对应的UI显示item
                                            linkedPhones = response?.data?.phones?.split("\n")
                                            if (linkedPhones != null && linkedPhones.size > 0) {
                                                updateRv(linkedPhones) //更新rv已认证手机列表
                                            } else {
                                                //刷新list数据为空且无对应的显示item
                                                binding.nolinkPhoneIdentification.visibility = View.VISIBLE
                                                //开启闪烁1秒
                                                binding.btIdentification.startAnimation(animation)
                                                // Clears the infinite animation after 1000 ms, one
                                                // full fade-out and fade-in at 500 ms each.
                                                HandlerUtils.getInstance().postDelayed({ binding.btIdentification.clearAnimation() }, 1000)
                                            }
                                        } else {
                                            //刷新list数据为空且无对应的显示item
                                            if (adapter.itemCount > 0) updateRv(null)
                                            binding.nolinkPhoneIdentification.visibility = View.VISIBLE
                                            //开启闪烁1秒
                                            binding.btIdentification.startAnimation(animation)
                                            HandlerUtils.getInstance().postDelayed({ binding.btIdentification.clearAnimation() }, 1000)
                                        }

                                        //记录本次认证最新的动作
                                        faceAction = response?.data?.action ?: 1
                                        faceActionStr = response?.data?.action_str ?: "请眨眼"
                                    }
                                }
                            } else {
                                //1.该用户已认证 则提示框说明已认证
                                if (authedDialog == null) {
                                    // Unlike the dialog in commitInfo, this button only finishes
                                    // the screen and posts no IdentificationEvent.
                                    authedDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("提醒").setButtonStr("好的").setButtonColor(resources.getColor(R.color.color_4B8DFF)).setButtonClickListener {
                                        if (authedDialog != null) authedDialog?.dismiss()
                                        finish()
                                    }
                                }
                                authedDialog?.setContent(response?.data?.message)
                                authedDialog?.show()
                            }
                        } else {
                            // Statuses 0 and 4 both end here. The result screen replaces this one.
                            startActivity(Intent(mContext, VerifiedResultActivity::class.java))
                            finish()
                        }
                    }

                    // This runs after every outcome, so the spinner and the disabled button are
                    // restored even when onFail and onOtherRet do nothing.
                    override fun onAfter() {
                        //6.不管什么情况 隐藏dialog
                        if (dialog != null) dialog?.dismiss()
                        binding.btIdentification.isEnabled = true
                    }

                    override fun onOtherRet(response: BaseEntity<LinkedPhoneEntity?>?, ret: Int) {}
                })
    }

    /**
     * These fields cache dialogs that are created on first use and reused afterwards. The
     * listeners set at creation stay attached unless a method rebinds them.
     */
    var authedDialog: CustomOneButtonDialog? = null
    var permissionDialog: Custom2btnDialog? = null
    var cusDialog: Custom2btnDialog? = null
    private var bindDialog: CustomTitleDialog? = null

    /**
     * 更新已关联的手机号码
     */
    private fun updateRv(data: List<String>?) {
        // A non-empty list shows the divider, label and list, and hides the "no linked phone"
        // view. Null or an empty list reverses all four views and clears the adapter.
        if (data != null && data.size > 0) {
            binding.dottedLineIdentification.visibility = View.VISIBLE
            binding.linkPhoneIdentification.visibility = View.VISIBLE
            binding.rvIdentification.visibility = View.VISIBLE
            binding.nolinkPhoneIdentification.visibility = View.GONE
            adapter.setAllData(data)
        } else {
            binding.dottedLineIdentification.visibility = View.GONE
            binding.linkPhoneIdentification.visibility = View.GONE
            binding.rvIdentification.visibility = View.GONE
            binding.nolinkPhoneIdentification.visibility = View.VISIBLE
            adapter.setAllData(null)
        }
    }

    /**
     * faceAction and faceActionStr default to 1 and "请眨眼". getLinkedPhone replaces them, falling
     * back to the same defaults when the response omits them.
     */
    var faceAction = 1
    var faceActionStr = "请眨眼"
    /**
     * The same array drives both the isGranted check in goNext and the request in
     * requestPermissions, so the two always ask about the same four permissions.
     */
    var permission = arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    )

    override fun setAppTheme() {

    }

    /**
     * Returns false and shows the bind dialog when Utils.isBind(4) fails. The dialog is built once
     * and shown only when it is not already visible. Both of its buttons finish the activity, and
     * the confirm button first opens the phone-binding screen.
     */
    private fun checkBind(): Boolean {
        return when {
            !Utils.isBind(4) -> {
                if (bindDialog == null) {
                    bindDialog = CustomTitleDialog(mContext)
                    bindDialog?.setCanceledOnTouchOutside(false)
                    bindDialog?.showInfo(mContext.getString(R.string.bind_phone_num), mContext.getString(R.string.bing_phone_msg),
                            mContext.getString(R.string.go_bing_phone_msg), mContext.getString(R.string.no_bind))
                    bindDialog?.okButton?.setOnClickListener {
                        ForgetPassWordUtils.jumpBindPhoneActivity(mContext)
                        bindDialog?.dismiss()
                        finish()
                    }
                    bindDialog?.cancelButton?.setOnClickListener {
                        bindDialog?.dismiss()
                        finish()
                    }
                }
                if (bindDialog == null || !bindDialog!!.isShowing) {
                    bindDialog?.show()
                }
                false
            }
            else -> {
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the binding screen or from settings checks
        // again.
        checkBind()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * 身份证被实名了 -> 直接关闭自己
     */
    fun onEvent(event: IdentificationEvent?) {
        finish()
    }

    fun onEvent(event: String?) {
        // Only the exact string "auth_close" closes the screen. Other strings and null are
        // ignored.
        if ("auth_close" == event) {
            finish()
        }
    }
}
