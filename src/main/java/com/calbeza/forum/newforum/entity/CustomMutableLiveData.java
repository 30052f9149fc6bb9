/*
 * A MutableLiveData that also re-notifies observers when a property of the held BaseObservable
 * changes, not only when a new object is set.
 */
package com.calbeza.forum.newforum.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

public class CustomMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {
    
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Re-sets the same object so that observers fire again; LiveData requires this to run
            // on the main thread.
            setValue(getValue());
        }
    };
    
    @Override
    public void setValue(T value) {
        super.setValue(value);
        //监听对象的属性变化
        if (value != null) {
            value.addOnPropertyChangedCallback(callback);
        }
    }
}
