/*
 * Inflates the look-live layout for a given activity and returns it as a plain ViewBinding through
 * the function-type invoke. Inside the activity, it runs initExtraViews, sets the inflated root as
 * the content view, and attaches the activity as lifecycle owner when the binding is a data
 * binding.
 */
package com.calbeza.forum.activity.live

import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityLookliveBinding

class LookLiveActivityBindingInflater(private val baseActivity: BaseActivity) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return baseActivity.run {
            val binding = ActivityLookliveBinding.inflate(layoutInflater)
            initExtraViews()
            setContentView(binding.root)
            // The cast to Any lets the check compile for any binding type; the lifecycle owner is
            // set only for data bindings.
            if ((binding as Any) is ViewDataBinding) {
                ((binding as Any) as ViewDataBinding).lifecycleOwner = this
            }
            binding
        }
    }
}
