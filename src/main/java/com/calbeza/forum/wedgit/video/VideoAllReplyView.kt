/*
 * Shows a bottom-sheet dialog listing every reply under one comment, with the parent comment
 * pinned in a collapsing header. The caller runs showAllReplyView to store the context, fragment
 * manager and ids and to attach the fragment. When the view is created, init builds the list and
 * requests the first page, and each successful page fills the header through setHeadData. Paging
 * state is kept in mPage, mCursor, mCanLoadMore and mIsLoading, which the scroll loader, the
 * footer clicks and the retry handlers all read and reset. Posting a reply, following the author
 * and the bus events that arrive while the dialog is registered all update the visible reply count
 * and the adapter.
 */
package com.calbeza.forum.wedgit.video

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.apiservice.PaiService
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.BaseBottomDialogFragment
import com.calbeza.forum.base.FragmentBindingDelegate
import com.calbeza.forum.base.module.BaseQfDelegateAdapter
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.LayoutVideoAllReplyBinding
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity
import com.calbeza.forum.event.pai.PaiDeleteReplyEvent
import com.calbeza.forum.event.pai.PaiNewReplyEvent
import com.calbeza.forum.event.pai.ReplyInfoEvent
import com.calbeza.forum.util.BaseSettingUtils
import com.calbeza.forum.util.FaceAuthLimitUtil
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.util.MatcherStringUtils
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.util.StaticUtil
import com.calbeza.forum.util.Utils
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ColorUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.setRoundRectBg
import com.miterix.utilslibrary.image.TintUtil
import kotlin.math.abs
import retrofit2.Call

class VideoAllReplyView : BaseBottomDialogFragment(), View.OnClickListener {
    /**
     * Binds lazily against viewRoot, so binding may only be touched once the content view exists,
     * from onViewCreated onward.
     */
    private val binding: LayoutVideoAllReplyBinding by FragmentBindingDelegate { LayoutVideoAllReplyBinding.bind(viewRoot) }
    private var mContext: Context? = null
    private var mFragmentManager: FragmentManager? = null
    private var mSideId = 0
    private var replyId = 0
    private var mIsLoading = false
    /**
     * Page number sent with each request; it starts at 1 and goes up by one after each non-empty
     * page, and the value 1 decides whether failures and empty results use the full-screen loading
     * view or the footer.
     */
    private var mPage = 1
    /**
     * Paging cursor sent with each request; "0" is the start value and is restored whenever the
     * server returns none.
     */
    private var mCursor: String? = "0"
    /**
     * Read by the scroll loader through hasMoreData; it is cleared once a page comes back empty.
     */
    private var mCanLoadMore = true
    private var replyView: VideoCommentView? = null
    private var mAdapter: VideoAllReplyListAdapter? = null
    private var mLayoutManager: VirtualLayoutManager? = null
    private var isFollowed = false
    private var headUid: Int? = null
    private var userDirect: String? = null
    private var replyUsername: String = ""
    private var isAuthor = false
    /**
     * Id of a reply to highlight and bring into view after loading; scrollPos clears it after the
     * first match, so this happens only once.
     */
    private var scrollId: Int? = null
    /**
     * Count shown in the header; it is seeded from the head entity and then changed locally by
     * new-reply and delete events, not by reloading.
     */
    private var mReplyNum = 0

    /**
     * The three template hooks are left empty; all setup runs from onViewCreated through init.
     */
    override fun initView() = Unit

    override fun initListener() = Unit

    override fun initData() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    /**
     * Ignores the passed dialog; initDialogParams reads the fragment's own dialog and returns
     * early if there is none yet.
     */
    override fun setDialogAttr(dialog: Dialog) {
        initDialogParams()
    }

