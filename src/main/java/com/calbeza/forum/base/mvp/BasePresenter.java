/*
 * Presenter contract with a single teardown callback, onDestroy.
 */
package com.calbeza.forum.base.mvp;

public interface BasePresenter {
    void onDestroy();
}
