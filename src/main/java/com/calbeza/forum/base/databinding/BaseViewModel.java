/*
 * Adds nothing to AndroidViewModel; it is the common type the binding screens and BindingSupport
 * look for.
 */
package com.calbeza.forum.base.databinding;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The view model of a data-binding screen; it lives as long as the screen's view model store.
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
