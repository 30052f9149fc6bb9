/*
 * Keeps three LiveData values for a follow-recommend screen. Each getter returns the mutable
 * instance itself, so callers can both observe it and set it. The init block seeds the two flags,
 * while followers holds no value until a caller sets a list.
 */
package com.jalnenor.follow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalnenor.follow.entity.PersonEntity
import com.calbeza.forum.base.databinding.BaseViewModel

class FollowRecommendModel(application: Application) : BaseViewModel(application) {
    //是否有更多内容
    private val hasMoreRecommend: MutableLiveData<Boolean> = MutableLiveData()

    fun getHasMoreRecommend(): MutableLiveData<Boolean> = hasMoreRecommend

    //是否已关注
    private val hasFollowed: MutableLiveData<Boolean> = MutableLiveData()

    fun getHasFollowed(): MutableLiveData<Boolean> = hasFollowed

    //已关注列表
    private val followers: MutableLiveData<ArrayList<PersonEntity>> = MutableLiveData()

    fun getFollowers(): MutableLiveData<ArrayList<PersonEntity>> = followers

    /**
     * Observers that attach before anything is posted see hasMoreRecommend as true and hasFollowed
     * as false, not null.
     */
    init {
        hasMoreRecommend.value = true
        hasFollowed.value = false
    }
}
