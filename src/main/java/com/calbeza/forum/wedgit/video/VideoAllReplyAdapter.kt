/*
 * Shows a single reply entity as one row in a vlayout list: avatar, name, time, content, reward
 * icon, like state and actions. The entity and pid are fixed at construction, and every bind reads
 * that same entity. Tapping reply posts a ReplyInfoEvent on the app bus, or opens login first. A
 * long press opens a MenuPop menu for copy, delete or report, and for admins a manage page.
 * Deletion runs through PaiService and, on success, dispatches a video delete-reply event built
 * from static ids held by VideoCommentAdapter and VideoAllReplyView.
 */
package com.calbeza.forum.wedgit.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.LoginActivity
import com.calbeza.forum.apiservice.PaiService
import com.calbeza.forum.base.module.QfModuleAdapter
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.common.ReportManager
import com.calbeza.forum.common.appurl.AppUrlPath
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity
import com.calbeza.forum.event.EventDispatcher
import com.calbeza.forum.event.pai.ReplyInfoEvent
import com.calbeza.forum.util.BaseSettingUtils
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.util.MatcherStringUtils
import com.calbeza.forum.util.Utils
import com.calbeza.forum.wedgit.LayerIconsAvatar
import com.calbeza.forum.wedgit.MenuPop
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ColorUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.image.TintUtil
import retrofit2.Call

/**
 * Adapter for exactly one reply; entity is the reply shown and pid is forwarded as sideId when the
 * user starts a reply to it.
 */
