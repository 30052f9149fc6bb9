/*
 * Holds the web page screen's top type and whether reloading is allowed. getWebViewTopType returns
 * the public topTypeFromIntent unchanged, which is 2 if never set. canRefresh starts true.
 */
package com.jalnenor.webview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.base.databinding.BaseViewModel;

/**
 * Top bar settings of the web page screen. The top type comes from the intent: 0 the classic bar,
 * 1 the mini-program bar, 2 the minimal bar (drawn like the mini-program one).
 */
public class SystemWebViewViewModel extends BaseViewModel {
    public int topTypeFromIntent = 2;
    private final MutableLiveData<Boolean> canRefresh = new MutableLiveData<>(true);

    public SystemWebViewViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * needRefresh says whether the user may reload the page once it has loaded.
     */
    public void initConfig(boolean needRefresh) {
        // setValue must run on the main thread and notifies observers immediately.
        canRefresh.setValue(needRefresh);
    }

    public int getWebViewTopType() {
        return topTypeFromIntent;
    }

    public MutableLiveData<Boolean> getCanRefresh() {
        return canRefresh;
    }
}
