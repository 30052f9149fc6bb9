/*
 * Shows a searchable list of goods that the user picks from, then hands the picks back to whoever
 * opened it. The opener calls navToActivity, which stores the callback and any already-chosen
 * goods in companion fields before the activity starts, and init later reads them. Each search
 * edit or list refresh calls getData, which requests a page of goods for the current keyword and
 * feeds the result into the list. On confirm, the selected items are rewritten and passed to the
 * stored callback, then the screen closes.
 */
package com.calbeza.forum.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.calbeza.forum.R
import com.calbeza.forum.apiservice.ForumService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.ActivityAddGoodsBinding
import com.calbeza.forum.entity.live.LiveGoodsEntity
import com.calbeza.forum.newforum.adapter.AddGoodsAdapter
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.newforum.entity.ForumItemEntity
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import java.net.URLEncoder
import java.util.ArrayList

class AddGoodsActivity : BaseActivity(), View.OnClickListener {
    companion object Instance {
        @JvmStatic
        fun navToActivity(
            context: Context,
            hasChoose: List<LiveGoodsEntity>?,
            callBack: GetDataListener<List<ForumItemEntity>>?
        ) {
            // The companion fields are assigned before startActivity so they are already set when
            // init runs; they stay set until the next call replaces them.
            var intent = Intent(context, AddGoodsActivity::class.java)
            this.callBack = callBack
            this.hasChooseList = hasChoose
            context.startActivity(intent)
        }

        @JvmField
        var callBack: GetDataListener<List<ForumItemEntity>>? = null

        /**
         * Passed to the adapter as the already-chosen goods; null is replaced by an empty list.
         */
        @JvmField
        var hasChooseList: List<LiveGoodsEntity>? = null
    }

    private val viewBinding: ActivityAddGoodsBinding by binding()
    private lateinit var addGoodsAdapter: AddGoodsAdapter
    private var keyWord: String = ""
    /**
     * Views and listeners are set up before the first request, and the loading view stays up until
     * the response arrives.
     */
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        initView()
        initListeners()
        mLoadingView.showLoading()
        getData()
    }

    private fun initView() {
        addGoodsAdapter =
            AddGoodsAdapter(
                hasChooseList ?: emptyList(),
                R.layout.item_newforum_goods,
                ArrayList(),
                object : AddGoodsAdapter.GoodsSelectListener {
                    override fun goodsSelect(goodsEntitities: List<ForumItemEntity>) {
                        // Shows the selection count over 10, so three picked items display "3/10".
                        viewBinding.tvChooseNum.text = "${addGoodsAdapter.getSelectedGoods().size}/10"
                    }
                })
        // The page and type arguments are ignored; getData reads the page from rlvGoods itself.
        viewBinding.rlvGoods.setAdapter(addGoodsAdapter) { page, type -> getData() }
            .setRefreshEnable(true).setmPageSize(1)
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the box, starts a new request with the updated
                // keyword.
                keyWord = if (s.isNullOrEmpty()) "" else s.toString()
                getData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun setAppTheme() {
    }

    private fun getData() {
        // The keyword is URL-encoded as UTF-8, so "red shoe" is sent as "red+shoe".
        RetrofitUtils.getInstance().creatBaseApi(ForumService::class.java)
            .getGoodsList(URLEncoder.encode(keyWord, "UTF-8"), viewBinding.rlvGoods.getmPage())
            .enqueue(object : QfCallback<BaseEntity<List<ForumItemEntity>>>() {
                override fun onAfter() {
                }

                override fun onSuc(data: BaseEntity<List<ForumItemEntity>>?) {
                    try {
                        // A null body or null list shows the empty state; otherwise the rows go to
                        // the list and the loading view closes.
                        if (data == null || data.data == null) {
                            mLoadingView.showEmpty("")
                        } else {
                            viewBinding.rlvGoods.updataData(data.data)
                            mLoadingView.dismissLoadingView()
                        }
                    } catch (e: Exception) {
                        // An exception here is only printed, so the loading view keeps whatever
                        // state it had.
                        e.printStackTrace()
                    }
                }

                override fun onOtherRet(data: BaseEntity<List<ForumItemEntity>>?, ret: Int) {
                    // A reply with a non-success ret shows the failed view with that ret;
                    // transport failures use the code passed to onFail instead.
                    mLoadingView.showFailed(ret)
                }

                override fun onFail(call: Call<BaseEntity<List<ForumItemEntity>>>?, t: Throwable?, code: Int) {
                    mLoadingView.showFailed(code)
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> onBackPressed()
            // Each selected item is rewritten before being returned: type becomes 4, target_id
            // takes the item's id, and id becomes "0". An item with id "57" comes back with
            // target_id "57" and id "0".
            R.id.tv_confirm -> {
                var addList = addGoodsAdapter.getSelectedGoods();
                for (it in addList) {
                    it.type = 4
                    it.target_id = it.id
                    it.target_id = it.id
                    it.id = "0"
                }
                // With no callback stored, the selection is dropped and the screen still closes.
                callBack?.getData(addList)
                finish()
            }
        }
    }
}
