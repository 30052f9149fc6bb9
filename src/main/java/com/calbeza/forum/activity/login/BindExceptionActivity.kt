/*
 * Shows the account that already holds the current phone number or third-party login and lets the
 * user log into it, release it, or bind the current identity over it. The account is described by
 * a BindInfoEntity from the intent extra "beanData". init fills the views and wires three buttons.
 * Login opens a login screen chosen by which entity fields are set. Relieve calls relieveBind,
 * going through a confirm dialog unless has_other_login is 1, and bind calls bind for phones or
 * bindThird for third-party accounts. finish reports the outcome either as a
 * QfH5_JumpBindMobileEvent on the app bus or as result code 109.
 */
package com.calbeza.forum.activity.login

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.Toast

import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.LoginActivity
import com.calbeza.forum.api.WalletApi
import com.calbeza.forum.apiservice.LoginService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.ActivityBindExceptionBinding
import com.calbeza.forum.entity.login.v5_0.BindInfoEntity
import com.calbeza.forum.event.LoginEvent
import com.calbeza.forum.event.PhoneEvent
import com.calbeza.forum.event.WXBindEvent
import com.calbeza.forum.event.webview.QfH5_JumpBindMobileEvent
import com.calbeza.forum.js.system.SystemCookieUtil
import com.calbeza.forum.util.BaseSettingUtils
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory
import com.calbeza.forum.wedgit.dialog.CommonDialog
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.setRoundRectBg

import retrofit2.Call

/**
 * 用户冲突解决界面
 *
 */
class BindExceptionActivity : BaseActivity() {
    private val binding by binding<ActivityBindExceptionBinding>()
    var infoEntity: BindInfoEntity? = null
    var confirmDialog: CommonDialog? = null
    /**
     * Only bind() sets this to 1. finish() reads it to fill isBindSuccess in the webview event.
     */
    var bindPhoneStatus= 0 // 1代表绑定成功 0代表未绑定
    var progressDialog: ProgressDialog? = null
    var maxNum = 0   //最大可解绑次数
    var overNum = 0   //剩余可解绑次数

