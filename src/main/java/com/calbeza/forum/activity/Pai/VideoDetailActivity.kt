/*
 * Hosts a single NewDetailVideoFragment in fl_content, keeping a loading view up until the
 * fragment reports that it has finished loading. On a fresh start the fragment is built from
 * intent extras. After recreation it is taken back from saved state under the key "video_detail",
 * which onSaveInstanceState writes. Back navigation, whether from the system or from the
 * slide-back gesture, goes through onBackPressed. That method uses isGoToMain to choose between
 * finishAndGoToMain and a plain finish.
 */
package com.calbeza.forum.activity.Pai

import android.content.Intent
import android.os.Bundle

import com.calbeza.forum.R
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.BaseFragment
import com.calbeza.forum.fragment.pai.NewDetailVideoFragment
import com.samluys.statusbar.StatusBarUtils
import com.miterix.utilslibrary.LogUtils

class VideoDetailActivity : BaseActivity() {

    private var mode = 2 // 加载模式
    private var first_target_id = "0" // 首个目标视频ID
    private var first_target_type = 1 // 首个目标视频类型
    private var first_relate_id = 0 // 首个目标视频相关ID
    private var mCursor = "0" // 分页游标 视频ID
    private var mScenario: String? = null // 场景 传递到子页面

    private var fragmentKey = ""
    private var mFragment: BaseFragment? = null

    private var isGoToMain: Boolean = false

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai_detail)
        // The slide gesture closes its panel, then routes through onBackPressed so the isGoToMain
        // choice also applies here.
        setSlideBack { panel, _ ->
            panel.close(true)
            onBackPressed()
        }
        val action = intent.action
        try {
            if (Intent.ACTION_VIEW == action) {
                val data = intent.data
                if (data != null) {
                    // When opened from a link as the only activity in its task, back leads to the
                    // main screen instead of just closing.
                    isGoToMain = isTaskRoot
                    mScenario = data.getQueryParameter("scenario")
                }
            }
            else {
                isGoToMain = intent.extras?.getBoolean("isGoToMain", false) ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mLoadingView.showLoading()
        mLoadingView.loadingRootView.setFitsSystemWindows(false)

        intent?.run {
            // Defaults here differ from the field initializers. A missing mode gives 3, not 2, and
            // a missing first_target_type gives 0, not 1.
            mode = getIntExtra("mode", 3)
            first_target_type = getIntExtra("first_target_type", 0)
            first_target_id = getStringExtra("first_target_id") ?: "0"
            first_relate_id = getIntExtra("first_relate_id", 0)
            mCursor = getStringExtra("mCursor") ?: "0"
            mScenario = getStringExtra("SCENARIO")
        }
        jumpFragment(savedInstanceState)
    }

    fun jumpFragment(savedInstanceState: Bundle?) {
        fragmentKey = "video_detail"
        StatusBarUtils.StatusBarIconLight(this)
        if (savedInstanceState != null) {
            // "内存重启时调用"
            mFragment = supportFragmentManager.getFragment(savedInstanceState, "video_detail") as NewDetailVideoFragment?;
        }
        else {
            // 正常启动时调用
            val target_x = intent.getIntExtra("target_x", 0)
            val target_y = intent.getIntExtra("target_y", 0)
            val target_width = intent.getIntExtra("target_width", 0)
            val target_height = intent.getIntExtra("target_height", 0)

            // The target rectangle defaults to 0,0,0,0 when the caller passes no extras.
            mFragment = NewDetailVideoFragment.newInstance(mode, first_target_type, first_target_id, first_relate_id, mCursor, 0, false, false, null, target_x, target_y, target_width, target_height, mScenario)
        }

        // 重建时直接关闭加载视图
        if (savedInstanceState != null) {
            // On recreation the loading view is closed at once rather than waiting for the
            // listener.
            mLoadingView?.dismissLoadingView()
        }

        mFragment?.run {
            // 首个 Fragment 数据加载完毕后关闭加载视图
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, this)
                    .commit()
            // commit() only schedules the transaction, so this listener is in place before the
            // fragment starts loading.
            setOnLoadingFinishListener {
                LogUtils.e("Fragment加载结束")
                this@VideoDetailActivity.mLoadingView?.dismissLoadingView()
            }
        }
    }

    override fun onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain()
        }
        else {
            finish()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        mFragment?.run {
            // putFragment throws for a fragment not attached to this manager, so only an added
            // fragment is saved.
            if (isAdded) {
                supportFragmentManager.putFragment(outState, fragmentKey, this);
            }
        }
        super.onSaveInstanceState(outState)
    }
}
