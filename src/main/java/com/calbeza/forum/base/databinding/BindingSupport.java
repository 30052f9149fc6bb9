/*
 * Walks the screen's class upward to the first generic superclass whose second type argument is a
 * BaseViewModel subclass, then asks a provider on the owner for that class.
 */
package com.calbeza.forum.base.databinding;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the view model class that a data-binding screen names as its second type argument and gets
 * the screen's instance of it.
 */
final class BindingSupport {

    private BindingSupport() {
    }

    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(Object screen, ViewModelStoreOwner owner, Application application) {
        // Kept when no class qualifies, as when the second argument is still a type variable.
        Class<VM> vmClass = (Class<VM>) (Class<?>) BaseViewModel.class;
        Class<?> c = screen.getClass();
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // For LoginActivity extends BaseBindingActivity<ActivityLoginBinding,
                // LoginViewModel>, args[1] is LoginViewModel.
                if (args.length > 1 && args[1] instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) args[1])) {
                    vmClass = (Class<VM>) args[1];
                    break;
                }
            }
            c = c.getSuperclass();
        }
        // The provider returns the instance already stored for this owner and class, so a
        // recreated screen keeps its model.
        return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(vmClass);
    }
}
