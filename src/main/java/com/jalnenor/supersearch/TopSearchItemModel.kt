/*
 * Holds the bound state for one top-search item: its entity, a style number and whether its
 * divider shows. All three are public LiveData with no initial values.
 */
package com.jalnenor.supersearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.calbeza.forum.base.databinding.BaseViewModel
import com.calbeza.forum.powerfusearch.entity.TopSearchItemEntity

class TopSearchItemModel(application: Application) : BaseViewModel(application) {


    var searchItem: MutableLiveData<TopSearchItemEntity> = MutableLiveData()

    var style: MutableLiveData<Int> = MutableLiveData()

    //是否有分隔线
    var dividerShow: MutableLiveData<Boolean> = MutableLiveData()

}
