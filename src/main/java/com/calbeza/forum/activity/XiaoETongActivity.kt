/*
 * Hosts an embedded web page supplied by XiaoETongProviderManager and keeps the page's login state
 * in step with the app's. initData picks the start URL and loads it into the layout container. It
 * keeps the returned handle in xiaoEWeb and registers a listener for title, share and login
 * callbacks from the page. Resume, pause, destroy, back and activity results are forwarded to the
 * provider with that handle. Login is pushed into the page by fetching a token from the server,
 * and LoginEvent and LoginOutEvent from the app bus re-sync it while the activity is registered,
 * between initData and onDestroy.
 */
package com.calbeza.forum.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.fastjson.JSON
import com.jalnenor.ActivityXiaoETongBinding
import com.jalnenor.xiaoetong.XiaoETongActivityDelegate
import com.jalnenor.xiaoetong.XiaoEViewModel
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.apiservice.XiaoEService
import com.calbeza.forum.base.databinding.BaseBindingActivity
import com.calbeza.forum.base.retrofit.HostManager
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.entity.webview.ShareEntity
import com.calbeza.forum.entity.xiaoetong.XiaoETokenEntity
import com.calbeza.forum.event.LoginEvent
import com.calbeza.forum.event.LoginOutEvent
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.wedgit.dialog.CusShareDialog
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.xiaoetong.XiaoETongEventListener
import com.qianfanyun.base.xiaoetong.XiaoETongProviderManager
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.StringUtils

import retrofit2.Call

class XiaoETongActivity : BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel>() {

    /**
     * Opaque handle returned by the provider's load; null until initData runs, and passed back
     * into every provider call.
     */
    var xiaoEWeb: Any? = null

    var shareDialog: CusShareDialog? = null

    override fun closeSlideBack(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xiao_e_tong
    }

    /**
     * Results go to the provider together with the handle, after the base class has handled them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XiaoETongProviderManager.getXiaoETongProvider().handleOnActivityResult(
                xiaoEWeb,
                requestCode,
                resultCode,
                data
        )

    }

    /**
     * Back goes through clickBack, so it steps back through page history before the activity
     * closes.
     */
    override fun onBackPressed() {
        clickBack()
    }

    override fun onResume() {
        super.onResume()
        XiaoETongProviderManager.getXiaoETongProvider().onResume(xiaoEWeb)
    }

    override fun onPause() {
        super.onPause()
        XiaoETongProviderManager.getXiaoETongProvider().onPause(xiaoEWeb)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initData, so login events stop reaching this activity.
        MyApplication.getBus().unregister(this)
        XiaoETongProviderManager.getXiaoETongProvider().onDestroy(xiaoEWeb)
    }

    override fun initVariableId(): Int {
        return 6
    }

