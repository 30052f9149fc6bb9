package com.calbeza.forum.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that has a view-binding class inflates, and its binding finds each view it names,
 * with the class it names.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBoundLayoutInflatesAndBinds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("com.calbeza.forum.databinding." + bindingName(field.getName()));
            } catch (ClassNotFoundException noBinding) {
                continue;
            }
            try {
                ViewBinding binding;
                Method inflate = findInflate(bindingClass);
                if (inflate.getParameterCount() == 1) {
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } else {
                    // A <merge> layout inflates into a parent and binds against it.
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (binding == null || binding.getRoot() == null) {
                    failures.add(field.getName() + ": no root");
                }
                bound++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertTrue("layouts that failed:\n" + String.join("\n", failures), failures.isEmpty());
        assertEquals(842, bound);
    }

    /** activity_main -> ActivityMainBinding, the name the binding generator gives. */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    private static Method findInflate(Class<?> bindingClass) throws NoSuchMethodException {
        try {
            return bindingClass.getMethod("inflate", LayoutInflater.class);
        } catch (NoSuchMethodException mergeLayout) {
            return bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
        }
    }
}
