/*
 * Shows a titled list of diagnostic rows for one category, chosen by the "type" intent extra: 1 is
 * build info, 2 is device info, 3 is push status and vendor tokens, and 4 is location. For types 1
 * to 3, init fills the list synchronously and hands it to the adapter once. Type 4 leaves the list
 * empty; rows are added later through a permission callback or an asynchronous location callback,
 * each of which passes the same list to the adapter again.
 */
package com.calbeza.forum.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.adapter.DebugDetailInfoAdapter
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.common.appurl.AppHost
import com.calbeza.forum.databinding.ActivityDebuginfoDetailBinding
import com.calbeza.forum.entity.DebugBean
import com.calbeza.forum.qfim.ChatConfig
import com.calbeza.forum.util.DeviceUtil
import com.calbeza.forum.util.PermissionUtil
import com.calbeza.forum.util.Utils
import com.heytap.msp.push.HeytapPushManager
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.map.LocationListener
import com.qianfanyun.base.map.MapProviderManager
import com.vivo.push.PushClient
import com.miterix.utilslibrary.ResourceUtils
import com.miterix.utilslibrary.SystemUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.xiaomi.mipush.sdk.MiPushClient
import kotlin.properties.Delegates

class DebugDetailInfoActivity : BaseActivity(){
	private val binding: ActivityDebuginfoDetailBinding by binding()
	var infoAdapter: DebugDetailInfoAdapter? = null
	/**
	 * Backed by Delegates.notNull, so reading it before the assignment in init throws.
	 */
	var type: Int by Delegates.notNull()
	/**
	 * Shared by init and the later callbacks. Rows are only ever appended and never cleared.
	 */
	var list: MutableList<DebugBean> = ArrayList()

