/*
 * Connects the app to a cloud ad service and to a reward-video provider. A Handler started by
 * initHandler waits a minute, and then requestUuid fetches a uuid once the app's umid is known,
 * retrying every ten seconds. The result is stored in MyApplication, and getAdContent and
 * sendAdClickEvent send that uuid with each request. The get...Entity methods and getModuleData
 * turn server ad records into the app's own list and ad entities. preLoadInspireVideo fetches
 * reward-ad settings, loads the video through the GDT provider and reports each outcome as a
 * sticky bus event, while rewardH5Callback builds the signed reply for a web page.
 */
package com.calbeza.forum.util

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.calbeza.forum.MyApplication
import com.calbeza.forum.apiservice.CloudAdService
import com.calbeza.forum.apiservice.HomeService
import com.calbeza.forum.base.module.BaseQfDelegateAdapter
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.entity.QfAdEntity
import com.calbeza.forum.entity.cloudad.AdContentEntity
import com.calbeza.forum.entity.cloudad.CloudAdBaseEntity
import com.calbeza.forum.entity.cloudad.CloudAdUuidEntity
import com.calbeza.forum.entity.cloudad.SmartCloudAdEntity
import com.calbeza.forum.entity.gdt.GdtAdEntity
import com.calbeza.forum.entity.gdt.RewardVideoEntity
import com.calbeza.forum.entity.home.InfoFlowEntity
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity
import com.calbeza.forum.event.reward.InspireVideoStateEvent
import com.calbeza.forum.event.reward.PreloadSuccessEvent
import com.calbeza.forum.js.FunctionCallback
import com.calbeza.forum.service.DBService
import com.calbeza.forum.util.pos.JsonUtils
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.gdt.GDTAdProviderManager
import com.qianfanyun.base.gdt.GDTRewardListener
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.qfwebview.IWebView
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.encrypt.MD5Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CloudAdUtils {
    const val TAG = "CloudAdUtils"
    const val AD_HOST = "https://ad.adcloud.example/v1_0/"
    private const val RE_GET_UMID = 1001
    private const val FIRST_GET_UUID = 1002
    /**
     * Location values sent with the uuid request. They start empty, and whatever they hold at the
     * moment requestUuid runs is sent unchanged.
     */
    var province = ""
    var city = ""
    var district = ""
    var lng = ""
    var lat = ""
    /**
     * Created lazily by initHandler. Until initHandler runs it stays null, so the delayed retries
     * in requestUuid are silently skipped.
     */
    private var handler: Handler? = null
    /**
     * Counts RE_GET_UMID retries. requestUuid compares it with 10 before scheduling another one.
     */
    private var count = 0
    fun initHandler() {
        // The Handler is built only once. The delayed first request below is still queued on every
        // call, so calling initHandler twice leads to two uuid requests.
        if (handler == null) {
            handler = Handler(Handler.Callback { message ->
                when (message.what) {
                    RE_GET_UMID -> {
                        // The count rises before each retry. Starting from 0, retries run with
                        // count 1 through 10, and once count reaches 10 requestUuid stops
                        // scheduling, which gives at most ten retries about ten seconds apart.
                        count++
                        requestUuid()
                    }
                    FIRST_GET_UUID -> {
                        requestUuid()
                    }
                }
                // Returning false tells Android that the callback did not fully handle the
                // message, so the Handler's own handleMessage is also invoked.
                false
            })
        }
        handler?.sendEmptyMessageDelayed(FIRST_GET_UUID, 60000)
    }

    fun requestUuid() {
        // The uuid request needs the umid. Without it, this only schedules a retry and returns
        // without calling the server.
        if (TextUtils.isEmpty(MyApplication.getUmid())) {
            if (count < 10) handler?.sendEmptyMessageDelayed(RE_GET_UMID, 10000)
            return
        }
        RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
                .getUuid(
                        MyApplication.getSiteId(), UserDataUtils.getInstance().uid,
                        UserDataUtils.getInstance().gender,
                        UserDataUtils.getInstance().phone,
                        UserDataUtils.getInstance().birthday,
                        2,
                        MyApplication.getUmid(),
                        DeviceUtil.getPhoneType(),
                        province,
                        city,
                        district,
                        lng,
                        lat

                ).enqueue(object : Callback<CloudAdBaseEntity<CloudAdUuidEntity>> {
                    override fun onResponse(
                            call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>,
                            response: Response<CloudAdBaseEntity<CloudAdUuidEntity>>
                    ) {
                        // A response with no body, such as an HTTP error, leaves any previously
                        // stored uuid unchanged.
                        if (response.body() != null) {
                            val data: CloudAdUuidEntity? = response.body()?.data
                            // A missing or empty uuid is stored as "0". Because "0" is not empty,
                            // the check in sendAdClickEvent still lets click statistics go out.
                            if (data != null && data.uuid.isNotEmpty())
                                MyApplication.setCloudAdUuid(data.uuid)
                            else
                                MyApplication.setCloudAdUuid("0")
                        }
                    }

                    override fun onFailure(
                            call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>,
                            t: Throwable
                    ) {
                        // A network failure also stores "0", so after any completed attempt the
                        // stored uuid is no longer empty.
                        MyApplication.setCloudAdUuid("0")
                    }

                })
    }


    /**
     * The lock covers only building and enqueuing the call. The callbacks run later, outside it.
     */
    @Synchronized
    fun getAdContent(ad_type: Int, page: Int, observer: CloudDataObserver?) {
        RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java).getAdContent(
                MyApplication.getSiteId(),
                ad_type,
                page,
                MyApplication.getCloudAdUuid()
        ).enqueue(object : Callback<CloudAdBaseEntity<AdContentEntity>> {
            override fun onFailure(call: Call<CloudAdBaseEntity<AdContentEntity>>, t: Throwable) {
                observer?.loadFail()
                LogUtils.e(TAG, t.message)
            }

            override fun onResponse(
                    call: Call<CloudAdBaseEntity<AdContentEntity>>,
                    response: Response<CloudAdBaseEntity<AdContentEntity>>
            ) {
                // Exactly one observer method runs per call: update when data is present,
                // loadEmpty when the body or its data is missing, and loadFail on failure.
                if (response.body() != null && response.body()?.data != null) {
                    observer?.update(response.body()?.data!!)
                } else {
                    observer?.loadEmpty()
                }
            }
        })
    }

    @Synchronized
    fun getQfAdEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): QfAdEntity? {
        // Either input being null yields null rather than a partly filled entity.
        if (cloudAdEntity == null || adContentEntity == null) return null
        // Display fields such as title, link and attachments come from the content record. Timing
        // and layout fields (start, expiry, time, full screen) come from the slot record.
        val qfAdEntity = QfAdEntity()
        qfAdEntity.ad_id = adContentEntity.ad_id
        qfAdEntity.ad_type = adContentEntity.ad_type
        qfAdEntity.attach = adContentEntity.attach
        qfAdEntity.desc = adContentEntity.desc
        qfAdEntity.direct = adContentEntity.link_url
        qfAdEntity.expire_at = cloudAdEntity.expire_at
        qfAdEntity.start_at = cloudAdEntity.start_at
        qfAdEntity.full_screen = cloudAdEntity.full_screen
        qfAdEntity.name = adContentEntity.title
        qfAdEntity.tag_text = adContentEntity.tag_text
        qfAdEntity.show_ad = adContentEntity.show_tag
        qfAdEntity.source_icon = adContentEntity.publisher_avatar
        qfAdEntity.time = cloudAdEntity.time

        return qfAdEntity
    }


    @Synchronized
    fun getGdtAdEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): GdtAdEntity? {
        if (cloudAdEntity == null || adContentEntity == null) return null
        // Only full_screen and timeout are copied from the slot record. The content record is
        // checked for null but not read.
        val gdtAdEntity = GdtAdEntity()
        gdtAdEntity.full_screen = cloudAdEntity.full_screen
        gdtAdEntity.timeout = cloudAdEntity.timeout
        return gdtAdEntity
    }


    @Synchronized
    fun getInfoFlowListEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): InfoFlowListEntity? {
        if (cloudAdEntity == null || adContentEntity == null) return null
        val flowListEntity = InfoFlowListEntity()
        flowListEntity.advert_id = adContentEntity.ad_id
        flowListEntity.ad_type = adContentEntity.ad_type
        flowListEntity.title = adContentEntity.title
        flowListEntity.desc = adContentEntity.desc
        flowListEntity.direct = adContentEntity.link_url
        flowListEntity.time = cloudAdEntity.time
        // The count equals the number of attachments copied below. For example, three attachments
        // give attach_num 3 and three AttacheEntity items, and none give 0 and an empty list.
        flowListEntity.attach_num = adContentEntity.attach.size
        val list = ArrayList<InfoFlowEntity.AttacheEntity>()
        for (item in adContentEntity.attach) {
            val attacheEntity = InfoFlowEntity.AttacheEntity()
            attacheEntity.url = item.url
            attacheEntity.height = item.height
            attacheEntity.width = item.width
            list.add(attacheEntity)
        }
        flowListEntity.attaches = list

        return flowListEntity
    }

    @Synchronized
    fun getModuleData(moduleItemEntity: SmartCloudAdEntity?): Any? {
        if (moduleItemEntity == null) {
            return null
        }
        // The retry field holds JSON for a module item. Its type then decides how the nested data
        // is parsed.
        val module = JsonUtils.getInfoFlowEntity(
                moduleItemEntity.retry,
                ModuleItemEntity::class.java
        ) as ModuleItemEntity?
        var itemEntity: Any? = null
        if (module != null) {
            // Type 500 parses data as QfAdEntity and type 501 as GdtAdEntity. Any other type, or a
            // module that fails to parse, returns null.
            when (module.type) {
                500 -> itemEntity =
                        JsonUtils.getInfoFlowEntity<QfAdEntity>(module.data, QfAdEntity::class.java)
                501 -> itemEntity =
                        JsonUtils.getInfoFlowEntity<GdtAdEntity>(module.data, GdtAdEntity::class.java)
            }
        }
        return itemEntity
    }

    /**
     * 激励视频预加载
     */
    fun preLoadInspireVideo(context: Context, signType: Int, tag: String?) {
        RetrofitUtils.getInstance().creatBaseApi(HomeService::class.java)
                .getRewardAd(signType).enqueue(object : QfCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
                    override fun onSuc(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
                        // Result codes passed to dealResult are 1 for rewarded, 0 for closed
                        // without a reward and 2 for any error.
                        if (response!!.data != null && response.data.ad != null) {
                            val nonce: String? = response.data.nonce
                            val gdtAdEntity = BaseQfDelegateAdapter.getInfoFlowEntity(
                                    response.data.ad.data,
                                    GdtAdEntity::class.java
                            ) as GdtAdEntity?
                            // 如果解析成与广点通数据失败
                            if (gdtAdEntity == null) {
                                // A parse failure is reported with no nonce, since the video is
                                // never loaded.
                                dealResult(
                                        tag,
                                        2,
                                        null,
                                        netError,
                                        "广告数据解析失败"
                                )
                                return
                            }
                            GDTAdProviderManager.getProvider().loadRewardVideoAD(
                                    context,
                                    null,
                                    gdtAdEntity.android_ad_id,
                                    object : GDTRewardListener {
                                        // Kept per listener, so each preload tracks its own
                                        // reward. onClose reads it to choose between 1 and 0.
                                        private var rewarded = false

                                        override fun onADLoad(rewardVideo: Any) {}
                                        override fun onVideoComplete() {}
                                        override fun onVideoCached(rewardVideo: Any) {
                                            // Posted as sticky, so a subscriber that registers
                                            // after caching still receives the loaded video
                                            // object.
                                            MyApplication.getBus().postSticky(PreloadSuccessEvent(tag, rewardVideo))
                                        }

                                        override fun onClose() {
                                            // The nonce is passed on whether or not the user was
                                            // rewarded. rewardH5Callback later decides whether to
                                            // expose it.
                                            dealResult(tag, if (rewarded) 1 else 0, nonce, "", "")
                                        }

                                        override fun onClick() {}
                                        override fun onReward() {
                                            rewarded = true
                                        }
                                        override fun onError(error: Error) {
                                            // Provider errors keep the nonce and use gdtError as
                                            // the local error, unlike request failures, which use
                                            // netError.
                                            dealResult(
                                                    tag,
                                                    2,
                                                    nonce,
                                                    gdtError,
                                                    error.message
                                            )
                                        }
                                    },
                                    false,
                                    false
                            )
                        } else {
                            dealResult(
                                    tag, 2, null, netError, "广告数据为空"
                            )
                        }
                    }

                    override fun onOtherRet(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
                        // The reason joins the ret code and the response text with no separator.
                        // For example, ret 5 and text "x" give "5x", and a null response gives
                        // "5null".
                        dealResult(
                                tag, 2, null, netError,
                                ret.toString() + "${response?.text}"
                        )
                    }

                    override fun onFail(call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>, t: Throwable, httpCode: Int) {
                        // Only the HTTP code is reported as the reason. The Throwable's message is
                        // dropped.
                        dealResult(
                                tag, 2, null, netError,
                                httpCode.toString()
                        )
                    }

                    override fun onAfter() {
                    }
                })

    }

    private fun dealResult(
            tag: String?,
            result: Int,
            nonce: String?,
            loaclError: String?,
            errorReseaon: String?
    ) {
        // Every reward outcome goes through here as one sticky InspireVideoStateEvent carrying the
        // tag, so listeners can match it to the request that started it.
        MyApplication.getBus().postSticky(InspireVideoStateEvent(tag, result, nonce, loaclError, errorReseaon))
    }

    /**
     * 点击事件统计
     */
    @Synchronized
    fun sendAdClickEvent(ad_id: Int, ad_type: Int, page: Int) {
        // The ad is marked as read locally before the uuid check, so this happens even when no
        // statistics are sent.
        DBService.updateNewHasRead("" + ad_id)
        // Statistics are skipped only while the uuid is still empty, which is before requestUuid
        // has stored either a value or "0".
        if (TextUtils.isEmpty(MyApplication.getCloudAdUuid())) return
        val adStatistics = RetrofitUtils.getInstance().creatBaseApi(
                CloudAdService::class.java
        ).adStatistics(
                MyApplication.getSiteId(), ad_id, ad_type, page, MyApplication.getCloudAdUuid()
        )
        adStatistics.enqueue(object : Callback<CloudAdBaseEntity<Void?>?> {
            override fun onFailure(
                    call: Call<CloudAdBaseEntity<Void?>?>,
                    t: Throwable
            ) {
                LogUtils.d(TAG, t.message)
            }

            override fun onResponse(
                    call: Call<CloudAdBaseEntity<Void?>?>,
                    response: Response<CloudAdBaseEntity<Void?>?>
            ) {
                LogUtils.d(TAG, "点击事件发送成功")
            }
        })
    }


    /**
     * 激励视频回调h5时使用的签名
     */
    private fun getSignMd5(nonce: String?): String {
        // The sign is the MD5 of the nonce followed by the MD5 of the secret key joined with a
        // fixed salt.
        return MD5Utils.getCode(nonce + MD5Utils.getCode(SecretUtil.getQfSecretKey() + "reward_salt"))
    }

    /**
     * 激励视频观看完成后回调h5，返回 {"nonce":"", "sign":""}
     */
    @Synchronized
    fun rewardH5Callback(iWebView: IWebView, state: Int, nonce: String?, jsCallBackName: String) {
        val rewardJson = JSONObject()
        // Only state 1 gets a real nonce and sign. Every other state sends both as empty strings,
        // giving {"nonce":"","sign":""}.
        if (state == 1) {
            rewardJson["nonce"] = nonce
            rewardJson["sign"] = getSignMd5(nonce)
        } else {
            rewardJson["nonce"] = ""
            rewardJson["sign"] = ""
        }
        // The state is passed to the web callback next to the JSON string, so the page receives
        // both the outcome and the signed payload.
        FunctionCallback.callBack(
                iWebView, state, rewardJson.toString(), jsCallBackName
        )
    }


    /**
     * Receives the outcome of getAdContent, with one method called per request when an observer is
     * given.
     */
    interface CloudDataObserver {
        fun update(contentEntity: AdContentEntity)
        fun loadFail()
        fun loadEmpty()
    }

    /**
     * Local error text used by preLoadInspireVideo: netError for request, empty-data and parse
     * failures, and gdtError for errors reported by the video provider.
     */
    const val netError = "接口请求失败"
    const val gdtError = "暂无合适的视频资源,请稍后再试"
}
