/*
 * Shows hot posts from an info-flow module as cards and handles liking a post from its card.
 * setData and addData turn module items into InfoFlowPaiHotEntity objects through
 * getPaiHotEntities, and convert draws each one. A like tap plays an animation first. It then
 * changes the count, icon and is_liked flag on the entity at once, and only after that does
 * requestZan send the change. A non-success reply or a failure puts the count text back and flips
 * the flag again. updateLike and updateLikeView let callers push a like change into the list by id
 * or by position.
 */
package com.calbeza.forum.activity.Pai.adapter

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calbeza.forum.R
import com.calbeza.forum.activity.LoginActivity
import com.calbeza.forum.activity.My.PersonHomeActivity
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView
import com.calbeza.forum.apiservice.PaiService
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.entity.common.CommonAttachEntity
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiHotEntity
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity
import com.calbeza.forum.util.MatcherStringUtils
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.util.Utils
import com.calbeza.forum.util.pos.JsonUtils
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.rongmedia.RongMediaProviderManger
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.FastClickUtils
import com.miterix.utilslibrary.image.TintUtil

import java.util.Random

import retrofit2.Call

/**
 * The list passed in goes to the base adapter, and init also stores that same object in
 * infoFlowPaiHotEntities, so setData, addData and clear all work on that list.
 */
