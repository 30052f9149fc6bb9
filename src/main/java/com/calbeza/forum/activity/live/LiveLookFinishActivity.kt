/*
 * Shows the screen a viewer sees after a live stream has ended. It reads the host's name, avatar,
 * view count, follow state and uid from the intent extras and displays them. ButterKnife routes
 * taps on five controls to onClick. From there the viewer can open the host's profile, follow the
 * host, open the host's replay list, or leave. Following needs a logged-in user; otherwise the
 * login screen opens instead.
 */
package com.calbeza.forum.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.calbeza.forum.R
import com.calbeza.forum.activity.LoginActivity
import com.calbeza.forum.activity.My.PersonHomeActivity
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.common.appurl.AppHost
import com.calbeza.forum.databinding.ActivityLivelookfinishBinding
import com.calbeza.forum.databinding.LayoutTopsapceStartliveProcessingBinding
import com.calbeza.forum.util.GuideUtil
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.util.Utils
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {

    private val binding: ActivityLivelookfinishBinding by binding()

    private var userName: String? = null
    private var avatar: String? = null
    private var lookNum: String? = null
    /**
     * Zero means the viewer does not yet follow the host, and the follow button is shown only in
     * that case.
     */
    private var isFollow = 0
    /**
     * Keeps the -1 default only when the intent has no extras at all; if extras exist but lack
     * "uid", Bundle.getInt returns 0.
     */
    private var uid = -1

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        val layoutTopBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)

        // Binds the @OnClick annotation below, which is what routes taps on the listed views to
        // onClick.
        ButterKnife.bind(this)
        userName =
            intent.extras?.getString("username")
        avatar =
            intent.extras?.getString("avatar")
        lookNum =
            intent.extras?.getString("looknum")
        isFollow =
            intent.extras?.getInt("isfollow", 0) ?: 0
        uid = intent.extras?.getInt("uid") ?: -1

        try {
            val lps = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lps.height = Utils.getStatusBarHeight(this)
            layoutTopBinding.viewTopStartliveProcessing.layoutParams = lps

            val ivAvatar =
                findViewById<ImageView>(R.id.iv_avatar_livelookfinish)
            QfImageHelper.loadAvatar(
                ivAvatar,
                Uri.parse(avatar.orEmpty()),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvNameLivelookfinish.text = userName ?: ""
            // With no "looknum" extra, the count shows as 1.
            binding.tvNumLivelookfinish.text = (lookNum ?: "1") + "人看过"

            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }
            binding.btnGoReservetlist.text = "$userName" + "的回放列表"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each id listed here must also have a branch in the when below, or its tap does nothing.
     */
    @OnClick(
        R.id.iv_back_livelookfinish,
        R.id.btn_user_livelookfinish,
        R.id.btn_follow_livelookfinish,
        R.id.btn_go_reservetlist,
        R.id.btn_back_livelookfinish
    )
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> {
                finish()
            }
            R.id.btn_user_livelookfinish -> {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // The uid is passed as a string extra, not an int.
                intent.putExtra("uid", uid.toString() + "")//对方的id
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> {
                follow()
            }
            R.id.btn_go_reservetlist -> {
                Utils.jumpIntent(
                    mContext,
                    AppHost.getHost() + "store-view/live/list?user_id=" + uid + "&userName=" + userName,
                    false
                )
                // The replay list opens as a separate page and this screen closes behind it.
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                // A viewer who came from the live list just returns to it; any other viewer is
                // sent to the live list page before this screen closes.
                if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra(
                        "isFromLiveList",
                        false
                    )
                ) {
                    finish()
                } else {
                    Utils.jumpIntent(mContext, AppHost.getHost() + "store-view/live/list", false)
                    finish()
                }
            }
        }
    }

    //关注
    private fun follow() {
        // The follow request is sent only for a logged-in user; the login screen opened otherwise
        // does not retry the follow afterwards.
        if (UserDataUtils.getInstance().isLogin) {
            val service =
                RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
            val call =
                service.followUser("" + uid, 1)
            call.enqueue(object : QfCallback<BaseEntity<String?>?>() {
                override fun onSuc(entity: BaseEntity<String?>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    // The button is hidden only after the server confirms the follow, so the
                    // viewer cannot send a second request for the same host.
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    GuideUtil.showNotificationDialog(mContext, 2)
                }

                // Failure and other return codes leave the button visible and show nothing here.
                override fun onFail(call: Call<BaseEntity<String?>?>, t: Throwable, httpCode: Int) {}
                override fun onAfter() {}
                override fun onOtherRet(entity: BaseEntity<String?>?, ret: Int) {}
            })
        } else {
            val intent2 = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent2)
        }
    }
}
