/*
 * Shows a bottom sheet of live-stream goods, in one of two modes. Mode 0 edits the list and puts
 * an add-button row first; any other mode shows every item read-only. When liveId is -1, the list
 * is kept in SpUtils under "goods" (ids) and "goodsList" (item JSON). Otherwise the server is used
 * through LiveService. getData fills the list. The add and delete callbacks change the stored list
 * and then reload or change the rows. dismiss reports the item count, without the button row, to
 * the GoodsNum listener.
 */
package com.calbeza.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.adapter.BottomAddGoodsAdapter
import com.calbeza.forum.activity.adapter.BottomGoodsAdapter
import com.calbeza.forum.apiservice.LiveService
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.DialogLiveBottomGoodsBinding
import com.calbeza.forum.entity.live.LiveGoodsEntity
import com.calbeza.forum.entity.live.goodDataBean
import com.calbeza.forum.newforum.activity.AddGoodsActivity
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.newforum.entity.ForumItemEntity
import com.calbeza.forum.util.live.add_live_goods
import com.calbeza.forum.util.live.delete_live_good
import com.calbeza.forum.util.live.goods_live
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * mType 0 selects edit mode and any other value selects view mode; liveId -1 selects locally
 * stored goods instead of the server.
 */
class BottomAddGoodsDialog(context: Context, private val mType: Int, private var liveId: Int) : BottomSheetDialog(context) {

    private val binding by lazy { DialogLiveBottomGoodsBinding.inflate(layoutInflater) }

    private lateinit var bottomSheet: FrameLayout

    /**
     * The constructor casts the context to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    internal val mActivity: Activity

    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Caps the sheet at half the screen height; onStart recomputes it every time the sheet is
     * shown.
     */
    private var maxHeight: Int

    private var goodsNum: GoodsNum? = null

    /**
     * Makes only the first collapse close the sheet; later collapses leave it open.
     */
    private var isFirst = true

    private var addGoodsAdapter: BottomAddGoodsAdapter? = null
    private var goodsAdapter: BottomGoodsAdapter? = null

    init {
        // setContentView must run before initView, because initView looks up the bottom-sheet
        // container that the dialog creates around this content.
        setContentView(binding.root)
        mActivity = context as Activity
        val screenHeight: Int = DeviceUtils.getScreenHeight(mActivity)
        // For example, a 1920 px screen gives a maximum height of 960 px.
        maxHeight = screenHeight / 2
        initView()
    }

