/*
 * Handles the top-search network response for the search screen. A non-empty item list is handed
 * to the adapter and the whole response data is stored in the view model. An empty list, missing
 * data, a failed call or another return code instead sets the view model's top-search error flag
 * and writes a message into the activity's tvMessage view.
 */
package com.calbeza.forum.powerfusearch.activity

import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.powerfusearch.adapter.TopSearchAdapter
import com.calbeza.forum.powerfusearch.entity.InfoFlowTopSearchEntity
import com.qianfanyun.base.entity.BaseEntity

import retrofit2.Call

class TopSearchCallback(
    private val topSearchAdapter: TopSearchAdapter,
    private val activity: PowerfulSearchActivity
) : QfCallback<BaseEntity<InfoFlowTopSearchEntity>>() {
    override fun onSuc(response: BaseEntity<InfoFlowTopSearchEntity>?) {
        response?.data?.items?.let { list ->
            if (list.isEmpty()) {
                activity.viewModel.isTopSearchError().value = true
                activity.binding.tvMessage.text = "热搜数据获取失败"
                return
            }
            topSearchAdapter.setData(list)
            // The data is stored only after the adapter has been filled.
            activity.viewModel.topsearchEntity.value = response.data
        } ?: kotlin.run {
            activity.viewModel.isTopSearchError().value = true
            activity.binding.tvMessage.text = "热搜数据获取失败"
        }
    }

    override fun onFail(call: Call<BaseEntity<InfoFlowTopSearchEntity>>, t: Throwable, httpCode: Int) {

        activity.viewModel.isTopSearchError().value = true
        activity.binding.tvMessage.text = "热搜数据获取失败"
    }

    override fun onOtherRet(response: BaseEntity<InfoFlowTopSearchEntity>?, ret: Int) {
        activity.viewModel.isTopSearchError().value = true
        // Shows the server's own text instead of the fixed message, so a null response leaves the
        // message text null.
        activity.binding.tvMessage.text = response?.text

    }

    override fun onAfter() {
    }

}
