/*
 * Builds the privacy settings screen from four setup steps run from init: a link to the personal
 * information guide, recommendation switches, history switches and a list of runtime permissions.
 * Each switch reads its starting state from the default MMKV store and writes the new value back
 * under the same key when toggled, so the stored flags persist. The recommendation switch also
 * shows or hides the location-based recommendation row and its divider. The nested adapter renders
 * the permission list, checks each permission's grant state when a row is bound, and sends every
 * tap to the permission page.
 */
package com.calbeza.forum.activity.My

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.binding
import com.calbeza.forum.databinding.ActivityPrivateProtectBinding
import com.calbeza.forum.entity.my.PrivatePermissionEntity
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.PermissionPageUtils

/**
 * 隐私保护设置页
 */
class PrivateProtectActivity : BaseActivity() {

    private val binding by binding<ActivityPrivateProtectBinding>()

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.btnBack.setOnClickListener {
            finish()
        }

        initGuide()
        initRecommend()
        initHistory()
        initPermission()
    }

    private fun initGuide() {
        binding.rlPersonInfoGuide.setOnClickListener {
            startActivity(Intent(this, PersonInfoGuideActivity::class.java))
        }
    }

    /**
     * 推荐设置
     */
    private fun initRecommend() {
        //取出推荐开关
        val flag = MMKV.defaultMMKV()?.getBoolean("recommend", true)!!
        // The default is true when the key was never written, so recommendations start on and the
        // location row starts visible.
        binding.tbRecommend.setToggle(flag)
        // The location row and its divider follow the recommend flag; GONE removes them from the
        // layout instead of leaving blank space.
        if (flag) {
            binding.rlRecommendLocation.visibility = View.VISIBLE
            binding.dividerLocation.visibility = View.VISIBLE
        } else {
            binding.rlRecommendLocation.visibility = View.GONE
            binding.dividerLocation.visibility = View.GONE
        }

        //推荐开关
        binding.tbRecommend.setOnToggleChanged {
            // Saves the new value, then applies the same visibility rule used at startup so the
            // location row appears or disappears at once.
            if (it) {
                MMKV.defaultMMKV()?.putBoolean("recommend", true)
                binding.rlRecommendLocation.visibility = View.VISIBLE
                binding.dividerLocation.visibility = View.VISIBLE
            } else {
                MMKV.defaultMMKV()?.putBoolean("recommend", false)
                binding.rlRecommendLocation.visibility = View.GONE
                binding.dividerLocation.visibility = View.GONE
            }
        }

        //取出推荐使用定位开关
        val locationFlag = MMKV.defaultMMKV()?.getBoolean("recommend_location", true)!!
        // Location use also defaults to true and is stored under its own key, so turning
        // recommendations off hides the row but leaves this stored flag as it was.
        binding.tbRecommendLocation.setToggle(locationFlag)

        //推荐数据是否使用定位开关
        binding.tbRecommendLocation.setOnToggleChanged {
            if (it) {
                MMKV.defaultMMKV()?.putBoolean("recommend_location", true)
            } else {
                MMKV.defaultMMKV()?.putBoolean("recommend_location", false)
            }
        }
    }

    /**
     * 浏览历史设置
     */
    private fun initHistory() {
        //取出搜索开关
        val searchFlag = MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!
        // Both history keys are negative: true means history is not saved, so the default false
        // keeps saving enabled until the user turns the switch on.
        binding.tbSearch.setToggle(searchFlag)

        //搜索开关
        binding.tbSearch.setOnToggleChanged {
            if (it) {
                MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
            } else {
                MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
            }
        }

        //取出帖子开关
        val readFlag = MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!
        binding.tbRead.setToggle(readFlag)

        //帖子开关
        binding.tbRead.setOnToggleChanged {
            if (it) {
                MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
            } else {
                MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
            }
        }
    }

    /**
     * 权限清单
     */
    private fun initPermission() {
        // The title wraps the app name from string resources in quotation marks after 允许.
        binding.tvPermissionTitle.text = "允许\"${getString(R.string.app_name)}\""
        // Five fixed entries, each pairing a display name and description with the Android
        // permission that decides the row's right-hand label; list order is display order.
        val list = mutableListOf<PrivatePermissionEntity>()
        list.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                Manifest.permission.CAMERA
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）",
                "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                Manifest.permission.RECORD_AUDIO
            )
        )
        list.add(
            PrivatePermissionEntity(
                "读取电话状态(设备 IMSI/IMEI 号)",
                "提升信息推送的相关度和确定安全事件的准确度",
                Manifest.permission.READ_PHONE_STATE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        //设置内容
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The activity is passed so the adapter can inflate rows, check permissions and open the
        // permission page with it.
        binding.recyclerView.adapter = PermissionAdapter(this, list)

        binding.recyclerView.addItemDecoration(
            SimpleDivider(
                Color.parseColor("#e6e6e6"),
                1,
                0,
                0
            )
        )
    }

    /**
     * Binds permission entries to item_private_permission rows by position; the adapter only reads
     * the list and never changes it.
     */
    class PermissionAdapter(private val activity: Activity, private val mList: MutableList<PrivatePermissionEntity>) :
        RecyclerView.Adapter<BaseView>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            val inflate = LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false)
            return BaseView(inflate)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val entity = mList[position]
            holder.setText(R.id.tv_name, entity.name)
            holder.setText(R.id.tv_des, entity.des)
            // Grant state is queried at bind time instead of being stored, so a row shows 已开启 only
            // if the permission is granted when it is bound, and 去设置 otherwise.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    entity.permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            holder.itemView.setOnClickListener {
                // Every row opens the same permission page, whichever permission it lists.
                PermissionPageUtils(activity).jumpPermissionPage()
            }
        }

        override fun getItemCount(): Int {
            // The count equals the list size, which is five for the list built in initPermission.
            return mList.size
        }
    }
}
