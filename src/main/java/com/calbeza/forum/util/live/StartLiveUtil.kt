/*
 * Mostly stateless helpers for the live pages. The dialogs bind their buttons after showing and
 * finish the calling page when its context is an Activity. Barrage and leaderboard updates change
 * the given adapters on the UI thread. Gift counts live in a map owned by the caller, which
 * updateGift increments before re-ranking.
 */
package com.calbeza.forum.util.live

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbeza.forum.R
import com.calbeza.forum.activity.adapter.LeaderboardAdapter
import com.calbeza.forum.activity.adapter.LiveBarrageAdapter
import com.calbeza.forum.common.AppConfig
import com.calbeza.forum.entity.live.LiveBarrageEntity
import com.calbeza.forum.entity.live.userBean
import com.calbeza.forum.util.BaseSettingUtils
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.util.Utils
import com.calbeza.forum.wedgit.CustomTitleDialog
import com.miterix.utilslibrary.ApplicationUtils

/**
 * Helpers of the live pages: the barrage list, gift pop-ups and the leaderboard, the dialogs the
 * server's live answers ask for, the "you are live" notification and the count-down animation.
 */
object StartLiveUtil {

    /**
     * Serves as both the notification id and the PendingIntent request code, so sendNotify
     * replaces the same notification and clearLiveNotify removes it.
     */
    const val NOTIFY_ID = 0x11fe

    interface AnimationEndListener {
        fun animationEnd()
    }

    /**
     * The literal text "null" also counts as empty: null, "" and "null" give false, and " " gives
     * true.
     */
    fun isNoEmpty(text: String?): Boolean = !TextUtils.isEmpty(text) && text != "null"

