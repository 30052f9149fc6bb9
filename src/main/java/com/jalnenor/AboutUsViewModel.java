/*
 * Keeps the about-page entity in a LiveData that the about binding observes. A new value set
 * through setAboutUsLiveData makes the bound name and text redraw.
 */
package com.jalnenor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.base.databinding.BaseViewModel;
import com.calbeza.forum.entity.my.AboutUsEntity;

/**
 * Holds the about-page data that activity_about_us shows.
 */
public class AboutUsViewModel extends BaseViewModel {
    private final MutableLiveData<AboutUsEntity> aboutUsLiveData = new MutableLiveData<>();

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<AboutUsEntity> getAboutUsLiveData() {
        return aboutUsLiveData;
    }

    public void setAboutUsLiveData(AboutUsEntity aboutUs) {
        // LiveData.setValue has to be called on the main thread.
        aboutUsLiveData.setValue(aboutUs);
    }
}