    override fun initData(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        binding.activityDelegate = XiaoETongActivityDelegate(this)

        // The default start page is built from the app id string resource; a deep link may replace
        // it only when isSameSite accepts it.
        var url =
            "https://" + resources.getString(R.string.xiao_e_tong_app_id) + ".h5.xiaoeknow.com"

        intent.run {
            // Only VIEW intents that carry a non-empty url query parameter can override the
            // default.
            if (Intent.ACTION_VIEW == this.action) {
                val uri = this.data
                if (uri != null) {
                    val tempUrl = uri.getQueryParameter("url") ?: ""
                    if (!StringUtils.isEmpty(tempUrl) && isSameSite(url, tempUrl)) {
                        url = tempUrl
                    }
                }
            }
        }

        // The page is loaded into the container from the layout, together with the app's main
        // color.
        this@XiaoETongActivity.xiaoEWeb =
                XiaoETongProviderManager.getXiaoETongProvider()
                    .load(
                            this@XiaoETongActivity,
                            url,
                            binding.flContainer,
                            ConfigHelper.getColorMainInt(this)
                    )
        XiaoETongProviderManager.getXiaoETongProvider().setXiaoETongEventListener(xiaoEWeb, object :
                XiaoETongEventListener() {

            // Page titles are stored in the view model's title LiveData.
            override fun onTitleReceived(title: String?) {
                viewModel.titleLiveData.value = title
            }

            override fun onShare(responseData: String) {
                // Reads the share fields from the JSON the page sends; absent keys become null
                // fields in the ShareEntity.
                val parseObject = JSON.parseObject(responseData)
                val shareTitle = parseObject.getString("share_title")
                val shareImage = parseObject.getString("share_image")
                val shareContent = parseObject.getString("share_content")
                val shareLink = parseObject.getString("share_link")
                // The current page URL is fetched from the provider and stored with the share
                // data.
                val url = "" + XiaoETongProviderManager.getXiaoETongProvider().getUrl(xiaoEWeb)
                val shareEntity = ShareEntity(
                        "0",
                        shareTitle,
                        shareLink,
                        shareContent,
                        shareImage,
                        3,
                        1,
                        "",
                        url,
                        null, ""
                )

                // The dialog is built once and reused; each share shows it with the new entity and
                // replaces its callback, whose refresh reloads the page.
                if (shareDialog == null) {
                    shareDialog =
                            CusShareDialog.CusShareBuilder(mContext, 3).setHasCopy(true)
                            .setHasRefresh(true).build()
                }
                shareDialog?.run {
                    this.showDialog(shareEntity, null)
                    this.setOnDialogClickCallBack(object : OnShareDialogCallBack() {
                        override fun onRefresh() {
                            XiaoETongProviderManager.getXiaoETongProvider().reload(xiaoEWeb)//重新加载webview
                        }
                    })
                }
            }

            // A logged-in user gets a fresh token; otherwise the login screen opens, and the
            // LoginEvent handler below requests the token if such an event arrives.
            override fun onLogin() {
                if (UserDataUtils.getInstance().isLogin) {
                    requestAndSetToken()
                } else {
                    IntentUtils.goLogin(this@XiaoETongActivity)
                }
            }

            override fun onOutLink(link: String?) {

            }

        })

        // Initial sync after the load: logged-in users get a token, and for everyone else the
        // page's token is cleared.
        if (UserDataUtils.getInstance().isLogin) {
            requestAndSetToken()
        } else {
            removeToken()
        }
    }

    private fun isSameSite(baseUrl: String, targetUrl: String): Boolean {
        val base = Uri.parse(baseUrl)
        val target = Uri.parse(targetUrl)
        val baseHost = base.host ?: return false
        return "https".equals(target.scheme, ignoreCase = true) &&
                baseHost.equals(target.host, ignoreCase = true)
    }

    /**
     * 请求token
     */
    fun requestAndSetToken() {
        // The call is asynchronous and its result arrives later through the callback; a failure or
        // any other ret code leaves the page without a token, since those handlers are empty.
        RetrofitUtils.getInstance().creatBaseApi(XiaoEService::class.java).getToken(HostManager.HOST + "plugins/xiaoe/login").enqueue(object : QfCallback<BaseEntity<XiaoETokenEntity>>() {
            override fun onAfter() {

            }

            override fun onSuc(response: BaseEntity<XiaoETokenEntity>?) {
                // A null response or null data passes a null key and value to sync.
                XiaoETongProviderManager.getXiaoETongProvider().sync(
                        xiaoEWeb,
                        response?.data?.token_key,
                        response?.data?.token_value
                )
            }

            override fun onFail(call: Call<BaseEntity<XiaoETokenEntity>>?, t: Throwable?, httpCode: Int) {

            }

            override fun onOtherRet(response: BaseEntity<XiaoETokenEntity>?, ret: Int) {

            }

        })
    }

    /**
     * 移除token
     */
    fun removeToken() {
        // Clears the login state inside the page through the provider.
        XiaoETongProviderManager.getXiaoETongProvider().syncNot(xiaoEWeb)
    }

    /**
     * Received from the app bus while this activity is registered; a login anywhere in the app
     * fetches the token again.
     */
    fun onEvent(loginEvent: LoginEvent) {
        requestAndSetToken()
    }

    /**
     * A logout anywhere in the app clears the page's token.
     */
    fun onEvent(loginOutEvent: LoginOutEvent) {
        removeToken()
    }


    fun clickBack() {
        // Steps back through page history when possible; the activity finishes only when there is
        // no history left.
        if (XiaoETongProviderManager.getXiaoETongProvider().canGoBack(xiaoEWeb)) {
            XiaoETongProviderManager.getXiaoETongProvider().handlerBack(xiaoEWeb)
        } else {
            finish()
        }
    }

    fun clickShare() {
        XiaoETongProviderManager.getXiaoETongProvider().share(xiaoEWeb)
    }

    /**
     * Closes right away, unlike clickBack, which walks back through page history first.
     */
    fun clickClose() {
        finish()
    }
}
