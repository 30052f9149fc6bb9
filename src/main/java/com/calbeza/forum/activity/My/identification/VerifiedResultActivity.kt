/*
 * Fetches the user's face-verification status and draws a matching result page. init registers on
 * the application bus, shows a spinner and sends the faceResult request. onSuc stores the returned
 * status in authStatus and sets the icon, title, reason texts and button label for that status.
 * The main button reads authStatus: status 2 opens IdentificationInfoActivity and every other
 * status closes the page. An IdentificationEvent arriving on the bus through onEvent also closes
 * the page, and onDestroy unregisters it.
 */
package com.calbeza.forum.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.ActivityVerifiedResultBinding
import com.calbeza.forum.entity.my.FaceAuthResultEntity
import com.calbeza.forum.event.my.IdentificationEvent
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class VerifiedResultActivity : BaseActivity() {

    /**
     * Built on first access in init, so the layout is inflated, passed through initExtraViews and
     * set as the content view once.
     */
    private val binding by lazy {
        val inflated = ActivityVerifiedResultBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        val activity: Any = this
        if (activity is ViewDataBinding) {
            activity.lifecycleOwner = this
        }
        inflated
    }

    /**
     * Spinner shown while the status request runs and dismissed in the callback's onAfter.
     */
    var dialog: ProgressDialog? = null
    /**
     * Starts at 2, so a button tap before any response, or after a response without a status,
     * opens IdentificationInfoActivity.
     */
    var authStatus = 2

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // Registered first so onEvent can close this page, for example when
        // IdentificationFinishActivity posts IdentificationEvent(0) as it closes.
        MyApplication.getBus().register(this)

        dialog = BaseProgressDialogFactory.getProgressDialog(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")
        dialog?.show()

        val userService: UserService = RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
        val call: Call<BaseEntity<FaceAuthResultEntity>> = userService.faceResult(1)
        call.enqueue(object : QfCallback<BaseEntity<FaceAuthResultEntity>>() {
            override fun onAfter() {
                if (dialog!=null){
                    dialog!!.dismiss()
                }
            }
            // Nothing changes on failure: the layout keeps its inflated state and authStatus stays
            // 2.
            override fun onFail(
                call: Call<BaseEntity<FaceAuthResultEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {


            }

            override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
                // A null response, data or status falls back to 2, so that case is drawn as a
                // failure with the default reason text.
                authStatus = response?.data?.status ?: 2
                // Status 0 is under review: only the notice text is shown, using the server reason
                // when it is non-empty, and the button closes the page.
                if (authStatus == 0) {
                    binding.statusVerifiedResult.setImageResource(R.mipmap.ic_auth_check)
                    binding.resultVerifiedResult.setText("实名认证审核中")
                    binding.tvFailVerifiedResult.setVisibility(View.GONE)
                    binding.tvForbidVerifiedResult.setVisibility(View.VISIBLE)
                    binding.tvVerifiedResult.setVisibility(View.GONE)
                    val reason: String? = response?.data?.reason
                    if (TextUtils.isEmpty(reason)) {
                        binding.tvForbidVerifiedResult.setText("您的身份信息已经上传，工作人员正在审核，请耐心等待结果~")
                    } else {
                        binding.tvForbidVerifiedResult.setText(response?.data?.reason)
                    }
                    binding.btVerifiedResult.setText("知道了")
                } else if (authStatus == 1) {
                    binding.statusVerifiedResult.setImageResource(R.mipmap.icon_authed)
                    binding.resultVerifiedResult.setText("身份验证已通过")
                    binding.tvFailVerifiedResult.setVisibility(View.GONE)
                    binding.tvForbidVerifiedResult.setVisibility(View.GONE)
                    binding.tvVerifiedResult.setVisibility(View.GONE)
                    binding.btVerifiedResult.setText("知道了")
                } else if (authStatus == 2) {
                    binding.statusVerifiedResult.setImageResource(R.mipmap.ic_auth_fail)
                    binding.resultVerifiedResult.setText("抱歉，身份验证不通过")
                    binding.tvFailVerifiedResult.setVisibility(View.VISIBLE)
                    binding.tvForbidVerifiedResult.setVisibility(View.GONE)
                    binding.tvVerifiedResult.setVisibility(View.VISIBLE)
                    binding.btVerifiedResult.setText("重新认证")
                    binding.tvFailVerifiedResult.setText("理由：")
                    val reason: String? = response?.data?.reason
                    if (!TextUtils.isEmpty(reason)) {
                        binding.tvVerifiedResult.setText(response?.data?.reason.toString())
                    } else {
                        binding.tvVerifiedResult.setText("提交的身份信息有误，请重新提交。")
                    }
                } else if (authStatus == 4) {
                    binding.statusVerifiedResult.setImageResource(R.mipmap.ic_auth_forbid)
                    binding.resultVerifiedResult.setText("很遗憾，已禁止认证")
                    binding.tvFailVerifiedResult.setVisibility(View.GONE)
                    binding.tvVerifiedResult.setVisibility(View.GONE)
                    binding.tvForbidVerifiedResult.setVisibility(View.VISIBLE)
                    val reason: String? = response?.data?.reason
                    if (TextUtils.isEmpty(reason)) {
                        binding.tvForbidVerifiedResult.setText("您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。")
                    } else {
                        binding.tvForbidVerifiedResult.setText(response?.data?.reason)
                    }
                    binding.btVerifiedResult.setText("知道了")
                } else {
                    binding.resultVerifiedResult.setText("您尚未进行实名认证")
                    binding.btVerifiedResult.setText("立即认证")
                    binding.tvFailVerifiedResult.setVisibility(View.GONE)
                    binding.tvVerifiedResult.setVisibility(View.GONE)
                    binding.tvForbidVerifiedResult.setVisibility(View.GONE)
                }
            }

            override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {}
        })
        binding.backVerifiedResult.setOnClickListener { finish() }
        binding.btVerifiedResult.setOnClickListener {
            // Disabled to stop repeat taps; it is re-enabled only in the status 2 branch, because
            // the other branch finishes the page.
            binding.btVerifiedResult.setEnabled(false)
            if (authStatus == 2) {
                startActivity(
                    Intent(
                        mContext,
                        IdentificationInfoActivity::class.java
                    )
                )
                binding.btVerifiedResult.setEnabled(true)
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register in init so the destroyed page stops receiving
        // IdentificationEvent.
        MyApplication.getBus().unregister(this)
    }

    /**
     * Called through the bus registered in init; any IdentificationEvent, whatever its value or
     * even null, closes this page.
     */
    fun onEvent(event: IdentificationEvent?) {
        finish()
    }
}
