/*
 * Holds one LiveData for the course page title. It starts with no value, so an observer sees null
 * until a title is set or posted.
 */
package com.jalnenor.xiaoetong;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.base.databinding.BaseViewModel;

/**
 * The title that the course page reports, shown in the title bar of activity_xiao_e_tong.
 */
public class XiaoEViewModel extends BaseViewModel {
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public XiaoEViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }
}