class VideoAllReplyAdapter(
        private var mContext: Context,
        entity: PaiReplyEntity,
        pid: Int
) : QfModuleAdapter<PaiReplyEntity, VideoAllReplyAdapter.MainViewHolder>() {
    /**
     * One LinearLayoutHelper is created per adapter, and onCreateLayoutHelper returns this same
     * instance each time.
     */
    private val mLayoutHelper: LayoutHelper = LinearLayoutHelper()
    /**
     * Only the reply button reads mPid; report and delete take the pid from
     * VideoCommentAdapter.mPid instead.
     */
    private var mPid: Int = pid
    private val info: PaiReplyEntity = entity
    private var mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Nothing in this class changes mCount, so getItemCount reports one row.
     */
    private var mCount: Int = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(mLayoutInflater.inflate(R.layout.item_video_comment, parent, false))
    }

    /**
     * Everything bound here comes from info, not from position; position is only handed to the
     * long-press listeners, which pass it on to the popup.
     */
    override fun onQfBindViewHolder(repholder: MainViewHolder, position: Int, offsetTotal: Int) {
        repholder.customAvatar.loadSelf(info.user.avatar,info.user.badges)
        repholder.customAvatar.setOnClickListener {
            Utils.jumpIntent(mContext, info.user?.direct, false)
        }
        // Only genders 0, 1 and 2 show the level/tag layout; any other value, or a null user,
        // hides it, e.g. gender 3 gives GONE.
        if (info.user?.gender == 0 || info.user?.gender == 1 || info.user?.gender == 2) {
            repholder.userLevel.visibility = View.VISIBLE
            repholder.userLevel.addUserGroup(info.user?.tags)
        } else {
            repholder.userLevel.visibility = View.GONE
        }
        // Type 1 shows the gold reward icon and type 2 the cash icon; type 0 and any other value
        // hide it, and the gift image is hidden in every branch.
        when (info.type) {
            0 -> {
                repholder.sdvGift.visibility = View.GONE
                repholder.imvHaveReward.visibility = View.GONE
            }
            1 -> {
                repholder.imvHaveReward.visibility = View.VISIBLE
                repholder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_gold)
                repholder.sdvGift.visibility = View.GONE
            }
            2 -> {
                repholder.imvHaveReward.visibility = View.VISIBLE
                repholder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_cash)
                repholder.sdvGift.visibility = View.GONE
            }
            else -> {
                repholder.imvHaveReward.visibility = View.GONE
                repholder.sdvGift.visibility = View.GONE
            }
        }
        repholder.tvName.text = info.user?.username.toString()
        repholder.tvTime.text = info.time.toString()
        try {
            // The reply target name is passed only when it differs from
            // VideoAllReplyView.commentUser, otherwise null is passed. If formatting throws, the
            // error is printed and the view keeps its earlier text.
            repholder.tv_content.text = MatcherStringUtils.getWeiboReplyContent(
                    mContext,
                    repholder.tv_content,
                    if (VideoAllReplyView.commentUser != info.to_user.username) info.to_user.username else null,
                    info.content,
                    true,
                    true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A logged-in user must also pass Utils.checkBind(mContext, 3) before the event is posted;
        // a logged-out user is sent to LoginActivity and no event is posted.
        repholder.replyTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserDataUtils.getInstance().isLogin) {
                    if (Utils.checkBind(mContext, 3)) {
                        val event = ReplyInfoEvent()
                        event.type = "allReply"
                        event.replyId = info.getId()
                        event.sideId = mPid
                        // A null user or username becomes an empty string, and is_author == 1
                        // appends "(楼主)". For example, the name "abc" by the author gives
                        // "abc(楼主)".
                        event.replyUsername = (info.getUser()?.username
                                ?: "") + if (info.is_author == 1) "(楼主)" else ""
                        MyApplication.getBus().post(event)
                    }
                } else {
                    val intent = Intent(mContext, LoginActivity::class.java)
                    mContext.startActivity(intent)
                }
            }

        })

        // A liked reply gets the like icon tinted with the theme's main color and shows liked_num.
        // An unliked reply gets the black icon and hides the count.
        if (info.is_liked == 1) {
            repholder.zanIv.setImageDrawable(
                TintUtil.getTintDrawable(
                    ContextCompat.getDrawable(mContext, R.mipmap.video_zan),
                    ConfigHelper.getColorMainInt(mContext)
                )
            );
            repholder.zanNum.text = info.liked_num
            repholder.zanNum.visibility = View.VISIBLE
        } else {
            repholder.zanIv.setImageResource(R.mipmap.video_zan_black)
            repholder.zanNum.visibility = View.GONE
        }

        repholder.zanLayout.setOnClickListener {
        }

        // All three views share one listener type anchored on infolL, so the popup is placed the
        // same way whichever of them is long-pressed.
        repholder.tv_content.setOnLongClickListener(MyOnLongClickListener(info, position, repholder.infolL))
        repholder.infoRL.setOnLongClickListener(MyOnLongClickListener(info, position, repholder.infolL))
        repholder.infolL.setOnLongClickListener(MyOnLongClickListener(info, position, repholder.infolL))

        // The highlight tints the row with the main color at 0.2 alpha. After 1000 ms the row
        // turns white and isHight is cleared, so later binds do not highlight it again.
        if (info.isHight) {
            repholder.rootLayout.setBackgroundColor(
                    ColorUtils.getAlphaColor(
                            ConfigHelper.getColorMainInt(mContext),
                            0.2f
                    )
            )
            repholder.rootLayout.postDelayed({
                repholder.rootLayout.setBackgroundColor(Color.WHITE)
                info.isHight = false
            }, 1000L)
        }
    }

    /**
     * Holds the row's view references, looked up once when the holder is created.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var customAvatar: LayerIconsAvatar = itemView.findViewById(R.id.avatar_item_video_comment)
        var tvName: TextView = itemView.findViewById(R.id.tv_name_item_video_comment)
        var userLevel: NewUserLevelLayout = itemView.findViewById(R.id.level_item_video_comment)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time_item_video_comment)
        var tv_content: TextView = itemView.findViewById(R.id.tv_content_item_video_comment)
        var imvHaveReward: ImageView = itemView.findViewById(R.id.iv_reward_item_video_comment)
        var sdvGift: ImageView = itemView.findViewById(R.id.iv_gift_item_video_comment)
        var zanLayout: LinearLayout = itemView.findViewById(R.id.layout_zan_item_video_comment)
        var zanIv: ImageView = itemView.findViewById(R.id.iv_zan_item_video_comment)
        var zanNum: TextView = itemView.findViewById(R.id.tv_zannum_item_video_comment)
        var replyRv: RecyclerView = itemView.findViewById(R.id.rv_reply_item_video_comment)
        var replyTv: TextView = itemView.findViewById(R.id.tv_reply_item_video_comment)
        var infolL: LinearLayout = itemView.findViewById(R.id.ll_info_item_video_comment)
        var infoRL: RelativeLayout = itemView.findViewById(R.id.rl_info_item_video_comment)
        var rootLayout: LinearLayout = itemView.findViewById(R.id.root_item_video_comment)

        /**
         * The expandable text view and the nested reply list from the shared layout are hidden;
         * this adapter shows the content in tv_content only.
         */
        init {
            itemView.findViewById<CommentExpandTextView>(R.id.extv_content_item_video_comment).visibility = View.GONE
            replyRv.visibility = View.GONE
        }
    }

    //数据绑定
    override fun getBindData(): PaiReplyEntity = info

    override fun getItemCount(): Int = mCount

    /**
     * Returns the constant 123 for every position, since the adapter has a single kind of row.
     */
    override fun getItemViewType(position: Int): Int = 123

    /**
     * type 1 is the user's own reply, so menu index 1 means delete; type 0 is someone else's
     * reply, so index 1 means report. items and drawables must line up index by index.
     */
    private fun showPop(
            type: Int,
            itemView: View,
            selectedPosition: Int,
            rawx: Int,
            rawy: Int,
            items: Array<String?>,
            drawables: Array<Int>
    ) {
        MenuPop.getInstance(mContext)
                .builder
                .bindView(itemView, selectedPosition)
                .setPointers(rawx, rawy)
                .setIndicatorViewSize(20, 20)
                .setPopupItemList(items)
                .setTextDrawableRes(drawables)
                .setTextDrawableSize(DeviceUtils.dp2px(mContext, 18f))
                .setDividerVisibility(false)
                .setPressedBackgroundColor(Color.TRANSPARENT)
                .setTextSize(12)
                .setTextPadding(
                        DeviceUtils.dp2px(mContext, 17f),
                        DeviceUtils.dp2px(mContext, 8f),
                        DeviceUtils.dp2px(mContext, 17f),
                        DeviceUtils.dp2px(mContext, 8f)
                )
                .setOnPopuListItemClickListener(object : MenuPop.OnPopuListItemClickListener {
                    override fun onPopuListItemClick(
                            anchorView: View,
                            anchorViewPosition: Int,
                            selectedPosition: Int
                    ) {
                        // Index 0 always copies and index 1 depends on type. Any higher index
                        // opens the admin page, which only appears as the third item when is_admin
                        // is non-zero.
                        when (selectedPosition) {
                            0 -> {
                                //复制
                                val cm: ClipboardManager =
                                    mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // 创建普通字符型ClipData
                                val clip: ClipData = ClipData.newPlainText("reply", info.content)
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(clip)
                                // The reply content goes to the system clipboard as plain text
                                // labelled "reply" before the toast is shown.
                                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show()
                            }
                            1 -> if (type == 1) {
                                //删除
                                requestDeleteReply(info.id, selectedPosition)
                            } else {
                                //举报
                                if (UserDataUtils.getInstance().isLogin) {
                                    // Reporting requires login. It sends the pid from
                                    // VideoCommentAdapter.mPid together with the reply author's
                                    // user_id and the reply id.
                                    ReportManager.reportPaiReply(
                                        mContext,
                                        VideoCommentAdapter.mPid,
                                        info.user.user_id,
                                        info.id
                                    )
                                } else {
                                    val intent = Intent(mContext, LoginActivity::class.java)
                                    mContext.startActivity(intent)
                                }
                            }
                            else -> {
                                //管理
                                val url =
                                    AppUrlPath.getFullUrl(AppUrlPath.ADMIN_REPLY) + "?id=" + info.id
                                // The admin URL is the full ADMIN_REPLY path with the reply id as
                                // a query, e.g. id 42 gives that path followed by "?id=42".
                                IntentUtils.goToWebViewActivity(mContext, url, null)
                            }
                        }
                    }
                })
                .setPopDimissListener(object : MenuPop.PopDimiss {
                    override fun popOnDimiss() {

                    }
                })
                .show()
    }

    /**
     * Holds the entity, the bound position and the anchor view used to place the popup.
     */
    private inner class MyOnLongClickListener(
            var info: PaiReplyEntity,
            var position: Int,
            var itemView: View
    ) : View.OnLongClickListener {

        override fun onLongClick(v: View?): Boolean {
            try {
                val loc = IntArray(2)
                itemView.getLocationInWindow(loc)
                // The popup point is the anchor's window location shifted by half its width on
                // both axes. For example, at (0, 300) with width 400 this gives x=200 and y=500.
                val x = loc[0] + (itemView.width / 2)
                val y = loc[1] + (itemView.width / 2)
                // Comparing the reply author's user_id with the logged-in uid picks delete for own
                // replies and report for others. A non-zero is_admin adds the manage item in
                // either case.
                if (info.user.user_id == UserDataUtils.getInstance().uid) {
                    if (BaseSettingUtils.getInstance().is_admin != 0) {
                        showPop(
                            1, itemView, position, x, y, arrayOf("复制", "删除", "管理"), arrayOf(
                                R.mipmap.ic_copy, R.mipmap.ic_delete, R.mipmap.ic_manager
                            )
                        )
                    } else {
                        showPop(
                            1, itemView, position, x, y,
                            arrayOf("复制", "删除"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_delete)
                        )
                    }
                } else {
                    if (BaseSettingUtils.getInstance().is_admin != 0) {
                        showPop(
                            0,
                            itemView,
                            position,
                            x,
                            y,
                            arrayOf("复制", "举报", "管理"),
                            arrayOf(
                                R.mipmap.ic_copy, R.mipmap.ic_report, R.mipmap.ic_manager
                            )
                        )
                    } else {
                        showPop(
                            0,
                            itemView,
                            position,
                            x,
                            y,
                            arrayOf("复制", "举报"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_report)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception while measuring or building the menu is printed, and no popup is
                // shown.
                e.printStackTrace()
            }
            // Returning true consumes the long press, so the views' click handling does not also
            // fire.
            return true
        }

    }

    /**
     * Sends the delete request asynchronously. Results arrive in the callback, and other return
     * codes and onAfter do nothing.
     */
    private fun requestDeleteReply(replyId: Int, position: Int) {
        val api = RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java)
        api.requestDeleteReply(replyId).enqueue(object : QfCallback<BaseEntity<Void>>() {
            override fun onSuc(entity: BaseEntity<Void>?) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                // On success the event carries 1, the pid from VideoCommentAdapter,
                // VideoAllReplyView.fatherId, the deleted reply id and this adapter, so listeners
                // can remove this block.
                EventDispatcher.dispatchVideoDeleteReplyEvent(
                    1,
                    VideoCommentAdapter.mPid,
                    VideoAllReplyView.fatherId,
                    replyId,
                    this@VideoAllReplyAdapter
                )
            }

            override fun onOtherRet(entity: BaseEntity<Void>?, ret: Int) {

            }

            override fun onAfter() {

            }

            override fun onFail(call: Call<BaseEntity<Void>>?, t: Throwable?, httpCode: Int) {
                // A failed call only shows a toast, and the row stays in place.
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
