/*
 * Builds the start-live screen's binding on invoke: it inflates ActivityStartliveBinding, runs
 * initExtraViews before setting the binding root as the activity's content, and returns the
 * binding.
 */
package com.calbeza.forum.activity.live

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityStartliveBinding

class StartLiveBindingFactory(private val baseActivity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // inflate is called by reflection as a static method, so the invoke target is null.
        val binding = ActivityStartliveBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, baseActivity.layoutInflater) as ActivityStartliveBinding
        baseActivity.initExtraViews()
        baseActivity.setContentView(binding.root)
        if ((baseActivity as Any) is ViewDataBinding) {
            ((baseActivity as Any) as ViewDataBinding).lifecycleOwner = baseActivity as LifecycleOwner
        }
        return binding
    }
}
