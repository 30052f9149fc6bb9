/*
 * Binds one follow-feed entry (an InfoFollowEntity) into a list item. It fills in the author
 * avatar, name, time and level tags, the expandable text, either a single video cover or a
 * three-column image grid, an optional location row, the like state, a red-packet marker and the
 * comment count. bindData is the entry point: it fills the plain views, wires the click handlers,
 * and then calls setExpand, setImages, setLocation and setLikeIsSelected in that order. The share
 * button opens a dialog at once and fills it later from a shareInfo network response. The comment
 * count either opens an inline reply view or navigates, and the reply callbacks write the new
 * count back into the same entity the handlers captured.
 */
package com.calbeza.forum.activity.infoflowmodule

import com.calbeza.forum.activity.infoflowmodule.InfoFlowWaiMaiAdapter.GridSpaceItemDecoration
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calbeza.forum.R
import com.calbeza.forum.activity.My.PersonHomeActivity
import com.calbeza.forum.activity.Pai.Pai_NearDynamicActivity
import com.calbeza.forum.apiservice.PaiService
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.calbeza.forum.base.module.BaseQfDelegateAdapter
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.entity.follow.Address
import com.calbeza.forum.entity.follow.Content
import com.calbeza.forum.entity.follow.InfoFollowEntity
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity
import com.calbeza.forum.entity.video.VideoShareInfoEntity
import com.calbeza.forum.entity.webview.LocalShareEntity
import com.calbeza.forum.entity.webview.ShareEntity
import com.calbeza.forum.event.EventDispatcher
import com.calbeza.forum.followinfoflow.FollowFlowImageAdapter
import com.calbeza.forum.fragment.pai.listener.OnContentLongClickListener
import com.calbeza.forum.fragment.pai.listener.OnFollowLikeClickListener
import com.calbeza.forum.util.BaseSettingUtils
import com.calbeza.forum.util.FaceAuthLimitUtil
import com.calbeza.forum.util.MatcherStringUtils
import com.calbeza.forum.util.Utils
import com.calbeza.forum.wedgit.CustomRecyclerView
import com.calbeza.forum.wedgit.LayerIconsAvatar
import com.calbeza.forum.wedgit.UserLevelLayout
import com.calbeza.forum.wedgit.custom.JsReplyView
import com.calbeza.forum.wedgit.custom.ReplyConfig
import com.calbeza.forum.wedgit.dialog.CusShareDialog
import com.calbeza.forum.wedgit.dialog.FollowFlowManagerDialog
import com.calbeza.forum.wedgit.dialog.PaiItemManagerDialog
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack
import com.calbeza.forum.wedgit.video.CommentExpandTextView
import com.calbeza.forum.wedgit.video.VideoCommentView
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.RegexUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.image.TintUtil

import retrofit2.Call

/**
 * view is the item root. bindData also uses it as the target when touches on the image grid are
 * forwarded.
 */
