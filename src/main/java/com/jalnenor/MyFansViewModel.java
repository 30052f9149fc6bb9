/*
 * Adds nothing to BaseViewModel beyond its constructor, so fragment_my_fans's viewModel variable
 * carries no state.
 */
package com.jalnenor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calbeza.forum.base.databinding.BaseViewModel;

/**
 * View model of fragment_my_fans; the fans list keeps its data in its adapter.
 */
public class MyFansViewModel extends BaseViewModel {

    public MyFansViewModel(@NonNull Application application) {
        super(application);
    }
}