class PaiHotVedioAdapter(layoutResId: Int, infoFlowPaiHotEntities: ArrayList<InfoFlowPaiHotEntity>) : BaseQuickAdapter<InfoFlowPaiHotEntity, BaseView>(layoutResId, infoFlowPaiHotEntities) {
    var layoutResId = 0
    /**
     * convert picks the placeholder and error color from this array with a random index from 0 to
     * 6 on every bind, so a row's color can change each time it is rebound.
     */
    private val ChangeColors = intArrayOf(R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8)
    var infoFlowPaiHotEntities = ArrayList<InfoFlowPaiHotEntity>()
    override fun convert(helper: BaseView, item: InfoFlowPaiHotEntity) {
        val ll_zan = helper.getView<LinearLayout>(R.id.ll_zan)
        val tv_content = helper.getView<TextView>(R.id.tv_content)
        val tv_zan_num = helper.getView<TextView>(R.id.tv_zan_num)
        val imv_zan = helper.getView<ImageView>(R.id.imv_zan)
        val riv_content = helper.getView<ImageView>(R.id.riv_content)
        val i = Random().nextInt(7)
        val color = ChangeColors[i]
        // With no attachment, the image is loaded from an empty URL, so only the placeholder or
        // error color shows, and the video-length label is hidden.
        if (item.attaches != null && item.attaches.size > 0) {
            /**
             * 宽/高限制在0.33到卡片允许的最大比例之间，以免过长过宽过高的图显示异常。
             */
            var finalRatio = 1f * (item.attaches[0] as CommonAttachEntity).width / (item.attaches[0] as CommonAttachEntity).height
            // Example at density 3 on a 1080px-wide screen: (1080 - 105) / 2 = 487 and 116dp =
            // 348, so maxRatio is about 1.40. A 1920x1080 image (ratio 1.78) is capped to 1.40 and
            // drawn about 348 high. A 100x400 image (ratio 0.25) is raised to 0.33 and drawn about
            // 1475 high.
            val maxRatio = 1f * ((DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35f)) / 2) / DeviceUtils.dp2px(mContext, 116f)
            if (finalRatio > maxRatio) {
                finalRatio = maxRatio
            }
            if (finalRatio < 0.33f) {
                finalRatio = 0.33f
            }

            // This is the same card width that goes into maxRatio; only the height on the layout
            // params is changed, from this width and the clamped ratio.
            val iwidth = 1f * ((DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35f)) / 2)
            val params = riv_content.layoutParams
            params.height = (iwidth / finalRatio).toInt()
            riv_content.layoutParams = params
            QfImage.loadImage(riv_content, "" + (item.attaches[0] as CommonAttachEntity).url,
                    ImageOptions.placeholder(color).errorImage(color).roundCornerDp(4).centerCrop().build())
            // An attachment of type 2 shows video_time on tv_video; any other type hides it.
            if ((item.attaches[0] as CommonAttachEntity).type == 2) {
                helper.setText(R.id.tv_video, item.video_time)
                helper.setVisible(R.id.tv_video, true)
            } else {
                helper.setVisible(R.id.tv_video, false)
            }
        } else {
            helper.setVisible(R.id.tv_video, false)
            QfImage.loadImage(riv_content, "",
                    ImageOptions.placeholder(color).errorImage(color).roundCornerDp(4).centerCrop().build())
        }
        val sdv_head = helper.getView<ImageView>(R.id.sdv_head)
        // Avatar, name, like count, like icon and the friend badge are all set only when the item
        // has an author.
        if (item.author != null) {
            val uri = Uri.parse("" + item.author.avatar)
            QfImageHelper.loadAvatar(sdv_head, uri)
            sdv_head.setOnClickListener({
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                intent.putExtra("uid", "" + item.author.uid)
                mContext.startActivity(intent)
            })
            helper.setText(R.id.tv_name, item.author.username)
            tv_zan_num.text = "" + item.like_num
            // A liked post gets the pressed icon tinted with the main color from ConfigHelper.
            if (!item.hasLiked()) {
                imv_zan.setImageResource(R.mipmap.icon_home_like_white)
            } else {
                imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)))
            }
            // iv_friend is shown only when tags.is_join_meet is 1.
            if (item.author.tags.is_join_meet == 1) {
                helper.setVisible(R.id.iv_friend, true)
            } else {
                helper.setVisible(R.id.iv_friend, false)
            }
        }
        helper.setVisible(R.id.ll_zan, true)
        // A user who is not logged in is sent to LoginActivity, and the button is made clickable
        // again. A logged-in tap must pass the fast double click guard, and the real change
        // happens only when the animation ends.
        helper.getView<View>(R.id.ll_zan).setOnClickListener({
            helper.getView<View>(R.id.ll_zan).isClickable = false
            if (UserDataUtils.getInstance().isLogin) {
                if (!FastClickUtils.isFastDoubleClick()) {
                    helper.getView<View>(R.id.ll_zan).isEnabled = false
                    // The like state is read before the animation, so the end handler toggles from
                    // the state at tap time: 1 means unlike and 0 means like.
                    val finalesLike = item.is_liked
                    val btnLikeClickAnim = AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click) as AnimatorSet
                    btnLikeClickAnim.setTarget(imv_zan)
                    btnLikeClickAnim.start()
                    btnLikeClickAnim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The count text from before the change is kept so requestZan can
                            // restore it if the request does not succeed.
                            val old_like_num = "" + item.like_num
                            try {
                                // If like_num's text contains "w", the number is left alone. A
                                // parse error is only printed. In both cases the icon and flag
                                // still change below. Example: like_num 12 with finalesLike 0
                                // becomes 13.
                                if (!("" + item.like_num).contains("w")) {
                                    var nums = Integer.parseInt("" + item.like_num)
                                    if (finalesLike == 1) {
                                        nums--
                                    } else if (finalesLike == 0) {
                                        nums++
                                    }
                                    item.like_num = nums
                                    helper.setText(R.id.tv_zan_num, "" + nums)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (finalesLike == 1) {
                                imv_zan.setImageResource(R.mipmap.icon_home_like_white)
                                item.is_liked = 0
                            } else if (finalesLike == 0) {
                                imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)))
                                item.is_liked = 1
                            }
                            val tid = item.id
                            requestZan(tid, ll_zan, tv_zan_num, old_like_num, item)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                        }
                    })
                    ll_zan.isEnabled = true
                }
            } else {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                ll_zan.isClickable = true
            }
        })
        riv_content.isClickable = true
        // A tap on the image and a tap on the rest of the row both go to Utils.jumpIntent with the
        // item's direct value.
        riv_content.setOnClickListener(({ Utils.jumpIntent(mContext, item.direct, false) }))
        tv_content.text = MatcherStringUtils.getWeiboEmoji(mContext, tv_content, item.content)
        // This assignment, which turns @ mentions into display text, replaces the text set on the
        // line above.
        tv_content.text = MatcherStringUtils.getWeiboContentAT(mContext, tv_content, "" + item.content, "" + item.content, false, null, 0, 0, false)
        helper.itemView.setOnClickListener({ Utils.jumpIntent(mContext, item.direct, false) })
    }

    /**
     * Replaces every entity with the converted items; null or empty input leaves the list empty.
     */
    fun setData(data: List<ModuleItemEntity>?) {
        infoFlowPaiHotEntities.clear()
        infoFlowPaiHotEntities.addAll(getPaiHotEntities(data))
        // The whole list is reported as changed, so rows past a shorter new list are removed too.
        notifyDataSetChanged()
    }

    /**
     * Reports only the appended range as inserted. Example: with 10 rows, 4 new items are inserted
     * at position 10 with a count of 4. Null or empty input reports a count of 0.
     */
    fun addData(data: List<ModuleItemEntity>?) {
        val oldLength = infoFlowPaiHotEntities.size
        infoFlowPaiHotEntities.addAll(getPaiHotEntities(data))
        notifyItemRangeInserted(oldLength, getPaiHotEntities(data).size)
    }

    /**
     * Converts each item's data with JsonUtils and keeps the input order; null or empty input
     * gives a new empty list, not null.
     */
    private fun getPaiHotEntities(data: List<ModuleItemEntity>?): List<InfoFlowPaiHotEntity> {
        if (data == null || data.isEmpty()) {
            return ArrayList()
        }
        val infoFlowVedioEntities: MutableList<InfoFlowPaiHotEntity> = ArrayList()
        for (entity in data) {
            infoFlowVedioEntities.add(JsonUtils.getInfoFlowEntity(entity.getData(), InfoFlowPaiHotEntity::class.java) as InfoFlowPaiHotEntity)
        }
        return infoFlowVedioEntities
    }

    fun clear() {
        infoFlowPaiHotEntities.clear()
        notifyDataSetChanged()
    }

    /**
     * The handlers read is_liked as already toggled by the caller. ll_zan stays disabled until
     * onAfter runs.
     */
    private fun requestZan(tid: Int, ll_zan: LinearLayout, tv_zan_num: TextView, old_like_num: String, finalItem: InfoFlowPaiHotEntity) {
        ll_zan.isEnabled = false
        RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java).requestPaiLike("" + tid, 0, 2)
                .enqueue(object : QfCallback<BaseEntity<Void?>?>() {
                    override fun onSuc(response: BaseEntity<Void?>?) {
                        // 上报点赞日志
                        if (finalItem.is_liked == 0) {
                            RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().uid.toString(), tid.toString(), finalItem.title, 1)
                        } else {
                            RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().uid.toString(), tid.toString(), finalItem.title, 2)
                        }
                    }

                    // A non-success reply restores the saved count text and flips is_liked back;
                    // onFail below does the same.
                    override fun onOtherRet(response: BaseEntity<Void?>?, ret: Int) {
                        tv_zan_num.text = old_like_num
                        if (finalItem.hasLiked()) {
                            finalItem.is_liked = 0
                        } else {
                            finalItem.is_liked = 1
                        }
                    }

                    override fun onFail(call: Call<BaseEntity<Void?>?>, t: Throwable, httpCode: Int) {
                        tv_zan_num.text = old_like_num
                        if (finalItem.hasLiked()) {
                            finalItem.is_liked = 0
                        } else {
                            finalItem.is_liked = 1
                        }
                    }

                    // Runs after every outcome and re-enables the button, undoing the lock set at
                    // the tap and at the start of requestZan.
                    override fun onAfter() {
                        ll_zan.isEnabled = true
                        ll_zan.isClickable = true
                    }
                })
    }

    /**
     * Only the flag changes, not the count. position must be a valid index, or the list access
     * throws.
     */
    fun updateLikeView(position: Int, is_like: Int) {
        infoFlowPaiHotEntities[position].is_liked = is_like
        notifyDataSetChanged()
    }

    /**
     * An unknown id changes nothing. Example: like_num 7 with like true becomes 8, with is_liked
     * set to 1.
     */
    fun updateLike(sideId: Int, like: Boolean) {
        val position = getPositionById(sideId)
        if (position >= 0) {
            var like_num = infoFlowPaiHotEntities[position].like_num
            if (like) {
                infoFlowPaiHotEntities[position].is_liked = 1
                like_num++
            } else {
                infoFlowPaiHotEntities[position].is_liked = 0
                like_num--
            }
            infoFlowPaiHotEntities[position].like_num = like_num
            notifyDataSetChanged()
        }
    }

    /**
     * A linear scan that returns the first matching index, or -1 when nothing matches or the list
     * is empty. With ids 5, 9, 9 and sideId 9, it returns 1.
     */
    private fun getPositionById(sideId: Int): Int {
        var i = 0
        val lastIndex = infoFlowPaiHotEntities.size - 1
        if (i <= lastIndex) {
            do {
                val j = i
                i++
                if (sideId == infoFlowPaiHotEntities[j].id) {
                    return j
                }
            } while (i <= lastIndex)
        }
        return -1
    }

    /**
     * Once init runs, the field refers to the list handed to the base adapter, so the empty list
     * created at its declaration is no longer used.
     */
    init {
        this.layoutResId = layoutResId
        this.infoFlowPaiHotEntities = infoFlowPaiHotEntities
    }
}
