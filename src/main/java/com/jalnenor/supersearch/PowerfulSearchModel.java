package com.jalnenor.supersearch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.base.databinding.BaseViewModel;
import com.calbeza.forum.powerfusearch.entity.InfoFlowTopSearchEntity;

/**
 * State of the search page: the typed keyword, the search box hint, and the hot-search list with
 * its error flag.
 */
public class PowerfulSearchModel extends BaseViewModel {
    private final MutableLiveData<String> nowSearchKeyWord = new MutableLiveData<>();
    private final MutableLiveData<String> searchHint = new MutableLiveData<>();
    private final MutableLiveData<InfoFlowTopSearchEntity> topsearchEntity = new MutableLiveData<>();
    private final MutableLiveData<Boolean> topSearchError = new MutableLiveData<>(false);

    public PowerfulSearchModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getNowSearchKeyWord() {
        return nowSearchKeyWord;
    }

    public MutableLiveData<String> getSearchHint() {
        return searchHint;
    }

    public MutableLiveData<InfoFlowTopSearchEntity> getTopsearchEntity() {
        return topsearchEntity;
    }

    public MutableLiveData<Boolean> isTopSearchError() {
        return topSearchError;
    }
}
