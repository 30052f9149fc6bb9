/*
 * View contract that receives a presenter of type T and has a teardown callback.
 */
package com.calbeza.forum.base.mvp;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void onDestroyView();
}