    /** Opens cls with the extras. */
    @JvmOverloads
    fun startActivity(activity: Activity, cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(activity, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }

    /** Whether the app may draw over other apps (the floating live window). */
    fun isAllowed(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** A chat with the site's administrator. */
    fun chatAdmin(context: Context) {
        val settings = BaseSettingUtils.getInstance()
        IntentUtils.goChat(context, settings.admin_Uid, settings.admin_username, settings.admin_icon)
    }

    /** The server refuses the live (message); OK closes the page. */
    fun showLDialog(context: Context, message: String) {
        val dialog = CustomTitleDialog(context)
        // With a context that is not an Activity, the button only closes the dialog.
        dialog.showOneBtn("提示", message, "知道了")
        dialog.okButton.setOnClickListener {
            dialog.dismiss()
            (context as? Activity)?.finish()
        }
    }

    /**
     * The server asks for something first (type 2: verify the identity, 3: ask the administrator);
     * permission is the link that does it, else the administrator's chat opens.
     */
    fun showDialog(context: Context, message: String, type: Int, permission: String?) {
        val dialog = CustomTitleDialog(context)
        // Any type other than 2 gets the administrator label. The action follows permission, not
        // type, so a non-empty permission opens that link even for type 3.
        dialog.showInfo("提示", message, if (type == 2) "去认证" else "联系管理员", "取消")
        dialog.okButton.setOnClickListener {
            dialog.dismiss()
            if (!TextUtils.isEmpty(permission)) {
                Utils.jumpIntent(context, permission, false)
            } else {
                chatAdmin(context)
            }
        }
        // Cancelling also finishes the page when the context is an Activity.
        dialog.cancelButton.setOnClickListener {
            dialog.dismiss()
            (context as? Activity)?.finish()
        }
    }

    /** The count-down step: the view grows in and fades out over duration ms, then the listener hears it. */
    fun addAnimation(view: View, duration: Long, listener: AnimationEndListener) {
        val set = AnimationSet(true)
        // Both axes go from 1.5× to 0.5× around the view's centre while alpha drops from 1 to 0.2.
        // The set shares one interpolator and the given duration.
        set.addAnimation(ScaleAnimation(1.5f, 0.5f, 1.5f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        set.addAnimation(AlphaAnimation(1f, 0.2f))
        set.duration = duration
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                listener.animationEnd()
            }
        })
        // Without fillAfter, the view returns to its normal look once the animation ends.
        view.startAnimation(set)
    }

    /** "You are live": tapping it brings the live page back. */
    fun sendNotify(activity: Activity) {
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Notification channels exist only from API 26; the channel is created once and reused
        // after that.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID,
                AppConfig.NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Targets the calling Activity's own class with SINGLE_TOP, so if that activity is on top
        // of its task, it is reused rather than stacked again.
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pending = PendingIntent.getActivity(activity, NOTIFY_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(activity, AppConfig.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(activity.getString(R.string.app_name))
            .setContentText("正在直播中，点击返回直播")
            .setContentIntent(pending)
            .setOngoing(true)
            .build()
        // The notification is ongoing, so the user cannot swipe it away; clearLiveNotify removes
        // it.
        manager.notify(NOTIFY_ID, notification)
    }

    fun clearLiveNotify(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(NOTIFY_ID)
    }

    /** A barrage line: a comment, or a gift (num, cover) with its hint as text. */
    fun getBarrage(id: Int?, roomId: String?, username: String?, level: String?, content: String?, num: String?, cover: String?): MutableList<LiveBarrageEntity?> {
        // Always a one-item list, with the second constructor argument passed as null.
        return mutableListOf(LiveBarrageEntity(id, null, roomId, level, username, content, num, cover))
    }

    /** Adds the lines at the end of the barrage and scrolls there. */
    fun updateBullet(activity: Activity, list: MutableList<LiveBarrageEntity?>, adapter: LiveBarrageAdapter?, recyclerView: RecyclerView?, handler: Handler?) {
        // Null entries are dropped. With no adapter, or nothing left, nothing is posted to the UI
        // thread.
        val lines = list.filterNotNull()
        if (adapter == null || lines.isEmpty()) {
            return
        }
        activity.runOnUiThread {
            // The first batch becomes the adapter's list as a copy, and later batches are
            // appended.
            if (adapter.getList() == null) {
                adapter.setList(ArrayList(lines))
            } else {
                adapter.addList(lines)
            }
            val last = adapter.itemCount - 1
            if (last >= 0) {
                recyclerView?.scrollToPosition(last)
            }
        }
    }

    /** A gift pops up for a moment: the sender, the gift's picture and name, and how many. */
    fun showGift(avatar: String?, hint: String?, username: String?, cover: String?, num: Int?, fragmentManager: FragmentManager?) {
        // The top activity is preferred, so the layout inflates with its theme; with neither,
        // nothing shows.
        val context: Context = ApplicationUtils.getTopActivity() ?: ApplicationUtils.getApp() ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.layout_gift_toast, null)
        view.findViewById<TextView>(R.id.tv_user_name)?.text = username ?: ""
        view.findViewById<TextView>(R.id.tv_gift_name)?.text = hint ?: ""
        // A missing num shows as x1.
        view.findViewById<TextView>(R.id.tv_gift_num)?.text = "x" + (num ?: 1)
        // Image-loading failures, such as Glide refusing a destroyed activity, are swallowed so
        // the toast still shows without pictures.
        try {
            view.findViewById<ImageView>(R.id.iv_avatar)?.let { Glide.with(context).load(avatar).into(it) }
            view.findViewById<ImageView>(R.id.riv_gift_cover)?.let { Glide.with(context).load(cover).into(it) }
        } catch (e: Exception) {
        }
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        toast.view = view
        toast.setGravity(Gravity.START or Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
    }

    /** Counts the sender's gift and orders the leaderboard by gifts sent, most first. */
    fun updateGift(activity: Activity, user: userBean, giftUser: MutableMap<Int, Int>, adapter: LeaderboardAdapter?) {
        // Keyed by uid, falling back to user_id; a user with neither is not counted.
        val uid = user.uid ?: user.user_id ?: return
        // Each call counts one gift whatever the gift's num: three calls for one uid give 3.
        giftUser[uid] = (giftUser[uid] ?: 0) + 1
        if (adapter == null) {
            return
        }
        val users = ArrayList<userBean?>()
        adapter.getList()?.let { users.addAll(it) }
        // The sender is added only if no listed user has the same id, so repeated gifts do not add
        // duplicate rows.
        if (users.none { (it?.uid ?: it?.user_id) == uid }) {
            users.add(user)
        }
        // Ranks users by the counts in giftUser, where a user without a count ranks as 0. The sort
        // is stable, so ties keep their order; counts {7: 2, 9: 5} put user 9 above user 7.
        users.sortByDescending { giftUser[it?.uid ?: it?.user_id ?: -1] ?: 0 }
        // The adapter gets the new sorted list, and its old list is never sorted in place.
        activity.runOnUiThread { adapter.setList(users) }
    }
}