class InfoFlowFollowViewHolder(val view: View) :
    BaseViewHolder(view) {

    val decoration = GridSpaceItemDecoration(view.context, DeviceUtils.dp2px(view.context, 6f))

    /**
     * Looked up once when the holder is built, so every bind reuses this RecyclerView and replaces
     * its layout manager and adapter.
     */
    val clvImages =
        getView<CustomRecyclerView>(R.id.clv_images)

    /**
     * Each bind sets new click listeners that capture this entity and these adapters, so the
     * handlers always act on the entry that was bound last.
     */
    fun bindData(
        context: Context,
        entity: InfoFollowEntity?,
        mFragmentManager: FragmentManager,
        infoFlowFollowAdapter: InfoFlowFollowAdapter,
        adapter: BaseQfDelegateAdapter,
        recycledViewPool: RecyclerView.RecycledViewPool,
        listener: PaiItemManagerDialog.OnUpdateListListener
    ) {
        // A null entity returns before any view is touched, so a recycled holder keeps whatever
        // the previous bind showed.
        if (entity == null) {
            return
        }
        val user = entity.user
        val feed = entity.feed
        val laAvatar = getView<LayerIconsAvatar>(R.id.la_avatar)
        // A tap on any part of the item not handled by a child view passes feed.direct to
        // Utils.jumpIntent with false as the third argument.
        view.setOnClickListener {
            Utils.jumpIntent(context, feed.direct, false)
        }
        // The avatar click opens the author's home page only when feed.advert_id is 0. For any
        // non-zero advert id the tap does nothing here. The uid extra is sent as a string, so
        // user_id 42 becomes "42".
        laAvatar.loadSelf(user.avatar, user.badges) {
            if (feed.advert_id == 0) {
                val intent = Intent(context, PersonHomeActivity::class.java)
                intent.putExtra("uid", "" + user.user_id)
                context.startActivity(intent)
            }
        }
        // A null username or time_text binds as empty text rather than the string "null".
        setText(R.id.tv_name, user.username ?: "")
        setText(R.id.tv_time, feed.time_text ?: "")
        val levelView = getView<UserLevelLayout>(R.id.level_view)
        levelView.addUserGroup(user.tags)
        val lpLevel = levelView.layoutParams as LinearLayout.LayoutParams
        // The top margin is set in both branches, 2dp when StringUtils.isLetter(username) is true
        // and 0 otherwise, because a recycled holder keeps the layout params from its earlier
        // bind.
        if (StringUtils.isLetter(user.username)) {
            lpLevel.topMargin = DeviceUtils.dp2px(context, 2f)
        } else {
            lpLevel.topMargin = DeviceUtils.dp2px(context, 0f)
        }
        // The manager dialog gets the whole entity plus the caller's update listener, which is how
        // list changes made in the dialog reach the adapter.
        setOnClickListener(R.id.ll_below) {
            val dialog = FollowFlowManagerDialog(context, entity, listener)
            dialog.show()
        }

        // The order is expandable text, then media, then location, then like state; each helper
        // reads only the entity, so none depends on another's views.
        setExpand(context, entity)
        setImages(context, feed, recycledViewPool)

        setLocation(context, entity)

        setLikeIsSelected(context, entity)

        // Like toggling is delegated to OnFollowLikeClickListener, which receives both adapters
        // and this holder so it can refresh the row after the like changes.
        this.setOnClickListener(
            R.id.ll_zan_operation,
            OnFollowLikeClickListener(context, entity, infoFlowFollowAdapter, adapter, this)
        )

        setOnClickListener(R.id.tv_share) {
            showShareDialog(context, entity)
        }

        val imvRetPacket = getView<ImageView>(R.id.imv_red_packet)
        // Any non-zero redpkg shows the red-packet icon; only 0 hides it.
        imvRetPacket.visibility = if (feed.redpkg == 0) View.GONE else View.VISIBLE

        val tvComment = getView<TextView>(R.id.tv_comment)
        val replayNum = entity.reply_num
        // The label shows reply_num as text when it is set and not "0"; null, empty or "0" show
        // the fixed comment label instead. For example "12" shows "12".
        tvComment.text =
            if (replayNum.isNullOrEmpty() || "0" == replayNum) "评论" else replayNum
        tvComment.setOnClickListener {
            // The tap re-reads entity.reply_num instead of reusing the value from bind time,
            // because a reply callback in showCommentDialog may have incremented it since.
            val replayNum = entity.reply_num
            // A non-numeric reply_num gives null and opens the detail page; only null, empty and
            // "0" are mapped to zero.
            val replay = if (replayNum.isNullOrEmpty() || "0" == replayNum) 0 else replayNum.toIntOrNull()
            // A zero count opens the inline reply view. Any other count navigates with
            // "&toComment=1" appended, so a direct of "x?id=5" becomes "x?id=5&toComment=1", and a
            // null direct is passed on as null. The third argument is true here and false for the
            // other item taps.
            if (replay == 0) showCommentDialog(context, entity, tvComment, mFragmentManager)
            else {
                val direct = feed.direct
                Utils.jumpIntent(context, if (direct == null) null else "$direct&toComment=1", true)
            }
        }
    }

    /**
     * Builds the styled body with MatcherStringUtils.getWeiboContent from feed.title and
     * feed.tags, then hands it to updateForRecyclerView with a 290dp width and color_222222. A
     * plain click and the expand callback both navigate to feed.direct, and onShrink does nothing.
     */
    private fun setExpand(context: Context, entity: InfoFollowEntity) {
        val expandTextView = getView<CommentExpandTextView>(R.id.expand_text_view)
        expandTextView.isAbandonClick(true)
        expandTextView.updateForRecyclerView(
            MatcherStringUtils.getWeiboContent(
                context,
                expandTextView,
                entity.feed.title,
                true,
                entity.feed.tags,
                0, 1,
                entity.user.user_id, true, R.color.blue_3d8ec1,
                false
            ),
            DeviceUtils.dp2px(context, 290f),
            false,
            context.resources.getColor(R.color.color_222222)
        )

        // The click and onExpand go to the same destination, so the text view acts like the rest
        // of the item.
        expandTextView.setOnClickListener {
            Utils.jumpIntent(context, entity.feed.direct, false)
        }

        expandTextView.setExpandListener(object : CommentExpandTextView.OnExpandListener {
            override fun onExpand(view: CommentExpandTextView) {
                Utils.jumpIntent(context, entity.feed.direct, false)
            }

            override fun onShrink(view: CommentExpandTextView) {

            }

        })

        // The long-click listener gets the text as read right after updateForRecyclerView, so it
        // holds this bind's styled content as a string.
        expandTextView.setOnLongClickListener(
            OnContentLongClickListener(
                context,
                expandTextView.text.toString()
            )
        )
    }

    /**
     * Shows the location row only when the entity has an address with non-empty text, and wires it
     * to the nearby-dynamics screen.
     */
    private fun setLocation(context: Context, infoFollowEntity: InfoFollowEntity) {
        val address: Address? = infoFollowEntity.address
        // The icon is set again on every bind, so a recycled row never keeps a stale background.
        getView<ImageView>(R.id.imv_location).setBackgroundResource(R.mipmap.icon_location_trainangle)

        setOnClickListener(R.id.address_Layout, View.OnClickListener {
            val intent = Intent(context, Pai_NearDynamicActivity::class.java)
            // target_type 1 sends side_id 0; any other type sends target_id.
            if (infoFollowEntity.target_type == 1) {
                intent.putExtra("side_id", 0)
            } else {
                intent.putExtra("side_id", infoFollowEntity.target_id)
            }
            intent.putExtra("is_need_locate", false)
            // A tap reaches here only while the row is visible, which requires a non-empty address
            // string, so these extras come from a present address.
            intent.putExtra("latitude", address?.lat)
            intent.putExtra("longitude", address?.lng)
            intent.putExtra("address", "" + address?.string)
            context.startActivity(intent)
        })
        // TextUtils.isEmpty treats null as empty, so a missing address or a missing string both
        // hide the row.
        if (TextUtils.isEmpty(address?.string)) {
            setGone(R.id.address_Layout)
        } else {
            setVisible(R.id.address_Layout, true)
            setText(R.id.tv_address, address?.string ?: "")
        }
    }

    /**
     * Chooses the media layout. play_button 1 means video mode, which shows only the first
     * attachment. Otherwise attach_num decides between the image grid and hiding both the grid and
     * the video views.
     */
    private fun setImages(
        context: Context,
        content: Content,
        recycledViewPool: RecyclerView.RecycledViewPool
    ) {
        val rlVideo = getView<RelativeLayout>(R.id.rl_video)
        val rlPlay = getView<RelativeLayout>(R.id.rl_play)
        // The pool is shared across rows, so views in the inner grid can be reused between items.
        clvImages.setRecycledViewPool(recycledViewPool)
        if (content.play_button == 1) {
            val attaches = content.attaches
            if (attaches!!.isNotEmpty()) {
                clvImages.visibility = View.GONE
                rlVideo.visibility = View.VISIBLE
                // The video cover is sized from the first attachment's width and height, and its
                // tap target is the feed's direct link; null is passed as the third argument.
                setVideoLayout(
                    context,
                    content.direct,
                    null,
                    attaches[0].url,
                    attaches[0].width,
                    attaches[0].height
                )
                rlPlay.visibility = View.VISIBLE
            }
        } else {
            // The count comes from attach_num, not from the size of attaches.
            if (content.attach_num > 0) {
                clvImages.visibility = View.VISIBLE
                rlVideo.visibility = View.GONE
                setImagesLayout(context, this.clvImages, content)
            } else {
                clvImages.visibility = View.GONE
                rlVideo.visibility = View.GONE
            }
        }
    }

    /**
     * Each bind creates a new three-column GridLayoutManager and a new FollowFlowImageAdapter over
     * content.attaches.
     */
    private fun setImagesLayout(context: Context, clvImages: RecyclerView, content: Content) {
        val length = 3
        val lm = GridLayoutManager(context, length)
        val adapterImg = FollowFlowImageAdapter(context, content.attaches, content.direct)
        clvImages.layoutManager = lm
        clvImages.adapter = adapterImg
        // A click on the grid itself, outside the image cells, navigates like the item.
        clvImages.setOnClickListener {
            Utils.jumpIntent(context, content.direct, false)
        }
        // Forward touches to the item view so taps on the image grid act like taps on the item
        clvImages.setOnTouchListener { v, event ->
            view.onTouchEvent(event)
        }
    }

    /**
     * like_num is read as a number only when RegexUtils.isInteger accepts it; empty or non-integer
     * text counts as 0 and shows the fixed like label. A positive count shows like_num as given,
     * so "007" shows "007".
     */
    fun setLikeIsSelected(context: Context, entity: InfoFollowEntity) {
        val imgZan = getView<ImageView>(R.id.img_zan)
        val zanNum = getView<TextView>(R.id.tv_zan)
        val mLikeNum: Int = if (entity.like_num.isNullOrEmpty() || !RegexUtils.isInteger(
                entity.like_num
            )
        )
            0 else entity.like_num!!.toInt()
        zanNum.text = if (mLikeNum > 0) entity.like_num?:"" else "点赞"
        // is_like() equal to 1 tints the selected icon and the count with the configured main
        // color. Any other value shows the unselected icon in color_222222, so a recycled row is
        // fully reset.
        if (1 == entity.is_like()) {
            val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_follow_flow_like_selected)
            imgZan.setImageDrawable(
                TintUtil.getTintDrawable(
                    drawable,
                    ConfigHelper.getColorMainInt(context)
                )
            )
            zanNum.setTextColor(ConfigHelper.getColorMainInt(context))
        } else {
            imgZan.setImageResource(R.mipmap.ic_forum_like_unselected)
            zanNum.setTextColor(context.resources.getColor(R.color.color_222222))
        }
    }

    /**
     * Builds the share dialog from login state, authorship and global settings, and shows it at
     * once with a ShareEntity that carries only the red-packet status. It then requests shareInfo
     * and, on success, replaces the dialog's data. An exception thrown while building the dialog
     * or enqueueing the call is caught and printed. A failure or another ret code leaves the
     * initial data in place.
     */
    private fun showShareDialog(context: Context, entity: InfoFollowEntity) {
        try {
            // The first attachment's URL, or empty when there are none. It is later passed as the
            // video URL for sharing.
            var attachUrl = ""
            if (entity.feed.attaches != null && entity.feed.attaches!!.isNotEmpty()) {
                attachUrl = entity.feed.attaches!![0].url
            }
            // share_package is true only when the viewer is logged in, is the author, open_pay is
            // 1, package_share_status is 1, and the feed has no red packet (redpkg 0); in every
            // other case it is false.
            val share_package =
                if (UserDataUtils.getInstance().isLogin && entity.user.user_id == UserDataUtils.getInstance().uid && BaseSettingUtils.getInstance().open_pay == 1 && BaseSettingUtils.getInstance().package_share_status == 1) entity.feed.redpkg == 0 else false
            // Delete is offered only to the logged-in author. Manage is offered when is_admin is
            // non-zero, and packet record when redpkg is non-zero.
            val share = CusShareDialog.CusShareBuilder(context, 1)
                .setHasCollect(true)
                .setHasReport(true)
                .setManager(BaseSettingUtils.getInstance().is_admin != 0)
                .setHasDelete(
                    if (UserDataUtils.getInstance().isLogin && entity.user.user_id == UserDataUtils.getInstance().uid) true else false
                )
                .setHasAddSharePacket(
                    share_package
                )
                .setHasPacketRecord(entity.feed.redpkg != 0)
                .setHasSavePhoto(false)
                .build()
            val shareEntity = ShareEntity()
            shareEntity.setRedPacketStatus(entity.feed.redpkg)
            share.showDialog(shareEntity)
            RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java)
                .shareInfo(entity.target_type, entity.target_id, null).enqueue(object :
                    QfCallback<BaseEntity<VideoShareInfoEntity?>>() {

                    override fun onSuc(response: BaseEntity<VideoShareInfoEntity?>?) {
                        // A null response or null data returns here; a null share also leaves the
                        // dialog unchanged.
                        val data = response?.getData()?:return
                        val sharesBean = data.share
                        var img_id = "" + entity.target_id
                        val url_title_of_share = entity.feed.title
                        if (sharesBean != null) {
                            var clear_url = ""
                            // The share title uses the server title when present. Otherwise it is
                            // built from the author's username and ConfigHelper.getPaiName.
                            if (!TextUtils.isEmpty(sharesBean.title)) {
                                clear_url = sharesBean.title
                            } else {
                                clear_url = "来自" + entity.user.username + "的" + ConfigHelper.getPaiName(context)
                            }
                            var detailUrl = ""
                            if (!TextUtils.isEmpty(sharesBean.url)) {
                                detailUrl = sharesBean.url
                            }

                            var imageUrl = ""
                            if (!TextUtils.isEmpty(sharesBean.image)) {
                                imageUrl = sharesBean.image
                            }

                            val redBag = data.red_package
                            // The envelope id is 0 when the response has no red package; it is
                            // also used as the pid below.
                            var redEnvelopeId = redBag?.id ?: 0
                            val redPacketStatus = entity.feed.redpkg
                            // type is 0 for target_type 1 and 1 otherwise. It is computed again
                            // before LocalShareEntity with the same result.
                            var type = 0
                            if (entity.target_type == 1) {
                                type = 0
                            } else {
                                type = 1
                            }
                            val shareEntity = ShareEntity(
                                img_id,
                                clear_url,
                                detailUrl,
                                url_title_of_share,
                                imageUrl,
                                type,
                                redEnvelopeId, redPacketStatus, 1, sharesBean.direct
                            )
                            shareEntity.setWxParams(sharesBean.wxMiniProgram)
                            if (entity.target_type == 1) {
                                type = 0
                            } else {
                                type = 1
                            }
                            val isCollect = data.collect!!
                            // Both the author id and the report uid are the author's user_id; the
                            // report type is 1 and the report belongs to target_id.
                            val localShareEntity = LocalShareEntity(
                                img_id, detailUrl,
                                type, redEnvelopeId, redPacketStatus, isCollect, null
                            )
                            localShareEntity.setAuthorId(entity.user.user_id)
                            localShareEntity.setReportUid(entity.user.user_id)
                            localShareEntity.setReportType(1)
                            localShareEntity.setReportBelongId(entity.target_id)
                            localShareEntity.setVideoUrl(attachUrl)
                            localShareEntity.setPid(redEnvelopeId)
                            localShareEntity.setVideoAllow(data.download!!)
                            localShareEntity.settTitle(clear_url)
                            // Replaces the initial ShareEntity shown before the request with the
                            // full server data.
                            share.updateData(shareEntity, localShareEntity)
                            // The collect callback only calls through to super.
                            share.setOnDialogClickCallBack(object : OnShareDialogCallBack() {
                                override fun onCollectStateChanged(state: Int) {
                                    super.onCollectStateChanged(state)
                                }
                            })
                        }
                    }

                    // onFail, onOtherRet and onAfter do nothing, so the dialog keeps its initial
                    // data when the request does not succeed.
                    override fun onFail(
                        call: Call<BaseEntity<VideoShareInfoEntity?>>,
                        t: Throwable,
                        httpCode: Int
                    ) {
                    }

                    override fun onOtherRet(
                        response: BaseEntity<VideoShareInfoEntity?>?,
                        ret: Int
                    ) {
                    }

                    override fun onAfter() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only for a logged-in user and returns when FaceAuthLimitUtil.showFaceAuthDialog(1) is
     * true. target_type 1 opens a JsReplyView, 2 opens a VideoCommentView, and any other type does
     * nothing. Each successful reply increments the count and writes it into both the entity and
     * the label.
     */
    private fun showCommentDialog(
        context: Context,
        entity: InfoFollowEntity,
        tvComment: TextView,
        fragmentManager: FragmentManager
    ) {
        // bindData calls this only when reply_num is null, empty or "0", so replyNum starts at 0
        // there and the first reply sets the label to "1".
        var replyNum = if (StringUtils.isEmpty(entity.reply_num ?: "")) 0 else (entity.reply_num ?: "").toInt()
        if (UserDataUtils.getInstance().isLogin) {
            if (FaceAuthLimitUtil.showFaceAuthDialog(1)) {
                return
            }
            if (entity.target_type == 1) {//话题回复
                val jsReplyView = JsReplyView()
                val config = ReplyConfig()
                config.page_title_pre = "回复"
                config.page_title_after = entity.user.username + "(楼主)"
                // The placeholder is the configured guide_reply_tip when that is set, and the
                // video_comment_hint string otherwise.
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().guide_reply_tip))
                    config.contentPlaceholder =
                        context.resources.getString(R.string.video_comment_hint)
                else
                    config.contentPlaceholder = BaseSettingUtils.getInstance().guide_reply_tip
                config.hideUser = 0
                config.login = 0
                config.content = 1
                config.style = 0
                config.emoticon = 1
                config.at = 1
                config.attach = 3
                config.filter_type = 1
                config.callBackName = ""
                // Upload options are passed to the reply view as a JSON string.
                config.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}"
                // target_id is passed twice, and the author's uid is sent as a string.
                jsReplyView.showReplyView(
                    fragmentManager,
                    config,
                    null,
                    true,
                    1,
                    entity.target_id,
                    entity.target_id,
                    "0",
                    "" + entity.user.uid,
                    "0",
                    entity.feed.title!!,
                    null
                )
                // replyNum is captured by the lambda, so successive replies from the same view
                // count 1, 2 and so on. The label is updated directly without rebinding the row.
                jsReplyView.setOnReplyListener { callBack: PaiReplyCallBackEntity? ->
                    replyNum++
                    entity.reply_num = "$replyNum"
                    tvComment.text = entity.reply_num
                }
            } else if (entity.target_type == 2) {
                // The video reply view gets the same author-name suffix as topic replies.
                val nativeReplyView = VideoCommentView()
                nativeReplyView.showReplyView(
                    fragmentManager, entity.target_id, 0,
                    entity.user.username + "(楼主)", entity.feed.title!!, true, 0
                )
                nativeReplyView.setOnReplyListener { callBack: PaiReplyCallBackEntity? ->
                    replyNum++
                    entity.reply_num = "$replyNum"
                    tvComment.text = entity.reply_num
                    val targetId = entity.target_id
                    // Only this branch passes the target id and the reply data, null when callBack
                    // or its reply is null, to EventDispatcher.dispatchReplyEvent; the topic
                    // branch makes no such call.
                    EventDispatcher.dispatchReplyEvent(targetId, callBack?.reply?.data)
                }
            }
        }
    }
}