    @SuppressLint("HtmlFromTagHandler")
    override fun init(savedInstanceState: Bundle?) {
        // Registers with the bus so onEvent(LoginEvent) can close this screen. onDestroy
        // unregisters.
        MyApplication.getBus().register(this)
        binding.bindBtBindexception.setRoundRectBg(Color.parseColor("#884B8DFF"), DeviceUtils.dp2px(mContext, 22.5f))
        // infoEntity is null if the extra is absent, so every later read goes through ?. and falls
        // back to empty strings or 0.
        infoEntity = intent.getSerializableExtra("beanData") as BindInfoEntity?
        if (TextUtils.isEmpty(infoEntity?.thirdPartyType)){
            // An empty thirdPartyType means the conflict is over a phone number, shown masked by
            // StringUtils.showMobile. Otherwise the text names the third-party nickname when one
            // is present.
            binding.conBindexception.text = "当前手机号  ${StringUtils.showMobile(infoEntity?.phone)}  已绑定其他账号"
        }else{
            if (TextUtils.isEmpty(infoEntity?.nickname)){
                binding.conBindexception.text = "当前三方账号已绑定其他账号"
            }else{
                binding.conBindexception.text = "当前三方账号  ${infoEntity?.nickname}  已绑定其他账号"
            }
        }
        QfImage.loadImage(binding.avatarBindexception, infoEntity?.avatar?:"", ImageOptions.centerCrop()
            .placeholder(R.mipmap.ic_default_icon)
            .errorImage(R.mipmap.ic_default_icon)
            .build())
        binding.usernameBindexception.text = infoEntity?.username?:""
        binding.logintimeBindexception.text = "上次登录 ${infoEntity?.login_time} "
        binding.forumBindexception.text = "帖子: ${infoEntity?.thread_num} "
        binding.circleBindexception.text = "圈子: ${infoEntity?.side_num} "
        binding.classificationBindexception.text = "分类信息: ${infoEntity?.fenlei_num} "
        binding.balanceBindexception.text = "余额: ${infoEntity?.cash} "
        binding.rewardBindexception.text = "奖励金: ${infoEntity?.encourage} "
        binding.registtimeBindexception.text = "注册时间：${infoEntity?.reg_time} "
        maxNum = infoEntity?.unbind_max_num?:0
        // Remaining releases are the maximum minus the used count, with missing fields counted as
        // 0. For example, max 3 and used 1 gives 2, while used 5 would give -2, which the next
        // check raises to 0.
        overNum = maxNum - (infoEntity?.unbind_num?:0)
        if (overNum <0){
            overNum = 0
        }
        // The two texts differ only in naming a phone number or a third-party account. maxNum and
        // overNum are set in a different font color from the surrounding words.
        binding.desBindexception.text = if (TextUtils.isEmpty(infoEntity?.thirdPartyType?:"")){
            Html.fromHtml("<font color='#999999'>每个手机号仅可覆盖绑定</font><font color='#4B8DFF'>$maxNum</font><font color='#999999'>次，剩余</font><font color='#4B8DFF'>$overNum</font><font color='#999999'>次</font>")
        }else{
            Html.fromHtml("<font color='#999999'>每个三方账号仅可覆盖绑定</font><font color='#4B8DFF'>$maxNum</font><font color='#999999'>次，剩余</font><font color='#4B8DFF'>$overNum</font><font color='#999999'>次</font>")
        }
        // With no releases left, the relieve button is disabled and given the same background the
        // bind button gets at start.
        if (overNum == 0){
            binding.relieveBindexception.isEnabled = false
            binding.relieveBindexception.setRoundRectBg(Color.parseColor("#884B8DFF"), DeviceUtils.dp2px(mContext, 22.5f))
        }
        binding.backBindexception.setOnClickListener {
            finish()
        }
        //帐号登录按钮
        binding.loginBindexception.setOnClickListener{
            // Routing checks umeng_record_id first, then thirdPartyType, and otherwise opens SMS
            // login with the conflicting phone prefilled. fill_account is false on every path.
            if (!TextUtils.isEmpty(infoEntity?.umeng_record_id?:"")){
                //一键登录
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.putExtra("fill_account", false)
                intent.putExtra("check_login", false)
                intent.putExtra("isOneClick", true)
                startActivity(intent)
            }else if(!TextUtils.isEmpty(infoEntity?.thirdPartyType?:"")){
                //三方登录
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.putExtra("fill_account", false)
                intent.putExtra("check_login", false)
                // Only the exact string "wechat" adds isWx. Any other non-empty third-party type
                // opens LoginActivity with isPwd instead.
                if (infoEntity?.thirdPartyType?:"" == "wechat"){
                    intent.putExtra("isWx", true)
                }else{
                    intent.putExtra("isPwd", true)
                }
                startActivity(intent)
            }else{
                //验证码登录
                val intent = Intent(mContext, LoginSmsActivity::class.java)
                intent.putExtra("phone", infoEntity?.phone?:"")
                intent.putExtra("fill_account", false)
                startActivity(intent)
            }
        }
        //解绑按钮
        binding.relieveBindexception.setOnClickListener{
            // When has_other_login is 1, the release request is sent at once. For any other value,
            // including a null entity, the user must first accept the warning that the old account
            // keeps no other login.
            if ((infoEntity?.has_other_login)==1){
                relieveBind()
            }else{
                showConfirmDialog()
            }
        }
        //绑定按钮
        binding.bindBtBindexception.setOnClickListener {
            // Uses the same empty-thirdPartyType test as the texts in init to choose phone binding
            // or third-party binding.
            if (TextUtils.isEmpty(infoEntity?.thirdPartyType?:"")){
                bind()
            }else{
                bindThird()
            }
        }

        // The progress dialog is created once here. relieveBind and bind only reach it through ?.,
        // so they show nothing if init has not run.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext)
        }
    }
    //三方绑定
    fun bindThird() {
        val thirdType =infoEntity?.thirdPartyType ?: ""
        // Sends the stored third-party identity, with 0 as the default bind type. On success it
        // posts WXBindEvent with the nickname and type, then finishes without touching
        // bindPhoneStatus, so a webview caller gets isBindSuccess false.
        WalletApi().requestBindThirdPlatform_v5(thirdType,
            infoEntity?.thirdBindType ?: 0,
            infoEntity?.openId ?: "",
            infoEntity?.unionId ?: "",
            infoEntity?.nickname ?: "",
            object : QfCallback<BaseEntity<String?>?>() {
                override fun onSuc(response: BaseEntity<String?>?) {
                    MyApplication.getBus().post(WXBindEvent(infoEntity?.nickname ?: "", thirdType))
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onFail(call: Call<BaseEntity<String?>?>?, t: Throwable, httpCode: Int) {
                    // empty
                }

                override fun onOtherRet(response: BaseEntity<String?>?, ret: Int) {
                    // empty
                }

                override fun onAfter() {
                    // empty
                }
            })
    }
    //解绑
    @SuppressLint("HtmlFromTagHandler")
    fun relieveBind() {
        // Sends user_id along with the phone, third-party and umeng_record_id fields. Any field
        // the entity lacks goes as an empty string.
        val map: MutableMap<String, Any> = HashMap()
        map["user_id"] = infoEntity?.user_id ?: ""
        map["thirdPartyType"] = infoEntity?.thirdPartyType ?: ""
        map["openId"] = infoEntity?.openId ?: ""
        map["unionId"] = infoEntity?.unionId ?: ""
        map["phone"] = infoEntity?.phone ?: ""
        map["phone_code"] = infoEntity?.phone_code ?: ""
        map["umeng_record_id"] = infoEntity?.umeng_record_id ?: ""
        progressDialog?.setMessage("解绑中...")
        progressDialog?.show()
        RetrofitUtils.getInstance().creatBaseApi(LoginService::class.java).relieveBind(map).enqueue(object : QfCallback<BaseEntity<String?>>() {
            @SuppressLint("HtmlFromTagHandler")
            override fun onSuc(response: BaseEntity<String?>?) {
                // After the server accepts the release, the stored local user loses phone, country
                // and intelcode, and that change is saved.
                val userDataEntity = UserDataUtils.getInstance().userDataEntity
                userDataEntity.phone = ""
                userDataEntity.country = ""
                userDataEntity.intelcode = ""
                DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity)
                // Swaps the buttons: bind becomes enabled with the solid background, and relieve
                // is disabled so the same release is not sent again from this screen.
                binding.bindBtBindexception.isEnabled = true
                binding.bindBtBindexception.setRoundRectBg(Color.parseColor("#4B8DFF"), DeviceUtils.dp2px(mContext, 22.5f))
                binding.relieveBindexception.isEnabled = false
                binding.relieveBindexception.setRoundRectBg(Color.parseColor("#884B8DFF"), DeviceUtils.dp2px(mContext, 22.5f))
                Toast.makeText(mContext, "解绑成功，点击下方按钮即可绑定账号~", Toast.LENGTH_LONG).show()

                //刷新次数
                if (overNum>0){
                    binding.desBindexception.text = if (TextUtils.isEmpty(infoEntity?.thirdPartyType?:"")){
                        Html.fromHtml("<font color='#999999'>每个手机号仅可覆盖绑定</font><font color='#4B8DFF'>$maxNum</font><font color='#999999'>次，剩余</font><font color='#4B8DFF'>${overNum-1}</font><font color='#999999'>次</font>")
                    }else{
                        Html.fromHtml("<font color='#999999'>每个三方账号仅可覆盖绑定</font><font color='#4B8DFF'>$maxNum</font><font color='#999999'>次，剩余</font><font color='#4B8DFF'>${overNum-1}</font><font color='#999999'>次</font>")
                    }
                }

            }

            override fun onAfter() {
                // Hides the progress dialog that was shown before the request was queued.
                progressDialog?.dismiss()
            }

            override fun onFail(call: Call<BaseEntity<String?>>?, t: Throwable?, httpCode: Int) {
                // empty
            }

            override fun onOtherRet(response: BaseEntity<String?>?, ret: Int) {
                // empty
            }
        })
    }
    //绑定
    fun bind() {
        progressDialog?.setMessage("绑定中...")
        progressDialog?.show()
        val map: MutableMap<String, Any> = HashMap()
        // bindType falls back to 3 when the entity has none.
        map["code"] = infoEntity?.phone_code?:""
        map["type"] = infoEntity?.bindType?:3
        // A phone containing "*" is treated as masked and left out of the request. The code and
        // umeng_record_id are still sent.
        if (!(infoEntity?.phone ?: "").contains("*")) {
            map["phone"] = infoEntity?.phone?:""
        }
        map["umeng_record_id"] = infoEntity?.umeng_record_id?:""
        RetrofitUtils.getInstance().creatBaseApi(LoginService::class.java).changePhone(map).enqueue(object : QfCallback<BaseEntity<String?>>() {
            override fun onSuc(response: BaseEntity<String?>?) {
                // The local user takes the new phone. country and intelcode are copied from the
                // entity only when open_national is true and are cleared otherwise, then the
                // record is saved.
                val userDataEntity = UserDataUtils.getInstance().userDataEntity
                userDataEntity.phone = infoEntity?.phone?:""
                if (infoEntity?.open_national == true) {
                    userDataEntity.country = infoEntity?.country?:""
                    userDataEntity.intelcode = infoEntity?.phonePrefix?:""
                } else {
                    userDataEntity.country = ""
                    userDataEntity.intelcode = ""
                }
                DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity)
                // Base settings and cookies are cleared and PhoneEvent is posted. bindPhoneStatus
                // is set to 1 before finish() so the webview event reports success.
                BaseSettingUtils.getInstance().clearBaseSetting()
                SystemCookieUtil.removeCookie() //更新cookie
                MyApplication.getBus().post(PhoneEvent())
                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show()
                bindPhoneStatus = 1
                finish()
            }

            override fun onFail(call: Call<BaseEntity<String?>>?, t: Throwable?, httpCode: Int) {
                // empty
            }

            override fun onOtherRet(response: BaseEntity<String?>?, ret: Int) {
                // empty
            }

            override fun onAfter() {
                progressDialog?.dismiss()
            }
        })
    }

    override fun setAppTheme() {}
    fun showConfirmDialog() {
        if (confirmDialog == null) {
            // The dialog is built on first use and then reused, so its text keeps the username
            // read at that first build. Confirm sends relieveBind before dismissing.
            confirmDialog = CommonDialog.Builder(mContext)
                .view(R.layout.dialog_custom)
                .setStyle(R.style.DialogTheme)
                .setContent(
                    R.id.content,
                    "账号  ${infoEntity?.username}  已无其他相关账号绑定，若无账号密码将无法登录，请谨慎操作！",
                    17,
                    Color.parseColor("#222222"),
                    false
                )
                .setCancelTouchout(false)
                .setCancel(R.id.cancel, "我再想想", 17, Color.parseColor("#222222"), false) {
                    confirmDialog?.dismiss()
                }
                .setConfirm(R.id.ok, "确认覆盖", 17, Color.parseColor("#4B8DFF"), false) {
                    relieveBind()
                    confirmDialog?.dismiss()
                }
                .build()
        }
        confirmDialog?.show()
    }
    override fun finish() {
        // When webview_bind_phone is true, the result goes back to the page as a bus event
        // carrying tag and functionName. Otherwise result code 109 is set for the calling
        // activity.
        if (infoEntity?.webview_bind_phone == true){
            val event = QfH5_JumpBindMobileEvent(infoEntity?.tag?:"")
            if (bindPhoneStatus == 1){
                event.isBindSuccess = true //绑定成功之后才改变
            }else if (bindPhoneStatus == 0){
                event.isBindSuccess = false //原样返回
            }
            event.functionName = infoEntity?.functionName?:""
            MyApplication.getBus().post(event)
        }else{
            setResult(109)
        }
        // the result code has to be set before the activity is finished
        super.finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    fun onEvent(event: LoginEvent) {
        // Closing here still runs the overridden finish(), so the webview event or result code is
        // delivered in this case too.
        finish()
    }
}
