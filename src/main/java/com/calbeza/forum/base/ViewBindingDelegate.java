/*
 * Its first getValue finds the binding class from the Kotlin getter, calls that class's static
 * inflate with the screen's inflater and sets the root as content. Later reads return the same
 * binding.
 */
package com.calbeza.forum.base;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import kotlin.reflect.KProperty;

/**
 * The view binding of a screen's property `val binding: XBinding by binding()`: on first use the
 * binding class is found from the property's type (the getter Kotlin makes for it), its layout is
 * inflated and becomes the screen's content.
 */
public class ViewBindingDelegate<T extends ViewBinding> {

    private final Activity activity;
    private T binding;

    public ViewBindingDelegate(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        if (binding == null) {
            try {
                Class<?> type = bindingClass(thisRef.getClass(), property.getName());
                // Generated binding classes have a static inflate(LayoutInflater), so no instance
                // is needed; any lookup or call failure becomes an IllegalStateException naming
                // the property.
                binding = (T) type.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no view binding for property " + property.getName(), e);
            }
            activity.setContentView(binding.getRoot());
        }
        return binding;
    }

    /** The type of the property's getter, looked up in the class and its superclasses. */
    static Class<?> bindingClass(Class<?> owner, String name) throws NoSuchMethodException {
        // Kotlin names the getter get plus the capitalised property name: binding gives
        // getBinding.
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        // Superclasses are searched too, since getDeclaredMethods lists only a class's own
        // methods, private ones included.
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(getter) && method.getParameterTypes().length == 0
                        && ViewBinding.class.isAssignableFrom(method.getReturnType())) {
                    return method.getReturnType();
                }
            }
        }
        throw new NoSuchMethodException(owner.getName() + "." + getter);
    }
}