    override fun onResume() {
        super.onResume()
        // Registration is checked first because onResume can run many times while the fragment
        // lives, and registering twice would be rejected by the bus; the onEvent methods below
        // only receive events while registered.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Sizes the window to the full display width and 77% of the screen height, anchored at the
     * bottom. For example, a screen 2000px tall gives a height of 1540px. If mContext is null, the
     * height works out to 0.
     */
    private fun initDialogParams() {
        val dialog: Dialog = dialog ?: return
        val normalMetrics = DisplayMetrics()
        val activity = activity
        val window = dialog.window
        if (activity != null && activity.windowManager != null && window != null) {
            activity.windowManager.defaultDisplay?.getMetrics(normalMetrics)
            val width = normalMetrics.widthPixels
            window.setLayout(
                width, (0.77f * (mContext?.resources?.displayMetrics?.heightPixels
                    ?: 0)).toInt()
            )
            window.setGravity(Gravity.BOTTOM)
            // A transparent window background lets the rounded corners drawn by initViews show
            // through.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_video_all_reply
    }

    /**
     * Must run before the fragment's view is created, because initViews and setHeadData
     * dereference mContext with !!. The fragment is added under the side id as its tag, and only
     * when it is not already attached. commitAllowingStateLoss lets the add go through even after
     * the host has saved its state.
     */
    fun showAllReplyView(
        context: Context,
        fragmentManager: FragmentManager,
        mSideId: Int,
        replyId: Int,
        scrollId: Int?
    ) {
        mContext = context
        mFragmentManager = fragmentManager
        this.mSideId = mSideId
        this.replyId = replyId
        this.scrollId = scrollId
        if (!isAdded) {
            val ft = fragmentManager.beginTransaction()
            ft.add(this, "$mSideId")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * The order matters: initViews creates the adapter and layout manager that setListener, the
     * footer handlers and getData all rely on, and the loading view is shown before the first
     * request so its callbacks can dismiss it.
     */
    fun init() {
        initViews()
        setListener()
        binding.loadingViewAllReply.showLoading()
        getData()
    }

    private fun setListener() {
        binding.ivBackPinAllReply.setOnClickListener(this)
        binding.ivBackExpandAllReply.setOnClickListener(this)
        binding.ivAvatarExpandAllReply.setOnClickListener(this)
        binding.ivAvatarPinAllReply.setOnClickListener(this)
        binding.layoutZanExpandAllReply.setOnClickListener(this)
        binding.tvCareAllReply.setOnClickListener(this)
        binding.layoutSayAllReply.setOnClickListener(this)
    }

    private fun initViews() {
        binding.layoutZanExpandAllReply.visibility = View.GONE
        // The first four radius values are 8dp and the last four are zero. The same array is used
        // for both the root and the pinned top bar so their shapes match.
        val cornerRadius = DeviceUtils.dp2px(mContext, 8f).toFloat()
        val cornerR = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            0f,
            0f,
            0f,
            0f
        )
        // -0x1 is the ARGB int with every bit set, which is opaque white.
        binding.rootAllReply.setRoundRectBg(-0x1, cornerR)
        binding.rootTopPinAllReply.setRoundRectBg(Color.parseColor("#FCFCFC"), cornerR)
        // A server-configured guide text replaces the default hint whenever it is non-empty.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().guide_reply_tip)) {
            binding.tvSayAllReply.setText(R.string.video_comment_hint)
        } else {
            binding.tvSayAllReply.text = BaseSettingUtils.getInstance().guide_reply_tip
        }

        // mContext must already be set by showAllReplyView here, or the !! throws.
        mLayoutManager = VirtualLayoutManager(mContext!!)
        binding.rvAllReply.layoutManager = mLayoutManager
        mAdapter =
            VideoAllReplyListAdapter(

                mContext!!,
                mSideId,
                mFragmentManager,
                binding.rvAllReply.recycledViewPool,
                mLayoutManager
            )
        //防止刷新图片、item闪动
        val itemAnimator =
            binding.rvAllReply.itemAnimator
        itemAnimator?.changeDuration = 0
        binding.rvAllReply.adapter = mAdapter
        // Worked case: at 3x density, 60dp is 180px, so a verticalOffset of -200 shows the pinned
        // bar and -150 hides it. scrollPos sets the same flag when it collapses the header in
        // code.
        binding.centerAppbarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // 折叠超过60dp时显示顶部固定栏
                if (abs(verticalOffset) >= DeviceUtils.dp2px(mContext, 60f)) {
                    binding.rootTopPinAllReply.visibility =
                        View.VISIBLE
                } else {
                    binding.rootTopPinAllReply.visibility =
                        View.GONE
                }
            }
        })
        // The failed and empty states both retry with the current mPage and mCursor, which is page
        // 1 whenever the full-screen view is showing.
        binding.loadingViewAllReply.setOnFailedClickListener {
            binding.loadingViewAllReply.showLoading(false)
            getData()
        }
        binding.loadingViewAllReply.setOnEmptyClickListener {
            binding.loadingViewAllReply.showLoading(false)
            getData()
        }
        // The footer click routes on the current footer state: a failed footer retries the same
        // page, and a no-reply footer opens the composer as a reply to the side itself, with reply
        // id 0.
        mAdapter?.setOnFooterClickListener {
            when (it) {
                BaseQfDelegateAdapter.FOOTER_FAILED -> {
                    getData()
                }
                StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY -> {
                    showReplyView(mSideId, 0, replyUsername)
                }
                // Footer 1109 resets paging to page 1 and cursor "0" and clears the list before
                // reloading this side's replies.
                StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_VIEW_ALL -> {
                    mPage = 1
                    mCursor = "0"
                    // The list is cleared before the request so that addData does not append page
                    // 1 after the old items.
                    mAdapter?.cleanDataWithNotify()
                    getData()
                    binding.loadingViewAllReply.showLoading(false)
                }
            }
        }
        // Preloading is disabled with an offset of 0, so the next page is requested only when the
        // end of the list is reached, and isLoading stops overlapping requests while one is
        // running.
        binding.rvAllReply.addOnScrollListener(
            RecyclerViewMoreLoader(object :
                InfLoaderExecutor {
                override fun hasMoreData(): Boolean {
                    return mCanLoadMore
                }

                override fun getMoreData() {
                    mAdapter?.footerState = BaseQfDelegateAdapter.FOOTER_LOADING
                    getData()
                }

                override fun getPreLoadOffset(): Int {
                    return 0
                }

                override fun openPreLoad(): Boolean {
                    return false
                }

                override fun isLoading(): Boolean {
                    return mIsLoading
                }
            })
        )
    }

    /**
     * mIsLoading is set before the call and cleared in onAfter, which runs after success, other
     * return codes and failure alike. The reply id narrows the list to the replies under that
     * comment.
     */
    private fun getData() {
        mIsLoading = true
        RetrofitUtils.getInstance()
            .creatBaseApi(PaiService::class.java)
            .getVideoReplyList(mSideId.toString() + "", mPage, mCursor, replyId)
            .enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                    binding.loadingViewAllReply.dismissLoadingView()
                    val data = response?.data
                    val list = data?.feed
                    // Only a non-empty feed moves paging on. The head module, when present, is
                    // parsed as a PaiReplyEntity and fills the header on every such page.
                    if (list != null && list.size > 0) {
                        val moduleEntities = data.head
                        if (moduleEntities != null && moduleEntities.size > 0) {
                            val entity = BaseQfDelegateAdapter.getInfoFlowEntity(
                                moduleEntities[0]?.data,
                                PaiReplyEntity::class.java
                            )
                            setHeadData(entity)
                        }
                        mCursor = data.cursors
                        // A null cursor is turned back into "0" so the next request still sends a
                        // value.
                        if (mCursor == null) {
                            mCursor = "0"
                        }
                        mAdapter?.addData(list)
                        // Highlighting runs after addData, so that the target reply, if it is in
                        // this page, is already in the adapter.
                        scrollPos()
                        mCanLoadMore = true
                        mPage += 1
                        mAdapter?.footerState = BaseQfDelegateAdapter.FOOTER_LOAD_MORE
                    } else {
                        // An empty first page shows the no-reply footer, which invites the first
                        // reply. An empty later page just ends paging. In both cases the scroll
                        // loader stops asking for more.
                        if (mPage == 1) {
                            mAdapter?.footerState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY
                            mAdapter?.notifyDataSetChanged()
                            mCanLoadMore = false
                        } else {
                            mCanLoadMore = false
                            mAdapter?.footerState = BaseQfDelegateAdapter.FOOTER_NO_MORE
                        }
                    }
                    // This runs on every success, empty or not, so the stored cursor always ends
                    // up as the response's cursor, or "0" when the response or its cursor is
                    // missing.
                    mCursor = data?.cursors ?: "0"
                }

                override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                    // A first-page failure replaces the whole list with the failed view, showing
                    // the response's ret, or 0 with no response. Later pages switch only the
                    // footer to failed, which the footer listener turns into a retry.
                    if (mPage == 1) {
                        binding.loadingViewAllReply.showFailed(response?.ret ?: 0)
                    } else {
                        mAdapter?.footerState = BaseQfDelegateAdapter.FOOTER_FAILED
                    }
                }

                override fun onAfter() {
                    mIsLoading = false
                }

                override fun onFail(
                    call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    if (mPage == 1) {
                        binding.loadingViewAllReply.showFailed(httpCode)
                    } else {
                        mAdapter?.footerState = BaseQfDelegateAdapter.FOOTER_FAILED
                    }
                }
            })
    }

    /**
     * Looks through the reply adapters for the one bound to scrollId. It marks the match as
     * highlighted and redraws item i. If i lies past the last fully visible position, it collapses
     * the header and scrolls there smoothly.
     */
    private fun scrollPos() {
        if (scrollId != null) {
            val adapters = mAdapter?.findAdaptersByType(
                VideoAllReplyAdapter::class.java
            )
            val size = adapters?.size ?: 0
            if (size > 0) {
                for (i in 0 until size) {
                    val adapter = adapters?.get(i)
                    val id = adapter?.bindData?.id
                    if (id == scrollId) {
                        val entity = adapter?.bindData
                        entity?.setHight(true)
                        mAdapter?.notifyItemChanged(i)
                        try {
                            if (i > (mLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0)) {
                                val params =
                                    binding.centerAppbarLayout.layoutParams as CoordinatorLayout.LayoutParams
                                val behavior = params.behavior
                                if (behavior is AppBarLayout.Behavior) {
                                    // Setting the offset to minus the app bar height collapses the
                                    // header completely, so the list has the full dialog height to
                                    // scroll into.
                                    val topAndBottomOffset = binding.centerAppbarLayout.height
                                    behavior.topAndBottomOffset = -topAndBottomOffset
                                    if (Math.abs(topAndBottomOffset) >= DeviceUtils.dp2px(
                                            mContext,
                                            60f
                                        )
                                    ) {
                                        binding.rootTopPinAllReply.visibility = View.VISIBLE
                                    }
                                }
                                binding.rvAllReply.smoothScrollToPosition(i)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        scrollId = null
                        break
                    }
                }
            }
        }
    }

    /**
     * Besides filling both header variants, the expanded one and the pinned one, this writes
     * fatherId and commentUser into the companion object. That shares them with every instance and
     * every reader of username.
     */
    private fun setHeadData(data: PaiReplyEntity) {
        fatherId = data.id
        mReplyNum = data.reply_num.toInt()
        headUid = data.user.user_id
        userDirect = data.user.direct
        replyUsername = data.user.username
        commentUser = replyUsername
        isAuthor = data.is_author == 1
        binding.tvReplynumExpandAllReply.text = "${mReplyNum}条回复"
        QfImageHelper.loadAvatar(binding.ivAvatarExpandAllReply, data.user?.avatar ?: "")
        QfImageHelper.loadAvatar(binding.ivAvatarPinAllReply, data.user?.avatar ?: "")
        binding.tvUsernameExpandAllReply.text = replyUsername
        binding.tvUsernamePinAllReply.text = replyUsername

        // User-group tags are shown only when gender is 0, 1 or 2; any other value hides both
        // level views.
        if (data.user?.gender in 0..2) {
            binding.levelExpandAllReply.visibility = View.VISIBLE
            binding.levelExpandAllReply.addUserGroup(data.user?.tags)
            binding.levelPinAllReply.visibility = View.VISIBLE
            binding.levelPinAllReply.addUserGroup(data.user?.tags)
        } else {
            binding.levelExpandAllReply.visibility = View.GONE
            binding.levelPinAllReply.visibility = View.GONE
        }
        // A liked comment gets the like icon tinted with the theme colour and shows its like
        // count. Otherwise the black icon is shown and the count is hidden.
        if (data.is_liked == 1) {
            binding.ivZanExpandAllReply.setImageDrawable(
                TintUtil.getTintDrawable(
                    ContextCompat.getDrawable(
                        mContext!!,
                        R.mipmap.video_zan
                    ), ConfigHelper.getColorMainInt(mContext)
                )
            )
            binding.tvZannumExpandAllReply.text = data.liked_num
            binding.tvZannumExpandAllReply.visibility = View.VISIBLE
        } else {
            binding.ivZanExpandAllReply.setImageResource(R.mipmap.video_zan_black)
            binding.tvZannumExpandAllReply.visibility = View.GONE
        }
        binding.tvContentAllReply.text = MatcherStringUtils.getWeiboCommentContentAT(mContext, binding.tvContentAllReply, "" + data.content, true, true)

        binding.tvTimeAllReply.text = data.time
        binding.tvFansPinAllReply.text = data.user.signature.toString()

        // The follow button is offered only when the viewer is not the head comment's author and
        // is not already following. Otherwise both the text and its background are hidden, so
        // isFollowed starts as false whenever the button is visible.
        if (UserDataUtils.getInstance().uid != headUid) {
            binding.tvCareAllReply.visibility = View.VISIBLE
            binding.bgTvCareAllReply.setBgColor(
                ColorUtils.getAlphaColor(
                    ConfigHelper.getColorMainInt(
                        mContext
                    ), 0.5f
                )
            )
            binding.bgTvCareAllReply.visibility = View.VISIBLE
            if (data.user != null && data.user.is_followed == 0) {
                isFollowed = false
                binding.tvCareAllReply.text = "关注"
            } else {
                binding.tvCareAllReply.visibility = View.GONE
                binding.bgTvCareAllReply.visibility = View.GONE
            }
        } else {
            binding.tvCareAllReply.visibility = View.GONE
            binding.bgTvCareAllReply.visibility = View.GONE
        }
    }

    /**
     * Clicks on the pinned and expanded copies of the back button and the avatar share the same
     * handling.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_pin_all_reply, R.id.iv_back_expand_all_reply -> dismiss()
            R.id.iv_avatar_expand_all_reply, R.id.iv_avatar_pin_all_reply -> Utils.jumpIntent(
                mContext,
                userDirect,
                false
            )
            R.id.layout_zan_expand_all_reply -> {
                if (!UserDataUtils.getInstance().isLogin) {
                    IntentUtils.goLogin(mContext)
                    return
                }
            }
            R.id.tv_care_all_reply -> {
                if (UserDataUtils.getInstance().isLogin) {
                    followUser()
                } else {
                    IntentUtils.goLogin(mContext)
                }
            }
            // Replying requires a login and passing the binding check with argument 3. The reply
            // targets this comment's replyId, and the name gets an author marker when isAuthor is
            // set.
            R.id.layout_say_all_reply -> if (UserDataUtils.getInstance().isLogin) {
                if (!Utils.checkBind(mContext, 3)) {
                    return
                }
                showReplyView(mSideId, replyId, replyUsername + if (isAuthor) "(楼主)" else "")
            } else {
                IntentUtils.goLogin(mContext)
            }
        }
    }

    /**
     * The label, the toast text and the requested state are chosen from isFollowed before the
     * call. isFollowed flips only when ret is 0, so a failed request leaves both the flag and the
     * label as they were. The button is disabled during the request and re-enabled in onAfter,
     * whatever the result.
     */
    fun followUser() {
        val showTv: String
        val toastTv: String
        val state: Int
        if (isFollowed) { //已关注
            showTv = "关注"
            toastTv = "已取消关注"
            state = 0
        } else { //未关注
            showTv = "已关注"
            toastTv = "关注成功"
            state = 1
        }
        binding.tvCareAllReply.isEnabled = false
        RetrofitUtils.getInstance().creatBaseApi(
            UserService::class.java
        )
            .followUser(
                headUid.toString(), state
            )
            .enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>) {
                    if (response.ret == 0) {
                        isFollowed = !isFollowed
                        Toast.makeText(mContext, toastTv, Toast.LENGTH_SHORT).show()
                        binding.tvCareAllReply.text = showTv
                    }
                }

                override fun onOtherRet(response: BaseEntity<String>, ret: Int) {

                }

                override fun onFail(
                    call: Call<BaseEntity<String>>,
                    t: Throwable,
                    httpCode: Int
                ) {

                }

                override fun onAfter() {
                    binding.tvCareAllReply.isEnabled = true
                }
            })
    }

    /**
     * Returns at once when the face-auth dialog is shown. A single VideoCommentView is reused
     * across calls, and its reply listener is set again on each call.
     */
    private fun showReplyView(sideId: Int, replyId: Int, replyUsername: String) {
        if (FaceAuthLimitUtil.showFaceAuthDialog(1)) return
        if (replyView == null) {
            replyView = VideoCommentView()
        }
        replyView?.showReplyView(
            mFragmentManager, sideId, replyId, replyUsername, VideoCommentListView.pTitle ?: "", false,
            VideoCommentListView.anonymousType
        )
        replyView?.setOnReplyListener {
            // A posted reply is inserted and the list scrolls to the top. A no-reply footer
            // becomes a no-more footer, because the list is no longer empty.
            mAdapter?.addReplyResultData(it?.reply)
            mLayoutManager?.scrollToPosition(0)
            if (mAdapter?.footerState == StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY) {
                mAdapter?.footerState = BaseQfDelegateAdapter.FOOTER_NO_MORE
            }
            mReplyNum += 1
            binding.tvReplynumExpandAllReply.text = mReplyNum.toString() + "条回复"
            // bus 通知列表改变
            MyApplication.getBus().post(PaiNewReplyEvent(replyId, it))
        }
    }

    /**
     * Bus callback: a reply request raised inside the list opens the composer only when it is for
     * this side and has the "allReply" type.
     */
    fun onEvent(event: ReplyInfoEvent) {
        if (event.sideId == mSideId && "allReply" == event.type) {
            showReplyView(event.sideId, event.replyId, event.replyUsername)
        }
    }

    /**
     * 删除评论
     */
    fun onEvent(event: PaiDeleteReplyEvent) {
        // Only a visible dialog for the same side handles the delete. It lowers the local count by
        // one and removes the reply from the adapter by id.
        if (event.sideId == mSideId && isVisible) {
            mReplyNum--
            binding.tvReplynumExpandAllReply.text = mReplyNum.toString() + "条回复"
            mAdapter?.removeReplyData(event.replyId)
        }
    }

    /**
     * Static fields that setHeadData writes and that code outside this class can read. They hold
     * the most recently loaded head comment across all instances, and username returns "" until
     * one has loaded.
     */
    companion object {
        var commentUser: String? = null
        var fatherId = 0
        val username: String
            get() = commentUser ?: ""
    }
}
