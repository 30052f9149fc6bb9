package com.jalnenor.follow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalnenor.follow.entity.PersonEntity
import com.calbeza.forum.base.databinding.BaseViewModel

class FollowRecommendModel(application: Application) : BaseViewModel(application) {
    //是否有更多内容
    var hasMoreRecommend: MutableLiveData<Boolean> = MutableLiveData()

    //是否已关注
    var hasFollowed: MutableLiveData<Boolean> = MutableLiveData()

    //已关注列表
    var followers: MutableLiveData<ArrayList<PersonEntity>> = MutableLiveData()

    /**
     * Starts with more recommendations available and nothing followed, so bound views have
     * non-null values before any data loads.
     */
    init {
        hasMoreRecommend.value = true
        hasFollowed.value = false
    }
}
