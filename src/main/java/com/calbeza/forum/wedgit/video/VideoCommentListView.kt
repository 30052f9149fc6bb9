/*
 * Shows the replies for one video item in a bottom-sheet dialog, loads them page by page from
 * PaiService.getVideoReplyList, and opens a VideoCommentView so the user can post a reply.
 * showView stores the item parameters and adds the fragment. onViewCreated then builds the list
 * and makes the first request, and scrolling to the end or tapping the footer calls getData again.
 * mPage, mCursor, mReplyId, mIsLoading and mCanLoadMore are shared between the request callbacks
 * and the scroll loader. Event-bus events and the composer's callback update the header count and
 * the bound reply entities in place, without reloading.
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
import androidx.fragment.app.FragmentManager
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.InfoFlowGdtAdapter
import com.calbeza.forum.apiservice.PaiService
import com.calbeza.forum.base.BaseBottomDialogFragment
import com.calbeza.forum.base.FragmentBindingDelegate
import com.calbeza.forum.base.module.BaseQfDelegateAdapter
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.LayoutVideoCommentListBinding
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity
import com.calbeza.forum.event.pai.PaiDeleteReplyEvent
import com.calbeza.forum.event.pai.PaiNewReplyEvent
import com.calbeza.forum.event.pai.ReplyInfoEvent
import com.calbeza.forum.util.BaseSettingUtils
import com.calbeza.forum.util.FaceAuthLimitUtil
import com.calbeza.forum.util.GDTUtils
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.util.StaticUtil
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.setRoundRectBg
import retrofit2.Call

class VideoCommentListView : BaseBottomDialogFragment(), View.OnClickListener {
    private var mContext: Context? = null
    internal var mLayoutManager: VirtualLayoutManager? = null
    internal var mAdapter: VideoCommentListAdapter? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * Id of the item whose replies are listed. It is sent to the API as a string, used as the
     * fragment tag, and compared against incoming events.
     */
    private var mSideId = 0
    /**
     * Count shown in the header. It changes only through the delete and new-reply events and
     * through replies posted from this dialog, never from the server response.
     */
    internal var mReplyNum = 0
    /**
     * When greater than 0, the request asks for the replies under that single comment, and the
     * list then stops paging. The view-all footer resets it to 0.
     */
    private var mReplyId = 0
    /**
     * Starts at 1 and advances only after a page that yields comment adapters while mReplyId is 0.
     * While it is 1, failures use the full-screen failed view instead of the footer.
     */
    private var mPage = 1
    /**
     * "0" means the first request. After each successful response it is overwritten with the
     * response's cursors.
     */
    private var mCursor = "0"
    /**
     * Set by getData and cleared in onAfter. The scroll loader reads it together with mCanLoadMore
     * so that only one request runs at a time.
     */
    private var mIsLoading = false
    private var mCanLoadMore = true
    internal var mOnReplyListener: OnReplyListener? = null
    private var author: String? = null
    /**
     * Built by calling the generated static bind(View) through reflection on viewRoot, so it can
     * only be used once the view exists.
     */
    internal val binding: LayoutVideoCommentListBinding by FragmentBindingDelegate {
        LayoutVideoCommentListBinding::class.java.getMethod("bind", View::class.java).invoke(null, viewRoot) as LayoutVideoCommentListBinding
    }

    /**
     * Called after each reply posted through this dialog's composer, with the composer's callback
     * entity.
     */
    interface OnReplyListener {
        fun onReply(callBackEntity: PaiReplyCallBackEntity?)
    }

    /**
     * Sizes the window to full width and 77% of the screen height taken from mContext; for
     * example, a 2000px screen gives 1540px, and a null mContext gives height 0. It uses bottom
     * gravity and a transparent background so the rounded content shows. Cancel-on-outside-touch
     * is set even when the window checks fail.
     */
    override fun setDialogAttr(dialog: Dialog?) {
        val dm = DisplayMetrics()
        if (activity != null && activity?.windowManager != null && dialog != null && dialog.window != null) {
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            dialog.window?.let {
                it.setLayout(dm.widthPixels, ((mContext?.resources?.displayMetrics?.heightPixels ?: 0) * 0.77f).toInt())
            }
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * pTitle and anonymousType are companion fields, so every instance shares them. If the
     * fragment is already added, only the fields change: nothing reloads, because init runs only
     * from onViewCreated.
     */
    fun showView(context: Context, fragmentManager: FragmentManager, sideId: Int,
                 replyNum: Int, replyId: Int, ptitle: String?, anonymous_type: Int, author: String?) {
        mContext = context
        mFragmentManager = fragmentManager
        mSideId = sideId
        mReplyNum = replyNum
        mReplyId = replyId
        pTitle = ptitle
        anonymousType = anonymous_type
        this.author = author
        if (isAdded) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, "" + mSideId)
        // Commits even after the host has saved its state; such a transaction is not kept across
        // state restoration.
        transaction.commitAllowingStateLoss()
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_video_comment_list
    }

    /**
     * All setup happens here through init, because initView and initData are left empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    override fun initView() {}
    override fun initData() {}
    /**
     * initViews must create mAdapter and the layout manager before getData, since the request
     * callbacks write into the adapter.
     */
    private fun init() {
        initViews()
        binding.loadingViewCommentList.showLoading(false)
        getData()
    }

    private fun initViews() {
        val radius = DeviceUtils.dp2px(mContext, 8f).toFloat()
        // The eight values follow Android's corner-radii layout of x,y pairs starting at the
        // top-left: 8dp on the top two corners and square bottom corners.
        val rids = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        val rlContentCommentList = binding.rlContentCommentList
        rlContentCommentList.setRoundRectBg(Color.WHITE, rids)
        // The header is the count followed by a fixed suffix. The same text is rebuilt after every
        // count change.
        binding.tvNumCommentList.setText(mReplyNum.toString() + "条评论")
        binding.ivCloseCommentList.setOnClickListener(this)
        binding.layoutSayCommentList.setOnClickListener(this)
        // Uses the server-configured hint when it is set, and the resource string when it is
        // empty.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuide_reply_tip())) {
            binding.tvSayCommentList.setText(R.string.video_comment_hint)
        } else {
            binding.tvSayCommentList.setText(BaseSettingUtils.getInstance().getGuide_reply_tip())
        }
        // Retrying from the failed or empty view keeps the current paging state, so the same page
        // is requested again.
        binding.loadingViewCommentList.setOnFailedClickListener(View.OnClickListener {
            binding.loadingViewCommentList.showLoading(false)
            getData()
        })
        binding.loadingViewCommentList.setOnEmptyClickListener(View.OnClickListener {
            binding.loadingViewCommentList.showLoading(false)
            getData()
        })
        binding.rvCommentList.setVisibility(View.VISIBLE)
        mLayoutManager = VirtualLayoutManager(mContext!!)
        binding.rvCommentList.setLayoutManager(mLayoutManager)
        val mPool = binding.rvCommentList.getRecycledViewPool()
        mAdapter = VideoCommentListAdapter(mContext, mSideId, mFragmentManager, mPool, mLayoutManager)
        val animator = binding.rvCommentList.itemAnimator
        // With a zero change duration, rows rebound by notifyDataSetChanged after events redraw
        // without the change animation.
        animator?.changeDuration = 0
        binding.rvCommentList.setAdapter(mAdapter)
        mAdapter?.setOnFooterClickListener(object : BaseQfDelegateAdapter.OnFooterClickListener {
            override fun onFooterClick(VIEW_STATE: Int) {
                // NO_REPLY opens the composer for a top-level reply. VIEW_ALL leaves
                // single-comment mode, clears the list and reloads from page 1 with cursor "0".
                // FAILED re-requests the page that failed, since mPage was not advanced.
                when (VIEW_STATE) {
                    StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY -> {
                        showReplyView(mSideId, 0, author ?: "")
                    }
                    StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_VIEW_ALL -> {
                        mPage = 1
                        mCursor = "0"
                        mReplyId = 0
                        mAdapter?.cleanDataWithNotify()
                        getData()
                        binding.loadingViewCommentList.showLoading(false)
                    }
                    BaseQfDelegateAdapter.FOOTER_FAILED -> {
                        getData()
                    }
                }
            }
        })
        // Asks for more only when no request is running and the last response allowed paging.
        // Preloading is turned off, so the request fires only when the end of the list is reached.
        binding.rvCommentList.addOnScrollListener(RecyclerViewMoreLoader(object : InfLoaderExecutor {
            override fun isLoading(): Boolean {
                return mIsLoading
            }

            override fun hasMoreData(): Boolean {
                return mCanLoadMore
            }

            override fun getMoreData() {
                mAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING)
                getData()
            }

            override fun openPreLoad(): Boolean {
                return false
            }

            override fun getPreLoadOffset(): Int {
                return 0
            }
        }))
    }

    /**
     * Sends one request with the current paging fields. mIsLoading stays true until onAfter.
     */
    private fun getData() {
        mIsLoading = true
        RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java).getVideoReplyList("" + mSideId, mPage, mCursor, mReplyId).enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                binding.loadingViewCommentList.dismissLoadingView()
                // An empty feed ends paging. On page 1 it shows the no-reply footer, which invites
                // the first comment; on later pages it shows the no-more footer.
                if (response == null || response.data?.feed == null || response.data!!.feed!!.size <= 0) {
                    if (mPage == 1) {
                        //第一页没有数据
                        mAdapter?.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY)
                        mAdapter?.notifyDataSetChanged()
                        mCanLoadMore = false
                    } else {
                        //没有数据更多数据
                        mCanLoadMore = false
                        mAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                    }
                } else {
                    //有数据
                    mCursor = response.data?.cursors ?: "0"
                    mAdapter?.addData(response.data)
                    // Counts comment adapters across the whole list, not only this page. On page
                    // 1, a response with only non-comment modules therefore ends with the no-reply
                    // footer.
                    val adapterList = mAdapter?.findAdaptersByType(VideoCommentAdapter::class.java)
                    if (adapterList != null && adapterList.size > 0) {
                        // In single-comment mode there is no paging, and the footer offers the
                        // full list. Otherwise the page advances: after page 1 succeeds, mPage
                        // becomes 2 and the next scroll requests page 2.
                        if (mReplyId > 0) {
                            //单个评论下被回复的评论列表
                            mCanLoadMore = false
                            mAdapter?.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_VIEW_ALL)
                        } else {
                            mCanLoadMore = true
                            ++mPage
                            mAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE)
                        }
                    } else {
                        //没有数据更多数据
                        mCanLoadMore = false
                        mAdapter?.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY)
                    }
                }
                // Also runs for empty responses, so a response without cursors leaves mCursor at
                // "0".
                mCursor = response?.data?.cursors ?: "0"
            }

            // Handles a response the server marks as unsuccessful. Page 1 replaces the list with
            // the failed view using the response's ret (0 if absent). Later pages show the failed
            // footer, which retries the same page.
            override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                try {
                    if (binding.loadingViewCommentList == null) return
                    if (mPage == 1) {
                        binding.loadingViewCommentList.showFailed(response?.ret ?: 0)
                    } else {
                        mAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                        binding.loadingViewCommentList.dismissLoadingView()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Handles a network or HTTP failure in the same way, passing the HTTP code to the
            // failed view.
            override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity>>, t: Throwable, httpCode: Int) {
                try {
                    if (binding.loadingViewCommentList == null) return
                    if (mPage == 1) {
                        binding.loadingViewCommentList.showFailed(httpCode)
                    } else {
                        mAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                        binding.loadingViewCommentList.dismissLoadingView()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Clearing the flag lets the scroll loader and the footers start the next request.
            override fun onAfter() {
                mIsLoading = false
            }
        })
    }

    override fun initListener() {}
    /**
     * Close dismisses the dialog. The reply bar opens the composer only for a logged-in user and
     * otherwise goes to login.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close_comment_list -> {
                dismiss()
            }
            R.id.layout_say_comment_list -> if (UserDataUtils.getInstance().isLogin) {
                showReplyView(mSideId, 0, author ?: "")
            } else {
                IntentUtils.goLogin(mContext)
            }
        }
    }

    /**
     * Reacts only to events for this item with type "comment", opening the composer as a reply to
     * that reply and its author.
     */
    fun onEvent(event: ReplyInfoEvent) {
        if (event.sideId == mSideId && "comment" == event.type) {
            showReplyView(event.sideId, event.replyId, event.replyUsername)
        }
    }

    /**
     * Type 0 subtracts one for the deleted reply plus the count that removeReplyData reports. For
     * example, 10 with 2 removed becomes 10 - 1 - 2 = 7. Type 1 changes nothing.
     */
    fun onEvent(event: PaiDeleteReplyEvent) {
        if (event.sideId == mSideId) {
            when (event.type) {
                1 -> {
                }
                0 -> {
                    --mReplyNum
                    val removeNum = mAdapter?.removeReplyData(event.replyId) ?: 0
                    mReplyNum = mReplyNum - removeNum
                    binding.tvNumCommentList.setText(mReplyNum.toString() + "条评论")
                }
            }
        }
    }

    /**
     * Not filtered by mSideId: the header count always grows by one. The event's sideId is then
     * matched against comment ids to find the comment that got the reply.
     */
    fun onEvent(replyEvent: PaiNewReplyEvent) {
        mReplyNum++
        binding.tvNumCommentList.setText(mReplyNum.toString() + "条评论")
        val adapterList = mAdapter?.findAdaptersByType(VideoCommentAdapter::class.java)
        val size = adapterList?.size ?: 0
        if (size > 0) {
            for (i in 0 until size) {
                val adapter = adapterList?.get(i)
                val entity = adapter?.bindData
                if (entity != null && entity.id == replyEvent.sideId) {
                    // reply_num is stored as a string, with null read as "0"; "4" becomes "5".
                    // toInt throws if the string is not a number.
                    val recomment_num = if (entity.reply_num == null) "0" else entity.reply_num
                    val num = recomment_num.toInt() + 1
                    entity.reply_num = num.toString()
                    val mList = entity.items
                    val mSize = if (mList == null) 0 else mList.size
                    // A comment shows at most three nested replies inline. When it already has
                    // three, only the count changes.
                    if (mSize < 3) {
                        // When the comment had no replies or its replies were not expanded, the
                        // click flag is set to false.
                        if ("0" == recomment_num || !entity.isClickReplyItem) {
                            entity.setClickReplyItem(false)
                        }
                        mList?.add(replyEvent.replyCallBackEntity.reply?.data)
                    }
                    mAdapter?.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Does nothing if the face-auth dialog is shown. One VideoCommentView is reused, and its
     * listener is replaced on each call so that it captures this call's replyId.
     */
    private fun showReplyView(sideId: Int, replyId: Int, replyUsername: String) {
        if (FaceAuthLimitUtil.showFaceAuthDialog(1)) return
        if (this.replyView == null) {
            this.replyView = VideoCommentView()
        }
        this.replyView?.showReplyView(mFragmentManager, sideId, replyId, replyUsername, "$pTitle", false, anonymousType)
        this.replyView?.setOnReplyListener { entity: PaiReplyCallBackEntity? ->
            if (replyId > 0) {
                val adapterList = mAdapter?.findAdaptersByType(VideoCommentAdapter::class.java)
                val size = adapterList?.size ?: 0
                if (size > 0) {
                    for (i in 0 until size) {
                        val adapter = adapterList?.get(i)
                        val replyEntity = adapter?.bindData
                        if (replyEntity != null && replyEntity.id == replyId) {
                            val mList = replyEntity.items
                            val recomment_num = if (replyEntity.reply_num == null) "0" else replyEntity.reply_num
                            val num = recomment_num.toInt() + 1
                            replyEntity.reply_num = num.toString()
                            val mSize = if (mList == null) 0 else mList.size
                            if (mSize < 3) {
                                if ("0" == recomment_num || !replyEntity.isClickReplyItem) {
                                    replyEntity.setClickReplyItem(false)
                                }
                                mList?.add(entity?.reply?.data)
                            }
                            mAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            } else {
                // A new top-level reply gets an empty items list and count "0" before it is
                // inserted, then the list scrolls to the top. A no-reply footer becomes no-more,
                // because the list is no longer empty.
                entity?.reply?.data?.items = ArrayList()
                entity?.reply?.data?.reply_num = "0"
                mAdapter?.addReplyResultData(entity?.reply)
                mLayoutManager?.scrollToPosition(0)
                if (mAdapter?.footerState == StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY) {
                    mAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                }
            }
            // Both branches raise the header count by one, then pass the entity to the outer
            // listener.
            mReplyNum = mReplyNum + 1
            binding.tvNumCommentList.setText(mReplyNum.toString() + "条评论")
            if (mOnReplyListener != null) {
                mOnReplyListener?.onReply(entity)
            }
        }
    }

    /**
     * Created on the first showReplyView call and kept for the life of this fragment.
     */
    private var replyView: VideoCommentView? = null
    fun setOnReplyListener(onReplyListener: OnReplyListener?) {
        mOnReplyListener = onReplyListener
    }

    /**
     * Native express ad views inside the list are destroyed whenever the dialog stops.
     */
    override fun onStop() {
        super.onStop()
        destoryNativeExpressADView(mAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Registers once, on resume. Unregistering happens only in onDestroy, so events still
        // arrive while the dialog is stopped.
        if (!MyApplication.getBus().isRegistered(this)) MyApplication.getBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Walks every child adapter and acts only on InfoFlowGdtAdapter items whose view is a native
     * express view. It destroys that view and clears the reference so it is not destroyed twice.
     */
    protected fun destoryNativeExpressADView(delegateAdapter: BaseQfDelegateAdapter?) {
        if (delegateAdapter != null && delegateAdapter.adapters != null) {
            for (i in 0 until delegateAdapter.adapters.size) {
                if (delegateAdapter.adapters[i] is InfoFlowGdtAdapter) {
                    val adapter = delegateAdapter.adapters[i] as InfoFlowGdtAdapter
                    if (adapter.bindData != null && adapter.bindData.viewGroup != null) {
                        val view = adapter.bindData.viewGroup
                        if (view != null && GDTUtils.isNativeExpressView(view)) {
                            GDTUtils.destoryNativeExpressView(view)
                            adapter.bindData.viewGroup = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by every instance, so the last showView call sets the title and anonymity value used
     * by each later composer.
     */
    companion object {
        var pTitle: String? = null
        var anonymousType = 0
    }
}
