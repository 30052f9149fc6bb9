/*
 * Shows the summary screen after a live broadcast ends. It reads the avatar, duration, hot, look,
 * gift and num values as strings from the launching intent's extras and writes them into the
 * layout. The number of broadcasts is set inside a sentence, with only the number colored. A
 * status-bar spacer is sized first, and either back control closes the screen.
 */
package com.calbeza.forum.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calbeza.forum.R
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityLivefinishBinding
import com.calbeza.forum.databinding.LayoutTopsapceStartliveProcessingBinding
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.util.Utils

class LiveFinishActivity : BaseActivity(), View.OnClickListener {

    private val binding: ActivityLivefinishBinding by binding()

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        val layoutTopBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val lps = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The spacer is exactly as tall as the status bar, so the rest of the layout starts below
        // it.
        lps.height = Utils.getStatusBarHeight(this)
        layoutTopBinding.viewTopStartliveProcessing.layoutParams = lps


        // Any exception while filling the views is printed and then ignored, which also skips
        // attaching the click listeners at the end of this block.
        try {
            val bundle = intent.extras
            val avatar = bundle?.getString("avatar")
            // A missing avatar extra becomes an empty URI rather than null.
            val avatarUri = Uri.parse(avatar ?: "")
            QfImageHelper.loadAvatar(
                    binding.ivAvatarLivefinish,
                    avatarUri,
                    R.mipmap.icon_default_avatar_female
            )
            val duration = bundle?.getString("duration")
            binding.tvDurationLivefinish.text = duration
            val hot = bundle?.getString("hot")
            binding.tvHotLivefinish.text = hot
            val look = bundle?.getString("look")
            binding.tvLooknumLivefinish.text = look
            val gift = bundle?.getString("gift")
            binding.tvGiftnumLivefinish.text = gift
            val num = bundle?.getString("num").toString()
            val desc = "这是您的第${num}次直播"
            val text = SpannableStringBuilder(desc)
            // The fixed prefix before the number is five characters and the suffix after it is
            // three, so the span from 5 to length minus 3 covers only the number; for num "12" the
            // text has 10 characters and indices 5 and 6 are colored.
            text.setSpan(ForegroundColorSpan(Color.parseColor("#F93952")), 5, desc.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvDescLivefinish.text = text
            binding.ivBackLivefinish.setOnClickListener( this)
            binding.btnBackLivefinish.setOnClickListener( this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish,
            R.id.btn_back_livefinish -> {
                finish()
            }
        }
    }
}