    /*初始化view*/
    private fun initView() {
        binding.rlInfoDialogLiveBottomGoods.visibility = View.GONE
        // design_bottom_sheet is the container that Material's BottomSheetDialog wraps around the
        // content. Clearing its background lets the layout's own background show.
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        mBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        // Touching outside the sheet does not cancel it; only the close button, a hide or the
        // first collapse dismisses it.
        setCanceledOnTouchOutside(false)
        if (mType == 0) {
            binding.titleDialogLiveBottomGoods.text = "添加商品"
        } else {
            binding.titleDialogLiveBottomGoods.text = "全部商品"
        }

        //关闭当前dialog
        binding.closeDialogLiveBottomGoods.setOnClickListener { dismiss() }

        val mllManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mllManager.isSmoothScrollbarEnabled = true
        binding.rvDialogLiveBottomGoods.layoutManager = mllManager
        binding.rvDialogLiveBottomGoods.itemAnimator = DefaultItemAnimator()

        // Data loads before the sheet callback is attached; server results arrive later on the
        // callback thread and replace the adapter data.
        getData()

        mBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The first time the sheet reaches the collapsed state, it is treated as a swipe
                // down and the dialog closes.
                if (isFirst && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    isFirst = false
                    dismiss()
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun show() {
        super.show()
        // Posting waits until the sheet has been laid out, so the expand is applied after show's
        // own layout pass.
        bottomSheet.post { mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    /*创建直播adapter*/
    private fun initAddAdapter() {
        // Created once and reused on every refresh, so the delete listener is set only once and
        // the RecyclerView keeps the same adapter.
        if (addGoodsAdapter == null) {
            addGoodsAdapter = BottomAddGoodsAdapter(mActivity)
            binding.rvDialogLiveBottomGoods.adapter = addGoodsAdapter
            addGoodsAdapter!!.setDeleteListener(object : BottomAddGoodsAdapter.DeleteListener {

                override fun addGoods(id: Int) {
                    // The id is ignored; tapping the button row opens the goods picker.
                    addLiveGood()
                }

                override fun deleteGoods(id: Int, pos: Int) {
                    deleteLiveGood(id, pos)
                }

                override fun click(url: String) {
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    // Opens the item's url in SystemWebviewActivity under the extra key "url".
                    val `in` = Intent(mActivity, SystemWebviewActivity::class.java)
                    `in`.putExtras(bundle)
                    mActivity.startActivity(`in`)
                }
            })
        }
    }


    /*获取数据*/
    fun getData() {
        if (mType == 0) {
            if (liveId == -1) { //本地保存的直播商品信息
                initAddAdapter()
                val addGoodsList = mutableListOf<LiveGoodsEntity>()
                //首位添加按钮
                val addButton = LiveGoodsEntity(null, null, null)
                addGoodsList.add(0, addButton)
                //本地保存的商品
                val saveGoodsJson = SpUtils.getInstance().getString("goodsList", null)
                if (saveGoodsJson != null) {
                    // A malformed string or a missing key throws, and the exception is only
                    // logged. The list then keeps the button plus any items parsed before the
                    // failure.
                    try {
                        val arr = JSONArray(saveGoodsJson)
                        val size = arr.length()
                        if (size > 0) {
                            for (i in 0 until size) { //从本地转为商品实体
                                val obj = arr.getJSONObject(i)
                                // The keys read here must match the ones addLiveGood and
                                // deleteLiveGood write to "goodsList".
                                val goodDataBean = goodDataBean(obj.getInt("id"), obj.getString("title"),
                                        obj.getString("cover"), obj.getString("price"),
                                        obj.getString("url"))
                                //转实体
                                val entity = LiveGoodsEntity(null, null, null)
                                entity.data = goodDataBean
                                addGoodsList.add(entity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //加载商品信息
                addGoodsAdapter?.data = addGoodsList
            } else {
                requestData()
            }
        } else {
            requestData()
        }
    }

    private fun requestData() { //网络请求获取信息
        RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java).livegoods(goods_live, liveId)
            .enqueue(object : QfCallback<BaseEntity<*>?>() {
                override fun onSuc(response: BaseEntity<*>?) { //创建编辑直播
                    // In view mode the response data is used as a raw list; a null response or
                    // null data counts as size 0 and shows the empty view.
                    val list = response?.data as List<*>?
                    if (mType == 0) {
                        initAddAdapter()

                        //首位添加按钮
                        val addButton = LiveGoodsEntity(null, null, null)
                        // The cast is unchecked. Null data gives a list that holds only the add
                        // button.
                        val dataList = (response?.data as MutableList<LiveGoodsEntity>?) ?: mutableListOf()
                        dataList.add(0, addButton)
                        addGoodsAdapter?.data = dataList
                    } else { //全部商品
                        val size = list?.size ?: 0
                        if (size > 0) {
                            if (addGoodsAdapter == null) {
                                goodsAdapter = BottomGoodsAdapter(mActivity)
                                binding.rvDialogLiveBottomGoods.adapter = goodsAdapter
                                goodsAdapter?.setClickListener { url: String ->
                                    //回调
                                    dismiss()
                                    // Closes the sheet first, then posts "start_floatingView:"
                                    // followed by the url on the application bus for a subscriber
                                    // to handle.
                                    MyApplication.getBus().post("start_floatingView:$url")
                                }
                            }
                            goodsAdapter?.data = list as List<LiveGoodsEntity>?
                            binding.llEmptyDialogLiveBottomGoods.visibility = View.GONE
                            binding.rvDialogLiveBottomGoods.visibility = View.VISIBLE
                        } else {
                            binding.llEmptyDialogLiveBottomGoods.visibility = View.VISIBLE
                            binding.rvDialogLiveBottomGoods.visibility = View.GONE
                        }
                    }
                }

                // Non-success codes and failures are ignored here, so the current list and empty
                // view stay as they are.
                override fun onOtherRet(response: BaseEntity<*>?, ret: Int) {}
                override fun onAfter() {}
                override fun onFail(call: Call<BaseEntity<*>?>, t: Throwable, httpCode: Int) {}
            })
    }

    //添加直播商品
    private fun addLiveGood() {
        // Hands the current rows, button entry included, to the picker.
        val adapterData = addGoodsAdapter?.data
        //跳转管理直播商品界面
        AddGoodsActivity.Instance.navToActivity(mActivity, adapterData, object : GetDataListener<List<ForumItemEntity>> {
            override fun getData(data: List<ForumItemEntity>) {
                if (liveId == -1) { //添加本地信息
                    // Both arrays start empty, so the first added goods work when nothing is saved
                    // yet.
                    var goodsArr = JSONArray()
                    var listArr = JSONArray()
                    //本地保存的商品
                    val saveGoodsJson = SpUtils.getInstance().getString("goods", null)
                    //本地保存的商品列表
                    val saveGoodsListJson = SpUtils.getInstance().getString("goodsList", null)
                    // Parsing happens only when "goods" exists. A parse error is logged, and each
                    // array keeps whatever it held when the error occurred.
                    if (saveGoodsJson != null) {
                        try {
                            goodsArr = JSONArray(saveGoodsJson)
                            listArr = JSONArray(saveGoodsListJson)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    //添加
                    for (i in data.indices) {
                        try {
                            val entity = data[i]
                            goodsArr.put(entity.target_id)
                            val obj = JSONObject()
                            obj.put("id", entity.target_id.toInt())
                            obj.put("cover", entity.cover)
                            obj.put("title", entity.title)
                            obj.put("price", entity.price)
                            obj.put("url", "" + entity.url)
                            listArr.put(obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    //保存添加后的数据
                    SpUtils.getInstance().putString("goods", goodsArr.toString())
                    SpUtils.getInstance().putString("goodsList", listArr.toString()) //刷新

                    // Reloads from preferences so the rows show the newly saved goods.
                    reflesh()
                } else { //添加接口
                    // Converts each picked target_id to an int for the add request.
                    val idArr = IntArray(data.size)
                    for (i in data.indices) {
                        idArr[i] = data[i].target_id.toInt()
                    }

                    RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java).addgoods(add_live_goods, liveId, idArr).enqueue(object : QfCallback<BaseEntity<String>?>() {
                        override fun onSuc(response: BaseEntity<String>?) { //刷新界面
                            // On success the list is fetched again from the server rather than
                            // patched locally.
                            reflesh()
                        }

                        override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                            // The server's text is shown; a null response shows the word "null".
                            Toast.makeText(mActivity, "" + response?.text, Toast.LENGTH_SHORT).show()
                        }

                        override fun onAfter() {}
                        override fun onFail(call: Call<BaseEntity<String>?>, t: Throwable, httpCode: Int) {}
                    })
                }
            }
        })
    }

    //删除直播商品
    private fun deleteLiveGood(id: Int, pos: Int) {
        // Local mode removes the row first, then rewrites both preference keys from the remaining
        // rows. This keeps storage in step with what is shown.
        if (liveId == -1) { //本地删除
            if (addGoodsAdapter != null) {
                if (addGoodsAdapter!!.data != null) {
                    addGoodsAdapter!!.data!!.removeAt(pos)
                }
            }
            addGoodsAdapter?.notifyDataSetChanged() //保存本地
            val goodsArr = JSONArray()
            val listArr = JSONArray()
            // If there is no adapter or no data, size defaults to 1, so the loop is skipped and
            // empty arrays are saved. For example, [button, A, B] with A deleted leaves size 2,
            // and only B is written.
            val size = addGoodsAdapter?.data?.size ?: 1
            if (1 < size) {
                for (i in 1 until size) {
                    try {
                        val entity = addGoodsAdapter?.data?.get(i)?.data
                        goodsArr.put(entity?.id)
                        val obj = JSONObject()
                        obj.put("id", entity?.id)
                        obj.put("cover", entity?.cover)
                        obj.put("title", entity?.title)
                        // Price is taken from price_format when the list is rebuilt after a
                        // delete.
                        obj.put("price", entity?.price_format)
                        obj.put("url", "" + entity?.url)
                        listArr.put(obj)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            //保存删除后的数据
            SpUtils.getInstance().putString("goods", goodsArr.toString())
            SpUtils.getInstance().putString("goodsList", listArr.toString())
        } else { //接口删除
            // In server mode the row is removed only after the server confirms. pos is the
            // position captured when delete was tapped.
            RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java).deletegoods(delete_live_good, liveId, id).enqueue(object : QfCallback<BaseEntity<String>?>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    if (addGoodsAdapter != null) {
                        if (addGoodsAdapter!!.data != null) {
                            addGoodsAdapter!!.data!!.removeAt(pos)
                        }
                    }
                    addGoodsAdapter?.notifyDataSetChanged()
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                    Toast.makeText(mActivity, "" + response?.text, Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {}
                override fun onFail(call: Call<BaseEntity<String>?>, t: Throwable, httpCode: Int) {}
            })
        }
    }

    //设置liveid
    fun setLiveId(liveId: Int) {
        // Only changes the source used by later getData calls; it does not reload the list itself.
        this.liveId = liveId
    }

    //刷新
    fun reflesh() {
        // Rebuilds the rows from the current source: preferences when liveId is -1, the server
        // otherwise.
        getData()
    }

    override fun onStart() {
        super.onStart()
        val screenHeight = DeviceUtils.getScreenHeight(mActivity)
        maxHeight = screenHeight / 2
        binding.rootDialogLiveBottomGoods.maxHeight = maxHeight
        // Uses the content height as the peek height when it is under the cap. For example, on a
        // 1920 px screen the cap is 960, so 600 px of content peeks at 600. Before the first
        // layout, height may still be 0.
        if (binding.rootDialogLiveBottomGoods.height < maxHeight) {
            mBehavior?.peekHeight = binding.rootDialogLiveBottomGoods.height
        } else {
            mBehavior?.peekHeight = maxHeight
        }
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun dismiss() {
        // The reported count excludes the button row. Four rows report 3; a missing adapter,
        // missing data or a lone button reports 0.
        if (goodsNum == null || addGoodsAdapter?.data == null || (addGoodsAdapter?.data?.size ?: 1) <= 1) {
            if (goodsNum != null) {
                goodsNum!!.getGoodsNum(0)
            }
            super.dismiss()
            return
        }
        if (goodsNum == null) {
            super.dismiss()
            return
        }
        goodsNum!!.getGoodsNum((addGoodsAdapter?.data?.size ?: 1) - 1)
        super.dismiss()
    }

    /**
     * Receives the number of goods when the dialog closes.
     */
    interface GoodsNum {
        fun getGoodsNum(num: Int)
    }

    fun setGoodsNum(goodsNum: GoodsNum?) {
        this.goodsNum = goodsNum
    }

    //围观商品数量
    fun getLookGoodsNum(): Int {
        // In view mode there is no button row, so the full size of the read-only list is returned,
        // or 0 when that adapter or its data is missing.
        return if (goodsAdapter != null && goodsAdapter!!.data != null) {
            goodsAdapter!!.data!!.size
        } else 0
    }

}
