/*
 * Shows a rewarded video ad and reports how it ended. Without a preload, init fetches ad data from
 * HomeService and asks the GDT provider to load the video with a listener. With a preload, the
 * screen instead waits for bus events carrying the preloaded ad and its outcome. Every outcome
 * goes through dealResult, which stores a result code (0 closed without reward, 1 rewarded, 2
 * failure) and the nonce. onDestroy posts those values with the tag as a RewardVedioResultEvent,
 * so the result is only reported once the screen is destroyed.
 */
package com.calbeza.forum.activity.advertisement

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.calbeza.forum.MyApplication
import com.calbeza.forum.apiservice.HomeService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.module.BaseQfDelegateAdapter
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.ActivityRewardVideoBinding
import com.calbeza.forum.entity.gdt.GdtAdEntity
import com.calbeza.forum.entity.gdt.RewardVideoEntity
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity
import com.calbeza.forum.event.reward.InspireVideoStateEvent
import com.calbeza.forum.event.reward.PreloadSuccessEvent
import com.calbeza.forum.event.reward.RewardVedioResultEvent
import com.calbeza.forum.wedgit.CustomOneBtnDialog
import com.hulab.debugkit.DebugFunction
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.gdt.GDTAdProviderManager
import com.qianfanyun.base.gdt.GDTRewardListener
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class RewardVideoActivity : BaseActivity() {

    /**
     * Built at most once, by dealResult on a failure, and reused afterwards; onDestroy dismisses
     * it if it is still showing.
     */
    private var errorDialog: CustomOneBtnDialog? = null
    private var signType = 0
    private var mTag: String? = null
    /**
     * Result code posted in onDestroy; it stays 0 if dealResult never ran, so leaving before any
     * outcome reports 0.
     */
    private var consequence = 0
    /**
     * Set only through dealResult; it is null for request and parse failures.
     */
    private var nonce: String? = null
    /**
     * When true, no request is made and both bus handlers act; when false, they ignore every
     * event.
     */
    private var hasPreload = false//是否预加载过
    /**
     * The first access inflates the layout and calls setContentView, so the read at init's
     * progress bar line is what puts the layout on screen.
     */
    private val viewBinding: ActivityRewardVideoBinding by lazy {
        ActivityRewardVideoBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
            if ((this as Any) is ViewDataBinding) {
                (this as ViewDataBinding).lifecycleOwner = this as LifecycleOwner
            }
        }
    }

    override fun setAppTheme() {}
    override fun init(savedInstanceState: Bundle?) {
        // Sticky registration lets a sticky event posted before this screen started still reach
        // it; the check avoids registering twice.
        if (!MyApplication.getBus().isRegistered(this)) MyApplication.getBus().registerSticky(this)
        val intent = intent
        if (intent != null) {
            signType = intent.getIntExtra("sign_type", 0)
            mTag = intent.getStringExtra("wap_tag")
            hasPreload =
                intent.getBooleanExtra("has_preload", false) //是否预加载过
        }
        // Stays visible until dealResult or a PreloadSuccessEvent hides it.
        viewBinding.progressbar.visibility = View.VISIBLE
        // Offers a way to close the screen from the debug tool, since the back key is swallowed.
        addDebugFunction(object : DebugFunction("关闭") {
            override fun call(): String? {
                finish()
                return null
            }
        })

        // The preloaded case does nothing more here and waits for PreloadSuccessEvent.
        if (!hasPreload) {
            requestRewardData()
        }
    }

    private fun requestRewardData() {
        RetrofitUtils.getInstance().creatBaseApi(HomeService::class.java).getRewardAd(signType)
            .enqueue(object : QfCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
                override fun onAfter() {}

                override fun onSuc(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>) {
                    // Both data and ad must be present; otherwise the result is 2 with the
                    // empty-data reason.
                    if (response.data != null && response.data.ad != null) {
                        // Kept in a local so every listener callback can pass it to dealResult,
                        // which is the only place the field gets set.
                        val nonce = response.data.nonce
                        // Only a GdtAdEntity can be loaded; any other type ends with the
                        // parse-failure result below.
                        val item = BaseQfDelegateAdapter.getInfoFlowEntity(
                            response.data.ad.data,
                            GdtAdEntity::class.java
                        )
                        if (item is GdtAdEntity) {
                            GDTAdProviderManager.getProvider().loadRewardVideoAD(mContext, this@RewardVideoActivity, item.android_ad_id, object : GDTRewardListener {
                                // Set by onReward and read by onClose to choose between result 1
                                // and 0.
                                private var rewarded = false

                                override fun onADLoad(rewardVedio: Any) {

                                }

                                override fun onVideoCached(rewardVedio: Any) {

                                }

                                override fun onVideoComplete() {
                                    //完成播放


                                }

                                override fun onClick() {


                                }

                                override fun onClose() {
                                    // Closing the ad after the reward counts as result 1, so the
                                    // screen finishes with success recorded. Otherwise it finishes
                                    // with result 0.
                                    if (rewarded) {
                                        dealResult(1, nonce, "", "")
                                    } else {
                                        // dealResult does not finish for code 0, so the screen is
                                        // closed explicitly here.
                                        dealResult(0, nonce, "", "")
                                        finish()
                                    }
                                }

                                override fun onError(error: Error) {
                                    // Code 2 shows the failure dialog with the provider's message
                                    // in parentheses; the screen stays until OK is tapped.
                                    dealResult(2, nonce, "暂无合适的视频资源,请稍后再试", error.message)
                                }

                                override fun onReward() {
                                    rewarded = true
                                }


                            }, true, false)
                        } else {
                            dealResult(2, null, "接口请求失败", "广告数据解析失败")
                        }
                    } else {
                        dealResult(2, null, "接口请求失败", "广告数据为空")
                    }
                }

                override fun onOtherRet(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
                    // The reason is the ret code followed by the server text, e.g. ret 5 and text
                    // "x" give "5x"; a null response gives "5null".
                    dealResult(2, null, "接口请求失败", ret.toString() + response?.text)
                }

                override fun onFail(call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>, t: Throwable, httpCode: Int) {
                    dealResult(2, null, "接口请求失败", httpCode.toString())
                }
            })
    }

    /**
     * Code 1 finishes at once, and code 2 shows the toolbar and the dialog. Any other code only
     * records the values and hides the progress bar, so the caller must finish the screen.
     */
    private fun dealResult(result: Int, nonce: String?, requestError: String, gdtErrorReason: String?) {
        consequence = result
        this.nonce = nonce
        viewBinding.progressbar.visibility = View.GONE
        if (result == 1) {
            finish()
        } else if (result == 2) {//显示失败弹窗
            viewBinding.toolBar.visibility = View.VISIBLE
            setBaseBackToolbar(viewBinding.toolBar, "激励视频")
            if (errorDialog == null) {
                // No dialog is created here and errorDialog stays null, so the show call below is
                // skipped.
                if (mContext == null || isDestroyed) {
                    //不显示弹窗
                }
                else {
                    errorDialog = CustomOneBtnDialog(mContext).also {
                        it.setCanceledOnTouchOutside(false)
                        it.showInfo("", diaglogMessage, "知道了")
                        it.showDesc("($gdtErrorReason)")
                        // Tapping OK is the exit path after a failure; onDestroy then reports code
                        // 2.
                        it.okButton.setOnClickListener { finish() }
                    }
                }
            }
            errorDialog?.show()
        }
    }

    /**
     * Events carrying another tag belong to a different request and are dropped. A result of 0
     * needs an explicit finish, just as in onClose.
     */
    fun onEvent(event: InspireVideoStateEvent) {
        //接收到事件后执行的动作
        Handler().postDelayed({
            if (event.mTag != mTag) {
                //不是同一个需求任务
                return@postDelayed
            }
            if (hasPreload) {
                dealResult(event.result, event.nonce, event.loaclError, event.errorReseaon)
                if (event.result == 0) {
                    finish()
                }
            }
        }, 500)
    }

    /**
     * Hides the progress bar and shows the preloaded ad object; its outcome arrives later as an
     * InspireVideoStateEvent.
     */
    fun onEventMainThread(event: PreloadSuccessEvent) {
        //接收到事件后执行的动作
        Handler().postDelayed({
            if (event.tag != mTag) {
                //不是同一个需求任务
                return@postDelayed
            }
            if (hasPreload) {
                //如果是外部已经预加载广告  加载成功通知该页面去展示
                viewBinding.progressbar.visibility = View.GONE
                GDTAdProviderManager.getProvider().showRewardVideoAD(event.inspreVideo, this)
            }
        }, 500)
    }

    /**
     * Back is consumed, so the screen only closes through the finish calls in this class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Posted before unregistering; it reports the stored code, nonce and tag, which are 0 and
        // null if no outcome arrived.
        MyApplication.getBus().post(RewardVedioResultEvent(consequence, nonce, mTag))
        MyApplication.getBus().unregister(this)
        // Dismissed so its window is not left attached to a destroyed activity.
        if (errorDialog != null && errorDialog!!.isShowing) {
            errorDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Single body text used for every failure dialog; the specific reason goes in the description
     * line.
     */
    private val diaglogMessage = "未找到合适视频资源，请稍后再试"

}