	override fun init(savedInstanceState: Bundle?) {
		setSlideBack()
		binding.toolBarDebuginfoDetail.setContentInsetsAbsolute(0, 0)
		val manager = LinearLayoutManager(this)
		manager.orientation = LinearLayoutManager.VERTICAL
		binding.rvDebuginfoDetail.layoutManager = manager
		infoAdapter = DebugDetailInfoAdapter(this)
		binding.rvDebuginfoDetail.adapter = infoAdapter
		// A missing extra defaults to 1. Any value outside 1 to 4 leaves the list empty and the
		// title unchanged.
		type = intent.getIntExtra("type", 1)
		when (type) {
			1 -> {
				binding.tvTitleDebuginfoDetail.text = "基础信息"
				list.add(DebugBean("内部版本号:", "5.4.1", false))
				list.add(DebugBean("外部版本号:", ResourceUtils.getStringFromConfig(R.string.versionName), false))
				list.add(DebugBean("渠道号:", Utils.getChannel(), false))
				list.add(DebugBean("当前host地址:", AppHost.getHost(), false))
				list.add(DebugBean("当前聊天服务:", if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) "环信" else "千信", false))
			}
			2 -> {
				binding.tvTitleDebuginfoDetail.text = "设备信息"
				list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString(), false))
				list.add(DebugBean("操作系统:", DeviceUtil.getSystemVersion(), false))
				list.add(DebugBean("手机厂商名称:", DeviceUtil.getPhoneType(), false))
			}
			3 -> {
				binding.tvTitleDebuginfoDetail.text = "推送信息"
				list.add(
					DebugBean(
						"友盟的DeviceToken:",
						MyApplication.getUmengDeviceToken(),
						true
					)
				)
				// Each token is added as two rows: a labelled row flagged true, then a row with an
				// empty label and value that carries the token as its fourth argument. The same
				// pair pattern repeats for each vendor token below.
				list.add(
					DebugBean("", "", false, MyApplication.getUmengDeviceToken())
				)

				// 5.1 本地推送权限开关
				var status =
					if (MyApplication.pushStatus && SystemUtils.isNotificationEnabled(
							mContext
						)
					) 1 else 0
				// The status is 1 only when the app push flag and the system notification
				// permission are both true.
				var failMsg: String? = MyApplication.pushErrStr
				if (!SystemUtils.isNotificationEnabled(
						mContext
					)
				) {
					failMsg = "手机系统通知权限未开启  " + MyApplication.pushErrStr
				}
				list.add(
					DebugBean(
						"设备推送开启状态:", if (status != 0) "开启" else "关闭 ==>$failMsg", false
					)
				)
				// 5.2 设备厂商推送功能支持情况
				var support = "不支持"
				// These checks run in order, and each match overwrites support, so only the last
				// matching vendor is shown. For example, a device passing both the xiaomi check
				// and the vivo isSupport check shows vivo.
				if (DeviceUtil.getPhone("xiaomi")) {
					support = "支持小米推送"
				}
				if (DeviceUtil.getPhone("huawei") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					support = "支持华为推送"
				}
				if (DeviceUtil.getPhone("meizu")) {
					support = "支持魅族推送"
				}
				// isSupportPush is wrapped in a try block. If it throws, the trace is printed and
				// the earlier support value is kept.
				try {
					if (HeytapPushManager.isSupportPush()) {
						support = "支持oppo推送"
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				if (PushClient.getInstance(this).isSupport) {
					support = "支持vivo推送"
				}
				list.add(DebugBean("设备对厂商推送的支持情况:", support, false))
				// 5.3 各厂商token
				if (!TextUtils.isEmpty(MiPushClient.getRegId(this))) {
					list.add(
						DebugBean(
							"小米推送平台的RegId:",
							MiPushClient.getRegId(
								this
							),
							true
						)
					)
					list.add(
						DebugBean(
							"", "", false, MiPushClient.getRegId(
								this
							)
						)
					)
				}

				if (!TextUtils.isEmpty(MyApplication.huaweiToken)) {
					list.add(
						DebugBean(
							"华为推送平台的token:",
							MyApplication.huaweiToken,
							true
						)
					)
					list.add(
						DebugBean(
							"", "", false, MyApplication.huaweiToken
						)
					)
				}

				if (!TextUtils.isEmpty(MyApplication.meizuPushId)) {
					list.add(
						DebugBean(
							"魅族推送平台的pushId:",
							MyApplication.meizuPushId,
							true
						)
					)
					list.add(
						DebugBean(
							"", "", false, MyApplication.meizuPushId
						)
					)
				}

				// A current vivo token is saved to SpUtils. The row below reads it back from
				// storage, so a token saved earlier still shows when MyApplication.vivoToken is
				// empty.
				if (!TextUtils.isEmpty(MyApplication.vivoToken)) {
					SpUtils.getInstance().putString(
						"vivoToken",
						MyApplication.vivoToken
					)
				}
				val vivoToken = SpUtils.getInstance().getString("vivoToken", null)
				if (!TextUtils.isEmpty(vivoToken)) {
					list.add(DebugBean("vivo推送平台的RegId:", vivoToken, true))
					list.add(DebugBean("", "", false, vivoToken))
				}
			}
			4 -> {
				getPermission()
			}
		}
		// For type 4 this passes the still-empty list; its rows are appended by the callbacks
		// afterwards.
		infoAdapter?.setData(list)
	}

	/**
	 * The outcome of the GPS permission check decides the path: with permission a location request
	 * is made, and without it a single hint row is shown.
	 */
	private fun getPermission() {
		PermissionUtil.checkGpsPermissionWithCallBack(
			this,
			object : PermissionUtil.GpsPerssionCallBackListener {
				override fun hasPermission() {
					setBaiduLbsData()
				}

				override fun noPermission() {
					setBaiduLbsDataNoPermission()
				}
			})
	}

	private fun setBaiduLbsDataNoPermission() {
		binding.tvTitleDebuginfoDetail.text = "百度定位"
		list.add(DebugBean("没有定位权限，请先打开定位权限~~", "", false))
		if (infoAdapter != null) {
			infoAdapter?.setData(list)
		}
	}

	private fun setBaiduLbsData() {
		binding.tvTitleDebuginfoDetail.text = "百度定位"
		MapProviderManager.getiMapServiceProvider()
			.getLocation(
				mContext,
				object : LocationListener {
					// Appends a coordinates row and an address row, then refreshes the adapter
					// with the whole list.
					override fun locationSuccess(resultEntity: LocationResultEntity?) {
						if (list != null) {
							list.add(
								DebugBean(
									"经纬度:",
									"经度Longitude=>" + resultEntity?.longitude +
										"\n纬度Latitude=>" + resultEntity?.latitude,
									true
								)
							)
							list.add(DebugBean("地址Address", resultEntity?.address.toString(), true))
						}
						if (infoAdapter != null) {
							infoAdapter?.setData(list)
						}
					}

					// Errors are ignored, so on failure the location screen shows only its title.
					override fun locationError(errorMessage: String?) {
					}
				})
	}

	fun viewClick(view: View?) {
		// Only the finish row is handled; any other id does nothing.
		when (view?.id) {
			R.id.rl_finish_debuginfo_detail -> finish()
			else -> {
			}
		}
	}

	override fun setAppTheme() {
	}

	override fun onDestroy() {
		super.onDestroy()
	}
}
